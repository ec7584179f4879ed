/*
 * A banner at the top of a parent view prompts the user when the system notification check reports
 * notifications as off, and it also carries the WeChat binding state. The class registers itself
 * as a lifecycle observer. On every resume it re-decides visibility from local state, then asks a
 * task for the binding status, and that result re-runs the same decision. The banner shows only
 * while notifications are off and at least seven days have passed since this user last closed it,
 * with the close time stored per user id in preferences. Tapping the banner opens a settings web
 * page whose query carries both states.
 */
package com.dortefen.bangjob.common.utils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.dortefen.bangbang.uicomponents.notification.NotifyManager;
import com.dortefen.bangjob.App;
import com.dortefen.bangjob.R;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.framework.base.CommonWebViewActivity;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.base.RxFragment;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.user.UserHelper;
import com.dortefen.client.framework.user.login.wuba.task.GetIsBindWeixinTask;
import com.dortefen.client.framework.utils.sp.SpManager;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.wmda.autobury.WmdaAgent;

import rx.subscriptions.CompositeSubscription;

/**
 * 系统通知/绑定微信提示 横幅提示
 */
public class NotifyAndWeixinPromptUtil implements GenericLifecycleObserver, View.OnClickListener {
    /**
     * The two %d slots get 1 or 0 for the binding state and then the notification state, filled in
     * onClick.
     */
    public static final String URL = "https://hrgnode.example/zcm/messagesetting?wxbind=%d&msgright=%d";
    private View mContentView;
    private final ViewGroup mParentView;
    /**
     * 7 * 24 * 3600 * 1000 = 604,800,000 ms, which still fits in an int before it is widened to
     * long.
     */
    private static final long MILLIS_7_DAY = 7 * 24 * 3600 * 1000;
    //微信绑定任务
    private final GetIsBindWeixinTask getIsBindWeixinTask = new GetIsBindWeixinTask();
    private final CompositeSubscription compositeSubscription;
    //是否绑定微信，true 已绑定
    private boolean isBindWeixin = true;
    private PageInfo pageInfo;


    private static final String TAG = NotifyAndWeixinPromptUtil.class.getSimpleName();

    /**
     * The compositeSubscription stays null unless the owner is an RxActivity or RxFragment.
     */
    public NotifyAndWeixinPromptUtil(LifecycleOwner owner, ViewGroup mParentView, PageInfo pageInfo) {
        this.mParentView = mParentView;
        this.pageInfo = pageInfo;
        owner.getLifecycle().addObserver(this);//注册监听生命周期
        compositeSubscription = getCompositeSubscription(owner);
    }

    /**
     * Inflates once with attachToRoot false, so show() alone attaches it; reusing one instance
     * lets isShowing compare its parent.
     */
    View getPromptView() {
        if (mContentView == null) {
            mContentView = LayoutInflater.from(mParentView.getContext())
                    .inflate(R.layout.common_notification_and_weixin_layout, mParentView, false);
            mContentView.setOnClickListener(this);
            mContentView.findViewById(R.id.img_close).setOnClickListener(this);
        }
        return mContentView;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (event) {
            case ON_RESUME:
                onResume();
                break;
        }
    }

    /**
     * updateShowStatus runs twice per resume: once now, and again via setBindWeixin when the task
     * reports, even though isNeedShow does not read the binding flag.
     */
    public void onResume() {
        updateShowStatus();
        getIsBindWeixinTask.exec(compositeSubscription, new SimpleSubscriber<Boolean>() {
            @Override
            public void onError(Throwable e) {
                // A failed lookup is treated as not bound.
                onNext(false);
            }

            @Override
            public void onNext(Boolean isBindWeixin) {
                NotifyAndWeixinPromptUtil.this.setBindWeixin(isBindWeixin != null ? isBindWeixin : false);
            }
        });
    }

    private void updateShowStatus() {
        if (isNeedShow()) {
            show();
        } else {
            hide();
        }
    }

    private void hide() {
        // Guard against removing a view that is not attached to this parent.
        if (isShowing()) {
            mParentView.removeView(getPromptView());
        }
    }

    private void show() {
        // Re-adding a view that already has a parent throws IllegalStateException, so return
        // early.
        if (isShowing()) {
            return;
        }
        View promptView = getPromptView();
        if (promptView != null) {
            // Index 0 makes the banner the first child of the parent.
            mParentView.addView(promptView, 0);
        }
        //横幅提示-展现
        ZCMTrace.trace(pageInfo, "zcm_im_reach_alert_show");
    }

    private boolean isNeedShow() {
        //没有开启系统通知且距上次关闭已超过7天 需要显示提示
        if (NotifyManager.checkNotifyEnabled(App.getApp())) {
            return false;
        }
        return isOutoffCloseTime();
    }

    private boolean isOutoffCloseTime() {
        long showTime = SpManager.getSP().getLong(UserHelper.getUid() + SP_KEY_IM_NOTIFY_AND_WEIXIN_PROMPT_SHOW_TIME);
        return System.currentTimeMillis() - showTime >= MILLIS_7_DAY;
    }

    public boolean isShowing() {
        // Checks the real parent rather than a flag, so removal by other code is reflected.
        return mContentView != null && mParentView != null && mParentView == mContentView.getParent();
    }


    private static final String SP_KEY_IM_NOTIFY_AND_WEIXIN_PROMPT_SHOW_TIME = "im_notify_and_weixin_prompt_show_time";


    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        // Example: closed at time T, a resume at T+6 days keeps the banner hidden, and one at T+7
        // days shows it again if notifications are still off.
        if (v.getId() == R.id.img_close) {
            hide();
            ZCMTrace.trace(pageInfo, "zcm_im_reach_alert_close");
            SpManager.getSP().setLong(UserHelper.getUid() + SP_KEY_IM_NOTIFY_AND_WEIXIN_PROMPT_SHOW_TIME, System.currentTimeMillis());
        } else {
            // Read at click time, so the URL reflects the current setting, not the one at resume.
            boolean msgright = NotifyManager.checkNotifyEnabled(App.getApp());
            String url = String.format(URL, isBindWeixin ? 1 : 0, msgright ? 1 : 0);
            CommonWebViewActivity.startActivity(mParentView.getContext(), "消息的正确接收姿势", url);
            ZCMTrace.trace(pageInfo, "zcm_im_reach_alert_unlock_click");
        }
    }

    /**
     * 绑定微信状态更新
     */
    public void setBindWeixin(boolean bindWeixin) {
        isBindWeixin = bindWeixin;
        updateShowStatus();
    }

    private CompositeSubscription getCompositeSubscription(LifecycleOwner lifecycleOwner) {
        if (lifecycleOwner == null) {
            return null;
        }
        if (lifecycleOwner instanceof RxActivity) {
            return ((RxActivity) lifecycleOwner).getCompositeSubscription();
        }
        if (lifecycleOwner instanceof RxFragment) {
            return ((RxFragment) lifecycleOwner).getCompositeSubscription();
        }
        return null;
    }
}
