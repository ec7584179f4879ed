/*
 * Binds one interview video item to a list row: a player with a 0–1000 progress bar, recruiter
 * info, a question caption, report and suitability entries, and a voice-tip animation. onBind
 * creates a fresh AIVideoPlayerHandle, fills the views and hands the source to AIWPlayerVideoView.
 * onPrepared seeks to zero, pauses and posts the first progress message; after that, updateView
 * queues the next UPDATE_PROGRESS on the handle while the player is playing. The row switches
 * between full-size video and a text mode, where the player shrinks to a draggable 86×153 dp
 * window and AIVideoPlayerLrcHolder shows the dialogue. The isLargeVideo, marked, isCompletion and
 * lastSuitableSideBtnVisibility fields carry state between these paths, and clicks and playback
 * events go out through ViewOnClickListener.
 */
package com.dortefen.jobb.information.interview.view.holder;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.api.zp.trace.ZpTrace;
import com.dortefen.bangjob.permission.LogProxy;
import com.dortefen.hrg.api.router.ZPRouterProvider;
import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.hrg.utils.ui.ScreenUtils;
import com.dortefen.jobb.information.R;
import com.dortefen.jobb.audit.base.page.PageInfo;
import com.dortefen.jobb.information.interview.listener.PlayerVideoErrorLayoutStatusListener;
import com.dortefen.jobb.information.interview.listener.PlayerVideoNextLayoutStatusListener;
import com.dortefen.jobb.information.interview.recorder.commonview.AIWPlayerVideoView;
import com.dortefen.jobb.information.interview.utils.TextViewUtil;
import com.dortefen.jobb.information.interview.view.helper.AIVideoPlayerHelper;
import com.dortefen.jobb.information.interview.view.widget.AIFloatLayout;
import com.dortefen.jobb.information.interview.view.widget.AIScrollLinearLayout;
import com.dortefen.jobb.information.interview.view.widget.AIVideoSuitablePannelView;
import com.dortefen.jobb.information.interview.view.widget.lottie.ZpbLottieLoader;
import com.dortefen.jobb.information.interview.view.widget.lottie.ZpbLottieView;
import com.dortefen.jobb.information.utils.AndroidUtil;
import com.dortefen.jobb.information.view.activity.video.view.MHorizontalProgressBar;
import com.dortefen.jobb.information.view.activity.video.vo.AIVideoLrc;
import com.dortefen.jobb.information.view.activity.video.vo.AIVideoLrcDialogue;
import com.dortefen.jobb.information.view.activity.video.vo.AIVideoPlayerVo;
import com.dortefen.jobb.information.view.activity.video.vo.VideoModule;
import com.dortefen.jobb.information.view.widgets.base.BaseViewHolder;
import com.dortefen.wmda.autobury.WmdaAgent;
import com.dortefen.wplayer.player.IMediaPlayer;
import com.dortefen.zpb.platform.api.toast.ZPToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The handle's listener interface needs updateView and completionCurrentTime; myHandle is rebuilt
 * from this holder in each onBind.
 */
public class AIVideoPlayerNormalVideoHolder extends BaseViewHolder<Object> implements AIVideoPlayerHandle.ProgressBarChangeListener {
    /**
     * A String item equal to this constant makes onBind show the player's error view instead of
     * binding a video.
     */
    public static final String ERROR_DATA = "aiinter.getvideo.ERROR.DATA";
    private static final String TAG = "AINormalVideoHolder";

    /**
     * Clicks and playback events the row passes to its host, mostly together with the bound
     * position and the item or its deliver id.
     */
    public interface ViewOnClickListener {
        //头像
        void OnClickUserView(View v);

        /**
         * Called from the player's error layout with currentPosition and currentDeliverId.
         */
        void OnClickPlayerErrorView(View v, int position, String deliverId);

        void OnClickPlayerNextView(View v, int position, AIVideoPlayerVo video);

        void OnClickPlayerRepeatView(View v, int position, AIVideoPlayerVo video);

        void OnClickPlayerBackView(View v, int position, AIVideoPlayerVo video);

        void OnClickQuestionView(View v);

        /**
         * Fired by the player's play-video listener attached in initVideoView.
         */
        void playVideo(View v, int position, AIVideoPlayerVo video);

        /**
         * isMark is true when the item's suitablestate is 1 or 2 at the moment playback completes.
         */
        void onPlayerCompletion(boolean isMark, int position, AIVideoPlayerVo video);

        //上报
        void onReportClickEvent();

        /**
         * Receives the deliver id once the player is prepared and parked paused at the start.
         */
        void onPreparedListener(String deliverId);

        /**
         * 合适度｜不合适度点击
         */
        void onPannelClick(List<AIVideoPlayerVo.SuitTagBean> suitTagBeans,
                           List<AIVideoPlayerVo.SuitTagBean> unSuitTagBeans,
                           boolean isSuit);

        //控制ListView是否能滑
        void setRecyclerViewScroll(boolean isCanScroll);
    }

    private View itemRootView;
    private ViewOnClickListener viewOnClickListener;
    private Animation animIn;
    private Animation animOut;


    private ViewGroup userLayout;// 招聘人的显示布局
    private ViewGroup layoutUserInfo;
    private SimpleDraweeView userIcon; // 招聘人头像
    private TextView userName; // 招聘人姓名
    private TextView userPosition; // 招聘人职位
    private ImageView upArrow; //进度条上方的箭头提示

    //Question & Answer
    private View qa_layout;
    private TextView txt_qa_label; //Question & Answer 左边的白色小标签 【问题1】
    private TextView txt_qa;// Question & Answer显示的具体文字

