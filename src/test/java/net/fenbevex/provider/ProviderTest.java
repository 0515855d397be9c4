/*
 * Sends each provider notification type to a local supplier HTTP server and checks that the answer
 * carries the request's message type and serial. The server starts once for the class, on a free
 * port, with a key file in a temporary directory. Only the create order test passes that key; the
 * others pass none, and a second key file shows that an undecryptable request yields null.
 */
package net.fenbevex.provider;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.sun.net.httpserver.HttpServer;

import net.fenbevex.provider.OrderCancel.OrderCancelReq;
import net.fenbevex.provider.OrderConfirm.OrderConfirmReq;
import net.fenbevex.provider.OrderExpand.OrderExpandReq;
import net.fenbevex.provider.Pay.OrderPayReq;
import net.fenbevex.provider.createOrder.CreateOrderReq;
import net.fenbevex.provider.createOrder.CreateOrderResp;
import net.fenbevex.provider.createOrder.Visitor;
import supplier.SupplierServer;

public class ProviderTest {

	@TempDir
	static Path dir;
	static String key;
	static HttpServer server;
	static String url;

	@BeforeAll
	public static void startSupplier() throws Exception {
		// writeString returns the file's Path, whose string form is the key file path read by both
		// the server and send.
		key = Files.writeString(dir.resolve("supplier.key"), "supplier-key-0123456789ab").toString();
		server = SupplierServer.start(0, key);
		// Port 0 lets the system choose, so the bound port is read back; the server's root context
		// also serves /notify.
		url = "http://127.0.0.1:" + server.getAddress().getPort() + "/notify";
	}

	@AfterAll
	public static void stopSupplier() {
		server.stop(0);
	}

	private static void assertAnswers(int type, RequestHead sent, ResponseHead answer) {
		assertEquals(type, sent.getMsgType());
		assertEquals(type, answer.getMsgType());
		// Matching serials tie each answer to its own request.
		assertEquals(sent.getMsgSerail(), answer.getMsgSerail());
	}

	private static CreateOrderReq createOrder() {
		CreateOrderReq req = new CreateOrderReq();
		req.getBody().setOrder_id("O1");
		req.getBody().getBuyer().setLink_man("赵军");
		Visitor a = new Visitor();
		Visitor b = new Visitor();
		b.setLink_man("李四");
		// The first tourist keeps default values next to a filled one.
		req.getBody().setTourists(new Visitor[] { a, b });
		return req;
	}

	@Test
	public void createOrder3DES() {
		CreateOrderReq req = createOrder();
		assertAnswers(PROVIDER_MSG_TYPE.ORDER_SAVE, req.getHead(), req.send(url, key).getHead());
	}

	@Test
	public void confirm() {
		OrderConfirmReq req = new OrderConfirmReq();
		assertAnswers(PROVIDER_MSG_TYPE.ORDER_CONFIRM, req.getHead(), req.send(url, null).getHead());
	}

	@Test
	public void pay() {
		OrderPayReq req = new OrderPayReq();
		assertAnswers(PROVIDER_MSG_TYPE.ORDER_PAY, req.getHead(), req.send(url, null).getHead());
	}

	@Test
	public void expand() {
		OrderExpandReq req = new OrderExpandReq();
		assertAnswers(PROVIDER_MSG_TYPE.ORDER_EXPEND, req.getHead(), req.send(url, null).getHead());
	}

	@Test
	public void cancel() {
		OrderCancelReq req = new OrderCancelReq();
		assertAnswers(PROVIDER_MSG_TYPE.ORDER_CANCEL, req.getHead(), req.send(url, null).getHead());
	}

	@Test
	public void supplierSide() {
		// Reads the request's own text back as the supplier would, without HTTP, and answers with
		// its serial.
		CreateOrderReq req = CreateOrderReq.parse(createOrder().toString());
		assertEquals("O1", req.getBody().getOrder_id());
		assertEquals("赵军", req.getBody().getBuyer().getLink_man());
		assertEquals("李四", req.getBody().getTourists()[1].getLink_man());
		CreateOrderResp resp = CreateOrderResp.parse(new CreateOrderResp(req.getHead().getMsgSerail()).toString());
		assertAnswers(PROVIDER_MSG_TYPE.ORDER_SAVE, req.getHead(), resp.getHead());
	}

	@Test
	public void emptyAnswerGivesNull() throws Exception {
		String other = Files.writeString(dir.resolve("other.key"), "another-key-0123456789abc").toString();
		// The supplier decrypts with its own key, so the request is expected to be unreadable, the
		// answer empty and send to give null.
		assertNull(new OrderCancelReq().send(url, other));
	}
}
