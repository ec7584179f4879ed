/*
 * Turns the stored JSON payload of a footprint message back into a FootprintMessage, copying each
 * field that FootprintPBMsgFac wrote. Malformed JSON is logged and gives null instead of a
 * message.
 */
package com.dortefen.bangjob.common.im.msg.footprint;

import android.text.TextUtils;

import com.dortefen.bangjob.common.dynamicreport.ReportHelper;
import com.dortefen.bangjob.common.im.msg.AbstractLocMsgDisposer;
import com.dortefen.client.hotfix.Hack;

import org.json.JSONException;
import org.json.JSONObject;

public class FootprintLMD extends AbstractLocMsgDisposer<FootprintMessage> {

    public FootprintLMD() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public FootprintMessage getMessageByLocMsg(String locmsg) {
        ReportHelper.report("cf56ea5aa9e72068239a1d459608a685");
        FootprintMessage footprintItem = null;
        try {
            footprintItem = new FootprintMessage();
            JSONObject jsonObject = new JSONObject(locmsg);
            footprintItem.appendText("[访客信息]");
            // optString returns an empty string rather than null for a missing key, so absent
            // fields arrive empty and the row view hides their lines.
            footprintItem.setFromname(jsonObject.optString("fromname"));
            footprintItem.setVisitorPath(jsonObject.optString("visitorPath"));
            footprintItem.setVisitorFrom(jsonObject.optString("visitorFrom"));
            footprintItem.setSearchkey(jsonObject.optString("searchkey"));
            footprintItem.setFilterParams(jsonObject.optString("filterParams"));
            footprintItem.setUrl(jsonObject.optString("url"));
            footprintItem.setData(jsonObject.optString("data"));
            footprintItem.setPostId(jsonObject.optString("postId"));
            // An empty or missing btntext means sent. FootprintPBMsgFac always writes a non-empty
            // value there, so freshly built records read back with isSend false.
            footprintItem.setSend(TextUtils.isEmpty(jsonObject.optString("btntext")));
        } catch (JSONException e) {
            e.printStackTrace();
            footprintItem = null;
        }
        return footprintItem;
    }
}
