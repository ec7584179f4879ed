/*
 * Stores one pending in-app push tip in the preference store and later shows it as a clickable
 * toast. savePushTips serializes a NotifyMsg under JOB_PUSH_IN_APP_TIPS_DATA and posts the
 * job_tips_show_msg event on RxBus. showPushTipsView reads that data back, rebuilds the NotifyMsg,
 * clears the store and displays the toast. Only one tip is held at a time, because saving
 * overwrites the key and showing empties it.
 */
package com.dortefen.bangjob.job.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dortefen.bangbang.uicomponents.notification.NotifyMsg;
import com.dortefen.bangjob.App;
import com.dortefen.bangjob.common.view.component.IMNotToast;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.framework.base.CommonWebViewActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.constant.JobSharedKey;
import com.dortefen.client.framework.jump.router.core.RouterSourceHelper;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket;
import com.dortefen.client.framework.protoconfig.module.router.RouterSourceType;
import com.dortefen.client.framework.utils.sp.SpManager;
import com.dortefen.client.framework.zlog.page.PageInfo;

public final class PushTipsHelper {
    public static void showPushTipsView(final Context context) {
        String tipData = SpManager.getSP().getString(JobSharedKey.JOB_PUSH_IN_APP_TIPS_DATA, "");
        // An empty store means there is no pending tip, so nothing happens.
        if(!TextUtils.isEmpty(tipData)) {
            try {
                NotifyMsg notifyMsg = NotifyMsg.build(tipData);
                // A tip missing its target, title or body is not shown and stays in storage, so
                // the next call parses it again.
                if(notifyMsg == null || TextUtils.isEmpty(notifyMsg.getTarget())
                        || TextUtils.isEmpty(notifyMsg.getTipTitle())
                        || TextUtils.isEmpty(notifyMsg.getTipBody())) {
                    return;
                }
                // Cleared before the toast is built, so the tip is consumed even if building or
                // showing it then throws.
                clearPushTips();
                if(!TextUtils.isEmpty(notifyMsg.getBiz())) {
                    ZCMTrace.trace(PageInfo.get(PushTipsHelper.class), "zcm_push_in_app_tips_show", notifyMsg.getBiz());
                }
                // The toast uses the application context; the caller's context is used only on
                // click, for navigation.
                IMNotToast.makeText(App.getApp(),
                        notifyMsg.getTipTitle(),
                        notifyMsg.getTipBody(),
                        4358,
                        notifyMsg.getTipIcon())
                        .setToastClickListener(new IMNotToast.OnToastClickListener() {
                            @Override
                            public void onClick(View v, int type) {
                                ZCMTrace.trace(PageInfo.get(PushTipsHelper.class), "zcm_push_in_app_tips_click", notifyMsg.getBiz());
                                // A tip URL takes precedence and opens a web page. Otherwise the
                                // target is routed as a PUSH-sourced packet, with biz as the
                                // report source and extData as its data.
                                if(!TextUtils.isEmpty(notifyMsg.getTipUrl())) {
                                    CommonWebViewActivity.startActivity(context, notifyMsg.getTipUrl());
                                } else {
                                    ZPRouterPacket zpPacket = ZPRouterPacket.build(notifyMsg.getTarget());
                                    zpPacket.setReportFrom(notifyMsg.getBiz());
                                    zpPacket.setSourceType(RouterSourceType.PUSH);
                                    zpPacket.trySetDataJSON(notifyMsg.getExtData());
                                    ZPRouter.navigation(RouterSourceHelper.of(context), zpPacket);
                                }
                            }
                        }).show();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    private static void clearPushTips() {
        SpManager.getSP().setString(JobSharedKey.JOB_PUSH_IN_APP_TIPS_DATA, "");
    }

    public static void savePushTips(NotifyMsg notifyMsg) {
        try {
            // Clearing and then writing replaces any earlier unshown tip. If toJson or a null
            // notifyMsg throws, the exception is printed, the store stays cleared, and no event is
            // posted.
            clearPushTips();
            SpManager.getSP().setString(JobSharedKey.JOB_PUSH_IN_APP_TIPS_DATA, notifyMsg.toJson());
            RxBus.getInstance().postEmptyEvent("job_tips_show_msg");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
