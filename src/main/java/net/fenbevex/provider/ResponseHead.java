/*
 * Carries a message type and serial; field initializers run before the constructor body, so the
 * constructor's arguments replace the 0 and empty-string defaults.
 */
package net.fenbevex.provider;

public class ResponseHead {
	public ResponseHead(int _msgType, String _msgSerail){
		msgType=_msgType;
		this.msgSerail = _msgSerail;
	}

	private int msgType =0;
	private String msgSerail="";

	public int getMsgType() {
		return msgType;
	}

	public void setMsgType(int msgType) {
		this.msgType = msgType;
	}

	public String getMsgSerail() {
		return msgSerail;
	}

	public void setMsgSerail(String msgSerail) {
		this.msgSerail = msgSerail;
	}
}
