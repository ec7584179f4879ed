// Stand-in for the video player SDK (wplayer): the player interface and its listeners.
package com.dortefen.wplayer.player;

import com.dortefen.wplayer.frame.FirstFrameCallback;

public interface IMediaPlayer {
    long getDuration();

    long getCurrentPosition();

    void setVolume(float left, float right);

    void getFirstFrame(String url, FirstFrameCallback callback);

    interface OnPreparedListener {
        void onPrepared(IMediaPlayer mp);
    }

    interface OnCompletionListener {
        void onCompletion(IMediaPlayer mp);
    }

    interface OnErrorListener {
        boolean onError(IMediaPlayer mp, int what, int extra);
    }

    interface OnInfoListener {
        boolean onInfo(IMediaPlayer mp, int what, int extra);
    }

    interface OnSeekCompleteListener {
        void onSeekComplete(IMediaPlayer mp);
    }

    interface OnBufferingUpdateListener {
        void onBufferingUpdate(IMediaPlayer mp, int percent);
    }

    interface OnPlayProgressListener {
        void onPlayProgress(int position, int duration, int bufferPercent);
    }

    interface OnPlayerStatusListener {
        void onMediaPlayerIdle();

        void onMediaPlayerPreparing(IMediaPlayer mp);

        void onMediaPlayerPlaying(IMediaPlayer mp);

        void onMediaPlayerPaused(IMediaPlayer mp);

        void onMediaPlayerRelease();
    }
}
