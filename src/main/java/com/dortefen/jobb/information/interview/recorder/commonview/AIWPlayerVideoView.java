/*
 * Wraps a WPlayerVideoView in a FrameLayout and lays the layout's overlays on top of it: a loading
 * spinner, a cover image, a pause overlay, "replay" and "replay or next" end panels, and an error
 * panel. Player callbacks go first to private handlers, which update those overlays and emit
 * ZpTrace events before passing the call on to any listener set from outside. The usual order is
 * setVideoData, which sets the cover and path, then onPrepared, which caches mMediaPlayer and the
 * duration. Next comes the rendering-start info event, which hides the spinner and may auto-pause,
 * then taps through playVideo, and finally stop, which releases the player and clears
 * mMediaPlayer. pause(false) and start share pausePosition and the cover's visibility, so a frozen
 * frame can stand in for the video while it is paused.
 */
package com.dortefen.jobb.information.interview.recorder.commonview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.AudioManager;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.api.zp.trace.ZpTrace;
import com.dortefen.bangjob.permission.LogProxy;
import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.hrg.utils.ui.ScreenUtils;
import com.dortefen.jobb.information.R;
import com.dortefen.jobb.audit.base.page.PageInfo;
import com.dortefen.jobb.information.interview.listener.PlayerVideoErrorLayoutStatusListener;
import com.dortefen.jobb.information.interview.listener.PlayerVideoNextLayoutStatusListener;
import com.dortefen.jobb.information.interview.utils.TraceMapJsonUtil;
import com.dortefen.jobb.information.view.activity.video.config.CFZenveLorConfig;
import com.dortefen.jobb.information.view.activity.video.vo.VideoModule;
import com.dortefen.jobb.information.view.activity.video.vo.VideoStatusListener;
import com.dortefen.wplayer.api.WBPlayerPresenter;
import com.dortefen.wplayer.frame.FirstFrameCallback;
import com.dortefen.wplayer.player.IMediaPlayer;
import com.dortefen.wplayer.widget.WPlayerVideoView;

/**
 * ClassName:AIWPlayerVideoView
 * 视频播放view
 **/
public class AIWPlayerVideoView extends FrameLayout implements VideoStatusListener {
    /**
     * Log tag used by every LogProxy/Logger call in this view.
     */
    private final String TAG = "AIWPlayerVideoView";
    /**
     * Set as the tag of the clicked view before it is passed to playVideoListener, so that
     * listener can tell a start click apart from a replay click (PLAY_VIDEO_RESTART).
     */
    public final static String PLAY_VIDEO_START = "PLAY_VIDEO_START";
    public final static String PLAY_VIDEO_RESTART = "PLAY_VIDEO_RESTART";

    /**
     * Read once in initialize; setVideoData uses it as the cover width for videos that are not
     * tall.
     */
    private int mScreenWidth;

    private WBPlayerPresenter wbPlayerPresenter ;
    /**
     * Set in onPrepared and cleared in stop, so null means not yet prepared or already stopped;
     * stop, setMute and getFirstFrame depend on it.
     */
    private IMediaPlayer mMediaPlayer;

    private WPlayerVideoView wPlayerVideoView;

    private View videoLoadingView;

    private ImageView videoLoadingIV;

    private View videoPlay;//开始播放按钮
    private View videoStopView;//暂停效果 自己实现暂停UI
    private View videoPlayLayout;
    private View videoRepeatView;//重新播放效果
    private TextView videoRepeatTv;
    private View videoResetView;//播放失败效果
    private SimpleDraweeView videoCoverIV;//封面
    /**
     * Copied from the VideoModule in setVideoData; used once, on the first rendering-start info
     * event, to pause right away, and then cleared.
     */
    private boolean defaultPause;

    private View.OnClickListener playVideoListener;

    private IMediaPlayer.OnCompletionListener onCompletionListener;
    private IMediaPlayer.OnPreparedListener onPreparedListener;
    private IMediaPlayer.OnBufferingUpdateListener onBufferingUpdateListener;


    private IMediaPlayer.OnErrorListener onErrorListener;
    private IMediaPlayer.OnInfoListener onInfoListener;
    private IMediaPlayer.OnSeekCompleteListener onSeekCompleteListener;

    private View videoNextRepeatView;
    private TextView videoNextRepeatTv;
    private TextView videoBackTv;
    private TextView videoNextTv;

    private PlayerVideoErrorLayoutStatusListener playerVideoErrorLayoutStatusListener;
    private PlayerVideoNextLayoutStatusListener playerVideoNextLayoutStatusListener;

    /**
     * Stays 0 until onPrepared reads the duration from the player.
     */
    private long durationTime;

    /**
     * Music-stream volume as a fraction of its maximum, refreshed by updateCurrentVoice.
     */
    private float currentVoice;
    /**
     * Position captured by pause; start seeks back to it when the cover or snapshot is showing,
     * then resets it to 0.
     */
    private long pausePosition;
    private VideoActionCallBack videoActionCallBack;