    private View videoAiPlayerReport; //查看视频报告
    private View suitableContainer; //合适度统计
    private TextView video_suitable_state_tv; //合适度状态文字
    private ImageView video_suitable_state_iv;  //合适度状态的图标  合适：绿色的对勾；暂不考虑：红色的
    private AIWPlayerVideoView mwPlayerVideoView;
    private View videoPlayerOverLay; //视频遮罩层
    /**
     * Wraps layout_drag; dragging is enabled only while text mode is on.
     */
    private AIFloatLayout layoutDragParent; //可拖动的文字版区域
    private View layout_drag; //可拖动的文字版区域
    /**
     * Uses a 0–1000 scale, set in initVideoView.
     */
    private MHorizontalProgressBar horizontalProgress; //横的滚动条
    private View mProgressHintView;//视频播放完成之后显示的提示布局

    private TextView timeTV; //时间进度
    private TextView timeTotalTime; // 总的时间
    private View questionBottomView;//底部问题
    private TextView titleName; //文字版的标题名称

    private ImageView scrollUpTipView; // 列表滑动箭头提示图片

    private RelativeLayout mBottomProgressContainer;
    private LinearLayout mLlTipOff; //举报
    private ImageView mIvTipOff; //举报
    private TextView mTxtTipOff; //举报
    private ConstraintLayout mConstRlContainer;
    private LinearLayout mLlUserInfo;

    private FrameLayout rlVoice;
    private TextView tvVoiceTips;
    private ZpbLottieView zlottieVoiceTips;


    // 合适度控制面板
    private AIVideoSuitablePannelView mSuitablePannel;

    //合适度引导动画
    private ZpbLottieView lottieView;

    /**
     * 文字版的控制器
     */
    private AIVideoPlayerLrcHolder videoPlayerLrcHolder;

    /**
     * Written by initShowRightState and showDialogueView, read by hideDialogueView and
     * hideControlWidgets to decide whether the suitability panel comes back in full-video mode.
     */
    private int lastSuitableSideBtnVisibility = View.VISIBLE; // 上一次切换到文字版时合适度面板的可视状态

    /**
     * Deliver id of the bound item, handed to the error and prepare callbacks.
     */
    private String currentDeliverId;
    /**
     * Bound item; null until the first onBind with a video, and most update methods expect it to
     * be set.
     */
    private AIVideoPlayerVo video;

    /**
     * 是否完播
     */
    private boolean isCompletion = false;

    /**
     * 是否有下一个
     */
    private boolean hasNextVideo = false;

    /**
     * 是否是大视频（非文字版）
     */
    private boolean isLargeVideo = true;
    /**
     * 是否展开问答面板
     */
    private boolean isQaLayoutShow = false;

    /**
     * Adapter position from the latest onBind, passed to the listener calls.
     */
    private int currentPosition;
    /**
     * Recreated in each onBind; carries the periodic progress refresh.
     */
    private AIVideoPlayerHandle myHandle;
    /**
     * Set only while animListener's animation runs; the suit and unsuit handlers ignore taps while
     * it is set.
     */
    private boolean animLock = false; // 动画播放锁
    /**
     * Set by the first updateDots call and not cleared in this class; until then the arrow tap
     * does nothing.
     */
    private boolean hasUpdateDots = false;// 是否已经更新圆点
    /**
     * Derived from suitablestate 1 or 2 in initShowRightState and onCompletion; package-visible,
     * and onVideoSuitChoice reads it as it stands.
     */
    boolean marked; //合适度面板是否操作状态  true 操作后 false 未操作
    /**
     * When an animation ends it hides both the suitability panel and its guide animation before
     * releasing the lock, so the panel ends GONE and not only animated away.
     */
    private Animation.AnimationListener animListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            animLock = true;
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // 播放动画以后完全隐藏
            mSuitablePannel.setVisibility(View.GONE);
            setLottieVisible(View.GONE);
            animLock = false;

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    /**
     * 合适按钮点击
     */
    private View.OnClickListener suitBtnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Ignore taps while a panel animation runs or when AndroidUtil reports a repeat tap.
            if (animLock) {
                return;
            }
            if (AndroidUtil.isFastClick()) {
                return;
            }
            // isSuit=true reaches onPannelClick through suitResultCheck; the trace is sent
            // afterwards even when that method returned without calling the host.
            suitResultCheck(true);

