/*
 * Wraps a WPlayerVideoView in a FrameLayout and drives the overlay views around it: the cover
 * image, loading spinner, play marker, the replay and next panels, and a reconnect panel.
 * initialize inflates the layout, binds the views, creates the player presenter, wires the player
 * callbacks to the private handlers and starts the spinner. Each player callback does its own
 * overlay work and then forwards to the listener set through the matching setter. For info and
 * completion events, a set listener replaces the built-in handling. pause records the position and
 * may freeze the current frame as the cover, which start later uses to seek back before resuming.
 */
package com.dortefen.client.module.video.recorder.commonview;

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
import com.dortefen.bangjob.permission.LogProxy;
import com.dortefen.client.core.utils.DensityUtil;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.service.zenvelor.CFZenveLorService;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.client.module.video.R;
import com.dortefen.client.module.video.listener.PlayerVideoErrorLayoutStatusListener;
import com.dortefen.client.module.video.listener.PlayerVideoNextLayoutStatusListener;
import com.dortefen.client.module.video.vo.VideoModule;
import com.dortefen.client.module.video.vo.VideoStatusListener;
import com.dortefen.wplayer.api.WBPlayerPresenter;
import com.dortefen.wplayer.player.IMediaPlayer;
import com.dortefen.wplayer.widget.WPlayerVideoView;

public class AIWPlayerVideoView extends FrameLayout implements VideoStatusListener {
    /**
     * Tags put on the clicked view before it is handed to playVideoListener, so that listener can
     * tell a replay from a plain start.
     */
    public static final String PLAY_VIDEO_RESTART = "PLAY_VIDEO_RESTART";
    public static final String PLAY_VIDEO_START = "PLAY_VIDEO_START";
    private final String TAG = "AIWPlayerVideoView";
    /**
     * Delay in milliseconds before the play marker and cover are hidden, once playback is reported
     * after rendering has started.
     */
    private static final int DELAYED_PREVIEW_DIMISS_TIME = 500;

    /**
     * 视频重播文字控件
     */
    private IMTextView videoRepeatTv;

    /**
     * 视频后退
     */
    private IMTextView videoBackTv;

    /**
     * 视频重播控件
     */
    private IMTextView videoNextRepeatTv;

    /**
     * 视频下一步控件
     */
    private IMTextView videoNextTv;

    /**
     * 视频播放和暂停的标志view
     */
    private View videoStopView;

    /**
     * 视频重播,返回,再来一次父view
     */
    private View videoRepeatView;

    /**
     * 视频重播，返回，下一步view
     */
    private View videoNextRepeatView;

    /**
     * 视频播放和暂停标志view
     */
    private View videoPlay;

    /**
     * 视频控件
     */
    private WPlayerVideoView wPlayerVideoView;

    /**
     * 封面view
     */
    private SimpleDraweeView videoCoverIV;

    /**
     * 视频加载view
     */
    private View videoLoadingView;

    /**
     * 视频加载图片icon
     */
    private ImageView videoLoadingIV;

    /**
     * 视频播放内容区域
     */
    private View videoPlayLayout;

    /**
     * 重连界面布局
     */
    private View videoResetView;

    private Context mContext;
    private int mScreenWidth;

    /**
     * 当前音量值
     */
    private float currentVoice;

    /**
     * Playback position captured by every pause call, even when nothing was playing. start seeks
     * back to it when the cover is showing and then resets it to 0.
     */
    private long pausePosition;

    private WBPlayerPresenter wbPlayerPresenter;

    private VideoActionCallBack videoActionCallBack;

    /**
     * Player handed to onPrepared. It is null before preparation and after stop, and setMute does
     * nothing while it is null.
     */
    private IMediaPlayer mMediaPlayer;
    /**
     * Set in onInfo when the rendering-start event arrives and cleared by the next playing
     * callback, so the delayed hiding of the cover and marker runs once per rendering start.
     */
    private boolean VIDEO_RENDERIN = false;

    /**
     * Optional outside listeners that the private handlers forward to. For info and completion
     * events a non-null one replaces the built-in handling instead of adding to it.
     */
    private IMediaPlayer.OnPreparedListener onPreparedListener;
    private IMediaPlayer.OnSeekCompleteListener onSeekCompleteListener;
    private IMediaPlayer.OnCompletionListener onCompletionListener;
    private IMediaPlayer.OnBufferingUpdateListener onBufferingUpdateListener;
    private IMediaPlayer.OnErrorListener onErrorListener;
    private IMediaPlayer.OnInfoListener onInfoListener;

