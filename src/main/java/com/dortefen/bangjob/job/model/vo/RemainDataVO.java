/*
 * Carries a remaining-data message with its title, target URL and link text, all plain strings,
 * plus a fixed serialVersionUID.
 */
package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;

public class RemainDataVO implements Serializable {

	private static final long serialVersionUID = -4650902686309058016L;

	public String title; // 当前时间点剩余的数据量，如15天后剩余561份数据
	
	public String actionUrl; // 跳转地址(跳转到app的协议(需白名单)/marketing.单单活动拼接参数页)
	
	public String actionTitle; // 底部跳转文本，如“立即查看更多优质简历”
	
}
