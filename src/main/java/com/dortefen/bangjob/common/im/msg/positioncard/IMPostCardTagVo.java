package com.dortefen.bangjob.common.im.msg.positioncard;

import org.json.JSONObject;

/**
 * 职位卡片上的福利标签
 */
public class IMPostCardTagVo {

	public String text;

	public void parse(JSONObject jsonObject) {
		text = jsonObject.optString("text");
	}
}
