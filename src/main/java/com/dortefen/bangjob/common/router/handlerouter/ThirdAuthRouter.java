/*
 * Route handler that passes the packet's type string and its optional extra object to
 * ThirdAuthMrg.openThirdAuth.
 */
package com.dortefen.bangjob.common.router.handlerouter;

import android.content.Context;

import com.dortefen.bangjob.common.utils.ThirdAuthMrg;
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket;
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler;

import org.json.JSONObject;

/**
 * 调起第三方授权
 */

public class ThirdAuthRouter extends AbsUIRouterPathHandler {
    @Override
    public void hand(Context context, ZPRouterPacket packet) {
        try {
            JSONObject json = packet.getDataJSONNoNull();
            // optString gives an empty string for a missing type. optJSONObject gives null for a
            // missing or non-object extra. Both are forwarded without checks.
            String type = json.optString("type");
            JSONObject extra = json.optJSONObject("extra");
            ThirdAuthMrg.openThirdAuth(context, type, extra);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
