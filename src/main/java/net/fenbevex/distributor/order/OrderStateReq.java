/*
 * Builds an order state query: the RequestBase string plus "&orderId=" and this object's id, with
 * the no-argument constructor taking its settings from ConfigSet.
 */
package net.fenbevex.distributor.order;

import net.fenbevex.ConfigSet;
import net.fenbevex.distributor.RequestBase;

public class OrderStateReq extends RequestBase {
	
	private String orderId;
		
	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public OrderStateReq(String _url,String _custId,String _apikey) {
		super(_url,_custId,_apikey);
	}

	public OrderStateReq(){
		super(ConfigSet.instance().getApi_url(),ConfigSet.instance().getCustId(),ConfigSet.instance().getApikey());
	}

		
	@Override
	public String toReqString() {
		return super.toReqString()+"&orderId="+this.orderId;
	}
}
