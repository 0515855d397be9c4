/*
 * Checks the distributor-side order and product messages by building them, turning them into
 * request or response text and reading them back. One shared helper fills the order save request
 * that both the URL test and the read-back test use. The other tests feed hand-written XML to
 * parse, to pin down which unreadable values fall back to defaults and which make parse give null
 * or drop an entry.
 */
package net.fenbevex.distributor;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.junit.jupiter.api.Test;

import net.fenbevex.distributor.order.OrderSaveReq;
import net.fenbevex.distributor.order.OrderSaveResp;
import net.fenbevex.distributor.order.OrderStateReq;
import net.fenbevex.distributor.order.OrderStateResp;
import net.fenbevex.distributor.product.ProductDef;
import net.fenbevex.distributor.product.ProductListResp;

public class DistributorTest {

	/**
	 * Returns the object it was given, so it can fill a request made by either constructor. Both
	 * link_man values are non-ASCII and the person's name has a space, so URL encoding gets
	 * exercised.
	 */
	private static OrderSaveReq order(OrderSaveReq req) {
		req.setTravel_date("2026-12-20");
		req.setInfo_id("P100");
		req.setNum(2);
		req.setLink_man("赵军");
		req.setLink_phone("13800000000");
		OrderSaveReq.people p = new OrderSaveReq.people();
		p.setLink_man("李 四");
		req.setPoeples(new OrderSaveReq.people[] { p });
		OrderSaveReq.cond c = new OrderSaveReq.cond();
		c.setCond_id(7);
		c.setNum(2);
		req.setConds(new OrderSaveReq.cond[] { c });
		return req;
	}

	@Test
	public void orderSaveRequestFromConfig() {
		String s = order(new OrderSaveReq()).toReqString();
		assertTrue(s.startsWith("http://localhost:8080/api/order?custId=1000&apikey=test-apikey&param=<order><travel_date>2026-12-20</travel_date>"), s);
		assertTrue(s.contains("<link_man>%E8%B5%B5%E5%86%9B</link_man>"), s);
		// The space must become + and link_credit_type, never set, must still appear as 0.
		assertTrue(s.contains("<peoples><people><link_man>%E6%9D%8E+%E5%9B%9B</link_man><link_credit_type>0</link_credit_type></people></peoples>"), s);
		assertTrue(s.endsWith("<conds><cond><cond_id>7</cond_id><num>2</num></cond></conds></order>"), s);
	}

	@Test
	public void orderSaveRequestReadBack() {
		String s = order(new OrderSaveReq("http://h/api", "5", "k")).toReqString();
		// Everything before <order> is endpoint and query, so parse gets only the XML; the decoded
		// link_man shows parse undoes the URL encoding.
		OrderSaveReq o = new OrderSaveReq().parse(s.substring(s.indexOf("<order>")));
		assertEquals("赵军", o.getLink_man());
		assertEquals("2026-12-20", o.getTravel_date());
		assertEquals("13800000000", o.getLink_phone());
		assertEquals(2, o.getNum());
		// A num of x is expected to make the whole parse give null, unlike the empty get_type in
		// unreadableValuesFallBack, which only falls back to 0.
		assertNull(new OrderSaveReq().parse("<order><cust_id>5</cust_id><num>x</num><link_man>a</link_man><user_id>u1</user_id></order>"));
	}

	@Test
	public void orderSaveResponse() {
		OrderSaveResp r = new OrderSaveResp();
		r.setStatus("1");
		// Angle brackets and non-ASCII text in msg must survive toRespString and parse unchanged.
		r.setMsg("下单成功 <ok>");
		r.setOrder_id("O1");
		r.setOrder_money(12.5);
		r.setOrder_state(3);
		OrderSaveResp p = new OrderSaveResp().parse(r.toRespString());
		assertEquals("1", p.getStatus());
		assertEquals("下单成功 <ok>", p.getMsg());
		assertEquals("O1", p.getOrder_id());
		assertEquals(12.5, p.getOrder_money());
		assertEquals(3, p.getOrder_state());
	}

