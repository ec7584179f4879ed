/*
 * Decides whether a floating operation window shows on the current page. reqData fetches the
 * window data asynchronously and onPageShow records the page type. Both then run updateViews,
 * which hides the view unless the data is complete, lists this page, has status 1 and no close
 * timeout is pending. A user close stores a hide-until time in user preferences, and every later
 * check reads it, so the window stays hidden across pages until that time passes.
 */
package com.dortefen.bangjob.job.widgets;

import android.text.TextUtils;
import android.view.View;

import com.dortefen.bangjob.job.activity.JobMainInterfaceActivity;
import com.dortefen.bangjob.job.model.vo.NewOperationVo;
import com.dortefen.bangjob.job.task.NewOperationTask;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.utils.sp.SpManager;
import com.dortefen.client.framework.zlog.page.PageInfo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Locale;

import rx.Subscription;

/**
 * 功能：管理页面上的浮动窗口
 */
public final class ActionFloatViewMgr {

    private static final String TAG = "ActionFloatViewMgr";
    /**
     * Preference key for the epoch-millisecond time before which the window stays hidden after a
     * user close.
     */
    private static final String KEY_FLOAT_VIEW_REQUEST_START_TIME = "key_float_view_request_start_time";

    /**
     * Holds -1 until onPageShow runs.
     */
    private int curPageType = -1;
    private static final int FLOAT_WINDOW_SHOW = 1;//1开启0关闭
    private final PageInfo mPageInfo = PageInfo.get(this);

    private ActionFloatViewInterface mFloatView;
    private ActionFloatViewInterface[] mFloatViews = null;
    private NewOperationVo.Result.FloatWindow floatWindowData;

    private static Config sLastConfig;

    /**
     * Only an OperationFloatFrameLayout gets the close callback; other views never record a close
     * time.
     */
    public ActionFloatViewMgr(ActionFloatViewInterface floatView) {
        mFloatView = floatView;
        if (floatView instanceof OperationFloatFrameLayout) {
            ((OperationFloatFrameLayout) floatView).setFloatClickCallback(getFloatWindowCallBack());
        }
    }

    private AutoCloseableFloatView.FloatClickCallback getFloatWindowCallBack() {
        return new AutoCloseableFloatView.FloatClickCallback() {
            @Override
            public void onFloatBtnClick(View view, AutoCloseableFloatView.BtnType type) {
                // INVISIBLE, unlike GONE, keeps the view's layout space.
                switch (type) {
                    case close:
                        recordCloseTime();
                        mFloatView.setVisibility(View.INVISIBLE);
                        ZCMTrace.trace(mPageInfo, "zcm_new_floatwindow_close");
                        break;
                }
            }
        };
    }

    /**
     * A plain substring test on showPageType: with "1,3", page 3 matches, and with "13", pages 1
     * and 3 both match.
     */
    private boolean isShowPage() {
        return this.floatWindowData != null &&
                this.floatWindowData.config != null &&
                !TextUtils.isEmpty(this.floatWindowData.config.showPageType) &&
                this.floatWindowData.config.showPageType.contains("" + curPageType);
    }


