package com.dortefen.bangjob.common.im.msg.normal;

/**
 * 语音消息；voiceTime 为秒数
 */
public class NormalAudioMessage extends NormalMessage {

    private String voiceUrl;
    private String voiceLocalPath;
    private int voiceTime;

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public String getVoiceLocalPath() {
        return voiceLocalPath;
    }

    public void setVoiceLocalPath(String voiceLocalPath) {
        this.voiceLocalPath = voiceLocalPath;
    }

    public int getVoiceTime() {
        return voiceTime;
    }

    public void setVoiceTime(int voiceTime) {
        this.voiceTime = voiceTime;
    }
}
