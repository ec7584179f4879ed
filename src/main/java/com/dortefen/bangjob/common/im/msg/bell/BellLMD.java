/*
 * Builds a BellMessage from the bell locmsgdata JSON by reading its text, path, type and
 * jsonString keys. The jsonString value is itself JSON and is decoded into a string map that
 * becomes the post info.
 */
package com.dortefen.bangjob.common.im.msg.bell;

import com.google.gson.reflect.TypeToken;
import com.dortefen.bangjob.common.dynamicreport.ReportHelper;
import com.dortefen.bangjob.common.im.msg.AbstractLocMsgDisposer;
import com.dortefen.bangjob.common.utils.JsonUtils;
import com.dortefen.client.hotfix.Hack;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BellLMD extends AbstractLocMsgDisposer<BellMessage>{

	public BellLMD() {
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}

	@Override
	public BellMessage getMessageByLocMsg(String locMsg) {
		ReportHelper.report("40cf8988ff0158bddc0fded9325fb62b");
		BellMessage bellmsg = null;
		try {
			bellmsg = new BellMessage();
			JSONObject json = new JSONObject(locMsg);
			bellmsg.appendText(json.getString("text"));
			bellmsg.setPath(json.getString("path"));
			bellmsg.setPostType(json.getString("type"));
			Map<String, String> map = (Map<String, String>) JsonUtils.getDataFromJson(json.getString("jsonString"), new TypeToken<Map<String, String>>() {}.getType());
			bellmsg.setPostInfo(map);
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
		return bellmsg;
	}

}