            ZpTrace.build(() -> PageInfo.get(itemView).getPageName(),
                    "zp_b_aiinterview_video_float_suit_click", "zp_b_aiinterview")
                    .trace();
        }
    };

    /**
     * 不合适按钮点击
     */
    private View.OnClickListener unSuitBtnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (animLock) {
                return;
            }
            if (AndroidUtil.isFastClick()) {
                return;
            }
            // Same path as the suit button, with isSuit=false.
            suitResultCheck(false);

            ZpTrace.build(() -> PageInfo.get(itemView).getPageName(),
                    "zp_b_aiinterview_video_float_unsuit_click", "zp_b_aiinterview")
                    .trace();
        }
    };

    public AIVideoPlayerNormalVideoHolder(View itemView, ViewOnClickListener viewOnClickListener, final Map<String, Animation> animationMap) {
        super(itemView);
        Logger.d(TAG, "构造   " + hashCode());
        this.itemRootView = itemView;
        this.viewOnClickListener = viewOnClickListener;
        // animationMap may be null or empty, and then animIn and animOut stay null; a map missing
        // a key also yields null for that key.
        if (animationMap != null && animationMap.size() > 0) {
            this.animIn = animationMap.get("anim_in");
            this.animOut = animationMap.get("anim_out");
        }

        userLayout = itemView.findViewById(R.id.user_layout);
        layoutUserInfo = itemView.findViewById(R.id.layout_user_info);

        userIcon = itemView.findViewById(R.id.user_icon);
        userName = itemView.findViewById(R.id.user_name);
        userPosition = itemView.findViewById(R.id.user_job_name);
        upArrow = itemView.findViewById(R.id.up_arrow);
        qa_layout = itemView.findViewById(R.id.qa_layout);
        txt_qa_label = itemView.findViewById(R.id.txt_qa_label);
        txt_qa = itemView.findViewById(R.id.txt_qa);
        videoAiPlayerReport = itemView.findViewById(R.id.video_ai_player_report);


        suitableContainer = findViewById(R.id.video_suitable_state_container);
        video_suitable_state_tv = findViewById(R.id.video_suitable_state_tv);
        video_suitable_state_iv = findViewById(R.id.video_suitable_state_iv);


        mwPlayerVideoView = findViewById(R.id.videoPlayer);


        videoPlayerOverLay = findViewById(R.id.videoPlayerOverLay);

        layoutDragParent = findViewById(R.id.layout);
        layout_drag = findViewById(R.id.layout_drag);


        horizontalProgress = findViewById(R.id.horizontalProgress);
        mProgressHintView = findViewById(R.id.video_player_hint_view);
        timeTV = findViewById(R.id.video_player_time);
        timeTotalTime = findViewById(R.id.video_total_time);
        questionBottomView = findViewById(R.id.video_ai_player_bottom_question);
        titleName = findViewById(R.id.title_name);
        scrollUpTipView = findViewById(R.id.scroll_up_tip_image);

        mBottomProgressContainer = findViewById(R.id.rl_bottom_progress_container);

        mLlTipOff = findViewById(R.id.video_ai_player_tip_off);
        mIvTipOff = findViewById(R.id.video_ai_iv_tip_off);
        mTxtTipOff = findViewById(R.id.video_ai_txt_tip_off);
        mConstRlContainer = findViewById(R.id.const_rl_container);

        mLlUserInfo = findViewById(R.id.ll_user_info);

        // The recruiter row and suitability badge start hidden until initUserData and
        // updateSuitableState decide.
        userLayout.setVisibility(View.GONE);
        suitableContainer.setVisibility(View.GONE);

        rlVoice = findViewById(R.id.rl_voice);
        tvVoiceTips = findViewById(R.id.tv_voice_tips);
        zlottieVoiceTips = findViewById(R.id.zlottie_voice_tips);
        // 问答箭头
        upArrow.setOnClickListener(v -> {
            // The question-panel toggle stays disabled until updateDots has run on the first
            // prepare; after that it flips the panel based on its current visibility.
            if (!hasUpdateDots) {
                return;
            }
            updateArrow(qa_layout.getVisibility() == View.GONE);
        });

        // The suitability panel may be missing from the layout, so listeners are attached only
        // when it is found.
        this.mSuitablePannel = findViewById(R.id.ll_control_pannel);
        lottieView = findViewById(R.id.zpb_information_suit_lottie);
        if (mSuitablePannel != null) {
            mSuitablePannel.addSuitClickListener(suitBtnClickListener);
            mSuitablePannel.addUnSuitClickListener(unSuitBtnClickListener);
        }


        // Tapping the overlay in text mode is the way back to full video; in full-video mode the
        // overlay is GONE.
        videoPlayerOverLay.setOnClickListener(v -> {
            //文字版时点击恢复大视频
            if (!isLargeVideo) {
                isLargeVideo = true;
                hideDialogueView();
            }
        });

        // video is still null at construction; the lrc holder gets the bound item through its own
        // onBind later.
        videoPlayerLrcHolder = new AIVideoPlayerLrcHolder(itemView, video, mwPlayerVideoView);
        mLlUserInfo.setOnClickListener((v) -> viewOnClickListener.OnClickUserView(mLlUserInfo));


        // With no video yet, this hides the arrow and collapses the question panel.
        updateQA();

    }

    /**
     * Skips null entries and views already in the target state, so callers may add views that were
     * not found in the layout.
     */
    private void changeViewsVisiable(List<View> list, int status) {
        if (list == null || list.isEmpty()) {
            return;
        }

        for (View v : list) {
            if (v != null && v.getVisibility() != status) {
                v.setVisibility(status);
            }
        }

    }

    /**
     * 隐藏对话视图
     */
    private void hideDialogueView() {
        // Leaves text mode: restores the player to match-parent with zero margins, turns dragging
        // off, brings back the views hidden by showDialogueView and re-enables list scrolling.
        // Callers set isLargeVideo to true first.
        ZpTrace.build(() -> PageInfo.get(AIVideoPlayerNormalVideoHolder.this).getPageName(),
                "zp_b_aiinterview_video_word_to_video_button_click", "zp_b_aiinterview")
                .trace();

        viewOnClickListener.setRecyclerViewScroll(true);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layout_drag.getLayoutParams();
        params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        params.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        params.topMargin = 0;
        params.rightMargin = 0;
        layoutDragParent.enableDrag(false);
        mConstRlContainer.setVisibility(View.VISIBLE);
        userLayout.setVisibility(View.VISIBLE);
        // The question panel only returns if the user had it expanded through updateArrow.
        if (isQaLayoutShow) {
            qa_layout.setVisibility(View.VISIBLE);
        }
        mBottomProgressContainer.setVisibility(View.VISIBLE);


        titleName.setVisibility(View.GONE);
        timeTV.setVisibility(View.VISIBLE);
        timeTotalTime.setVisibility(View.VISIBLE);
        videoPlayerOverLay.setVisibility(View.GONE);
        mwPlayerVideoView.getVideoPlay().setVisibility(View.VISIBLE);

        // Neither paused nor playing means playback ended or never began, so the next/replay
        // choice is shown again.
        if (!mwPlayerVideoView.isPause() && !mwPlayerVideoView.isPlaying()) {
            mwPlayerVideoView.showNextRepeatView(hasNextVideo);
        }
        videoPlayerLrcHolder.hideDialogueView();

        // 恢复大视频以后 控制器的显隐和对齐方式
        if (!marked && mSuitablePannel != null) {
            if (lastSuitableSideBtnVisibility == View.VISIBLE) {
                mSuitablePannel.setVisibility(View.VISIBLE);
            } else {
                mSuitablePannel.setVisibility(View.GONE);
                setLottieVisible(View.GONE);
            }
            if (mSuitablePannel != null && mSuitablePannel.getVisibility() == View.VISIBLE) {
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mSuitablePannel.getLayoutParams();
                lp.bottomMargin = ScreenUtils.dp2px(30 + 60);
                mSuitablePannel.setPadding(0, 0, 0, 0);
                mSuitablePannel.requestLayout();
            }
        }
        // Report entry, badge, time labels and progress are refreshed last, after the views are
        // visible again.
        updateReporterState();
        updateSuitableState(marked);
        updateView();

    }

    private void initUserData(final AIVideoPlayerVo v) {
        if (v == null) {
            return;
        }
        userLayout.setVisibility(View.VISIBLE);
        Uri iconUri = null;
        // videoBrand 1 takes the avatar from icon, and any other value takes it from imageurl; an
        // empty value leaves whatever image the view already had.
        if (v.videoBrand == 1) {
            if (TextUtils.isEmpty(v.icon)) {
                iconUri = null;
            } else {
                iconUri = Uri.parse(v.icon);
            }
        } else {
            if (TextUtils.isEmpty(v.imageurl)) {
                iconUri = null;
            } else {
                iconUri = Uri.parse(v.imageurl);
            }
        }

        if (iconUri != null) {
            userIcon.setImageURI(iconUri);
        }

        String name = v.name;
        if (!TextUtils.isEmpty(name)) {
            // Names longer than four characters are cut, so "ABCDEF" shows as "ABCD". An empty
            // name keeps its space (INVISIBLE), while an empty position collapses (GONE).
            if(name.length()>4){
                name = name.substring(0,4);
            }
            userName.setText(name);
            userName.setVisibility(View.VISIBLE);
        } else {
            userName.setVisibility(View.INVISIBLE);
        }

        if (!TextUtils.isEmpty(v.position)) {
            userPosition.setText(v.position);
            userPosition.setVisibility(View.VISIBLE);
        } else {
            userPosition.setVisibility(View.GONE);
        }

        // The text-mode title uses the full, untruncated name.
        titleName.setText(v.name);


    }

    /**
     * 初始化视频数据
     */
    private void initVideoData() {
        // Copies the cover, URL, deliver id and default-pause flag into a new VideoModule for the
        // player, then zeroes the bar; video must already be set by onBind.
        VideoModule videoModule = new VideoModule();
        videoModule.setVideoCoverImg(video.imageurl);
        videoModule.setVideoUrl(video.videourl);
        videoModule.setDeliverid(video.deliverid);
        videoModule.setDefaultPause(video.defaultPause);
        mwPlayerVideoView.setVideoData(videoModule);

        horizontalProgress.changeProgress(0);

    }

    private void initVideoView() {


        // The bar runs from 0 to 1000, every position written to it in this class uses that scale,
        // and dragging feeds updateProgress.
        horizontalProgress.setProgress(0);
        horizontalProgress.setMax(1000);
        horizontalProgress.setOnProgressUpdateListener(this::updateProgress);
        horizontalProgress.setIfMove(true);

        mwPlayerVideoView.setPageInfo(pageInfo());
        mwPlayerVideoView.setIsUseBuffing(true, 1024 * 1024 * 15);
        mwPlayerVideoView.setOnSeekCompleteListener(this::onSeekComplete);
        mwPlayerVideoView.setOnCompletionListener(this::onCompletion);

        mwPlayerVideoView.setOnPreparedListener(this::onPrepared);

        mwPlayerVideoView.setOnErrorListener(this::onVideoPlayerError);
        // Only the retry tap is acted on here; visibility changes of the error layout are ignored.
        mwPlayerVideoView.setPlayerVideoErrorLayoutStatusListener(new PlayerVideoErrorLayoutStatusListener() {
            @Override
            public void visiableChanged(int v) {

            }

            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                if (viewOnClickListener != null) {
                    viewOnClickListener.OnClickPlayerErrorView(v, currentPosition, currentDeliverId);
                }
            }
        });
        mwPlayerVideoView.setPlayerVideoNextLayoutStatusListener(new PlayerVideoNextLayoutStatusListener() {
            @Override
            public void onNextClick(View v) {
                if (viewOnClickListener != null) {
                    viewOnClickListener.OnClickPlayerNextView(v, currentPosition, video);
                }
            }

            @Override
            public void onBackClick(View v) {
                ZpTrace.build(() -> PageInfo.get(v).getPageName(),
                        "zp_b_aiinterview_video_play_finish_back_click", "zp_b_aiinterview")
                        .trace();
                if (viewOnClickListener != null) {
                    viewOnClickListener.OnClickPlayerBackView(v, currentPosition, video);
                }
            }

            @Override
            public void onRepeatClick(View v) {
                // Replaying clears the completion flag and the hint, so the next seek refreshes
                // the view normally, and it restarts the voice animation.
                isCompletion = false;
                if (mProgressHintView != null) {
                    mProgressHintView.setVisibility(View.GONE);
                }
                if (viewOnClickListener != null) {
                    viewOnClickListener.OnClickPlayerRepeatView(v, currentPosition, video);
                }

                if (zlottieVoiceTips != null) {
                    zlottieVoiceTips.playAnimation();
                }
            }
        });

        // Keeps the voice animation in step with play and pause; a fresh start also clears the
        // completion flag.
        mwPlayerVideoView.setVideoActionCallBack(new AIWPlayerVideoView.VideoActionCallBack() {
            @Override
            public void callStart() {
                isCompletion = false;
                if (zlottieVoiceTips != null) {
                    zlottieVoiceTips.playAnimation();
                }
            }

            @Override
            public void callPause() {
                if (zlottieVoiceTips != null) {
                    zlottieVoiceTips.pauseAnimation();
                }
            }
        });


        // Play taps are forwarded to the host with the position and the item.
        mwPlayerVideoView.setPlayVideoListener(v -> {
            if (viewOnClickListener != null) {
                viewOnClickListener.playVideo(v, currentPosition, video);
            }
        });
        // The guide animation starts hidden; showLottie reveals it after 3 s of playback.
        setLottieVisible(View.GONE);


    }

    /**
     * 错误提示
     */
    private boolean onVideoPlayerError(IMediaPlayer mp, int iwhat, int iextra) {
        // Shows a toast on each player error; the false result goes back to the player's error
        // callback.
        ZPToast.showToast("视频播放错误～！");
        return false;
    }

    private void onCompletion(IMediaPlayer mp) {

        // 该播放视频已经完播
        if (this.video != null) {
            // marked is recomputed from the item's current suitablestate, where 1 or 2 means
            // marked; if video is null the previous value stands.
            marked = 1 == video.suitablestate || 2 == video.suitablestate;
            if (null != viewOnClickListener) {
                viewOnClickListener.onPlayerCompletion(marked, currentPosition, this.video);
            }
        }
        // In text mode, a marked item returns to full video. Otherwise the row enters its finished
        // state: next/replay choice (full video only), hint shown, isCompletion set and voice
        // animation paused.
        if (!isLargeVideo && marked) {
            isLargeVideo = true;
            hideDialogueView();
        } else {
            if (mwPlayerVideoView != null && isLargeVideo) {
                mwPlayerVideoView.showNextRepeatView(hasNextVideo);
            }
            if (mProgressHintView != null) {
                mProgressHintView.setVisibility(View.VISIBLE);
            }
            Logger.d(TAG, "onCompletion视频播放完成");
            isCompletion = true;

            if (zlottieVoiceTips != null) {
                zlottieVoiceTips.pauseAnimation();
            }

        }


    }

    /**
     * Posts the first UPDATE_PROGRESS, parks playback paused at 0, builds the question dots and
     * caption from the now-known duration, then tells the host the deliver id. myHandle exists
     * because onBind creates it before this callback is attached.
     */
    private void onPrepared(IMediaPlayer p) {
        // 设置视频时长等

        myHandle.sendEmptyMessage(AIVideoPlayerHandle.UPDATE_PROGRESS);

        mwPlayerVideoView.seekTo(0);
        mwPlayerVideoView.pause();
        updateDots();
        updateQA();
        updateQAProgress();
        if (viewOnClickListener != null) {
            viewOnClickListener.onPreparedListener(getCurrentDeliverId());
        }
    }

    /**
     * After a seek the view is refreshed, which restarts the progress loop. A seek made from the
     * finished state only hides the hint instead. In both cases the completion flag is cleared.
     */
    private void onSeekComplete(IMediaPlayer mp) {

        Logger.d(TAG, "onSeekComplete:");
        if (!isCompletion) {
            Logger.d(TAG, "onSeekComplete:updateView");
            updateView();
        } else {
            if (mProgressHintView != null) {
                mProgressHintView.setVisibility(View.GONE);
            }
        }
        isCompletion = false;
    }

    /**
     * Enters text mode: the player shrinks to an 86×153 dp draggable window, 97 dp from the top
     * and 15 dp from the right. List scrolling is turned off, the surrounding controls are hidden
     * and the lrc holder shows the dialogue.
     */
    private void showDialogueView() {
        viewOnClickListener.setRecyclerViewScroll(false);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layout_drag.getLayoutParams();
        params.width = ScreenUtils.dp2px(86);
        params.height = ScreenUtils.dp2px(153);
        params.topMargin = ScreenUtils.dp2px(97);
        params.rightMargin = ScreenUtils.dp2px(15);
        layout_drag.requestLayout();
        layoutDragParent.enableDrag(true);
        mConstRlContainer.setVisibility(View.GONE);
        userLayout.setVisibility(View.GONE);
        qa_layout.setVisibility(View.GONE);

        mBottomProgressContainer.setVisibility(View.GONE);

        timeTV.setVisibility(View.GONE);
        timeTotalTime.setVisibility(View.GONE);


        videoPlayerOverLay.setVisibility(View.VISIBLE);
        titleName.setVisibility(View.VISIBLE);
        mwPlayerVideoView.getVideoPlay().setVisibility(View.GONE);
        mwPlayerVideoView.hideNextRepeatView();
        scrollUpTipView.setVisibility(View.GONE);
        videoPlayerLrcHolder.showDialogueView();


        // 视频小窗口以后 控制器的对齐方式
        if (!marked && mSuitablePannel != null) {
            mSuitablePannel.clearAnimation();
            mSuitablePannel.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mSuitablePannel.getLayoutParams();
            lp.bottomMargin = ScreenUtils.dp2px(30);
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            mSuitablePannel.setPadding(0, 0, ScreenUtils.dp2px(15), 0);
            mSuitablePannel.requestLayout();
        }

        if (!marked && mSuitablePannel != null) {
            lastSuitableSideBtnVisibility = mSuitablePannel.getVisibility();
        }

    }

    /**
     * 显示合适度引导动画
     */
    private void showLottie(long playProgress) {
        // Does nothing until the panel is showing and playback passes 3000 ms: 2500 returns, 3200
        // reveals. The trace fires only on the hidden-to-visible change, not on each tick.
        if (mSuitablePannel == null || mSuitablePannel.getVisibility() == View.GONE) {
            return;
        }

        if (playProgress <= 3 * 1000) {
            return;
        }
        // 播放超过3s后显示
        if (lottieView != null) {
            if (lottieView.getVisibility() != View.VISIBLE) {
                lottieView.setVisibility(View.VISIBLE);

                ZpTrace.build(() -> PageInfo.get(this).getPageName(), "zp_b_aiinterview_video_detail_guide_marker_show", "zp_b_aiinterview")
                        .trace();
            }
        }

    }

    /**
     * 合适度结果选择
     *
     * @param isSuit true 代表 合适 false 代表不合适
     */
    private void suitResultCheck(final boolean isSuit) {
        // Acts only when both tag lists exist; playback is suspended before the host handles the
        // choice.
        if (viewOnClickListener != null && video != null) {
            List<AIVideoPlayerVo.SuitTagBean> suitList = video.suitTagNewList;
            List<AIVideoPlayerVo.SuitTagBean> unSuitList = video.unsuitTagNewList;
            if (suitList != null && unSuitList != null) {
                if (mwPlayerVideoView != null) {
                    mwPlayerVideoView.suspendPlayVideo();
                }
                viewOnClickListener.onPannelClick(suitList, unSuitList, isSuit);
            }
        }
    }

    /**
     * 是否展开问答面板
     */
    private void updateArrow(boolean show) {
        // isQaLayoutShow remembers the choice so that hideDialogueView can restore the panel.
        if (show) {
            isQaLayoutShow = true;
            qa_layout.setVisibility(View.VISIBLE);
            upArrow.setImageResource(R.drawable.zpb_information_ic_video_ai_up);
        } else {
            isQaLayoutShow = false;
            qa_layout.setVisibility(View.GONE);
            upArrow.setImageResource(R.drawable.zpb_information_ic_video_ai_down);
        }
    }

    /**
     * 更新进度条上的问题圆点
     */
    private void updateDots() {
        // This guard makes the method run once per holder, and the same flag unlocks the arrow
        // toggle.
        if (hasUpdateDots) {
            return;
        }
        hasUpdateDots = true;
        List<Integer> dots = new ArrayList<Integer>();
        for (AIVideoLrc v : video.videoLrcs != null ? video.videoLrcs : new ArrayList<AIVideoLrc>()) {
            // Each lyric start is multiplied by 1000 twice and divided by the duration in ms,
            // which places a start given in seconds on the 0–1000 bar: 30 with a 120000 ms
            // duration gives 250.
            int progress = (int) (v.startTime * 1000L * 1000L / mwPlayerVideoView.getDurationTime());
            dots.add(progress);
        }
        horizontalProgress.setProgressDots(dots);

    }

    /**
     * @param progress 实时滑动的进度
     * @param max      最大的进度
     */
    private void updateProgress(int progress, int max) {
        // Called by the bar while it is dragged. In the finished state the seek is skipped and a
        // completion refresh is queued instead. Otherwise progress/max becomes the seek fraction,
        // so 250/1000 seeks to 25%.
        Logger.d(TAG, "updateProgress+sendEmptyMessageDelayed:" + progress + ",max:" + max);    //暂停一段时间,让view的显示更加平滑
        if (isCompletion) {
            myHandle.sendEmptyMessageDelayed(AIVideoPlayerHandle.UPDATE_COMPLETION_PROGRESS, AIVideoPlayerHandle.UPDATE_COMPLETION_INTERVAL);
            return;
        }
        ZpTrace.build(() -> PageInfo.get(itemView).getPageName(),
                "zp_b_aiinterview_video_page_slider_drag", "zp_b_aiinterview")
                .trace();
        Logger.d(TAG, "updateProgress:" + progress + ",max:" + max);
        if (mwPlayerVideoView != null) {
            double p = progress * 1.0 / max;    //显示完成度 用于播放器进度
            Logger.d(TAG, "updateProgress下面的p:" + p);
            mwPlayerVideoView.seekPercentage(p);
            mwPlayerVideoView.startLoadingAnimation();
        }
    }

    /**
     * 更新问答内容
     */
    private void updateQA() {
        // Skipped in text mode. In full video, items with lyrics show the arrow and expand the
        // panel, and items without lyrics hide both.
        if (!isLargeVideo) {
            return;
        }
        if (video != null && video.videoLrcs != null && video.videoLrcs.size() > 0) {
            upArrow.setVisibility(View.VISIBLE);
            updateArrow(true);
        } else {
            upArrow.setVisibility(View.GONE);
            updateArrow(false);
        }
    }

    /**
     * 更新问答进度
     */
    private void updateQAProgress() {
        if (video != null && video.videoLrcs != null && video.videoLrcs.size() > 0) {
            long curTime = mwPlayerVideoView.getCurrentTime();
            long currentSecond = curTime / 1000;
            int line = AIScrollLinearLayout.searchShowLine(video.videoLrcs, currentSecond);
            if (line < video.videoLrcs.size()) {
                AIVideoLrc v = video.videoLrcs.get(line);
                if (TextUtils.isEmpty(video.position)) {
                    txt_qa_label.setText(String.format("问题%s",(line+1)));
                } else {
                    txt_qa_label.setText(String.format(" · 问题%s",(line+1)));
                }
                for (AIVideoLrcDialogue d : v.dialogues) {
                    if (d.dialogueType == 0) {
                        txt_qa.setText(d.dialogue);
                        break;
                    }
                }
            }
        }
    }


    /**
     * update 合适度
     */
    private void updateSuitableState(boolean markState) {
        // A marked item shows a clickable badge: suitablestate 1 reads 合适, and any other value
        // reads 暂不考虑. video must be set.
        if (markState) {
            suitableContainer.setVisibility(View.VISIBLE);
            if (1 == video.suitablestate) { // 合适
                video_suitable_state_tv.setText("合适");
                video_suitable_state_iv.setImageResource(R.drawable.zpb_information_video_ai_green_suit);
            } else {
                video_suitable_state_tv.setText("暂不考虑");
                video_suitable_state_iv.setImageResource(R.drawable.zpb_information_video_ai_red_unsuit);
            }
            suitableContainer.setClickable(true);
        } else {
            suitableContainer.setClickable(false);
            suitableContainer.setVisibility(View.GONE);
        }
    }

    /**
     * update 举报
     */
    private void updateReporterState() {
        // jbstate 1 means already reported: red icon and no tap handler. Otherwise a tap suspends
        // playback and asks the host to report.
        if (1 == video.jbstate) {
            mTxtTipOff.setText("已举报");
            mIvTipOff.setImageResource(R.drawable.zpb_information_video_ai_red_tip_off);
            mLlTipOff.setOnClickListener(null);
        } else {
            mTxtTipOff.setText("举报");
            mIvTipOff.setImageResource(R.drawable.zpb_information_video_ai_white_tip_off);
            mLlTipOff.setOnClickListener((v) -> {
                if (viewOnClickListener != null) {
                    if (mwPlayerVideoView != null) {
                        mwPlayerVideoView.suspendPlayVideo();
                    }
                    viewOnClickListener.onReportClickEvent();
                }
            });
        }
    }

    /**
     * 文字版时切回大视频，返回是否做了切换
     */
    public boolean checkLarge() {
        // Lets the host leave text mode; returns true only when a switch happened.
        if (!isLargeVideo) {
            isLargeVideo = true;
            hideDialogueView();
            return true;
        }
        return false;

    }

    /**
     * 播放完成时设置视频时长的文本和进度
     */
    @Override
    public void completionCurrentTime() {
        // Handle callback for the finished state; does nothing without a player.
        if (mwPlayerVideoView == null) {
            return;
        }
        // Fills both time labels from the full duration and sets the bar to 1000 * d / d, which is
        // 1000 for any positive duration and 0 when the duration is 0.
        long durationTime = mwPlayerVideoView.getDurationTime();
        long totalSec = durationTime / 1000;
        String showTime = AIVideoPlayerHelper.getShowProgressCurrentText(totalSec);
        String totalTime = AIVideoPlayerHelper.getShowProgressText(totalSec);
        timeTV.setText(showTime);
        timeTotalTime.setText(totalTime);
        if (horizontalProgress != null) {
            int p = (int) (1000 * durationTime * 1.0 / durationTime);
            horizontalProgress.changeProgress(p);
            Logger.d(TAG, "completionCurrentTime设置底部的progress" + p);
        }
    }

    public String getCurrentDeliverId() {
        return this.currentDeliverId;
    }

    public long getCurrentProgress() {
        // Returns whole seconds, or 0 when there is no player.
        return mwPlayerVideoView != null ? mwPlayerVideoView.getCurrentTime() / 1000 : 0;
    }

    public AIWPlayerVideoView getMwPlayerVideoView() {
        return mwPlayerVideoView;
    }

    public void hideControlWidgets(boolean hideControlPannel) {
        if (videoPlayerOverLay == null) {
            return;
        }
        // 隐藏控件
        List<View> needChangeViews = new ArrayList<View>();
        // Hiding always covers the panel, bottom progress and info container. Showing in text mode
        // restores only the panel. Showing in full video restores the panel only if it was last
        // visible, plus the other two.
        if (!hideControlPannel) {
            if (!isLargeVideo) { // 文字版
                needChangeViews.add(mSuitablePannel);
            } else {
                if (lastSuitableSideBtnVisibility == View.VISIBLE) {
                    needChangeViews.add(mSuitablePannel);
                }
                needChangeViews.add(mBottomProgressContainer);
                needChangeViews.add(mConstRlContainer);
            }
        } else {
            needChangeViews.add(mSuitablePannel);
            needChangeViews.add(mBottomProgressContainer);
            needChangeViews.add(mConstRlContainer);
        }
        changeViewsVisiable(needChangeViews, hideControlPannel ? View.GONE : View.VISIBLE);
    }

    /**
     * 初始化 合适 不合适按钮
     */
    public void initShowRightState(final AIVideoPlayerVo v) {
        if (v == null) {
            return;
        }
        // suitablestate 1 and 2 both count as marked, and only 1 shows the badge here. In full
        // video, updateSuitableState then shows it for 2 as well, labelled 暂不考虑.
        if (1 == v.suitablestate) {
            suitableContainer.setVisibility(View.VISIBLE);
            marked = true;

        } else if (2 == v.suitablestate) {
            suitableContainer.setVisibility(View.GONE);
            marked = true;
        } else {
            suitableContainer.setVisibility(View.GONE);
            marked = false;
        }
        // 视频 合适度可点击
        if (isLargeVideo) {
            updateReporterState();
            updateSuitableState(marked);
            if (mBottomProgressContainer != null) {
                mBottomProgressContainer.setVisibility(View.VISIBLE);
            }
        }


        // 侧边按钮
        if (marked) {
            //合适度面板都隐藏。
            if (mSuitablePannel != null) {
                mSuitablePannel.clearAnimation();
                mSuitablePannel.setAnimation(null);
                mSuitablePannel.setVisibility(View.GONE);
            }
        } else {
            //设置合适度面板可见
            mSuitablePannel.setVisibility(View.VISIBLE);
        }

        if (mSuitablePannel != null) {
            lastSuitableSideBtnVisibility = mSuitablePannel.getVisibility();
        } else {
            lastSuitableSideBtnVisibility = View.GONE;
        }
    }

    @Override
    public void onBind(Object data, int position) {
        super.onBind(data, position);
        // Binding order matters: the handle must exist before player callbacks are attached, those
        // callbacks are attached before the source is handed over, and text mode is entered only
        // after the lrc holder has the item.
        currentPosition = position;
        Logger.d(TAG, "onBind   " + hashCode() + " data=" + data.hashCode() + " " + data.getClass().getSimpleName());

        if (data instanceof AIVideoPlayerVo) {
            video = (AIVideoPlayerVo) data;

            currentDeliverId = video.deliverid;
            LogProxy.d(TAG, "onBind: deliverid = " + currentDeliverId);
            // A new handle for each bind, tied to this holder.
            myHandle = new AIVideoPlayerHandle(AIVideoPlayerNormalVideoHolder.this);

            initUserData(video);
            this.initShowRightState(video);
            updateQA();
            initVideoView();
            // The scroll-up hint is reset for the new item; updateView shows it again near the
            // end.
            scrollUpTipView.setVisibility(View.GONE);//切换视频的时候  进来给箭头设置为不显示
            initVideoData();
            videoPlayerLrcHolder.onBind(video, position);
            showTextVideo(itemView);
            setTxtOrAiReport();
            playVoiceOrVideo();
        } else if (data instanceof String) {
            // For a non-video item, the error constant shows the player's error view and any other
            // string is only logged.
            final String VALUE = (String) data;
            if (ERROR_DATA.equals(VALUE)) {
                mwPlayerVideoView.showErrorView();
            }
            LogProxy.d(TAG, "onBind: deliverid = " + VALUE);
        }
    }

    private void playVoiceOrVideo() {
        // Voice tips appear only for videoBrand 1 with a non-empty animation URL; the animation is
        // loaded from that URL and plays even when system animations are disabled.
        if (!TextUtils.isEmpty(video.audioAnimation)
                && video.videoBrand == 1) {
            rlVoice.setVisibility(View.VISIBLE);
            TextViewUtil.setTextVisible(tvVoiceTips, video.audioTitle);
            ZpbLottieLoader.loadFromUrl(zlottieVoiceTips, video.audioAnimation, true, true, null);
            zlottieVoiceTips.setIgnoreDisabledSystemAnimations(true);
            zlottieVoiceTips.playAnimation();
        } else {
            rlVoice.setVisibility(View.GONE);
        }

    }

    /**
     * 合适度之后
     */
    public void onVideoSuitChoice(int type) {

        // Runs after the host records a choice: the panel and guide are hidden on this item, and
        // the report entry is refreshed in full video. The badge uses marked as it stands, and
        // this method does not change it.
        if (mSuitablePannel != null) {
            mSuitablePannel.clearAnimation();
            mSuitablePannel.setVisibility(View.GONE);
            setLottieVisible(View.GONE);
        }
        if (isLargeVideo) {
            setTxtOrAiReport();
        }

        updateSuitableState(marked);
    }


    public void setCompletion(boolean completion) {
        isCompletion = completion;
    }

    /**
     * 文字版视频直接展示对话视图
     */
    public void showTextVideo(View context) {
        // Only for text videos: with at least one lyric the row opens straight in text mode.
        // isLargeVideo is false here, so updateQA returns at once and showDialogueView runs. With
        // no lyrics, a toast says there is no text version.
        if (video.isTextVideo) {
            if (video.videoLrcs != null && video.videoLrcs.size() >= 1) {
                isLargeVideo = false;
                updateQA();
                if (isLargeVideo) {
                    hideDialogueView();
                } else {
                    showDialogueView();
                }
            } else {
                ZPToast.showToast("当前视频暂无文字版");
            }
        }
    }

    /**
     * video update
     */
    @Override
    public void updateView() {
        // Sets the time labels and bar from the current and total ms, so 45000 of 90000 gives 500.
        long curTime = mwPlayerVideoView.getCurrentTime();
        long durationTime = mwPlayerVideoView.getDurationTime();
        long totalSec = curTime / 1000;
        String showTime = AIVideoPlayerHelper.getShowProgressCurrentText(totalSec);
        totalSec = durationTime / 1000;
        String totalTime = AIVideoPlayerHelper.getShowProgressText(totalSec);
        timeTV.setText(showTime);
        timeTotalTime.setText(totalTime);
        //设置进度
        horizontalProgress.changeProgress((int) (1000 * curTime * 1.0 / durationTime));


        // isPlaying is read from the inner player view; a paused or finished player stops the loop
        // until a seek or prepare starts it again.
        if (mwPlayerVideoView.getwPlayerVideoView().isPlaying()) {
            if (!isCompletion) {
                myHandle.sendEmptyMessageDelayed(AIVideoPlayerHandle.UPDATE_PROGRESS, AIVideoPlayerHandle.UPDATE_INTERVAL);
            }

        }

        // Within the last 5 s before a next item, for example 56000 of 60000 ms, the scroll-up
        // hint shows in full video; outside that window it is hidden.
        if (hasNextVideo && (durationTime - curTime <= 5 * 1000)) {
            if (isLargeVideo) { // 文字版不显示
                scrollUpTipView.setVisibility(View.VISIBLE);
            }
        } else {
            scrollUpTipView.setVisibility(View.GONE);
        }

        // The question caption and guide animation follow the same tick.
        updateQAProgress();
        showLottie(curTime);


    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        // Stops the voice animation when the row is recycled.
        if (null != zlottieVoiceTips) {
            zlottieVoiceTips.cancelAnimation();
        }
    }

    @Override
    public void onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow();
        // Stops the voice animation when the row leaves the window.
        if (null != zlottieVoiceTips) {
            zlottieVoiceTips.cancelAnimation();
        }
    }

    /**
     * Passed to showNextRepeatView on completion, and gates the end-of-video scroll hint.
     */
    public void setHasNextVideo(boolean hasNextVideo) {
        this.hasNextVideo = hasNextVideo;
    }

    private void setTxtOrAiReport() {

        // 文字版和AI视频报告入口切换
        if (!TextUtils.isEmpty(video.reportAction)) {
            questionBottomView.setVisibility(View.GONE);
            videoAiPlayerReport.setVisibility(View.VISIBLE);
            videoAiPlayerReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    ZpTrace.build(() -> PageInfo.get(AIVideoPlayerNormalVideoHolder.this.itemView).getPageName(),
                            "zp_b_aiinterview_video_to_viewreport_click", "zp_b_aiinterview")
                            .trace();

                    // Opens the report through the app router with the item's action.
                    ZPRouterProvider.INSTANCE.jump(AIVideoPlayerNormalVideoHolder.this.itemView.getContext(), video.reportAction);

                }
            });
        } else {
            questionBottomView.setVisibility(View.VISIBLE);
            videoAiPlayerReport.setVisibility(View.GONE);

            questionBottomView.setOnClickListener(v -> {
                ZpTrace.build(() -> PageInfo.get(AIVideoPlayerNormalVideoHolder.this.itemView).getPageName(),
                        "zp_b_aiinterview_video_to_word_button_click", "zp_b_aiinterview")
                        .trace();
                // Items without lyrics cannot enter text mode.
                if (video.videoLrcs == null || video.videoLrcs.size() < 1) {
                    ZPToast.showToast("当前视频暂无文字版");
                } else {
                    //切换大小视频
                    if (!isLargeVideo) { //小视频点击切换
                        isLargeVideo = true;
                        hideDialogueView();
                    } else {
                        isLargeVideo = false;
                        showDialogueView();
                    }
                }
            });

        }


    }

    /**
     * 合适度引导动画的显隐状态
     */
    private void setLottieVisible(int visible) {
        // Layouts without the guide view are tolerated.
        if (lottieView == null) {
            return;
        }

        lottieView.setVisibility(visible);
    }

}