	@Test
	public void orderStateRequest() {
		OrderStateReq r = new OrderStateReq("http://h/api", "5", "k");
		r.setOrderId("O1");
		assertEquals("http://h/api?custId=5&apikey=k&orderId=O1", r.toReqString());
	}

	@Test
	public void orderStateResponse() {
		OrderStateResp r = new OrderStateResp();
		r.setStatus("1");
		r.addOrderState("O1", "2", 1);
		r.addOrderState("O2", "4", 3);
		OrderStateResp p = new OrderStateResp().parse(r.toRespString());
		assertEquals("1", p.getStatus());
		assertEquals(2, p.getOrderState().size());
		assertEquals("O2", p.getOrderState().get(1).getOrderId());
		assertEquals("4", p.getOrderState().get(1).getOrderState());
		assertEquals(3, p.getOrderState().get(1).getConsumeCount());
	}

	@Test
	public void productList() {
		String product = "<product><productNo>%s</productNo><productName>%s</productName><img>a.jpg</img><isOnlinepay>1</isOnlinepay>"
				+ "<ticketCount>9</ticketCount><salePrice>%d</salePrice><cityName>北京</cityName><cutPrice>5</cutPrice>"
				+ "<marketPrice>120</marketPrice><express>0</express><orderDesc>d</orderDesc></product>";
		ProductListResp r = new ProductListResp().parse("<result><status>1</status><msg>ok</msg><products>"
				+ String.format(product, "P0", "天坛", 30).replace("<cutPrice>5</cutPrice>", "<cutPrice/>")
				+ String.format(product, "P1", "故宫", 60) + String.format(product, "P2", "长城", 45) + "</products></result>");
		assertEquals("1", r.getStatus());
		assertEquals("ok", r.getMsg());
		ArrayList<ProductDef> ps = r.getProducts();
		assertEquals(2, ps.size());
		assertEquals("长城", ps.get(1).getProductName());
		assertEquals(45, ps.get(1).getSalePrice());
		assertEquals("北京", ps.get(0).getCityName());
	}

	@Test
	public void mainPrintsDecodedName() {
		// A UTF-8 buffer lets the Chinese name compare exactly; finally restores System.out even
		// if main throws.
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf, true, StandardCharsets.UTF_8));
		try {
			OrderSaveReq.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		// The output must be the name alone, with no line terminator.
		assertEquals("赵军", buf.toString(StandardCharsets.UTF_8));
	}

	@Test
	public void unreadableValuesFallBack() {
		OrderSaveReq o = new OrderSaveReq().parse("<order><travel_date>2026-12-20</travel_date><cust_id>5</cust_id><num>1</num>"
				+ "<link_man>a</link_man><get_type></get_type><link_credit_type>1</link_credit_type><user_id>u1</user_id></order>");
		// get_type is present but empty and comes back as 0, while cust_id and user_id are still
		// read.
		assertEquals(0, o.getGet_type());
		assertEquals("u1", o.getUser_id());
		assertEquals(5, o.getCust_id());

		OrderStateResp s = new OrderStateResp().parse("<result><status>1</status><orders><order><orderId>O1</orderId>"
				+ "<orderState>2</orderState><consumeCount>n/a</consumeCount></order></orders></result>");
		assertEquals("O1", s.getOrderState().get(0).getOrderId());
		// A consumeCount of n/a falls back to 0 without losing orderId.
		assertEquals(0, s.getOrderState().get(0).getConsumeCount());

		OrderSaveResp r = new OrderSaveResp().parse("<result><status>0</status><msg>err</msg><order_id>O1</order_id><order_state>1</order_state></result>");
		assertEquals(0.0, r.getOrder_money());
		assertEquals(1, r.getOrder_state());
	}
}
