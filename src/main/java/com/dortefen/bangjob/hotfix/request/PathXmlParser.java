package com.dortefen.bangjob.hotfix.request;

import android.text.TextUtils;

import com.dortefen.bangjob.common.update.UpdateException;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * 解析补丁配置文件：version、patchVer、md5、url、enable 及若干 exChannel（不下发补丁的渠道）
 */
public class PathXmlParser {

    public static HotfixInfo parse(String content) throws UpdateException {
        if (TextUtils.isEmpty(content)) {
            throw new UpdateException(3);
        }
        HotfixInfo info = new HotfixInfo();
        List<String> exChannels = new ArrayList<>();
        try {
            XmlPullParser xpp = XmlPullParserFactory.newInstance().newPullParser();
            xpp.setInput(new StringReader(content));
            for (int event = xpp.getEventType(); event != XmlPullParser.END_DOCUMENT; event = xpp.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                String tag = xpp.getName();
                if ("version".equals(tag)) {
                    info.setVersion(xpp.nextText().trim());
                } else if ("patchVer".equals(tag)) {
                    info.setPatchVer(xpp.nextText().trim());
                } else if ("md5".equals(tag)) {
                    info.setMd5(xpp.nextText().trim());
                } else if ("url".equals(tag)) {
                    info.setUrl(xpp.nextText().trim());
                } else if ("enable".equals(tag)) {
                    info.setEnalbe(Integer.parseInt(xpp.nextText().trim()));
                } else if ("exChannel".equals(tag)) {
                    exChannels.add(xpp.nextText().trim());
                }
            }
        } catch (Exception e) {
            throw new UpdateException(3);
        }
        info.setExChannels(exChannels.toArray(new String[0]));
        return info;
    }
}
