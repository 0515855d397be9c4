/*
 * POSTs a UTF-8 form-encoded body to a URL and returns the whole response body decoded as UTF-8.
 */
package net.fenbevex;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HTTPMessage {

	public static String Send(String url, String postData) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(postData.getBytes("UTF-8"));
			out.close();
			InputStream in = conn.getInputStream();
			String resp = new String(in.readAllBytes(), "UTF-8");
			in.close();
			return resp;
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}
}
