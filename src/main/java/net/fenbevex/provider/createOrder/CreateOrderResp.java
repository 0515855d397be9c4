/*
 * Holds the reply to an order-creation request as a Gson-mapped head and builds it from reply
 * JSON.
 */
package net.fenbevex.provider.createOrder;

import com.google.gson.Gson;

import net.fenbevex.provider.PROVIDER_MSG_TYPE;
import net.fenbevex.provider.ResponseHead;

public class CreateOrderResp {
	public ResponseHead getHead() {
		return Head;
	}
	public void setHead(ResponseHead head) {
		Head = head;
	}
	private ResponseHead Head;
	public CreateOrderResp(String _msgSerail) {
        Head = new ResponseHead(PROVIDER_MSG_TYPE.ORDER_SAVE, _msgSerail);
    }
	
	@Override
	public String toString() {
		Gson g = new Gson();
		return g.toJson(this);
	}
	
	/**
	 * Prints the stack trace and returns null when Gson cannot parse the input.
	 */
	public static CreateOrderResp parse(String json) {
		Gson g = new Gson();
		CreateOrderResp resp = null;
		try {
			resp = g.fromJson(json, CreateOrderResp.class);
		}catch(Exception ex) {
			ex.printStackTrace();
		}

		return resp;
	}
}
