/*
 * Builds an order-payment request as JSON with a head and a body, posts it over HTTP and turns the
 * reply into an OrderPayResp. send serializes the whole object with Gson, optionally passes it
 * through ThreeDES, then URL-encodes it. The reply is undone in the reverse order and handed to
 * OrderPayResp.parse.
 */
package net.fenbevex.provider.Pay;

import com.google.gson.Gson;
import com.mdnet.tools.ThreeDES;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

import net.fenbevex.HTTPMessage;
import net.fenbevex.provider.PROVIDER_MSG_TYPE;
import net.fenbevex.provider.RequestHead;

public class OrderPayReq {

    public RequestHead getHead() {
        return Head;
    }

    public void setHead(RequestHead head) {
        Head = head;
    }

    public OrderPayBody getBody() {
        return body;
    }

    public void setBody(OrderPayBody body) {
        this.body = body;
    }

    /**
     * The head starts out tagged ORDER_PAY, so a new request only needs its body filled before
     * send. Gson writes this field under the key Head, so renaming it changes the message.
     */
    private RequestHead Head = new RequestHead(PROVIDER_MSG_TYPE.ORDER_PAY);
    private OrderPayBody body = new OrderPayBody();


    @Override
    public String toString() {
        Gson g = new Gson();
        return g.toJson(this);
    }

    /**
     * On any Gson failure this prints the stack trace and returns null, so callers must check for
     * null.
     */
    public static OrderPayReq parse(String json) {
        Gson g = new Gson();
        OrderPayReq obj = null;
        try {
            obj = g.fromJson(json, OrderPayReq.class);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return obj;
    }

    /**
     * The type goes both in the head and in the query string. With a key file the URL is url +
     * "?mt=" + type + "&des=1"; without one the "&des=1" is left off. An empty reply gives null.
     */
    public OrderPayResp send(String url, String keyFile) {
        ThreeDES d = new ThreeDES();
        String param = "?mt=" + PROVIDER_MSG_TYPE.ORDER_PAY;
        String postData = "";
        if (keyFile != null) {
            param += "&des=1";
            d.ReadKey(keyFile);
            postData = d.getEncString(toString());
            d.getDesString(postData);
        } else {
            postData = toString();
        }
        try {
            // Encoding comes after the ThreeDES step, and on the reply decoding comes before it,
            // so the two sides mirror each other.
            postData = URLEncoder.encode(postData, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String json = HTTPMessage.Send(url + param, postData);
        if (json.length() > 0) {
            try {
                json = URLDecoder.decode(json, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            if (keyFile != null) {
                json = d.getDesString(json);
            }
            return OrderPayResp.parse(json);
        }
        return null;
    }

    /**
     * Gson uses these field names as the JSON keys, and it leaves out any field that is still
     * null.
     */
    public class OrderPayBody {
        private String order_id;
        private String product_id;
        private String cust_id;
        private String payMoney;// 支付金额

        public String getPayChannel() {
            return payChannel;
        }

        public void setPayChannel(String payChannel) {
            this.payChannel = payChannel;
        }

        public String getPayAccount() {
            return payAccount;
        }

        public void setPayAccount(String payAccount) {
            this.payAccount = payAccount;
        }

        private String payChannel;// 支付渠道
        private String payAccount;// 支付账号

        public String getPayMoney() {
            return payMoney;
        }

        public void setPayMoney(String payMoney) {
            this.payMoney = payMoney;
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
}
