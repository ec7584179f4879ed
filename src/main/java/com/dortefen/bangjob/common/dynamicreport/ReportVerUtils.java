/*
 * Parses an XML version descriptor into a ReportVerVO for the dynamic report feature.
 * parseRemoteVerInfo pulls the ver, url and exceptvers tag texts through an XmlPullParser. It
 * turns exceptvers into the enable flag by comparing it with the running app's version name. It
 * returns null for empty input or for a parse or read failure.
 */
package com.dortefen.bangjob.common.dynamicreport;

import com.dortefen.bangjob.App;
import com.dortefen.bangjob.common.dynamicreport.vo.ReportVerVO;
import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.hotfix.Hack;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Arrays;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class ReportVerUtils {

    /**
     * The Boolean.FALSE test unboxes to false, so the print never runs; the body only names
     * Hack.class.
     */
    public ReportVerUtils() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public static ReportVerVO parseRemoteVerInfo(String xml) {
        if (StringUtils.isNullOrEmpty(xml)) {
            return null;
        }
        ReportVerVO verVO = null;

        try {
            final XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
            final ByteArrayInputStream bios = new ByteArrayInputStream(xml.getBytes());

            parser.setInput(bios, "utf-8");
            int event = parser.getEventType();

            // Created before the loop so that tags missing from the XML keep their defaults;
            // enable starts at 1, meaning reporting stays on unless exceptvers turns it off.
            verVO = new ReportVerVO();
            verVO.enable = 1;

            while (event != XmlPullParser.END_DOCUMENT) {
                switch (event) {
                    case XmlPullParser.START_TAG:
                        String tagName = parser.getName();

                        // Tags are matched by exact name and any other tag is skipped; nextText
                        // reads the element's text and moves the parser to its end tag, so a
                        // non-numeric ver makes parseFloat throw.
                        if (tagName.equals("ver")) {
                            verVO.ver = Float.parseFloat(parser.nextText());
                        } else if (tagName.equals("url")) {
                            verVO.reprotDataUrl = parser.nextText();
                        } else if (tagName.equals("exceptvers")) {
                            String exceptVers = parser.nextText();
                            // Read only when an exceptvers tag is present, because it is needed
                            // only for the comparison below.
                            String curVer = AndroidUtil.getAppVersionName(App.getApp());

                            if (!StringUtils.isNullOrEmpty(exceptVers)) {
                                // "all" turns reporting off for every version. Otherwise it is off
                                // when the current version name is one of the comma-separated entries. For example,
                                // "3.1.0,3.2.0" with app version 3.2.0 gives enable 0.
                                if ("all".equals(exceptVers)) {
                                    verVO.enable = 0;
                                } else if (Arrays.asList(exceptVers.trim().split("\\s*,\\s*")).contains(curVer)) {
                                    verVO.enable = 0;
                                }
                            }
                        }
                        break;
                }
                event = parser.next();
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
            verVO = null;
        } catch (IOException e) {
            e.printStackTrace();
            verVO = null;
        } catch (Exception e) {
            // Other exceptions, such as a NumberFormatException from ver, are only logged, so the
            // object filled up to that point is returned instead of null.
            e.printStackTrace();
        }
        return verVO;
    }
}
