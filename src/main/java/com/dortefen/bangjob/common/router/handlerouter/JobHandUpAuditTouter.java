/*
 * Reads audit parameters from the packet's JSON data and passes them to
 * ZpBAuditHelper.enterZpBAudit, printing and dropping any exception.
 */
package com.dortefen.bangjob.common.router.handlerouter;

import android.content.Context;

import com.dortefen.client.framework.jump.router.core.ZPRouterPacket;
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler;
import com.dortefen.jobb.audit.interfaces.ZpBAuditHelper;

import org.json.JSONObject;

public class JobHandUpAuditTouter extends AbsUIRouterPathHandler {
    @Override
    public void hand(Context context, ZPRouterPacket zpRouterPacket) {
        try {
            JSONObject jsonObject = zpRouterPacket.getDataJSONNoNull();
            String toast = jsonObject.optString("toast", "");
            // When their keys are absent, source falls back to the string "0", toast and infos to
            // empty strings, and operateCode to 0.
            String source = jsonObject.optString("source", "0");
            String infos = jsonObject.optString("infos", "");
            int code = jsonObject.optInt("operateCode", 0);
            ZpBAuditHelper.enterZpBAudit(context, source, toast, infos, code);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
