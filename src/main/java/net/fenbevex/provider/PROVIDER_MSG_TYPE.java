/*
 * Numeric message-type codes, 1 to 5, sent as the mt query value and stored in message heads.
 */
package net.fenbevex.provider;

public class PROVIDER_MSG_TYPE {
	public static final int ORDER_SAVE = 0x01; //订单上报
	public static final int ORDER_CONFIRM =0x02; //订单确认
	public static final int ORDER_PAY =0x03; //订单支付通知
	public static final int ORDER_EXPEND =0x04; //订单信息变更

	public static final int ORDER_CANCEL =0x05; //订单退单
}
