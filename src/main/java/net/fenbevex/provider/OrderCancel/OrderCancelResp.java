/*
 * Holds the reply to a cancel-order request: a ResponseHead built with the ORDER_CANCEL type and
 * the serial passed in. toString and parse convert it to and from JSON with Gson, and parse
 * returns null on malformed input.
 */
package net.fenbevex.provider.OrderCancel;

import com.google.gson.Gson;

import net.fenbevex.provider.PROVIDER_MSG_TYPE;
import net.fenbevex.provider.ResponseHead;

public class OrderCancelResp {
	private ResponseHead Head;

	public ResponseHead getHead() {
		return Head;
	}

	public void setHead(ResponseHead head) {
		Head = head;
	}
	public OrderCancelResp(String _msgSerial){
		Head = new ResponseHead(PROVIDER_MSG_TYPE.ORDER_CANCEL,_msgSerial);
	}
	@Override
	public String toString() {
		Gson g=new Gson();
		return g.toJson(this);
	}

	public static OrderCancelResp parse(String json){
		Gson g=new Gson();
		try{
			return g.fromJson(json, OrderCancelResp.class);
		}catch(Exception e){
			e.printStackTrace();
			return null;
		}
	}			

}
