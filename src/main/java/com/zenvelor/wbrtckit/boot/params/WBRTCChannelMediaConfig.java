/*
 * Groups one source channel and any number of destination channels, each a WBRTCChannelMediaInfo,
 * for relaying media between channels. Destinations are kept in insertion order in a list that is
 * created with the object and never replaced, while the source is a single replaceable reference.
 */
package com.zenvelor.wbrtckit.boot.params;

import java.util.ArrayList;
import java.util.List;

/**
 * 跨频道转推时使用，标识推流的配置
 *
 * destInfos 是推流目的频道信息列表，可以指定多个目的频道
 *
 * srcInfo是推流源头频道信息，只支持一个源头频道
 * */
public class WBRTCChannelMediaConfig {

    /**
     * The list reference is final but its contents are not. Entries are added by putDestInfo or
     * through the list returned by getDestInfos, and nothing removes duplicates or null entries.
     */
    private final List<WBRTCChannelMediaInfo> destInfos = new ArrayList<WBRTCChannelMediaInfo>();
    private WBRTCChannelMediaInfo srcInfo;

    /**
     * Checks bounds instead of letting the list throw. With two destinations, indexes 0 and 1
     * return entries, while -1 or 2 return null.
     */
    public WBRTCChannelMediaInfo getDestInfo(int index) {
        if(index >= 0 && index < destInfos.size()){
            return destInfos.get(index);
        }else {
            return null;
        }
    }

    /**
     * Returns the live internal list rather than a copy, so adding to or clearing it changes this
     * config directly.
     */
    public List<WBRTCChannelMediaInfo> getDestInfos() {
        return destInfos;
    }

    public WBRTCChannelMediaInfo getSrcInfo() {
        return srcInfo;
    }

    /**
     * Appends to the end of the list, so getDestInfo(0) returns the first destination that was
     * put.
     */
    public void putDestInfo(WBRTCChannelMediaInfo info){
        destInfos.add(info);
    }

    public void setSrcInfo(WBRTCChannelMediaInfo srcInfo) {
        this.srcInfo = srcInfo;
    }

    @Override
    public String toString() {
        return "WBRTCChannelMediaConfig{" +
                "srcInfo=" + srcInfo +
                ", destInfos=" + destInfos +
                '}';
    }

    /**
     * 跨频道转推使用，标识频道信息
     * */
    public static class WBRTCChannelMediaInfo {
        /**
         * All three fields start as null when the no-argument constructor is used and are only
         * filled through the setters.
         */
        private String channelID;
        private String uid;
        private String token;

        public WBRTCChannelMediaInfo(){}

        public WBRTCChannelMediaInfo(String channelID, String uid, String token) {
            this.channelID = channelID;
            this.uid = uid;
            this.token = token;
        }

        public String getChannelID() {
            return channelID;
        }

        public String getToken() {
            return token;
        }

        public String getUid() {
            return uid;
        }

        public void setChannelID(String channelID) {
            this.channelID = channelID;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }


        @Override
        public String toString() {
            // The token appears in plain text alongside the channel and uid.
            return "WBRTCChannelMediaInfo{" +
                    "channelID='" + channelID + '\'' +
                    ", uid='" + uid + '\'' +
                    ", token='" + token + '\'' +
                    '}';
        }
    }


}
