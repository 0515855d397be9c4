/*
 * Joins the URL with custId and apikey as unencoded query parameters: "u", "c1", "k" gives
 * "u?custId=c1&apikey=k".
 */
package net.fenbevex.distributor;

public class RequestBase {
	private String url;
	private String custId;
	private String apikey;

	public RequestBase(String _url, String _custId, String _apikey) {
		url = _url;
		custId = _custId;
		apikey = _apikey;
	}

	public String toReqString() {
		return url + "?custId=" + custId + "&apikey=" + apikey;
	}
}
