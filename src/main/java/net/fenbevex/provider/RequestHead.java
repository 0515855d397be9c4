/*
 * Head of each provider request, holding the message type and a serial built from the current time
 * plus a counter.
 */
package net.fenbevex.provider;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RequestHead {
	private static int _serial=0;
	
	/**
	 * The counter is static, so all heads share it, and it wraps from 999999 back to 1. The result
	 * is 14 timestamp digits followed by the zero-padded counter, such as "000003" on the third
	 * call, 20 characters in all.
	 */
	public String getSerial(){
		  Date  now = new   Date(); 
	        java.text.SimpleDateFormat  sdf = new   SimpleDateFormat("yyyyMMddHHmmss");
	        _serial++;
	        if (_serial>999999) _serial=1;
	        return sdf.format(now)+String.format("%06d", _serial);
		
	}
	public RequestHead(int _msgType){
		msgType=_msgType;
		this.msgSerail = getSerial();
	}
	
	/**
	 * Field initialisers run before the constructor body, so the type and serial set there are not
	 * reset by these defaults.
	 */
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
