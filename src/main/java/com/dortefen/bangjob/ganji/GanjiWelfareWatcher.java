/*
 * Fetches a welfare-package response and shows it in a dialog once the activity is active and the
 * current tab is "message" or "tanlent". getConfigData requests the data and downloads its font,
 * then pushes the response onto a stack and checks whether the dialog can open; setCurrentTabID
 * runs the same check on each tab change. Showing the dialog pops the response and sets a user
 * preference that stops later requests. forceClose dismisses the dialog and clears all state.
 */
package com.dortefen.bangjob.ganji;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.utils.sp.SpManager;
import com.dortefen.client.framework.zlog.page.PageInfo;

import java.util.Stack;

import rx.Subscription;

public class GanjiWelfareWatcher {
    private RxActivity mContext;
    /**
     * The top of the stack is the response to show; it is peeked before showing and popped after.
     */
    private Stack<GanjiWelfarePkgResp> respData = new Stack<>();
    private String currentTabID;
    /**
     * Blocks overlapping requests; it is cleared when a response is handled, is null, or fails.
     */
    private boolean requestLock = false;
    private GanjiWelfarePackageDialog dialog;

    public GanjiWelfareWatcher(RxActivity rxActivity) {
        this.mContext = rxActivity;
    }

    private void checkCallBack() {
        if (isPrepared()) {
            GanjiWelfarePkgResp resp = respData.peek();
            if (resp != null) {
                openGjWelfare(resp);
            }
        }
    }


    public void onWelfareShown() {
        if (respData != null && !respData.isEmpty()) {
            GanjiWelfarePkgResp resp = respData.pop();
            if (resp != null && resp.resumeList != null && !resp.resumeList.isEmpty()) {
                // Set only when the popped response had resumes, so getConfigData makes no further
                // request for this user.
                SpManager.getUserSp().setBoolean("job_ganji_welfare_resp_data", true);
            }
        }
        ZCMTrace.trace(PageInfo.get(mContext), "zcm_free_resume_alert_show");
    }

    public void getConfigData() {
        boolean hasRespData = SpManager.getUserSp().getBoolean("job_ganji_welfare_resp_data", false);
        if (!AndroidUtil.isActive(mContext) || hasRespData || requestLock) {
            return;
        }
        Logger.d("welfare", "[getConfigData] ");
        Subscription subscription = new GanjiWelfarePackageTask().exeForObservable().subscribe(new SimpleSubscriber<GanjiWelfarePkgResp>() {
            @Override
            public void onNext(GanjiWelfarePkgResp resp) {
                super.onNext(resp);
                if (resp != null) {
                    // The push happens in the font callback whatever its result, so the dialog can
                    // open only after the download finishes.
                    Docker.getGlobalVisitor().getFontManager().downloadFont(resp.fontData, result -> {
                        // forceClose sets respData to null, so a late callback must not push.
                        if (respData != null) {
                            respData.push(resp);
                            checkCallBack();
                        }
                        requestLock = false;
                    });
                } else {
                    requestLock = false;
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                requestLock = false;
            }
        });
        if (mContext != null) {
            mContext.addSubscription(subscription);
            // The lock is set after subscribing, and only when a context exists to own the
            // subscription.
            requestLock = true;
        }
    }

    private boolean isPrepared() {
        Logger.d("welfare", "[GanjiWelfareWatcher] " + currentTabID);
        if (!AndroidUtil.isActive(mContext) || TextUtils.isEmpty(currentTabID)) {
            return false;
        }
        if (respData != null && !respData.isEmpty()
                && ("message".equals(currentTabID) || "tanlent".equals(currentTabID))) {
            return true;
        }
        return false;
    }

    public void setCurrentTabID(String currentTabID) {
        this.currentTabID = currentTabID;
        checkCallBack();
    }

    private void openGjWelfare(GanjiWelfarePkgResp resp) {
        // Checked again so the dialog never opens outside the two allowed tabs.
        if (!isPrepared()) {
            return;
        }
        // A response with no resumes opens nothing and stays on the stack, so later checks peek it
        // again.
        if (resp != null && resp.resumeList != null && !resp.resumeList.isEmpty()) {
            dialog = new GanjiWelfarePackageDialog(mContext, resp);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    Logger.e("welfare", "onDismiss");
                }
            });
            dialog.show();
            // This pops the response just shown, because checkCallBack passed in the top of the
            // stack.
            onWelfareShown();
        }
    }

    public void forceClose() {
        if (dialog != null) {
            dialog.dismiss();
        }
        // An empty tab ID and a null stack make isPrepared return false from now on.
        currentTabID = "";
        respData = null;
        dialog = null;
        requestLock = false;
        mContext = null;
    }
}
