/*
 * Public-field description of one stream in a PK layout: RTC user id, video and audio flags,
 * scale, stream size, x, y and z position and a placeholder image URL.
 */
package com.zenvelor.pushrequest.api;

public class PkLayoutInfo {
    public int rtc_uid;
    /**
     * has_video and has_audio start at 1; the other ints start at 0 and the URL at null until set.
     */
    public int has_video = 1;
    public int has_audio = 1;
    public int scale;
    public int stream_width;
    public int stream_height;
    public int x;
    public int y;
    public int z;
    public String placeholder_image_url;

    @Override
    public String toString() {
        return "PkLayoutInfo{" +
                "rtc_uid=" + rtc_uid +
                ", has_video=" + has_video +
                ", has_audio=" + has_audio +
                ", scale=" + scale +
                ", stream_width=" + stream_width +
                ", stream_height=" + stream_height +
                ", x=" + x +
                ", y=" + y +
                ", z=" + z +
                ", placeholder_image_url='" + placeholder_image_url + '\'' +
                '}';
    }
}
