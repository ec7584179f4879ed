/*
 * Full-screen vertical pager that plays interview videos one at a time and lets the viewer mark a
 * candidate as suitable or not suitable, report a video, open the candidate's resume and read the
 * interview questions. The intent supplies the first video; getIntentData builds the shared
 * adapter, and then initView, initListener and initData run in that order. Adapter entries that
 * are still Strings are deliver ids whose details getAIVideoPlayerInfo fetches and replaces.
 * playVideoWithPosition is the central step: it keeps a single player active, marks the video
 * read, preloads neighbours and pages in more of the list. A connectivity receiver and the
 * lifecycle presenter pause and resume that single player.
 */
package com.dortefen.client.module.video.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangbang.uicomponents.v2.utils.Logger;
import com.dortefen.bangjob.permission.LogProxy;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;
import com.dortefen.client.core.utils.NetworkDetection;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.CommonWebViewActivity;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.constant.JobSharedKey;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.utils.PermissionsManager;
import com.dortefen.client.framework.utils.sp.SpManager;
import com.dortefen.client.module.video.R;
import com.dortefen.client.module.video.recorder.commonview.AIWPlayerVideoView;
import com.dortefen.client.module.video.task.AIVideoReportTask;
import com.dortefen.client.module.video.task.AIVideoSetSuitableTask;
import com.dortefen.client.module.video.task.AIVideoUserResumeInfoTask;
import com.dortefen.client.module.video.task.GetAIVideoPlayerTask;
import com.dortefen.client.module.video.task.SetAIVideoUnreadTask;
import com.dortefen.client.module.video.utils.NetWorkStatusReceiver;
import com.dortefen.client.module.video.view.adapter.AIVideoPlayerAdapter;
import com.dortefen.client.module.video.view.dialog.AIVideoQuestionDialog;
import com.dortefen.client.module.video.view.dialog.AIVideoReportDialog;
import com.dortefen.client.module.video.view.dialog.AIVideoSetSuitableDialog;
import com.dortefen.client.module.video.view.dialog.VideoPlayerNetWorkStatusDialog;
import com.dortefen.client.module.video.view.holder.AIVideoPlayerLoadingVideoHolder;
import com.dortefen.client.module.video.view.holder.AIVideoPlayerNormalVideoHolder;
import com.dortefen.client.module.video.vo.AIVideoListResultVo;
import com.dortefen.client.module.video.vo.AIVideoPlayerVo;
import com.dortefen.client.module.video.vo.AIVideoResumeItemVo;
import com.dortefen.client.module.video.vo.GetAIVideoResumeListTask;
import com.dortefen.client.module.video.vo.VideoLifeCyclePresenter;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Holds the current video and player in fields shared by every callback, so all network results
 * are applied on the UI thread through the subscriptions the base class manages.
 */
public class AIVideoPlayerActivity extends RxActivity {

    private final String TAG = "AIVideoPlayerActivity";
    private static final String DATA_KEY = "DATA_KEY";

    /**
     * One task is reused for every page request; only its page index changes, and its page size is
     * copied from the adapter in initTask.
     */
    private GetAIVideoResumeListTask getAIVideoResumeListTask;//分页获取列表
    private AIVideoUserResumeInfoTask aiVideoUserResumeInfoTask;//用户点击头像跳转到简历相关逻辑

    private RecyclerView recyclerView;
    private ImageView backIcon;//关闭播放页面
    private ImageView menuImage;
    private LinearLayout menuLayout;
    private View menuBackGround;
    private IMImageView firstGuideIcon;//第一次进入页面的引导图

    /**
     * Data of the video being played. playVideoWithPosition sets it to null while the current
     * entry is still loading, and many handlers treat null as "nothing to act on yet".
     */
    private AIVideoPlayerVo videoVo;
    /**
     * List that backs the adapter. It is passed in by reference, so the adapter's changes are the
     * same data this activity indexes through adapter.getData().
     */
    private List<Object> data = new ArrayList<>();
    /**
     * Pairs of page index and deliver id, handed to the adapter. getFirstResumeVideoData later
     * reads one pair to detect pages that overlap what is already shown.
     */
    private List<Pair<Integer, String>> resumeDeliverIdList = new ArrayList<>();
    /**
     * loadingList and loadingListTime together throttle list paging, as described in
     * getMorePlayerVideoData.
     */
    private boolean loadingList = false;
    private long loadingListTime = 0;
    private AIVideoPlayerAdapter adapter;
    private NetWorkStatusReceiver netWorkStatusReceiver;
    private LinearLayoutManager linearLayoutManager;
    private AIVideoPlayerNormalVideoHolder normalVideoHolder;
    private VideoPlayerNetWorkStatusDialog videoPlayerNetWorkStatusDialog;
    private VideoLifeCyclePresenter videoLifeCyclePresenter = new VideoLifeCyclePresenter();
    /**
     * Integer.MIN_VALUE means no position has been chosen yet. playVideoWithPosition ignores it in
     * scrolling mode because it is below 1.
     */
    private int curPlayVideoIndex = Integer.MIN_VALUE;
    /**
     * Read by the custom layout manager on every scroll attempt, so changing it takes effect at
     * once without resetting the RecyclerView.
     */
    private boolean canScroll = false;
    /**
     * Deliver id of the entry at curPlayVideoIndex. It is compared with asynchronous detail
     * results to decide whether playback should start when they arrive.
     */
    private String curDeliverId;
    /**
     * The only player this activity starts. playVideoWithPosition stops the previous instance
     * before replacing it.
     */
    private AIWPlayerVideoView playerVideoView;

    /**
     * Prevents duplicate detail requests when preloading and playback ask for the same id. An id
     * is removed when its request completes or fails, so a later retry is allowed.
     */
    private Set<String> loadingDeliverIdSet = new HashSet<>();//正在加载的投递id
    /**
     * Set in onPause and onResume. The network receiver checks it so playback is not restarted
     * while the screen is in the background.
     */
    private boolean isAppInForeground = true;//当前App是否在前台

    /**
     * 15 * 1024 * 1024 = 15,728,640 bytes.
     */
    public static final int DEFAULT_BUFFER_SIZE = 15 * 1024 * 1024;// 15M 的 buff大小限制
    public static final int DEFAULT_TIME_UNIT = 1000;
    /**
     * Milliseconds the first-visit guide image stays visible before initFirstGuideIcon hides it.
     */
    public static final int DISMISS_FIRST_GUIDE_VIEW_INTERVAL = 5000;

