/*
 * Holds what is known about one recorded segment: file path, frame size, rotation, duration,
 * bitrate, first and last frame bitmaps, a state code and block-count data. Most fields are
 * package-private, so ClipWriter fills in path, duration, orientation, clipDur and clipBitrate
 * directly when a clip finishes. Outside code reads them through getters and sets only a few
 * values.
 */
package com.zenvelor.recorder.video;

import android.graphics.Bitmap;

import java.util.HashMap;

public class Clip {
    Bitmap lastFrame;

    public static final int STATE_RECORDING = 1;
    public static final int STATE_COMPOSING = 2;
    public static final int STATE_COMPOSED = 3;
    public static final int STATE_IDLE = 0;
    public  static final int STATE_DELETE = 4;

    String clipId;
    /**
     * ClipWriter fills this in milliseconds from the file metadata, and only when it is still 0.
     * For example, a 4500 ms file gives duration 4500 and clipDur 4.5.
     */
    long duration;
    float clipDur; // 秒为单位
    int clipBitrate;
    String path;
    int width;
    int height;
    int orientation;
    /**
     * Volatile, so a state change made on one thread is seen by readers on another. It holds one
     * of the STATE_ constants and starts at STATE_IDLE.
     */
    volatile int state = STATE_IDLE;
    Bitmap firstFrame;

    public Bitmap getLastFrame() {
        return lastFrame;
    }

    int intervalBlockCount;
    /**
     * The setter stores the map reference as given, so later changes the caller makes to that map
     * show up here.
     */
    HashMap<Integer,Integer> blockCountOneSeconds;

    public int getInterval_block_count() {
        return intervalBlockCount;
    }

    public void setInterval_block_count(int interval_block_count) {
        this.intervalBlockCount = interval_block_count;
    }

    public HashMap<Integer, Integer> getBlock_count_one_seconds() {
        return blockCountOneSeconds;
    }

    public void setBlock_count_one_seconds(HashMap<Integer, Integer> block_count_one_seconds) {
        this.blockCountOneSeconds = block_count_one_seconds;
    }

    String encryptionData;

    public String getEncryptionData() {
        return encryptionData;
    }

    public void setEncryptionData(String encryptionData) {
        this.encryptionData = encryptionData;
    }

    public int getClipBitrate() {
        return clipBitrate;
    }

    public float getClipDur() {
        return clipDur;
    }

    public int getState() {
        return state;
    }

    public Bitmap getFirstFrame() {
        return firstFrame;
    }

    public String getPath() {
        return path;
    }

    public int getOrientation() {
        return orientation;
    }

    public String getId() {
        return clipId;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public long getDuration() {
        return duration;
    }
}
