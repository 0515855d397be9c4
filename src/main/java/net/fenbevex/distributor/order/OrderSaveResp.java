/*
 * Reads the result of an order save. parse keeps the raw XML, lets ResponseBase read its header
 * from the root element, then reads order_id, order_money and order_state. toRespString writes
 * these back out as a <result> document with the base class status and message.
 */
package net.fenbevex.distributor.order;

import java.io.StringReader;

import net.fenbevex.distributor.ResponseBase;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

public class OrderSaveResp extends ResponseBase {

	private String order_id;
	private double order_money;
	private int order_state;
	private String responseXml="";
	
	public String getResponseXml() {
		return responseXml;
	}

	public void setResponseXml(String responseXml) {
		this.responseXml = responseXml;
	}
	
	public String getOrder_id() {
		return order_id;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	
	public double getOrder_money() {
		return order_money;
	}

	public void setOrder_money(double order_money) {
		this.order_money = order_money;
	}

	
	public int getOrder_state() {
		return order_state;
	}

	public void setOrder_state(int order_state) {
		this.order_state = order_state;
	}

	public OrderSaveResp parse(String xml) {
		// Stored before parsing, so getResponseXml returns the input even when it is malformed;
		// errors are printed and this is returned, never null.
		responseXml = xml;
		try {
			SAXReader reader = new SAXReader();
			reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			Document doc = reader.read(new StringReader(xml));
			Element root = doc.getRootElement();
			this.parseHead(root);
			this.setOrder_id(root.elementText("order_id"));
			// An absent money or state leaves the default 0.0 or 0; a present but non-numeric
			// value throws and stops the parse there.
			if(root.elementText("order_money")!=null)
				this.setOrder_money(Double.parseDouble(root.elementText("order_money")));
			if(root.elementText("order_state")!=null)
				this.setOrder_state(Integer.parseInt(root.elementText("order_state")));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return this;
	}
		
	/**
	 * Only msg is wrapped in CDATA; a null order_id is written as "null", and money prints as a
	 * double, e.g. 100 becomes "100.0".
	 */
	public String toRespString() {
		return "<result><status>"+this.getStatus()+"</status><msg><![CDATA["+this.getMsg()+"]]></msg><order_id>"+this.getOrder_id()+"</order_id><order_money>"+this.getOrder_money()+"</order_money><order_state>"+this.getOrder_state()+"</order_state></result>";
	}
	
}
