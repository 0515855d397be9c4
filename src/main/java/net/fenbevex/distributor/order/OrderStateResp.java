/*
 * Holds the order states returned by a state query. parse lets ResponseBase read the header, then
 * appends one OrderStateDef per <order> under <orders>. addOrderState appends entries directly,
 * and toRespString writes status and list back as a <result> document.
 */
package net.fenbevex.distributor.order;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;

import net.fenbevex.distributor.ResponseBase;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

public class OrderStateResp extends ResponseBase {

	/**
	 * Entries are only appended; parse does not clear the list, so parsing twice into one object
	 * keeps the earlier results too.
	 */
	private ArrayList<OrderStateDef> orderState = new ArrayList<OrderStateDef>();

	/**
	 * A non-static inner class, so each instance belongs to an OrderStateResp; consumeCount starts
	 * at 0.
	 */
	public class OrderStateDef {
			private String orderId;
			private String orderState;
			private int consumeCount = 0;
			
			public int getConsumeCount() {
				return consumeCount;
			}

			public void setConsumeCount(int consumeCount) {
				this.consumeCount = consumeCount;
			}

			public String getOrderId() {
				return orderId;
			}
			
			public void setOrderId(String orderId) {
				this.orderId = orderId;
			}
			
			public String getOrderState() {
				return orderState;
			}
			
			public void setOrderState(String orderState) {
				this.orderState = orderState;
			}
	}
	
	public ArrayList<OrderStateDef> getOrderState() {
		return orderState;
	}

	public void addOrderState(String orderId,String state,int consumeCount) {
		OrderStateDef osd = new OrderStateDef();
		osd.setOrderId(orderId);
		osd.setOrderState(state);
		osd.setConsumeCount(consumeCount);
		this.orderState.add(osd);
	}

	public void setOrderState(ArrayList<OrderStateDef> orderState) {
		this.orderState = orderState;
	}

	public OrderStateResp parse(String xml) {
		try {
			SAXReader reader = new SAXReader();
			reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			Document doc = reader.read(new StringReader(xml));
			Element root = doc.getRootElement();
			this.parseHead(root);
			// If <orders> is absent, element returns null and this call throws; the exception is
			// printed, the header already read stays, and no entries are added.
			Iterator<Element> ps = root.element("orders").elementIterator("order");
			while(ps.hasNext())
			{
				Element p = ps.next();
				OrderStateDef osd = new OrderStateDef();
				osd.setOrderId(p.elementText("orderId"));
				osd.setOrderState(p.elementText("orderState"));
				int count = 0;
				// A missing or non-numeric consumeCount is ignored and the entry keeps 0.
				try{
					count = Integer.parseInt(p.elementText("consumeCount"));
				}
				catch(Exception e)
				{
					
				}
				osd.setConsumeCount(count);
				
				this.orderState.add(osd);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return this;
	}
		 
	/**
	 * Values are written unescaped, a null id or state appears as "null", and unlike OrderSaveResp
	 * no msg element is written.
	 */
	public String toRespString() {
		String orders = "";
		for(int i=0;i<orderState.size();i++){
			OrderStateDef o = orderState.get(i);
			orders = orders + "<order><orderId>"+o.getOrderId()+"</orderId><orderState>"+o.getOrderState()+"</orderState><consumeCount>"+o.getConsumeCount()+"</consumeCount></order>";
		}
		return "<result><status>"+this.getStatus()+"</status><orders>"+orders+"</orders></result>";
	}	
}