    private String deliverid;
    /**
     * Set on a rendering-start info event and consumed by the next onMediaPlayerPlaying, which
     * hides the overlays after a delay and clears it.
     */
    private boolean VIDEO_RENDERIN = false;

    /**
     * Starts in the loading state; the possible values are the PlayerStateType constants.
     */
    public int currentStateType = PlayerStateType.STATE_LOADING;

    private String videoUrl;
    private String coverImageUrl;

    private PageInfo pageInfo;


    private Context mContext;

    public AIWPlayerVideoView(Context context) {
        super(context);
        initialize(context);
    }

    /**
     * Delay in milliseconds between the player reporting that it is playing and the cover and
     * pause overlays being hidden.
     */
    private static final int DELAYED_PREVIEW_DIMISS_TIME = 500;

    public AIWPlayerVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public AIWPlayerVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    /**
     * Scales height to a target width while keeping the aspect ratio: Swidth 1080, width 1280,
     * height 720 gives 1080*720/1280 = 607. If width is 0 or less, height is returned unchanged,
     * so there is no division by zero.
     */
    private int getHeight(int Swidth, int width, int height) {
        int pHeight = height;

        if (width > 0) {
            pHeight = (int) (Swidth * height * 1.0 / width);
        }

        return pHeight;
    }

    /**
     * Runs after initialize has looked up every child view; each view referenced here would be
     * null before that.
     */
    private void initListener() {
        wPlayerVideoView.setOnCompletionListener(this::onCompletion);
        wPlayerVideoView.setOnPreparedListener(this::onPrepared);

        wPlayerVideoView.setOnBufferingUpdateListener(this::onBufferingUpdate);
        wPlayerVideoView.setOnErrorListener(this::onError);
        wPlayerVideoView.setOnSeekCompleteListener(this::onSeekComplete);

        //播放 或者暂停
        wPlayerVideoView.setOnClickListener(this::playVideo);
        //已经暂停的情况下，用户点击生效
        videoStopView.setOnClickListener(this::playVideo);
        // Taps on the play layout toggle play and pause in the same way as taps on the video
        // surface.
        videoPlayLayout.setOnClickListener(this::playVideo);

        wPlayerVideoView.setOnInfoListener(this::onInfo);
        // Only the playing state does more than log.
        wPlayerVideoView.setOnPlayerStatusListener(new IMediaPlayer.OnPlayerStatusListener() {
            @Override
            public void onMediaPlayerIdle() {
                LogProxy.d(TAG, "onMediaPlayerIdle: ");
            }


            @Override
            public void onMediaPlayerPaused(IMediaPlayer iMediaPlayer) {
                LogProxy.d(TAG, "onMediaPlayerPaused: ");
            }

            @Override
            public void onMediaPlayerPlaying(IMediaPlayer iMediaPlayer) {
                LogProxy.d(TAG, "onMediaPlayerPlaying: ");
                // Acts only on the first playing state after rendering starts; the delay gives the
                // first frame time to draw before the cover is removed.
                if (VIDEO_RENDERIN) {
                    postDelayed(() -> {
                        videoStopView.setVisibility(GONE);
                        videoCoverIV.setVisibility(GONE);
                    }, DELAYED_PREVIEW_DIMISS_TIME);
                    VIDEO_RENDERIN = false;
                }
            }

            @Override
            public void onMediaPlayerPreparing(IMediaPlayer iMediaPlayer) {
                LogProxy.d(TAG, "onMediaPlayerPreparing: ");
            }

            @Override
            public void onMediaPlayerRelease() {
            }
        });

        // Both end panels' replay buttons share playRepeat, which hides both panels.
        videoRepeatTv.setOnClickListener(this::playRepeat);
        videoNextRepeatTv.setOnClickListener(this::playRepeat);

        videoBackTv.setOnClickListener(this::playBack);
        videoNextTv.setOnClickListener(this::nextPlay);

        videoResetView.setOnClickListener(this::onErrorClick);
        // Setting even a null click listener makes these containers clickable, so taps on the
        // panels' background are consumed and do not reach the video view beneath.
        videoRepeatView.setOnClickListener(null);
        videoNextRepeatView.setOnClickListener(null);
    }

    /**
     * 初始化播放器
     */
    private void initPlayerVideo() {
        // One presenter per view; stop calls its onEndPlayerNative when the player is released.
        wbPlayerPresenter = new WBPlayerPresenter(mContext);
        wbPlayerPresenter.initPlayer();//初始化播放器
        // Accurate seek is switched on before any path is set, so later seekTo calls run with it
        // enabled.
        wPlayerVideoView.enableAccurateSeek(true);
    }


