/*
 * Turns an invitation message's local data into an InvitationMsg: the string is parsed as JSON, a
 * fixed notice text is appended, and the "json" entry that InvitationMXA and InvitationPBMsgFac
 * store becomes the message's JSON text.
 */
package com.dortefen.bangjob.common.im.msg.invitation;

import com.dortefen.bangjob.common.dynamicreport.ReportHelper;
import com.dortefen.bangjob.common.im.msg.AbstractLocMsgDisposer;
import com.dortefen.client.hotfix.Hack;

import org.json.JSONException;
import org.json.JSONObject;

public class InvitationLMD extends AbstractLocMsgDisposer<InvitationMsg> {
    public InvitationLMD() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public InvitationMsg getMessageByLocMsg(String msg) {
        ReportHelper.report("84d3444737aee216ea15f5843ca8f452");
        InvitationMsg irm = null;
        try {
            irm = new InvitationMsg();
            JSONObject jo = new JSONObject(msg);
            irm.appendText("面试邀请已发送");
            irm.setJsonText(jo.getString("json"));
        } catch (JSONException e) {
            e.printStackTrace();
            // Malformed input or a missing "json" key ends here, so callers get null rather than a
            // half-filled message.
            irm = null;
        }
        return irm;
    }
}
