/*
 * Shows the call-list phone dialog with a secret phone number, an invalid-state message and a URL,
 * all taken from the packet's data.
 */
package com.dortefen.bangjob.common.router.handlerouter;

import android.content.Context;

import com.dortefen.client.framework.jump.router.core.ZPRouterPacket;
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler;
import com.dortefen.zpb.resume.call.view.CallListPhoneDialog;

import org.json.JSONObject;

/**
 * 显示拨打电话弹窗
 */
public class EncryptCallForCallListDialogHandleRouter extends AbsUIRouterPathHandler {

    @Override
    public void hand(final Context context, ZPRouterPacket packet) {
        try {
            JSONObject jsonObject = packet.getDataJSONNoNull();
            String secretPhone = jsonObject.optString("secretPhone");
            String invalidInfo = jsonObject.optString("invalidInfo");
            // The data key is "url", but its value is passed as the dialog's invalid-state URL.
            // Missing keys arrive as empty strings, and any exception is swallowed.
            String invalidUrl = jsonObject.optString("url");
            CallListPhoneDialog.show(context, secretPhone, invalidInfo, invalidUrl);
        } catch (Exception e) {
            //DO NOTHING
        }
    }
}