    /**
     * The order matters: views are found first, listeners are wired to them next, and the spinner
     * starts last. A visible spinner makes playVideo and suspendPlayVideo ignore calls until
     * onInfo or stop hides it.
     */
    private void initialize(Context context) {
        mContext = context;
        // The layout is inflated with no parent, so its root's own layout attributes are ignored
        // and addView gives it default layout params.
        addView(LayoutInflater.from(context).inflate(R.layout.zpb_information_ai_palyer_video_view, null));
        wPlayerVideoView = findViewById(R.id.video_view);
        videoCoverIV = findViewById(R.id.wbvideoapp_play_cover);

        videoLoadingView = findViewById(R.id.video_loading_container);
        videoLoadingIV = findViewById(R.id.video_loading);

        videoStopView = findViewById(R.id.video_play_container);
        videoPlay = findViewById(R.id.video_play);

        videoRepeatView = findViewById(R.id.video_repeat_container);
        videoRepeatTv = findViewById(R.id.video_repeat_tv);
        videoBackTv = findViewById(R.id.video_repeat_back_tv);

        videoNextRepeatView = findViewById(R.id.video_repeat_next_container);
        videoNextRepeatTv = findViewById(R.id.video_next_repeat_tv);
        videoNextTv = findViewById(R.id.video_repeat_next_tv);

        videoPlayLayout = findViewById(R.id.video_play_layout);

        videoResetView = findViewById(R.id.video_reset_container);

        // Uses the application context, so the view does not hold an activity reference just to
        // measure the screen.
        mScreenWidth = ScreenUtils.getScreenWidth(mContext.getApplicationContext());

        initPlayerVideo();
        initListener();
        startLoadingAnimation();
    }


