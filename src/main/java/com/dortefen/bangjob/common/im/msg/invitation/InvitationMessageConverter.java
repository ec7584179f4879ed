/*
 * Turns an incoming card IM message into an invitation UI message by reading its XML payload with
 * a pull parser. The attributes of the content element are copied into a JSON object under
 * readable keys. An interview element anywhere in the XML selects type 1 instead of 0. The JSON
 * text and the type go into a new InvitationMsg; other message classes, empty XML, XML without a
 * content element, or any parsing error yield null.
 */
package com.dortefen.bangjob.common.im.msg.invitation;

import android.text.TextUtils;

import com.common.gmacs.msg.IMMessage;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.dortefen.bangjob.common.im.conf.base.BaseMsgToVMsgConverter;
import com.dortefen.bangjob.common.im.interfaces.UIMessage;
import com.dortefen.client.core.utils.JsonUtils;

import java.io.ByteArrayInputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * 面试邀请 转换器
 */
public class InvitationMessageConverter extends BaseMsgToVMsgConverter {


	@Override
	protected UIMessage imMsgToMsg(IMMessage msg) {

		// Only this card message class carries the XML, so every other message type converts to
		// null.
		if(msg instanceof IMWubaCardMsg){
			return parseInvitationMessageFromXml(((IMWubaCardMsg) msg).getXmlData());
		}
		return null;
	}

	private UIMessage parseInvitationMessageFromXml(String xml){
		if (TextUtils.isEmpty(xml)) {
			return null;
		}
		try {
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser xmlPullParser = factory.newPullParser();
			// 设置输入流 并指明编码方式
			xmlPullParser.setInput(new ByteArrayInputStream(xml.getBytes()),
					"utf-8");
			int eventType = xmlPullParser.getEventType();
			/**
			 * 创建面试
			 */
			JsonObject jobInterview = null;
			int isInterview = 0;
			// Only START_TAG events are acted on; text, end tags and other events just advance the
			// parser.
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
					case XmlPullParser.START_TAG:
						String nodeName = xmlPullParser.getName();
						if ("content".equals(nodeName)) {
							// A new object is created for each content element, so if the XML
							// holds several, the attributes of the last one win.
							jobInterview = new JsonObject();
							// getAttributeValue returns null for an absent attribute, and Gson
							// stores that as a JSON null rather than dropping the key.
							jobInterview.addProperty("jobName", xmlPullParser.getAttributeValue("", "c"));
							jobInterview.addProperty("jobId", xmlPullParser.getAttributeValue("", "id"));
							jobInterview.addProperty("address", xmlPullParser.getAttributeValue("", "dis"));
							jobInterview.addProperty("phone", xmlPullParser.getAttributeValue("", "p"));
							jobInterview.addProperty("jobSalary", xmlPullParser.getAttributeValue("", "x"));
							jobInterview.addProperty("jobCompany", xmlPullParser.getAttributeValue("", "company"));
							jobInterview.addProperty("jobWelfare", xmlPullParser.getAttributeValue("", "fl"));
							jobInterview.addProperty("url", xmlPullParser.getAttributeValue("", "l"));
							jobInterview.addProperty("time", xmlPullParser.getAttributeValue("", "time"));
							jobInterview.addProperty("cateName", xmlPullParser.getAttributeValue("", "catename"));
							jobInterview.addProperty("jobType", xmlPullParser.getAttributeValue("", "jobtype"));
							jobInterview.addProperty("jobClass", xmlPullParser.getAttributeValue("", "jobclass"));
							jobInterview.addProperty("jobState", xmlPullParser.getAttributeValue("", "jobstate"));
							jobInterview.addProperty("shelvesstate", xmlPullParser.getAttributeValue("", "shelvesstate"));
							jobInterview.addProperty("jobUrl", xmlPullParser.getAttributeValue("", "joburl"));
                            jobInterview.addProperty("cardTitle", xmlPullParser.getAttributeValue("", "cardtitle"));
                            jobInterview.addProperty("contact", xmlPullParser.getAttributeValue("", "user"));
                            // The embedded card is itself JSON text; if reading it throws, only
                            // this key is skipped and the rest of the card still converts.
                            try{
								jobInterview.add("simpleJobCard", JsonParser.parseString(xmlPullParser.getAttributeValue("", "simple_job_card_tob")));
							} catch (Exception e){
								e.printStackTrace();
							}
						}

						// The flag is sticky, so later tags cannot reset it, and it counts whether
						// it comes before or after content.
						if("interview".equals(nodeName)){
							isInterview = 1;
						}
						break;
				}
				eventType = xmlPullParser.next();
			}

			if(jobInterview == null) return null;
			InvitationMsg message = new InvitationMsg();
			message.setJsonText(JsonUtils.toJson(jobInterview));
			if(isInterview != 0){
				message.setType(1);
			} else{
				message.setType(0);
			}
			return message;

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

}