    /**
     * Each failed check hides the view and returns, so the window does not stay on screen for a
     * page or state that should not show it.
     */
    private void updateViews() {
        if (this.floatWindowData == null || this.floatWindowData.config == null ||
                this.floatWindowData.activities == null) {
            mFloatView.setVisibility(View.INVISIBLE);
            return;
        }
        if (!isShowPage()) {
            mFloatView.setVisibility(View.INVISIBLE);
            return;
        }
        //status 值为1时显示，0时隐藏
        if (this.floatWindowData.config.status != 1) {
            mFloatView.setVisibility(View.INVISIBLE);
            return;
        }

        if (!isNeedUpdate()) {
            mFloatView.setVisibility(View.INVISIBLE);
            return;
        }
        //位移方式
        int moveType = 0;
        // A moveType outside 0..2 falls back to 0. The ratios are clamped to 0..1, so 1.5 becomes
        // 1 and -0.2 becomes 0.
        if (this.floatWindowData.config.moveType >= 0 && this.floatWindowData.config.moveType <= 2) {
            moveType = this.floatWindowData.config.moveType;
        }
        //移动比例宽
        float ratioWidth = this.floatWindowData.config.ratioWidth;
        if (ratioWidth < 0) {
            ratioWidth = 0f;
        } else if (ratioWidth > 1) {
            ratioWidth = 1f;
        }
        //移动比例高
        float ratioHeight = this.floatWindowData.config.ratioHeight;
        if (ratioHeight < 0) {
            ratioHeight = 0f;
        } else if (ratioHeight > 1) {
            ratioHeight = 1f;
        }

        // Status and data are pushed only while the view is not yet visible, so a window that is
        // already showing keeps its earlier setup. startRunnable runs on every pass that gets this
        // far, whatever the view type.
        if (mFloatView instanceof OperationFloatFrameLayout) {
            if (((OperationFloatFrameLayout) mFloatView).getVisibility() != View.VISIBLE) {
                mFloatView.updateStatus(moveType, ratioHeight, ratioWidth);
                mFloatView.setData(this.floatWindowData);
                mFloatView.setVisibility(View.VISIBLE);
            }
        }
        mFloatView.startRunnable();
    }

    public void pauseRunnable() {
        mFloatView.pauseRunnable();
    }

    /**
     * The page type must be stored before updateViews, because isShowPage reads it.
     */
    public void onPageShow(int curPageType) {
        Logger.d(TAG, "onPageShow last/cur="+this.curPageType+"/"+curPageType);
        this.curPageType = curPageType;
        updateViews();
    }

    /**
     * Responses without a result or floatWindow are dropped, and the previous data is kept. When
     * the owner is an RxActivity, the subscription is added to that activity's subscriptions.
     */
    public void reqData(JobMainInterfaceActivity owner) {

        NewOperationTask task = new NewOperationTask(NewOperationTask.FLOAT_WINDOW);
        Subscription subscription = task.exeForObservable().subscribe(new SimpleSubscriber<NewOperationVo>() {
            @Override
            public void onNext(NewOperationVo vo) {
                super.onNext(vo);
                if (vo == null || vo.result == null || vo.result.floatWindow == null) {
                    return;
                }

                floatWindowData = vo.result.floatWindow;
                updateViews();
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }
        });

        if (owner != null && owner instanceof RxActivity) {
            owner.addSubscription(subscription);
        }
    }

    /**
     * duration is in hours: 24 gives now plus 86,400,000 ms as the hide-until time. Nothing is
     * stored when there is no config.
     */
    private void recordCloseTime() {
        if (floatWindowData != null && floatWindowData.config != null) {
            long close = System.currentTimeMillis() + floatWindowData.config.duration * 3600 * 1000;
            SpManager.getUserSp().setLong(KEY_FLOAT_VIEW_REQUEST_START_TIME, close);
        }

    }

    /**
     * A stored 0 means no close was recorded; otherwise the window may show once the current time
     * reaches the stored time.
     */
    private boolean isNeedUpdate() {
        long start = SpManager.getUserSp().getLong(KEY_FLOAT_VIEW_REQUEST_START_TIME, 0);
        Logger.dn(TAG, String.format(Locale.getDefault(), "isNeedUpdate start:%d;;cur:%d", start, System.currentTimeMillis()));

        return start <= 0 || System.currentTimeMillis() >= start;
    }

    /**
     * Clears only the static sLastConfig; floatWindowData and the stored close time are kept.
     */
    public void cleanData() {
        sLastConfig = null;
    }

    /**
     * Source-retained constants 1 to 4 naming pages; as page types they are matched as text
     * against showPageType.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PageType {
        int message = 1;
        int nearbyJob = 2;
        int manager = 3;
        int me = 4;
    }

    /**
     * Plain settings holder; in this class it only gives the type of sLastConfig.
     */
    public static class Config {
        public int duration;
        public int operationType;//操作类型 2：跳转页面   3：accept事件(入职)
        public double ratioWidth;
        public double ratioHeight;
        public String actionScheme;
        public String showPageType;
        public String actionIcon;
        public String actionText;
        public String actTraceKey;
        public int moveType;
        public int status;
    }
}
