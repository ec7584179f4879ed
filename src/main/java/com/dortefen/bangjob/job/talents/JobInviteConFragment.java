/*
 * Hosts the talent invite tab. It inflates a container, places a JobInviteFragment in it, and
 * wires dialog prompts, a promo banner and invite pushes around that child. onAttach registers
 * tab-click and tab-visible listeners on the main activity, and these forward only the "tanlent"
 * tab to the dialog helper. onCreateView opens a page-exposure session, runs the one-time setup
 * and may desaturate the whole layout. That setup subscribes to a Beehive banner config and to an
 * RxBus invite event, and a new invite can post a notification that reopens the main activity on
 * this tab.
 */
package com.dortefen.bangjob.job.talents;

import android.content.Context;
import android.content.Intent;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dortefen.bangjob.App;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.rx.fun.xmlparse.InviteNewPushXml;
import com.dortefen.bangjob.job.activity.JobMainInterfaceActivity;
import com.dortefen.bangjob.job.dialog.JobInviteDialogHelper;
import com.dortefen.bangjob.job.helper.BeehiveOpData;
import com.dortefen.bangjob.job.helper.BeehiveOperateHelper;
import com.dortefen.bangjob.job.helper.BeehiveResult;
import com.dortefen.bangjob.job.model.vo.JobRobTalentVO;
import com.dortefen.bangjob.job.skin.util.HomeSkinUtils;
import com.dortefen.bangjob.job.skin.vo.HomeTabGrey;
import com.dortefen.bangjob.job.vm.TalentViewModel;
import com.dortefen.bangjob.job.widgets.MediaResPreviewView;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;
import com.dortefen.client.framework.base.RxLazyLoadFragment;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.constant.JobCache;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.service.notify.CFTimingPush;
import com.dortefen.client.framework.util.realexp.PageDefine;
import com.dortefen.hrg.realexp.PageRealExpCalculator;
import com.dortefen.hrg.sam.interfaces.IScreenAnomalyAction;

