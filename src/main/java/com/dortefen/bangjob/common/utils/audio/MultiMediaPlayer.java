/*
 * Plays one audio URL at a time and toggles playback off when the same record id is requested
 * again. playUrl stores the id, view, listener and path under LOCK, then hands off to an
 * AudioThread that takes the same LOCK, builds and prepares the MediaPlayer, and starts it. When
 * playback completes, or release is called, the shared fields are reset. A failed prepare releases
 * the player and posts the listener's showHint through mHandler. setAudioMode rebuilds the player
 * on another stream for the stored path and resumes at the saved position.
 */
package com.dortefen.bangjob.common.utils.audio;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Handler;
import android.view.View;

import com.dortefen.bangjob.common.utils.log.Logger;

import java.io.IOException;

public class MultiMediaPlayer {

    public final int PLAY_STATUS_ERROR = -1;
    public static final int PLAY_STATUS_STOP = 0;
    public static final int PLAY_STATUS_PLAY = 1;
    /**
     * Current player; stopPlay releases it and sets it to null, so null means nothing is loaded.
     */
    private MediaPlayer mMediaPlayer;
    private MultiPlayListener mMultiPlayListener;
    /**
     * URL of the request in progress; AudioThread checks it to drop stale requests and
     * setAudioMode plays it again.
     */
    private String mPath = null;
    private View mView;
    /**
     * Bound to the looper of the thread that constructs this player, so posted showHint calls run
     * there.
     */
    private final Handler mHandler = new Handler();
    final private Object LOCK = new Object();
    private Runnable exceptionRunnable;
    /**
     * Record id of the item playing or preparing; -1 means none, so a later playUrl with an equal
     * id toggles playback off.
     */
    private long _id = -1;

    public interface MultiPlayListener {
        void showHint();

        /**
         * isFinished is true when the view's playback ended or was cancelled, and false when
         * another item takes over.
         */
        void changeView(View view, boolean isFinished);
    }

    // 播放URL
    public void playUrl(View view, long id, String videoUrl, MultiPlayListener listener) {
        synchronized (LOCK) {
            // Stopping before the id check means both the toggle-off branch and the switch branch
            // free any current player.
            stopPlay();

            if(_id == id) {
                //若是同一条记录则取消播放
                if(mMultiPlayListener != null) {
                    mMultiPlayListener.changeView(view, true);
                }
                release();
            } else {
                // Example: id 7 is playing and playUrl arrives for id 9; the view of 7 gets
                // changeView(false), the fields take id 9 and a new thread starts. A second call
                // for 9 takes the branch above instead.
                if(mMultiPlayListener != null && mView != null) {
                    mMultiPlayListener.changeView(mView, false);
                }
                _id = id;
                mView = view;
                mMultiPlayListener = listener;
                // AudioThread holds LOCK while it prepares, so a playUrl issued during that time
                // waits until preparation ends.
                AudioThread at = new AudioThread(videoUrl, listener);
                mPath = videoUrl;
                at.start();
            }

        }
    }

