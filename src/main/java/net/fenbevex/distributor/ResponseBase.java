/*
 * Holds the status and msg of a response; parseHead copies the text of those child elements of the
 * given dom4j root, which is null when a child is absent.
 */
package net.fenbevex.distributor;

import org.dom4j.Element;

public class ResponseBase {
	private String status;
	private String msg;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void parseHead(Element root) {
		this.setStatus(root.elementText("status"));
		this.setMsg(root.elementText("msg"));
	}
}
