/*
 * Turns an XML string of advertisement entries into a list of Advertisement objects, using one
 * pull parser built in the constructor and reused by each parse call. parse walks the events in
 * order: the document start creates the list, an advertisement start tag opens an entry and reads
 * its type, known child tags fill that entry from their text, and the advertisement end tag stamps
 * the load time and appends the entry.
 */
package com.dortefen.bangjob.common.utils.operations;

import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.client.hotfix.Hack;

import java.io.StringReader;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class OperationsXmlParser {
	
	private final static String TAG = "OperationsXmlParser";

	/**
	 * Reset by setInput on each parse, so calls on one instance must not overlap; if the factory
	 * fails it stays null, and parse ends in the catch and returns null.
	 */
	private XmlPullParser mParser = null;

	private static final String ADVERTISEMENT_TAG = "advertisement";
	private static final String ADVERTISEMENT_ATTR_TYPE = "type";

	private static final String ON_TAG = "on";
	private static final String INTERVAL_TAG = "interval";
	private static final String TEXTTIP_TAG = "texttip";
	private static final String URL_TAG = "url";
	private static final String PIC_TAG = "pic";
	private static final String VERSION_TAG = "version";
	private static final String ISCLICK_TAG = "isclick";

	public OperationsXmlParser() {
		try {
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			mParser = factory.newPullParser();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}

	public ArrayList<Advertisement> parse(String Advt) {
		ArrayList<Advertisement> adts = null;
		Advertisement adt = null;
		try {
			// The input "-1" returns null, while a document with no advertisement elements returns
			// an empty list.
			if (!"-1".equals(Advt)) {
				mParser.setInput(new StringReader(Advt));
				int eventType = mParser.getEventType();
				// eventType is refreshed from the current event, not from next()
				while (eventType != XmlPullParser.END_DOCUMENT) {
					eventType = mParser.getEventType();
					switch (eventType) {
					case XmlPullParser.START_DOCUMENT:
						adts = new ArrayList<Advertisement>();
						break;

					case XmlPullParser.START_TAG:
						String tag = mParser.getName();
						if (!StringUtils.isNullOrEmpty(tag)) {
							if (tag.equals(ADVERTISEMENT_TAG)) {
								adt = new Advertisement();
								// A null namespace matches the plain type attribute; a missing
								// attribute gives null.
								String type = mParser.getAttributeValue(null,
										ADVERTISEMENT_ATTR_TYPE);
								adt.setType(type);
							} else if (tag.equals(ON_TAG)) {
								// Child tags seen before the first advertisement start tag are
								// ignored because no entry exists yet.
								if (adt != null) {
									// nextText leaves the parser on this child's end tag, and the
									// next() below moves past it, so child end tags never reach
									// the END_TAG case.
									adt.setOn(mParser.nextText());
								}
							} else if (tag.equals(INTERVAL_TAG)) {
								if (adt != null) {
									adt.setInterval(mParser.nextText());
								}
							} else if (tag.equals(TEXTTIP_TAG)) {
								if (adt != null) {
									adt.setTextTip(mParser.nextText());
								}
							} else if (tag.equals(URL_TAG)) {
								if (adt != null) {
									adt.setLinkUrl(mParser.nextText());
								}
							} else if (tag.equals(PIC_TAG)) {
								if (adt != null) {
									adt.setPicUrl(mParser.nextText());
								}
							} else if (tag.equals(VERSION_TAG)) {
								if (adt != null) {
									adt.setVersion(mParser.nextText());
								}
							} else if (tag.equals(ISCLICK_TAG)){
								if( adt != null ){
									adt.setIsclick(mParser.nextText());
								}
							}
						}
						break;

					case XmlPullParser.END_TAG:
						String tagEnd = mParser.getName();
						if (tagEnd != null) {
							if (tagEnd.equals(ADVERTISEMENT_TAG) && adts != null
									&& adt != null) {
								adt.setLoadTime(System.currentTimeMillis());
								adts.add(adt);
							}
						}
						break;
					}

					mParser.next();
				}
			}
		} catch (Exception e) {
			// Exceptions are swallowed, and entries added before the failure stay in the returned
			// list.
			Logger.e("Operations", "Parse Operations config fail ", e);
		}

		return adts;
	}
}
