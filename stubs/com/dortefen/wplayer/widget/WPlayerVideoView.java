// Stand-in for the video player SDK (wplayer): the video view. There is no native decoder on this
// machine: a video path set on it is reported to the error listener as unplayable
// (MEDIA_ERROR_UNSUPPORTED); the view keeps its play/pause state and listeners so that callers run.
package com.dortefen.wplayer.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.dortefen.wplayer.frame.FirstFrameCallback;
import com.dortefen.wplayer.player.IMediaPlayer;

public class WPlayerVideoView extends FrameLayout {
    public static final int MEDIA_ERROR_UNSUPPORTED = -1010;

    private final TextureView textureView;
    private final IMediaPlayer player = new IMediaPlayer() {
        @Override
        public long getDuration() {
            return 0;
        }

        @Override
        public long getCurrentPosition() {
            return position;
        }

        @Override
        public void setVolume(float left, float right) {
        }

        @Override
        public void getFirstFrame(String url, FirstFrameCallback callback) {
            if (callback != null) {
                callback.onFirstFrame((Bitmap) null);
            }
        }
    };
    private String path;
    private boolean playing;
    private boolean paused;
    private int position;
    private IMediaPlayer.OnPreparedListener onPreparedListener;
    private IMediaPlayer.OnCompletionListener onCompletionListener;
    private IMediaPlayer.OnErrorListener onErrorListener;
    private IMediaPlayer.OnInfoListener onInfoListener;
    private IMediaPlayer.OnSeekCompleteListener onSeekCompleteListener;
    private IMediaPlayer.OnBufferingUpdateListener onBufferingUpdateListener;
    private IMediaPlayer.OnPlayProgressListener onPlayProgressListener;
    private IMediaPlayer.OnPlayerStatusListener onPlayerStatusListener;

    public WPlayerVideoView(Context context) {
        this(context, null);
    }

    public WPlayerVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WPlayerVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textureView = new TextureView(context);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setVideoPath(String path) {
        this.path = path;
        prepare();
    }

    public void prepare() {
        if (path == null) {
            return;
        }
        if (onPlayerStatusListener != null) {
            onPlayerStatusListener.onMediaPlayerPreparing(player);
        }
        post(() -> {
            playing = false;
            if (onErrorListener != null) {
                onErrorListener.onError(player, MEDIA_ERROR_UNSUPPORTED, 0);
            }
        });
    }

    public void start() {
        if (path == null) {
            return;
        }
        playing = true;
        paused = false;
        if (onPlayerStatusListener != null) {
            onPlayerStatusListener.onMediaPlayerPlaying(player);
        }
    }

    public void restart() {
        position = 0;
        start();
    }

    public void pause() {
        if (playing) {
            playing = false;
            paused = true;
            if (onPlayerStatusListener != null) {
                onPlayerStatusListener.onMediaPlayerPaused(player);
            }
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isPaused() {
        return paused;
    }

    public void seekTo(int msec) {
        position = Math.max(0, msec);
        if (onSeekCompleteListener != null) {
            post(() -> onSeekCompleteListener.onSeekComplete(player));
        }
    }

    public boolean canSeekForward() {
        return false;
    }

    public boolean canSeekBackward() {
        return false;
    }

    public int getDuration() {
        return 0;
    }

    public int getCurrentPosition() {
        return position;
    }

    public void stopPlayback() {
        playing = false;
        paused = false;
        position = 0;
    }

    public void stopBackgroundPlay() {
    }

    public void release(boolean clearTargetState) {
        stopPlayback();
        if (onPlayerStatusListener != null) {
            onPlayerStatusListener.onMediaPlayerRelease();
        }
    }

    public TextureView getTextureView() {
        return textureView;
    }

    public void setVolume(float left, float right) {
    }

    public void setUserMeidacodec(boolean use) {
    }

    public void setPlayer(int type) {
    }

    public void setIsUseBuffing(boolean useBuffering, int bufferingTime) {
    }

    public void setAspectRatio(int ratio) {
    }

    public void enableAccurateSeek(boolean enable) {
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener l) {
        onPreparedListener = l;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener l) {
        onCompletionListener = l;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener l) {
        onErrorListener = l;
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener l) {
        onInfoListener = l;
    }

    public void setOnSeekCompleteListener(IMediaPlayer.OnSeekCompleteListener l) {
        onSeekCompleteListener = l;
    }

    public void setOnBufferingUpdateListener(IMediaPlayer.OnBufferingUpdateListener l) {
        onBufferingUpdateListener = l;
    }

    public void setOnPlayProgressListener(IMediaPlayer.OnPlayProgressListener l) {
        onPlayProgressListener = l;
    }

    public void setOnPlayerStatusListener(IMediaPlayer.OnPlayerStatusListener l) {
        onPlayerStatusListener = l;
    }
}
