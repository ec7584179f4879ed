package com.zenvelor.core.struct;

/**
 * 音乐素材信息
 */
public class MusicInfo {
    public String url;
    public long duration;
    public float volume = 1f;
}
