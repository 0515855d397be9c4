/*
 * Turns an XML product-list reply into ProductDef objects held in products. parse reads the text
 * with dom4j and hands the root to the inherited parseHead. It then passes each product child of
 * the products element through parseProduct and keeps only the entries that convert.
 */
package net.fenbevex.distributor.product;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;

import net.fenbevex.distributor.ResponseBase;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

public class ProductListResp extends ResponseBase {
	
	private ArrayList<ProductDef> products = new ArrayList<ProductDef>();

	public ArrayList<ProductDef> getProducts() {
		return products;
	}
	
	
	
	/**
	 * Any failure is printed and swallowed, and the same object is returned with whatever products
	 * were added before it. Such failures include a DOCTYPE declaration, which the feature below
	 * refuses, or a missing products element. Products accumulate, so a second call appends to the
	 * list from the first.
	 */
	public ProductListResp parse(String xml){

		try {
			SAXReader reader = new SAXReader();
			reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			Document doc = reader.read(new StringReader(xml));
			Element root = doc.getRootElement();
			parseHead(root);
			Element pds = root.element("products");
			Iterator<Element> ps = pds.elementIterator("product");
			while(ps.hasNext()){
				Element p = ps.next();
				ProductDef pd = parseProduct(p);
				if (pd!=null)
					products.add(pd);
				
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return this;
	}

	public ProductDef parseProduct(Element p) {
		ProductDef pd=new ProductDef();
		try{
			pd.setProductNo(p.elementText("productNo"));
			pd.setProductName(p.elementText("productName"));
			pd.setImg(p.elementText("img"));
			// A missing or non-integer numeric field, such as a salePrice of "12.5", makes
			// parseInt throw, so the whole product is dropped instead of kept half-filled.
			pd.setIsOnlinepay(Integer.parseInt(p.elementText("isOnlinepay")));
			pd.setTicketCount(Integer.parseInt(p.elementText("ticketCount")));
			pd.setSalePrice(Integer.parseInt(p.elementText("salePrice")));
			pd.setCityName( p.elementText("cityName"));
			pd.setCutPrice(Integer.parseInt(p.elementText("cutPrice")));
			pd.setMarketPrice(Integer.parseInt(p.elementText("marketPrice")));
			pd.setExpress( p.elementText("express"));
			pd.setOrderDesc( p.elementText("orderDesc"));
		}catch(Exception e){
			e.printStackTrace();
			return null;
		}
		return pd;
	}
	
	
	

}
