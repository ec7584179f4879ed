/*
 * Implements ZpBAuditProxy by forwarding each call to a host-app facility. Toasts go to
 * IMCustomToast, the user id comes from LoginClient, the location switch goes to HookManager,
 * route strings go to ZPRouter and the location check goes to Sauron. The class keeps no state, so
 * calls need no set order.
 */
package com.dortefen.bangjob.layer;

import android.content.Context;

import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.permission.control.HookManager;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.jobb.audit.interfaces.ZpBAuditProxy;
import com.dortefen.loginsdk.external.LoginClient;
import com.dortefen.xxzl.sauron.Sauron;

public class ZPBAuditImplement implements ZpBAuditProxy{


    @Override
    public void showCommonToast(Context mContext, String tip) {
        IMCustomToast.show(mContext,tip);
    }

    @Override
    public void showFailedToast(Context mContext, String tip) {
        IMCustomToast.showFail(mContext,tip);
    }

    /**
     * Uses the same plain IMCustomToast.show call as showCommonToast, not the showFail variant.
     */
    @Override
    public void showSucceedToast(Context mContext, String tip) {
        IMCustomToast.show(mContext,tip);
    }


    @Override
    public String getUserId() {
        return LoginClient.getUserID();
    }

    @Override
    public void locationHookSwitch(boolean bSwitch) {
        // true opens location through HookManager and false closes it.
        if (bSwitch){
            HookManager.openLocationEnable();
        }else{
            HookManager.closeLocationEnable();
        }
    }

    @Override
    public void handleRouter(Context mContext, String router) {
        ZPRouter.jump(mContext, router);
    }

    @Override
    public void checkVirtualLocation(String accountType, String tYpe, int spmSwitch, String ruleBusiness150) {
        try {
            final String channel = "10066";
            // Prefixes the account type with the fixed channel, so an accountType of "A" gives
            // "10066_A".
            String channelAccount = channel + "_" + accountType;
            Sauron.getInstance().getFingerPrintSrv(channel).checkAll(channelAccount, tYpe, spmSwitch, ruleBusiness150);
        } catch (Exception e) {
            Logger.d("checkVirtualLocation error:" + e.getMessage());
        }
    }
}
