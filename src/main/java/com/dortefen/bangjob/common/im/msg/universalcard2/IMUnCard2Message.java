/*
 * IM message of type "universal_card2" whose JSON payload Gson maps into a UniversalCard2Vo, after
 * which its card_extend string is parsed again to fill the derived info field with a GjZcmInfo.
 * Serialization writes every Gson field of vo back except info, so info is rebuilt from
 * card_extend on each parse.
 */
package com.dortefen.bangjob.common.im.msg.universalcard2;

import android.text.TextUtils;

import com.dortefen.bangjob.common.im.conf.base.BaseIMMessage;
import com.dortefen.job.dynamicupdate.utils.GSonUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class IMUnCard2Message extends BaseIMMessage {


    private UniversalCard2Vo vo;

    public IMUnCard2Message() {
        super("universal_card2");
    }

    @Override
    protected String getDescription() {
        return "[职位信息]";
    }

    @Override
    protected void parseFromJson(JSONObject json) throws JSONException {
        try {
            vo = GSonUtils.getDataFromJson(json.toString(), UniversalCard2Vo.class);
        } catch (Exception e) {
            // A Gson failure leaves vo unchanged (null on a new message), and parseToJson then
            // writes nothing.
            return;
        }
        if (!TextUtils.isEmpty(vo.card_extend)) {
            JSONObject extend = new JSONObject(vo.card_extend);
            // optString yields "" when gj_post_zcm_info is absent, and that is passed to Gson as
            // is; malformed card_extend throws JSONException.
            vo.info = GSonUtils.getDataFromJson(extend.optString("gj_post_zcm_info"), GjZcmInfo.class);

        }
    }

    @Override
    protected void parseToJson(JSONObject json) throws JSONException {
        if (vo != null) {
            JSONObject obj = new JSONObject(GSonUtils.toJson(vo));
            Iterator<String> it = obj.keys();
            while (it.hasNext()) {
                String key = it.next();
                // info is skipped because card_extend, written back unchanged, already carries the
                // same data.
                if (!key.equals("info")) {
                    json.put(key, obj.opt(key));
                }
            }
        }
    }

    public UniversalCard2Vo getVo(){
        return vo;
    }
}