    // 再来一次和下一步的监听
    private PlayerVideoNextLayoutStatusListener playerVideoNextLayoutStatusListener;
    // 重连界面的监听
    private PlayerVideoErrorLayoutStatusListener playerVideoErrorLayoutStatusListener;

    /**
     * When set, play and replay clicks are passed to it with a tag instead of calling start or
     * restart directly.
     */
    private View.OnClickListener playVideoListener;

    /**
     * Duration reported by the player in onPrepared; it is 0 until then.
     */
    private long durationTime;
    private PageInfo pageInfo;

    /**
     * State codes for currentStateType; loading is its initial value.
     */
    public interface PlayerStateType {
        int STATE_LOADING = 0;
        int STATE_NORMAL = 1;
        int STATE_STOP = 2;
        int STATE_FINISH = 3;
        int STATE_ERROR = -1;
    }

    // 视频播放器的状态
    public int currentStateType = PlayerStateType.STATE_LOADING;


    /**
     * All three constructors run the same initialize, so a view built from XML or from code gets
     * the same tree and listeners.
     */
    public AIWPlayerVideoView(Context context) {
        super(context);
        initialize(context);
    }

    public AIWPlayerVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public AIWPlayerVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context);
    }

    /**
     * Scales minHeight by maxWidth/maxHeight to keep the aspect ratio at a new width;
     * reviseCoverWidthAndHeight passes the screen width, video width and video height. For a 1080
     * screen and a 1920x1080 video, 1080*1080/1920 = 607.5, truncated to 607. A non-positive
     * maxHeight returns minHeight unscaled.
     */
    private int getHeight(int maxWidth, int maxHeight, int minHeight) {
        if (maxHeight > 0) {
            return (int) ((maxWidth * minHeight) * 1.0 / maxHeight);
        }
        return minHeight;
    }

    private void initListener() {
        // 添加播放结束的监听
        wPlayerVideoView.setOnCompletionListener(this::onCompletion);
        //当准备好播放的监听
        wPlayerVideoView.setOnPreparedListener(this::onPrepared);
        //加载过程中监听
        wPlayerVideoView.setOnBufferingUpdateListener(this::onBufferingUpdate);
        //发生错误的监听
        wPlayerVideoView.setOnErrorListener(this::onError);
        //播放的时间变化监听
        wPlayerVideoView.setOnSeekCompleteListener(this::onSeekComplete);
        // 播放区域视频开始，结束监听。
        wPlayerVideoView.setOnClickListener(this::playVideo);
        // The same toggle is attached to the surface, the play marker and the content layout, so a
        // tap on any of them pauses or resumes.
        videoStopView.setOnClickListener(this::playVideo);
        videoPlayLayout.setOnClickListener(this::playVideo);
        // 播放内容发生变化的监听
        wPlayerVideoView.setOnInfoListener(this::onInfo);

        // 播放状态监听
        wPlayerVideoView.setOnPlayerStatusListener(new IMediaPlayer.OnPlayerStatusListener() {
            @Override
            public void onMediaPlayerPreparing(IMediaPlayer iMediaPlayer) {
                LogProxy.d(TAG, "onMediaPlayerPreparing: ");
            }

            @Override
            public void onMediaPlayerPlaying(IMediaPlayer iMediaPlayer) {
                LogProxy.d(TAG, "onMediaPlayerPlaying: ");
                // 播放状态展示
                if (VIDEO_RENDERIN) {
                    // onInfo already hid these views at rendering start; this hides them again
                    // after the delay, once playback is actually running.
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
            public void onMediaPlayerIdle() {
                LogProxy.d(TAG, "onMediaPlayerIdle: ");
            }

            @Override
            public void onMediaPlayerRelease() {
            }
        });

        // 重播点击事件监听
        videoRepeatTv.setOnClickListener(this::playRepeat);
        // Both replay buttons, in the plain replay panel and in the next panel, share one handler.
        videoNextRepeatTv.setOnClickListener(this::playRepeat);
        videoBackTv.setOnClickListener(this::playBack);

        videoNextTv.setOnClickListener(this::nextPlay);
        // 重连界面的监听事件
        videoResetView.setOnClickListener(this::onErrorClick);

        // Setting even a null listener makes these containers clickable, so taps on the panels are
        // taken by them instead of reaching the views behind.
        videoRepeatView.setOnClickListener(null);
        videoNextRepeatView.setOnClickListener(null);
    }

    private void initPlayerVideo() {
        // The presenter created here is ended in stop through onEndPlayerNative.
        wbPlayerPresenter = new WBPlayerPresenter(mContext);
        wbPlayerPresenter.initPlayer();
        //设置精准跳帧模式
        wPlayerVideoView.enableAccurateSeek(true);
    }

    /**
     * Forwards to the outside error listener, then always shows the reconnect panel. Returning
     * true reports the error as handled to the player.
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
     * error界面的监听
     */
    private void onErrorClick(View v) {
        // Only forwards the reconnect click; the panel itself stays visible until start hides it.
        if (playerVideoErrorLayoutStatusListener != null) {
            playerVideoErrorLayoutStatusListener.onClick(v);
        }
    }

    /**
     * An outside info listener takes over completely. Only without one does this method hide the
     * spinner, plus the cover and marker for the event logged as rendering start. The spinner icon
     * is set to GONE only here, and playVideo and suspendPlayVideo ignore taps while it is
     * visible.
     */
    private boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
        LogProxy.d(TAG, "onInfo:" + what + " " + extra);
        if (onInfoListener != null) {
            onInfoListener.onInfo(iMediaPlayer, what, extra);
        } else if (what == 3) {
            LogProxy.d(TAG, "MEDIA_INFO_VIDEO_RENDERING_START缓存开始");
            if (videoLoadingIV != null && videoLoadingView != null) {
                if (videoLoadingIV.getAnimation() != null) {
                    videoLoadingIV.getAnimation().cancel();
                }
                videoLoadingView.setVisibility(GONE);
                videoLoadingIV.setVisibility(GONE);
            }
            if (videoCoverIV != null) {
                videoCoverIV.setVisibility(GONE);
            }
            if (videoStopView != null) {
                videoStopView.setVisibility(GONE);
            }
            // Arms the one-time delayed hide in onMediaPlayerPlaying.
            VIDEO_RENDERIN = true;
        } else if (what == 702) {
            LogProxy.d(TAG, "MEDIA_INFO_BUFFERING_END缓存结束");
            if (videoLoadingIV != null && videoLoadingView != null) {
                if (videoLoadingIV.getAnimation() != null) {
                    videoLoadingIV.getAnimation().cancel();
                }
                videoLoadingView.setVisibility(GONE);
                videoLoadingIV.setVisibility(GONE);
            }
        }
        return true;
    }

    private void initialize(Context context) {
        mContext = context;
        // Views are bound before initPlayerVideo and initListener because the listeners are
        // attached to these fields. The spinner starts last and stays until onInfo hides it.
        View view = LayoutInflater.from(context).inflate(R.layout.video_ai_palyer_video_view, null);
        addView(view);
        // 获取播放控件
        wPlayerVideoView = (WPlayerVideoView) findViewById(R.id.video_view);
        // 设置封面
        videoCoverIV = (SimpleDraweeView) findViewById(R.id.wbvideoapp_play_cover);
        videoLoadingView = findViewById(R.id.video_loading_container);
        videoLoadingIV = (ImageView) findViewById(R.id.video_loading);
        // 获取播放按钮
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
        // Screen width later used by reviseCoverWidthAndHeight as the cover width.
        mScreenWidth = DensityUtil.gettDisplayWidth(mContext.getApplicationContext());
        // 播放器初始化
        initPlayerVideo();
        // 添加监听
        initListener();
        startLoadingAnimation();
    }

    private void onPrepared(IMediaPlayer iMediaPlayer) {
        // Keeps the prepared player for setMute and for the callback in start, and reads the
        // duration once here.
        mMediaPlayer = iMediaPlayer;
        durationTime = mMediaPlayer.getDuration();
        if (onPreparedListener != null) {
            onPreparedListener.onPrepared(iMediaPlayer);
        }
        LogProxy.d(TAG, "onPrepared: durationTime：" + durationTime);
    }

    private void onSeekComplete(IMediaPlayer iMediaPlayer) {
        if (onSeekCompleteListener != null) {
            onSeekCompleteListener.onSeekComplete(iMediaPlayer);
        }

    }

    /**
     * 动态修改封面尺寸
     *
     * @param videoWidth  视频宽度
     * @param videoHeigth 视频高度
     */
    private void reviseCoverWidthAndHeight(int videoWidth, int videoHeigth) {
        // The cover takes the full screen width and the height that keeps the video's aspect
        // ratio, as computed by getHeight.
        FrameLayout.LayoutParams layoutParams = (LayoutParams) videoCoverIV.getLayoutParams();
        layoutParams.height = getHeight(mScreenWidth, videoWidth, videoHeigth);
        layoutParams.width = mScreenWidth;
        videoCoverIV.setLayoutParams(layoutParams);
    }

    /**
     * Returns a new bitmap rotated by angle degrees, with filtering. The source is recycled when a
     * different bitmap was produced, so callers must not use the passed bitmap afterwards.
     */
    public static Bitmap rotaingImageView(int angle, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (resizedBitmap != bitmap && bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return resizedBitmap;
    }

    private float updateCurrentVoice() {
        AudioManager am = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        int maxVolume = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Volume as a fraction of the music-stream maximum: level 7 of 15 gives about 0.467, which
        // is used for both channels when unmuting.
        currentVoice = (float) (am.getStreamVolume(AudioManager.STREAM_MUSIC) * 1.0 / maxVolume);
        return currentVoice;
    }

    public void addOrDeleteListener(boolean isAdd) {
        // Only the surface's toggle is added or removed; the play marker and the content layout
        // keep theirs.
        wPlayerVideoView.setOnClickListener(isAdd ? this::playVideo : null);
    }

    /**
     * 获取当前的时间
     */
    public long getCurrentTime() {
        return wPlayerVideoView.getCurrentPosition();
    }

    /**
     * 得到毫秒单位的视频时长
     *
     * @return 毫秒单位的视频时长
     */
    public long getDurationTime() {
        return durationTime;
    }

    public View getVideoPlay() {
        return videoPlay;
    }

    public WPlayerVideoView getwPlayerVideoView() {
        return wPlayerVideoView;
    }

    /**
     * 隐藏视频再来一次，返回，下一步view
     */
    public void hideNextRepeatView() {
        videoNextRepeatView.setVisibility(View.GONE);
        videoRepeatView.setVisibility(GONE);
    }

    public boolean isPause() {
        return wPlayerVideoView.isPaused();
    }

    public boolean isPlaying() {
        return wPlayerVideoView.isPlaying();
    }

    /**
     * 下一步的监听
     *
     * @param v 下一步按钮的view
     */
    public void nextPlay(View v) {
        // Records a trace event for the next button before forwarding the click.
        ZCMTrace.trace(pageInfo, "bjob_ai_inter_room_player_play_finish_next_click");
        if (playerVideoNextLayoutStatusListener != null) {
            playerVideoNextLayoutStatusListener.onNextClick(v);
        }
    }

    /**
     * Logs the buffered percentage with the current position, then forwards it; no overlay changes
     * happen here.
     */
    public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int i) {
        LogProxy.d(TAG, "onBufferingUpdate: " + i + "  " + getCurrentTime());

        if (onBufferingUpdateListener != null) {
            onBufferingUpdateListener.onBufferingUpdate(iMediaPlayer, i);
        }
    }

    /**
     * 视频播放结束时调用
     *
     */
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        // Without an outside completion listener the video loops by restarting. With one set, that
        // listener alone decides what happens.
        if (null == onCompletionListener && wPlayerVideoView != null) {
            LogProxy.d(TAG, "onCompletion: wPlayerVideoView.restart()");
            wPlayerVideoView.restart();
        } else if (onCompletionListener != null) {
            LogProxy.d(TAG, "onCompletionListener.onCompletion(iMediaPlayer);");
            onCompletionListener.onCompletion(iMediaPlayer);
        }
    }

    public void pause() {
        pause(true);
    }

    @Override
    public void pause(boolean show) {
        LogProxy.d(TAG, "pause    visible=" + show);
        LogProxy.d(TAG, "pause    isPlaying=" + wPlayerVideoView.isPlaying());

        // Stored before the playing check, so a pause on an idle player still overwrites the saved
        // position.
        pausePosition = getCurrentTime();

        if (wPlayerVideoView.isPlaying()) {
            // With show false the current frame is kept as the cover. start later sees the visible
            // cover and seeks back to pausePosition.
            if (!show && wPlayerVideoView.getTextureView() != null) {//用当前画面作为封面
                Bitmap bitmap = wPlayerVideoView.getTextureView().getBitmap();
                if (bitmap != null) {
                    // Rotates the frame by 90 degrees when its orientation differs from the
                    // cover's. A landscape 1080x607 cover with a portrait 607x1080 frame triggers
                    // it; equal sides on either one never do.
                    if ((videoCoverIV.getWidth() > videoCoverIV.getHeight() && bitmap.getWidth() < bitmap.getHeight()) ||
                            (videoCoverIV.getWidth() < videoCoverIV.getHeight() && bitmap.getWidth() > bitmap.getHeight())) {
                        bitmap = rotaingImageView(90, bitmap);
                    }
                    videoCoverIV.setImageBitmap(bitmap);
                    videoCoverIV.setVisibility(VISIBLE);
                }
            }
            wPlayerVideoView.pause();
            // 通知回调已暂停
            if (null != videoActionCallBack) {
                // Fired only when a playing video was actually paused.
                videoActionCallBack.callPause();
            }
        }
    }

    /**
     * 返回的监听事件
     *
     * @param v 返回按钮的view
     */
    public void playBack(View v) {
        if (playerVideoNextLayoutStatusListener != null) {
            playerVideoNextLayoutStatusListener.onBackClick(v);
        }
    }

    /**
     * 再来一次的监听事件
     *
     * @param v 再来一次按钮的view
     */
    public void playRepeat(View v) {
        // The replay click is traced before the listener and the restart run.
        ZCMTrace.trace(pageInfo, "bjob_ai_inter_room_player_play_finish_replay_click");
        if (playerVideoNextLayoutStatusListener != null) {
            playerVideoNextLayoutStatusListener.onRepeatClick(v);
        }

        // Without a play listener the player restarts directly. With one, the view is tagged so
        // the listener can tell this from a start.
        if (null == playVideoListener) {
            if (null != wPlayerVideoView) {
                wPlayerVideoView.restart();
            }
        } else {
            v.setTag(PLAY_VIDEO_RESTART);
            playVideoListener.onClick(v);
        }

        // Both end panels are hidden, whichever one was shown.
        if (videoRepeatView != null) {
            videoRepeatView.setVisibility(GONE);
        }
        if (videoNextRepeatView != null) {
            videoNextRepeatView.setVisibility(GONE);
        }
    }

    /**
     * 播放视频，如果视频正在播放，则暂停，如果视频暂停，则开始播放
     *
     * @param v 播放按钮view
     */
    public void playVideo(View v) {
        // Taps are ignored while the spinner icon is visible.
        if (videoLoadingIV != null && videoLoadingIV.getVisibility() == VISIBLE) {
            LogProxy.d(TAG, "playVideo+清除动画效果");
            return;
        }
        if (wPlayerVideoView.isPlaying()) {
            LogProxy.d(TAG, "playVideo+触发暂停");
            //显示播放View
            videoStopView.setVisibility(VISIBLE);
            // Pauses with show true, so no frame is captured as the cover on a tap.
            pause();
        } else {
            LogProxy.d(TAG, "playVideo+触发开始暂停");
            //隐藏播放View
            videoStopView.setVisibility(GONE);
            if (null == playVideoListener) {
                start();
            } else {
                // The listener is responsible for starting playback; start is not called here.
                v.setTag(PLAY_VIDEO_START);
                playVideoListener.onClick(v);
            }
        }
    }

    public void prepare() {
        wPlayerVideoView.prepare();
    }

    public void seekPercentage(double progress) {
        // Progress is a fraction of the duration: 0.25 of 60000 ms seeks to 15000 ms.
        LogProxy.d(TAG, "进行视频播放时间拖动:" + wPlayerVideoView.getDuration() * progress);
        seekTo((int) (wPlayerVideoView.getDuration() * progress));
    }

    public void seekTo(int time) {
        LogProxy.d(TAG, "seekTo:" + time);
        // A forward seek needs canSeekForward(), a backward one canSeekBackward().
        if ((time > wPlayerVideoView.getCurrentPosition() && wPlayerVideoView.canSeekForward())
                || (time <= wPlayerVideoView.getCurrentPosition() && wPlayerVideoView.canSeekBackward())) {
            // A target equal to the current position takes the backward check. If the needed check
            // fails, the call does nothing.
            wPlayerVideoView.seekTo(time);
        }
    }

    public void setIsUseBuffing(boolean isBuffing, int bufferCount) {
        wPlayerVideoView.setIsUseBuffing(isBuffing, bufferCount);
    }

    public void setMute(boolean isMute) {
        // The system volume is re-read on every call but applied only once a prepared player is
        // held.
        updateCurrentVoice();
        if (mMediaPlayer != null) {
            if (!isMute) {
                // The volume is set on both the view and the prepared player.
                wPlayerVideoView.setVolume(currentVoice, currentVoice);
                mMediaPlayer.setVolume(currentVoice, currentVoice);
            } else {
                wPlayerVideoView.setVolume(0, 0);
                mMediaPlayer.setVolume(0, 0);
            }
        }
    }

    public void setOnBufferingUpdateListener(IMediaPlayer.OnBufferingUpdateListener onBufferingUpdateListener) {
        this.onBufferingUpdateListener = onBufferingUpdateListener;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener onCompletionListener) {
        this.onCompletionListener = onCompletionListener;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener onErrorListener) {
        this.onErrorListener = onErrorListener;
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener onInfoListener) {
        this.onInfoListener = onInfoListener;
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener onPreparedListener) {
        this.onPreparedListener = onPreparedListener;
    }

    public void setOnSeekCompleteListener(IMediaPlayer.OnSeekCompleteListener onSeekCompleteListener) {
        this.onSeekCompleteListener = onSeekCompleteListener;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

    public void setPlayVideoListener(View.OnClickListener listener) {
        this.playVideoListener = listener;
    }

    public void setPlayer(int playerType) {
        wPlayerVideoView.setPlayer(playerType);
    }

    public void setPlayerVideoErrorLayoutStatusListener(PlayerVideoErrorLayoutStatusListener playerVideoErrorLayoutStatusListener) {
        this.playerVideoErrorLayoutStatusListener = playerVideoErrorLayoutStatusListener;
    }

    public void setPlayerVideoNextLayoutStatusListener(PlayerVideoNextLayoutStatusListener playerVideoNextLayoutStatusListener) {
        this.playerVideoNextLayoutStatusListener = playerVideoNextLayoutStatusListener;
    }

    public void setUserMeidacodec(boolean enable) {
        wPlayerVideoView.setUserMeidacodec(enable);
    }

    public void setVideoActionCallBack(VideoActionCallBack videoActionCallBack) {
        this.videoActionCallBack = videoActionCallBack;
    }

    public void setVideoData(VideoModule videoModule) {
        // Forces a square aspect ratio on the view and stretches the cover to fill its bounds; the
        // cover URI is set before the video path.
        wPlayerVideoView.setAspectRatio(1);

        videoCoverIV.setScaleType(ImageView.ScaleType.FIT_XY);
        videoCoverIV.setImageURI(Uri.parse(videoModule.getVideoCoverImg()));
        // The raw URL is mapped through CFZenveLorService before being handed to the player.
        String videoUrl = Docker.getService(CFZenveLorService.class).getVideoUrl(videoModule.getVideoUrl());
        wPlayerVideoView.setVideoPath(videoUrl);
    }

    public void showErrorView() {
        // Called from onError; start hides the panel again and tells the error-panel listener.
        videoResetView.setVisibility(VISIBLE);
        if (playerVideoErrorLayoutStatusListener != null) {
            playerVideoErrorLayoutStatusListener.visiableChanged(VISIBLE);
        }
    }

    /**
     * 显示再来一次，返回，下一步或者重播与返回
     */
    public void showNextRepeatView(boolean isVideoNext) {
        // true shows the panel with the next button, false the plain replay panel; after this call
        // at most one of them is visible.
        if (isVideoNext) {
            if (videoRepeatView != null) {
                videoRepeatView.setVisibility(GONE);
            }
            if (videoNextRepeatView != null) {
                videoNextRepeatView.setVisibility(VISIBLE);
            }
        } else {
            if (videoRepeatView != null) {
                videoRepeatView.setVisibility(VISIBLE);
            }
            if (videoNextRepeatView != null) {
                videoNextRepeatView.setVisibility(GONE);
            }
        }
        if (videoStopView != null) {
            videoStopView.setVisibility(GONE);
        }
        // Stops the spinner and hides its container only; the icon keeps its own visibility.
        if (videoLoadingIV.getAnimation() != null) {
            videoLoadingIV.getAnimation().cancel();
            videoLoadingIV.clearAnimation();
            videoLoadingView.setVisibility(GONE);
        }
    }

    @Override
    public void start() {
        LogProxy.d(TAG, "start "+pausePosition +" isPaused:"+wPlayerVideoView.isPaused());
        // A paused player resumes by one of two paths, depending on whether pause left a frozen
        // frame as the cover.
        if (wPlayerVideoView.isPaused()) {

            if(videoCoverIV.getVisibility() != VISIBLE){
                videoStopView.setVisibility(GONE);
                videoCoverIV.setVisibility(GONE);
                wPlayerVideoView.start();
                // Plain resume: the seek-complete listener is called directly with the prepared
                // player, so it also hears of a resume that had no seek.
                if (onSeekCompleteListener != null) {
                    onSeekCompleteListener.onSeekComplete(mMediaPlayer);
                }
            }else{
                videoStopView.setVisibility(GONE);
                // The cover is hidden only after the seek is issued, so the frozen frame covers
                // the jump. The saved position is then cleared.
                seekTo((int) pausePosition);
                videoCoverIV.setVisibility(GONE);
                pausePosition = 0;
                wPlayerVideoView.start();
            }
        } else {
            wPlayerVideoView.start();
        }

        // Every start clears the reconnect panel and both end panels and reports through
        // callStart.
        videoResetView.setVisibility(GONE);
        if (playerVideoErrorLayoutStatusListener != null) {
            playerVideoErrorLayoutStatusListener.visiableChanged(GONE);
        }

        videoRepeatView.setVisibility(GONE);
        videoNextRepeatView.setVisibility(GONE);
        if (null != videoActionCallBack) {
            videoActionCallBack.callStart();
        }
    }

    /**
     * 开启旋转的动画
     */
    public void startLoadingAnimation() {
        LogProxy.d(TAG, "startLoadingAnimation+开启动画效果");
        videoLoadingView.setVisibility(VISIBLE);
        videoLoadingIV.setVisibility(VISIBLE);
        // One full turn around the icon's centre every 1000 ms, at a linear pace, repeated
        // Integer.MAX_VALUE times.
        Animation animation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setRepeatCount(Integer.MAX_VALUE);
        animation.setDuration(1000);
        animation.setInterpolator(new LinearInterpolator());
        videoLoadingIV.setAnimation(animation);
        videoLoadingIV.getAnimation().start();
    }

    @Override
    public void stop() {
        LogProxy.d(TAG, "stop");

        // The spinner is stopped first; then the player is stopped, released and its background
        // play ended. mMediaPlayer is cleared, so setMute does nothing until the next onPrepared.
        if (videoLoadingIV.getAnimation() != null) {
            videoLoadingIV.getAnimation().cancel();
            videoLoadingIV.clearAnimation();
            videoLoadingView.setVisibility(GONE);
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

    public void suspendPlayVideo() {
        // Like playVideo but one-way: it only pauses, and does nothing while loading or when not
        // playing.
        if (videoLoadingIV != null && videoLoadingIV.getVisibility() == VISIBLE) {
            LogProxy.d(TAG, "suspendPlayVideo+清除动画效果");
            return;
        }
        if (!wPlayerVideoView.isPlaying()) {
            return;
        }

        //显示播放View
        videoStopView.setVisibility(VISIBLE);
        pause();
    }

    /**
     * Outside hook told when start runs and when pause actually pauses a playing video.
     */
    public interface VideoActionCallBack {
        void callStart();

        void callPause();
    }
}
