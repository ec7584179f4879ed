/*
 * Runs the interactive overlay of an anchor's live push screen. It takes the live info from the
 * fragment arguments, fills the anchor header and starts a socket session through
 * WBLiveHttpManager, handing itself in as the listener. Status 1 from onSessionStatusChanged joins
 * the room. A successful type-4 result in onSyncComplete then fetches room info and comments.
 * Pushed messages are routed into the LiveCommentCache singleton, or onto the main-looper
 * LiveHandler, which also refreshes watcher avatars. The guide radio group, the job card and
 * sharing hang off click handlers and flags shared through fields, and onDestroy drops all handler
 * work and the cache.
 */
package com.dortefen.client.module.video.live.fragment;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvelor.pushrequest.api.MessageList;
import com.zenvelor.pushrequest.api.RoomInfo;
import com.zenvelor.pushrequest.api.UserInfo;
import com.zenvelor.pushrequest.api.WLMessage;
import com.zenvelor.pushrequest.api.WLiveRequestKit;
import com.dortefen.bangbang.uicomponents.IMButton;
import com.dortefen.bangbang.uicomponents.IMImageButton;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.IMRelativeLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangbang.uicomponents.expandablecellview.view.IMAutoBreakViewGroupSingleLine;
import com.dortefen.bangbang.uicomponents.recyclerview.GradientRecyclerView;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.EmptyEvent;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.core.utils.NumberUtils;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.RxFragment;
import com.dortefen.client.framework.base.ViewModelHelper;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.protoconfig.module.share.callback.OnPrefromClickListener;
import com.dortefen.client.framework.protoconfig.module.share.service.ModuleShareService;
import com.dortefen.client.framework.protoconfig.module.share.vo.ShareInfo;
import com.dortefen.client.framework.protoconfig.module.share.vo.ShareOption;
import com.dortefen.client.framework.util.FixSizeLinkedList;
import com.dortefen.client.module.video.live.R;
import com.dortefen.client.module.video.live.adapter.LiveCommentAdapter;
import com.dortefen.client.module.video.live.comment.CommentMsgConfig;
import com.dortefen.client.module.video.live.comment.CommentUtils;
import com.dortefen.client.module.video.live.comment.cache.LiveCommentCache;
import com.dortefen.client.module.video.live.comment.like.FlowinHeartView;
import com.dortefen.client.module.video.live.comment.like.LiveLikeUtils;
import com.dortefen.client.module.video.live.dialog.LivingAddJobListDialog;
import com.dortefen.client.module.video.live.dialog.LivingJobExplainListDialog;
import com.dortefen.client.module.video.live.listener.OnLiveInteractJobListener;
import com.dortefen.client.module.video.live.listener.OnLiveInteractListener;
import com.dortefen.client.module.video.live.listener.OnSyncListener;
import com.dortefen.client.module.video.live.manager.WBLiveHttpManager;
import com.dortefen.client.module.video.live.presenter.VideoLivePusherVM;
import com.dortefen.client.module.video.live.report.LivePushReportModel;
import com.dortefen.client.module.video.live.task.CommentMsgFilterTask;
import com.dortefen.client.module.video.live.task.LivePushStatusGetTask;
import com.dortefen.client.module.video.live.task.LiveReportGuideDataTask;
import com.dortefen.client.module.video.live.task.LiveShareTask;
import com.dortefen.client.module.video.live.task.LiveSwitchJobTask;
import com.dortefen.client.module.video.live.task.Result;
import com.dortefen.client.module.video.live.utils.LiveFormatUtils;
import com.dortefen.client.module.video.live.utils.LiveOperationUtils;
import com.dortefen.client.module.video.live.vo.Anchor;
import com.dortefen.client.module.video.live.vo.CommentMsgFilterVo;
import com.dortefen.client.module.video.live.vo.JobInfoVo;
import com.dortefen.client.module.video.live.vo.LiveCommentBean;
import com.dortefen.client.module.video.live.vo.LiveGuideVo;
import com.dortefen.client.module.video.live.vo.LiveInfoVo;
import com.dortefen.client.module.video.live.vo.LiveWatcherBean;
import com.dortefen.client.module.video.live.vo.ResultStatusVo;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Implements both callback interfaces so that one object handles sync results by numeric type,
 * pushed messages, room info and session status changes. startPush passes this fragment to
 * WBLiveHttpManager for those roles.
 */
public class LiveInteractFragment extends RxFragment implements OnSyncListener, WLiveRequestKit.MessageListener {
    private static final String TAG = LiveInteractFragment.class.getSimpleName();
    private SimpleDraweeView mLivePusherPhoto;
    private IMTextView mLivePusherName;
    private IMTextView mPusherDeliverCount;
    private GradientRecyclerView mCommentRecyclerView;
    private SimpleDraweeView mLiveFirstWatcher;
    private SimpleDraweeView mLiveSecondWatcher;
    private SimpleDraweeView mLiveThirdWatcher;
    private IMTextView mWatcherNum;
    /**
     * Receives its heart drawables in initData and adds one heart per message of type 30001,
     * dispatched through LiveHandler.
     */
    private FlowinHeartView mFlowingHeart;
    /**
     * The three radio buttons each carry their LiveGuideInfoVo as a view tag, set in initData only
     * when exactly three guide items arrive; the checked-change listener reads the tag back.
     */
    private RadioGroup mRgliveGuideInfoLayout;//引导语radiogroup
    private RadioButton mRbliveGuideItemOne;//引导语radiobutton
    private RadioButton mRbliveGuideItemTwe;
    private RadioButton mRbliveGuideItemThree;
    private IMRelativeLayout mLiveGuideLayout;//按钮所在的布局
    private IMButton mBtnLiveGuideCheats;//直播伴侣按钮
    private IMRelativeLayout mRlLiveGuideExplainLayout;//使用说明布局
    private IMTextView mTvLiveGuideExplainTitle;//使用说明内容的标题
    private IMTextView mTvLiveGuideExplainContent;//使用说明内容
    private IMImageView mIvLiveGuideExplainClose;//关闭按钮
    private IMTextView mTvExplainJob;
    private IMButton mBtnJobNext;
    private IMImageButton mBtnJobDialogClose;
    private IMTextView mTvJobTitle;
    private IMTextView mTvJobSalary;
    private IMTextView mTvJobCity;
    private IMAutoBreakViewGroupSingleLine mWelfareLayout;
    private IMTextView mTvMirroring;
    private IMTextView mTvFlip;
    private IMTextView mTvFilter;
    private IMTextView mTvShare;
    private IMTextView mTvClose;

    private IMLinearLayout mExplainingJobLayout;
    private IMRelativeLayout mLiveWatcherLayout;

    /**
     * Created once in initData on the main looper and set to null in onDestroy. Every socket
     * callback checks it for null before posting, so once the fragment is destroyed, pushed job,
     * like and delivery messages no longer reach the UI.
     */
    private LiveHandler mHandler;

