/*
 * Plain mutable holder for one product's fields, read and written only through its getters and
 * setters; it does no parsing or checks itself.
 */
package net.fenbevex.distributor.product;

public class ProductDef {
	private String productNo;
	private String productName;
	/**
	 * Strings left unset stay null, unlike the int fields.
	 */
	private String img;
	/**
	 * The int fields default to 0 until set, so an unset price or count cannot be told apart from
	 * a real zero.
	 */
	private int isOnlinepay;
	private int ticketCount;
	/**
	 * The example's product XML carries salePrice 60 and marketPrice 80 with cutPrice 0; this
	 * class stores each value as given.
	 */
	private int salePrice;
	private String cityName;
	private int cutPrice;
	private int marketPrice;
	/**
	 * express and orderDesc are plain strings; the example sends them as empty elements.
	 */
	private String express;
	private String orderDesc;

	public String getProductNo() {
		return productNo;
	}

	public void setProductNo(String productNo) {
		this.productNo = productNo;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public int getIsOnlinepay() {
		return isOnlinepay;
	}

	public void setIsOnlinepay(int isOnlinepay) {
		this.isOnlinepay = isOnlinepay;
	}

	public int getTicketCount() {
		return ticketCount;
	}

	public void setTicketCount(int ticketCount) {
		this.ticketCount = ticketCount;
	}

	public int getSalePrice() {
		return salePrice;
	}

	public void setSalePrice(int salePrice) {
		this.salePrice = salePrice;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public int getCutPrice() {
		return cutPrice;
	}

	public void setCutPrice(int cutPrice) {
		this.cutPrice = cutPrice;
	}

	public int getMarketPrice() {
		return marketPrice;
	}

	public void setMarketPrice(int marketPrice) {
		this.marketPrice = marketPrice;
	}

	public String getExpress() {
		return express;
	}

	public void setExpress(String express) {
		this.express = express;
	}

	public String getOrderDesc() {
		return orderDesc;
	}

	public void setOrderDesc(String orderDesc) {
		this.orderDesc = orderDesc;
	}
}
