package com.zenvelor.videocache.m3u8;

import java.util.ArrayList;
import java.util.List;

/**
 * One variant's bandwidth (bits per second) and the absolute urls of its segments.
 */
public class M3u8Info {
    private final long bandwith;
    private final List<String> tsUrl;

    public M3u8Info(long bandwith, List<String> tsUrl) {
        this.bandwith = bandwith;
        this.tsUrl = tsUrl == null ? new ArrayList<String>() : tsUrl;
    }

    public long getBandwith() {
        return bandwith;
    }

    public List<String> getTsUrl() {
        return tsUrl;
    }

    @Override
    public String toString() {
        return "M3u8Info{bandwith=" + bandwith + ", ts=" + tsUrl.size() + "}";
    }
}
