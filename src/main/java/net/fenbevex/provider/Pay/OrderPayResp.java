/*
 * Holds the reply to an order-payment request as a Gson-mapped head and builds it from reply JSON.
 */
package net.fenbevex.provider.Pay;

import com.google.gson.Gson;

import net.fenbevex.provider.PROVIDER_MSG_TYPE;
import net.fenbevex.provider.ResponseHead;

public class OrderPayResp {

    public ResponseHead getHead() {
        return Head;
    }

    public void setHead(ResponseHead head) {
        Head = head;
    }

    private ResponseHead Head;

    /**
     * Tags the head ORDER_PAY and gives it the caller's serial.
     */
    public OrderPayResp(String _msgSerial) {
        Head = new ResponseHead(PROVIDER_MSG_TYPE.ORDER_PAY, _msgSerial);
    }

    @Override
    public String toString() {
        Gson g = new Gson();
        return g.toJson(this);
    }

    /**
     * Any Gson failure is swallowed silently and gives null.
     */
    public static OrderPayResp parse(String json) {
        Gson g = new Gson();
        OrderPayResp resp = null;
        try {
            resp = g.fromJson(json, OrderPayResp.class);
        } catch (Exception ex) {
        }

        return resp;
    }

}
