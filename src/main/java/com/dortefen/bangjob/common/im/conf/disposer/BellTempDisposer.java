/*
 * Claims IM messages whose XML holds a bell tag with a type outside "1" to "4" and forwards them
 * to the app's notification hub as a bell notification. All other tags and types return false, so
 * the base parser keeps reading.
 */
package com.dortefen.bangjob.common.im.conf.disposer;

import com.bangbang.protocol.Msg;
import com.dortefen.bangjob.common.dynamicreport.ReportHelper;
import com.dortefen.bangjob.common.im.conf.utils.IMUtils;
import com.dortefen.bangjob.common.model.newnotify.NewNotify;
import com.dortefen.bangjob.common.model.newnotify.NotifyEntity;
import com.dortefen.client.hotfix.Hack;

import org.xmlpull.v1.XmlPullParser;

public class BellTempDisposer extends BaseTempDisposer {
    public BellTempDisposer() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected boolean onStartTag(String cmd, String subcmd, Msg.CMsgPBContent content, String tagName, XmlPullParser pullParser) {
        ReportHelper.report("3e326eca2a646282c3bafbc47d20536d");
        if(tagName.equals("bell")) {
            // IM推过来的bell
            IMUtils.log("[BellTempDisposer.dispose] bell");
            String type = pullParser.getAttributeValue("", "type");
            // Types "1" to "4" fall through to false and parsing continues. If the attribute is
            // absent, getAttributeValue yields null, this call throws, and the base dispose
            // catches the exception and returns false.
            if(!(type.equals("1") || type.equals("2") || type.equals("3") || type.equals("4"))){
                NotifyEntity notifyEntity = new NotifyEntity(cmd, subcmd);
                notifyEntity.setType("bell");
                notifyEntity.setOtherMarks(type);
                notifyEntity.setObject(content);
                NewNotify.getInstance().sendNotify(notifyEntity);
                return true;
            }
        }
        return false;
    }
}
