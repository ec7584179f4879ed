/*
 * Wraps a WPlayerVideoView in a FrameLayout together with a cover image, a spinning loading
 * indicator, a play button and error, repeat and next overlays, and sets which of these show from
 * player callbacks and taps. Construction inflates the layout, finds the child views, creates the
 * WBPlayerPresenter, wires the listeners and starts the loading spin, so the spinner shows until
 * an info callback or stop cancels it. Player events pass through private handlers that forward to
 * optional host listeners; for completion and info, a missing listener makes the view do its own
 * work instead. pause and start share pausePosition and the cover's visibility, so a paused frame
 * can be frozen into the cover and sought back to on resume. stop tears down both the player and
 * the presenter.
 */
package com.dortefen.bangjob.common.im.view.video;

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

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.permission.LogProxy;
import com.dortefen.client.core.utils.DensityUtil;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.service.zenvelor.CFZenveLorService;
import com.dortefen.client.module.video.listener.PlayerVideoErrorLayoutStatusListener;
import com.dortefen.client.module.video.listener.PlayerVideoNextLayoutStatusListener;
import com.dortefen.client.module.video.vo.VideoModule;
import com.dortefen.client.module.video.vo.VideoStatusListener;
import com.dortefen.wplayer.api.WBPlayerPresenter;
import com.dortefen.wplayer.player.IMediaPlayer;
import com.dortefen.wplayer.widget.WPlayerVideoView;

/**
 * Implements VideoStatusListener through start, pause(boolean) and stop, so a host can drive the
 * player through that interface as well as through the public methods below.
 */
public class AIStrategyWPlayerView extends FrameLayout implements VideoStatusListener {
    /**
     * 播放器监听器
     */
    private IMediaPlayer.OnPreparedListener onPreparedListener;
    /**
     * The host listeners all start null, and each private handler checks for null before
     * forwarding.
     */
    private IMediaPlayer.OnCompletionListener onCompletionListener;
    private IMediaPlayer.OnBufferingUpdateListener onBufferingUpdateListener;
    private IMediaPlayer.OnErrorListener onErrorListener;
    private IMediaPlayer.OnInfoListener onInfoListener;
    private IMediaPlayer.OnSeekCompleteListener onSeekCompleteListener;

    private PlayerVideoErrorLayoutStatusListener playerVideoErrorLayoutStatusListener;
    /**
     * One of these two tags is set on the clicked view before playVideoListener is called, so that
     * listener can tell a fresh start from a replay.
     */
    public static final String PLAY_VIDEO_START = "PLAY_VIDEO_START";
    public static final String PLAY_VIDEO_RESTART = "PLAY_VIDEO_RESTART";
    private PlayerVideoNextLayoutStatusListener playerVideoNextLayoutStatusListener;
    /**
     * When set, playVideo and playRepeat hand the start or restart to this listener instead of
     * calling start or restart themselves.
     */
    private View.OnClickListener playVideoListener;

    /**
     * Delay in milliseconds before the play button and cover are hidden once playback reports
     * playing after a render start.
     */
    private static final int DELAYED_PREVIEW_DIMISS_TIME = 500;
    private final String TAG = "AIWPlayerVideoView";

    /**
     * Written by every pause call; start reads it and resets it to 0 only on the path where the
     * cover is visible.
     */
    private long pausePosition;
    /**
     * Filled in onPrepared and stays 0 until the first prepare callback.
     */
    private long durationTime;
    /**
     * Set true by the built-in render-start branch of onInfo and cleared by onMediaPlayerPlaying,
     * so the delayed hide is scheduled once per render start.
     */
    private boolean VIDEO_RENDERIN = false;

    private Context mContext;
    private WPlayerVideoView wPlayerVideoView;
    private SimpleDraweeView videoCoverIV;
    private ImageView videoLoadingIV;
    /**
     * Cached in onPrepared and cleared in stop; setMute does nothing while it is null.
     */
    private IMediaPlayer mMediaPlayer;
    private WBPlayerPresenter wbPlayerPresenter;