    //标记是否合适
    private AIVideoSetSuitableDialog aiVideoSetSuitableDialog;

    //举报
    private LinearLayout reportView;

    //标记不合适
    private LinearLayout noSuitableView;

    //标记合适
    private LinearLayout suitableView;

    private AIVideoQuestionDialog aiVideoQuestionDialog;

    /**
     * Replaces the suitability dialog with a fresh instance on every call. The private
     * openSuitableDialog therefore first returns when a dialog is already showing, so the visible
     * one is not orphaned.
     */
    private void SuitDialogPrepare() {
        if (!checkActivity()) {
            return;
        }
        aiVideoSetSuitableDialog = new AIVideoSetSuitableDialog(this, R.style.video_dialog_goku);
        aiVideoSetSuitableDialog.setCanceledOnTouchOutside(true);
    }

    /**
     * Callbacks from each normal video holder. They route taps, playback completion and
     * scroll-lock requests back into this activity's single-player state.
     */
    private AIVideoPlayerNormalVideoHolder.ViewOnClickListener videoListener = new AIVideoPlayerNormalVideoHolder.ViewOnClickListener() {
        // Scrolls exactly one page height, then posts playback so it runs after the RecyclerView
        // has laid out the new position and findViewByPosition can find its view.
        @Override
        public void OnClickPlayerNextView(View view, int position, AIVideoPlayerVo vo) {
            LogProxy.d(TAG, "OnClickPlayerNextView: position = " + position + " currentPosition = " + curPlayVideoIndex);
            recyclerView.scrollBy(0, recyclerView.getMeasuredHeight());
            recyclerView.post(() ->
                    playVideoWithPosition(position + 1)
            );
        }

        @Override
        public void OnClickPlayerRepeatView(View view, int position, AIVideoPlayerVo vo) {
        }

        // sutilFlag true auto-advances, but only when the adapter allows a next video. canScroll
        // is forced to true first, because the layout manager would otherwise refuse the scrollBy.
        // With sutilFlag false the suitable-marking dialog opens instead.
        @Override
        public void onPlayerCompletion(boolean sutilFlag, int position, AIVideoPlayerVo vo) {
            LogProxy.d(TAG, "onPlayerCompletion: position = " + position + " currentPosition = " + curPlayVideoIndex);
            if (sutilFlag) {
                if (adapter.canScrollNextVideo(position)) {
                    canScroll = true;
                    recyclerView.scrollBy(0, recyclerView.getMeasuredHeight());
                    recyclerView.post(() ->
                            playVideoWithPosition(position + 1)
                    );
                }
            } else {
                openSuitableDialog(true, false);
            }
        }

        @Override
        public void OnClickPlayerBackView(View view, int position, AIVideoPlayerVo vo) {
            backClickEvent(view);
        }

        // A resumeState of 1 stops here with a toast, before tracing and before any resume request
        // is made.
        @Override
        public void OnClickUserView(View view) {
            if (null != videoVo) {
                if (1 == videoVo.resumeState) {
                    IMCustomToast.showAlert(mContext, "简历失效，暂不能查看");
                    return;
                }
            }
            ZCMTrace.trace(pageInfo(), "bjob_ai_interview_play_detail_user_icon_click");
            userLayoutClick(view);
        }

        // The dialog is opened only when both tag lists are non-empty. The private
        // openSuitableDialog applies the same check again.
        @Override
        public void onPannelClick(List<String> suitableTag, List<String> unsuitableTag, boolean isSuitable) {
			if (suitableTag.isEmpty() || unsuitableTag.isEmpty()) {
                return;
            }
            openSuitableDialog(isSuitable, false, suitableTag, unsuitableTag);
        }

        // Retries the detail request for the id whose load failed. loadingDeliverIdSet no longer
        // holds that id after the failure, so the request is not skipped.
        @Override
        public void OnClickPlayerErrorView(View view, int position, String id) {
            getAIVideoPlayerInfo(id);
        }

        // Enabling scrolling is refused while videoVo is null, i.e. while the current entry's
        // details are still loading. Disabling is always accepted.
        @Override
        public void setRecyclerViewScroll(boolean canScroll) {
            //视频数据未加载时不开启滑动
            if (canScroll && null == videoVo) {
                return;
            }
            AIVideoPlayerActivity.this.canScroll = canScroll;
        }

        // Nothing starts when the network check shows its dialog. A view tagged PLAY_VIDEO_RESTART
        // is rewound to the beginning before playback resumes.
        @Override
        public void playVideo(View view, int position, AIVideoPlayerVo vo) {
            if (!checkNetWorkStatus()) {
                return;
            }

            if (playerVideoView == null) {
                return;
            }
            if ("PLAY_VIDEO_RESTART".equals(view.getTag())) {
                playerVideoView.seekTo(0);
            }
            playerVideoView.start();
        }

        @Override
        public void OnClickQuestionView(View view) {
            bottomQuestionClickEvent(view);
        }
    };

    /**
     * Dialogs and tasks call this before touching UI, because their callbacks can arrive after the
     * activity has started finishing.
     */
    private boolean checkActivity() {
        return !isFinishing() && !isDestroyed();
    }

    private void bottomQuestionClickEvent(View view) {
        ZCMTrace.trace(pageInfo(), "bjob_ai_inter_room_player_check_question_click");
        // The question dialog is created once and reused. Its data is refreshed from the current
        // videoVo on every open, so it follows whichever video is playing.
        if (null != videoVo && !videoVo.question.isEmpty()) {
            if (null == aiVideoQuestionDialog) {
                aiVideoQuestionDialog = new AIVideoQuestionDialog(this, R.style.video_dialog_goku);
                aiVideoQuestionDialog.setCanceledOnTouchOutside(true);
            }
            aiVideoQuestionDialog.setRecyclerData(videoVo);
            aiVideoQuestionDialog.show();
        }
    }

