/*
 * Builds an order-change request, serialises it with Gson, posts it and returns the parsed
 * OrderExpandResp. The head is made with the ORDER_EXPEND type and a fresh serial when the object
 * is constructed. The body holds order, product, customer and view ids, a count and a date. parse
 * rebuilds a request from JSON and returns null on any Gson failure.
 */
package net.fenbevex.provider.OrderExpand;

import com.google.gson.Gson;
import com.mdnet.tools.ThreeDES;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

import net.fenbevex.HTTPMessage;
import net.fenbevex.provider.PROVIDER_MSG_TYPE;
import net.fenbevex.provider.RequestHead;

public class OrderExpandReq {
    public RequestHead getHead() {
		return Head;
	}

	public void setHead(RequestHead head) {
		Head = head;
	}


	public OrderExpandReqBody getBody() {
		return body;
	}


	public void setBody(OrderExpandReqBody body) {
		this.body = body;
	}


	/**
	 * Built by the field initialiser, so each new request, including one Gson makes in parse,
	 * advances RequestHead's shared serial counter.
	 */
	private RequestHead Head = new RequestHead(PROVIDER_MSG_TYPE.ORDER_EXPEND);
	/**
	 * num is a primitive, so JSON that lacks it leaves 0, while missing string fields stay null.
	 */
	public class OrderExpandReqBody{
    	private String order_id; // 订单ID
    	private String product_id; // 产品编号
    	private String  cust_id; // 供应商订单号
    	private String  view_id; // 展会编号
    	private int num; // 报名人数
    	private String  expandDate; // 询单时的展会开始日期	
    	
    	public String getView_id() {
			return view_id;
		}
		public void setView_id(String view_id) {
			this.view_id = view_id;
		}
		public int getNum() {
			return num;
		}
		public void setNum(int num) {
			this.num = num;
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
		public String getExpandDate() {
			return expandDate;
		}
		public void setExpandDate(String expandDate) {
			this.expandDate = expandDate;
		}
	
    }
	private OrderExpandReqBody body = new OrderExpandReqBody();
	@Override
	public String toString() {
		Gson g=new Gson();
		return g.toJson(this);
	}

	public static OrderExpandReq parse(String json){
		Gson g=new Gson();
		try{
			return g.fromJson(json, OrderExpandReq.class);
		}catch(Exception e){
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * ORDER_EXPEND is 4, so the query reads "?mt=4", or "?mt=4&des=1" when keyFile is given and
	 * the JSON is passed through ThreeDES. The encoded body is encrypted first and URL-encoded
	 * second, and the reply is handled in reverse order. An empty reply returns null.
	 */
	public OrderExpandResp send(String url, String keyFile){
		ThreeDES d = new ThreeDES();
		
		String param="?mt="+PROVIDER_MSG_TYPE.ORDER_EXPEND;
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
			return OrderExpandResp.parse(json);
		}else{
			return null;
		}

	}

}