    //播放按钮
    private View videoStopView;
    //某些情况下的播放按钮
    private View videoPlay;

    //重试按钮
    private View videoRepeatView;
    // 重试按钮
    private IMTextView videoRepeatTv;

    //回退按钮
    private IMTextView videoBackTv;
    //重试下一条按钮布局
    private View videoNextRepeatView;
    //重试下一条按钮
    private IMTextView videoNextRepeatTv;
    //跳过下一条按钮布局
    private IMTextView videoNextTv;
    //这个播放容器用来装播放和暂停按钮
    private View videoPlayLayout;

    //播放处理容器
    private FrameLayout flVideoPlayDeal;

    //点击重置按钮
    private View videoResetView;
    //加载动画容器
    private View videoLoadingView;

    /**
     * System stream volume as a fraction of its maximum, refreshed by updateCurrentVoice before
     * each unmute.
     */
    private float currentVoice;

    /**
     * Display width read once at construction and used as the cover width when the cover is
     * resized.
     */
    private int mScreenWidth;

    private VideoActionCallBack videoActionCallBack;

    /**
     * Starts at 0, the value of PlayerStateType.STATE_LOADING; nothing in this class writes it
     * afterwards.
     */
    public int currentStateType = 0;
    /**
     * Mirrors the visibility of flVideoPlayDeal and is only changed through setPlayerState.
     */
    private boolean isVideoPlayerExpand = false;

    /**
     * All three constructors end in initialize, so the view is built the same way from code or
     * from XML.
     */
    public AIStrategyWPlayerView(Context context) {
        super(context);
        initialize(context);
    }

    public AIStrategyWPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public AIStrategyWPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    /**
     * Scales the video height to the screen width while keeping the aspect ratio, truncating the
     * result; e.g. screen 1080 and video 1920x1080 give 1080*1080/1920 = 607.5, which becomes 607.
     * A width of 0 or less returns videoHeight unchanged and avoids the division by zero.
     */
    private int getHeight(int screenWidth, int videoWidth, int videoHeight) {
        if (videoWidth > 0) {
            return (int) ((screenWidth * videoHeight * 1.0) / videoWidth);
        } else
            return videoHeight;
    }

    /**
     * Must run after initialize has found every child view, because each view below is
     * dereferenced.
     */
    private void initListener() {
        wPlayerVideoView.setOnCompletionListener(this::onCompletion);
        wPlayerVideoView.setOnPreparedListener(iMediaPlayer -> onPrepared(iMediaPlayer));
        wPlayerVideoView.setOnBufferingUpdateListener(this::onBufferingUpdate);
        wPlayerVideoView.setOnErrorListener((iMediaPlayer, i, i1) -> onError(iMediaPlayer, i, i1));
        wPlayerVideoView.setOnSeekCompleteListener(iMediaPlayer -> onSeekComplete(iMediaPlayer));
        // Taps on the video surface, the play container and the play layout all go to playVideo,
        // which toggles between pause and start.
        wPlayerVideoView.setOnClickListener(this::playVideo);
        videoStopView.setOnClickListener(this::playVideo);
        videoPlayLayout.setOnClickListener(this::playVideo);
        wPlayerVideoView.setOnInfoListener((iMediaPlayer, i, i1) -> onInfo(iMediaPlayer, i, i1));
        wPlayerVideoView.setOnPlayerStatusListener(new IMediaPlayer.OnPlayerStatusListener() {
            @Override
            public void onMediaPlayerIdle() {
                LogProxy.d(TAG, "onMediaPlayerIdle: ");
            }

            @Override
            public void onMediaPlayerPreparing(IMediaPlayer iMediaPlayer) {
                LogProxy.d(TAG, "onMediaPlayerPreparing: ");
            }

            @Override
            public void onMediaPlayerPlaying(IMediaPlayer iMediaPlayer) {
                LogProxy.d(TAG, "onMediaPlayerPlaying: ");
                // Only acts after the built-in onInfo render branch has set the flag; when a host
                // info listener is set, that branch is skipped and this hide never runs.
                if (VIDEO_RENDERIN) {
                    postDelayed(() -> {
                        videoStopView.setVisibility(GONE);
                        videoCoverIV.setVisibility(GONE);
                    }, DELAYED_PREVIEW_DIMISS_TIME);
                    VIDEO_RENDERIN = false;
                }
            }

            @Override
            public void onMediaPlayerPaused(IMediaPlayer iMediaPlayer) {
                LogProxy.d(TAG, "onMediaPlayerPaused: ");
            }

            @Override
            public void onMediaPlayerRelease() {
            }
        });
        videoRepeatTv.setOnClickListener(this::playRepeat);
        videoNextRepeatTv.setOnClickListener(this::playRepeat);
        videoBackTv.setOnClickListener(this::playBack);
        videoNextTv.setOnClickListener(this::nextPlay);
        videoResetView.setOnClickListener(v -> onErrorClick(v));
        // Android marks a view clickable even when it is given a null listener, so these
        // containers take taps without acting on them instead of passing them to the player
        // beneath.
        videoRepeatView.setOnClickListener(null);
        videoNextRepeatView.setOnClickListener(null);
    }