    /**
     * suitablestate 1 or 2 counts as already marked; this check also shows a fail toast as a side
     * effect. These are the same two values setSuitableVideo stores.
     */
    private boolean isMarked(AIVideoPlayerVo videoVo) {
        if (null == videoVo)
            return false;
        if (1 == videoVo.suitablestate ||
                2 == videoVo.suitablestate) {
            IMCustomToast.showFail(this, "已经标记过了哦");
            return true;
        }
        return false;
    }

    /**
     * A missing extra or an empty deliverid finishes the activity and leaves videoVo null, and
     * onCreate then stops before any view setup.
     */
    private void getIntentData() {
        AIVideoPlayerVo vo = null;
        if (null != getIntent())
            vo = (AIVideoPlayerVo) getIntent().getSerializableExtra("DATA_KEY");
        if (null == vo || TextUtils.isEmpty(vo.deliverid)) {
            finish();
            return;
        } else {
            videoVo = vo;
        }
        // A positive pageIndex (set by the four-argument startActivity) selects the scrollable
        // list mode. Otherwise only the single passed video is shown.
        if (vo.pageIndex > 0)
            canScroll = true;
        else
            canScroll = false;
        adapter = new AIVideoPlayerAdapter(this, data, videoListener, resumeDeliverIdList, canScroll);

        adapter.setPageSize(videoVo.pageSize);
        // The intent's deliver-id list seeds the adapter together with lastNoDeletePageIndex,
        // before the passed video's full data is set into it.
        adapter.addResumeDeliverIdListWithInit(vo.getNotNullDeliverIdList(), videoVo.lastNoDeletePageIndex);
        adapter.setVideodata(videoVo);

        //找不到当前投递时保持初始位置
        if (canScroll) {
            for (int i = 0; i < videoVo.getNotNullDeliverIdList().size(); i++) {
                if (videoVo.deliverid.equals(videoVo.getNotNullDeliverIdList().get(i))) {
                    curPlayVideoIndex = i + 1;
                    break;
                }
            }
        } else {
            curPlayVideoIndex = 0;
        }

        LogProxy.d(TAG, "getIntentData: index = " + curPlayVideoIndex + " size = " + videoVo.getNotNullDeliverIdList().size() + " canScroll = " + canScroll + " adapter.size = " + adapter.getData().size());
    }

    private void initView() {
        recyclerView = findViewById(R.id.recycle_view);
        backIcon = findViewById(R.id.video_ai_player_back);
        menuImage = findViewById(R.id.video_player_menu);
        menuLayout = findViewById(R.id.video_player_menu_layout);
        menuBackGround = findViewById(R.id.video_player_menu_bg);
        firstGuideIcon = findViewById(R.id.video_first_guide_img);
        suitableView = findViewById(R.id.video_player_suitable);
        noSuitableView = findViewById(R.id.video_player_no_suitable);
        reportView = findViewById(R.id.video_player_report);
    }