    private LiveCommentAdapter mLiveCommentAdapter;
    /**
     * Snapshot of the list last handed to the adapter. onMessageReceived compares it with the
     * cache output and refreshes only on a difference.
     */
    private ArrayList<LiveCommentBean> mCommentList = new ArrayList<>();
    /**
     * Watchers in join order, newest at the end, built with 100 as its size. updateRoomInfo moves
     * a rejoining user to the end, and setAvatarImage shows the last three entries.
     */
    private FixSizeLinkedList<LiveWatcherBean> mWatcherList = new FixSizeLinkedList<>(100);

    /**
     * Read from the arguments in onCreate. When it is null, initData returns at once, so no
     * handler, guide listener, socket session or status check is set up.
     */
    private LiveInfoVo mLiveInfoVo;
    private String mChannelId;
    /**
     * Stays 0 until startPush copies it from mLiveInfoVo. updateRoomInfo compares its decimal
     * string with joining user ids to leave that id out of the watcher list.
     */
    private long mLiveId;
    /**
     * Online count shown next to the avatars. It starts at 1 and is replaced on each room info
     * push by either the real-viewer figure or the overall figure.
     */
    private int liveCountOnlineUser = 1;
    /**
     * Seeded from mLiveInfoVo.deliverCount and raised by one for each message of type 30003.
     */
    private int deliverCount = 0;

    private WBLiveHttpManager mWBLiveHttpManager;
    private OnLiveInteractListener mOnLiveInteractListener;
    /**
     * True unless a finger is on the comment list. While false, updateCommentAdapter still swaps
     * the data but skips the notify and the scroll.
     */
    private boolean isCommentSlide = true;

    //直播中任务卡
    private LivingJobExplainListDialog mLivingJobExplainListDialog;
    /**
     * Report payload taken from the arguments; reportPushStatusAsync fills in its channel_id
     * before each report.
     */
    private LivePushReportModel mLivePushReportModel;
    //使用说明解析实体类
    private LiveGuideVo.LiveGuideInfoVo guideInfoVo = null;
    /**
     * True until the user touches a guide radio button or the guide button. Both timed runnables
     * in setShowLiveCheats act only while it is still true.
     */
    private boolean isShowCheats = true;

