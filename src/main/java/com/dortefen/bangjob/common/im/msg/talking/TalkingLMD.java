/*
 * Parses the local JSON written by TalkingPBMsgFac into a TalkingMessage. The message gets the
 * preview "[职位信息]", the server response text, the job id, the infoId and a sent flag. A missing
 * field makes it print the stack trace and return null.
 */
package com.dortefen.bangjob.common.im.msg.talking;

import com.dortefen.bangjob.common.dynamicreport.ReportHelper;
import com.dortefen.bangjob.common.im.msg.AbstractLocMsgDisposer;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.hotfix.Hack;

import org.json.JSONException;
import org.json.JSONObject;

public class TalkingLMD extends AbstractLocMsgDisposer<TalkingMessage> {

    public TalkingLMD() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public TalkingMessage getMessageByLocMsg(String locMsg) {
        ReportHelper.report("907f0547f29c5e92c84376770c9e2240");
        try {
            TalkingMessage msg = new TalkingMessage();

            JSONObject jsonObject = new JSONObject(locMsg);
            msg.appendText("[职位信息]");
            msg.setJsonText(jsonObject.getString("text"));
            msg.setPostID(jsonObject.getString("jobid"));
            msg.setInfoId(jsonObject.getLong("infoId"));

            // TalkingPBMsgFac stores "未点击" for a new card and the send click overwrites it with
            // "". So "未点击" gives setSend(false) and "" gives setSend(true).
            String btntext = jsonObject.getString("btntext");
            if (StringUtils.isNullOrEmpty(btntext)) {
                msg.setSend(true);
            } else {
                msg.setSend(false);
            }
            return msg;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
