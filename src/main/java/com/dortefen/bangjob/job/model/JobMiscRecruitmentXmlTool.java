/*
 * Reads a JobMiscRecruitmentUpdateVO from XML with an XmlPullParser, copying the text of elements
 * named title, content, updatetime, url, urltitle and tip into the matching setters. Unlike the
 * JSON reader, it always returns an object. Missing elements leave fields unset, and parse errors
 * are logged while any fields already set are kept.
 */
package com.dortefen.bangjob.job.model;

import com.dortefen.bangjob.job.model.vo.JobMiscRecruitmentUpdateVO;
import com.dortefen.client.core.utils.StringUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class JobMiscRecruitmentXmlTool {

	// update信息
	// title、content、updatetime、url、urltitle、tip
	private static final String TITLE = "title";
	private static final String CONTENT = "content";
	private static final String TIME = "updatetime";
	private static final String URL = "url";
	private static final String URL_TITLE = "urltitle";
	private static final String TIP = "tip";

	/**
	 * Null or empty input yields a new empty VO, never null.
	 */
	public static JobMiscRecruitmentUpdateVO parseXML(String xmlStr) {
		JobMiscRecruitmentUpdateVO vo = new JobMiscRecruitmentUpdateVO();
		if (!StringUtils.isNullOrEmpty(xmlStr)) {
			transferXmlStringToVO(vo, xmlStr);
		}
		return vo;
	}

	private static void transferXmlStringToVO(JobMiscRecruitmentUpdateVO vo,
			String xmlStr) {
		try {
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser xmlPullParser = factory.newPullParser();
			xmlPullParser
					.setInput(new ByteArrayInputStream(xmlStr.getBytes()), "utf-8");
			int eventType = xmlPullParser.getEventType();
			String tagName;

			// Walks the parser events one by one and acts only on start tags.
			while (eventType != XmlPullParser.END_DOCUMENT) {
				if (eventType == XmlPullParser.START_TAG) {
					tagName = xmlPullParser.getName();
					// Tags match by name at any depth, and other elements are skipped. A repeated
					// tag overwrites the earlier value, so two title elements leave the text of
					// the second.
					if (tagName.equals(TITLE)) {
						// nextText consumes the element's text and stops on its END_TAG, so the
						// next() call below moves past that element.
						vo.setTitle(xmlPullParser.nextText());
					} else if (tagName.equals(CONTENT)) {
						vo.setContent(xmlPullParser.nextText());
					} else if (tagName.equals(TIME)) {
						// The updatetime text is converted with Long.valueOf, so "12345" becomes
						// 12345L.
						vo.setTime(Long.valueOf(xmlPullParser.nextText()));
					} else if (tagName.equals(URL)) {
						vo.setUrl(xmlPullParser.nextText());
					} else if (tagName.equals(URL_TITLE)) {
						vo.setUrlTitle(xmlPullParser.nextText());
					} else if (tagName.equals(TIP)) {
						vo.setTip(xmlPullParser.nextText());
					}
				}
				eventType = xmlPullParser.next();
			}
		} catch (XmlPullParserException e) {
			// Either exception ends the loop; fields assigned before the failure stay in the VO
			// that parseXML returns.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
