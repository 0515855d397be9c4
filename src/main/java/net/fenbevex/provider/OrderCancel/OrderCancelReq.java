/*
 * Builds a cancel-order request, serialises it to JSON with Gson, posts it and returns the parsed
 * OrderCancelResp. The head is created with the ORDER_CANCEL type and a fresh serial when the
 * object is built. The body holds order, product and customer ids plus a cancel date and reason,
 * all as strings. parse rebuilds a request from JSON and returns null if Gson rejects it.
 */
package net.fenbevex.provider.OrderCancel;

import com.google.gson.Gson;
import com.mdnet.tools.ThreeDES;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

import net.fenbevex.HTTPMessage;
import net.fenbevex.provider.PROVIDER_MSG_TYPE;
import net.fenbevex.provider.RequestHead;

public class OrderCancelReq {
	
	public RequestHead getHead() {
		return Head;
	}
	public void setHead(RequestHead head) {
		Head = head;
	}
	public OrderCancelReqBody getBody() {
		return body;
	}
	public void setBody(OrderCancelReqBody body) {
		this.body = body;
	}
	/**
	 * Every new request takes the next serial from RequestHead's shared counter. This includes one
	 * that Gson builds in parse, before the JSON values overwrite it.
	 */
	private RequestHead Head= new RequestHead(PROVIDER_MSG_TYPE.ORDER_CANCEL);
	public class OrderCancelReqBody{
		private String order_id;
		private String product_id;
		private String cust_id;
		private String cancelDate;
		private String cancelResean;
		
		public String getOrder_id() {
			return order_id;
		}
		public void setOrder_id(String order_id) {
			this.order_id = order_id;
		}
		public String getProduct_id() {
			return product_id;
		}
		public void setProduct_id(String product_id) {
			this.product_id = product_id;
		}
		public String getCust_id() {
			return cust_id;
		}
		public void setCust_id(String cust_id) {
			this.cust_id = cust_id;
		}
		public String getCancelDate() {
			return cancelDate;
		}
		public void setCancelDate(String cancelDate) {
			this.cancelDate = cancelDate;
		}
		public String getCancelResean() {
			return cancelResean;
		}
		public void setCancelResean(String cancelResean) {
			this.cancelResean = cancelResean;
		}
		
	}
	private OrderCancelReqBody body = new OrderCancelReqBody();
	@Override
	public String toString() {
		Gson g=new Gson();
		return g.toJson(this);
	}

	public static OrderCancelReq parse(String json){
		Gson g=new Gson();
		try{
			return g.fromJson(json, OrderCancelReq.class);
		}catch(Exception e){
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * The query is "?mt=5", or "?mt=5&des=1" when keyFile is given; in that case the JSON goes
	 * through ThreeDES after the key is loaded. On the way out the order is encrypt, then
	 * URL-encode. A non-empty reply is URL-decoded first and only then passed to getDesString. An
	 * empty reply returns null.
	 */
	public OrderCancelResp send(String url, String keyFile){
		ThreeDES d = new ThreeDES();
		
		String param="?mt="+PROVIDER_MSG_TYPE.ORDER_CANCEL;
		String postData = "";
		if (keyFile != null) {
			param+="&des=1";
			d.ReadKey(keyFile);
			postData = d.getEncString(this.toString());
		} else {
			postData = this.toString();
		}
		try {
			postData = URLEncoder.encode(postData, "UTF-8");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		String json = HTTPMessage.Send(url+param, postData);
		if (json.length()>0){
			try {
				json = URLDecoder.decode(json, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			if (keyFile!=null)
				json = d.getDesString(json);
			return OrderCancelResp.parse(json);
		}else{
			return null;
		}

	}

}
