/*
 * Route handler that reads a redirect URI, an app id and a certify type from the packet data and
 * starts certification through JobAuthenticationHelper with them.
 */
package com.dortefen.bangjob.common.router.handlerouter;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.dortefen.bangjob.job.authentication.JobAuthenticationHelper;
import com.dortefen.certify.CertifyItem;
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket;
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler;

import org.json.JSONObject;

public class OpenAuthHandleRouter extends AbsUIRouterPathHandler {

    @Override
    public void hand(Context context, ZPRouterPacket packet) {
        String redirectUrl = "";
        String appid = "";
        // The defaults are set before the try, so a failure while parsing still leaves empty
        // strings and a null type. The null type then blocks the launch below.
        CertifyItem type = null;
        try {
            JSONObject inputJsonObj = packet.getDataJSONNoNull();
            redirectUrl = inputJsonObj.optString("redirect_uri", "");
            appid = inputJsonObj.optString("appid", "");
            String typeStr = inputJsonObj.optString("type", "");
            type = CertifyItem.value(typeStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The check is for FragmentActivity, while the call casts to Activity, which every
        // FragmentActivity is. When CertifyItem.value yields null for the type string, nothing
        // opens.
        if (context instanceof FragmentActivity && type != null) {
            JobAuthenticationHelper.startCertify((Activity) context, type, redirectUrl, appid, null);
        }
    }
}