    /**
     * The presenter created here is the one whose onEndPlayerNative is called in stop.
     */
    private void initPlayerVideo() {
        wbPlayerPresenter = new WBPlayerPresenter(mContext);
        wbPlayerPresenter.initPlayer();
        wPlayerVideoView.enableAccurateSeek(true);
    }

    private void initialize(Context context) {
        mContext = context;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflated without a parent and then added, so the root's layout_ attributes from XML are
        // dropped and FrameLayout's default match_parent params apply.
        View view = layoutInflater.inflate(R.layout.video_ai_strategy_palyer_video_view, null);
        addView(view);
        wPlayerVideoView = (WPlayerVideoView) findViewById(R.id.video_view);
        videoCoverIV = findViewById(R.id.wbvideoapp_play_cover);
        videoLoadingView = findViewById(R.id.video_loading_container);
        videoLoadingIV = (ImageView) findViewById(R.id.video_loading);
        videoStopView = findViewById(R.id.video_play_container);
        videoPlay = findViewById(R.id.video_play);
        videoRepeatView = findViewById(R.id.video_repeat_container);
        videoRepeatTv = (IMTextView) findViewById(R.id.video_repeat_tv);
        videoBackTv = (IMTextView) findViewById(R.id.video_repeat_back_tv);
        videoNextRepeatView = findViewById(R.id.video_repeat_next_container);
        videoNextRepeatTv = (IMTextView) findViewById(R.id.video_next_repeat_tv);
        videoNextTv = (IMTextView) findViewById(R.id.video_repeat_next_tv);
        videoPlayLayout = findViewById(R.id.video_play_layout);
        videoResetView = findViewById(R.id.video_reset_container);
        flVideoPlayDeal = findViewById(R.id.fl_video_play_deal);
        // Must come after flVideoPlayDeal is found; with the initial false value the deal
        // container starts hidden.
        setPlayerState(isVideoPlayerExpand);
        mScreenWidth = DensityUtil.gettDisplayWidth(mContext.getApplicationContext());

        initPlayerVideo();
        initListener();
        // The spinner runs from construction, and playVideo ignores taps while it is visible.
        startLoadingAnimation();
    }

