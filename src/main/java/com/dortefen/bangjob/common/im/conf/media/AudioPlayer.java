package com.dortefen.bangjob.common.im.conf.media;

import android.media.MediaPlayer;
import android.text.TextUtils;

import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;

/**
 * 聊天语音播放，同一时刻只播一条。开始、结束都发出 im_from_audio_player_status_change，页面据此刷新播放动画
 */
public enum AudioPlayer {
    INSTANCE;

    public static final String ACTION_STATUS_CHANGE = "im_from_audio_player_status_change";

    private MediaPlayer mPlayer;
    private String mPlayingUrl;

    public synchronized void start(String url) {
        release();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(url);
            player.setOnCompletionListener(mp -> stop());
            player.setOnErrorListener((mp, what, extra) -> {
                stop();
                return true;
            });
            player.prepare();
            player.start();
        } catch (Exception e) {
            player.release();
            notifyChange();
            return;
        }
        mPlayer = player;
        mPlayingUrl = url;
        notifyChange();
    }

    public synchronized void stop() {
        if (release()) {
            notifyChange();
        }
    }

    public synchronized boolean isThisURLPlaying(String url) {
        return mPlayer != null && !TextUtils.isEmpty(url) && url.equals(mPlayingUrl);
    }

    private boolean release() {
        if (mPlayer == null) {
            return false;
        }
        try {
            mPlayer.stop();
        } catch (IllegalStateException ignored) {
        }
        mPlayer.release();
        mPlayer = null;
        mPlayingUrl = null;
        return true;
    }

    private void notifyChange() {
        RxBus.getInstance().postEvent(new SimpleEvent<>(ACTION_STATUS_CHANGE, mPlayingUrl));
    }
}
