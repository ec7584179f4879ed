/*
 * Collects the sender name and readable text from common message tags into the shared LocMsgEntity
 * as the XML is pulled. The text, url and face tags all append to one "text" entry, so their order
 * in the XML decides the order of the resulting text.
 */
package com.dortefen.bangjob.common.im.msg;

import android.text.TextUtils;

import com.dortefen.bangjob.common.dynamicreport.ReportHelper;
import com.dortefen.bangjob.common.im.conf.utils.IMUtils;
import com.dortefen.bangjob.common.model.config.Config;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.hotfix.Hack;

import org.xmlpull.v1.XmlPullParser;

/**
 * <pre>
 * 解析到 msg / text / url / face 的时候需要执行相应操作
 * </pre>
 */
public class CommMXA extends AbstractMXA {

    public CommMXA() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public void onStartTag(LocMsgEntity entity, String tagName, XmlPullParser parser) {
        ReportHelper.report("68b041da8e5ce159295f31b2e60d15fb");
        getCommValue(entity, parser);
    }

    /**
     * 查找常见数据
     */
    private final void getCommValue(LocMsgEntity entity, XmlPullParser parser) {
        ReportHelper.report("9cd6fb8c63e1d43bff207c1a41b06eb4");
        // Matches on parser.getName() rather than on the tagName argument; tags other than msg,
        // text, url and face add nothing.
        String tag = parser.getName();
        if (tag.equals("msg")) {
            String fromname = parser.getAttributeValue("", "n");
            // A missing or empty n attribute gives the default sender name.
            if (StringUtils.isNullOrEmpty(fromname)) {
                fromname = "访客";
            }
            entity.put(LocMsgEntity.KEY_FROM_NAME, fromname);
            IMUtils.log("[CommMXA.onStartTag] put fromname : " + fromname);
        }else if (tag.equals("text")) {
            String content = parser.getAttributeValue("", "c");
            if (!StringUtils.isNullOrEmpty(content)) {
                appendText(entity, content);
            }
        } else if (tag.equals("url")) {
            String url = parser.getAttributeValue("", "href");
            appendText(entity, url);
        } else if (tag.equals("face")) {
            String type = parser.getAttributeValue("", "n");

            // An unknown or absent face code falls back to the generic label, so every face tag
            // adds bracketed text such as "[表情]".
            String faceName = Config.FACE_TEXT.get(type);
            if (TextUtils.isEmpty(faceName)) {
                faceName = "表情";
            }
            appendText(entity, "[" + faceName + "]");
        }
    }

    /**
     * 追加文本
     */
    private void appendText(LocMsgEntity entity, String text) {
        ReportHelper.report("af3908e000fb0fdb66a47900a996ea9a");
        IMUtils.log("[CommMXA.onStartTag] appendText text : " + text);
        String _text = "";
        // Concatenates onto any earlier "text" value: a text tag with c="hi" followed by an
        // unknown face gives "hi[表情]".
        if (entity.containsKey("text")) {
            _text = entity.get("text").toString();
        }

        _text += text;
        entity.put("text", _text);
    }

}
