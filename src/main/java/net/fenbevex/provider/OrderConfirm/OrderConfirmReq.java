/*
 * Builds an order-confirmation request, serialises it with Gson, posts it and returns the parsed
 * OrderConfirmResp. The head carries the ORDER_CONFIRM type and a serial taken when the object is
 * created. The body carries order, product and customer ids together with a confirm state and
 * message. parse rebuilds a request from JSON and returns null when Gson fails.
 */
package net.fenbevex.provider.OrderConfirm;

import com.google.gson.Gson;
import com.mdnet.tools.ThreeDES;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

import net.fenbevex.HTTPMessage;
import net.fenbevex.provider.PROVIDER_MSG_TYPE;
import net.fenbevex.provider.RequestHead;

public class OrderConfirmReq {
	
    public RequestHead getHead() {
		return Head;
	}

	public void setHead(RequestHead head) {
		Head = head;
	}

	public OrderConfirmBody getBody() {
		return body;
	}

	public void setBody(OrderConfirmBody body) {
		this.body = body;
	}

	/**
	 * confirm_state is a primitive int, so a body whose state was never set serialises it as 0,
	 * and parsed JSON lacking it also reads as 0.
	 */
	public class OrderConfirmBody{
    	private String order_id; // 订单ID
    	private String product_id; // 产品编号
    	private String  cust_id; // 供应商订单号
    	private int confirm_state ;//0 确认成功,1-不存在请求的订单 2-制单失败 3-其他错误
    	private String  confirm_msg ;
    	
    	public int getConfirm_state() {
			return confirm_state;
		}
		public void setConfirm_state(int confirm_state) {
			this.confirm_state = confirm_state;
		}
		public String getConfirm_msg() {
			return confirm_msg;
		}
		public void setConfirm_msg(String confirm_msg) {
			this.confirm_msg = confirm_msg;
		}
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

    }
    
    /**
     * Field initialisers run for every OrderConfirmReq, including ones Gson creates in parse
     * before replacing the head, so each advances the shared serial counter.
     */
    private RequestHead Head= new RequestHead(PROVIDER_MSG_TYPE.ORDER_CONFIRM);
    private OrderConfirmBody body = new OrderConfirmBody();


	@Override
	public String toString() {
		Gson g=new Gson();
		return g.toJson(this);
	}

	/**
	 * mt is 2 here, which gives "?mt=2", or "?mt=2&des=1" when keyFile is set and the JSON goes
	 * through ThreeDES. The reply is unwound in reverse order: URL-decode, then getDesString. An
	 * empty reply yields null, and so does one that Gson cannot parse.
	 */
	public OrderConfirmResp send(String url, String keyFile){
		ThreeDES d = new ThreeDES();
		
		String param="?mt="+PROVIDER_MSG_TYPE.ORDER_CONFIRM;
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
			return OrderConfirmResp.parse(json);
		}else{
			return null;
		}

	}

	public static OrderConfirmReq parse(String json){
		Gson g=new Gson();
		try{
			return g.fromJson(json, OrderConfirmReq.class);
		}catch(Exception e){
			e.printStackTrace();
			return null;
		}
	}


}
