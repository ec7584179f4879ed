package com.zenvelor.core.struct;

/**
 * 导出时一个stage的输出参数
 */
public class ExportInfo {
    public String actionId;
    public int type;
    public long timestamp;
    public int videoOutputWidth;
    public int videoOutputHeight;
    public double frameRate;
    public int sampleAudioRateInHz;
    public int audioChannels;
}
