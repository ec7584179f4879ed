/*
 * Parses update-check XML into an UpdateInfo. parse creates a pull parser over the string and
 * hands it to parseUpdateInfo, which walks the start tags. An update element creates the
 * UpdateInfo, and versionNumber, updateType, url and description elements fill its fields. Blank
 * content gives null without error, while any parse or read failure surfaces as
 * UpdateException(3).
 */
package com.dortefen.bangjob.common.update;

import android.text.TextUtils;

import com.dortefen.client.core.logger.core.Logger;

import java.io.IOException;
import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class UpdateXmlParser {
    private static final String TAG = "UpdateXmlParser";
    public static final String TAG_UPDATE_INFO = "update";
    public static final String TAG_VERSION_NUMBER = "versionNumber";
    public static final String TAG_UPDATE_TYPE = "updateType";
    public static final String TAG_APK_URL = "url";
    public static final String TAG_APP_DESCRIPTION = "description";

    /**
     * 解析升级信息
     */
    public UpdateInfo parse(String content) throws UpdateException {
        UpdateInfo updateInfo = null;
        // Content that is empty or only whitespace counts as no update and returns null.
        if("".equals(content.trim())) {
            Logger.td(TAG, "配置文件获取为空，没有升级");
        } else {
            if (TextUtils.isEmpty(content)) {
                throw new UpdateException(3);
            }
            XmlPullParser xpp = null;
            try {
                XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                xpp = factory.newPullParser();
                xpp.setInput(new StringReader(content));
                updateInfo = parseUpdateInfo(xpp);
            } catch (XmlPullParserException e) {
                Logger.te(TAG, e);
                throw new UpdateException(3);
            } catch (IOException e) {
                Logger.te(TAG, e);
                throw new UpdateException(3);
            }
        }
        return updateInfo;
    }

    /**
     * Field tags seen before the update tag are skipped because updateInfo is still null. A later
     * update tag starts a fresh object, so the last one wins, and tags are matched by name at any
     * depth.
     */
    private UpdateInfo parseUpdateInfo(XmlPullParser xmlPullParser) throws XmlPullParserException, IOException {
        UpdateInfo updateInfo = null;
        try {
            int eventType = xmlPullParser.getEventType();
            while(eventType != XmlPullParser.END_DOCUMENT) {
                String currentTag;
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        currentTag = xmlPullParser.getName();
                        if(currentTag.equals(TAG_UPDATE_INFO)) {
                            updateInfo = new UpdateInfo();
                        } else if(currentTag.equals(TAG_VERSION_NUMBER)) {
                            if(updateInfo != null) {
                                updateInfo.setVersionNumber(xmlPullParser.nextText());
                            }
                        } else if(currentTag.equals(TAG_UPDATE_TYPE)) {
                            if(updateInfo != null) {
                                updateInfo.setUpdateType(xmlPullParser.nextText());
                            }
                        } else if(currentTag.equals(TAG_APK_URL)) {
                            if(updateInfo != null) {
                                updateInfo.setUrl(xmlPullParser.nextText());
                            }
                        } else if (currentTag.equals(TAG_APP_DESCRIPTION)) {
                            if(updateInfo != null) {
                                updateInfo.setDescription(xmlPullParser.nextText());
                            }
                        }
                        break;

                    case XmlPullParser.END_TAG:
                        break;

                }
                eventType = xmlPullParser.next();
            }
        }catch (Exception e){
            throw new XmlPullParserException(e.getMessage(), xmlPullParser, e);
        }
        return updateInfo;
    }
}
