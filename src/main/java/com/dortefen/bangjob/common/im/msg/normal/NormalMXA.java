/*
 * Fills a LocMsgEntity from the media tags of a normal XML message so that NormalLMD can later
 * rebuild it. Each recognised tag (face, capimg, voice) stores its data under NormalLMD's keys,
 * sets the matching NormalContent type and names NormalLMD as disposer. Any other tag leaves the
 * entity untouched.
 */
package com.dortefen.bangjob.common.im.msg.normal;

import android.text.TextUtils;

import com.dortefen.bangjob.common.dynamicreport.ReportHelper;
import com.dortefen.bangjob.common.im.conf.utils.IMUtils;
import com.dortefen.bangjob.common.im.msg.AbstractMXA;
import com.dortefen.bangjob.common.im.msg.LocMsgEntity;
import com.dortefen.bangjob.common.model.config.Config;
import com.dortefen.client.hotfix.Hack;

import org.xmlpull.v1.XmlPullParser;

public class NormalMXA extends AbstractMXA {

    public NormalMXA() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public void onStartTag(LocMsgEntity parent, String name,
                           XmlPullParser parser) {
        ReportHelper.report("f9f34aa23a9ca909efc79e18ccc0b1ae");
        if (name.equals("face")) {
            String faceName = parser.getAttributeValue("", "n");
            String defaultFaceName = Config.FACE_IMAGE.get(faceName);
            // A face name not in Config.FACE_IMAGE stops here, so the entity gets no face type or
            // disposer.
            if (TextUtils.isEmpty(defaultFaceName)) {
                return;
            }
            // The lookup is unboxed to int, so FACE_IMAGE_RES needs an entry for every name
            // FACE_IMAGE knows.
            int facePath = Config.FACE_IMAGE_RES.get(faceName);
            parent.put(NormalLMD.LOC_FACE, facePath);
            parent.put(NormalLMD.LOC_TYPE, NormalLMD.NormalContent.FACE);
            parent.setLocMsgDisposer(NormalLMD.class);
            IMUtils.log("[NormalMXA.onStartTag] put facePath : " + facePath);
            IMUtils.log("[NormalMXA.onStartTag] put type : " + NormalLMD.NormalContent.FACE);
            IMUtils.log("[NormalMXA.onStartTag] set LMD : " + NormalLMD.class);
        } else if (name.equals("capimg")) {
            String path = parser.getAttributeValue("", "s");
            // The "s" value is stored unchecked; when it is empty, NormalLMD returns null for the
            // message.
            parent.put(NormalLMD.LOC_IMAGE_MD5, path);
            parent.put(NormalLMD.LOC_TYPE, NormalLMD.NormalContent.IMAGE);
            parent.setLocMsgDisposer(NormalLMD.class);
            IMUtils.log("[NormalMXA.onStartTag] put imageMD5 : " + path);
            IMUtils.log("[NormalMXA.onStartTag] put type : " + NormalLMD.NormalContent.IMAGE);
            IMUtils.log("[NormalMXA.onStartTag] set LMD : " + NormalLMD.class);
        } else if (name.equals("voice")) {
            String path = parser.getAttributeValue("", "s");
            // The "t" attribute must be a decimal integer, otherwise NumberFormatException leaves
            // this method; NormalLMD reads the value as milliseconds.
            int during = Integer.parseInt(parser.getAttributeValue("", "t"));
            parent.put(NormalLMD.LOC_VOICE_MD5, path);
            parent.put(NormalLMD.LOC_VOICE_TIME, during);
            parent.put(NormalLMD.LOC_TYPE, NormalLMD.NormalContent.AUDI);
            parent.setLocMsgDisposer(NormalLMD.class);
            IMUtils.log("[NormalMXA.onStartTag] put voiceMD5 : " + path);
            IMUtils.log("[NormalMXA.onStartTag] put type : " + NormalLMD.NormalContent.AUDI);
            IMUtils.log("[NormalMXA.onStartTag] set LMD : " + NormalLMD.class);
        }
    }

}
