/*
 * Recognizes bell messages of type "2" in parsed XML and stores their job-post details in the
 * shared LocMsgEntity, marking BellLMD as the class that rebuilds them. State passes between
 * callbacks through the entity: the bell tag records tempType, and a later content tag acts only
 * if that key is present. The bell tag must therefore start before the content tag for the same
 * entity.
 */
package com.dortefen.bangjob.common.im.msg.bell;

import com.google.gson.JsonObject;
import com.dortefen.bangjob.common.dynamicreport.ReportHelper;
import com.dortefen.bangjob.common.im.conf.utils.IMUtils;
import com.dortefen.bangjob.common.im.msg.AbstractMXA;
import com.dortefen.bangjob.common.im.msg.LocMsgEntity;
import com.dortefen.client.hotfix.Hack;

import org.xmlpull.v1.XmlPullParser;

public class BellMXA extends AbstractMXA {

	public BellMXA() {
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}

	@Override
	public void onStartTag(LocMsgEntity entity, String tagName, XmlPullParser parser) {
		ReportHelper.report("96b361eee3c08bc857db030a8480aafe");
		// A bell tag of any other type stores nothing, so its content tag is ignored.
		if (tagName.equals("bell")) {
			String tempType = parser.getAttributeValue("", "type");
			if (tempType.equals("2")) {
				IMUtils.log("[BellMXA.onStartTag] put tempType : " + tempType);
				entity.put("tempType", tempType);
			}
		} else if (tagName.equals("content") && entity.containsKey("tempType")) {
			String tempType = entity.get("tempType").toString();
			JsonObject object = new JsonObject();
			// Attributes are copied under short keys, with tid renamed to id and type fixed to
			// "2". This gives the map that BellLMD later decodes from jsonString.
			if ("2".equals(tempType)) {
				object.addProperty("id", parser.getAttributeValue("", "tid"));
				object.addProperty("c", parser.getAttributeValue("", "c"));
				object.addProperty("d", parser.getAttributeValue("", "d"));
				object.addProperty("j", parser.getAttributeValue("", "j"));
				object.addProperty("l", parser.getAttributeValue("", "l"));
				object.addProperty("m", parser.getAttributeValue("", "m"));
				try {
					object.addProperty("gs", parser.getAttributeValue("", "gs"));
					object.addProperty("gz", parser.getAttributeValue("", "gz"));
					object.addProperty("city", parser.getAttributeValue("", "city"));
					object.addProperty("gznx", parser.getAttributeValue("", "gznx"));
				} catch (Exception e) {
				}
				object.addProperty("type", "2");
				doActionAtEnd(parser, entity, object);
			}
		}
	}

	private void doActionAtEnd(XmlPullParser parser, LocMsgEntity entity, JsonObject object) {
		ReportHelper.report("7e5a35291ceadbd6cc4aec7578dfb3b1");
		String jsonString = object.toString();
		// text and path come from the content tag's c and m attributes, repeating values already
		// in the JSON, while type comes from attribute k rather than the fixed "2".
		String text = parser.getAttributeValue("", "c");
		String path = parser.getAttributeValue("", "m");
		entity.put("jsonString", jsonString);
		entity.put("text", text);
		entity.put("path", path);
		entity.put("type", parser.getAttributeValue("", "k"));
		// Setting BellLMD has no effect if another disposer class was already set on this entity.
		entity.setLocMsgDisposer(BellLMD.class);
		IMUtils.log("[BellMXA.onStartTag] put jsonString : " + jsonString);
		IMUtils.log("[BellMXA.onStartTag] put text : " + text);
		IMUtils.log("[BellMXA.onStartTag] put path : " + path);
		IMUtils.log("[BellMXA.onStartTag] put type : " + parser.getAttributeValue("", "k"));
		IMUtils.log("[BellMXA.onStartTag] set LMD : " + BellLMD.class);
	}

}