    /**
     * The error overlay is shown whether or not a host listener exists, and returning true reports
     * the error as handled to the player.
     */
    private boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
        LogProxy.d(TAG, "onError:" + what + " " + extra);
        if (onErrorListener != null) {
            onErrorListener.onError(iMediaPlayer, what, extra);
        }
        showErrorView();
        return true;
    }

    /**
     * Only forwards taps on the reset container; the retry itself is left to the host listener.
     */
    private void onErrorClick(View view) {
        if (playerVideoErrorLayoutStatusListener != null) {
            playerVideoErrorLayoutStatusListener.onClick(view);
        }
    }

    /**
     * A non-null host info listener fully replaces the built-in handling below, so the host must
     * then hide the loading, cover and play views itself; the method returns true in both cases.
     */
    private boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
        LogProxy.d(TAG, "onInfo:" + what + " " + extra);
        if (onInfoListener != null) {
            onInfoListener.onInfo(iMediaPlayer, what, extra);
        } else {
            // 3: 视频开始渲染
            if (what == 3) {
                LogProxy.d(TAG, "MEDIA_INFO_VIDEO_RENDERING_START缓存开始");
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
                // Lets onMediaPlayerPlaying schedule a second, delayed hide of the play button and
                // cover.
                VIDEO_RENDERIN = true;
            } else if (what == 702) {
                // 702: 缓冲结束
                LogProxy.d(TAG, "MEDIA_INFO_BUFFERING_END" + "缓存结束");
                if (videoLoadingIV != null && videoLoadingView != null) {
                    if (videoLoadingIV.getAnimation() != null) {
                        videoLoadingIV.getAnimation().cancel();
                    }
                    videoLoadingView.setVisibility(View.GONE);
                    videoLoadingIV.setVisibility(View.GONE);
                }
            }
        }
        return true;
    }

    /**
     * The cached player is later used by setMute and passed to the seek-complete listener in
     * start.
     */
    private void onPrepared(IMediaPlayer iMediaPlayer) {
        mMediaPlayer = iMediaPlayer;
        durationTime = iMediaPlayer.getDuration();
        if (onPreparedListener != null) {
            onPreparedListener.onPrepared(iMediaPlayer);
        }
        LogProxy.d(TAG, "onPrepared: " + "durationTime：" + durationTime);
    }

    private void onSeekComplete(IMediaPlayer iMediaPlayer) {
        if (onSeekCompleteListener != null) {
            onSeekCompleteListener.onSeekComplete(iMediaPlayer);
        }
    }

    /**
     * The cover takes the full screen width and a height scaled from the video size; the cast
     * requires the cover's parent to be a FrameLayout.
     */
    private void reviseCoverWidthAndHeight(int videoWidth, int videoHeight) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) videoCoverIV.getLayoutParams();
        int height = getHeight(mScreenWidth, videoWidth, videoHeight);
        params.height = height;
        params.width = mScreenWidth;
        videoCoverIV.setLayoutParams(params);
    }

    /**
     * Rotates by angle degrees through a Matrix with filtering. If a new bitmap was produced, the
     * input is recycled and the caller must not use it again; with angle 0 the platform may return
     * the same bitmap, which is then kept.
     */
    public static Bitmap rotaingImageView(int angle, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        Bitmap bm = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (bm != bitmap && bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return bm;
    }

    /**
     * Reads STREAM_SYSTEM rather than the music stream; e.g. a current level of 5 out of a maximum
     * of 7 gives about 0.714.
     */
    private float updateCurrentVoice() {
        AudioManager am = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        int max = am.getStreamMaxVolume(AudioManager.STREAM_SYSTEM);
        int current = am.getStreamVolume(AudioManager.STREAM_SYSTEM);
        currentVoice = (float) (current * 1.0 / max);
        return currentVoice;
    }

    /**
     * Only the video surface is toggled; the play container and play layout keep their playVideo
     * listeners.
     */
    public void addOrDeleteListener(boolean hasListener) {
        wPlayerVideoView.setOnClickListener(hasListener ? this::playVideo : null);
    }

    /**
     * Live position from the view, unlike getDurationTime, which returns the value cached at
     * prepare.
     */
    public long getCurrentTime() {
        return wPlayerVideoView.getCurrentPosition();
    }

    public long getDurationTime() {
        return durationTime;
    }

    public boolean getPlayerState() {
        return isVideoPlayerExpand;
    }

    public View getVideoPlay() {
        return videoPlay;
    }

    public WPlayerVideoView getwPlayerVideoView() {
        return wPlayerVideoView;
    }

    /**
     * Hides both repeat layouts without touching the play button or the spinner.
     */
    public void hideNextRepeatView() {
        videoNextRepeatView.setVisibility(GONE);
        videoRepeatView.setVisibility(GONE);
    }

    public boolean isPause() {
        return wPlayerVideoView.isPaused();
    }

    public boolean isPlaying() {
        return wPlayerVideoView.isPlaying();
    }

    /**
     * 下一步
     */
    public void nextPlay(View view) {
        // Only forwards the tap; the view changes no state of its own.
        if (playerVideoNextLayoutStatusListener != null) {
            playerVideoNextLayoutStatusListener.onNextClick(view);
        }
    }

    /**
     * Logs the value together with the current position, then forwards it to the host listener if
     * one is set.
     */
    public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int i) {
        LogProxy.d(TAG, "onBufferingUpdate: " + i + "  " + getCurrentTime());
        if (onBufferingUpdateListener != null) {
            onBufferingUpdateListener.onBufferingUpdate(iMediaPlayer, i);
        }
    }

    /**
     * With no host completion listener, playback loops by restarting; setting a listener replaces
     * the loop with the host's handling.
     */
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        if (onCompletionListener == null && wPlayerVideoView != null) {
            LogProxy.d(TAG, "onCompletion: " + "wPlayerVideoView.restart()");
            wPlayerVideoView.restart();
        } else if (onCompletionListener != null) {
            LogProxy.d(TAG, "onCompletionListener.onCompletion(iMediaPlayer);");
            onCompletionListener.onCompletion(iMediaPlayer);
        }
    }

    /**
     * Passes true, so the play button path is taken and no frame is frozen into the cover.
     */
    public void pause() {
        pause(true);
    }

    @Override
    public void pause(boolean showPlayButton) {
        LogProxy.d(TAG, "pause    visible=" + showPlayButton);
        LogProxy.d(TAG, "pause    isPlaying=" + wPlayerVideoView.isPlaying());
        // The position is captured even when the player is not playing, so a later start can seek
        // back to it.
        pausePosition = getCurrentTime();
        // Nothing happens to a player that is not playing, so repeated pause calls fire callPause
        // only once.
        if (wPlayerVideoView.isPlaying()) {
            // When the play button stays hidden, the current texture frame is frozen into the
            // cover; a later start then finds the cover visible and seeks back to pausePosition
            // before resuming.
            if (!showPlayButton && wPlayerVideoView.getTextureView() != null) {
                Bitmap bitmap = wPlayerVideoView.getTextureView().getBitmap();
                if (bitmap != null) {
                    // 方向不一致时不做旋转，直接使用截取的画面
                    if (videoCoverIV.getWidth() > videoCoverIV.getHeight() && bitmap.getWidth() < bitmap.getHeight()) {
                    } else if (videoCoverIV.getWidth() < videoCoverIV.getHeight() && bitmap.getWidth() > bitmap.getHeight()) {
                    }
                    videoCoverIV.setImageBitmap(bitmap);
                    videoCoverIV.setVisibility(View.VISIBLE);
                }
            }
            wPlayerVideoView.pause();
            if (videoActionCallBack != null) {
                videoActionCallBack.callPause();
            }
        }
    }

    /**
     * Only forwards the back tap to the host's next-layout listener.
     */
    public void playBack(View view) {
        if (playerVideoNextLayoutStatusListener != null) {
            playerVideoNextLayoutStatusListener.onBackClick(view);
        }
    }

    /**
     * The host is told about the repeat first, then playback restarts either directly or through
     * playVideoListener, and finally both repeat overlays are hidden.
     */
    public void playRepeat(View view) {
        if (playerVideoNextLayoutStatusListener != null) {
            playerVideoNextLayoutStatusListener.onRepeatClick(view);
        }
        if (playVideoListener == null) {
            if (wPlayerVideoView != null) {
                wPlayerVideoView.restart();
            }
        } else {
            // Overwrites any tag already on the clicked view.
            view.setTag(PLAY_VIDEO_RESTART);
            playVideoListener.onClick(view);
        }
        if (videoRepeatView != null) {
            videoRepeatView.setVisibility(View.GONE);
        }
        if (videoNextRepeatView != null) {
            videoNextRepeatView.setVisibility(View.GONE);
        }
    }

    /**
     * Three cases in order: ignored while the spinner shows, paused if playing, otherwise started
     * here or through playVideoListener.
     */
    public void playVideo(View view) {
        if (videoLoadingIV != null && videoLoadingIV.getVisibility() == View.VISIBLE) {
            //防抖 动画没取消的时候 点击无效。
            LogProxy.d(TAG, "playVideo+清除动画效果");
            return;
        } else if (wPlayerVideoView.isPlaying()) {
            LogProxy.d(TAG, "playVideo+触发暂停");
            videoStopView.setVisibility(View.VISIBLE);
            pause();
        } else {
            LogProxy.d(TAG, "playVideo+触发开始暂停");
            videoStopView.setVisibility(View.GONE);
            if (playVideoListener == null) {
                start();
            } else {
                view.setTag(PLAY_VIDEO_START);
                playVideoListener.onClick(view);
            }
        }
    }

    public void prepare() {
        wPlayerVideoView.prepare();
    }

    /**
     * The argument is a fraction of the duration; e.g. 0.25 on a 60000 ms video seeks to 15000 ms,
     * truncated to an int.
     */
    public void seekPercentage(double percentage) {
        LogProxy.d(TAG, "进行视频播放时间拖动:" + wPlayerVideoView.getDuration() * percentage);
        seekTo((int) (percentage * wPlayerVideoView.getDuration()));
    }

    /**
     * If the player refuses the direction, the seek is dropped without notice; a target equal to
     * the current position counts as backward.
     */
    public void seekTo(int milliseconds) {
        LogProxy.d(TAG, "seekTo:" + milliseconds);
        // A forward seek needs canSeekForward(), a backward one canSeekBackward().
        if (milliseconds > wPlayerVideoView.getCurrentPosition() && wPlayerVideoView.canSeekForward()
                || milliseconds <= wPlayerVideoView.getCurrentPosition() && wPlayerVideoView.canSeekBackward()) {
            wPlayerVideoView.seekTo(milliseconds);
        }
    }

    /**
     * Passes the buffering choice and limit straight to the video view.
     */
    public void setIsUseBuffing(boolean isUseBuffing, int limitTime) {
        wPlayerVideoView.setIsUseBuffing(isUseBuffing, limitTime);
    }

    /**
     * The volume is read again from the system on each call, and both the view and the cached
     * player are set; before onPrepared or after stop nothing changes.
     */
    public void setMute(boolean mute) {
        updateCurrentVoice();
        if (mMediaPlayer != null) {
            if (!mute) {
                wPlayerVideoView.setVolume(currentVoice, currentVoice);
                mMediaPlayer.setVolume(currentVoice, currentVoice);
            } else {
                wPlayerVideoView.setVolume(0.0f, 0.0f);
                mMediaPlayer.setVolume(0.0f, 0.0f);
            }
        }
    }

    /**
     * Host listeners replace earlier ones and take effect from the next event.
     */
    public void setOnBufferingUpdateListener(IMediaPlayer.OnBufferingUpdateListener onBufferingUpdateListener) {
        this.onBufferingUpdateListener = onBufferingUpdateListener;
    }

    /**
     * Passing null restores the built-in looping restart on completion.
     */
    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener onCompletionListener) {
        this.onCompletionListener = onCompletionListener;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener onErrorListener) {
        this.onErrorListener = onErrorListener;
    }

    /**
     * Passing a non-null listener turns off the built-in hiding of the loading, cover and play
     * views in onInfo.
     */
    public void setOnInfoListener(IMediaPlayer.OnInfoListener onInfoListener) {
        this.onInfoListener = onInfoListener;
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener onPreparedListener) {
        this.onPreparedListener = onPreparedListener;
    }

    public void setOnSeekCompleteListener(IMediaPlayer.OnSeekCompleteListener onSeekCompleteListener) {
        this.onSeekCompleteListener = onSeekCompleteListener;
    }

    /**
     * Passing null makes playVideo and playRepeat start or restart the player themselves.
     */
    public void setPlayVideoListener(View.OnClickListener listener) {
        playVideoListener = listener;
    }

    /**
     * Passes the player type straight to the video view.
     */
    public void setPlayer(int type) {
        wPlayerVideoView.setPlayer(type);
    }

    /**
     * Keeps isVideoPlayerExpand and the deal container's visibility in step.
     */
    public void setPlayerState(boolean isExpand) {
        isVideoPlayerExpand = isExpand;
        flVideoPlayDeal.setVisibility(isExpand ? View.VISIBLE : View.GONE);
    }

    public void setPlayerVideoErrorLayoutStatusListener(PlayerVideoErrorLayoutStatusListener playerVideoErrorLayoutStatusListener) {
        this.playerVideoErrorLayoutStatusListener = playerVideoErrorLayoutStatusListener;
    }

    public void setPlayerVideoNextLayoutStatusListener(PlayerVideoNextLayoutStatusListener playerVideoNextLayoutStatusListener) {
        this.playerVideoNextLayoutStatusListener = playerVideoNextLayoutStatusListener;
    }

    /**
     * Passes the MediaCodec choice straight to the video view.
     */
    public void setUserMeidacodec(boolean isUseMediaCodec) {
        wPlayerVideoView.setUserMeidacodec(isUseMediaCodec);
    }

    public void setVideoActionCallBack(VideoActionCallBack videoActionCallBack) {
        this.videoActionCallBack = videoActionCallBack;
    }

    /**
     * Loads the cover from its URL and gives the view the source path; it does not call prepare or
     * start itself.
     */
    public void setVideoData(VideoModule videoModule) {
        wPlayerVideoView.setAspectRatio(1);
        videoCoverIV.setScaleType(ImageView.ScaleType.CENTER_CROP);
        videoCoverIV.setImageURI(Uri.parse(videoModule.getVideoCoverImg()));
        // The stored URL is passed through CFZenveLorService to get the playable one.
        String resultVideoUrl = Docker.getService(CFZenveLorService.class).getVideoUrl(videoModule.getVideoUrl());
        wPlayerVideoView.setVideoPath(resultVideoUrl);
    }

    /**
     * The error overlay stays visible until start hides it and tells the listener again.
     */
    public void showErrorView() {
        videoResetView.setVisibility(View.VISIBLE);
        if (playerVideoErrorLayoutStatusListener != null) {
            playerVideoErrorLayoutStatusListener.visiableChanged(View.VISIBLE);
        }
    }

    /**
     * On the last video the layout with back, repeat and next shows; otherwise only the plain
     * repeat layout shows, and the play button is hidden in both cases.
     */
    public void showNextRepeatView(boolean isLastVideo) {
        if (isLastVideo) {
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
        if (videoStopView != null) {
            videoStopView.setVisibility(View.GONE);
        }
        // Only a running spin is cancelled; this step is skipped when no animation is attached.
        if (videoLoadingIV.getAnimation() != null) {
            videoLoadingIV.getAnimation().cancel();
            videoLoadingIV.clearAnimation();
            videoLoadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Resumes along one of three paths and then clears the error and repeat overlays, so a start
     * also dismisses any failure or end screen.
     */
    @Override
    public void start() {
        LogProxy.d(TAG, "start " + pausePosition + " isPaused:" + wPlayerVideoView.isPaused());
        // Paused with the cover hidden resumes from where the player stands and reports a
        // seek-complete to the host using the cached player.
        if (wPlayerVideoView.isPaused()) {
            if (videoCoverIV.getVisibility() != View.VISIBLE) {
                videoStopView.setVisibility(View.GONE);
                videoCoverIV.setVisibility(View.GONE);
                wPlayerVideoView.start();
                if (onSeekCompleteListener != null) {
                    onSeekCompleteListener.onSeekComplete(mMediaPlayer);
                }
            } else {
                // A visible cover while paused means a frame was frozen there, so playback first
                // seeks back to the saved position and then hides the cover.
                videoStopView.setVisibility(View.GONE);
                seekTo((int) pausePosition);
                videoCoverIV.setVisibility(View.GONE);
                pausePosition = 0;
                wPlayerVideoView.start();
            }
        } else {
            // Not paused: the view is asked to start as is, for example on first play after
            // prepare.
            wPlayerVideoView.start();
        }
        videoResetView.setVisibility(View.GONE);
        if (playerVideoErrorLayoutStatusListener != null) {
            playerVideoErrorLayoutStatusListener.visiableChanged(View.GONE);
        }
        videoRepeatView.setVisibility(GONE);
        videoNextRepeatView.setVisibility(GONE);
        // callStart fires after every start, even when the player was already playing.
        if (videoActionCallBack != null) {
            videoActionCallBack.callStart();
        }
    }

    /**
     * One full turn around the image's centre every 1000 ms at a constant speed, repeated
     * Integer.MAX_VALUE times.
     */
    public void startLoadingAnimation() {
        LogProxy.d(TAG, "startLoadingAnimation+开启动画效果");
        videoLoadingView.setVisibility(View.VISIBLE);
        videoLoadingIV.setVisibility(View.VISIBLE);
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setRepeatCount(Integer.MAX_VALUE);
        rotateAnimation.setDuration(1000);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        videoLoadingIV.setAnimation(rotateAnimation);
        videoLoadingIV.getAnimation().start();
    }

    /**
     * Cancels the spinner, stops and releases the player, ends background play, drops the cached
     * player so setMute has no effect, and ends the presenter.
     */
    @Override
    public void stop() {
        LogProxy.d(TAG, "stop");
        if (videoLoadingIV.getAnimation() != null) {
            videoLoadingIV.getAnimation().cancel();
            videoLoadingIV.clearAnimation();
            videoLoadingView.setVisibility(View.GONE);
            LogProxy.d(TAG, "stop+清除动画效果");
        }
        wPlayerVideoView.stopPlayback();
        wPlayerVideoView.release(true);
        wPlayerVideoView.stopBackgroundPlay();
        mMediaPlayer = null;
        if (wbPlayerPresenter != null) {
            wbPlayerPresenter.onEndPlayerNative();
        }
    }

    /**
     * Like playVideo but can only pause: it returns while the spinner shows or when nothing is
     * playing.
     */
    public void suspendPlayVideo() {
        if (videoLoadingIV != null && videoLoadingIV.getVisibility() == View.VISIBLE) {
            LogProxy.d(TAG, "suspendPlayVideo+清除动画效果");
            return;
        } else if (!wPlayerVideoView.isPlaying()) {
            return;
        }
        videoStopView.setVisibility(View.VISIBLE);
        pause();
    }

    /**
     * State codes: -1 error, 0 loading, 1 normal, 2 stopped, 3 finished; currentStateType starts
     * at 0.
     */
    public interface PlayerStateType {
        //正在请求接口类型
        int STATE_LOADING = 0;
        //接口请求失败类型
        int STATE_ERROR = -1;
        //正常播放类型
        int STATE_NORMAL = 1;
        //视频停止
        int STATE_STOP = 2;
        //视频播放完了
        int STATE_FINISH = 3;
    }

    /**
     * callPause fires only when pause actually paused a playing player, and callStart fires at the
     * end of every start.
     */
    public interface VideoActionCallBack {
        void callPause();

        void callStart();
    }
}
