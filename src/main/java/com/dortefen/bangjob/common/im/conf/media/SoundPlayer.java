package com.dortefen.bangjob.common.im.conf.media;

/**
 * 语音消息播放的旧入口：停播时连同播放动画一起停（动画随 AudioPlayer 的状态事件刷新）
 */
public class SoundPlayer {
    private static final SoundPlayer INSTANCE = new SoundPlayer();

    public static SoundPlayer getInstance() {
        return INSTANCE;
    }

    public void stopPlayAndAnimation() {
        AudioPlayer.INSTANCE.stop();
    }
}
