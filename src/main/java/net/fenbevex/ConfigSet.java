/*
 * Lazily builds one shared instance that reads api_url, custId and apikey from the classpath
 * resource /config.properties; the synchronized instance() keeps concurrent first calls from
 * building two.
 */
package net.fenbevex;

import java.io.InputStream;
import java.util.Properties;

public class ConfigSet {
	private static ConfigSet _instance = null;

	private String api_url;
	private String custId;
	private String apikey;

	private ConfigSet() {
		Properties p = new Properties();
		try {
			InputStream in = ConfigSet.class.getResourceAsStream("/config.properties");
			p.load(in);
			in.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		api_url = p.getProperty("api_url");
		custId = p.getProperty("custId");
		apikey = p.getProperty("apikey");
	}

	public static synchronized ConfigSet instance() {
		if (_instance == null)
			_instance = new ConfigSet();
		return _instance;
	}

	public String getApi_url() {
		return api_url;
	}

	public String getCustId() {
		return custId;
	}

	public String getApikey() {
		return apikey;
	}
}
