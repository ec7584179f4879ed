/*
 * Callbacks for a pull-parser pass over message XML. Each one receives the shared LocMsgEntity
 * being filled and the parser at its current event.
 */
package com.dortefen.bangjob.common.im.impl;

import com.dortefen.bangjob.common.im.msg.LocMsgEntity;

import org.xmlpull.v1.XmlPullParser;

public interface MsgXmlAnalyzer {

	public void onStartTag(LocMsgEntity entity, String tName, XmlPullParser parser);

	public void onStartDocument(LocMsgEntity entity, XmlPullParser parser);

	public void onEndDocument(LocMsgEntity entity, XmlPullParser parser);

	public void onEndTag(LocMsgEntity entity, String tName, XmlPullParser parser);
	
}