    /**
     * Each external listener slot holds one listener, and a later set replaces the earlier one.
     * The private handlers call them after doing their own work.
     */
    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener l) {
        this.onCompletionListener = l;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener l) {
        this.onErrorListener = l;
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener l) {
        this.onInfoListener = l;
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener l) {
        this.onPreparedListener = l;
    }

    public void setOnSeekCompleteListener(IMediaPlayer.OnSeekCompleteListener l) {
        this.onSeekCompleteListener = l;
    }

    public void setOnBufferingUpdateListener(IMediaPlayer.OnBufferingUpdateListener l) {
        this.onBufferingUpdateListener = l;
    }

    /**
     * When set, this replaces the built-in start in playVideo and the restart in playRepeat. The
     * clicked view arrives tagged PLAY_VIDEO_START or PLAY_VIDEO_RESTART.
     */
    public void setPlayVideoListener(View.OnClickListener id) {
        this.playVideoListener = id;
    }

    /*************************************************************************************************************************
     *@brief video status
     ************************************************************************************************************************/

    public void addOrDeleteListener(boolean isPlay) {
        // Only the video surface's tap toggle is switched; the pause overlay and play layout keep
        // their playVideo listeners.
        if (isPlay) {
            wPlayerVideoView.setOnClickListener(this::playVideo);
        } else {
            wPlayerVideoView.setOnClickListener(null);
        }
    }

    /**
     * @return 以毫秒为单位的当前播放的位置
     */
    public long getCurrentTime() {
        // Returns 0 when there is no video view; otherwise it gives the player's position in
        // milliseconds.
        if (wPlayerVideoView == null) {
            return 0;
        }
        return wPlayerVideoView.getCurrentPosition();
    }

    /**
     * 返回视频总时长
     *
     * @return
     */
    public long getDurationTime() {
        // Cached in onPrepared rather than read from the player, so it is still available after
        // stop.
        return durationTime;
    }

    /**
     * 获取视频首帧
     */
    public void getFirstFrame(String url, FirstFrameCallback firstFrameCallback) {
        // Does nothing before onPrepared or after stop, and then the callback is never invoked.
        if (mMediaPlayer != null) {
            mMediaPlayer.getFirstFrame(url, firstFrameCallback);
        }
    }


    public View getVideoPlay() {
        return videoPlay;
    }


    /**
     * 逻辑总入口 处理用户点击相应事件
     * 相应用户是否 播放 暂停
     */
    public void playVideo(View v) {

        // Taps are ignored while the spinner is visible, meaning the video is still loading;
        // onInfo, stop or showNextRepeatView hide it.
        if (videoLoadingIV != null && videoLoadingIV.getVisibility() == View.VISIBLE) {
            LogProxy.d(TAG, "playVideo+清除动画效果");
            return;
        }

        // Playing leads to showing the pause overlay and pausing without a snapshot; not playing
        // leads to hiding it and starting, or handing off to the external listener.
        if (wPlayerVideoView.isPlaying()) {
            LogProxy.d(TAG, "playVideo+触发暂停");
            videoStopView.setVisibility(View.VISIBLE);
            pause();
        } else {
            LogProxy.d(TAG, "playVideo+触发开始暂停");
            videoStopView.setVisibility(View.GONE);

            if (playVideoListener == null) {
                start();
            } else {
                // Tags the clicked view so the external listener knows this is a start request.
                v.setTag(PLAY_VIDEO_START);
                playVideoListener.onClick(v);
            }
        }
    }

    @Override
    public boolean isPlaying() {
        if (wPlayerVideoView != null) {
            return wPlayerVideoView.isPlaying();
        } else {
            return false;
        }
    }

    /**
     * 是否暂停
     *
     * @return
     */
    public boolean isPause() {
        // Unlike isPlaying, there is no null check on the video view here.
        return wPlayerVideoView.isPaused();
    }

    @Override
    public void stop() {
        LogProxy.d(TAG, "stop");

        // The spinner is cleared first, so this part still runs on a repeated stop.
        if (videoLoadingIV.getAnimation() != null) {
            videoLoadingIV.getAnimation().cancel();
            videoLoadingIV.clearAnimation();
            videoLoadingView.setVisibility(View.GONE);

            LogProxy.d(TAG, "stop+清除动画效果");
        }

        // mMediaPlayer is null both before onPrepared and after an earlier stop, so the release
        // steps below run at most once for each prepare.
        if (mMediaPlayer == null) {
            Logger.d(TAG, "stop已经调用过");
            return;
        }

        // The trace records the current position as "duration", read before stopPlayback and
        // release run.
        ZpTrace.build(() -> PageInfo.get(AIWPlayerVideoView.this).getPageName(), "zp_b_aiinterview_video_lifecycle_play_stop", "zp_b_aiinterview")
                .withEx1(TraceMapJsonUtil.createJsonString("deliverid", deliverid, "duration", getCurrentTime()))
                .trace();

        wPlayerVideoView.stopPlayback();
        wPlayerVideoView.release(true);
        wPlayerVideoView.stopBackgroundPlay();

        // Clearing this marks the view as stopped, so setMute and getFirstFrame become no-ops and
        // a second stop returns early.
        mMediaPlayer = null;

        if (wbPlayerPresenter != null) {
            wbPlayerPresenter.onEndPlayerNative();
        }
    }

    /**
     * Passes straight through to the wrapped video view.
     */
    public void prepare() {
        wPlayerVideoView.prepare();
    }

    /**
     * @param visible false时，截屏处理为null会出现bug
     */
    @Override
    public void pause(boolean visible) {
        // visible false shows a still image over the video while it is paused. pausePosition is
        // recorded even when nothing is playing.
        LogProxy.d(TAG, "pause    visible=" + visible);
        LogProxy.d(TAG, "pause    isPlaying=" + wPlayerVideoView.isPlaying());

        pausePosition = getCurrentTime();
        if (wPlayerVideoView.isPlaying()) {
            if (!visible && wPlayerVideoView.getTextureView() != null) {
                // A position of 1 ms or less is taken to mean nothing has been shown yet, so the
                // cover URL from setVideoData is used instead of a snapshot.
                if (pausePosition <= 1) {
                    //设置封面
                    videoCoverIV.setImageURI(Uri.parse(coverImageUrl));
                    videoCoverIV.setVisibility(VISIBLE);
                } else {
                    // TextureView.getBitmap copies the frame currently on the texture, which is
                    // then used as the frozen image.
                    Bitmap bitmap = wPlayerVideoView.getTextureView().getBitmap();
                    if (bitmap != null) {
                        // The snapshot is rotated when its orientation does not match the cover
                        // view's. For example, a 1080x600 cover with a 720x1280 frame gets rotated
                        // by 90 degrees; square sizes never rotate.
                        if ((videoCoverIV.getWidth() > videoCoverIV.getHeight() && bitmap.getWidth() < bitmap.getHeight())
                                || (videoCoverIV.getWidth() < videoCoverIV.getHeight() && bitmap.getWidth() > bitmap.getHeight())) {
                            bitmap = rotaingImageView(90, bitmap);
                        }
                        videoCoverIV.setImageBitmap(bitmap);
                        videoCoverIV.setVisibility(VISIBLE);
                    }
                }
            }
            // The player is paused and callPause fires only if it was actually playing.
            wPlayerVideoView.pause();
            if (videoActionCallBack != null) {
                videoActionCallBack.callPause();
            }
        }
    }

    /**
     * Pauses without a snapshot; playVideo uses this for user taps.
     */
    public void pause() {
        pause(true);
    }

    @Override
    public void start() {
        // There are three paths. If the player is paused and the cover is showing, it seeks back
        // to pausePosition and hides the cover. If it is paused with no cover, it hides the
        // overlays and reports a seek-complete. If it is not paused, it simply starts.
        LogProxy.d(TAG, "start " + pausePosition + " isPaused:" + wPlayerVideoView.isPaused());
        if (wPlayerVideoView.isPaused()) {
            if (videoCoverIV.getVisibility() == View.VISIBLE) {
                videoStopView.setVisibility(View.GONE);
                // Seeking before start restores the position saved by pause, because the snapshot
                // or cover hid the video while it was paused.
                seekTo((int) pausePosition);
                videoCoverIV.setVisibility(View.GONE);
                pausePosition = 0;
                wPlayerVideoView.start();
            } else {
                videoStopView.setVisibility(View.GONE);
                videoCoverIV.setVisibility(View.GONE);
                wPlayerVideoView.start();
                // The external seek-complete listener is called with mMediaPlayer, which is null
                // before onPrepared or after stop.
                if (onSeekCompleteListener != null) {
                    onSeekCompleteListener.onSeekComplete(mMediaPlayer);
                }
            }
        } else {
            wPlayerVideoView.start();
        }

        // Every start hides the error and end panels and tells the error-layout listener that it
        // is now GONE.
        videoResetView.setVisibility(View.GONE);

        if (playerVideoErrorLayoutStatusListener != null) {
            playerVideoErrorLayoutStatusListener.visiableChanged(View.GONE);
        }
        videoRepeatView.setVisibility(View.GONE);
        videoNextRepeatView.setVisibility(View.GONE);
        if (videoActionCallBack != null) {
            videoActionCallBack.callStart();
        }
    }

    /**
     * A forward seek needs canSeekForward, while a backward or same-position seek needs
     * canSeekBackward. If the needed one is false, the call is dropped without notice; && binds
     * tighter than ||.
     */
    public void seekTo(int position) {
        LogProxy.d(TAG, "seekTo:" + position);

        if (position > wPlayerVideoView.getCurrentPosition() && wPlayerVideoView.canSeekForward()
                || position <= wPlayerVideoView.getCurrentPosition() && wPlayerVideoView.canSeekBackward()) {
            wPlayerVideoView.seekTo(position);
        }
    }

    /**
     * percentage is a fraction of the duration: 0.25 with a 60000 ms video seeks to 15000 ms,
     * after truncation to int.
     */
    public void seekPercentage(double percentage) {
        LogProxy.d(TAG, "进行视频播放时间拖动:" + percentage * wPlayerVideoView.getDuration());
        int dest = (int) (percentage * wPlayerVideoView.getDuration());
        seekTo(dest);
    }

    /**
     * This and the next two setters pass straight through to the wrapped video view.
     */
    public void setIsUseBuffing(boolean isUseBuffing, int bufferingTime) {
        wPlayerVideoView.setIsUseBuffing(isUseBuffing, bufferingTime);
    }

    public void setUserMeidacodec(boolean b) {
        wPlayerVideoView.setUserMeidacodec(b);
    }

    public void setPlayer(int i) {
        wPlayerVideoView.setPlayer(i);
    }

    /**
     * For example, a volume of 7 out of a maximum of 15 gives 7.0/15 ≈ 0.467. The result is also
     * stored in currentVoice.
     */
    private float updateCurrentVoice() {
        AudioManager audioMgr = ((AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE));
        int mMaxVolume = audioMgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC); // 获取最大音量值
        int mVolume = audioMgr.getStreamVolume(AudioManager.STREAM_MUSIC); // 获取当前值
        currentVoice = (float) (mVolume * 1.0 / mMaxVolume);
        return currentVoice;
    }

    /**
     * 视频播放点击静音事件
     *
     * @param muteState true:mute
     *                  false:不静音
     */
    public void setMute(boolean muteState) {
        // The system volume is read again on every call, so unmuting restores the volume as it is
        // now, not as it was when muted.
        updateCurrentVoice();
        // Does nothing before onPrepared or after stop; the volume is set on both the view and the
        // player object.
        if (mMediaPlayer != null) {
            if (!muteState) {
                wPlayerVideoView.setVolume(currentVoice, currentVoice);//取消静音
                mMediaPlayer.setVolume(currentVoice, currentVoice);//取消静音
            } else {
                wPlayerVideoView.setVolume(0.0f, 0.0f);//静音
                mMediaPlayer.setVolume(0.0f, 0.0f);//静音
            }
        }
    }

    /**
     * Exposes the inner video view so callers can use player features that are not wrapped here.
     */
    public WPlayerVideoView getwPlayerVideoView() {
        return wPlayerVideoView;
    }


    /**
     * Stores the page info passed in by the host.
     */
    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

    /*************************************************************************************************************************
     *@brief status
     ************************************************************************************************************************/

    /**
     * 视频缓冲进度回调
     */
    public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int i) {
        // Logs the buffer percentage with the current position, then forwards both to the external
        // listener if there is one.
        LogProxy.d(TAG, "onBufferingUpdate: " + i + "  " + getCurrentTime());
        if (onBufferingUpdateListener != null) {
            onBufferingUpdateListener.onBufferingUpdate(iMediaPlayer, i);
        }
    }

    /**
     * 播放完成：交给回调处理或重新播放，然后停止播放
     */
    public void onCompletion(IMediaPlayer iMediaPlayer) {

        // First records a play-stop trace. Without an external listener the view restarts itself;
        // with one, the listener handles completion. In both cases stop then runs, releasing the
        // player and clearing mMediaPlayer.
        ZpTrace.build(() -> PageInfo.get(AIWPlayerVideoView.this).getPageName(), "zp_b_aiinterview_video_play_stop", "zp_b_aiinterview")
                .withEx1(TraceMapJsonUtil.createJsonString("deliverid", deliverid))
                .trace();

        if (onCompletionListener == null && wPlayerVideoView != null) {
            LogProxy.d(TAG, "onCompletion: wPlayerVideoView.restart()");
            wPlayerVideoView.restart();
        } else if (onCompletionListener != null) {
            LogProxy.d(TAG, "onCompletionListener.onCompletion(iMediaPlayer);");
            onCompletionListener.onCompletion(iMediaPlayer);
        }

        stop();
    }

    /**
     * 主要做处理 WPrVideoView 加载成功  填充视频数据
     */
    private void onPrepared(IMediaPlayer iMediaPlayer) {
        // Caching the player here is what enables stop, setMute and getFirstFrame; the duration is
        // read once at this point.
        mMediaPlayer = iMediaPlayer;
        durationTime = mMediaPlayer.getDuration();

        if (onPreparedListener != null) {
            onPreparedListener.onPrepared(iMediaPlayer);
        }
        LogProxy.d(TAG, "onPrepared: durationTime：" + durationTime);
    }

    /**
     * 播放失败
     *
     * @param iMediaPlayer
     * @param i            what
     * @param i1           extra
     *
     * @return
     */
    private boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
        // The error type is traced, then the external listener is told, then the error panel is
        // shown. The method always returns true, whatever the external listener returns.
        LogProxy.d(TAG, "onError:" + i + " " + i1);

        ZpTrace.build(() -> PageInfo.get(AIWPlayerVideoView.this).getPageName(), "zp_b_aiinterview_video_play_error", "zp_b_aiinterview")
                .withEx1(TraceMapJsonUtil.createJsonString("errorType", i))
                .trace();

        if (onErrorListener != null) {
            onErrorListener.onError(iMediaPlayer, i, i1);
        }

        showErrorView();
        return true;
    }

    /**
     * 播放错误点击逻辑
     */
    private void onErrorClick(View v) {
        // Only forwards the click; the error panel stays visible until start hides it.
        if (playerVideoErrorLayoutStatusListener != null) {
            playerVideoErrorLayoutStatusListener.onClick(v);
        }
    }

    /**
     * 主要用来 清除loading
     */
    private boolean onInfo(IMediaPlayer iMediaPlayer, int type, int extra) {
        // When an external info listener is set, it replaces all handling below. The spinner,
        // cover, VIDEO_RENDERIN and defaultPause are then left alone.
        LogProxy.d(TAG, "onInfo:" + type + " " + extra);

        if (onInfoListener != null) {
            onInfoListener.onInfo(iMediaPlayer, type, extra);
        } else {
            switch (type) {
                // Codes 3 and 10002 are both treated as rendering start, as the log text says.
                case 3:
                case 10002:
                    // 开始渲染
                    LogProxy.d(TAG, "MEDIA_INFO_VIDEO_RENDERING_START缓存开始，type" + type);
                    if (videoLoadingIV != null && videoLoadingView != null) {
                        if (videoLoadingIV.getAnimation() != null) {
                            videoLoadingIV.getAnimation().cancel();
                        }
                        videoLoadingView.setVisibility(View.GONE);
                        videoLoadingIV.setVisibility(View.GONE);
                    }
                    if (videoCoverIV != null) {
                        videoCoverIV.setVisibility(View.GONE);
                    }
                    if (videoStopView != null) {
                        videoStopView.setVisibility(View.GONE);
                    }

                    ZpTrace.build(() -> PageInfo.get(AIWPlayerVideoView.this).getPageName(), "zp_b_aiinterview_video_start_playing", "zp_b_aiinterview")
                            .withEx1(TraceMapJsonUtil.createJsonString("deliverid", deliverid))
                            .trace();
                    //  回调开始渲染图像，页面不再显示loading
                    VIDEO_RENDERIN = true;

                    // For videos that should open paused: the spinner was just hidden, so
                    // suspendPlayVideo gets past its guard and freezes the first frame with
                    // pause(false).
                    if (defaultPause) {
                        suspendPlayVideo();
                        defaultPause = false;
                    }
                    break;
                // Buffering end only hides the spinner; the cover and overlays are left as they
                // are.
                case 702: //缓存结束，重新播放
                    LogProxy.d(TAG, "MEDIA_INFO_BUFFERING_END缓存结束");
                    if (videoLoadingIV != null && videoLoadingView != null) {
                        if (videoLoadingIV.getAnimation() != null) {
                            videoLoadingIV.getAnimation().cancel();
                        }
                        videoLoadingView.setVisibility(View.GONE);
                        videoLoadingIV.setVisibility(View.GONE);
                    }
                    break;
                default:
                    break;
            }
        }
        return true;
    }

    /**
     * Forwards seek completion to the external listener if one is set.
     */
    private void onSeekComplete(IMediaPlayer iMediaPlayer) {
        if (onSeekCompleteListener != null) {
            onSeekCompleteListener.onSeekComplete(iMediaPlayer);
        }
    }

    /**
     * 播放失败
     */
    public void showErrorView() {
        // start is what hides this panel again; both calls tell the error-layout listener about
        // the change.
        videoResetView.setVisibility(View.VISIBLE);
        if (playerVideoErrorLayoutStatusListener != null) {
            playerVideoErrorLayoutStatusListener.visiableChanged(View.VISIBLE);
        }

    }

    /**
     * 显示重新播放或下一个的视图
     */
    public void showNextRepeatView(boolean hasNext) {

        // hasNext true shows the replay-or-next panel, and false shows the replay-only panel; only
        // one is visible afterwards.
        if (hasNext) {

            if (videoRepeatView != null) {
                videoRepeatView.setVisibility(View.GONE);
            }

            if (videoNextRepeatView != null) {
                videoNextRepeatView.setVisibility(View.VISIBLE);
            }

        } else {

            if (videoRepeatView != null) {
                videoRepeatView.setVisibility(View.VISIBLE);
            }
            if (videoNextRepeatView != null) {
                videoNextRepeatView.setVisibility(View.GONE);
            }
        }

        // The end panels replace the pause overlay and the spinner, so both are cleared here.
        if (videoStopView != null) {
            videoStopView.setVisibility(View.GONE);
        }

        // The spinner is cleared only if its animation is attached, the same check stop uses.
        if (videoLoadingIV.getAnimation() != null) {
            videoLoadingIV.getAnimation().cancel();
            videoLoadingIV.clearAnimation();
            videoLoadingView.setVisibility(View.GONE);
        }

    }

    /**
     * Hides both end panels; unlike showNextRepeatView, there are no null checks.
     */
    public void hideNextRepeatView() {
        videoNextRepeatView.setVisibility(View.GONE);
        videoRepeatView.setVisibility(View.GONE);
    }

    /**
     * 再看一次
     */
    public void playRepeat(View v) {

        // First traces the replay click and tells the next-layout listener. It then either
        // restarts playback itself or hands off to playVideoListener with the view tagged
        // PLAY_VIDEO_RESTART. Both end panels are hidden afterwards.
        ZpTrace.build(() -> PageInfo.get(v).getPageName(), "zp_b_aiinterview_video_play_finish_replay_click", "zp_b_aiinterview")
                .trace();

        if (playerVideoNextLayoutStatusListener != null) {
            playerVideoNextLayoutStatusListener.onRepeatClick(v);
        }
        if (playVideoListener == null) {
            if (wPlayerVideoView != null) {
                wPlayerVideoView.restart();
            }
        } else {
            v.setTag(PLAY_VIDEO_RESTART);
            playVideoListener.onClick(v);
        }

        if (videoRepeatView != null) {
            videoRepeatView.setVisibility(View.GONE);
        }

        if (videoNextRepeatView != null) {
            videoNextRepeatView.setVisibility(View.GONE);
        }
    }

    /**
     * Only forwards the back click; nothing in the view changes here.
     */
    public void playBack(View v) {
        if (playerVideoNextLayoutStatusListener != null) {
            playerVideoNextLayoutStatusListener.onBackClick(v);
        }
    }

    /**
     * Traces the next click and then forwards it; the view leaves switching videos to the
     * listener.
     */
    public void nextPlay(View v) {
        ZpTrace.build(() -> PageInfo.get(v).getPageName(), "zp_b_aiinterview_video_play_finish_next_click", "zp_b_aiinterview")
                .trace();

        if (playerVideoNextLayoutStatusListener != null) {
            playerVideoNextLayoutStatusListener.onNextClick(v);
        }
    }

    /**
     * 开启动画效果
     */
    public void startLoadingAnimation() {

        // Called from initialize, so every new view starts in the loading state and ignores play
        // taps until the spinner is hidden.
        LogProxy.d(TAG, "startLoadingAnimation+开启动画效果");
        videoLoadingView.setVisibility(View.VISIBLE);
        videoLoadingIV.setVisibility(View.VISIBLE);

        // Rotates a full turn about the image's center.
        RotateAnimation rotateAnimation = new RotateAnimation(0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        // Integer.MAX_VALUE repeats of a 1000 ms turn, with a linear interpolator, keep the spin
        // even until it is cancelled.
        rotateAnimation.setRepeatCount(Integer.MAX_VALUE);
        rotateAnimation.setDuration(1000);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        videoLoadingIV.setAnimation(rotateAnimation);
        videoLoadingIV.getAnimation().start();
    }

    /**
     * Tall videos, with a height-to-width ratio above 1.4 (720x1280 gives 1.78), keep the cover's
     * layout and stretch it with FIT_XY. Other videos get the cover resized to screen width and a
     * scaled height, so 1280x720 on a 1080 screen gives 1080x607.
     */
    public void setVideoData(VideoModule videoModule) {
        wPlayerVideoView.setAspectRatio(1);
        videoCoverIV.setScaleType(ImageView.ScaleType.FIT_XY);
        if (videoModule.getHeight() * 1.0 / videoModule.getWidth() > 1.4) {
            videoCoverIV.setScaleType(ImageView.ScaleType.FIT_XY);
        } else {
            android.widget.FrameLayout.LayoutParams coverLayoutParams = (android.widget.FrameLayout.LayoutParams) videoCoverIV.getLayoutParams();
            int swidth = mScreenWidth;
            coverLayoutParams.height = getHeight(swidth, videoModule.getWidth(), videoModule.getHeight());
            coverLayoutParams.width = swidth;
            videoCoverIV.setLayoutParams(coverLayoutParams);
        }

        // Kept in the field so pause(false) can show the cover when pausing at the very start.
        String coverImageUrl = videoModule.getVideoCoverImg();
        this.coverImageUrl = coverImageUrl;
        //设置封面
        videoCoverIV.setImageURI(Uri.parse(coverImageUrl));

        CFZenveLorConfig cfZenveLorConfig = new CFZenveLorConfig(mContext);
        // The playable path is the module URL passed through CFZenveLorConfig.getVideoUrl.
        String url = cfZenveLorConfig.getVideoUrl(videoModule.getVideoUrl());

        // Set before setVideoPath so that later trace and info callbacks see this video's id and
        // default-pause flag.
        deliverid = videoModule.getDeliverid();
        defaultPause = videoModule.isDefaultPause();

        //视频数据
        wPlayerVideoView.setVideoPath(url);
    }

    /**
     * 旋转截屏得到的图片
     */
    public static Bitmap rotaingImageView(int angle, Bitmap bitmap) {
        //旋转图片 动作
        Matrix matrix = new Matrix();

        // Rotates by angle degrees; createBitmap then applies the matrix with filtering.
        matrix.postRotate(angle);

        //bitmap.getWidth() 截屏的图片大小
        Bitmap cropBmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

        // If a new bitmap was created, the source is recycled, so callers must not use the bitmap
        // they passed in. When createBitmap returns the same object, it is kept.
        if (cropBmp != bitmap) {
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }

        return cropBmp;
    }


    /**
     * 主动暂停
     */
    public void suspendPlayVideo() {
        // Uses the same loading guard as playVideo. Nothing happens unless the video is playing;
        // then the pause overlay is shown and a frozen frame is shown by pause(false).
        if (videoLoadingIV != null && videoLoadingIV.getVisibility() == View.VISIBLE) {
            LogProxy.d(TAG, "suspendPlayVideo+清除动画效果");
            return;
        }
        if (!wPlayerVideoView.isPlaying()) {
            return;
        }
        videoStopView.setVisibility(View.VISIBLE);
        pause(false);
    }


    //播放器状态
    public interface PlayerStateType {
        //未准备状态
        public final static int STATE_LOADING = 0;
        //播放准备完成状态
        public final static int STATE_NORMAL = 1;
        //用户操作播放器 暂停状态
        public final static int STATE_STOP = 2;
        //视频播放完成状态
        public final static int STATE_FINISH = 3;
        //视频播放失败状态
        public final static int STATE_ERROR = -1;
    }

    /**
     * callStart fires after every start call, while callPause fires only when pause actually
     * stopped a playing video.
     */
    public interface VideoActionCallBack {
        public void callStart();

        public void callPause();
    }

    /*************************************************************************************************************************
     *@brief set
     ************************************************************************************************************************/
    public void setVideoActionCallBack(VideoActionCallBack videoActionCallBack) {
        // Stores the start/pause callback.
        this.videoActionCallBack = videoActionCallBack;
    }

    /**
     * This listener is told when the error panel's visibility changes and receives clicks on the
     * error panel.
     */
    public void setPlayerVideoErrorLayoutStatusListener(PlayerVideoErrorLayoutStatusListener playerVideoErrorLayoutStatusListener) {
        this.playerVideoErrorLayoutStatusListener = playerVideoErrorLayoutStatusListener;
    }

    /**
     * This listener receives the replay, back and next clicks from the end panels.
     */
    public void setPlayerVideoNextLayoutStatusListener(PlayerVideoNextLayoutStatusListener playerVideoNextLayoutStatusListener) {
        this.playerVideoNextLayoutStatusListener = playerVideoNextLayoutStatusListener;
    }

}
