/*
 * Stand-in supplier server: the real supplier's system can't be had here. On 127.0.0.1 it answers
 * each notification POSTed to ?mt=N[&des=1] as a supplier would: it reads it with this library's
 * ...Req.parse for that mt (3DES-decrypted with its key file when des=1), prints what it got, and
 * answers new ...Resp(serial of the request).toString(), encrypted and URL-encoded the same way.
 * The answer is empty when it can't read the request.
 */
package supplier;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;

import com.mdnet.tools.ThreeDES;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import net.fenbevex.provider.PROVIDER_MSG_TYPE;
import net.fenbevex.provider.OrderCancel.OrderCancelReq;
import net.fenbevex.provider.OrderCancel.OrderCancelResp;
import net.fenbevex.provider.OrderConfirm.OrderConfirmReq;
import net.fenbevex.provider.OrderConfirm.OrderConfirmResp;
import net.fenbevex.provider.OrderExpand.OrderExpandReq;
import net.fenbevex.provider.OrderExpand.OrderExpandResp;
import net.fenbevex.provider.Pay.OrderPayReq;
import net.fenbevex.provider.Pay.OrderPayResp;
import net.fenbevex.provider.createOrder.CreateOrderReq;
import net.fenbevex.provider.createOrder.CreateOrderResp;

public class SupplierServer {

	/** Starts the server on 127.0.0.1:port (0 for any free port); keyFile may be null. */
	public static HttpServer start(int port, final String keyFile) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", (HttpExchange ex) -> {
			String query = ex.getRequestURI().getQuery();
			boolean des = query.contains("des=1");
			ThreeDES d = new ThreeDES();
			String json = URLDecoder.decode(new String(ex.getRequestBody().readAllBytes(), "UTF-8"), "UTF-8");
			if (des) {
				d.ReadKey(keyFile);
				json = d.getDesString(json);
			}
			System.out.println("supplier got " + query + ": " + json);
			String answer = answer(Integer.parseInt(query.replaceAll(".*mt=(\\d+).*", "$1")), json);
			if (answer.length() > 0) {
				if (des)
					answer = d.getEncString(answer);
				answer = URLEncoder.encode(answer, "UTF-8");
			}
			byte[] out = answer.getBytes("UTF-8");
			ex.sendResponseHeaders(200, out.length == 0 ? -1 : out.length);
			ex.getResponseBody().write(out);
			ex.close();
		});
		server.start();
		return server;
	}

	private static String answer(int mt, String json) {
		try {
			switch (mt) {
			case PROVIDER_MSG_TYPE.ORDER_SAVE:
				return new CreateOrderResp(CreateOrderReq.parse(json).getHead().getMsgSerail()).toString();
			case PROVIDER_MSG_TYPE.ORDER_CONFIRM:
				return new OrderConfirmResp(OrderConfirmReq.parse(json).getHead().getMsgSerail()).toString();
			case PROVIDER_MSG_TYPE.ORDER_PAY:
				return new OrderPayResp(OrderPayReq.parse(json).getHead().getMsgSerail()).toString();
			case PROVIDER_MSG_TYPE.ORDER_EXPEND:
				return new OrderExpandResp(OrderExpandReq.parse(json).getHead().getMsgSerail()).toString();
			case PROVIDER_MSG_TYPE.ORDER_CANCEL:
				return new OrderCancelResp(OrderCancelReq.parse(json).getHead().getMsgSerail()).toString();
			}
		} catch (NullPointerException e) {
			// parse gave null: the request could not be read
		}
		return "";
	}
}
