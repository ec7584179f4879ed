/*
 * Base analyzer that gives the document-start, document-end and end-tag callbacks empty bodies.
 * Subclasses such as CommMXA and BellMXA therefore only implement onStartTag.
 */
package com.dortefen.bangjob.common.im.msg;

import com.dortefen.bangjob.common.im.impl.MsgXmlAnalyzer;
import com.dortefen.client.hotfix.Hack;

import org.xmlpull.v1.XmlPullParser;

public abstract class AbstractMXA implements MsgXmlAnalyzer {
    public AbstractMXA() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public void onStartDocument(LocMsgEntity entity, XmlPullParser parser) {}
    @Override
    public void onEndDocument(LocMsgEntity entity, XmlPullParser parser) {}
    @Override
    public void onEndTag(LocMsgEntity entity, String tName, XmlPullParser parser) {}
}
