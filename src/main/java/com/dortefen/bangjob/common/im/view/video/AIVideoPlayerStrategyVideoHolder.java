/*
 * Binds one list item that plays a video, together with the speaker's profile, a question caption
 * kept in step with playback, and a panel for choosing suit or unsuit. onBind stores the item and
 * rebuilds the views and listeners. Player callbacks then drive the rest: onPrepared starts
 * polling through myHandle, updateView redraws the time and the 0–1000 bar and reposts itself
 * while playing, and onCompletion and onSeekComplete toggle the shared isCompletion flag.
 * isLargeVideo switches between the full-size player and a small draggable window beside the
 * dialogue view, and isLargeBtn switches the question button between full and tucked. marked,
 * derived from suitablestate 1 or 2, decides whether the choice panel or the result badge appears,
 * and every user action is reported to the ViewOnClickListener given at construction.
 */
package com.dortefen.bangjob.common.im.view.video;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangbang.uicomponents.utils.ScreenUtils;
import com.dortefen.bangbang.uicomponents.v2.utils.UIDensityUtil;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.permission.LogProxy;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.client.core.utils.DensityUtil;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.module.video.commonview.MHorizontalProgressBar;
import com.dortefen.client.module.video.listener.PlayerVideoErrorLayoutStatusListener;
import com.dortefen.client.module.video.listener.PlayerVideoNextLayoutStatusListener;
import com.dortefen.client.module.video.view.helper.AIVideoPlayerHelper;
import com.dortefen.client.module.video.view.holder.AIVideoPlayerHandle;
import com.dortefen.client.module.video.view.widget.AIFloatLayout;
import com.dortefen.client.module.video.view.widget.AIScrollLinearLayout;
import com.dortefen.client.module.video.view.widget.AIVideoSuitablePannelView;
import com.dortefen.client.module.video.vo.AIVideoLrc;
import com.dortefen.client.module.video.vo.AIVideoLrcDialogue;
import com.dortefen.client.module.video.vo.AIVideoPlayerVo;
import com.dortefen.client.module.video.vo.VideoModule;
import com.dortefen.hrg.zpwidgets.ShapeTextView;
import com.dortefen.wmda.autobury.WmdaAgent;
import com.dortefen.wplayer.player.IMediaPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 策略版本 videoholder
 */
public class AIVideoPlayerStrategyVideoHolder extends BaseViewHolder<Object> implements AIVideoPlayerHandle.ProgressBarChangeListener {
    /**
     * Log tag for the Logger and LogProxy calls; several Logger calls in this class pass the same
     * text as a literal instead.
     */
    private static final String TAG = "AINormalVideoHolder";
    //默认缓冲大小
    public static final int DEFAULT_BUFFER_SIZE = 15 * 1024 * 1024;
    /**
     * Divisor applied to the player's current and total times before they are formatted for the
     * label; 83500 / 1000 truncates to 83.
     */
    public static final int DEFAULT_TIME_UNIT = 1000;

    /**
     * QA是否展开
     */
    private boolean isQaLayoutShow = false;
    /**
     * 侧边按钮上一次的可见性
     */
    private int lastSuitableSideBtnVisibility = View.VISIBLE;
    /**
     * 是否播放完成
     */
    private boolean isCompletion = false;
    /**
     * 是否还有下一个视频
     */
    private boolean hasNextVideo = false;
    /**
     * 外面回调接口
     */
    private ViewOnClickListener viewOnClickListener;
    /**
     * 是否是大型视频控件
     */
    private boolean isLargeVideo = true;
    /**
     * 是否是大问题按钮
     */
    private boolean isLargeBtn = true;

    //动画锁
    private boolean animLock = false;
    /**
     * 是否更新过进度圆点
     */
    private boolean hasUpdateDots = false;
    /**
     * Attached only to animOut by the close-button handler. It raises animLock for the length of
     * the slide-out so that suit, unsuit, close and side-button taps are dropped. When the
     * slide-out ends, it swaps the panel and its close button for the collapsed side button.
     */
    private Animation.AnimationListener animListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            animLock = true;
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            mSuitablePannel.setVisibility(View.GONE);
            mAISuitablePannelCloseBtn.setVisibility(View.GONE);
            mSuitableSideBtn.setVisibility(View.VISIBLE);
            animLock = false;
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    /**
     * Suit and unsuit taps are dropped while the panel animates or when AndroidUtil.isFastClick
     * reports a rapid repeat; otherwise the choice goes to suitResultCheck, with true here and
     * false in the unsuit handler.
     */
    private View.OnClickListener suitBtnClickListener = (View v) -> {
        if (animLock) {
            return;
        }
        if (AndroidUtil.isFastClick()) {
            return;
        }
        suitResultCheck(true);
    };

    private View.OnClickListener unSuitBtnClickListener = (View v) -> {
        if (animLock) {
            return;
        }
        if (AndroidUtil.isFastClick()) {
            return;
        }
        suitResultCheck(false);
    };

