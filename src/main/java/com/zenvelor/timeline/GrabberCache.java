package com.zenvelor.timeline;

import android.text.TextUtils;

import com.zenvelor.core.EntityGeneratorProtocol;
import com.zenvelor.core.IGrabber;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 相邻且接续同一源文件的stage共用grabber：后一个stage在素材内和时间线上都紧接前一个时，
 * 直接接手前一个的grabber，无需重新打开和seek。音频grabber与视频grabber一一配对。
 */
public class GrabberCache {

    private static final class Entry {
        IGrabber grabber;
        String path;
        long videoStart;
        long videoEnd;
        long start;
        long end;
    }

    private final Map<String, Entry> entries = new HashMap<>();
    private final Map<String, String> stagePaths = new HashMap<>();
    private final Map<IGrabber, Set<String>> attached = new HashMap<>();
    private final Map<IGrabber, IGrabber> audioGrabbers = new HashMap<>();

    /**
     * @return true 需要初始化（没有可接手的grabber）
     */
    public synchronized boolean prepareVideoGrabber(VideoGrabberParams params) {
        stagePaths.put(params.stageId, params.path);
        return findGrabber(params.stageId, params.path, params.videoStartPoint, params.startPoint) == null;
    }

    /**
     * 有可接手的grabber时返回它，否则新建一个；无法新建时返回null
     */
    public synchronized IGrabber obtainVideoGrabber(VideoGrabberParams params) throws Exception {
        IGrabber grabber = findGrabber(params.stageId, params.path, params.videoStartPoint, params.startPoint);
        if (grabber != null) {
            return grabber;
        }
        EntityGeneratorProtocol.EntityGenerator generator = EntityGeneratorProtocol.getGenerator("grabber");
        if (generator == null) {
            return null;
        }
        return (IGrabber) generator.generateEntity(new Object[]{params.path, params.width, params.height, true, false,
                true, true, params.duration, params.bitrate});
    }

    public synchronized boolean prepareAudioGrabber(AudioGrabberParams params) {
        return params.videoGrabber == null || !audioGrabbers.containsKey(params.videoGrabber);
    }

    public synchronized IGrabber obtainAudioGrabber(AudioGrabberParams params) throws Exception {
        IGrabber audio = params.videoGrabber == null ? null : audioGrabbers.get(params.videoGrabber);
        if (audio != null) {
            return audio;
        }
        EntityGeneratorProtocol.EntityGenerator generator = EntityGeneratorProtocol.getGenerator("grabber");
        if (generator == null) {
            return null;
        }
        audio = (IGrabber) generator.generateEntity(new Object[]{params.path, -1, -1, false, true, params.hasVideo,
                params.hasAudio, params.duration, params.bitrate});
        if (audio != null && params.videoGrabber != null) {
            audioGrabbers.put(params.videoGrabber, audio);
        }
        return audio;
    }

    public synchronized void registerGrabber(String stageId, IGrabber grabber, long videoStart, long videoEnd,
                                             long start, long end) {
        Entry entry = new Entry();
        entry.grabber = grabber;
        entry.path = stagePaths.get(stageId);
        entry.videoStart = videoStart;
        entry.videoEnd = videoEnd;
        entry.start = start;
        entry.end = end;
        entries.put(stageId, entry);
    }

    public synchronized void updateGrabber(String stageId, IGrabber grabber) {
        Entry entry = entries.get(stageId);
        if (entry != null) {
            entry.grabber = grabber;
        }
    }

    public synchronized void attachGrabber(IGrabber grabber, String stageId) {
        if (grabber == null) {
            return;
        }
        Set<String> stages = attached.get(grabber);
        if (stages == null) {
            stages = new HashSet<>();
            attached.put(grabber, stages);
        }
        stages.add(stageId);
    }

    public synchronized void detachGrabber(IGrabber grabber, String stageId) {
        Set<String> stages = grabber == null ? null : attached.get(grabber);
        if (stages != null) {
            stages.remove(stageId);
            if (stages.isEmpty()) {
                attached.remove(grabber);
            }
        }
        entries.remove(stageId);
    }

    /**
     * 其他stage登记的、同一源文件且在素材内和时间线上都恰好接到给定起点的grabber
     */
    public synchronized IGrabber findGrabber(String stageId, String path, long videoStartPoint, long startPoint) {
        for (Map.Entry<String, Entry> e : entries.entrySet()) {
            Entry entry = e.getValue();
            if (!TextUtils.equals(e.getKey(), stageId) && entry.grabber != null && TextUtils.equals(entry.path, path)
                    && entry.videoEnd == videoStartPoint && entry.end == startPoint) {
                return entry.grabber;
            }
        }
        return null;
    }
}