    /**
     * Each menu item hides the menu before acting, so the overlay never stays open over a dialog.
     */
    private void initListener() {
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                backClickEvent(view);
            }
        });

        menuImage.setOnClickListener(view -> {
            menuClickEvent(view);
        });

        menuBackGround.setOnClickListener(view -> {
            hideMenuLayout(view);
        });

        suitableView.setOnClickListener(view -> {
            suitableClickEvent(view);
        });

        noSuitableView.setOnClickListener(view -> {
            noSuitableClickEvent(view);
        });

        reportView.setOnClickListener(view -> {
            reportClickEvent(view);
        });

    }

    /**
     * Opening the menu also hides the first-visit guide, because both cover the same area.
     */
    private void menuClickEvent(View view) {

        //显示菜单
        if (menuLayout.getVisibility() == View.GONE) {
            firstGuideIcon.setVisibility(View.GONE);
            menuLayout.setVisibility(View.VISIBLE);
            menuBackGround.setVisibility(View.VISIBLE);

            ZCMTrace.trace(pageInfo(), "bjob_ai_inter_room_player_more_btn_cilck");
        } else {
            hideMenuLayout(view);
        }
    }

    private void hideMenuLayout(View view) {
        //隐藏菜单
        menuLayout.setVisibility(View.GONE);
        menuBackGround.setVisibility(View.GONE);
    }


    private void noSuitableClickEvent(View view) {
        //标记不合适
        ZCMTrace.trace(pageInfo(), "bjob_ai_inter_room_player_more_notsuit_cilck");
        hideMenuLayout(view);
        openSuitableDialog(false, false);
    }

    private void suitableClickEvent(View view) {
        //标记合适
        ZCMTrace.trace(pageInfo(), "bjob_ai_inter_room_player_more_suit_cilck");
        hideMenuLayout(view);
        openSuitableDialog(true, false);
    }

    /**
     * Reporting stops when videoVo is null, when jbstate is already 1, or when there are no report
     * reasons. The dialog is shown before initTagData receives the reasons.
     */
    private void reportClickEvent(View view) {
        //举报
        hideMenuLayout(view);
        if(null == videoVo)
            return;
        if (1 == videoVo.jbstate 
        ) {
            showMsg("不可重复举报~", 3);
            return;
        }
        if (videoVo.jbinfo.isEmpty()) {
            return;
        }

        AIVideoReportDialog aiVideoReportDialog = new AIVideoReportDialog(this, R.style.video_dialog_goku);
        aiVideoReportDialog.setCanceledOnTouchOutside(true);
        aiVideoReportDialog.show();
        aiVideoReportDialog.initTagData(videoVo.jbinfo);
        aiVideoReportDialog.setReportNextListener(new AIVideoReportDialog.ReportNextListener() {
            @Override
            public void reportCheckListOnClick(String tagId, String message) {
                // An empty reason message shows a toast and sends no request; the dialog stays
                // open so the user can choose again.
                if (StringUtils.isEmpty(message)) {
                    showMsg("未选择举报原因，提交失败", 3);
                    return;
                }
                setReportVideo(aiVideoReportDialog, videoVo.deliverid, tagId, message);
            }
        });
    }


    /**
     * The resume task was built in initTask and is reused here. Only its deliver id is updated to
     * the video currently playing.
     */
    private void userLayoutClick(View view) {
        if (null == videoVo)
            return;
        aiVideoUserResumeInfoTask.setDeliverid(videoVo.deliverid);
        addSubscription(submitForObservable(aiVideoUserResumeInfoTask).subscribe(new SimpleSubscriber<AIVideoUserResumeInfoTask.Result>() {
            @Override
            public void onNext(AIVideoUserResumeInfoTask.Result response) {
                super.onNext(response);
                if (null != response) {
                    // resumeSkip false shows the server's alert message. True opens the returned
                    // URL in the shared web view activity with the returned title.
                    if (!response.resumeSkip) {
                        showFailTip(response.alertMsg);
                    } else {
                        CommonWebViewActivity.startActivity(AIVideoPlayerActivity.this, response.skipTitle, response.skipUrl);
                        ZCMTrace.trace(pageInfo(), "bjob_ai_interview_play_detail_user_icon_click_resume");
                    }
                } else {
                    showErrormsg();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showErrormsg(e);
            }
        }));
    }

    /**
     * Success closes the dialog and sets jbstate to 1 locally, so another report attempt is
     * rejected without a request. An error also closes the dialog, after showing the error.
     */
    private void setReportVideo(AIVideoReportDialog reportDialog, String deliverId, String tagId, String reportReason) {
        if (null == reportDialog)
            return;

        addSubscription(submitForObservable(new AIVideoReportTask(deliverId, tagId, reportReason)).subscribe(new SimpleSubscriber<Boolean>() {

            @Override
            public void onNext(Boolean response) {
                super.onNext(response);

                if (response) {
                    reportDialog.dismiss();
                    if(null != videoVo){
                        videoVo.jbstate = 1;
                        if(null != normalVideoHolder){
                            normalVideoHolder.initShowRightState(videoVo);
                        }
                    }

                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showErrormsg(e);
                reportDialog.dismiss();
            }
        }));
    }

    /**
     * Order matters: initTask needs the adapter's page size, and initRecycleView may start
     * playback that uses those tasks.
     */
    private void initData() {
        initFirstGuideIcon();
        initTask();
        initRecycleView();
        initReceiver();
    }

    /**
     * The guide is skipped for videos already marked or reported. Otherwise it is shown once per
     * user: the stored flag is written as soon as it appears, and it is hidden after
     * DISMISS_FIRST_GUIDE_VIEW_INTERVAL ms.
     */
    private void initFirstGuideIcon() {
        if (null != videoVo) {
            if (2 == videoVo.suitablestate || 1 == videoVo.suitablestate) {
                return;
            }
            if (1 == videoVo.jbstate) {
                return;
            }
        } else {
            return;
        }

        boolean hasShown = SpManager.getUserSp().getBoolean(JobSharedKey.JOB_AI_VIDEO_GUIDE_NEED_SHOW, false);
        if (hasShown)
            return;
        firstGuideIcon.setVisibility(View.VISIBLE);
        SpManager.getUserSp().setBoolean(JobSharedKey.JOB_AI_VIDEO_GUIDE_NEED_SHOW, true);
        firstGuideIcon.postDelayed(() -> {
            firstGuideIcon.setVisibility(View.GONE);
        }, DISMISS_FIRST_GUIDE_VIEW_INTERVAL);
    }

    /**
     * Clearing isAppInForeground stops the Wi-Fi callback in initReceiver from restarting playback
     * while the activity is paused.
     */
    @Override
    protected void onPause() {
        super.onPause();
        isAppInForeground = false;
        videoLifeCyclePresenter.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isAppInForeground = true;
        // The presenter is not resumed while the network dialog is visible or when
        // checkNetWorkStatus has just shown it. The dialog's own click handler resumes playback
        // later.
        if (isShowDialog() || !checkNetWorkStatus()) {
            return;
        }
        videoLifeCyclePresenter.onResume();
    }

    /**
     * Must run after getIntentData, because it reads videoVo.deliverid and the page size the
     * adapter received from the intent.
     */
    private void initTask() {
        setAIVideoUnreadTask = new SetAIVideoUnreadTask();
        aiVideoUserResumeInfoTask = new AIVideoUserResumeInfoTask(videoVo.deliverid);
        getAIVideoResumeListTask = new GetAIVideoResumeListTask();
        getAIVideoResumeListTask.setPageSize(adapter.getPageSize());
    }

    private void initReceiver() {
        // When the new network state warrants the dialog and a video is playing, the dialog is
        // created once and reused, shown, and the player paused.
        netWorkStatusReceiver = new NetWorkStatusReceiver((newType, isConnected) -> {
            if (VideoPlayerNetWorkStatusDialog.isShowDialog(newType, isConnected)) {
                if (null != playerVideoView && playerVideoView.isPlaying()) {
                    if (videoPlayerNetWorkStatusDialog == null) {
                        videoPlayerNetWorkStatusDialog = VideoPlayerNetWorkStatusDialog.getDialog(AIVideoPlayerActivity.this, view -> netWorkTipDialogClick(view));
                    }
                    if (videoPlayerNetWorkStatusDialog != null) {
                        videoPlayerNetWorkStatusDialog.show();
                        playerVideoView.pause();
                    }
                }
            }
            // Back on Wi-Fi, playback resumes only if the dialog is showing and the app is in the
            // foreground. With no playing player, the current position is replayed.
            if (isConnected && "WIFI".equals(newType)) {
                if (isShowDialog()) {
                    videoPlayerNetWorkStatusDialog.dismiss();
                    if (isAppInForeground) {
                        if (null != playerVideoView && !playerVideoView.isPlaying()) {
                            playerVideoView.start();
                        } else {
                            playVideoWithPosition(curPlayVideoIndex);
                        }
                    }
                }
            }
        });
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // The receiver is registered with a signature permission, so only broadcasters holding
        // that permission can deliver to it; onDestroy unregisters it.
        registerReceiver(netWorkStatusReceiver, filter, PermissionsManager.getSignaturePermission(), null);
    }

    /**
     * Returns false only when the dialog condition holds and a dialog could be shown. If getDialog
     * returns null, playback is allowed to proceed.
     */
    private boolean checkNetWorkStatus() {
        if (VideoPlayerNetWorkStatusDialog.isShowDialog(NetworkDetection.getNetworkType(Docker.getGlobalContext()),
                NetworkDetection.getIsNetworkConnected(Docker.getGlobalContext()))) {
            if (videoPlayerNetWorkStatusDialog == null) {
                videoPlayerNetWorkStatusDialog = VideoPlayerNetWorkStatusDialog.getDialog(AIVideoPlayerActivity.this, view -> netWorkTipDialogClick(view));
            }
            if (videoPlayerNetWorkStatusDialog != null) {
                videoPlayerNetWorkStatusDialog.show();
                return false;
            }
        }
        return true;
    }

    private void initRecycleView() {
        // Overrides canScrollVertically so the canScroll field gates both user drags and
        // programmatic scrollBy calls.
        linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return canScroll;
            }
        };

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        // Paging snap and the scroll listener are attached only in list mode; single-video mode
        // never pages or loads more.
        if (canScroll) {
            PagerSnapHelper snapHelper = new PagerSnapHelper();
            snapHelper.attachToRecyclerView(recyclerView);
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                private final static int DEFAULT = Integer.MIN_VALUE;
                private int lastVisibleIndex = DEFAULT;
                private int firstVisibleIndex = DEFAULT;
                private Class firstVisibleClass;
                private Class lastVisibleClass;
                // A page index waiting to be requested once scrolling stops. onScrolled sets it
                // when a loading holder comes into view.
                private int pageIndex = DEFAULT;
                private boolean mScrolled = false;

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    switch (newState) {
                        case RecyclerView.SCROLL_STATE_IDLE:
                            LogProxy.d(TAG, "滑动停止");
                        {
                            if (mScrolled) {
                                mScrolled = false;
                                int position = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                                LogProxy.e(TAG, "滑动停止 findFirstCompletelyVisibleItemPosition = " + position + " curPlayVideoIndex = " + curPlayVideoIndex);
                                if (DEFAULT != pageIndex) {
                                    int index = pageIndex;
                                    pageIndex = DEFAULT;
                                    getMorePlayerVideoData(index);
                                }
                                // Position 0 and the last item are never played. With 12 items,
                                // for example, only positions 1 to 10 qualify. Playback starts
                                // only when the settled position differs from the one already
                                // playing.
                                if (position > 0 && position + 1 < linearLayoutManager.getItemCount()) {
                                    //判断当前位置和当前播放的位置是否相等
                                    if (position != curPlayVideoIndex) {
                                        // A smaller position is traced as "down" and a larger one
                                        // as "up".
                                        if (position < curPlayVideoIndex) {
                                            //向下
                                            ZCMTrace.trace(pageInfo(), "bjob_ai_interview_play_detail_scroll", "down");
                                        } else if (position > curPlayVideoIndex) {
                                            //向上
                                            ZCMTrace.trace(pageInfo(), "bjob_ai_interview_play_detail_scroll", "up");
                                        }
                                        playVideoWithPosition(position);
                                    }
                                }
                            }
                        }
                        break;
                        case RecyclerView.SCROLL_STATE_DRAGGING:
                            LogProxy.e(TAG, "正在拖拽");
                            break;
                        case RecyclerView.SCROLL_STATE_SETTLING:
                            LogProxy.e(TAG, "惯性滑动中");
                            break;
                    }
                }

                // mScrolled records real vertical movement, so the idle callback ignores settles
                // without a drag. When the first or the last visible holder is a loading holder,
                // pageIndex is set to the adapter's first or next page; the last holder is checked
                // second, so it wins.
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (0 != dy) {
                        mScrolled = true;
                    }
                    int firstCompletelyVisiblePosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                    int lastCompletelyVisiblePosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                    int firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
                    int lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();

                    firstVisibleIndex = firstVisiblePosition;
                    View view = linearLayoutManager.findViewByPosition(firstVisibleIndex);
                    if (null != view) {
                        firstVisibleClass = recyclerView.getChildViewHolder(view).getClass();
                        if (firstVisibleClass == AIVideoPlayerLoadingVideoHolder.class) {
                            pageIndex = adapter.getFirstPageIndex();
                        }
                    }
                    lastVisibleIndex = lastVisiblePosition;
                    view = linearLayoutManager.findViewByPosition(lastVisibleIndex);
                    if (null != view) {
                        lastVisibleClass = recyclerView.getChildViewHolder(view).getClass();
                        if (lastVisibleClass == AIVideoPlayerLoadingVideoHolder.class) {
                            pageIndex = adapter.getNextPageIndex();
                        }
                    }

                    LogProxy.e(TAG, "onScroll: "
                            + dx + " "
                            + dy + " "
                            + firstCompletelyVisiblePosition + " " +
                            lastCompletelyVisiblePosition + " " +
                            firstVisiblePosition + " " +
                            lastVisiblePosition);
                }
            });
        }
        // Jumps straight to the starting video. No jump is needed for position 0 or for the
        // MIN_VALUE sentinel.
        if (canScroll && curPlayVideoIndex > 0) {
            recyclerView.scrollToPosition(curPlayVideoIndex);
        }
        // A dialog is shown here only if none exists yet. Otherwise playback is posted, so it runs
        // after the first layout pass, when the starting position's view exists.
        if (VideoPlayerNetWorkStatusDialog.isShowDialog(NetworkDetection.getNetworkType(Docker.getGlobalContext()),
                NetworkDetection.getIsNetworkConnected(Docker.getGlobalContext()))) {
            if (videoPlayerNetWorkStatusDialog == null) {
                videoPlayerNetWorkStatusDialog = VideoPlayerNetWorkStatusDialog.getDialog(AIVideoPlayerActivity.this, view -> netWorkTipDialogClick(view));
                if (videoPlayerNetWorkStatusDialog != null) {
                    videoPlayerNetWorkStatusDialog.show();
                }
            }
        } else {
            recyclerView.post(() -> {
                playVideoWithPosition(curPlayVideoIndex);
            });
        }
    }

    /**
     * A null view from the dialog means the user chose to leave. Any other click resumes the
     * existing player, or plays the current position when no player has been attached yet.
     */
    private void netWorkTipDialogClick(View view) {
        if (view == null) {
            finish();
        } else {
            if (null != playerVideoView)
                playerVideoView.start();
            else
                playVideoWithPosition(curPlayVideoIndex);
        }
    }

    private boolean isShowDialog() {
        return videoPlayerNetWorkStatusDialog != null && videoPlayerNetWorkStatusDialog.isShowing();
    }

    /**
     * Requests details for up to two entries after and two before the given index that are still
     * bare deliver ids. For index 3, it checks positions 4, 5, 2 and 1. The backward checks
     * require an index greater than 0, so position 0 is never requested.
     */
    private void preLoadVideoDetailInfo(int index) {
        LogProxy.d(TAG, "preLoadVideoDetailInfo: curPlayVideoIndex = " + index);
        if (!canScroll)
            return;
        if (adapter.getData().size() > index + 1 && adapter.getData().get(index + 1) instanceof String) {
            getAIVideoPlayerInfo((String) adapter.getData().get(index + 1));
        }

        if (adapter.getData().size() > index + 2 && adapter.getData().get(index + 2) instanceof String) {
            getAIVideoPlayerInfo((String) adapter.getData().get(index + 2));
        }

        if (index - 1 > 0 && adapter.getData().get(index - 1) instanceof String) {
            getAIVideoPlayerInfo((String) adapter.getData().get(index - 1));
        }

        if (index - 2 > 0 && adapter.getData().get(index - 2) instanceof String) {
            getAIVideoPlayerInfo((String) adapter.getData().get(index - 2));
        }
    }

    /**
     * Prefetches the page that follows the one the intent opened with, and only while the
     * adapter's next page is exactly videoVo.pageIndex + 1. The outsideRequest flag stops an empty
     * result from removing the loading view or showing a toast.
     */
    private void preLoadVideoListInfo() {
        if (!canScroll || null == videoVo) {
            return;
        }

        if (adapter.hasNextPageIndex() && (videoVo.pageIndex + 1 == adapter.getNextPageIndex())) {
            getMorePlayerVideoData(adapter.getNextPageIndex(), true);
        }

    }

    private void getMorePlayerVideoData(int pageIndex) {
        getMorePlayerVideoData(pageIndex, false);
    }

    /**
     * Requests are dropped while one is in flight, or within 6000 ms of the last start. For
     * example, a start at 10,000 ms blocks every call until 16,000 ms. loadingList is cleared on
     * completion or error, but the time gate still applies.
     */
    private void getMorePlayerVideoData(int pageIndex, boolean outsideRequest) {
        LogProxy.d(TAG, "getMorePlayerVideoData: "
                + pageIndex + "  "
                + loadingList + "  "
                + System.currentTimeMillis() + "  "
                + loadingListTime);
        if (loadingList || System.currentTimeMillis() - loadingListTime < 6000)
            return;
        LogProxy.d(TAG, "getMorePlayerVideoData: " + pageIndex);
        loadingList = true;
        loadingListTime = System.currentTimeMillis();
        getAIVideoResumeListTask.setPageIndex(pageIndex);
        addSubscription(submitForObservable(getAIVideoResumeListTask).subscribe(new SimpleSubscriber<AIVideoListResultVo>() {
            @Override
            public void onNext(AIVideoListResultVo aiVideoListResultVo) {
                super.onNext(aiVideoListResultVo);
                if (aiVideoListResultVo == null || aiVideoListResultVo.getList() == null || aiVideoListResultVo.getList().isEmpty()) {
                    // Only a user-driven request with a following page removes the bottom loading
                    // view and tells the user no further video exists.
                    if (!outsideRequest && adapter.hasNextPageIndex()) {
                        adapter.removewBottomLoadView();
                        IMCustomToast.show(Docker.getGlobalContext(), "当前暂无下一位求职者的面试视频");
                    }
                    return;
                }
                // If the page starts with the adapter's first known video, the page adds nothing
                // earlier and a "no previous" toast is shown. Otherwise ids are collected up to
                // that known id, skipping deletestate 1. For example, with known id c and page [a
                // (deleted), b, c, d], only b is added.
                Pair<Integer, String> pair = adapter.getFirstResumeVideoData();
                if (pageIndex == pair.first && pair.second.equals(aiVideoListResultVo.getList().get(0).getDeliverid())) {
                    IMCustomToast.show(Docker.getGlobalContext(), "当前暂无上一位求职者的面试视频");
                } else {
                    List<String> idList = new ArrayList<>();
                    for (AIVideoResumeItemVo vo : aiVideoListResultVo.getList()) {
                        if (pair.second.equals(vo.getDeliverid())) {
                            break;
                        } else {
                            if (1 == vo.getDeletestate()) {
                                continue;
                            }
                            idList.add(vo.getDeliverid());
                        }
                    }

                    // The has-more flag is true only when the page came back full. With a page
                    // size of 10, 10 items mean more may follow and 7 mean the end.
                    adapter.addResumeDeliverIdList(pageIndex, idList, aiVideoListResultVo.getList().size() == getAIVideoResumeListTask.getPageSize());
                    preLoadVideoDetailInfo(curPlayVideoIndex);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadingList = false;
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                loadingList = false;
            }
        }));
    }

    /**
     * Empty ids and ids already in flight are ignored. A null result or an error stores an error
     * marker in the adapter for that id, which the holder can offer to retry.
     */
    private void getAIVideoPlayerInfo(String id) {
        LogProxy.d(TAG, "getAIVideoPlayerInfo: " + id);
        if (TextUtils.isEmpty(id)) {
            LogProxy.d(TAG, "getAIVideoPlayerInfo: deliverId is empty~!");
            return;
        }
        if (loadingDeliverIdSet.contains(id)) {
            LogProxy.d(TAG, "getAIVideoPlayerInfo: deliverId = " + id + " is loading~!");
            return;
        }

        loadingDeliverIdSet.add(id);
        addSubscription(submitForObservable(new GetAIVideoPlayerTask(id)).subscribe(new SimpleSubscriber<AIVideoPlayerVo>() {
            @Override
            public void onNext(AIVideoPlayerVo aiVideoListResultVo) {
                super.onNext(aiVideoListResultVo);
                LogProxy.d(TAG, "getAIVideoPlayerInfo: deliverId = " + id + " " + (aiVideoListResultVo != null));
                if (aiVideoListResultVo != null) {
                    adapter.setVideodata(aiVideoListResultVo);
                    // A result for the entry the user is waiting on restarts playback at
                    // curPlayVideoIndex. The call is posted so the holder has been rebound with
                    // the new data first.
                    if (!TextUtils.isEmpty(curDeliverId) && curDeliverId.equals(aiVideoListResultVo.deliverid)) {
                        recyclerView.post(() -> playVideoWithPosition(curPlayVideoIndex));
                    }
                } else {
                    adapter.setVideodata(id, "aiinter.getvideo.ERROR.DATA");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                adapter.setVideodata(id, "aiinter.getvideo.ERROR.DATA");
                loadingDeliverIdSet.remove(id);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                loadingDeliverIdSet.remove(id);
            }
        }));
    }

    /**
     * In list mode, positions below 1 and positions without a laid-out view are ignored. A holder
     * whose data is still a String triggers a detail fetch and sets videoVo to null. A loaded
     * holder becomes the current one: it is marked read, the previous player is stopped, this
     * player starts if the network allows, and the player is handed to the lifecycle presenter.
     */
    private void playVideoWithPosition(int position) {
        LogProxy.d(TAG, "playVideoWithPosition: position = " + position);
        if (canScroll && position < 1) {
            return;
        }

        View v = linearLayoutManager.findViewByPosition(position);
        if (null == v) {
            Logger.e(TAG, "playVideoWithPosition view == null, position=" + position);
            return;
        }

        RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(v);
        if (!(vh instanceof AIVideoPlayerNormalVideoHolder)) {
            Logger.e(TAG, "playVideoWithPosition viewHolder isn't AIVideoPlayerNormalVideoHolder, curPlayVideoIndex = " + curPlayVideoIndex);
        } else {
            AIVideoPlayerNormalVideoHolder currentHolder = (AIVideoPlayerNormalVideoHolder) vh;
            if (null != currentHolder.getData()) {
                normalVideoHolder = currentHolder;
                curPlayVideoIndex = position;
                if (currentHolder.getData() instanceof String) {
                    videoVo = null;//标记当前视频数据仍在加载
                    curDeliverId = (String) currentHolder.getData();
                    getAIVideoPlayerInfo(curDeliverId);
                    LogProxy.e(TAG, "playVideoWithPosition: aiwPlayerVideoView is loading, id = " + curDeliverId);
                } else {
                    videoVo = (AIVideoPlayerVo) currentHolder.getData();
                    curDeliverId = currentHolder.getCurrentDeliverId();
                    setAIVideoUnread(curDeliverId);
                    // Tells the holder whether a next video exists; the holder reports that back
                    // as the sutilFlag used for auto-advance on completion.
                    currentHolder.setHasNextVideo(adapter.canScrollNextVideo(position));
                    AIWPlayerVideoView video = currentHolder.getMwPlayerVideoView();
                    if (video == null) {
                        LogProxy.e(TAG, "playVideoWithPosition: aiwPlayerVideoView is null~!");
                    } else {
                        if (null != playerVideoView && playerVideoView != video) {
                            playerVideoView.pause(false);
                            playerVideoView.stop();
                        }
                        playerVideoView = video;
                        if (checkNetWorkStatus()) {
                            playerVideoView.start();
                        }
                        currentHolder.setCompletion(false);
                        videoLifeCyclePresenter.setMwPlayerVideoView(playerVideoView);
                        LogProxy.e(TAG, "playVideoWithPosition: aiwPlayerVideoView position = " + curPlayVideoIndex + " start~!");
                    }
                }
            } else {
                LogProxy.e(TAG, "playVideoWithPosition: aiwPlayerVideoView data is null ~!");
            }

            // Neighbour preloading runs only after a normal holder was found. List paging is
            // considered after every call that reaches a laid-out view.
            preLoadVideoDetailInfo(curPlayVideoIndex);
        }
        preLoadVideoListInfo();
    }

    /**
     * Uses the same position rules as playVideoWithPosition. It returns null for the leading
     * position in list mode, for off-screen positions and for non-video holders.
     */
    public AIVideoPlayerNormalVideoHolder getCurrentNormalHolder(int position) {
        if (canScroll && position < 1) {
            return null;
        }

        View v = linearLayoutManager.findViewByPosition(position);
        if (null == v) {
            return null;
        }

        RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(v);
        if (!(vh instanceof AIVideoPlayerNormalVideoHolder)) {
            return null;
        }
        return (AIVideoPlayerNormalVideoHolder) vh;
    }

    @Override
    public void onBackPressed() {
        FragmentManager childFragmentManager = getSupportFragmentManager();
        int backStackCount = childFragmentManager.getBackStackEntryCount();
        // With no fragment on the back stack the screen closes through backClickEvent.
        if (backStackCount == 0) {
            backClickEvent(null);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * A true checkLarge result consumes the back action. Marked videos close directly. Unmarked
     * ones open the suitable dialog in back mode, which finishes the activity when the dialog
     * closes or the mark succeeds. A null videoVo also finishes.
     */
    private void backClickEvent(View view) {
        AIVideoPlayerNormalVideoHolder currentNormalVideoVH = getCurrentNormalHolder(curPlayVideoIndex);
        if (null != currentNormalVideoVH && currentNormalVideoVH.checkLarge()) {
            return;
        }
        if (null != videoVo) {
            if (1 == videoVo.suitablestate || 2 == videoVo.suitablestate) {
                finish();
            } else {
                if(null != aiVideoSetSuitableDialog && aiVideoSetSuitableDialog.isShowing())
                    return;
                openSuitableDialog(true, true);
            }
        }else{
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // Full-screen and translucent status flags are set before setContentView, so the layout is
        // drawn edge to edge from the first frame.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.video_ai_video_player_layout);

        getIntentData();
        if (null == videoVo) {
            return;
        }
        initView();
        initListener();
        initData();

    }

    /**
     * The receiver is null when onCreate returned early, so it is unregistered only if it was
     * registered.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        videoLifeCyclePresenter.onDestory();
        if (null != netWorkStatusReceiver) {
            unregisterReceiver(netWorkStatusReceiver);
        }
    }

    /**
     * Writes pageIndex and pageSize into the caller's object before it is serialized into the
     * intent. A positive pageIndex turns on list mode in getIntentData.
     */
    public static void startActivity(Context context, AIVideoPlayerVo playerVo, int pageIndex, int pageSize) {
        playerVo.pageIndex = pageIndex;
        playerVo.pageSize = pageSize;
        startActivity(context, playerVo);
    }

    /**
     * Null context or data starts nothing. The object travels as a Serializable extra under
     * DATA_KEY, which getIntentData reads back.
     */
    public static void startActivity(Context context, AIVideoPlayerVo playerVo) {
        if (null == context || null == playerVo)
            return;
        Intent intent = new Intent(context, AIVideoPlayerActivity.class);
        intent.putExtra(DATA_KEY, playerVo);
        context.startActivity(intent);
    }

    private SetAIVideoUnreadTask setAIVideoUnreadTask;//查看后视频标记为已读

    /**
     * Refuses when the activity is finishing, when there is no current video, or when it is
     * already marked; isMarked shows its own toast in that case. Otherwise the video's own suit
     * and unsuit tag lists are used.
     */
    public void openSuitableDialog(boolean isSuitable, boolean isBackClick) {
        if (!checkActivity()) {
            return;
        }
        if (null == videoVo)
            return;
        if (isMarked(videoVo))
            return;

        openSuitableDialog(isSuitable, isBackClick, videoVo.suitTagList, videoVo.unsuitTagList);
    }

    /**
     * Only one suitability dialog may be visible. It opens only when both tag lists are non-empty,
     * and the current holder's control widgets stay hidden until onDialogClose restores them.
     */
    private void openSuitableDialog(boolean isSuitable, boolean isBackClick, List<String> suitableTag, List<String> unsuitableTag) {
        if (null != aiVideoSetSuitableDialog && aiVideoSetSuitableDialog.isShowing())
            return;
        SuitDialogPrepare();

        if (checkActivity() && null != suitableTag && !suitableTag.isEmpty() && null != unsuitableTag && !unsuitableTag.isEmpty()) {
            aiVideoSetSuitableDialog.isSuitable(isSuitable);
            aiVideoSetSuitableDialog.addTagRes(suitableTag, unsuitableTag);
            aiVideoSetSuitableDialog.show();
            aiVideoSetSuitableDialog.setSuitableNextListener(new AIVideoSetSuitableDialog.SuitableNextListener() {
                @Override
                public void noSuitableCheckOnClick() {//标记不合适
                    if (!checkActivity()) {
                        return;
                    }
                    if (isBackClick) {
                        ZCMTrace.trace(pageInfo(), "bjob_ai_inter_room_player_backbtn_mark_notsuit_click");
                    } else {
                        ZCMTrace.trace(pageInfo(), "bjob_ai_inter_room_player_play_finish_mark_notsuit_click");
                    }
                }

                @Override
                public void suitableCheckOnClick() {//标记合适
                    if (!checkActivity()) {
                        return;
                    }
                    if (isBackClick) {
                        ZCMTrace.trace(pageInfo(), "bjob_ai_inter_room_player_backbtn_mark_suit_click");
                    } else {
                        ZCMTrace.trace(pageInfo(), "bjob_ai_inter_room_player_play_finish_mark_suit_click");
                    }

                }

                @Override
                public void onDialogClose() {
                    AIVideoPlayerNormalVideoHolder normalVideoHolder = getCurrentNormalHolder(curPlayVideoIndex);
                    if (null != normalVideoHolder) {
                        normalVideoHolder.hideControlWidgets(false);
                    }
                    if (isBackClick) {
                        if (checkActivity()) {
                            finish();
                        }
                    }
                }

                // The dialog's choice maps to state 1 for suitable and state 2 for not suitable,
                // the same values isMarked checks.
                @Override
                public void sendReportOnClick(boolean isSuit, List<String> tagIds) {
                    int state;
                    if (isSuit) {
                        state = 1;
                    } else {
                        state = 2;
                    }
                    setSuitableVideo(isBackClick, state, tagIds);
                }
            });
            AIVideoPlayerNormalVideoHolder anormalVideoHolder = getCurrentNormalHolder(curPlayVideoIndex);
            if (null != anormalVideoHolder) {
                anormalVideoHolder.hideControlWidgets(true);
            }
        }
    }

    /**
     * A repeated mark is rejected locally with a message. On success the dialog closes,
     * suitablestate is updated, the holder is refreshed, and a list-refresh event carries the
     * updated data to other screens. In back mode the activity then finishes.
     */
    private void setSuitableVideo(boolean isBackClick, int state, List<String> tagIds) {
        if (null == videoVo)
            return;
        if (2 == videoVo.suitablestate ||
                1 == videoVo.suitablestate
        ) {
            showMsg("不可重复标记", 3);
            return;
        }
        AIVideoSetSuitableTask aiVideoSetSuitableTask = new AIVideoSetSuitableTask(videoVo.deliverid, state, tagIds);
        addSubscription(submitForObservable(aiVideoSetSuitableTask).subscribe(new SimpleSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean response) {
                super.onNext(response);
                if (response) {
                    if (null != aiVideoSetSuitableDialog) {
                        aiVideoSetSuitableDialog.dismiss();
                    }
                    videoVo.suitablestate = state;
                    AIVideoPlayerNormalVideoHolder currentNormalHolder = getCurrentNormalHolder(curPlayVideoIndex);
                    if (null != currentNormalHolder) {
                        currentNormalHolder.onVideoSuitChoice(state);
                    }
                    SimpleEvent simpleEvent = new SimpleEvent<>("resume_ai_video_list_refresh_item", videoVo);
                    RxBus.getInstance().postEvent(simpleEvent);
					if (null != normalVideoHolder) {
                        normalVideoHolder.initShowRightState(videoVo);
                    }
                    if (isBackClick) {
                        finish();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showErrormsg(e);
            }
        }));
    }

    /**
     * Reuses the single unread task with the new deliver id. Each response posts an unread-refresh
     * event carrying the current videoVo; errors are passed to the base subscriber only.
     */
    public void setAIVideoUnread(String deliverId) {
        setAIVideoUnreadTask.setDeliverId(deliverId);
        addSubscription(submitForObservable(setAIVideoUnreadTask).subscribe(new SimpleSubscriber<Wrapper02>() {
            @Override
            public void onNext(Wrapper02 wrapper02) {
                super.onNext(wrapper02);
                SimpleEvent simpleEvent = new SimpleEvent<>("resume_ai_video_list_unread_refresh", videoVo);
                RxBus.getInstance().postEvent(simpleEvent);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }));
    }
}
