/*
 * Builds the request that saves an order. parse fills the order and contact fields from an order
 * XML string. toReqString turns the object into the RequestBase query plus
 * "&param=<order>...</order>", where each non-null field becomes an element holding its UTF-8
 * URL-encoded value, found by reflection over the declared fields. The nested people and cond
 * types serialize their own fields the same way, inside <peoples>/<people> and <conds>/<cond>. The
 * no-argument constructor takes URL, customer id and API key from the ConfigSet singleton.
 */
package net.fenbevex.distributor.order;

import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;

import net.fenbevex.ConfigSet;
import net.fenbevex.distributor.RequestBase;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

public class OrderSaveReq extends RequestBase {

	private String travel_date; 
	private String end_travel_date; 
	private String arrived_time;
	private String info_id;
	private int cust_id;
	private int get_type;
	private String order_memo;
	private int num;
	private String user_id;
	private String link_man;
	private String link_phone;
	private String link_email;
	private String link_address;
	private String linkCode;
	private int link_credit_type;
	private String link_credit_no;
	
	/**
	 * parse never fills peoples or conds, so they are serialized only after a caller sets them.
	 */
	private people[] peoples;
	private cond[] conds;
	
	public OrderSaveReq(String _url,String _custId,String _apikey) {
		super(_url,_custId,_apikey);
	}

	public OrderSaveReq(){
		super(ConfigSet.instance().getApi_url(),ConfigSet.instance().getCustId(),ConfigSet.instance().getApikey());
	}
	
