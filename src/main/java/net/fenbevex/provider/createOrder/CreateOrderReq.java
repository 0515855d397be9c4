/*
 * Builds an order-creation request as JSON with a head and a body that holds the order, the buyer
 * and the tourists, then posts it over HTTP and parses the reply into a CreateOrderResp. send
 * serializes the object with Gson, optionally passes it through ThreeDES keyed from a file, and
 * URL-encodes it. The reply is URL-decoded, decrypted when a key file was used, and then parsed.
 */
package net.fenbevex.provider.createOrder;

import com.google.gson.Gson;
import com.mdnet.tools.ThreeDES;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

import net.fenbevex.HTTPMessage;
import net.fenbevex.provider.PROVIDER_MSG_TYPE;
import net.fenbevex.provider.RequestHead;

public class CreateOrderReq {
    /**
     * The head starts out tagged ORDER_SAVE, matching the mt value that send puts in the query
     * string.
     */
    private RequestHead Head = new RequestHead(PROVIDER_MSG_TYPE.ORDER_SAVE);

    public RequestHead getHead() {
        return Head;
    }

    public void setHead(RequestHead head) {
        Head = head;
    }

    public CreateOrderReqBody getBody() {
        return body;
    }

    public void setBody(CreateOrderReqBody body) {
        this.body = body;
    }

    private CreateOrderReqBody body = new CreateOrderReqBody();


    @Override
    public String toString() {
        Gson g = new Gson();
        return g.toJson(this);
    }

    /**
     * Returns null on any Gson failure, after printing the stack trace.
     */
    public static CreateOrderReq parse(String json) {
        Gson g = new Gson();
        CreateOrderReq obj = null;
        try {
            obj = g.fromJson(json, CreateOrderReq.class);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        return obj;
    }

    /**
     * With a key file the URL is url + "?mt=" + type + "&des=1"; without one the "&des=1" is left
     * off. The same ThreeDES instance handles the request and the reply. An empty reply returns
     * null without parsing.
     */
    public CreateOrderResp send(String url, String keyFile) {
        ThreeDES d = new ThreeDES();
        String param = "?mt=" + PROVIDER_MSG_TYPE.ORDER_SAVE;
        String postData = "";
        if(keyFile != null) {
            param += "&des=1";
            d.ReadKey(keyFile);
            postData = d.getEncString(toString());
        }
        else {
            postData = toString();
        }
        try {
            // UTF-8 is always supported, so the catch is only reached in theory. If it were,
            // postData would be sent unencoded.
            postData = URLEncoder.encode(postData, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String json = HTTPMessage.Send(url+param, postData);
        if(json.length() > 0) {
            try {
                json = URLDecoder.decode(json, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // Decryption runs only after URL decoding, undoing the request steps in the reverse
            // order.
            if(keyFile != null) {
                json = d.getDesString(json);
            }
            return CreateOrderResp.parse(json);
        }
        return null;
    }

    public class CreateOrderReqBody {

        private String order_id;
        private String travel_date;
        private String end_travel_date;
        private String product_id;
        private String cust_id;
        private int num;

        public int getIsConfirm() {
            return isConfirm;
        }

        public void setIsConfirm(int isConfirm) {
            this.isConfirm = isConfirm;
        }

        /**
         * isConfirm and tourists are not set in the constructor. isConfirm stays 0 and tourists
         * stays null, so Gson leaves tourists out of the JSON until setTourists is called.
         */
        private int isConfirm;
        private Visitor buyer;
        private Visitor[] tourists;

        /**
         * The string fields start as empty strings rather than null, so Gson still writes them as
         * empty values. A fresh buyer Visitor is created so the buyer object is always present.
         */
        public CreateOrderReqBody() {
            order_id = "";
            travel_date = "";
            end_travel_date = "";
            product_id = "";
            cust_id = "";
            num = 0;
            buyer = new Visitor();
        }

        public Visitor getBuyer() {
            return buyer;
        }

        public void setBuyer(Visitor buyer) {
            this.buyer = buyer;
        }

        public Visitor[] getTourists() {
            return tourists;
        }

        public void setTourists(Visitor[] tourists) {
            this.tourists = tourists;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getTravel_date() {
            return travel_date;
        }

        public void setTravel_date(String travel_date) {
            this.travel_date = travel_date;
        }

        public String getEnd_travel_date() {
            return end_travel_date;
        }

        public void setEnd_travel_date(String end_travel_date) {
            this.end_travel_date = end_travel_date;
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

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

    }

}
