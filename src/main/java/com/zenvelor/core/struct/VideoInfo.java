package com.zenvelor.core.struct;

import java.util.HashMap;

/**
 * 视频素材信息
 */
public class VideoInfo {
    public String url;
    public long duration;
    public int width;
    public int height;
    public int orient;
    public int preset_orient;
    public float preset_speed = 1f;
    public float crop_duration;
    public double fps;
    public int video_bitrate;
    public String video_mine;
    public int audio_sample_rate;
    public int audio_bitrate;
    public String audio_mine;
    public int interval_block_count;
    // 秒数和block数的对应关系，[秒，block]
    public HashMap<Integer, Integer> block_count_one_seconds;
}
