package com.zenvelor.videocache.downloadJson;

/**
 * One cached byte range of a file, end exclusive.
 */
public class ConfigElement {
    public long start;
    public long end;

    public ConfigElement(long start, long end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public String toString() {
        return "{start:" + start + ",end:" + end + "}";
    }
}
