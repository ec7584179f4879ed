/*
 * Pairs a user id with an int volume in a mutable holder. Its toString renders uid in quotes and
 * volume unquoted, for example WBRTCVolumeInfo{uid='a', volume=5}.
 */
package com.zenvelor.wbrtckit.boot;

public class WBRTCVolumeInfo {
    String uid;
    int volume;

    public WBRTCVolumeInfo(String uid, int volume) {
        this.uid = uid;
        this.volume = volume;
    }

    public String getUid() {
        return uid;
    }

    public int getVolume() {
        return volume;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    @Override
    public String toString() {
        return "WBRTCVolumeInfo{" + "uid='" + uid + '\'' + ", volume=" + volume + '}';
    }
}
