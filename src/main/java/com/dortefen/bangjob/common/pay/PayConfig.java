/*
 * Global mutable switches for payments, both overall and per payment channel.
 */
package com.dortefen.bangjob.common.pay;

public class PayConfig {
	public static boolean payEnable = true; // 支付总开关
	public static boolean aliPayEnable = true; // 支付宝付款
	public static boolean wxPayEnable = true; // 微信支付
}
