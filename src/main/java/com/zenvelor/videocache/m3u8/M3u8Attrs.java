package com.zenvelor.videocache.m3u8;

/**
 * One variant of a master playlist as the player may offer it.
 */
public class M3u8Attrs {
    private final String url;
    private final long bandwidth;
    private final String resolution;

    public M3u8Attrs(String url, long bandwidth, String resolution) {
        this.url = url;
        this.bandwidth = bandwidth;
        this.resolution = resolution;
    }

    public String getUrl() {
        return url;
    }

    public long getBandwidth() {
        return bandwidth;
    }

    public String getResolution() {
        return resolution;
    }

    @Override
    public String toString() {
        return "M3u8Attrs{url='" + url + "', bandwidth=" + bandwidth + ", resolution='" + resolution + "'}";
    }
}
