/*
 * Implements ZpBInfoProxy by delegating to host-app services. Toasts go to IMCustomToast, task
 * commits go to the global Docker visitor, web pages open through CommonWebViewActivity,
 * certification opens through a router packet, the user id comes from LoginClient and location
 * control goes to HookManager. The catering flag is read from the JobUserInfo singleton on each
 * call, and nothing is cached in this class.
 */
package com.dortefen.bangjob.layer;

import android.content.Context;

import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.permission.control.HookManager;
import com.dortefen.client.framework.base.CommonWebViewActivity;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.jump.router.RouterPacketHelper;
import com.dortefen.client.framework.user.login.wuba.user.JobUserInfo;
import com.dortefen.jobb.information.interfaces.ZpBInfoProxy;
import com.dortefen.loginsdk.external.LoginClient;

public class ZpInfoImpImplement implements ZpBInfoProxy {

    @Override
    public void showCommonToast(Context mContext, String tip) {
        IMCustomToast.show(mContext, tip);

    }

    @Override
    public void showFailedToast(Context mContext, String tip) {
        IMCustomToast.showFail(mContext,tip);

    }

    @Override
    public void showSucceedToast(Context mContext, String tip) {
        IMCustomToast.show(mContext, tip);
    }

    @Override
    public void commit2TaskManager(String info) {
        Docker.getGlobalVisitor().commit2TaskManager(info);
    }

    @Override
    public void toStoreManagement(Context context) {

    }

    @Override
    public void postEmptyEvent(String type) {

    }

    @Override
    public void startCommonWeb(Context context, String url) {
        CommonWebViewActivity.startActivity(context,url);
    }

    @Override
    public void startCerfify(Context context) {
        // Builds the auth-list route with the fixed argument 9 and jumps in one chain, without
        // keeping the packet.
        RouterPacketHelper.openAuthList(9)
                .jump(context);
    }

    @Override
    public boolean isCatering() {
        // The singleton and its catering config may each be null, and either case yields false.
        // Otherwise the config's isFood field is returned as is.
        JobUserInfo jobUserInfo = JobUserInfo.getInstance();
        if (jobUserInfo != null) {
            if (jobUserInfo.getCateingConfigVo() != null) {
                return jobUserInfo.getCateingConfigVo().isFood;
            }
        }
        return false;
    }

    @Override
    public String getUserId() {
        return LoginClient.getUserID();
    }

    @Override
    public void locationHookSwitch(boolean bSwitch) {
        // true enables location through HookManager and false disables it.
        if (bSwitch){
            HookManager.openLocationEnable();
        }else{
            HookManager.closeLocationEnable();
        }
    }

}
