// Stand-in for the video player SDK (wplayer): keeps the cache records of the videos played,
// by original url, for playback statistics.
package com.dortefen.wplayer.statistics.videocache;

import java.util.concurrent.ConcurrentHashMap;

public class StatisticsCacheManager {
    private static final StatisticsCacheManager INSTANCE = new StatisticsCacheManager();
    private final ConcurrentHashMap<String, VideoData> data = new ConcurrentHashMap<>();

    public static StatisticsCacheManager getInstance() {
        return INSTANCE;
    }

    public void putVideoData(VideoData videoData) {
        if (videoData != null && videoData.getOriginalUrl() != null) {
            data.put(videoData.getOriginalUrl(), videoData);
        }
    }
}
