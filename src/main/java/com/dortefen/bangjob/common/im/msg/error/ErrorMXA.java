/*
 * Inspects each start tag during XML parsing. A zhaopin tag with a non-empty source attribute
 * marks the message entity as bad by routing it to ErrorLMD, so later conversion yields no
 * message. Any other tag, or a zhaopin tag without a source, leaves the entity unchanged.
 */
package com.dortefen.bangjob.common.im.msg.error;

import android.text.TextUtils;

import com.dortefen.bangjob.common.dynamicreport.ReportHelper;
import com.dortefen.bangjob.common.im.conf.utils.IMUtils;
import com.dortefen.bangjob.common.im.msg.AbstractMXA;
import com.dortefen.bangjob.common.im.msg.LocMsgEntity;
import com.dortefen.client.hotfix.Hack;

import org.xmlpull.v1.XmlPullParser;

/*
 * zhaopin标签带有非空source属性时，按坏数据交给ErrorLMD处理
 */
public class ErrorMXA extends AbstractMXA {

    public ErrorMXA() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public void onStartTag(LocMsgEntity locMsg, String prefix, XmlPullParser xpp) {
        ReportHelper.report("f3f56fbfcab80bcfefd216e794ad6b36");
        String tag = xpp.getName();
        if ("zhaopin".equals(tag)) {
            // A missing attribute comes back as null and TextUtils.isEmpty treats it like an empty
            // value, so both leave the entity alone.
            String source = xpp.getAttributeValue("", "source");
            if (!TextUtils.isEmpty(source)) {
                IMUtils.log("[ResuinviMXA.onStartTag]zhaopin标签中含有source字段目前定位坏数据");
                locMsg.setLocMsgDisposer(ErrorLMD.class);
            }
        }
    }
}
