/*
 * Forwards host lifecycle events to a VideoStatusListener player. onPause records whether it was
 * playing and then pauses it, onResume starts it only if it was playing at that pause, and
 * onDestory stops it. The player can be supplied after construction, and every call is skipped
 * while it is null.
 */
package com.dortefen.jobb.information.view.activity.video.vo;

public class VideoLifeCyclePresenter implements LifeCycle {

    private VideoStatusListener mwPlayerVideoView;
    /**
     * Starts as true, so an onResume that comes before any onPause starts playback.
     */
    private boolean isPlayingWhenBackground = true;

    public VideoLifeCyclePresenter() {
    }

    public VideoLifeCyclePresenter(VideoStatusListener mwPlayerVideoView) {
        this.mwPlayerVideoView = mwPlayerVideoView;
    }

    public void setMwPlayerVideoView(VideoStatusListener mwPlayerVideoView) {
        this.mwPlayerVideoView = mwPlayerVideoView;
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {
        // 回到前台时，若进入后台前正在播放则继续播放
        if (mwPlayerVideoView != null && isPlayingWhenBackground) {
            mwPlayerVideoView.start();
        }
    }

    @Override
    public void onPause() {
        if (mwPlayerVideoView != null && mwPlayerVideoView.isPlaying()) {
            isPlayingWhenBackground = true;
        } else {
            isPlayingWhenBackground = false;
        }
        // pause(false) is sent on every onPause, whether or not the player was playing.
        if (mwPlayerVideoView != null) {
            mwPlayerVideoView.pause(false);
        }
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestory() {
        if (mwPlayerVideoView != null) {
            mwPlayerVideoView.stop();
        }
    }
}