    private IMTextView mTvPushCtr;
    /**
     * Cached by getPushVM; never read directly elsewhere.
     */
    private VideoLivePusherVM mPushVM;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mActivity instanceof OnLiveInteractListener) {
            mOnLiveInteractListener = (OnLiveInteractListener) mActivity;
        }
        // Both values are deserialized from the arguments; either may stay null, and later code
        // checks for that.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mLiveInfoVo = (LiveInfoVo) bundle.getSerializable("key_live_info");
            mLivePushReportModel = (LivePushReportModel) bundle.getSerializable("key_live_push_report");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView must run before initData, which writes into the looked-up views. onObserveVM
        // runs last because its observers touch mTvPushCtr.
        View rootView = inflater.inflate(R.layout.fragment_live_interact, container, false);
        initView(rootView);
        initData();
        onObserveVM();
        ZCMTrace.trace(pageInfo(), "live_pushing_page_create");
        return rootView;
    }

    /**
     * Lazily fetches the activity-scoped VideoLivePusherVM, so push state is shared with the host
     * activity and other fragments of it.
     */
    private VideoLivePusherVM getPushVM() {
        if (mPushVM == null) {
            mPushVM = ViewModelHelper.getVM(getActivity(), VideoLivePusherVM.class);
        }
        return mPushVM;
    }

    /**
     * Both observers use the view lifecycle owner, so they stop when the view is destroyed even if
     * the fragment instance survives.
     */
    private void onObserveVM() {
        // A true value shows the stop label and stop icon; false shows the start label and icon.
        getPushVM().getUserPushCtrData().observe(getViewLifecycleOwner(), isPushing -> {
            mTvPushCtr.setText(isPushing ? "停止推流" : "开启推流");
            Drawable drawable = isPushing ? mTvPushCtr.getResources().getDrawable(R.drawable.icon_live_push_stop) :
                    mTvPushCtr.getResources().getDrawable(R.drawable.icon_live_push_start);
            // The icon is placed in the top slot, above the label, at its intrinsic size.
            mTvPushCtr.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        });

        // The server decides visibility through checkPushStatus, which posts isShowBtn into this
        // LiveData.
        getPushVM().getUserPushCtrBtnData().observe(getViewLifecycleOwner(), isShowBtn -> mTvPushCtr.setVisibility(isShowBtn ? View.VISIBLE : View.GONE));
    }

    /**
     * Looks up every overlay view, wires the comment list and attaches the click handlers. Nothing
     * here depends on the live info, so it runs before initData.
     */
    private void initView(View rootView) {
        mExplainingJobLayout = rootView.findViewById(R.id.layout_job_explain);
        mTvJobTitle = rootView.findViewById(R.id.tv_job_title);
        mTvJobSalary = rootView.findViewById(R.id.tv_job_salary);
        mTvJobCity = rootView.findViewById(R.id.tv_job_city);
        mWelfareLayout = rootView.findViewById(R.id.layout_welfare);
        mBtnJobNext = rootView.findViewById(R.id.btn_job_next);
        mBtnJobDialogClose = rootView.findViewById(R.id.btn_job_dialog_close);
        mTvFlip = rootView.findViewById(R.id.tv_flip);
        mTvPushCtr = rootView.findViewById(R.id.tv_push_ctr);
        mTvFilter = rootView.findViewById(R.id.tv_filter);
        mTvMirroring = rootView.findViewById(R.id.tv_mirroring);
        mTvShare = rootView.findViewById(R.id.tv_share);
        mTvExplainJob = rootView.findViewById(R.id.tv_explain_job);
        mTvClose = rootView.findViewById(R.id.tv_close);
        mLivePusherPhoto = rootView.findViewById(R.id.live_pusher_photo);
        mLivePusherName = rootView.findViewById(R.id.live_pusher_name);
        mPusherDeliverCount = rootView.findViewById(R.id.live_pusher_deliver_count);
        mFlowingHeart = rootView.findViewById(R.id.live_floating_heart_view);
        mCommentRecyclerView = rootView.findViewById(R.id.recycle_view_comment);
        mLiveWatcherLayout = rootView.findViewById(R.id.live_watcher_avatars_layout);
        mLiveFirstWatcher = rootView.findViewById(R.id.watcher_avatar_first);
        mLiveSecondWatcher = rootView.findViewById(R.id.watcher_avatar_second);
        mLiveThirdWatcher = rootView.findViewById(R.id.watcher_avatar_third);
        mWatcherNum = rootView.findViewById(R.id.watcher_avatar_num);
        mLiveGuideLayout = rootView.findViewById(R.id.live_guide_layout);//直播伴侣布局
        mRgliveGuideInfoLayout = rootView.findViewById(R.id.live_guide_info_layout);//引导语radiogroup
        mRbliveGuideItemOne = rootView.findViewById(R.id.live_guide_item_one);//引导语radiobutton
        mRbliveGuideItemTwe = rootView.findViewById(R.id.live_guide_item_twe);
        mRbliveGuideItemThree = rootView.findViewById(R.id.live_guide_item_three);
        mRlLiveGuideExplainLayout = rootView.findViewById(R.id.live_guide_explain_layout);//使用说明布局
        mTvLiveGuideExplainTitle = rootView.findViewById(R.id.live_guide_explain_title);
        mTvLiveGuideExplainContent = rootView.findViewById(R.id.live_guide_explain_content);
        mIvLiveGuideExplainClose = rootView.findViewById(R.id.live_guide_explain_close);
        mBtnLiveGuideCheats = rootView.findViewById(R.id.live_guide_cheats_btn);//直播伴侣


        mLiveCommentAdapter = new LiveCommentAdapter(pageInfo(), mActivity);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        // Stacking from the end anchors comments to the bottom, so a short list sits just above
        // the controls and new items grow upward.
        layoutManager.setStackFromEnd(true);
        mCommentRecyclerView.setLayoutManager(layoutManager);
        mCommentRecyclerView.setAdapter(mLiveCommentAdapter);
        // These views route into this fragment's onClick override, which dispatches by view id.
        mTvFlip.setOnClickListener(this);

        // The push toggle goes straight to the ViewModel; the label and icon then update through
        // the observer set in onObserveVM.
        mTvPushCtr.setOnClickListener(v -> getPushVM().switchPushCtr());

        mTvFilter.setOnClickListener(this);
        mTvMirroring.setOnClickListener(this);
        mTvShare.setOnClickListener(this);
        mTvExplainJob.setOnClickListener(this);
        mTvClose.setOnClickListener(this);
        mBtnJobNext.setOnClickListener(this);
        mBtnJobDialogClose.setOnClickListener(this);
        mBtnLiveGuideCheats.setOnClickListener(this);//直播伴侣按钮
        mIvLiveGuideExplainClose.setOnClickListener(this);//直播伴侣使用说明按钮

    }

    /**
     * Fills the header and comment header from the live info, sets up the guide radio group, then
     * starts the handler, the socket session and the background tasks. Returns early with no setup
     * at all when the live info is null.
     */
    private void initData() {
        if (mLiveInfoVo == null) {
            return;
        }
        mLivePusherName.setText(mLiveInfoVo.anchorName);
        if (!StringUtils.isEmpty(mLiveInfoVo.anchorImage)) {
            mLivePusherPhoto.setImageURI(Uri.parse(mLiveInfoVo.anchorImage));
        }
        // The value must be a plain decimal integer string, since Integer.parseInt throws
        // NumberFormatException for anything else.
        if (!StringUtils.isEmpty(mLiveInfoVo.deliverCount)) {
            deliverCount = Integer.parseInt(mLiveInfoVo.deliverCount);
            Logger.d(TAG, "deliverCount:" + deliverCount);
            // The raw count is formatted by LiveFormatUtils.getFormatCount before going into the
            // label; LiveHandler reuses the same format on each increment.
            mPusherDeliverCount.setText(String.format(Locale.getDefault(), "投递量：%s", LiveFormatUtils.getFormatCount(deliverCount)));
        }

        // The header is inflated without a parent. Notice and reminder text are set only when
        // non-empty, so otherwise the layout's own text stays.
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.item_live_header_comment_view, null, false);
        if (!StringUtils.isEmpty(mLiveInfoVo.notice)) {
            IMTextView liveNotice = headView.findViewById(R.id.live_comment_notice);
            liveNotice.setText(mLiveInfoVo.notice);
        }
        if (!StringUtils.isEmpty(mLiveInfoVo.commentReminder)) {
            IMTextView commentReminder = headView.findViewById(R.id.live_comment_reminder);
            commentReminder.setText(mLiveInfoVo.commentReminder);
        }

        // The header sits above the comments in the adapter, which counts it in getItemCount.
        mLiveCommentAdapter.addHeaderView(headView);

        mFlowingHeart.setFlowImageList(LiveLikeUtils.getLikeDrawables(mActivity));
        //直播伴侣逻辑
        if (mLiveInfoVo.liveGuide != null && mLiveInfoVo.liveGuide.content != null) {
            mLiveGuideLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(mLiveInfoVo.liveGuide.title)) {
                mBtnLiveGuideCheats.setText(mLiveInfoVo.liveGuide.title);
            }
            List<LiveGuideVo.LiveGuideInfoVo> liveGuideInfoVoList = mLiveInfoVo.liveGuide.content;
            // Tags are set only for a list of exactly three. For any other size, for example two,
            // no button carries a tag, so every check in the listener leaves guideInfoVo null and
            // returns before showing anything.
            if (liveGuideInfoVoList.size() == 3) {
                mRbliveGuideItemOne.setTag(liveGuideInfoVoList.get(0));
                if (!TextUtils.isEmpty(liveGuideInfoVoList.get(0).title)) {
                    mRbliveGuideItemOne.setText(liveGuideInfoVoList.get(0).title);
                }
                mRbliveGuideItemTwe.setTag(liveGuideInfoVoList.get(1));
                if (!TextUtils.isEmpty(liveGuideInfoVoList.get(1).title)) {
                    mRbliveGuideItemTwe.setText(liveGuideInfoVoList.get(1).title);
                }
                mRbliveGuideItemThree.setTag(liveGuideInfoVoList.get(2));
                if (!TextUtils.isEmpty(liveGuideInfoVoList.get(2).title)) {
                    mRbliveGuideItemThree.setText(liveGuideInfoVoList.get(2).title);
                }
            }
        }
        // Clearing before the listener is attached means this first clear fires no callback and
        // leaves isShowCheats true.
        mRgliveGuideInfoLayout.clearCheck();
        // Runs for every change, including clearCheck, which reports -1. Any change turns off the
        // timed show and hide, and resets guideInfoVo. A -1 matches no branch, so the method
        // returns before touching the explain layout.
        mRgliveGuideInfoLayout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                isShowCheats = false;
                guideInfoVo = null;
                // The instanceof test covers both a missing tag and a tag of another type, leaving
                // guideInfoVo null.
                if (checkedId == R.id.live_guide_item_one && mRbliveGuideItemOne.getTag() instanceof LiveGuideVo.LiveGuideInfoVo) {
                    guideInfoVo = (LiveGuideVo.LiveGuideInfoVo) mRbliveGuideItemOne.getTag();
                    // The trace carries the item index as a string: "0", "1" or "2".
                    ZCMTrace.trace(pageInfo(), "zcm_live_manual_item_click", "0");
                } else if (checkedId == R.id.live_guide_item_twe && mRbliveGuideItemTwe.getTag() instanceof LiveGuideVo.LiveGuideInfoVo) {
                    guideInfoVo = (LiveGuideVo.LiveGuideInfoVo) mRbliveGuideItemTwe.getTag();
                    ZCMTrace.trace(pageInfo(), "zcm_live_manual_item_click", "1");
                } else if (checkedId == R.id.live_guide_item_three && mRbliveGuideItemThree.getTag() instanceof LiveGuideVo.LiveGuideInfoVo) {
                    guideInfoVo = (LiveGuideVo.LiveGuideInfoVo) mRbliveGuideItemThree.getTag();
                    ZCMTrace.trace(pageInfo(), "zcm_live_manual_item_click", "2");
                }
                if (guideInfoVo == null) return;
                // Reached only with a chosen item, so the explain layout opens even when subTitle
                // and content are both empty.
                mRlLiveGuideExplainLayout.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(guideInfoVo.subTitle)) {
                    // The report is sent only when subTitle is non-empty; reportLiveCheatsDataTask
                    // also requires a non-empty title.
                    mTvLiveGuideExplainTitle.setText("· " + guideInfoVo.subTitle);
                    reportLiveCheatsDataTask(mLiveId, guideInfoVo.title);
                }
                // Non-empty lines are joined, each followed by a newline. For example ["a", "",
                // "b"] gives "a\nb\n". With null or empty content, the text from the previous
                // choice stays in place.
                if (guideInfoVo.content != null && guideInfoVo.content.size() > 0) {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < guideInfoVo.content.size(); i++) {
                        if (!TextUtils.isEmpty(guideInfoVo.content.get(i))) {
                            stringBuilder.append(guideInfoVo.content.get(i)).append("\n");
                        }
                    }
                    mTvLiveGuideExplainContent.setText(stringBuilder.toString());
                }

            }
        });

        // The handler must exist before setShowLiveCheats, which posts to it with no null check.
        if (mHandler == null) {
            mHandler = new LiveHandler(Looper.getMainLooper());
        }
        // startPush sets mLiveId and mChannelId, and checkPushStatus reads mLiveId afterwards, so
        // this order matters.
        setCommentScrollListener();
        startPush();
        getCommentMsgFilterTask();
        setShowLiveCheats();
        checkPushStatus();

    }

    /**
     * Asks the server whether the push toggle should be shown and whether pushing is on. The live
     * id falls back to the ViewModel's live info, and the check is skipped when neither id is
     * positive.
     */
    private void checkPushStatus() {
        long liveId = mLiveId;
        if (liveId <= 0) {
            LiveInfoVo liveInfoVo = getPushVM().getLiveInfo();
            liveId = liveInfoVo != null ? liveInfoVo.liveId : 0;
        }
        if (liveId <= 0) {
            return;
        }
        LivePushStatusGetTask task = new LivePushStatusGetTask(liveId);
        // The subscription is registered with the fragment. A null result is ignored, and errors
        // only reach the base subscriber.
        addSubscription(task.exeForObservable()
                .subscribe(new SimpleSubscriber<Result>() {
                    @Override
                    public void onNext(Result result) {
                        super.onNext(result);
                        if (result == null) {
                            return;
                        }
                        // postValue may be called from any thread; LiveData delivers the value on
                        // the main thread to the observer in onObserveVM.
                        getPushVM().getUserPushCtrBtnData().postValue(result.isShowBtn());
                        getPushVM().initPushCtr(result.isOpen());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }))
        ;
    }

    /**
     * Copies the connection fields from the live info and parses source with NumberUtils.parseInt.
     * It builds the anchor from the anchor name and image, then creates the manager with this
     * fragment as its listener and opens the socket. Does nothing when the live info is null.
     */
    public void startPush() {
        if (mLiveInfoVo == null) {
            return;
        }
        mLiveId = mLiveInfoVo.liveId;
        mChannelId = mLiveInfoVo.channelId;
        String token = mLiveInfoVo.token;
        String biz = mLiveInfoVo.biz;
        String appId = mLiveInfoVo.appId;
        int source = NumberUtils.parseInt(mLiveInfoVo.source);
        Anchor anchor = new Anchor();
        anchor.nickname = mLiveInfoVo.anchorName;
        anchor.headPic = mLiveInfoVo.anchorImage;

        // The fragment is passed for both listener parameters here and again in initialRunnable.
        mWBLiveHttpManager = new WBLiveHttpManager(token, appId, biz, source, anchor, this, this);
        mWBLiveHttpManager.initialRunnable(LiveInteractFragment.this, LiveInteractFragment.this);
        mWBLiveHttpManager.startWSRequest();
    }

    public void closePush(LiveInfoVo liveInfoVo) {

    }

    public void directClosePush(LiveInfoVo liveInfoVo) {

    }

    /**
     * Restarts the socket request on the existing manager; does nothing if startPush never created
     * one.
     */
    public void retryJoinRoom() {
        if (mWBLiveHttpManager != null) {
            mWBLiveHttpManager.startWSRequest();
        }
    }

    /**
     * Reports the click to WmdaAgent, then to the base class, then dispatches by view id.
     */
    @Override
    public void onClick(View view) {
        WmdaAgent.onViewClick(view);
        super.onClick(view);
        int viewId = view.getId();
        if (viewId == R.id.tv_flip) {
            this.flipCamera();
        } else if (viewId == R.id.tv_filter) {
            this.filterClick(view);
        } else if (viewId == R.id.tv_push_ctr) {
            this.filterClick(view);
        } else if (viewId == R.id.tv_mirroring) {
            this.mirroringClick();
        } else if (viewId == R.id.tv_share) {
            shareLive();
        } else if (viewId == R.id.tv_explain_job) {
            ZCMTrace.trace(pageInfo(), "zcm_live_pushing_position_click");
            openLivingJobListDialog();
        } else if (viewId == R.id.tv_close) {
            if (mOnLiveInteractListener != null) {
                mOnLiveInteractListener.onStopLive();
            }
        } else if (viewId == R.id.btn_job_next) {
            nextJob();
        } else if (viewId == R.id.btn_job_dialog_close) {
            ZCMTrace.trace(pageInfo(), "zcm_live_explain_position_card_close_click");
            mExplainingJobLayout.setVisibility(View.GONE);
        } else if (viewId == R.id.live_guide_cheats_btn) {
            if (mRgliveGuideInfoLayout.getVisibility() == View.VISIBLE) {
                // clearCheck() fires the checked-change listener with -1, and that listener then
                // clears the previously chosen guide item. The explain layout is hidden after this
                // call.
                mRgliveGuideInfoLayout.clearCheck();
                mRgliveGuideInfoLayout.setVisibility(View.GONE);
                mRlLiveGuideExplainLayout.setVisibility(View.GONE);
                ZCMTrace.trace(pageInfo(), "zcm_live_manual_click", "0");
            } else {
                mRgliveGuideInfoLayout.setVisibility(View.VISIBLE);
                ZCMTrace.trace(pageInfo(), "zcm_live_manual_click", "1");
            }
            isShowCheats = false;
        } else if (viewId == R.id.live_guide_explain_close) {
            mRgliveGuideInfoLayout.clearCheck();
            mRlLiveGuideExplainLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the card and, when the card's tag holds a non-empty next job id, switches to that job
     * without a busy overlay. An empty id only hides the card.
     */
    private void nextJob() {
        ZCMTrace.trace(pageInfo(), "zcm_live_explain_position_card_next_click");
        mExplainingJobLayout.setVisibility(View.GONE);
        String nextJobId = (String) mBtnJobNext.getTag();
        if (!StringUtils.isEmpty(nextJobId)) {
            switchJobTask(nextJobId, false);
        }
    }

    /**
     * Runs on the main looper through LiveHandler. It shows the pushed job's title, city, salary
     * and welfare labels, and stores nextInfoId in the next button's tag for nextJob.
     */
    private void showExplainingJobDialog(JobInfoVo jobInfoVo) {
        if (jobInfoVo == null) {
            return;
        }
        if (jobInfoVo.welfare != null && !jobInfoVo.welfare.isEmpty()) {
            addLabels(mWelfareLayout, jobInfoVo.welfare);
            mWelfareLayout.setVisibility(View.VISIBLE);
        } else {
            mWelfareLayout.removeAllViews();
            mWelfareLayout.setVisibility(View.GONE);
        }
        mTvJobTitle.setText(jobInfoVo.title);
        mTvJobCity.setText(jobInfoVo.cityName);
        mTvJobSalary.setText(jobInfoVo.salary);
        mExplainingJobLayout.setVisibility(View.VISIBLE);
        mBtnJobNext.setTag(jobInfoVo.nextInfoId);
    }

    /**
     * Clears the group first, so repeated cards never stack labels, then adds one inflated view
     * per non-empty name in list order.
     */
    private void addLabels(ViewGroup labelGroup, List<String> labelList) {
        labelGroup.removeAllViews();
        if (labelList == null || labelList.size() == 0) {
            return;
        }
        for (String labelName : labelList) {
            if (!StringUtils.isEmpty(labelName)) {
                // Inflated without a parent, so the item's root layout params are not applied
                // until addView gives it the group's defaults.
                View labelView = LayoutInflater.from(mActivity).inflate(R.layout.item_live_job_welfare_view, null);
                if (labelView != null) {
                    TextView tvLabel = labelView.findViewById(R.id.label_text);
                    tvLabel.setText(labelName);
                    labelGroup.addView(labelView);
                }
            }
        }

    }

    /**
     * Switches the job being explained. The busy overlay is shown only when requested and is
     * cleared on both outcomes. A null result shows a toast and keeps the list dialog open. A
     * status of -1 with a message shows that message, and any non-null result closes the list
     * dialog.
     */
    private void switchJobTask(final String infoId, final boolean isSetBusyType) {
        setOnBusy(isSetBusyType);
        addSubscription(submitForObservable(new LiveSwitchJobTask(mLiveId, infoId, mChannelId))
                .subscribe(new SimpleSubscriber<ResultStatusVo>() {
                    @Override
                    public void onNext(ResultStatusVo vo) {
                        super.onNext(vo);
                        setOnBusy(false);
                        if (vo == null) {
                            IMCustomToast.showFail(mActivity, "数据异常，请稍后重试~");
                            return;
                        } else {
                            if (vo.status == -1 && !StringUtils.isEmpty(vo.msg)) {
                                IMCustomToast.showFail(mActivity, vo.msg);
                            }
                        }
                        if (mLivingJobExplainListDialog != null) {
                            mLivingJobExplainListDialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        setOnBusy(false);
                        showErrormsg(e);
                    }
                }));
    }

    //用来做直播伴侣的显示功能逻辑
    private void setShowLiveCheats() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isShowCheats) {
                    ZCMTrace.trace(pageInfo(), "zcm_live_manual_click", "1");
                    mRgliveGuideInfoLayout.setVisibility(View.VISIBLE);
                }
            }
        }, 20 * 1000);

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isShowCheats) {
                    ZCMTrace.trace(pageInfo(), "zcm_live_manual_click", "0");
                    // As on the manual toggle, the explain layout is hidden after clearCheck(),
                    // which runs the listener and clears the chosen guide item.
                    mRgliveGuideInfoLayout.clearCheck();
                    mRgliveGuideInfoLayout.setVisibility(View.GONE);
                    mRlLiveGuideExplainLayout.setVisibility(View.GONE);
                }
            }
        }, 180 * 1000);
    }

    /**
     * Sends the chosen guide title with the live id; nothing is sent for an empty title, and the
     * result and errors are ignored.
     */
    private void reportLiveCheatsDataTask(long liveId, String title) {
        if (TextUtils.isEmpty(title)) {
            return;
        }
        addSubscription(submitForObservable(new LiveReportGuideDataTask(title, liveId))
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    /**
     * This group of connection callbacks only logs, except onRtmpConnected below.
     */
    public void onDisconnect() {
        Logger.i(TAG, "onDisconnect");
    }

    public void onReconnect(String s) {
        Logger.i(TAG, "onReconnect---" + s);
    }

    public void onError(int errorCode, String msg) {
        Logger.i(TAG, "onError---" + msg);
    }

    public void onRtmpConnecting(String msg) {
        Logger.i(TAG, "onRtmpConnecting---" + msg);
    }

    /**
     * Restarts the socket request once the stream is connected, if the manager exists.
     */
    public void onRtmpConnected(String msg) {
        Logger.i(TAG, "onRtmpConnected---" + msg);

        if (mWBLiveHttpManager != null) {
            mWBLiveHttpManager.startWSRequest();
        }
    }

    public void onRtmpStopped(String msg) {
        Logger.i(TAG, "onRtmpStopped---" + msg);
    }

    public void onRtmpError(int errCode) {
        Logger.i(TAG, "onRtmpError---" + errCode);
    }

    public void onRtmpDisconnect(String msg) {
        Logger.i(TAG, "onRtmpDisconnect---" + msg);
    }


    /**
     * Handles results by type. Type 3 with code 0 updates the watcher list. Type 4 with code 0
     * fetches room info and the comment list. Type 4 with code 1 or 2 posts
     * live_join_room_exception on RxBus. Types 1, 2 and 6 only log, and a null value is ignored
     * for every type.
     */
    @Override
    public void onSyncComplete(int type, Object vo) {
        Logger.i(TAG, "onSyncComplete-->" + ((vo == null) ? "null" : vo.toString()));
        if (vo == null) {
            return;
        }

        switch (type) {
            case 1:
                Logger.i(TAG, "评论接口回调了:" + vo.toString());
                break;
            case 2:
                Logger.i(TAG, "COMMENT_LIST接口回调了:" + vo.toString());

                break;
            case 3:
                Logger.i(TAG, "房间信息接口回调了:" + vo.toString());
                if (vo instanceof RoomInfo) {
                    RoomInfo roomInfo = (RoomInfo) vo;
                    if (roomInfo.getCode() == 0) {

                        updateRoomInfo(roomInfo);
                    }
                }
                break;
            case 6:
                Logger.i(TAG, "关闭直播间code :" + vo.toString());
                break;
            case 4:
                Logger.i(TAG, "加入房间接口回调了:" + vo.toString());
                if (vo instanceof RoomInfo) {
                    RoomInfo roomInfo = (RoomInfo) vo;
                    if (roomInfo.getCode() == 0) {
                        Logger.i(TAG, "加入房间成功");
                        if (mWBLiveHttpManager != null && mLiveInfoVo != null) {
                            // Both requests use the current channel id with fixed arguments, and
                            // this fragment again as listener; their results come back through
                            // these callbacks.
                            mWBLiveHttpManager.getRoomInfo(mChannelId, "0", -1, 20, 2, this, this);
                            mWBLiveHttpManager.getCommnetList(mChannelId, String.valueOf(-1), 0, this, 2, this);
                        }
                    } else if (roomInfo.getCode() == 1 || roomInfo.getCode() == 2) {
                        RxBus.getInstance().postEvent(new EmptyEvent("live_join_room_exception"));
                    }
                }
                break;
        }
    }

    /**
     * Shows a failure toast for types 1, 3, 4 and 6 using the global context; other types are only
     * logged.
     */
    @Override
    public void onSyncError(int type, int error, String retMsg) {
        Logger.i(TAG, "onSyncError-->retMsg:" + retMsg);
        switch (type) {
            case 1:
                IMCustomToast.showFail(Docker.getGlobalContext(), "发表评论失败，稍后重试");
                break;
            case 6:
                IMCustomToast.showFail(Docker.getGlobalContext(), "关闭直播失败，请稍后重试");
                break;
            case 3:
                IMCustomToast.showFail(Docker.getGlobalContext(), "房间信息获取失败，稍后重试");
                break;
            case 4:
                IMCustomToast.showFail(Docker.getGlobalContext(), "加入房间失败，稍后重试");
                break;
        }
    }


    /**
     * Puts types 1 to 4 into the comment cache. Type 30002 goes only to the handler, while 30001
     * and 30003 go to both the handler and the cache, and other types are dropped. After any
     * non-empty batch, the cache output is compared with mCommentList, and the adapter is
     * refreshed only when they differ.
     */
    @Override
    public void onMessageReceived(MessageList messageList) {
        Logger.i(TAG, "onMessageReceived-->messageList:" + (messageList == null ? null : messageList.toString()));
        if (messageList == null) {
            return;
        }

        ArrayList<WLMessage> wlMessages = messageList.getWLMessageList();
        if (wlMessages != null && wlMessages.size() > 0) {
            for (WLMessage message : wlMessages) {
                Logger.i(TAG, "the comment type" + message.getMessageType());
                switch (message.getMessageType()) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        LiveCommentCache.getInstance().put(message);
                        break;
                    case 30002://岗位信息
                        if (mHandler != null) {
                            // Handler messages move UI work onto the main looper whatever thread
                            // this callback runs on.
                            Message msg = mHandler.obtainMessage();
                            msg.what = 30002;
                            msg.obj = message;
                            mHandler.sendMessage(msg);
                        }
                        break;
                    case 30001:
                        if (mHandler != null) {
                            Message myMessage = mHandler.obtainMessage();
                            myMessage.what = 30001;
                            myMessage.obj = message;
                            mHandler.sendMessage(myMessage);
                        }

                        LiveCommentCache.getInstance().put(message);
                        break;
                    case 30003:
                        if (mHandler != null) {
                            Message myMessage = mHandler.obtainMessage();
                            myMessage.what = 30003;
                            myMessage.obj = message;
                            mHandler.sendMessage(myMessage);
                        }

                        LiveCommentCache.getInstance().put(message);
                        break;
                    default:
                        break;
                }
            }

            // Comments are rebuilt from the whole singleton cache, not just this batch, so earlier
            // messages stay in the list.
            List<LiveCommentBean> msgList = LiveCommentCache.getInstance().generate();
            Logger.d(TAG, "msgs:" + msgList.toString());
            boolean isSame = CommentUtils.compare(mCommentList, msgList);
            if (!isSame) {
                mCommentList.clear();
                mCommentList.addAll(msgList);
                updateCommentAdapter();
            }
        }
    }

    /**
     * Always gives the adapter the current list. Notify and scroll happen only when no finger is
     * on the list, so a list touched during a push shows the new data at the next push after
     * release.
     */
    private void updateCommentAdapter() {
        if (mLiveCommentAdapter != null) {
            mLiveCommentAdapter.setData(mCommentList);
            if (mCommentRecyclerView != null && isCommentSlide) {
                mLiveCommentAdapter.notifyDataSetChanged();
                mCommentRecyclerView.smoothScrollToPosition(mLiveCommentAdapter.getItemCount());
            }
        }
    }

    /**
     * A null room info shows an alert. Status CLOSE or EXCEPTION_CLOSE_LIVE posts
     * live_anchor_check_violation and returns before any count is updated. Otherwise it saves the
     * begin time, picks the online count and updates the watcher list.
     */
    @Override
    public void onRoomInfoReceived(RoomInfo roomInfo) {
        Logger.i(TAG, "onRoomInfoReceived-->roomInfo:" + (roomInfo == null ? "" : roomInfo.toString()));
        if (roomInfo == null) {
            IMCustomToast.showAlert(Docker.getGlobalContext(), "直播间异常，请稍后重试~");
            return;
        }
        if (TextUtils.equals("CLOSE", roomInfo.getStatus())
                || TextUtils.equals("EXCEPTION_CLOSE_LIVE", roomInfo.getStatus())) {
            RxBus.getInstance().postEvent(new EmptyEvent("live_anchor_check_violation"));
            return;
        }
        if (!TextUtils.isEmpty(roomInfo.getBeginTimeInMS())) {
            LiveOperationUtils.saveCreateLiveTime(roomInfo.getBeginTimeInMS());
        }
        if (Docker.isDebug()) {
            Logger.d(TAG, String.format(Locale.getDefault(), "onlineUser/aOnlineUser/aTotalUser/fTotalUser=%d/%d/%d/%d",
                    roomInfo.getOnlineUser(),
                    roomInfo.getAonlineUser(),
                    roomInfo.getAtotalUser(),
                    roomInfo.getFtotalUser()));
        }

        LiveInfoVo liveInfoVo = getPushVM().getLiveInfo();
        // When the live info says isRealViewer, the count is taken from getAonlineUser, otherwise
        // from getOnlineUser.
        if (liveInfoVo != null && liveInfoVo.isRealViewer()) {
            liveCountOnlineUser = roomInfo.getAonlineUser();
        } else {
            liveCountOnlineUser = roomInfo.getOnlineUser();
        }
        updateRoomInfo(roomInfo);
    }

    /**
     * Status 1 marks the socket connected, joins the room, which leads to onSyncComplete type 4,
     * and reports push status. Statuses 2, 3 and 5 mark it disconnected, and any other status is
     * only logged.
     */
    @Override
    public void onSessionStatusChanged(int msg) {
        Logger.i(TAG, "onSessionStatusChanged-->i:" + msg);
        switch (msg) {
            case 3:
                Logger.i(TAG, "长连接失败");
                if (mWBLiveHttpManager != null) {
                    mWBLiveHttpManager.setSocketConnected(false);
                }
                break;
            case 1:
                Logger.i(TAG, "长连接成功");
                if (mWBLiveHttpManager != null) {
                    mWBLiveHttpManager.setSocketConnected(true);
                    mWBLiveHttpManager.joinLiveRoom(mChannelId);
                }
                reportPushStatusAsync();
                break;
            case 2:
                Logger.i(TAG, "长连接关闭");
                if (mWBLiveHttpManager != null) {
                    mWBLiveHttpManager.setSocketConnected(false);
                }
                break;
            case 5:
                Logger.i(TAG, "长连接重连失败");
                if (mWBLiveHttpManager != null) {
                    mWBLiveHttpManager.setSocketConnected(false);
                }
                break;
        }
    }

    /**
     * Stamps the current channel id into the report model before sending; skipped if either the
     * model or the manager is missing.
     */
    private void reportPushStatusAsync() {
        if (mLivePushReportModel != null && mWBLiveHttpManager != null) {
            mLivePushReportModel.channel_id = mChannelId;
            mWBLiveHttpManager.report(mLivePushReportModel);
        }
    }

    /**
     * Applies joins and exits to mWatcherList, then posts an avatar refresh to the handler. A join
     * is skipped for an empty id, an id equal to mLiveId as a string, or empty extra. Otherwise
     * any existing entry is removed and a new one appended, so for [A, B, C] a rejoining B gives
     * [A, C, B].
     */
    private void updateRoomInfo(RoomInfo roomInfo) {
        if (roomInfo.getJoinUserList() != null) {
            for (UserInfo userInfo : roomInfo.getJoinUserList()) {
                try {
                    if (!TextUtils.isEmpty(userInfo.getId())
                            && !Long.toString(mLiveId).equals(userInfo.getId())) {
                        if (!TextUtils.isEmpty(userInfo.extra)) {
                            boolean isExist = false;
                            int removeIndex = -1;
                            if (mWatcherList != null && mWatcherList.size() > 0) {
                                for (LiveWatcherBean bean : mWatcherList) {
                                    if (userInfo.getId().equals(bean.id)) {
                                        isExist = true;
                                        removeIndex = mWatcherList.indexOf(bean);
                                        break;
                                    }
                                }
                            }
                            if (isExist && removeIndex >= 0 && removeIndex < mWatcherList.size()) {
                                mWatcherList.remove(removeIndex);
                            }

                            Logger.d(TAG + "_AVATAR", "room add userId:" + userInfo.id + ",time:" + userInfo.joinTime);
                            // The extra field is parsed as JSON into an Anchor, whose headPic
                            // drives the avatar image.
                            Anchor anchor = JsonUtils.getDataFromJson(userInfo.extra, Anchor.class);
                            LiveWatcherBean bean = new LiveWatcherBean();
                            bean.id = userInfo.id;
                            bean.mAnchor = anchor;
                            mWatcherList.add(bean);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Exits remove a matching entry; like joins, an entry with empty extra is skipped even if
        // its id is in the list.
        if (roomInfo.getExitUserList() != null) {
            for (UserInfo userInfo : roomInfo.getExitUserList()) {
                try {
                    if (!TextUtils.isEmpty(userInfo.getId())) {
                        if (!TextUtils.isEmpty(userInfo.extra)) {
                            boolean isExist = false;
                            int removeIndex = -1;
                            if (mWatcherList != null && mWatcherList.size() > 0) {
                                for (LiveWatcherBean bean : mWatcherList) {
                                    if (userInfo.getId().equals(bean.id)) {
                                        isExist = true;
                                        removeIndex = mWatcherList.indexOf(bean);
                                        break;
                                    }
                                }
                            }
                            if (isExist && removeIndex >= 0 && removeIndex < mWatcherList.size()) {
                                mWatcherList.remove(removeIndex);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // The avatar refresh is posted rather than run directly, so the view changes happen on the
        // main looper.
        if (mHandler != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    setAvatarImage();
                }
            });
        }
    }

    /**
     * Removing all callbacks cancels the pending guide runnables and unhandled messages; nulling
     * the handler makes later socket callbacks skip UI work. Clearing the singleton cache starts
     * the next live with no comments.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        LiveCommentCache.getInstance().clear();
    }

    /**
     * On a new thread, closes the room, releases the manager and closes the socket, in that order;
     * skipped when the live info or the manager is missing.
     */
    public void finishLive() {
        new Thread(() -> {
            if (mLiveInfoVo != null && mWBLiveHttpManager != null) {
                mWBLiveHttpManager.closeLiveRoom(mChannelId);
                mWBLiveHttpManager.releaseHttpManager();
                mWBLiveHttpManager.closeWS();
            }
        }).start();
    }

    /**
     * Forwards to the host activity; the trace is sent only when the listener exists.
     */
    private void flipCamera() {
        if (mOnLiveInteractListener != null) {
            mOnLiveInteractListener.onFlipClick();
            ZCMTrace.trace(pageInfo(), "zcm_live_pushing_switch_camera_click");
        }
    }

    /**
     * Same pattern as flipCamera; the view argument is not read.
     */
    private void filterClick(View view) {
        if (mOnLiveInteractListener != null) {
            mOnLiveInteractListener.onFilterClick();
            ZCMTrace.trace(pageInfo(), "zcm_live_pushing_filter_click");
        }
    }

    private void mirroringClick() {
        if (mOnLiveInteractListener != null) {
            mOnLiveInteractListener.onMirroringClick();
            ZCMTrace.trace(pageInfo(), "zcm_live_pushing_mirror_click");
        }
    }

    /**
     * Fetches share info for this live with a busy overlay. A null result shows a toast. Otherwise
     * the share module is looked up through Docker, given the options for the code string "0|1|2",
     * and a trace is sent per tapped platform position; a missing module is only logged.
     */
    private void shareLive() {
        ZCMTrace.trace(pageInfo(), "zcm_live_pushing_share_click");
        addSubscription(submitForObservableWithBusy(new LiveShareTask(mLiveId))
                .subscribe(new SimpleSubscriber<ShareInfo>() {
                    @Override
                    public void onNext(ShareInfo shareInfo) {
                        super.onNext(shareInfo);
                        if (shareInfo == null) {
                            IMCustomToast.showFail(mActivity, "数据异常，请稍后重试~");
                            return;
                        }
                        ModuleShareService shareService = Docker.getModuleGlobalManager().getModuleApi(ModuleShareService.class);
                        if (shareService != null) {
                            List<ShareOption> shareOptions = shareService.getOptionsByStr("0" + "|" + "1" + "|" + "2");
                            shareService.openShare(getChildFragmentManager(), shareInfo, shareOptions, null, new OnPrefromClickListener() {
                                @Override
                                public void onPlatformClick(int position) {
                                    //0 微信，1微信朋友圈，2qq
                                    if (position == 1) {
                                        ZCMTrace.trace(pageInfo(), "zcm_live_pushing_share_wechat_moments_click");
                                    } else if (position == 2) {
                                        ZCMTrace.trace(pageInfo(), "zcm_live_pushing_share_qq_click");
                                    } else {
                                        ZCMTrace.trace(pageInfo(), "zcm_live_pushing_share_wechat_click");
                                    }
                                }
                            });
                        } else {
                            Logger.td("showShareView", "ModuleShareService is null");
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
     * Loads the comment filter for this live and hands it to CommentMsgConfig; errors are ignored,
     * and nothing is requested without live info.
     */
    private void getCommentMsgFilterTask() {
        if (mLiveInfoVo == null) {
            return;
        }
        addSubscription(submitForObservable(new CommentMsgFilterTask(mLiveInfoVo.liveId))
                .subscribe(new SimpleSubscriber<CommentMsgFilterVo>() {
                    @Override
                    public void onNext(CommentMsgFilterVo commentMsgFilterVo) {
                        super.onNext(commentMsgFilterVo);
                        CommentMsgConfig.updataCommentMsgFilter(commentMsgFilterVo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }


    /**
     * Creates a new list dialog on every call and keeps it, so switchJobTask can dismiss the
     * latest one after a switch.
     */
    private void openLivingJobListDialog() {
        mLivingJobExplainListDialog = new LivingJobExplainListDialog(mActivity);
        mLivingJobExplainListDialog.setLiveId(mLiveId);
        mLivingJobExplainListDialog.setOnLiveInteractJobListener(mOnLiveInteractJobListener);
        mLivingJobExplainListDialog.show();
    }

    /**
     * Shared by both job dialogs so that they can reopen the list, open the add dialog or switch
     * the job. A switch from a dialog shows the busy overlay, unlike nextJob.
     */
    private OnLiveInteractJobListener mOnLiveInteractJobListener = new OnLiveInteractJobListener() {
        @Override
        public void openLivingJobDialog() {
            openLivingJobListDialog();
        }

        @Override
        public void openAddJobDialog(int explainingSize) {
            openAddJobListDialog(explainingSize);
        }

        @Override
        public void switchJob(String infoId) {
            switchJobTask(infoId, true);
        }
    };


    /**
     * The add dialog is not kept in a field. It gets the channel id and the number of jobs already
     * being explained, passed through from the list dialog.
     */
    private void openAddJobListDialog(int explainingSize) {
        LivingAddJobListDialog livingAddJobListDialog = new LivingAddJobListDialog(mActivity);
        livingAddJobListDialog.setLiveId(mLiveId);
        livingAddJobListDialog.setChannelId(mChannelId);
        livingAddJobListDialog.setExplainingSize(explainingSize);
        livingAddJobListDialog.setOnLiveInteractJobListener(mOnLiveInteractJobListener);
        livingAddJobListDialog.show();
    }

    /**
     * Runs on the main looper and does nothing once isFinishing() reports true; handles the
     * message types 30001, 30002 and 30003 posted by onMessageReceived.
     */
    private class LiveHandler extends Handler {
        public LiveHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            if (isFinishing()) {
                return;
            }
            switch (msg.what) {
                case 30001:
                    mFlowingHeart.addAFavorHeart();
                    break;
                case 30002:
                    // The job comes from the message's JSON content; a null result is ignored by
                    // showExplainingJobDialog.
                    WLMessage wlMessage = (WLMessage) msg.obj;
                    if (!TextUtils.isEmpty(wlMessage.messageContent)) {
                        JobInfoVo jobInfoVo = JsonUtils.getDataFromJson(wlMessage.messageContent, JobInfoVo.class);
                        showExplainingJobDialog(jobInfoVo);
                    }
                    break;
                case 30003:
                    // Counts locally from the seeded value; for example a seed of 9 reads 10 after
                    // one such message.
                    deliverCount++;
                    mPusherDeliverCount.setText(String.format(Locale.getDefault(), "投递量：%s", LiveFormatUtils.getFormatCount(deliverCount)));
                    break;
            }
        }
    }

    /**
     * Shows up to three avatars, newest first. Size 1 shows only the first, size 2 shows indices 1
     * and 0, and size 5 shows 4, 3 and 2. An empty list hides the layout without updating the
     * count. An image changes only when headPic is non-empty; otherwise the earlier image stays.
     */
    private void setAvatarImage() {
        if (mWatcherList == null) {
            return;
        }
        int watcherSize = mWatcherList.size();
        if (watcherSize == 0) {
            mLiveWatcherLayout.setVisibility(View.GONE);
            return;
        }
        mLiveWatcherLayout.setVisibility(View.VISIBLE);

        LiveWatcherBean firstBean = mWatcherList.get(watcherSize - 1);
        if (firstBean != null && firstBean.mAnchor != null && !StringUtils.isEmpty(firstBean.mAnchor.headPic)) {
            mLiveFirstWatcher.setImageURI(Uri.parse(firstBean.mAnchor.headPic));
        }
        if (watcherSize <= 1) {
            mLiveSecondWatcher.setVisibility(View.GONE);
        } else {
            mLiveSecondWatcher.setVisibility(View.VISIBLE);
            LiveWatcherBean watcherBean = mWatcherList.get(watcherSize - 2);
            if (watcherBean != null && watcherBean.mAnchor != null && !StringUtils.isEmpty(watcherBean.mAnchor.headPic)) {
                mLiveSecondWatcher.setImageURI(Uri.parse(watcherBean.mAnchor.headPic));
            }
        }

        if (watcherSize <= 2) {
            mLiveThirdWatcher.setVisibility(View.GONE);
        } else {
            mLiveThirdWatcher.setVisibility(View.VISIBLE);
            LiveWatcherBean watcherBean = mWatcherList.get(watcherSize - 3);
            if (watcherBean != null && watcherBean.mAnchor != null && !StringUtils.isEmpty(watcherBean.mAnchor.headPic)) {
                mLiveThirdWatcher.setImageURI(Uri.parse(watcherBean.mAnchor.headPic));
            }

            watcherBean = mWatcherList.get(watcherSize - 2);
            if (watcherBean != null && watcherBean.mAnchor != null && !StringUtils.isEmpty(watcherBean.mAnchor.headPic)) {
                mLiveSecondWatcher.setImageURI(Uri.parse(watcherBean.mAnchor.headPic));
            }
        }
        // The number shown is liveCountOnlineUser from room info, not the size of the watcher
        // list.
        mWatcherNum.setText(LiveFormatUtils.getFormatCount(liveCountOnlineUser));
    }

    /**
     * A touch listener is used, so only direct finger contact pauses auto-scroll. Fling momentum
     * after ACTION_UP already has the flag set to true again.
     */
    private void setCommentScrollListener() {
        mCommentRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Logger.d(TAG, "recyclerview event:" + event.getAction());
                // isCommentSlide is false between ACTION_DOWN and ACTION_UP or ACTION_CANCEL, which pauses the
                // auto-scroll in updateCommentAdapter. Returning false leaves normal RecyclerView
                // scrolling intact.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    isCommentSlide = false;
                } else if (event.getAction() == MotionEvent.ACTION_UP
                        || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    isCommentSlide = true;
                }
                return false;
            }
        });

    }
}
