/*
 * Describes a recorded audio clip as a MusicCutConfig that also has a place on the video timeline.
 * Both constructors pass 0 as the base start, then set startTime and timelineStartTime to the same
 * value and prefix the id with record-. SimpleMusicCutConfigMaker checks for this subclass to
 * write a timeline block with a zero source start.
 */
package com.zenvelor.editor.wrapper.music;

import android.text.TextUtils;

public class RecordMusicConfig extends MusicCutConfig {
private static final String RECORD_VOLUME_TYPE = "record";

    public long getTimelineStartTime() {
        return timelineStartTime;
    }

    public void setTimelineStartTime(long timelineStartTime) {
        this.timelineStartTime = timelineStartTime;
    }

    public long getTimelineEndTime() {
        return timelineEndTime;
    }

    public void setTimelineEndTime(long timelineEndTime) {
        this.timelineEndTime = timelineEndTime;
    }

    long timelineStartTime;
    long timelineEndTime;

    public RecordMusicConfig(String name, String path, long startTime,long endtime) {
        super(name, path, 0L);
        this.startTime = startTime;
        // The id comes from the clock, so two objects made in the same millisecond share an id.
        this.id = "record-" + System.currentTimeMillis();
        this.timelineStartTime = startTime;
        this.timelineEndTime = endtime;
    }

    public RecordMusicConfig(String id, String name, String path, long startTime, long endtime) {
        super(name, path, 0L);
        this.startTime = startTime;
        // An empty or null id falls back to the clock plus startTime, while a given id "a" becomes
        // "record-a".
        this.id = "record-" + (TextUtils.isEmpty(id) ? String.valueOf(System.currentTimeMillis() + startTime) : id);
        this.timelineStartTime = startTime;
        this.timelineEndTime = endtime;
    }

    @Override
    public String toString() {
        return "RecordMusicConfig{" +
                "timelineStartTime=" + timelineStartTime +
                ", timelineEndTime=" + timelineEndTime +
                ", name='" + name + '\'' +
                ", path='" + path + '\'' +
                ", id='" + id + '\'' +
                ", startTime=" + startTime +
                '}';
    }
}
