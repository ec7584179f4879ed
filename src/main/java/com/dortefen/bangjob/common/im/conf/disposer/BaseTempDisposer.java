/*
 * Parses the XML carried in an IM message body and hands each pull-parser event to overridable
 * hooks, so that subclasses decide whether a message is theirs. dispose drives the loop, sending
 * start and end of document, start tags and end tags each to their own hook. The first hook to
 * return true ends parsing, and dispose then returns true. Subclasses must supply onStartTag,
 * while the other hooks default to false and let parsing run to the end of the document.
 */
package com.dortefen.bangjob.common.im.conf.disposer;

import android.text.TextUtils;

import com.bangbang.protocol.Msg;
import com.dortefen.bangjob.common.dynamicreport.ReportHelper;
import com.dortefen.bangjob.common.im.conf.utils.IMUtils;
import com.dortefen.bangjob.common.im.impl.MessageDisposer;
import com.dortefen.client.hotfix.Hack;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public abstract class BaseTempDisposer implements MessageDisposer{

    public BaseTempDisposer() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * Returns false for null or empty message data and for any parser or hook exception. A hook
     * that returns true returns at once, so isDisposed is still false when the catch runs.
     */
    public boolean dispose(String cmd, String subcmd, final Msg.CMsgPBContent content) {
        ReportHelper.report("dd6231102de72102d9eda34bdfa5c79b");
        final String xml = content.getMsgData();
        IMUtils.log("[BaseTempDisposer.dispose] xml : " + xml);
        if(TextUtils.isEmpty(xml)) {
            return false;
        } else {
            boolean isDisposed = false;
            try {
                XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                XmlPullParser pullParser = factory.newPullParser();
                InputStream in = new ByteArrayInputStream(xml.getBytes());
                pullParser.setInput(in, "utf-8");
                int eventType = pullParser.getEventType();

                String tagName;
                // Events other than the four handled here, such as text or comments, fall through
                // the switch and only advance the parser. isDisposed is still false at that point,
                // because any true result has already returned.
                end:while (true) {
                    switch(eventType) {
                        case XmlPullParser.START_TAG:
                            tagName = pullParser.getName();
                            isDisposed = onStartTag(cmd, subcmd, content, tagName, pullParser);
                            break;
                        case XmlPullParser.END_TAG:
                            tagName = pullParser.getName();
                            isDisposed = onEndTag(cmd, subcmd, content, tagName, pullParser);
                            break;
                        case XmlPullParser.START_DOCUMENT:
                            isDisposed = onStartDocument(cmd, subcmd, content, pullParser);
                            break;
                        case XmlPullParser.END_DOCUMENT:
                            isDisposed = onEndDocument(cmd, subcmd, content, pullParser);
                            // The labelled break leaves the while loop, not just the switch, so
                            // the result of onEndDocument becomes the value dispose returns.
                            break end;
                    }
                    if (isDisposed) {
                        return true;
                    }
                    eventType = pullParser.next();
                }
            } catch (Exception e) {
                e.printStackTrace();
                IMUtils.log("[BaseTempDisposer.dispose] xml : 解析异常");
            }
            return isDisposed;
        }
    }

    protected boolean onStartDocument(String cmd, String subcmd, Msg.CMsgPBContent content, XmlPullParser pullParser) {
        ReportHelper.report("a77f2dfd8cf3e53850fe503d47ca0be6");
        return false;
    }

    protected boolean onEndDocument(String cmd, String subcmd, Msg.CMsgPBContent content, XmlPullParser pullParser) {
        ReportHelper.report("34b1d97d864030117c91f49664fcdfb7");
        return false;
    }

    protected boolean onEndTag(String cmd, String subcmd, Msg.CMsgPBContent content, String tagName, XmlPullParser pullParser) {
        ReportHelper.report("83754fcbb27f875dc093d0d01e016a0d");
        return false;
    }

    protected abstract boolean onStartTag(String cmd, String subcmd, Msg.CMsgPBContent content, String tagName, XmlPullParser pullParser);

}
