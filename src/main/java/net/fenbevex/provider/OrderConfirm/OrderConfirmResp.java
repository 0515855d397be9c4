/*
 * Holds the reply to an order confirmation: a ResponseHead with the ORDER_CONFIRM type and the
 * serial given to the constructor. Gson converts it to and from JSON, and parse returns null
 * instead of throwing on malformed JSON.
 */
package net.fenbevex.provider.OrderConfirm;

import com.google.gson.Gson;

import net.fenbevex.provider.PROVIDER_MSG_TYPE;
import net.fenbevex.provider.ResponseHead;

public class OrderConfirmResp {
	
	/**
	 * Pairs a numeric confirmation state with a message text. Being a non-static inner class, each
	 * instance belongs to an enclosing OrderConfirmResp.
	 */
	public class OrderConfirmRespBody{
    	private int confirm_state ;//0 确认成功,1-不存在请求的订单 2-制单失败 3-其他错误
    	private String confirm_msg ;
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
    	
    }
	
	private ResponseHead Head;
	public ResponseHead getHead() {
		return Head;
	}

	public void setHead(ResponseHead head) {
		Head = head;
	}

	
	public OrderConfirmResp(String _msgSerail){
		Head = new ResponseHead(PROVIDER_MSG_TYPE.ORDER_CONFIRM,_msgSerail);
	}

	@Override
	public String toString() {
		Gson g=new Gson();
		return g.toJson(this);
	}

	public static OrderConfirmResp parse(String json){
		Gson g=new Gson();
		try{
			return g.fromJson(json, OrderConfirmResp.class);
		}catch(Exception e){
			e.printStackTrace();
			return null;
		}
	}





}
