/*
 * Runs a demo in three phases: it writes a temporary key file, starts a SupplierServer on a
 * system-chosen port, and sends a create-order request and then a cancel request to its /notify
 * path, printing each response head. It stops the server and deletes the key file only after both
 * sends, because the cancel request is given that file's path. Last, it builds an OrderSaveReq and
 * prints its request string without sending it. It then parses a fixed product-list XML string and
 * prints each product's name and sale price.
 */
import java.nio.file.Files;
import java.nio.file.Path;

import com.sun.net.httpserver.HttpServer;

import net.fenbevex.distributor.order.OrderSaveReq;
import net.fenbevex.distributor.product.ProductDef;
import net.fenbevex.distributor.product.ProductListResp;
import net.fenbevex.provider.ResponseHead;
import net.fenbevex.provider.OrderCancel.OrderCancelReq;
import net.fenbevex.provider.createOrder.CreateOrderReq;
import net.fenbevex.provider.createOrder.Visitor;
import supplier.SupplierServer;

public class Example {

	public static void main(String[] args) throws Exception {
		Path keyFile = Files.createTempFile("supplier", ".key");
		Files.writeString(keyFile, "example-key-0123456789ab");
		// Port 0 lets the system pick a free port, so the URL below reads the real port back from
		// the server address.
		HttpServer server = SupplierServer.start(0, keyFile.toString());
		String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/notify";

		CreateOrderReq create = new CreateOrderReq();
		create.getBody().setOrder_id("O1001");
		create.getBody().setNum(2);
		create.getBody().getBuyer().setLink_man("赵军");
		Visitor a = new Visitor();
		a.setLink_man("张三");
		Visitor b = new Visitor();
		b.setLink_man("李四");
		create.getBody().setTourists(new Visitor[] { a, b });
		printHead("create order", create.send(url, null).getHead());

		OrderCancelReq cancel = new OrderCancelReq();
		cancel.getBody().setOrder_id("O1001");
		// Unlike the create request, which passes null, the cancel request is given the key file
		// path.
		printHead("cancel (3DES)", cancel.send(url, keyFile.toString()).getHead());
		server.stop(0);
		Files.delete(keyFile);

		OrderSaveReq order = new OrderSaveReq();
		order.setInfo_id("P100");
		order.setTravel_date("2026-12-20");
		order.setNum(2);
		order.setLink_man("赵军");
		OrderSaveReq.people p1 = new OrderSaveReq.people();
		p1.setLink_man("张三");
		OrderSaveReq.people p2 = new OrderSaveReq.people();
		p2.setLink_man("李四");
		order.setPoeples(new OrderSaveReq.people[] { p1, p2 });
		OrderSaveReq.cond c = new OrderSaveReq.cond();
		c.setCond_id(7);
		c.setNum(2);
		order.setConds(new OrderSaveReq.cond[] { c });
		System.out.println("order save request: " + order.toReqString());

		ProductListResp list = new ProductListResp().parse("<result><status>1</status><msg>ok</msg><products>"
				+ "<product><productNo>P100</productNo><productName>故宫</productName><img/><isOnlinepay>1</isOnlinepay>"
				+ "<ticketCount>50</ticketCount><salePrice>60</salePrice><cityName>北京</cityName><cutPrice>0</cutPrice>"
				+ "<marketPrice>80</marketPrice><express/><orderDesc/></product></products></result>");
		for (ProductDef pd : list.getProducts())
			System.out.println("product: " + pd.getProductName() + " " + pd.getSalePrice());
	}

	private static void printHead(String what, ResponseHead head) {
		System.out.println(what + " answered: msgType=" + head.getMsgType() + " msgSerail=" + head.getMsgSerail());
	}
}