    /**
     * Plays the same animOut instance on both the panel and its close button. Without animOut the
     * tap does nothing, because the hiding happens only in animListener's end callback.
     */
    private View.OnClickListener closeBtnClickListener = (View v) -> {
        if (animLock) {
            return;
        }
        if (this.animOut != null) {
            if (this.mSuitablePannel != null) {
                this.mSuitablePannel.clearAnimation();
                this.mSuitablePannel.setAnimation(this.animOut);
                this.animOut.setAnimationListener(animListener);
            }
            if (this.mAISuitablePannelCloseBtn != null) {
                this.mAISuitablePannelCloseBtn.clearAnimation();
                this.mAISuitablePannelCloseBtn.setAnimation(this.animOut);
            }
            this.animOut.start();
        }
    };
    /**
     * 视频播放对象
     */
    private AIVideoPlayerVo video;
    /**
     * 进度更新Handler
     */
    private AIVideoPlayerHandle myHandle;
    /**
     * 用户信息
     */
    private ViewGroup userLayout;
    private ViewGroup layoutUserInfo;
    private SimpleDraweeView userIcon;
    private TextView userName;
    private TextView userPosition;
    private ImageView upArrow;
    /**
     * Caption row whose visibility mirrors isQaLayoutShow; showDialogueView hides it without
     * clearing that flag, so hideDialogueView can bring it back.
     */
    private View qa_layout;
    private ShapeTextView txt_qa_label;
    private TextView txt_qa;
    /**
     * True when the bound item's suitablestate is 1 or 2; the choice panel then stays hidden and
     * updateSuitableState shows the result badge instead. Recomputed in initShowRightState,
     * onCompletion and onVideoSuitChoice.
     */
    boolean marked;
    private View suitableContainer;
    private TextView video_suitable_state_tv;
    private ImageView video_suitable_state_iv;
    private View reportContainer;
    /**
     * 视频封装类
     */
    private AIStrategyWPlayerView mwPlayerVideoView;
    /**
     * 播放的浮层
     */
    private View videoPlayerOverLay;
    /**
     * 浮框layout
     */
    private AIFloatLayout layoutDragParent;
    /**
     * 可拖动的视频容器
     */
    private View layout_drag;
    /**
     * 进度条对象(底部)
     */
    private MHorizontalProgressBar horizontalProgress;
    /**
     * 进度隐藏布局
     */
    private View mProgressHintView;
    /**
     * 播放时间文本
     */
    private TextView timeTV;
    /**
     * 收起按钮
     */
    private View btnCloseLrcBtn;
    //底部问题按钮
    private View questionBottomView;
    /**
     * 头部标题(用户名)
     */
    private TextView titleName;
    /**
     * 上滑提示
     */
    private ImageView scrollUpTipView;
    /**
     * 底部进度布局
     */
    private RelativeLayout mBottomProgressContainer;
    /**
     * 面板进出动画
     */
    private Animation animIn;
    /**
     * Both animations come from the constructor's map under "anim_in" and "anim_out". Either may
     * be null, and then the side-button tap or the close-button tap does nothing.
     */
    private Animation animOut;
    /**
     * 策略状态
     */
    private View mSuitableSideBtn;
    private TextView mAISuitablePannelCloseBtn;
    private AIVideoSuitablePannelView mSuitablePannel;
    /**
     * 字幕对话视图
     */
    private AIStrategyVideoPlayerLrcHolder videoPlayerLrcHolder;
    /**
     * Adapter position from the latest onBind, passed to the play, next, back, repeat, error and
     * completion callbacks.
     */
    private int currentPosition;
    /**
     * deliverid of the last bound item, kept for the error-layout callback; a String bind leaves
     * it unchanged.
     */
    private String currentDeliverId;
    /**
     * 无效数据
     */
    public static final String ERROR_DATA = "aiinter.getvideo.ERROR.DATA";

    /**
     * View lookups run once per holder, and per-item state is filled later by onBind. The
     * animations map may be null or empty, which leaves animIn and animOut null.
     */
    public AIVideoPlayerStrategyVideoHolder(View itemView, ViewOnClickListener viewOnClickListener, Map<String, Animation> animations) {
        super(itemView);
        Logger.d(TAG, "构造   " + hashCode());
        this.viewOnClickListener = viewOnClickListener;

        if (animations != null && animations.size() > 0) {
            animIn = animations.get("anim_in");
            animOut = animations.get("anim_out");
        }

        //用户信息框
        userLayout = (ViewGroup) itemView.findViewById(R.id.user_layout);
        layoutUserInfo = (ViewGroup) itemView.findViewById(R.id.layout_user_info);
        userIcon = (SimpleDraweeView) itemView.findViewById(R.id.user_icon);
        userName = (TextView) itemView.findViewById(R.id.user_name);
        userPosition = (TextView) itemView.findViewById(R.id.user_job_name);
        upArrow = (ImageView) itemView.findViewById(R.id.up_arrow);
        qa_layout = itemView.findViewById(R.id.qa_layout);
        txt_qa_label = (ShapeTextView) itemView.findViewById(R.id.txt_qa_label);
        txt_qa = (TextView) itemView.findViewById(R.id.txt_qa);
        suitableContainer = findViewById(R.id.video_suitable_state_container);
        video_suitable_state_tv = (TextView) findViewById(R.id.video_suitable_state_tv);
        video_suitable_state_iv = (ImageView) findViewById(R.id.video_suitable_state_iv);
        reportContainer = findViewById(R.id.video_report_state_container);

        mwPlayerVideoView = (AIStrategyWPlayerView) findViewById(R.id.videoPlayer);
        videoPlayerOverLay = findViewById(R.id.videoPlayerOverLay);
        layoutDragParent = (AIFloatLayout) findViewById(R.id.layout);
        layout_drag = findViewById(R.id.layout_drag);
        horizontalProgress = (MHorizontalProgressBar) findViewById(R.id.horizontalProgress);
        mProgressHintView = findViewById(R.id.video_player_hint_view);
        timeTV = (TextView) findViewById(R.id.video_player_time);
        btnCloseLrcBtn = findViewById(R.id.btn_close_lrc_btn);
        questionBottomView = findViewById(R.id.video_ai_player_bottom_question);
        titleName = (TextView) findViewById(R.id.title_name);
        scrollUpTipView = (ImageView) findViewById(R.id.scroll_up_tip_image);
        mBottomProgressContainer = (RelativeLayout) findViewById(R.id.rl_bottom_progress_container);

        // The user row starts hidden and appears only once initUserData runs for a bound item.
        userLayout.setVisibility(View.GONE);
        upArrow.setOnClickListener((View v) -> {
            if (!hasUpdateDots) {
                return;
            }
            // Flips the caption, opening it when hidden and closing it when shown; updateArrow
            // keeps isQaLayoutShow in step.
            boolean isShow = qa_layout.getVisibility() == View.GONE;
            updateArrow(isShow);
        });

        mSuitableSideBtn = findViewById(R.id.btn_control_pannel);
        mSuitablePannel = (AIVideoSuitablePannelView) findViewById(R.id.ll_control_pannel);
        if (itemView.getContext() != null && null != btnCloseLrcBtn) {
            RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) btnCloseLrcBtn.getLayoutParams();
            if (null != param) {
                // Right margin is half the screen width minus 153 dp, and bottom margin is 152 dp.
                // For a 1080 px wide screen where 153 dp is 459 px, the right margin is 540 − 459
                // = 81 px.
                param.setMargins(0, 0, (ScreenUtils.getWidthPixels(itemView.getContext()) >> 1) - ScreenUtils.dp2px(itemView.getContext(), 153f), ScreenUtils.dp2px(itemView.getContext(), 152f));
            }
        }
        mAISuitablePannelCloseBtn = (TextView) findViewById(R.id.btn_control_pannel_close);
        if (null != mSuitablePannel) {
            mSuitablePannel.addSuitClickListener(suitBtnClickListener);
            mSuitablePannel.addUnSuitClickListener(unSuitBtnClickListener);
        }
        if (mAISuitablePannelCloseBtn != null) {
            mAISuitablePannelCloseBtn.setOnClickListener(closeBtnClickListener);
        }