    /**
     * The runnable is kept so that release can cancel the hint if it has not run yet.
     */
    private void catchException(MultiPlayListener listener) {
        try {
            if (mMediaPlayer != null) {
                if (mMediaPlayer.isPlaying()) {
                    mMediaPlayer.stop();
                }
                mMediaPlayer.release();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        exceptionRunnable = new AudioPromptRunnable(listener);
        mHandler.post(exceptionRunnable);
    }

    // 释放资源
    public void release() {
        // Only the request state and the pending hint are cleared; the player itself is handled by
        // stopPlay.
        mMultiPlayListener = null;
        mView = null;
        mPath = null;
        _id = -1;
        //移除尚未执行的提示消息
        if(exceptionRunnable != null){
            mHandler.removeCallbacks(exceptionRunnable);
        }
    }

    // 停止播放
    public void stopPlay() {
        if (mMediaPlayer == null)
            return;
        try {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            mMediaPlayer.release();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Because this runs in finally, a player that threw while stopping is still dropped,
            // and a second stopPlay returns at once.
            mMediaPlayer = null;
        }
    }

    // 返回当前状态
    public boolean isPlaying() {
        if (mMediaPlayer != null) {
            try {
                return mMediaPlayer.isPlaying();
            } catch (Exception e) {
                Logger.e("", e.toString());
            }
        }
        return false;
    }

    // 音频播放失败提示
    private class AudioPromptRunnable implements Runnable {
        private final MultiPlayListener mListener;

        public AudioPromptRunnable(MultiPlayListener listener) {
            mListener = listener;
        }

        @Override
        public void run() {
            if (mListener != null) {
                mListener.showHint();
            }
        }
    }

    // 音频播放线程
    private class AudioThread extends Thread {
        private final MultiPlayListener mCurListener;
        private final String mVideoUrl;

        public AudioThread(String videoUrl, MultiPlayListener listener) {
            mCurListener = listener;
            mVideoUrl = videoUrl;
        }

        @Override
        public void run() {
            synchronized (LOCK) {
                try {
                    stopPlay();
                    // A later playUrl or a pause has replaced or cleared this thread's path.
                    if (mPath != mVideoUrl) {
                        // The check compares references; it matches because playUrl stores in
                        // mPath the same String it passes here, and it fails once release sets
                        // null or a newer request stores another string.
                        return;
                    }
                    mMediaPlayer = new MediaPlayer();
                    mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    mMediaPlayer.setDataSource(mVideoUrl);
                    mMediaPlayer.setLooping(false);
                    mMediaPlayer.setOnCompletionListener(new OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            // Resetting _id to -1 on completion lets the same record be played
                            // again from the start.
                            if (mMultiPlayListener != null) {
                                mMultiPlayListener.changeView(mView, true);
                            }
                            release();
                        }
                    });
                    // prepare is synchronous, so this thread blocks until the source is ready;
                    // failures land in the handlers below.
                    mMediaPlayer.prepare();
                    mMediaPlayer.start();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                    // Every failure type is handled the same way, with the hint going to the
                    // listener captured for this request.
                    catchException(mCurListener);
                } catch (SecurityException e) {
                    e.printStackTrace();
                    catchException(mCurListener);
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    catchException(mCurListener);
                } catch (IOException e) {
                    e.printStackTrace();
                    catchException(mCurListener);
                } catch (Exception e) {
                    e.printStackTrace();
                    catchException(mCurListener);
                }
            }
        }
    }

    // 停止播放并释放资源
    public void stopPlayActivityOnPause() {
        // Under LOCK, a thread still waiting to prepare then finds mPath null and returns.
        synchronized (LOCK) {
            stopPlay();
            release();
        }
    }

    /**
     * Used when setAudioMode cannot rebuild the player: frees it, marks the current view finished
     * and clears the request state.
     */
    private void endPlayback() {
        stopPlay();
        if (mMultiPlayListener != null) {
            mMultiPlayListener.changeView(mView, true);
        }
        release();
    }

    /**
     * true:设置为扩音器模式 false:听筒模式
     */
    public void setAudioMode(boolean isAudio) {
        synchronized (LOCK) {
            // Example: the player is at 5300 ms, so the new player starts and seeks to 5300; with
            // no player, position stays 0 and playback starts at the beginning of mPath.
            int position = 0;
            if (mMediaPlayer != null) {
                try {
                    position = mMediaPlayer.getCurrentPosition();
                } catch (Exception e) {
                    Logger.e("MultiMediaPlayer","exception by getCurrentPosition");
                }
                stopPlay();
            }
            mMediaPlayer = new MediaPlayer();

            try {
                if (isAudio) {
                    // 扬声器
                    mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                } else {
                    // 听筒
                    mMediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
                }
                mMediaPlayer.setDataSource(mPath);
                mMediaPlayer.setLooping(false);
                mMediaPlayer.setOnCompletionListener(new OnCompletionListener() {

                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        if (mMultiPlayListener != null) {
                            mMultiPlayListener.changeView(mView, true);
                        }
                        release();
                    }
                });
                mMediaPlayer.prepare();
                mMediaPlayer.start();
                mMediaPlayer.seekTo(position);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                endPlayback();
            } catch (SecurityException e) {
                e.printStackTrace();
                endPlayback();
            } catch (IllegalStateException e) {
                e.printStackTrace();
                endPlayback();
            } catch (IOException e) {
                e.printStackTrace();
                endPlayback();
            } catch (Exception e) {
                e.printStackTrace();
                endPlayback();
            }
        }

    }

}