	public static void main(String[] args) {
		try {
			System.out.print(java.net.URLDecoder.decode("%e8%b5%b5%e5%86%9b","UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	
	/**
	 * Fills this object from an XML whose root has one child per field and returns this, or null
	 * if anything throws; the object may then be partly filled. A missing or non-numeric cust_id
	 * or num, or a missing link_man (URLDecoder throws on null), ends in the null return.
	 */
	public OrderSaveReq parse(String xml) {
		try {
			SAXReader reader = new SAXReader();
			// Rejects any DOCTYPE, so a document containing one fails to read and parse returns
			// null.
			reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			Document doc = reader.read(new StringReader(xml));
			Element order = doc.getRootElement();
			this.setTravel_date(order.elementText("travel_date"));
			this.setInfo_id(order.elementText("info_id"));
			this.setCust_id(Integer.parseInt(order.elementText("cust_id")));
			this.setNum(Integer.parseInt(order.elementText("num")));
			// link_man arrives URL-encoded and is decoded as UTF-8, so "a+b" or "a%20b" becomes "a
			// b"; the other strings are stored as given, null when their element is absent.
			this.setLink_man(java.net.URLDecoder.decode(order.elementText("link_man"),"UTF-8"));
			this.setLink_phone(order.elementText("link_phone"));
			int credit_type=0;
			int getType=0;
			// get_type is parsed before link_credit_type, so if get_type is missing or not a
			// number both stay 0; if only link_credit_type fails, get_type keeps its value and
			// parsing goes on.
			try{
				getType=Integer.parseInt(order.elementText("get_type"));
				credit_type=Integer.parseInt(order.elementText("link_credit_type"));
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			this.setArrived_time(order.elementText("arrived_time"));
			this.setEnd_travel_date(order.elementText("end_travel_date"));
			this.setGet_type(getType);
			this.setLink_address(order.elementText("link_address"));
			this.setLink_credit_no(order.elementText("link_credit_no"));
			this.setLink_credit_type(credit_type);
			this.setLink_email(order.elementText("link_email"));
			this.setLinkCode(order.elementText("linkCode"));
			this.setOrder_memo(order.elementText("order_memo"));
			this.setUser_id(order.elementText("user_id"));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return this;
	}
		
	/**
	 * int fields are boxed by Field.get, so cust_id, get_type, num and link_credit_type are always
	 * emitted, as 0 when unset. On any exception the elements built so far are still returned
	 * inside <order>.
	 */
	@Override
	public String toReqString() {
		Field[] fds = null;
		String params = "";
		try {
			 fds = this.getClass().getDeclaredFields();
			for(int i=0;i<fds.length;i++)
			{
				if(fds[i].get(this)!=null)
				{
					// These two arrays are not encoded via toString: each element is wrapped in
					// <cond> or <people> and filled by its own toReqString, and an empty array
					// gives only the empty wrapper.
					if(fds[i].getName().equals("conds"))
					{
						params = params + "<conds>";
						
						for(int j = 0;conds!=null && j < conds.length;j++)
						{
							params =  params + "<cond>";
							params =  params + conds[j].toReqString();
							params =  params + "</cond>";
						}
						params = params + "</conds>";
					}
					else
						if(fds[i].getName().equals("peoples"))
						{
							params = params + "<peoples>";
							for(int j = 0;peoples!=null && j < peoples.length;j++)
							{
								params =  params + "<people>";
								params =  params + peoples[j].toReqString();
								params =  params + "</people>";
							}
							params = params + "</peoples>";
						}
						else
						{
							// For num=2 this adds "<num>2</num>", and a link_man of "a b" becomes
							// "<link_man>a+b</link_man>".
							params = params + "<"+fds[i].getName()+">"+java.net.URLEncoder.encode(fds[i].get(this).toString(),"UTF-8")+"</"+fds[i].getName()+">";
						}
				}
			}
				
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Only the element text is encoded; the tags themselves go into the query unencoded.
		return super.toReqString()+"&param=<order>"+params+"</order>";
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
	
	public String getArrived_time() {
		return arrived_time;
	}

	public void setArrived_time(String arrived_time) {
		this.arrived_time = arrived_time;
	}
	
	public String getInfo_id() {
		return info_id;
	}

	public void setInfo_id(String info_id) {
		this.info_id = info_id;
	}

	
	
	public int getCust_id() {
		return cust_id;
	}

	public void setCust_id(int cust_id) {
		this.cust_id = cust_id;
	}
	
	
	public int getGet_type() {
		return get_type;
	}

	public void setGet_type(int get_type) {
		this.get_type = get_type;
	}
	
	
	public String getOrder_memo() {
		return order_memo;
	}

	public void setOrder_memo(String order_memo) {
		this.order_memo = order_memo;
	}
	
	
	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}
	
	
	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
	
	
	public String getLink_man() {
		return link_man;
	}

	public void setLink_man(String link_man) {
		this.link_man = link_man;
	}
	
	
	public String getLink_phone() {
		return link_phone;
	}

	public void setLink_phone(String link_phone) {
		this.link_phone = link_phone;
	}
	
	
	public String getLink_email() {
		return link_email;
	}

	public void setLink_email(String link_email) {
		this.link_email = link_email;
	}
	
	
	
	public String getLink_address() {
		return link_address;
	}

	public void setLink_address(String link_address) {
		this.link_address = link_address;
	}
	
	
	
	
	public String getLinkCode() {
		return linkCode;
	}

	public void setLinkCode(String linkCode) {
		this.linkCode = linkCode;
	}
	
	
	
	public int getLink_credit_type() {
		return link_credit_type;
	}

	public void setLink_credit_type(int link_credit_type) {
		this.link_credit_type = link_credit_type;
	}
	
	
	
	public String getLink_credit_no() {
		return link_credit_no;
	}

	public void setLink_credit_no(String link_credit_no) {
		this.link_credit_no = link_credit_no;
	}
	
	

	public people[] getPoeples() {
		return peoples;
	}

	public void setPoeples(people[] poeples) {
		this.peoples = poeples;
	}

	public cond[] getConds() {
		return conds;
	}

	public void setConds(cond[] conds) {
		this.conds = conds;
	}
	
	/**
	 * Its toReqString returns only the inner elements; OrderSaveReq adds the surrounding <people>
	 * tag.
	 */
	public static class people{
		private String link_man; 
		private int link_credit_type;
		private String link_credit_no;
		
		public String toReqString()
		{
			Field[] fds = null;
			String params = "";
			try {
				 fds = this.getClass().getDeclaredFields();
				for(int i=0;i<fds.length;i++)
				{
					// link_credit_type is an int and always appears; the two strings appear only
					// when set.
					if(fds[i].get(this)!=null)
							params = params + "<"+fds[i].getName()+">"+java.net.URLEncoder.encode(fds[i].get(this).toString(),"UTF-8")+"</"+fds[i].getName()+">";
				}
					
			} catch (Exception e) {
				e.printStackTrace();
			}
			return params;
		}
		
		public String getLink_man() {
			return link_man;
		}
		public void setLink_man(String link_man) {
			this.link_man = link_man;
		}
		public int getLink_credit_type() {
			return link_credit_type;
		}
		public void setLink_credit_type(int link_credit_type) {
			this.link_credit_type = link_credit_type;
		}
		public String getLink_credit_no() {
			return link_credit_no;
		}
		public void setLink_credit_no(String link_credit_no) {
			this.link_credit_no = link_credit_no;
		}
		
	}
	
	/**
	 * Both fields are ints, so toReqString always emits two elements, such as <cond_id>5</cond_id>
	 * and <num>1</num>, leaving the <cond> tag to OrderSaveReq.
	 */
	public static class cond{
		private int cond_id;
		private int num;
		
		public String toReqString()
		{
			Field[] fds = null;
			String params = "";
			try {
				 fds = this.getClass().getDeclaredFields();
				for(int i=0;i<fds.length;i++)
				{
					if(fds[i].get(this)!=null)
							params = params + "<"+fds[i].getName()+">"+java.net.URLEncoder.encode(fds[i].get(this).toString(),"UTF-8")+"</"+fds[i].getName()+">";
				}
					
			} catch (Exception e) {
				e.printStackTrace();
			}
			return params;
		}
		
		public int getCond_id() {
			return cond_id;
		}
		public void setCond_id(int cond_id) {
			this.cond_id = cond_id;
		}
		public int getNum() {
			return num;
		}
		public void setNum(int num) {
			this.num = num;
		}
		
	}	
}
