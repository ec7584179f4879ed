package com.zenvelor.core.struct;

import android.media.AudioFormat;

/**
 * 录制参数：音频采样和视频输出
 */
public class RecorderConfig {
    public String videoCodec;
    public int targetWidth;
    public int targetHeight;
    public int frameRate = 25;
    public int videoBitrate;
    public int audioSampleRateInHz = 44100;
    public int audioChannels = 1;
    public int audioChannelType = AudioFormat.CHANNEL_IN_MONO;
    public int audioSampleFormat = AudioFormat.ENCODING_PCM_16BIT;
    public int audioBufferSize;

    public static RecorderConfig createH264Config() {
        RecorderConfig config = new RecorderConfig();
        config.videoCodec = "h264";
        return config;
    }
}
