/*
 * Opens ChatQuickHandlerActivity with the "source" string from the packet's JSON data, printing
 * and dropping any exception.
 */
package com.dortefen.bangjob.common.router.handlerouter;

import android.content.Context;

import com.dortefen.client.framework.jump.router.core.ZPRouterPacket;
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler;
import com.dortefen.zpb.imchatquick.ChatQuickHandlerActivity;

import org.json.JSONObject;

public class JobIMQuickHandleRouter extends AbsUIRouterPathHandler {


    @Override
    public void hand(Context context, ZPRouterPacket zpRouterPacket) {

        try {
            JSONObject jsonObject = zpRouterPacket.getDataJSONNoNull();
            // When the key is missing, start receives an empty string.
            String source =  jsonObject.optString("source", "");
            ChatQuickHandlerActivity.start(context, source);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