import java.text.MessageFormat;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class JobInviteConFragment extends RxLazyLoadFragment {

    private final JobInviteDialogHelper mDialogHelper = new JobInviteDialogHelper(this);

    /**
     * Called by the main activity when a tab becomes visible; only the "tanlent" label makes the
     * dialog helper re-check its prompts.
     */
    JobMainInterfaceActivity.OnTabVisiableListener tabVisiableListener = label -> {
        if (TextUtils.equals(label, "tanlent")) {
            mDialogHelper.onInvitePageResume();
        }
    };

    private JobMainInterfaceActivity activity;

    /**
     * A click on the "tanlent" tab sends the hide action for the invite unread dot, then lets the
     * dialog helper react to the click; clicks on other tabs do nothing.
     */
    private class TabPageClickListener implements JobMainInterfaceActivity.OnTabClickListener {
        @Override
        public void onClick(String label) {
            if (TextUtils.equals(label, "tanlent")) {
                setMainActivityTabUnreadNumber(false);
                mDialogHelper.onTabClick();
            }
        }
    }
    /**
     * One shared instance, so the object registered in onAttach is always this same listener.
     */
    private final TabPageClickListener onTabPageClickListener = new TabPageClickListener();

    private FrameLayout mRootLayout;
    private JobInviteFragment inviteFragment;
    private MediaResPreviewView mediaResPreviewView;

    /**
     * Static, so it holds the session of whichever instance created its view last; every
     * onCreateView overwrites it.
     */
    public static String mainJobPageSession;
    private String pageSession;
    private TalentViewModel mTalentViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view can be created again for the same fragment, so the previous exposure session is
        // ended before a new one opens.
        if (pageSession != null) {
            PageRealExpCalculator.pageBreak(pageSession);
        }
        // One new session is stored in both the instance field and the static field.
        pageSession = mainJobPageSession = PageDefine.main_job.createSession(this);
        PageRealExpCalculator.pageCreate(pageSession);
        mRootLayout = (FrameLayout) inflater.inflate(R.layout.fragment_invite_container, container, false);
        mediaResPreviewView = mRootLayout.findViewById(R.id.media_res_view);
        // Called directly, so the child fragment and both subscriptions are set up each time this
        // view is created.
        lazyLoadOnce();
        // Both dialog checks run right after setup, as though the tab had just been shown and
        // clicked.
        mDialogHelper.onInvitePageResume();
        mDialogHelper.onTabClick();
        // The grey filter covers the whole container, child fragment included, when HomeSkinUtils
        // reports FILTER_1 for the current tab.
        if (HomeSkinUtils.isCurrentTabGrey(HomeTabGrey.HomeTabGreyEnum.FILTER_1)) {
            setGrayTheme(mRootLayout);
        }
        return mRootLayout;
    }

    @Override
    public void onResume() {
        super.onResume();
        PageRealExpCalculator.pageResume(pageSession);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the session opened in onCreateView.
        PageRealExpCalculator.pageBreak(pageSession);
    }

    @Override
    protected void lazyLoad() {
        mDialogHelper.onInvitePageResume();
    }

    /**
     * Draws the view and its children through a hardware layer whose paint has saturation 0, which
     * turns every color grey. With Android's luminance weights of 0.213, 0.715 and 0.072, pure red
     * (255,0,0) becomes about (54,54,54).
     */
    public static void setGrayTheme(View view) {
        Paint paint = new Paint();
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0);
        ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(colorMatrix);
        paint.setColorFilter(colorMatrixColorFilter);
        // The paint's color filter is applied when the layer is composited, so one call greys the
        // whole subtree.
        view.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }

    @Override
    protected void lazyLoadOnce() {
        mActivity = getIMActivity();
        inviteFragment = new JobInviteFragment();
        // commitAllowingStateLoss still commits after the host's state has been saved, but the
        // change may be lost if that state is later restored.
        getChildFragmentManager().beginTransaction().replace(R.id.con_root, inviteFragment).commitAllowingStateLoss();

        initInvitePushNewMessage();
        loadOpData();
    }

    /**
     * Shows the first activity of the "zcm_find_talent_tab_bottom" Beehive config in the preview
     * view, and hides the view when there is none or the request fails.
     */
    private void loadOpData() {
        Subscription subscription = BeehiveOperateHelper.getBeehiveWithCfg("zcm_find_talent_tab_bottom")
                .subscribe(new SimpleSubscriber<BeehiveResult>() {
                    @Override
                    public void onNext(BeehiveResult result) {
                        super.onNext(result);
                        BeehiveOpData firstAct = result.getFirstAct();
                        // With no activity configured the banner stays hidden.
                        if (firstAct == null) {
                            mediaResPreviewView.setVisibility(View.GONE);
                            return;
                        }
                        mediaResPreviewView.setVisibility(View.VISIBLE);
                        mediaResPreviewView.setCloseBtnShow(result.getShowCloseBtn());
                        mediaResPreviewView.loadResUrl(firstAct.getPic());
                        // A show trace is sent each time a banner is bound.
                        ZCMTrace.trace(pageInfo(), firstAct.getTraceKeyShow(), firstAct.getTraceAdPlace(), firstAct.getTraceActionId());
                        mediaResPreviewView.setOnItemClickListener((tag, isClose) -> {
                            // Close sends a close trace, hides the banner and records a close-time
                            // flag under the same config key.
                            if (isClose) {
                                ZCMTrace.trace(pageInfo(), firstAct.getTraceKeyCloseClick(), firstAct.getTraceAdPlace(), firstAct.getTraceActionId());
                                mediaResPreviewView.setVisibility(View.GONE);
                                BeehiveOperateHelper.setCloseTimeFlag("zcm_find_talent_tab_bottom", result.getConfig());
                            } else {
                                ZCMTrace.trace(pageInfo(), firstAct.getTraceKeyClick(), firstAct.getTraceAdPlace(), firstAct.getTraceActionId());
                                // Any other click sends a click trace and opens the activity's URL
                                // through the router.
                                ZPRouter.jump(getActivity(), firstAct.getUrl());
                            }
                            // The listener type expects a return value, and null is returned.
                            return null;
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mediaResPreviewView.setVisibility(View.GONE);
                    }
                });
        // Both subscriptions made in the one-time setup are passed to addSubscription.
        addSubscription(subscription);
    }

    /**
     * Listens on RxBus for "job_workbench_have_rob_invite". Each SimpleEvent's attached string is
     * parsed on the io scheduler by InviteNewPushXml into a JobRobTalentVO, which is then handled
     * on the main thread.
     */
    private void initInvitePushNewMessage() {
        Subscription subscription = RxBus.getInstance().toObservableOnMain("job_workbench_have_rob_invite")
                .map(new Func1<Event, String>() {
                    @Override
                    public String call(Event event) {
                        // Other event types map to null, and the next filter drops them along with
                        // empty strings.
                        if (event instanceof SimpleEvent) {
                            return (String) ((SimpleEvent) event).getAttachObj();
                        } else {
                            return null;
                        }
                    }
                })
                .filter(new Func1<String, Boolean>() {
                    @Override
                    public Boolean call(String s) {
                        return !TextUtils.isEmpty(s);
                    }
                })
                .subscribeOn(Schedulers.io())
                .map(new InviteNewPushXml())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<JobRobTalentVO>() {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(JobRobTalentVO vo) {
                        // A null parse result is ignored.
                        if (vo == null) return;
                        // A notice is posted only while JobCache's jobRobTalentRemind is set. The
                        // job_rob_notify string is used as a MessageFormat pattern, with
                        // vo.applyJob filling argument {0}.
                        if (JobCache.getInstance().jobRobTalentRemind)//展示消息
                            showMessage(MessageFormat.format(getIMActivity().getString(R.string.job_rob_notify), vo.applyJob));
                        // Passes false, so each new push sends the hide action for the tab dot.
                        setMainActivityTabUnreadNumber(false);//显示或隐藏底部红点
                    }
                });
        addSubscription(subscription);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Listeners are added only when the host is JobMainInterfaceActivity; otherwise activity
        // stays null and no tab events reach this fragment.
        if (context instanceof JobMainInterfaceActivity) {
            activity = (JobMainInterfaceActivity) context;
            activity.addOnTabClickListener(onTabPageClickListener);
            activity.addTabVisiableListener(tabVisiableListener);
        }
    }

    /**
     * 显示或者隐藏显示消息提示
     * true 显示
     * false 不显现
     *
     * @param b
     */
    private void setMainActivityTabUnreadNumber(boolean b) {
        // Builds an intent that carries only the chosen action and hands it to
        // mListener.onFragmentCallback; every caller in this class passes false.
        Intent intent = new Intent();
        if (b) {
            intent.setAction("ACTION_SE_TABT_INVITE_UNREAD_SHOW");
        } else {
            intent.setAction("ACTION_SET_TABT_INVITE_UNREAD_HIDDEN");
        }
        mListener.onFragmentCallback(intent);
    }

    /**
     * Builds a CFTimingPush notification request. content_text and ticker both hold the message,
     * and the nested intent opens JobMainInterfaceActivity with ACTION_CHANGE_TAB set to
     * "tanlent".
     */
    private void showMessage(String str) {
        Intent intent = new Intent();
        intent.putExtra("content_text", str);
        intent.putExtra("ticker", str);
        Intent mIntent = new Intent();
        mIntent.setClass(App.getApp().getApplicationContext(), JobMainInterfaceActivity.class);
        mIntent.putExtra(JobMainInterfaceActivity.ACTION_CHANGE_TAB,
                "tanlent");
        // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing main activity in the
        // task instead of stacking a new one on top.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("intent", mIntent);
        Docker.getService(CFTimingPush.class).addNotification(intent);
    }
    @Override
    public IScreenAnomalyAction getWhiteScreenMonitor() {
        // Delegates to the child fragment, and returns null until lazyLoadOnce has created it.
        if (inviteFragment!=null){
            return inviteFragment.getWhiteScreenMonitor();
        }
        return null;
    }
}
