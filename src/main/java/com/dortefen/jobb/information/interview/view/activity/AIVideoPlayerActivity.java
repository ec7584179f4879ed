/*
 * Plays AI interview videos full screen, one per page of a vertical RecyclerView, and lets the
 * viewer mark each candidate as suitable or unsuitable, report a video or open the candidate's
 * resume. The launching AIVideoPlayerVo comes in through the intent. When its pageIndex is above
 * zero, the list pages up and down and loads more pages whenever a loading holder scrolls into
 * view. Each list item is either a loaded AIVideoPlayerVo or a bare deliver-id String, which is
 * fetched before it can play. playVideoWithPosition is the hub: it binds videoVo,
 * curPlayVideoIndex and playerVideoView to the holder on screen, stops the previous player and
 * preloads the nearby details. A connectivity receiver and checkNetWorkStatus hold playback behind
 * a network tip dialog. Completion, marking and the back key can lead to an auto-advance after
 * 3000 ms, to the mark dialog or to the exit intercept dialog.
 */
package com.dortefen.jobb.information.interview.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.api.zp.trace.ZpTrace;
import com.dortefen.bangjob.permission.LogProxy;
import com.dortefen.hrg.api.router.ZPRouterProvider;
import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.hrg.zpb.zrequest.bean.IBaseResponse;
import com.dortefen.jobb.information.R;
import com.dortefen.jobb.audit.base.RxActivity;
import com.dortefen.jobb.information.interfaces.ZpBAiVideoProxy;
import com.dortefen.jobb.information.interview.bean.AiInterViewStateBeans;
import com.dortefen.jobb.information.interview.listener.SuitableNextListener;
import com.dortefen.jobb.information.interview.recorder.commonview.AIWPlayerVideoView;
import com.dortefen.jobb.information.interview.task.AIVideoGetExitDescTask;
import com.dortefen.jobb.information.interview.task.AIVideoReportTask;
import com.dortefen.jobb.information.interview.task.AIVideoUserResumeInfoTask;
import com.dortefen.jobb.information.interview.task.GetAIVideoPlayerTask;
import com.dortefen.jobb.information.interview.task.GetAIVideoResumeListTask;
import com.dortefen.jobb.information.interview.task.SetAIVideoUnreadTask;
import com.dortefen.jobb.information.interview.utils.TraceMapJsonUtil;
import com.dortefen.jobb.information.interview.view.adapter.AIVideoPlayerAdapter;
import com.dortefen.jobb.information.interview.view.dialog.AIPlayerInterceptDialog;
import com.dortefen.jobb.information.interview.view.dialog.AIVideoMarkDialog;
import com.dortefen.jobb.information.interview.view.dialog.AIVideoQuestionDialog;
import com.dortefen.jobb.information.interview.view.dialog.AIVideoReportDialog;
import com.dortefen.jobb.information.interview.view.dialog.VideoPlayerNetWorkStatusDialog;
import com.dortefen.jobb.information.interview.view.helper.AISetSuitableHelper;
import com.dortefen.jobb.information.interview.view.holder.AIVideoPlayerLoadingVideoHolder;
import com.dortefen.jobb.information.interview.view.holder.AIVideoPlayerNormalVideoHolder;
import com.dortefen.jobb.information.utils.ErrorResultHelper;
import com.dortefen.client.core.utils.NetworkDetection;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.jobb.information.utils.ZpbNetWorkStatusReceiver;
import com.dortefen.jobb.information.utils.rxbus.Event;
import com.dortefen.jobb.information.utils.rxbus.RxBus;
import com.dortefen.jobb.information.utils.rxbus.SimpleEvent;
import com.dortefen.jobb.information.view.activity.video.vo.AIVideoListResultVo;
import com.dortefen.jobb.information.view.activity.video.vo.AIVideoPlayerVo;
import com.dortefen.jobb.information.view.activity.video.vo.AIVideoResumeItemVo;
import com.dortefen.jobb.information.view.activity.video.vo.VideoLifeCyclePresenter;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.wmda.autobury.WmdaAgent;
import com.dortefen.zpb.platform.api.toast.ZPToast;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AIVideoPlayerActivity extends RxActivity {

    /**
     * Log tag passed to every LogProxy and Logger call in this activity.
     */
    private final String TAG = "AIVideoPlayerActivity";
    /**
     * Public size constant: 15 * 1024 * 1024 = 15,728,640 bytes.
     */
    public static final int DEFAULT_BUFFER_SIZE = 15 * 1024 * 1024;// 15MB
    /**
     * Intent extra key: startActivity stores the serialized AIVideoPlayerVo under it and
     * getIntentData reads it back.
     */
    private static final String DATA_KEY = "DATA_KEY";
    public static final int DEFAULT_TIME_UNIT = 1000;
    /**
     * Works out to 5 * 1000 = 5000 in the same unit as DEFAULT_TIME_UNIT.
     */
    public static final int DISMISS_FIRST_GUIDE_VIEW_INTERVAL = 5 * DEFAULT_TIME_UNIT;
    private ImageView backIcon;
    private RecyclerView recyclerView;
    /**
     * Model of the video now on screen. playVideoWithPosition replaces it and sets it to null
     * while the current item is still an unloaded deliver id, and most handlers return early on
     * null.
     */
    AIVideoPlayerVo videoVo;

    private AIVideoPlayerAdapter adapter;
    /**
     * Shared with the adapter. Items are either AIVideoPlayerVo objects or String deliver ids that
     * still need a detail fetch, as the instanceof String checks below rely on.
     */
    private List<Object> data = new ArrayList<>();
    private GetAIVideoResumeListTask getAIVideoResumeListTask;
    /**
     * Handed to the adapter. getFirstResumeVideoData hands back one of these pairs, with first
     * compared to a page index and second to a deliver id.
     */
    private List<Pair<Integer, String>> resumeDeliverIdList = new ArrayList<>();
    /**
     * loadingList marks a page request in flight, and loadingListTime records when the last one
     * started. Together they throttle getMorePlayerVideoData.
     */
    private boolean loadingList = false;
    private long loadingListTime = 0;
    private AIVideoQuestionDialog aiVideoQuestionDialog;
    private LinearLayoutManager linearLayoutManager;
    private VideoLifeCyclePresenter videoLifeCyclePresenter = new VideoLifeCyclePresenter();

    /**
     * Adapter position of the item being played. It stays Integer.MIN_VALUE until getIntentData
     * sets it. In paging mode, positions below 1 are rejected by playVideoWithPosition and
     * getCurrentNormalHolder.
     */
    private int curPlayVideoIndex = Integer.MIN_VALUE;
    /**
     * Read live by the layout manager's canScrollVertically. It starts true only for paged
     * launches, can be switched by setRecyclerViewScroll, and is forced true by handleScrollLogic.
     */
    private boolean canScroll = false;
    /**
     * Pending auto-advance posted by scrollToNextVideoWithDelay. cancelNextVideoTask clears it so
     * at most one is queued.
     */
    private Runnable mScrollRunnable;
    /**
     * Player view last started by playVideoWithPosition. When another holder takes over, this one
     * is paused and stopped first, so only one video plays.
     */
    private AIWPlayerVideoView playerVideoView;
    /**
     * Holder last bound in playVideoWithPosition. Report and mark results refresh its right-side
     * state.
     */
    private AIVideoPlayerNormalVideoHolder normalVideoHolder;
    /**
     * Deliver id of the current item. When a detail response arrives, it is compared against this
     * id so that only the item still on screen starts playing.
     */
    private String curDeliverId;
    /**
     * Deduplicates detail requests. Ids are removed only on failure, so after a successful fetch
     * getAIVideoPlayerInfo skips that id.
     */
    private Set<String> loadingDeliverIdSet = new HashSet<>();

    private ZpbNetWorkStatusReceiver netWorkStatusReceiver;
    private VideoPlayerNetWorkStatusDialog videoPlayerNetWorkStatusDialog;
    /**
     * Cleared in onPause and set in onResume. The WIFI-recovery branch of the receiver only
     * restarts playback while this is true.
     */
    private boolean isAppInForeground = true;
    /**
     * Set once the receiver is registered. onDestroy unregisters only when this is true.
     */
    private boolean mReceiverTag = false;

    /**
     * Callbacks passed to the adapter, which routes every holder click and player event back into
     * this activity.
     */
    private AIVideoPlayerNormalVideoHolder.ViewOnClickListener videoListener = new AIVideoPlayerNormalVideoHolder.ViewOnClickListener() {
        @Override
        public void OnClickPlayerBackView(View view, int position, AIVideoPlayerVo aIVideoPlayerVo) {
            backClickEvent(view);
        }

        // Manual next: any pending auto-advance is cancelled first so the list does not move
        // twice. Scrolling by one measured height moves exactly one page. The post waits for
        // layout, so findViewByPosition can find position + 1.
        @Override
        public void OnClickPlayerNextView(View view, int position, AIVideoPlayerVo aIVideoPlayerVo) {
            LogProxy.d(TAG, "OnClickPlayerNextView: position = " + position + " currentPosition = " + curPlayVideoIndex);
            cancelNextVideoTask();
            recyclerView.scrollBy(0, recyclerView.getMeasuredHeight());
            recyclerView.post(() -> {
                playVideoWithPosition(position + 1);
            });
        }

        @Override
        public void OnClickPlayerRepeatView(View view, int position, AIVideoPlayerVo aIVideoPlayerVo) {
            cancelNextVideoTask();
        }

        // The error view passes back a deliver id, not a model. A failed fetch removed that id
        // from loadingDeliverIdSet, so this retry is not skipped.
        @Override
        public void OnClickPlayerErrorView(View view, int position, String aIVideoPlayerVo) {
            getAIVideoPlayerInfo(aIVideoPlayerVo);
        }

        @Override
        public void OnClickQuestionView(View view) {
            bottomQuestionClickEvent(view);
        }

        @Override
        public void OnClickUserView(View view) {
            userLayoutClick(view);
        }

        // Called when a player is prepared; tells the server the video has been seen.
        @Override
        public void onPreparedListener(String deliverId) {
            setAIVideoUnread(deliverId);
        }

        // Acts only when the filtered tag list is non-empty and a video is loaded. isSuit chooses
        // setSuitable (state 1 on success) or setUnSuitable (state 2). The controls are restored
        // on success, failure and error alike.
        @Override
        public void onPannelClick(List<AIVideoPlayerVo.SuitTagBean> suitTagBeanList, List<AIVideoPlayerVo.SuitTagBean> afterFilter, boolean isSuit) {
            if (!afterFilter.isEmpty() && videoVo != null) {
                Disposable disposable;
                if (isSuit) {
                    disposable = AISetSuitableHelper.setSuitable(AIVideoPlayerActivity.this, videoVo.deliverid).subscribe(
                            isSuccess -> {
                                if (isSuccess) {
                                    setVideoSuitableState(1);
                                }
                                hideControlWidgets(false);
                            }, throwable -> hideControlWidgets(false));
                } else {
                    disposable = AISetSuitableHelper.setUnSuitable(AIVideoPlayerActivity.this, String.valueOf(videoVo.jobInfoId), videoVo.deliverid, videoVo.unsuitTagNewList)
                            .subscribe(
                                    isSuccess -> {
                                        if (isSuccess) {
                                            setVideoSuitableState(2);
                                        }
                                        hideControlWidgets(false);
                                    }, throwable -> hideControlWidgets(false));
                }
                addDisposable(disposable);
            }
        }

        // A completion reached by sliding from the bottom advances directly. Otherwise the mark
        // dialog opens first, and it does not advance at all when the video is already marked.
        @Override
        public void onPlayerCompletion(boolean isSlideFromBottom, int position, AIVideoPlayerVo aIVideoPlayerVo) {
            LogProxy.d(TAG, "onPlayerCompletion: position = " + position + " currentPosition = " + curPlayVideoIndex);
            if (isSlideFromBottom) {
                handleScrollLogic(position);
            } else {
                openMarkDialog(position);
            }
        }

        // Playback starts only when checkNetWorkStatus allows it. A button tagged
        // "PLAY_VIDEO_RESTART" rewinds to 0 before start; any other view resumes from the current
        // spot.
        @Override
        public void playVideo(View view, int currentPosition, AIVideoPlayerVo aIVideoPlayerVo) {
            if (!checkNetWorkStatus()) {
                return;
            }
            if (playerVideoView != null) {
                if ("PLAY_VIDEO_RESTART".equals(view.getTag())) {
                    playerVideoView.seekTo(0);
                }
                playerVideoView.start();
            }
        }

        // Turning scrolling off always applies, but turning it on needs a loaded videoVo. For
        // example, a true request while the current item is still loading leaves canScroll
        // unchanged.
        @Override
        public void setRecyclerViewScroll(boolean needScrollToNext) {
            if (!needScrollToNext || videoVo != null) {
                canScroll = needScrollToNext;
            }
        }

        @Override
        public void onReportClickEvent() {
            reportClickEvent();
        }
    };

    /**
     * Returns silently when either argument is null; otherwise the model is serialized into the
     * intent under DATA_KEY.
     */
    public static void startActivity(Context context, AIVideoPlayerVo videoVo) {
        if (null == context || null == videoVo) {
            return;
        }
        Intent intent = new Intent(context, AIVideoPlayerActivity.class);
        intent.putExtra(DATA_KEY, videoVo);
        context.startActivity(intent);
    }

    /**
     * Writes the paging values onto the caller's object before it is put into the intent. A
     * pageIndex above zero is what turns on paging in getIntentData.
     */
    public static void startActivity(Context context, AIVideoPlayerVo videoVo, int pageIndex, int pageSize) {
        videoVo.pageIndex = pageIndex;
        videoVo.pageSize = pageSize;
        startActivity(context, videoVo);
    }

    /**
     * Finishes the activity when the extra is missing or has an empty deliverid, and then returns
     * without creating the adapter. Otherwise it builds the adapter over data and
     * resumeDeliverIdList and seeds it with the initial id list and the launch video.
     */
    private void getIntentData() {
        AIVideoPlayerVo extra = null;
        if (getIntent() != null) {
            extra = (AIVideoPlayerVo) getIntent().getSerializableExtra(DATA_KEY);
        }
        if (extra == null || TextUtils.isEmpty(extra.deliverid)) {
            finish();
            return;
        }
        videoVo = extra;
        canScroll = videoVo.pageIndex > 0;//带页码时才支持上下翻页
        adapter = new AIVideoPlayerAdapter(this, data, videoListener, resumeDeliverIdList, canScroll);
        adapter.setPageSize(videoVo.pageSize);
        adapter.addResumeDeliverIdListWithInit(extra.getNotNullDeliverIdList(), videoVo.lastNoDeletePageIndex);
        adapter.setVideodata(videoVo);
        if (canScroll) {
            // Finds the launch video in the id list. Its position is the list index plus 1; for
            // example, an id at index 2 gives curPlayVideoIndex 3. If the id is not found, the
            // index keeps Integer.MIN_VALUE.
            for (int i = 0; i < videoVo.getNotNullDeliverIdList().size(); i++) {
                if (videoVo.deliverid.equals(videoVo.getNotNullDeliverIdList().get(i))) {
                    curPlayVideoIndex = i + 1;
                    break;
                }
            }
        } else {
            // Without paging there is a single item, and it sits at position 0.
            curPlayVideoIndex = 0;
        }
        LogProxy.d(TAG, "getIntentData: index = " + curPlayVideoIndex + " size = " + videoVo.getNotNullDeliverIdList().size() + " canScroll = " + canScroll + " adapter.size = " + adapter.getData().size());
    }

    /**
     * Fetches one video's details. Empty ids and ids already in flight or loaded are skipped. On
     * success the adapter swaps the placeholder for the model. A null payload or an error instead
     * stores an error marker for that id and frees it for a retry.
     */
    private void getAIVideoPlayerInfo(final String deliverId) {
        LogProxy.d(TAG, "getAIVideoPlayerInfo: " + deliverId);
        if (TextUtils.isEmpty(deliverId)) {
            LogProxy.d(TAG, "getAIVideoPlayerInfo: deliverId is empty~!");
            return;
        }
        if (loadingDeliverIdSet.contains(deliverId)) {
            LogProxy.d(TAG, "getAIVideoPlayerInfo: deliverId = " + deliverId + " is loading~!");
            return;
        }
        loadingDeliverIdSet.add(deliverId);
        addDisposable(new GetAIVideoPlayerTask(deliverId).method("POST").exec().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<IBaseResponse<AIVideoPlayerVo>>() {
            @Override
            public void accept(IBaseResponse<AIVideoPlayerVo> resultBean) throws Exception {
                AIVideoPlayerVo item = resultBean.getData();
                LogProxy.d(TAG, "getAIVideoPlayerInfo: deliverId = " + deliverId + " " + (item != null));
                if (item != null) {
                    adapter.setVideodata(item);
                    // Only autoplay if the user is still on this item. The post lets the adapter
                    // rebind the holder before the view lookup.
                    if (!TextUtils.isEmpty(curDeliverId) && curDeliverId.equals(item.deliverid)) {
                        recyclerView.post(() -> {
                            playVideoWithPosition(curPlayVideoIndex);
                        });
                    }
                } else {
                    adapter.setVideodata(deliverId, "aiinter.getvideo.ERROR.DATA");
                    loadingDeliverIdSet.remove(deliverId);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                adapter.setVideodata(deliverId, "aiinter.getvideo.ERROR.DATA");
                loadingDeliverIdSet.remove(deliverId);
            }
        }));
    }

    /**
     * Prefetches details for up to two items after and two items before position, and only those
     * still held as String ids. For example, position 3 checks 4, 5, 2 and 1. The "> 0" tests mean
     * position 0 is never requested.
     */
    private void preLoadVideoDetailInfo(int position) {
        LogProxy.d(TAG, "preLoadVideoDetailInfo: curPlayVideoIndex = " + position);
        if (!canScroll) {
            return;
        }
        if (adapter.getData().size() > position + 1 && adapter.getData().get(position + 1) instanceof String) {
            getAIVideoPlayerInfo((String) adapter.getData().get(position + 1));
        }
        if (adapter.getData().size() > position + 2 && adapter.getData().get(position + 2) instanceof String) {
            getAIVideoPlayerInfo((String) adapter.getData().get(position + 2));
        }
        if (position - 1 > 0 && adapter.getData().get(position - 1) instanceof String) {
            getAIVideoPlayerInfo((String) adapter.getData().get(position - 1));
        }
        if (position - 2 > 0 && adapter.getData().get(position - 2) instanceof String) {
            getAIVideoPlayerInfo((String) adapter.getData().get(position - 2));
        }
    }

    /**
     * Silently loads the next page only when the adapter's next page index is exactly one past the
     * launch pageIndex. For example, a launch with pageIndex 2 prefetches page 3 and no later page
     * from here.
     */
    private void preLoadVideoListInfo() {
        if (!canScroll) {
            return;
        }
        if (videoVo == null) {
            return;
        }
        if (adapter.hasNextPageIndex() && (videoVo.pageIndex + 1) == adapter.getNextPageIndex()) {
            getMorePlayerVideoData(adapter.getNextPageIndex(), true);
        }
    }

    private void getMorePlayerVideoData(final int pageIndex) {
        getMorePlayerVideoData(pageIndex, false);
    }

    /**
     * Loads one page of ids. It is skipped while a request is in flight or less than 6000 ms after
     * the last one started. For example, a request started at t=0 that ended at t=2000 still
     * blocks a call at t=4000. isIgnoreFailureTip silences the empty-result toast.
     */
    private void getMorePlayerVideoData(final int pageIndex, boolean isIgnoreFailureTip) {
        LogProxy.d(TAG, "getMorePlayerVideoData: " + pageIndex + "  " + loadingList + "  " + System.currentTimeMillis() + "  " + loadingListTime);
        //请求间隔至少6秒
        if (loadingList || System.currentTimeMillis() - loadingListTime < 6 * 1000) {
            return;
        }
        LogProxy.d(TAG, "getMorePlayerVideoData: " + pageIndex);
        loadingList = true;
        loadingListTime = System.currentTimeMillis();
        getAIVideoResumeListTask = new GetAIVideoResumeListTask(pageIndex, "");
        // The page size is set through a static setter, so it is in place before exec builds the
        // request.
        GetAIVideoResumeListTask.setPageSize(adapter.getPageSize());
        addDisposable(getAIVideoResumeListTask.method("POST").exec().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<IBaseResponse<AIVideoListResultVo>>() {
                    @Override
                    public void accept(IBaseResponse<AIVideoListResultVo> item) throws Exception {
                        loadingList = false;
                        AIVideoListResultVo videoList = item.getData();
                        if (videoList != null && videoList.getList() != null && !videoList.getList().isEmpty()) {
                            //与首条数据重复时说明没有更早的数据
                            Pair<Integer, String> first = adapter.getFirstResumeVideoData();
                            // Same page and same first id means nothing earlier exists, so a toast
                            // is shown and nothing is added.
                            if (pageIndex == first.first && first.second.equals(videoList.getList().get(0).getDeliverid())) {
                                ZPToast.showToast("\u5f53\u524d\u6682\u65e0\u4e0a\u4e00\u4f4d\u6c42\u804c\u8005\u7684\u9762\u8bd5\u89c6\u9891");
                                return;
                            }
                            List<String> dataList = new ArrayList<>();
                            // Keeps ids in server order until it reaches the adapter's current
                            // first id, so that id and everything after it are dropped. Entries
                            // with deletestate 1 are skipped.
                            for (AIVideoResumeItemVo vo : videoList.getList()) {
                                if (first.second.equals(vo.getDeliverid())) {
                                    break;
                                }
                                if (1 == vo.getDeletestate()) {
                                    continue;
                                }
                                dataList.add(vo.getDeliverid());
                            }
                            // The last argument is true only when a full page came back. For
                            // example, with a page size of 20, 20 items mean more pages may follow
                            // and 13 mean none.
                            adapter.addResumeDeliverIdList(pageIndex, dataList, videoList.getList().size() == getAIVideoResumeListTask.getPageSize());
                            // New placeholders may now sit next to the current item, so prefetch
                            // is run again.
                            preLoadVideoDetailInfo(curPlayVideoIndex);
                        } else {
                            // An empty page removes the bottom loader and shows a toast, but only
                            // for requests that are not silent and while the adapter still reports
                            // a next page.
                            if (!isIgnoreFailureTip && adapter.hasNextPageIndex()) {
                                adapter.removewBottomLoadView();
                                ZPToast.showToast("\u5f53\u524d\u6682\u65e0\u4e0b\u4e00\u4f4d\u6c42\u804c\u8005\u7684\u9762\u8bd5\u89c6\u9891");
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // An error only clears the in-flight flag. loadingListTime is kept, so the
                        // 6-second gap still applies.
                        loadingList = false;
                    }
                }));
    }

    /**
     * initTask does nothing. initRecycleView must run after initView has found recyclerView.
     */
    private void initData() {
        initTask();
        initRecycleView();
        initReceiver();
    }

    private void initListener() {
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                backClickEvent(v);
            }
        });
        // When the list screen reports a new mark state for the deliver id on screen, it is copied
        // into videoVo and the whole adapter is redrawn. Events for other ids are ignored.
        addDisposable(RxBus.getInstance().toObservableOnMain("external_resume_ai_video_list_refresh_item")
                .subscribe(new Consumer<Event>() {
                    @Override
                    public void accept(Event event) throws Exception {
                        if (event instanceof SimpleEvent) {
                            SimpleEvent receiveEvent = (SimpleEvent) event;
                            if (null != receiveEvent.getData()) {
                                AiInterViewStateBeans data = (AiInterViewStateBeans) receiveEvent.getData();
                                if (videoVo != null && data != null && videoVo.deliverid.equals(data.deliverId)) {
                                    videoVo.suitablestate = data.markState;
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                }));

    }

    /**
     * Tip dialog callback. A null view means the user declined, so the page closes. Otherwise
     * playback continues, either by restarting the bound player or by replaying the current index
     * when no player is bound yet.
     */
    private void netWorkTipDialogClick(View view) {
        if (view == null) {
            finish();
        } else {
            if (playerVideoView != null) {
                playerVideoView.start();
            } else {
                playVideoWithPosition(curPlayVideoIndex);
            }
        }
    }

    private void initReceiver() {
        // On a change that calls for the tip, the dialog is shown and the player paused, but only
        // if something is playing.
        netWorkStatusReceiver = new ZpbNetWorkStatusReceiver((networkType, isNetworkConnected) -> {
            if (VideoPlayerNetWorkStatusDialog.isShowDialog(networkType, isNetworkConnected)) {
                if (playerVideoView != null && playerVideoView.isPlaying()) {
                    if (videoPlayerNetWorkStatusDialog == null) {
                        videoPlayerNetWorkStatusDialog = VideoPlayerNetWorkStatusDialog.getDialog(AIVideoPlayerActivity.this, view -> netWorkTipDialogClick(view));
                    }
                    if (videoPlayerNetWorkStatusDialog != null) {
                        videoPlayerNetWorkStatusDialog.show();
                        playerVideoView.pause();
                    }
                }
            }
            // Coming back on WIFI resumes only if the tip dialog is showing and the page is
            // in the foreground. The current player is restarted, or the current index is played
            // again when there is no paused player.
            if (isNetworkConnected && "WIFI".equals(networkType)) {
                // Also runs after the pause branch above in the same callback when the network is
                // WIFI, so a dialog shown there can be dismissed at once.
                if (isShowDialog()) {
                    videoPlayerNetWorkStatusDialog.dismiss();
                    if (isAppInForeground) {
                        if (playerVideoView != null && !playerVideoView.isPlaying()) {
                            playerVideoView.start();
                        } else {
                            playVideoWithPosition(curPlayVideoIndex);
                        }
                    }
                }
            }
        });
        // The receiver is registered only when the proxy returns a non-empty signature permission.
        // Otherwise nothing is registered, mReceiverTag stays false and onDestroy skips
        // unregistering.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        //广播接收者添加权限
        if (!TextUtils.isEmpty(ServiceProvider.getService(ZpBAiVideoProxy.class).getSignaturePermission())) {
            // Keeps initReceiver from registering the same receiver twice.
            if (!mReceiverTag) {
                mReceiverTag = true;
                registerReceiver(netWorkStatusReceiver, intentFilter, ServiceProvider.getService(ZpBAiVideoProxy.class).getSignaturePermission(), null);
            }
        }
    }

    private void initRecycleView() {
        //recycler view
        linearLayoutManager = new LinearLayoutManager(AIVideoPlayerActivity.this) {
            // Reading canScroll on each call lets later changes to the flag lock or unlock
            // dragging without rebuilding the layout manager.
            @Override
            public boolean canScrollVertically() {
                return canScroll;
            }
        };
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        // The snap helper and the scroll listener are attached only when paging was on at
        // creation. If canScroll is switched on later, dragging is allowed but there is no
        // snapping or page loading.
        if (canScroll) {
            new PagerSnapHelper().attachToRecyclerView(recyclerView);
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                // pageIndex holds the page that a visible loading holder asks for, with DEFAULT
                // meaning none. mScrolled ensures the idle handling runs only after real vertical
                // movement.
                private static final int DEFAULT = Integer.MIN_VALUE;
                private int lastVisibleIndex = DEFAULT;
                private int firstVisibleIndex = DEFAULT;
                private Class firstVisibleClass = null;
                private Class lastVisibleClass = null;
                private int pageIndex = DEFAULT;
                private boolean mScrolled = false;

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    switch (newState) {
                        case RecyclerView.SCROLL_STATE_IDLE:
                            LogProxy.d(TAG, "\u6ed1\u52a8\u505c\u6b62");
                            if (mScrolled) {
                                mScrolled = false;
                                int findFirstCompletelyVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                                LogProxy.e(TAG, "\u6ed1\u52a8\u505c\u6b62 findFirstCompletelyVisibleItemPosition = " + findFirstCompletelyVisibleItemPosition + " curPlayVideoIndex = " + curPlayVideoIndex);
                                //手动滑动触发加载下一页数据
                                if (DEFAULT != pageIndex) {
                                    // Copy, then reset, so each exposure of a loading holder
                                    // triggers one request.
                                    int dataPageIndex = pageIndex;
                                    pageIndex = DEFAULT;
                                    getMorePlayerVideoData(dataPageIndex);
                                }
                                // Plays the newly settled item only when it is past position 0, is
                                // not the last item and differs from the current one. For example,
                                // with 6 items, positions 0 and 5 are ignored.
                                if (findFirstCompletelyVisibleItemPosition > 0 && findFirstCompletelyVisibleItemPosition + 1 < linearLayoutManager.getItemCount() && findFirstCompletelyVisibleItemPosition != curPlayVideoIndex) {
                                    // Direction "1" is traced for moving to a smaller position and
                                    // "2" for a larger one.
                                    if (findFirstCompletelyVisibleItemPosition < curPlayVideoIndex) {
                                        ZpTrace.build(AIVideoPlayerActivity.this, "zp_b_aiinterview_video_feed_scroll", "zp_b_aiinterview").withEx1(TraceMapJsonUtil.createJsonString("direction", "1")).trace();
                                    } else if (findFirstCompletelyVisibleItemPosition > curPlayVideoIndex) {
                                        ZpTrace.build(AIVideoPlayerActivity.this, "zp_b_aiinterview_video_feed_scroll", "zp_b_aiinterview").withEx1(TraceMapJsonUtil.createJsonString("direction", "2")).trace();
                                    }
                                    playVideoWithPosition(findFirstCompletelyVisibleItemPosition);
                                }
                            }
                            break;
                        case RecyclerView.SCROLL_STATE_DRAGGING:
                            LogProxy.e(TAG, "\u6b63\u5728\u62d6\u62fd");
                            break;
                        case RecyclerView.SCROLL_STATE_SETTLING:
                            LogProxy.e(TAG, "\u60ef\u6027\u6ed1\u52a8\u4e2d");
                            break;
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Horizontal-only or zero callbacks do not count as a scroll.
                    if (dy != 0) {
                        mScrolled = true;
                    }
                    int findFirstCompletelyVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                    int findLastCompletelyVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                    int findFirstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    int findLastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();

                    // A loading holder at the top asks for the first page index and one at the
                    // bottom asks for the next page index. If both are visible, the bottom one
                    // wins because it is assigned last.
                    firstVisibleIndex = findFirstVisibleItemPosition;
                    View viewFirst = linearLayoutManager.findViewByPosition(firstVisibleIndex);
                    if (null != viewFirst) {
                        firstVisibleClass = recyclerView.getChildViewHolder(viewFirst).getClass();
                        if (firstVisibleClass == AIVideoPlayerLoadingVideoHolder.class) {
                            pageIndex = adapter.getFirstPageIndex();
                        }
                    }
                    lastVisibleIndex = findLastVisibleItemPosition;
                    View viewLast = linearLayoutManager.findViewByPosition(lastVisibleIndex);
                    if (null != viewLast) {
                        lastVisibleClass = recyclerView.getChildViewHolder(viewLast).getClass();
                        if (lastVisibleClass == AIVideoPlayerLoadingVideoHolder.class) {
                            pageIndex = adapter.getNextPageIndex();
                        }
                    }
                    LogProxy.e(TAG, "onScroll: " + dx + " " + dy + " " + findFirstCompletelyVisibleItemPosition + " " + findLastCompletelyVisibleItemPosition + " " + findFirstVisibleItemPosition + " " + findLastVisibleItemPosition);
                }
            });
        }
        // Brings the launch video into view before the first play attempt.
        if (canScroll && curPlayVideoIndex > 0) {
            recyclerView.scrollToPosition(curPlayVideoIndex);
        }
        // First play is posted so that the item views exist. If the network state calls for the
        // tip dialog, nothing plays and the dialog's click decides what happens next.
        if (!VideoPlayerNetWorkStatusDialog.isShowDialog(NetworkDetection.getNetworkType(ServiceProvider.getApplication()), NetworkDetection.getIsNetworkConnected(ServiceProvider.getApplication()))) {
            recyclerView.post(() -> {
                playVideoWithPosition(curPlayVideoIndex);
            });
        } else {
            // The dialog is created and shown only if none exists yet.
            if (videoPlayerNetWorkStatusDialog == null) {
                videoPlayerNetWorkStatusDialog = VideoPlayerNetWorkStatusDialog.getDialog(AIVideoPlayerActivity.this, view -> netWorkTipDialogClick(view));
                if (videoPlayerNetWorkStatusDialog != null) {
                    videoPlayerNetWorkStatusDialog.show();
                }
            }
        }
    }

    /**
     * Empty; initData still calls it first.
     */
    private void initTask() {
    }

    /**
     * Must run before initData, which attaches the layout manager and adapter to recyclerView.
     */
    private void initView() {
        recyclerView = this.findViewById(R.id.recycle_view);
        backIcon = (ImageView) this.findViewById(R.id.video_ai_player_back);
    }

    /**
     * False once the activity is finishing or destroyed, so dialogs are not shown on a dead
     * window.
     */
    private boolean checkActivity() {
        if (isFinishing() || isDestroyed()) {
            return false;
        }
        return true;
    }

    /**
     * Shows the mark dialog after a completion. If the video is already marked, isMarked shows its
     * toast and nothing advances. Every dialog outcome that gets past the null check ends in
     * handleScrollLogic.
     */
    private void openMarkDialog(int position) {
        if (!checkActivity()) {
            return;
        }
        if (null == videoVo) {
            return;
        }
        if (isMarked(videoVo)) {
            return;
        }
        AIVideoMarkDialog.show(this, new SuitableNextListener() {
            @Override
            public void onDialogClose() {
                handleScrollLogic(position);
            }

            @Override
            public void noSuitableCheckOnClick() {
                if (videoVo == null) {
                    return;
                }
                // Advance runs after the request on success, failure and error alike, so the feed
                // keeps moving even when marking fails.
                Disposable disposable = AISetSuitableHelper.setUnSuitable(AIVideoPlayerActivity.this, String.valueOf(videoVo.jobInfoId), videoVo.deliverid, videoVo.unsuitTagNewList).subscribe(
                        isSuccess -> {
                            if (isSuccess) {
                                setVideoSuitableState(2);
                            }
                            hideControlWidgets(false);
                            handleScrollLogic(position);
                        }, throwable -> {
                            hideControlWidgets(false);
                            handleScrollLogic(position);
                        });
                addDisposable(disposable);
            }

            @Override
            public void suitableCheckOnClick() {
                if (videoVo == null) {
                    return;
                }
                Disposable disposable = AISetSuitableHelper.setSuitable(AIVideoPlayerActivity.this, videoVo.deliverid).subscribe(
                        isSuccess -> {
                            if (isSuccess) {
                                setVideoSuitableState(1);
                            }
                            hideControlWidgets(false);
                            handleScrollLogic(position);
                        }, throwable -> {
                            hideControlWidgets(false);
                            handleScrollLogic(position);
                        }
                );
                addDisposable(disposable);
            }

            // The mark dialog's report callback does nothing.
            @Override
            public void sendReportOnClick(boolean NoReason, List<AIVideoPlayerVo.SuitTagBean> reportTagList) {
            }
        });
    }

    /**
     * States 1 and 2 are those set by setSuitable and setUnSuitable results. A marked video also
     * triggers a toast here, so callers do not show their own.
     */
    private boolean isMarked(AIVideoPlayerVo aIVideoPlayerVo) {
        if (aIVideoPlayerVo == null) {
            return false;
        }
        if (1 == aIVideoPlayerVo.suitablestate ||
                2 == aIVideoPlayerVo.suitablestate) {
            ZPToast.showToast("\u5df2\u7ecf\u6807\u8bb0\u8fc7\u4e86\u54e6");
            return true;
        }
        return false;
    }

    /**
     * Forces canScroll on (even for a launch without paging) and queues the 3000 ms advance, but
     * only when the adapter says a next video exists after position.
     */
    private void handleScrollLogic(int position) {
        if (adapter != null && adapter.canScrollNextVideo(position)) {
            canScroll = true;
            scrollToNextVideoWithDelay(position);
        }
    }

    /**
     * Back handling: if the holder's checkLarge returns true, nothing else happens. No video or an
     * already marked video closes the page, as does a missing holder. Otherwise playback is
     * suspended and the exit intercept dialog opens. The view argument is unused, and
     * onBackPressed passes null.
     */
    private void backClickEvent(View view) {
        AIVideoPlayerNormalVideoHolder normalVideoHolder = getCurrentNormalHolder(curPlayVideoIndex);
        if (normalVideoHolder != null && normalVideoHolder.checkLarge()) {
            return;
        }
        if (videoVo == null || 1 == videoVo.suitablestate || 2 == videoVo.suitablestate) {
            finish();
            return;
        }
        if (normalVideoHolder == null) {
            finish();
            return;
        }
        if (normalVideoHolder.getMwPlayerVideoView() != null) {
            normalVideoHolder.getMwPlayerVideoView().suspendPlayVideo();
        }
        openBackInterceptDialog();
    }

    /**
     * Loads the exit text and then waits for one dialog outcome. A response with a non-zero code
     * is filtered out and completes empty. doFinally then finishes the activity after a close, a
     * mark result, an error or an empty response alike.
     */
    private void openBackInterceptDialog() {
        if (!checkActivity()) {
            return;
        }
        if (videoVo == null) {
            return;
        }
        if (isMarked(videoVo)) {
            return;
        }
        hideControlWidgets(true);

        addDisposable(
                new AIVideoGetExitDescTask().method("POST")
                        .exec()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter(response -> response.getCode() == 0)
                        .flatMapSingle(data -> Single.create((SingleOnSubscribe<Boolean>) emitter ->
                                AIPlayerInterceptDialog.show(AIVideoPlayerActivity.this, data.getData(), new SuitableNextListener() {
                                    // finished ensures the emitter gets a single terminal signal
                                    // even if the dialog also reports a close after a mark request
                                    // starts.
                                    private boolean finished = false;

                                    private void safeSuccess(boolean value) {
                                        if (!finished && !emitter.isDisposed()) {
                                            finished = true;
                                            emitter.onSuccess(value);
                                        }
                                    }

                                    private void safeError(Throwable t) {
                                        if (!finished && !emitter.isDisposed()) {
                                            finished = true;
                                            emitter.onError(t);
                                        }
                                    }

                                    @Override
                                    public void onDialogClose() {
                                        safeSuccess(false);
                                    }

                                    @Override
                                    public void suitableCheckOnClick() {
                                        // With no video there is nothing to mark, so the flow ends
                                        // as a plain close.
                                        if (videoVo == null) {
                                            safeSuccess(false);
                                            return;
                                        }
                                        addDisposable(
                                                AISetSuitableHelper.setSuitable(AIVideoPlayerActivity.this, videoVo.deliverid)
                                                        .subscribe(
                                                                success -> safeSuccess(success),
                                                                throwable -> safeError(throwable)
                                                        )
                                        );
                                    }

                                    @Override
                                    public void noSuitableCheckOnClick() {
                                        if (videoVo == null) {
                                            safeSuccess(false);
                                            return;
                                        }
                                        addDisposable(
                                                AISetSuitableHelper.setUnSuitable(AIVideoPlayerActivity.this,
                                                                String.valueOf(videoVo.jobInfoId),
                                                                videoVo.deliverid,
                                                                videoVo.unsuitTagNewList)
                                                        .subscribe(
                                                                success -> {
                                                                    safeSuccess(success);
                                                                },
                                                                throwable -> {
                                                                    safeError(throwable);
                                                                }
                                                        )
                                        );
                                    }

                                    @Override
                                    public void sendReportOnClick(
                                            boolean hasSelectedReason,
                                            List<AIVideoPlayerVo.SuitTagBean> selectedReasons
                                    ) {
                                        // 空实现
                                    }
                                })
                        ))
                        .doFinally(this::finish)
                        .subscribe(
                                result -> Logger.d("InterceptDialog", "\u7528\u6237\u64cd\u4f5c\u7ed3\u679c: " + result),
                                throwable -> Logger.e("InterceptDialog error", throwable)
                        ));
    }

    /**
     * Reuses one question dialog for the page and reloads it with the current video's data before
     * each show.
     */
    private void bottomQuestionClickEvent(View view) {
        if (videoVo == null || videoVo.question.isEmpty()) {
            return;
        }
        if (null == aiVideoQuestionDialog) {
            aiVideoQuestionDialog = new AIVideoQuestionDialog(this, R.style.zpb_information_video_dialog_goku);
            aiVideoQuestionDialog.setCanceledOnTouchOutside(true);
        }
        aiVideoQuestionDialog.setRecyclerData(videoVo);
        aiVideoQuestionDialog.show();
    }

    /**
     * Asks the server whether the resume may be opened. resumeSkip false shows alertMsg; true
     * routes to skipUrl. A null payload shows the generic error tip.
     */
    private void userLayoutClick(View view) {
        if (videoVo == null) {
            return;
        }
        ZpTrace.build(AIVideoPlayerActivity.this, "zp_b_aiinterview_video_play_detail_user_icon_click", "zp_b_aiinterview").trace();
        addDisposable(
                new AIVideoUserResumeInfoTask(videoVo.deliverid).method("POST")
                        .exec()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<IBaseResponse<AIVideoUserResumeInfoTask.Result>>() {
                            @Override
                            public void accept(IBaseResponse<AIVideoUserResumeInfoTask.Result> aIVideoUserResumeInfoTaskResultIBaseResponse) throws Exception {
                                AIVideoUserResumeInfoTask.Result data = aIVideoUserResumeInfoTaskResultIBaseResponse.getData();
                                if (data != null) {
                                    if (!data.resumeSkip) {
                                        ZPToast.showToast(data.alertMsg);
                                    } else {
                                        ZPRouterProvider.INSTANCE.jump(AIVideoPlayerActivity.this, data.skipUrl);
                                    }
                                } else {
                                    ErrorResultHelper.showErrormsg();
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                ErrorResultHelper.netErrorDefaultTip(throwable, throwable.getMessage());
                            }
                        })
        );
    }

    /**
     * Reports the video as viewed. Only a code 0 response notifies the proxy and posts the list
     * refresh event, which carries videoVo as it stands when the response arrives.
     */
    public void setAIVideoUnread(String deliverId) {
        SetAIVideoUnreadTask setAIVideoUnreadTask = new SetAIVideoUnreadTask();
        setAIVideoUnreadTask.setDeliverId(deliverId);
        addDisposable(
                setAIVideoUnreadTask.method("POST")
                        .exec()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<IBaseResponse<String>>() {
                            @Override
                            public void accept(IBaseResponse<String> resultBean) throws Exception {
                                if (resultBean.getCode() == 0) {
                                    ServiceProvider.getService(ZpBAiVideoProxy.class).itemAiVideoRead();
                                    SimpleEvent event = new SimpleEvent<>("resume_ai_video_list_unread_refresh", videoVo);
                                    RxBus.getInstance().postEvent(event);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                Logger.d(throwable.getMessage());
                            }
                        })
        );
    }

    /**
     * Removes the queued auto-advance from the view's message queue and clears the field. Safe to
     * call when nothing is queued.
     */
    private void cancelNextVideoTask() {
        if (mScrollRunnable != null) {
            if (recyclerView != null) {
                recyclerView.removeCallbacks(mScrollRunnable);
            }
            mScrollRunnable = null;
        }
    }

    /**
     * Binds playback to the holder at position. It returns without changing state when paging
     * rejects the position or when the view is not laid out yet, which is why callers post it. A
     * String item clears videoVo and fetches details, and that fetch replays this position later
     * through the curDeliverId match. A model item becomes videoVo and gets its player started.
     */
    private void playVideoWithPosition(int position) {
        LogProxy.d(TAG, "playVideoWithPosition: position = " + position);
        if (canScroll && position < 1) {
            return;
        }
        View itemView = linearLayoutManager.findViewByPosition(position);
        RecyclerView.ViewHolder holder;
        if (itemView == null) {
            Logger.e(TAG, "playVideoWithPosition view == null, position=" + position);
            return;
        }
        holder = recyclerView.getChildViewHolder(itemView);
        if (holder instanceof AIVideoPlayerNormalVideoHolder) {
            AIVideoPlayerNormalVideoHolder normalVideoHolder = (AIVideoPlayerNormalVideoHolder) holder;
            String log = "playVideoWithPosition: aiwPlayerVideoView ";
            if (normalVideoHolder.getData() == null) {
                log += "data is null ~!";
            } else {
                this.normalVideoHolder = normalVideoHolder;
                curPlayVideoIndex = position;
                if (normalVideoHolder.getData() instanceof String) {
                    // Null videoVo keeps mark, report and question handlers inert until the
                    // details arrive.
                    videoVo = null;
                    curDeliverId = (String) normalVideoHolder.getData();
                    getAIVideoPlayerInfo(curDeliverId);
                    log += "is loading, id = " + curDeliverId;
                } else {
                    videoVo = (AIVideoPlayerVo) normalVideoHolder.getData();
                    curDeliverId = normalVideoHolder.getCurrentDeliverId();
                    // Lets the holder show or hide its next button based on whether the adapter
                    // has a following video.
                    normalVideoHolder.setHasNextVideo(adapter.canScrollNextVideo(position));
                    AIWPlayerVideoView aiwPlayerVideoView = normalVideoHolder.getMwPlayerVideoView();
                    if (aiwPlayerVideoView == null) {
                        log += "is null~!";
                    } else {
                        // Stops the previous player before switching, so two videos never play
                        // together.
                        if (this.playerVideoView != null && this.playerVideoView != aiwPlayerVideoView) {
                            this.playerVideoView.pause(false);
                            this.playerVideoView.stop();
                        }
                        this.playerVideoView = aiwPlayerVideoView;
                        // When the network calls for the tip dialog, the player is bound but stays
                        // idle; the dialog click or WIFI recovery starts it.
                        if (checkNetWorkStatus()) {
                            this.playerVideoView.start();
                        }
                        normalVideoHolder.setCompletion(false);
                        // The presenter gets the active player so that onPause, onResume and
                        // onDestroy reach it.
                        videoLifeCyclePresenter.setMwPlayerVideoView(this.playerVideoView);
                        log += "position = " + curPlayVideoIndex + " start~!";
                    }
                }
            }
            LogProxy.e(TAG, log);
            preLoadVideoDetailInfo(curPlayVideoIndex);
        } else {
            Logger.e(TAG, "playVideoWithPosition viewHolder isn't AIVideoPlayerNormalVideoHolder, curPlayVideoIndex = " + curPlayVideoIndex);
        }
        // Reached for any laid-out view, whether or not its holder plays video, so page prefetch
        // keeps up with scrolling.
        preLoadVideoListInfo();
    }

    /**
     * The trace fires even when no video is loaded. jbstate 1 means the video was already reported
     * and only a toast is shown. An empty jbinfo opens nothing.
     */
    private void reportClickEvent() {
        ZpTrace.build(AIVideoPlayerActivity.this, "zp_b_aiinterview_video_more_jb_cilck", "zp_b_aiinterview").trace();
        if (videoVo == null) {
            return;
        }
        if (1 == videoVo.jbstate) {
            ZPToast.showToast("\u4e0d\u53ef\u91cd\u590d\u4e3e\u62a5~");
            return;
        }
        if (videoVo.jbinfo.isEmpty()) {
            return;
        }
        AIVideoReportDialog aiVideoReportDialog = new AIVideoReportDialog(this);
        aiVideoReportDialog.setCanceledOnTouchOutside(true);
        aiVideoReportDialog.show();
        aiVideoReportDialog.initTagData(videoVo.jbinfo);
        aiVideoReportDialog.setReportNextListener(new AIVideoReportDialog.ReportNextListener() {
            @Override
            public void reportCheckListOnClick(String basebinfo, String jbinfo) {
                // With no reason chosen, a toast is shown and the dialog stays open.
                if (StringUtils.isEmpty(jbinfo)) {
                    ZPToast.showToast("\u672a\u9009\u62e9\u4e3e\u62a5\u539f\u56e0\uff0c\u63d0\u4ea4\u5931\u8d25");
                    return;
                }
                setReportVideo(aiVideoReportDialog, videoVo.deliverid, basebinfo, jbinfo);
            }
        });

    }

    /**
     * Code 0 shows a toast, closes the dialog, sets jbstate to 1 so later report clicks are
     * refused, and redraws the holder and the adapter. Any other code leaves the dialog open with
     * no message. An error closes it and shows the network error tip.
     */
    private void setReportVideo(AIVideoReportDialog aiVideoReportDialog, String deliverId, String basebinfo, String jbinfo) {
        if (aiVideoReportDialog == null) {
            return;
        }
        addDisposable(
                new AIVideoReportTask(deliverId, basebinfo, jbinfo).method("POST")
                        .exec()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<IBaseResponse<String>>() {
                            @Override
                            public void accept(IBaseResponse<String> resultBean) throws Exception {
                                boolean success = resultBean.getCode() == 0;
                                if (success) {
                                    ZPToast.showToast("\u4e3e\u62a5\u6210\u529f");
                                    aiVideoReportDialog.dismiss();
                                    if (videoVo != null) {
                                        videoVo.jbstate = 1;
                                        if (normalVideoHolder != null) {
                                            normalVideoHolder.initShowRightState(videoVo);
                                        }
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                aiVideoReportDialog.dismiss();
                                ErrorResultHelper.netErrorDefaultTip(throwable, throwable.getMessage());
                            }
                        })
        );
    }

    /**
     * State 1 is suitable and 2 unsuitable. The model is updated first. Then both the holder at
     * the current index and the cached holder are refreshed, which may be the same object.
     */
    private void setVideoSuitableState(int state) {
        if (videoVo == null) {
            return;
        }
        videoVo.suitablestate = state;
        AIVideoPlayerNormalVideoHolder holder = getCurrentNormalHolder(curPlayVideoIndex);
        if (holder != null) {
            holder.onVideoSuitChoice(state);
        }
        if (normalVideoHolder != null) {
            normalVideoHolder.initShowRightState(videoVo);
        }
    }

    /**
     * Cancels any earlier pending advance, then posts one that scrolls a full page after 3000 ms
     * and plays the following position. For example, position 4 leads to position 5 playing about
     * three seconds later.
     */
    private void scrollToNextVideoWithDelay(int position) {
        if (recyclerView != null) {
            cancelNextVideoTask();
            mScrollRunnable = () -> {
                recyclerView.scrollBy(0, recyclerView.getMeasuredHeight());
                recyclerView.post(() -> {
                    playVideoWithPosition(position + 1);
                });
            };
            recyclerView.postDelayed(mScrollRunnable, 3000L);
        }
    }

    /**
     * Returns null for positions below 1 in paging mode, for items not laid out and for holders
     * that are not video holders. Callers treat null as "nothing to update".
     */
    public AIVideoPlayerNormalVideoHolder getCurrentNormalHolder(int position) {
        if (canScroll && position < 1) {
            return null;
        }
        View itemView = linearLayoutManager.findViewByPosition(position);
        if (itemView == null) {
            return null;
        }
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(itemView);
        if (holder instanceof AIVideoPlayerNormalVideoHolder) {
            return (AIVideoPlayerNormalVideoHolder) holder;
        }
        return null;
    }

    /**
     * The flag is passed to the holder; true is used while the exit dialog is opening, and false
     * after marking finishes.
     */
    private void hideControlWidgets(boolean isBackDialogShow) {
        AIVideoPlayerNormalVideoHolder videoHolder = getCurrentNormalHolder(curPlayVideoIndex);
        if (videoHolder != null) {
            videoHolder.hideControlWidgets(isBackDialogShow);
        }
    }

    /**
     * Returns false only when the network state calls for the tip and a dialog could be obtained
     * and shown. If getDialog returns null, it returns true and playback proceeds.
     */
    private boolean checkNetWorkStatus() {
        if (VideoPlayerNetWorkStatusDialog.isShowDialog(NetworkDetection.getNetworkType(ServiceProvider.getApplication()), NetworkDetection.getIsNetworkConnected(ServiceProvider.getApplication()))) {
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

    /**
     * True only while a tip dialog exists and is on screen.
     */
    private boolean isShowDialog() {
        return videoPlayerNetWorkStatusDialog != null && videoPlayerNetWorkStatusDialog.isShowing();
    }

    /**
     * Back goes through the back-and-intercept flow only when no fragment is stacked. Otherwise
     * the fragment is popped normally.
     */
    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            backClickEvent(null);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Order matters: getIntentData creates the adapter and videoVo, initView finds the views, and
     * then initListener and initData use both.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zpb_information_video_ai_video_player_layout);//设置布局
        getIntentData();
        initView();
        initListener();
        initData();
        ZpTrace.build(AIVideoPlayerActivity.this, "zp_b_aiinterview_video_page_show", "zp_b_aiinterview").trace();
    }

    /**
     * Drops the queued advance, releases the player through the presenter, and unregisters the
     * receiver only if initReceiver registered it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelNextVideoTask();
        videoLifeCyclePresenter.onDestory();
        if (netWorkStatusReceiver != null && mReceiverTag) {
            unregisterReceiver(netWorkStatusReceiver);
        }
    }

    /**
     * Playback pauses through the presenter, and the flag stops WIFI recovery from restarting
     * video in the background.
     */
    @Override
    protected void onPause() {
        super.onPause();
        isAppInForeground = false;
        videoLifeCyclePresenter.onPause();
    }

    /**
     * Playback resumes only when no tip dialog is up and the network allows it. Otherwise
     * checkNetWorkStatus shows the dialog and the player stays paused until the dialog click or
     * WIFI recovery.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isAppInForeground = true;
        if (!isShowDialog()) {
            if (checkNetWorkStatus()) {
                videoLifeCyclePresenter.onResume();
            }
        }
    }
}