        // A tap has one of three outcomes. A tucked button is first restored to full size. An item
        // without lyric entries only shows a toast. Otherwise the tap toggles between the
        // full-size player and the small window with the dialogue view.
        questionBottomView.setOnClickListener(v -> {
            Logger.dn(TAG, String.format("questionBottomView.isLargeBtn:%s,isLargeVideo:%s", isLargeBtn, isLargeVideo));
            if (!isLargeBtn) {
                maxQuestionBtn();
                return;
            }

            if (null == video || null == video.videoLrcs || video.videoLrcs.size() < 1) {
                IMCustomToast.showAlert(itemView.getContext(), "当前视频暂无文字版");
                return;
            }

            // isLargeVideo is flipped before the view switch because hideDialogueView ends in
            // updateView, which shows the scroll tip only when isLargeVideo is already true.
            if (!isLargeVideo) {
                isLargeVideo = true;
                hideDialogueView();
            } else {
                isLargeVideo = false;
                showDialogueView();
            }
        });

        // Tucks the question button aside; the next tap on it restores full size instead of
        // toggling the dialogue.
        btnCloseLrcBtn.setOnClickListener(v -> miniQuestionBtn());

        //点击上部浮层恢复大屏
        videoPlayerOverLay.setOnClickListener(v -> {
            // A tap returns from the small window to the full-size player; in large mode the guard
            // makes it a no-op.
            if (!isLargeVideo) {
                isLargeVideo = true;
                hideDialogueView();
            }
        });

