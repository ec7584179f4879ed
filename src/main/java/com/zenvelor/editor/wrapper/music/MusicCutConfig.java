package com.zenvelor.editor.wrapper.music;

/**
 * 一段配乐：资源名、路径和从音乐中开始截取的时间点
 */
public class MusicCutConfig {

    String id;
    String name;
    String path;
    long startTime;

    public MusicCutConfig(String name, String path, long startTime) {
        this.name = name;
        this.path = path;
        this.startTime = startTime;
        this.id = "music-" + System.currentTimeMillis();
    }

    public String getId() {
        return id;
    }
}
