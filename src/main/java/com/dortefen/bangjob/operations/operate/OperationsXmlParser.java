/*
 * Turns an XML response into Advertisement objects using a streaming pull parser. Each
 * <advertisement> start tag begins a new entry carrying its type attribute, and known child tags
 * fill its fields through the setters. The matching end tag stamps the load time and adds the
 * entry to the list. A response of "-1" yields null, and any parse error is logged and returns
 * whatever list existed at that point.
 */
package com.dortefen.bangjob.operations.operate;

import android.text.TextUtils;

import com.dortefen.bangjob.operations.model.Advertisement;
import com.dortefen.bangjob.permission.LogProxy;

import java.io.StringReader;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class OperationsXmlParser implements IParser {

    private static final String TAG = "OperationsXmlParser";
    private static final String ADVERTISEMENT_TAG = "advertisement";
    private static final String ON_TAG = "on";
    private static final String INTERVAL_TAG = "interval";
    private static final String PIC_TAG = "pic";
    private static final String URL_TAG = "url";
    private static final String TEXTTIP_TAG = "texttip";
    private static final String VERSION_TAG = "version";
    private static final String INDUSTRY_TAG = "industry";
    private static final String INDUSTRY_ATTR_ID = "industryid";
    private static final String ISCLICK_TAG = "isclick";
    private static final String ADVERTISEMENT_ATTR_TYPE = "type";
    private XmlPullParser mParser = null;

    public OperationsXmlParser() {
        try {
            // If creation fails, mParser stays null; parse then fails at setInput, the exception
            // is caught there and null is returned.
            mParser = XmlPullParserFactory.newInstance().newPullParser();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public ArrayList<Advertisement> parse(String response) {
        if ("-1".equals(response)) {
            return null;
        }
        ArrayList<Advertisement> list = null;
        Advertisement ad = null;
        try {

            mParser.setInput(new StringReader(response));
            int type = mParser.getEventType();
            // Each pass reads the current event, handles it and advances with next() at the
            // bottom. nextText leaves the parser on a child's end tag, so the following next()
            // steps past it and only end tags such as </advertisement> reach the END_TAG case.
            while (type != XmlPullParser.END_DOCUMENT) {
                type = mParser.getEventType();
                switch (type) {
                    case XmlPullParser.START_DOCUMENT:
                        list = new ArrayList<Advertisement>();
                        break;
                    case XmlPullParser.START_TAG:
                        String name = mParser.getName();
                        if (TextUtils.isEmpty(name)) {
                            break;
                        }
                        if (name.equals(ADVERTISEMENT_TAG)) {
                            ad = new Advertisement();
                            // getAttributeValue returns null when the type attribute is missing,
                            // and a null type matches any type in Advertisement.equals.
                            ad.setType(mParser.getAttributeValue(null, ADVERTISEMENT_ATTR_TYPE));
                        } else if (name.equals(ON_TAG)) {
                            // Child tags outside any advertisement element are ignored because ad
                            // is still null. nextText returns an empty string for an empty
                            // element, so the setters that trim never get null from here.
                            if (ad != null) {
                                ad.setOn(mParser.nextText());
                            }
                        } else if (name.equals(INTERVAL_TAG)) {
                            if (ad != null) {
                                ad.setInterval(mParser.nextText());
                            }
                        } else if (name.equals(TEXTTIP_TAG)) {
                            if (ad != null) {
                                ad.setTextTip(mParser.nextText());
                            }
                        } else if (name.equals(URL_TAG)) {
                            if (ad != null) {
                                ad.setLinkUrl(mParser.nextText());
                            }
                        } else if (name.equals(PIC_TAG)) {
                            if (ad != null) {
                                ad.setPicUrl(mParser.nextText());
                            }
                        } else if (name.equals(VERSION_TAG)) {
                            if (ad != null) {
                                ad.setVersion(mParser.nextText());
                            }
                        } else if (name.equals(ISCLICK_TAG)) {
                            if (ad != null) {
                                ad.setIsclick(mParser.nextText());
                            }
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        String endName = mParser.getName();
                        if (endName != null) {
                            if (endName.equals(ADVERTISEMENT_TAG)) {
                                // An end tag seen before any advertisement start tag, or before
                                // START_DOCUMENT created the list, adds nothing. Example:
                                // <ads><advertisement
                                // type="banner"><on>1</on></advertisement></ads> yields one entry
                                // with type banner, on 1 and loadTime set here.
                                if (list == null || ad == null) {
                                    break;
                                } else {
                                    ad.setLoadTime(System.currentTimeMillis());
                                    list.add(ad);
                                }
                            }
                        }
                        break;
                }
                mParser.next();
            }
        } catch (Exception e) {
            LogProxy.e("Operations", "Parse Operations config fail ", e);
        }
        return list;
    }
}