        // video is still null here; the lyric holder receives each item through its own onBind,
        // called at the end of this holder's onBind.
        videoPlayerLrcHolder = new AIStrategyVideoPlayerLrcHolder(itemView, video, mwPlayerVideoView, horizontalProgress, viewOnClickListener);
        //右侧合适面板
        if (mSuitableSideBtn != null) {
            // Expands the collapsed side button into the panel and its close button, playing
            // animIn on both. Ignored while animLock is set, and a no-op when animIn is null.
            mSuitableSideBtn.setOnClickListener((View v) -> {
                if (animLock) {
                    return;
                }
                if (animIn != null) {
                    if (mSuitablePannel != null) {
                        mSuitablePannel.clearAnimation();
                        mSuitablePannel.setAnimation(animIn);
                        mSuitablePannel.setVisibility(View.VISIBLE);
                        mSuitableSideBtn.setVisibility(View.GONE);
                    }
                    if (null != mAISuitablePannelCloseBtn) {
                        mAISuitablePannelCloseBtn.clearAnimation();
                        mAISuitablePannelCloseBtn.setAnimation(animIn);
                        mAISuitablePannelCloseBtn.setVisibility(View.VISIBLE);
                    }
                    animIn.start();
                }
            });
        }
        // With no item bound yet, updateQA hides both the arrow and the caption.
        updateQA();
    }

    /**
     * Applies one visibility to every view in the list, skipping nulls and views already in that
     * state, so callers may add optional views without checking them first.
     */
    private void changeViewsVisiable(List<View> views, int visiability) {
        if (views == null || views.isEmpty()) {
            return;
        }
        for (View v : views) {
            if (v != null && v.getVisibility() != visiability) {
                v.setVisibility(visiability);
            }
        }
    }

    /**
     * Reports a suit or unsuit choice together with the item's two tag lists. Nothing is sent
     * unless a listener, a bound item and both lists exist. Panel visibility is changed only in
     * onVideoSuitChoice, not here.
     */
    private void suitResultCheck(boolean choiceSuit) {
        if (viewOnClickListener != null && video != null) {
            List<String> suitTagList = video.suitTagList;
            List<String> unsuitTagList = video.unsuitTagList;
            if (suitTagList != null && unsuitTagList != null) {
                viewOnClickListener.onPannelClick(suitTagList, unsuitTagList, choiceSuit);
            }
        }
    }

    /**
     * 控制控件显隐的方法，通过一个集合来修改其状态
     *
     * @param hide
     */
    public void hideControlWidgets(boolean hide) {
        if (null == videoPlayerOverLay) {
            return;
        }
        List<View> showViews = new ArrayList<View>();
        if (hide) {
            //隐藏全部
            showViews.add(questionBottomView);
            showViews.add(btnCloseLrcBtn);
            showViews.add(mSuitablePannel);
            showViews.add(mAISuitablePannelCloseBtn);
            showViews.add(mSuitableSideBtn);
            showViews.add(mBottomProgressContainer);

            // Before hiding in large mode, the side button's visibility is saved so that showing
            // again can choose between the side button and the expanded panel.
            if (isLargeVideo) {
                if (mSuitableSideBtn != null) {
                    lastSuitableSideBtnVisibility = mSuitableSideBtn.getVisibility();
                }
            }
        } else {
            //显示全部,根据流程判断
            if (isLargeVideo) {
                // Restores what was on screen before hiding. The side button returns if it was
                // visible; otherwise the expanded panel and its close button return, unless a suit
                // state is set. The close-lyrics button returns only with the full-size question
                // button.
                if (lastSuitableSideBtnVisibility == View.VISIBLE) {
                    showViews.add(mSuitableSideBtn);
                } else if (!marked) {
                    showViews.add(mSuitablePannel);
                    showViews.add(mAISuitablePannelCloseBtn);
                }
                showViews.add(questionBottomView);
                if (isLargeBtn) {
                    showViews.add(btnCloseLrcBtn);
                }
                showViews.add(mBottomProgressContainer);
            } else {
                // In the small window only the panel is shown again, whatever marked is.
                showViews.add(mSuitablePannel);
            }
        }

        changeViewsVisiable(showViews, hide ? View.GONE : View.VISIBLE);
    }

    /**
     * Syncs the suitability UI to the item's state. updateReporterState and updateSuitableState
     * read the video field, not this parameter, so onBind assigns video before calling this.
     */
    public void initShowRightState(AIVideoPlayerVo videoPlayerVo) {
        if (null == videoPlayerVo) {
            return;
        }

        //根据 suitablestate 控制面板展示
        if (1 == videoPlayerVo.suitablestate || 2 == videoPlayerVo.suitablestate) {
            // Example: suitablestate 2 marks the item; 0 leaves it unmarked, and the choice panel
            // opens expanded.
            marked = true;
        } else {
            marked = false;
        }

        // Badges and the progress row are refreshed only in large mode; in the small window,
        // hideDialogueView refreshes them on return.
        if (isLargeVideo) {
            //合适度
            int jbstate = videoPlayerVo.jbstate;

            updateReporterState();
            updateSuitableState(marked);

            //进度
            if (null != mBottomProgressContainer) {
                mBottomProgressContainer.setVisibility(View.VISIBLE);
            }
        }

        //合适面板
        if (marked) {
            if (mSuitableSideBtn != null) {
                mSuitableSideBtn.setVisibility(View.GONE);
            }

            if (mSuitablePannel != null) {
                mSuitablePannel.clearAnimation();
                // Any animation still attached from an earlier item is cleared and detached before
                // the panel is hidden.
                mSuitablePannel.setAnimation(null);
                mSuitablePannel.setVisibility(View.GONE);
            }
            if (null != mAISuitablePannelCloseBtn) {
                mAISuitablePannelCloseBtn.setVisibility(View.GONE);
            }
        } else {
            // An unmarked item always starts with the panel expanded and the side button hidden,
            // whatever these views showed for an earlier item.
            mSuitableSideBtn.setVisibility(View.GONE);
            mSuitablePannel.setVisibility(View.VISIBLE);
            mAISuitablePannelCloseBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Accepts either an AIVideoPlayerVo or a String; any other type is ignored after
     * currentPosition is stored.
     */
    @Override
    public void onBind(Object data, int currentPosition) {
        super.onBind(data, currentPosition);

        this.currentPosition = currentPosition;
        Logger.d("AINormalVideoHolder", "onBind   " + hashCode() + " data=" + data.hashCode() + " " + data.getClass().getSimpleName());

        // A String bind only acts on the ERROR_DATA marker, by showing the player's error view;
        // other strings are just logged, and video and currentDeliverId keep their earlier values.
        if (!(data instanceof AIVideoPlayerVo)) {
            if (!(data instanceof String)) {
                return;
            }
            String deliverid = (String) data;
            if (ERROR_DATA.equals(deliverid)) {
                mwPlayerVideoView.showErrorView();
            }

            LogProxy.d(TAG, "onBind: deliverid = " + deliverid);
            return;
        }
        video = (AIVideoPlayerVo) data;
        // Reset so that this item's progress markers are built on its first onPrepared.
        hasUpdateDots = false;
        currentDeliverId = video.deliverid;
        LogProxy.d(TAG, "onBind: deliverid = " + currentDeliverId);
        myHandle = new AIVideoPlayerHandle(this);

        //拼装视频数据
        initUserData(video);
        // video is assigned above, before initShowRightState, because that method's badge helpers
        // read the field rather than their argument.
        initShowRightState(video);
        updateQA();
        initVideoView();
        scrollUpTipView.setVisibility(View.GONE);

        initVideoData();
        videoPlayerLrcHolder.onBind(video, currentPosition);
    }

    /**
     * Fills the profile row. The icon is set only for a non-empty URL, and the name and position
     * rows collapse when empty. The title, shown in small-window mode, always receives the name,
     * even an empty one.
     */
    private void initUserData(AIVideoPlayerVo item) {
        if (item == null) {
            return;
        }
        userLayout.setVisibility(View.VISIBLE);
        String imgUrl = item.icon;
        if (!StringUtils.isEmpty(imgUrl)) {
            Uri uri = Uri.parse(imgUrl);
            userIcon.setImageURI(uri);
        }
        if (!StringUtils.isEmpty(item.name)) {
            this.userName.setText(item.name);
            this.userName.setVisibility(View.VISIBLE);
        } else {
            this.userName.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(item.position)) {
            this.userPosition.setText(item.position);
            this.userPosition.setVisibility(View.VISIBLE);
        } else {
            this.userPosition.setVisibility(View.GONE);
        }
        if (viewOnClickListener != null) {
            this.layoutUserInfo.setOnClickListener((View v) -> {
                viewOnClickListener.OnClickUserView(layoutUserInfo);
            });
        }

        titleName.setText(item.name);
    }

    /**
     * Gives the player a VideoModule with the cover and the stream URL, and resets the bar to 0 so
     * the new item does not start at the previous position.
     */
    private void initVideoData() {
        VideoModule videoModule = new VideoModule();
        videoModule.setVideoCoverImg(video.imageurl);
        videoModule.setVideoUrl(video.videourl);
        mwPlayerVideoView.setVideoData(videoModule);
        horizontalProgress.changeProgress(0);
    }

    /**
     * 更新视频打点
     */
    private void updateDots() {
        if (hasUpdateDots) {
            return;
        }

        // The flag is set before the loop, so only the first call after each bind builds dots.
        // Until then, taps on the QA arrow are ignored.
        hasUpdateDots = true;
        List<Integer> progressDots = new ArrayList<>();
        // A null lyric list gives an empty dot list, which is still passed to the bar.
        List<AIVideoLrc> lrcs = null != video.videoLrcs ? video.videoLrcs : new ArrayList<AIVideoLrc>();
        for (AIVideoLrc item : lrcs) {
            // Converts a lyric start to the bar's 0–1000 scale: startTime 30 with a duration of
            // 120000 gives 30 × 1000000 / 120000 = 250.
            int progress = (int) ((item.startTime * 1000L * 1000L) / (mwPlayerVideoView.getDurationTime()));
            progressDots.add(progress);
        }
        horizontalProgress.setProgressDots(progressDots);
    }

    /**
     * Sets the bar to a 0–1000 scale, the same scale that updateView, updateDots and
     * completionCurrentTime produce, and re-registers every player and layout callback for the
     * current bind.
     */
    private void initVideoView() {
        horizontalProgress.setProgress(0);
        horizontalProgress.setMax(1000);
        // A drag on the bar reaches updateProgress, which seeks the player unless playback has
        // completed.
        horizontalProgress.setOnProgressUpdateListener((int index, int pointId) -> {
            updateProgress(index, pointId);
        });
        horizontalProgress.setIfMove(true);

        // Buffering is enabled with DEFAULT_BUFFER_SIZE, 15 × 1024 × 1024 = 15728640.
        mwPlayerVideoView.setIsUseBuffing(true, DEFAULT_BUFFER_SIZE);

        mwPlayerVideoView.setOnSeekCompleteListener((IMediaPlayer player) -> onSeekComplete(player));
        mwPlayerVideoView.setOnCompletionListener((IMediaPlayer player) -> onCompletion(player));
        mwPlayerVideoView.setOnPreparedListener((IMediaPlayer player) -> onPrepared(player));
        mwPlayerVideoView.setOnErrorListener((IMediaPlayer player, int what, int extra) -> onVideoPlayerError(player, what, extra));

        mwPlayerVideoView.setPlayerVideoErrorLayoutStatusListener(new PlayerVideoErrorLayoutStatusListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // Reports the stored position and deliverid, not the item object.
                if (viewOnClickListener != null) {
                    viewOnClickListener.OnClickPlayerErrorView(v, currentPosition, currentDeliverId);
                }
            }

            @Override
            public void visiableChanged(int visiable) {

            }
        });

        mwPlayerVideoView.setPlayerVideoNextLayoutStatusListener(new PlayerVideoNextLayoutStatusListener() {

            @Override
            public void onNextClick(View view) {
                if (viewOnClickListener != null) {
                    viewOnClickListener.OnClickPlayerNextView(view, currentPosition, video);
                }
            }

            @Override
            public void onBackClick(View view) {
                if (viewOnClickListener != null) {
                    viewOnClickListener.OnClickPlayerBackView(view, currentPosition, video);
                }
            }

            @Override
            public void onRepeatClick(View view) {
                // Replay clears isCompletion and hides the hint that onCompletion showed, so later
                // seeks and bar drags are handled as normal playback again.
                isCompletion = false;
                if (mProgressHintView != null) {
                    mProgressHintView.setVisibility(View.GONE);
                }
                if (viewOnClickListener != null) {
                    viewOnClickListener.OnClickPlayerRepeatView(view, currentPosition, video);
                }
            }
        });
        mwPlayerVideoView.setVideoActionCallBack(new AIStrategyWPlayerView.VideoActionCallBack() {

            @Override
            public void callStart() {
                // Starting playback also clears isCompletion, which lets drags on the bar seek
                // again.
                isCompletion = false;
            }

            @Override
            public void callPause() {
                if (viewOnClickListener != null) {
                    viewOnClickListener.onPlayerPause();
                }
            }
        });

        mwPlayerVideoView.setPlayVideoListener(v -> {
            if (viewOnClickListener != null) {
                viewOnClickListener.playVideo(v, currentPosition, video);
            }
        });
    }

    /**
     * Restores the full question button: zero right margin, no right alignment, and the
     * close-lyrics button visible again. Only layout params are edited here.
     */
    private void maxQuestionBtn() {
        isLargeBtn = true;
        btnCloseLrcBtn.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams questionLayoutParam = (RelativeLayout.LayoutParams) questionBottomView.getLayoutParams();
        questionLayoutParam.rightMargin = UIDensityUtil.dip2px(itemView.getContext(), 0);
        questionLayoutParam.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    }

    /**
     * Tucks the question button against the parent's right edge with a −108 dp margin, so its
     * right part extends past that edge, and hides the close-lyrics button. With isLargeBtn false,
     * the next tap on the button expands it.
     */
    private void miniQuestionBtn() {
        isLargeBtn = false;
        btnCloseLrcBtn.setVisibility(View.GONE);
        RelativeLayout.LayoutParams questionLayoutParam = (RelativeLayout.LayoutParams) questionBottomView.getLayoutParams();
        questionLayoutParam.rightMargin = UIDensityUtil.dip2px(itemView.getContext(), -108);
        questionLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    }

    /**
     * Recomputes marked from suitablestate before notifying the owner, so the callback reports the
     * latest choice.
     */
    private void onCompletion(IMediaPlayer player) {
        if (null != video) {
            if (1 == video.suitablestate || 2 == video.suitablestate) {
                marked = true;
            } else {
                marked = false;
            }
            if (null != viewOnClickListener) {
                viewOnClickListener.onPlayerCompletion(marked, currentPosition, video);
            }
        }
        // A video that finishes in the small window after a choice was made returns to the
        // full-size player and exits early: no next/repeat view, no hint, and isCompletion stays
        // false.
        if (!isLargeVideo && marked) {
            isLargeVideo = true;
            hideDialogueView();
            return;
        }

        if (null != mwPlayerVideoView) {
            // The next/repeat view is offered only in large mode; hideDialogueView shows it later
            // if playback is then neither paused nor playing.
            if (isLargeVideo) {
                mwPlayerVideoView.showNextRepeatView(hasNextVideo);
            }
        }
        if (mProgressHintView != null) {
            mProgressHintView.setVisibility(View.VISIBLE);
        }
        Logger.d("AINormalVideoHolder", "onCompletion视频播放完成");
        // From here, bar drags post message 16 instead of seeking, the next seek completion hides
        // the hint instead of redrawing, and updateView stops reposting.
        isCompletion = true;
    }

    /**
     * A seek during playback redraws through updateView, which also restarts polling; a seek after
     * completion only hides the hint. In both cases the flag is cleared afterwards.
     */
    private void onSeekComplete(IMediaPlayer player) {
        Logger.d("AINormalVideoHolder", "onSeekComplete:");
        if (!isCompletion) {
            Logger.d("AINormalVideoHolder", "onSeekComplete:updateView");
            updateView();
        } else {
            if (mProgressHintView != null) {
                mProgressHintView.setVisibility(View.GONE);
            }
        }
        isCompletion = false;
    }

    /**
     * Posts message 17 to myHandle, notifies the owner, builds the progress dots, and then reopens
     * and fills the QA caption for the current time. The caption is reopened even if the user
     * closed it earlier.
     */
    private void onPrepared(IMediaPlayer player) {
        myHandle.sendEmptyMessage(17);
        viewOnClickListener.onPlayerPrepare();
        updateDots();
        updateQA();
        updateQAProgress();
    }

    /**
     * 播放出错时提示
     */
    private boolean onVideoPlayerError(IMediaPlayer mediaPlayer, int i, int i1) {
        // Only shows a failure toast, then returns false to the player's error callback.
        IMCustomToast.showFail(itemView.getContext().getApplicationContext(), itemView.getContext().getString(R.string.video_player_has_error));
        return false;
    }

    /**
     * Shrinks the player to an 86 × 153 dp draggable window, 97 dp from the top and 15 dp from the
     * right. It also blocks list scrolling through the owner and swaps the full-size controls for
     * the overlay, the title and the dialogue view.
     */
    private void showDialogueView() {
        Logger.dn(TAG, String.format("showDialogueView.isLargeBtn:%s,isLargeVideo:%s", isLargeBtn, isLargeVideo));
        viewOnClickListener.setRecyclerViewScroll(false);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layout_drag.getLayoutParams();
        layoutParams.width = DensityUtil.dip2px(itemView.getContext(), 86);
        layoutParams.height = DensityUtil.dip2px(itemView.getContext(), 153);
        layoutParams.topMargin = DensityUtil.dip2px(itemView.getContext(), 97);
        layoutParams.rightMargin = DensityUtil.dip2px(itemView.getContext(), 15);
        layout_drag.requestLayout();
        layoutDragParent.enableDrag(true);

        userLayout.setVisibility(View.GONE);
        // qa_layout is hidden without touching isQaLayoutShow, so hideDialogueView can restore it.
        qa_layout.setVisibility(View.GONE);
        mBottomProgressContainer.setVisibility(View.GONE);
        timeTV.setVisibility(View.GONE);
        videoPlayerOverLay.setVisibility(View.VISIBLE);
        questionBottomView.setVisibility(View.GONE);
        titleName.setVisibility(View.VISIBLE);
        mwPlayerVideoView.getVideoPlay().setVisibility(View.GONE);
        mwPlayerVideoView.hideNextRepeatView();
        btnCloseLrcBtn.setVisibility(View.GONE);
        scrollUpTipView.setVisibility(View.GONE);
        videoPlayerLrcHolder.showDialogueView();
        // Without a suit state, the panel is shown centred 30 dp above the bottom with 15 dp right
        // padding and no close button, so a choice can still be made beside the dialogue.
        if (!marked) {
            if (mSuitablePannel != null) {
                mSuitablePannel.clearAnimation();
                mSuitablePannel.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams param = ((RelativeLayout.LayoutParams) mSuitablePannel.getLayoutParams());
                param.bottomMargin = ScreenUtils.dp2px(Docker.getGlobalContext(), 30);
                param.addRule(RelativeLayout.CENTER_HORIZONTAL);
                mSuitablePannel.setPadding(0, 0, ScreenUtils.dp2px(Docker.getGlobalContext(), 15), 0);
                mAISuitablePannelCloseBtn.setVisibility(View.GONE);
                mSuitablePannel.requestLayout();
            }
        }
        if (!marked) {
            if (null != mSuitableSideBtn) {
                // The side button's visibility is saved before hiding it, so hideDialogueView can
                // bring back the same collapsed or expanded state.
                lastSuitableSideBtnVisibility = mSuitableSideBtn.getVisibility();
                mSuitableSideBtn.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Reverses showDialogueView: full-size player, drag off and list scrolling back on. The
     * large-mode controls are restored from the saved isQaLayoutShow, isLargeBtn and
     * lastSuitableSideBtnVisibility.
     */
    private void hideDialogueView() {
        Logger.dn(TAG, String.format("hideDialogueView.isLargeBtn:%s,isLargeVideo:%s", isLargeBtn, isLargeVideo));
        viewOnClickListener.setRecyclerViewScroll(true);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layout_drag.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.topMargin = 0;
        layoutParams.rightMargin = 0;
        layoutDragParent.enableDrag(false);

        userLayout.setVisibility(View.VISIBLE);
        if (isQaLayoutShow) {
            qa_layout.setVisibility(View.VISIBLE);
        }
        mBottomProgressContainer.setVisibility(View.VISIBLE);
        questionBottomView.setVisibility(View.VISIBLE);
        titleName.setVisibility(View.GONE);
        timeTV.setVisibility(View.VISIBLE);
        videoPlayerOverLay.setVisibility(View.GONE);
        mwPlayerVideoView.getVideoPlay().setVisibility(View.VISIBLE);

        if (isLargeBtn) {
            btnCloseLrcBtn.setVisibility(View.VISIBLE);
        }

        // The next/repeat view appears only when playback is neither paused nor playing, for
        // example after an unmarked item finished in the small window, where onCompletion skipped
        // it.
        if (!mwPlayerVideoView.isPause() && !mwPlayerVideoView.isPlaying()) {
            mwPlayerVideoView.showNextRepeatView(hasNextVideo);
        }

        videoPlayerLrcHolder.hideDialogueView();

        // The side button is hidden first. For an unmarked item, exactly one of two things is then
        // shown: the side button, or the panel with its close button. The choice follows the
        // visibility saved in showDialogueView or hideControlWidgets.
        if (mSuitableSideBtn != null) {
            mSuitableSideBtn.setVisibility(View.GONE);
        }
        if (!marked) {
            if (mSuitablePannel != null && mSuitableSideBtn != null && null != mAISuitablePannelCloseBtn) {
                if (lastSuitableSideBtnVisibility == View.VISIBLE) {
                    mSuitablePannel.setVisibility(View.GONE);
                    mAISuitablePannelCloseBtn.setVisibility(View.GONE);
                    mSuitableSideBtn.setVisibility(View.VISIBLE);
                } else {
                    mSuitablePannel.setVisibility(View.VISIBLE);
                    mAISuitablePannelCloseBtn.setVisibility(View.VISIBLE);
                }
                if (null != mAISuitablePannelCloseBtn) {
                    mAISuitablePannelCloseBtn.setVisibility(mSuitablePannel.getVisibility());
                }

                if (null != mSuitablePannel) {
                    RelativeLayout.LayoutParams param = ((RelativeLayout.LayoutParams) mSuitablePannel.getLayoutParams());
                    // Back in large mode, the panel sits 95 dp above the bottom with no padding,
                    // undoing the small window's 30 dp margin and 15 dp padding.
                    param.bottomMargin = ScreenUtils.dp2px(Docker.getGlobalContext(), 95);
                    mSuitablePannel.setPadding(0, 0, 0, 0);
                    mSuitablePannel.requestLayout();
                }
            }
        }

        // Badges are refreshed for the current marked state, and updateView redraws time and
        // progress and reposts message 17 if the video is playing.
        updateReporterState();
        updateSuitableState(marked);
        updateView();
    }

    /**
     * 更新up图标显示
     */
    private void updateQA() {
        // Called from the constructor, onBind and onPrepared. Each call opens the caption when the
        // item has lyric entries; otherwise it hides both the arrow and the caption.
        if (null != video && null != video.videoLrcs && video.videoLrcs.size() > 0) {
            upArrow.setVisibility(View.VISIBLE);
            updateArrow(true);
        } else {
            upArrow.setVisibility(View.GONE);
            updateArrow(false);
        }
    }

    /**
     * 更新radio进度
     *
     * @param progress
     * @param max
     */
    private void updateProgress(int progress, int max) {
        // Seeks by fraction: progress 300 of max 1000 seeks to 0.3 and starts the loading
        // animation. After completion, the seek is skipped and message 16 is posted to myHandle
        // after 200 ms instead.
        Logger.d("AINormalVideoHolder", "updateProgress+sendEmptyMessageDelayed:" + progress + ",max:" + max);
        if (isCompletion) {
            myHandle.sendEmptyMessageDelayed(16, 200);
            return;
        }
        Logger.d("AINormalVideoHolder", "updateProgress:" + progress + ",max:" + max);
        if (null != mwPlayerVideoView) {
            double p = progress * 1.0 / max;
            Logger.d("AINormalVideoHolder", "updateProgress下面的p:" + p);
            mwPlayerVideoView.seekPercentage(p);
            mwPlayerVideoView.startLoadingAnimation();
        }
    }

    /**
     * Keeps isQaLayoutShow equal to the caption's visibility, using the up icon when open and the
     * down icon when closed.
     */
    private void updateArrow(boolean open) {
        if (open) {
            isQaLayoutShow = true;
            qa_layout.setVisibility(View.VISIBLE);
            upArrow.setImageResource(R.drawable.ic_video_ai_up);
        } else {
            isQaLayoutShow = false;
            qa_layout.setVisibility(View.GONE);
            upArrow.setImageResource(R.drawable.ic_video_ai_down);
        }
    }

    /**
     * 更新question文案
     */
    private void updateQAProgress() {
        // Finds the lyric entry for the current second with AIScrollLinearLayout.searchShowLine;
        // an index of 2 labels the caption 问题3. The text is the first dialogue of type 0 in that
        // entry. With no such dialogue, or an index past the end, the caption keeps its previous
        // text.
        if (null != video && null != video.videoLrcs && video.videoLrcs.size() > 0) {
            long millisecond = mwPlayerVideoView.getCurrentTime();
            long second = millisecond / 1000;
            int docPosition = AIScrollLinearLayout.searchShowLine(this.video.videoLrcs, second);
            if (docPosition < this.video.videoLrcs.size()) {
                AIVideoLrc lrc = this.video.videoLrcs.get(docPosition);
                txt_qa_label.setText(String.format("问题%s", docPosition + 1));
                for (AIVideoLrcDialogue item : lrc.dialogues) {
                    if (item.dialogueType == 0) {
                        txt_qa.setText(item.dialogue);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Shows the report badge only when jbstate is 1. It reads the video field, so an item must
     * already be bound.
     */
    private void updateReporterState() {
        reportContainer.setVisibility(1 == video.jbstate ? View.VISIBLE : View.GONE);
    }

    /**
     * suitablestate 1 shows 合适 with the suit icon, and any other marked state shows 不合适. The text
     * label appears only when jbstate is not 1, so next to the report badge only the icon remains.
     * Unmarked items hide the whole container.
     */
    private void updateSuitableState(boolean marked) {
        if (marked) {
            suitableContainer.setVisibility(View.VISIBLE);
            if (1 == video.suitablestate) {
                //合适
                video_suitable_state_tv.setText("合适");
                video_suitable_state_iv.setImageResource(R.drawable.ic_video_ai_suit);
            } else {
                //不合适
                video_suitable_state_tv.setText("不合适");
                video_suitable_state_iv.setImageResource(R.drawable.ic_video_ai_unsuit);
            }
            if (video.jbstate != 1) {
                video_suitable_state_tv.setVisibility(View.VISIBLE);
                return;
            }
        } else {
            suitableContainer.setVisibility(View.GONE);
        }
        video_suitable_state_tv.setVisibility(View.GONE);
    }

    /**
     * 若处于小窗模式则恢复大屏
     *
     * @return 是否做了切换
     */
    public boolean checkLarge() {
        if (isLargeVideo) {
            return false;
        }
        isLargeVideo = true;
        hideDialogueView();
        return true;
    }

    /**
     * Fills the label and bar as if playback were at its end. Both halves of the time label come
     * from the total duration, and the bar gets 1000 × total / total, which is 1000 for any
     * non-zero duration.
     */
    @Override
    public void completionCurrentTime() {
        if (mwPlayerVideoView == null) {
            return;
        }

        long total = mwPlayerVideoView.getDurationTime();
        long second = total / DEFAULT_TIME_UNIT;
        String currentPosition = AIVideoPlayerHelper.getShowProgressCurrentText(second);
        String totalPositon = AIVideoPlayerHelper.getShowProgressText(second);
        this.timeTV.setText(String.format("%s/%s", currentPosition, totalPositon));

        if (horizontalProgress != null) {
            int progress = (int) (1000L * total * 1.0 / total);
            horizontalProgress.changeProgress(progress);
            Logger.d("AINormalVideoHolder", "completionCurrentTime设置底部的progress" + progress);
        }
    }

    /**
     * Polling step. For current 45000 and total 180000, the label shows the formatted 45 and 180
     * seconds, and the bar and the owner both get 1000 × 45000 / 180000 = 250. While the player is
     * playing and not completed, message 17 is posted to myHandle after 100 ms.
     */
    @Override
    public void updateView() {
        long currentTime = mwPlayerVideoView.getCurrentTime();
        long totalTime = mwPlayerVideoView.getDurationTime();
        //秒
        long second = currentTime / DEFAULT_TIME_UNIT;
        long totalSecond = totalTime / DEFAULT_TIME_UNIT;

        String currentPosition = AIVideoPlayerHelper.getShowProgressCurrentText(second);
        String totalPositon = AIVideoPlayerHelper.getShowProgressText(totalSecond);
        this.timeTV.setText(String.format("%s/%s", currentPosition, totalPositon));

        int progress = (int) (1000L * currentTime * 1.0 / totalTime);
        horizontalProgress.changeProgress(progress);
        viewOnClickListener.updatePlayProgress(progress);

        if (mwPlayerVideoView.getwPlayerVideoView().isPlaying() && !isCompletion) {
            myHandle.sendEmptyMessageDelayed(17, 100);
        }

        //显示上滑切换提示
        if (hasNextVideo && totalTime - currentTime <= 5 * 1000) {
            if (isLargeVideo) {
                scrollUpTipView.setVisibility(View.VISIBLE);
            }
        } else {
            scrollUpTipView.setVisibility(View.GONE);
        }

        updateQAProgress();
    }

    /**
     * 设置是否有下一个视频
     *
     * @param hasNextVideo
     */
    public void setHasNextVideo(boolean hasNextVideo) {
        // Read by onCompletion, hideDialogueView and updateView when offering the next/repeat view
        // and the scroll tip.
        this.hasNextVideo = hasNextVideo;
    }

    public AIStrategyWPlayerView getMwPlayerVideoView() {
        return mwPlayerVideoView;
    }

    public boolean getCompletion() {
        return isCompletion;
    }

    public String getCurrentDeliverId() {
        return currentDeliverId;
    }

    /**
     * An outside reset of isCompletion changes how the next seek completion, bar drag and polling
     * step are handled.
     */
    public void setCompletion(boolean isCompletion) {
        this.isCompletion = isCompletion;
    }

    /**
     * Owner callbacks: playback events, layout taps and suitability choices go out through it, and
     * setRecyclerViewScroll lets the holder lock list scrolling while the small window is up.
     */
    public interface ViewOnClickListener {
        /**
         * 设置item点击
         *
         * @param v        当前点击view
         * @param position position
         * @param video    object
         */
        void playVideo(View v, int position, AIVideoPlayerVo video);

        /**
         * 设置重播点击view
         *
         * @param view
         * @param position
         * @param video
         */
        void OnClickPlayerRepeatView(View view, int position, AIVideoPlayerVo video);

        /**
         * 设置无网络重新播放
         *
         * @param view
         * @param position
         * @param deliverid
         */
        void OnClickPlayerErrorView(View view, int position, String deliverid);

        /**
         * 设置下一个视频点击view
         *
         * @param view
         * @param position
         * @param video
         */
        void OnClickPlayerNextView(View view, int position, AIVideoPlayerVo video);

        /**
         * 设置返回列表view
         *
         * @param view
         * @param position
         * @param video
         */
        void OnClickPlayerBackView(View view, int position, AIVideoPlayerVo video);

        /**
         * 设置用户详情页
         *
         * @param view
         */
        void OnClickUserView(View view);

        /**
         * 设置问题view点击
         *
         * @param view
         */
        void OnClickQuestionView(View view);

        /**
         * Receives the 0–1000 bar value from each updateView.
         */
        void updatePlayProgress(int position);

        /**
         * Called with false from showDialogueView and with true from hideDialogueView.
         */
        void setRecyclerViewScroll(boolean canScroll);

        void setPlayVideoView();

        /**
         * 视屏播放完成
         *
         * @param position
         */
        void onPlayerCompletion(boolean suited, int position, AIVideoPlayerVo video);

        /**
         * Called from onPrepared, before the dots and the caption are built.
         */
        void onPlayerPrepare();

        /**
         * Called from the player's pause callback.
         */
        void onPlayerPause();

        /**
         * 选中回调
         *
         * @param hasSuitReason
         * @param hasUnSuitReason
         * @param choiceSuit
         */
        void onPannelClick(List<String> hasSuitReason, List<String> hasUnSuitReason, boolean choiceSuit);
    }

    /**
     * Hides both suitability controls and restores the full question button in large mode. The
     * badge uses the chosen state.
     */
    public void onVideoSuitChoice(int state) {
        // State 1 or 2 marks the item, and 2 then shows the 不合适 badge; any other value hides the
        // badge container.
        marked = 1 == state || 2 == state;
        if (null != video) {
            // Written back to the item so that later onCompletion and initShowRightState calls
            // derive the same marked value.
            video.suitablestate = state;
        }
        if (null != mAISuitablePannelCloseBtn) {
            mAISuitablePannelCloseBtn.clearAnimation();
            mAISuitablePannelCloseBtn.setVisibility(View.GONE);
        }
        if (null != mSuitableSideBtn) {
            mSuitableSideBtn.clearAnimation();
            mSuitableSideBtn.setVisibility(View.GONE);
        }
        if (null != mSuitablePannel) {
            mSuitablePannel.clearAnimation();
            mSuitablePannel.setVisibility(View.GONE);
        }

        // The question button is shown and expanded only in large mode; in the small window it
        // stays hidden as showDialogueView left it.
        if (null != questionBottomView && isLargeVideo) {
            questionBottomView.setVisibility(View.VISIBLE);
            maxQuestionBtn();
        }

        updateSuitableState(marked);
    }
}
