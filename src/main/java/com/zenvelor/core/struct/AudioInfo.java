package com.zenvelor.core.struct;

/**
 * 一个stage输出音频的格式
 */
public class AudioInfo {
    public String stageId;
    public int sampleRate;
    public int audioChannels;
    public int audioFormat;
}
