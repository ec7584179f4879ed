/*
 * Declares one renderable segment of a timeline: hooks for being added, removed and reset in a
 * RenderContext, a per-frame beforeRender, render and afterRender sequence that yields a
 * FrameSegment, pause, resume and seek control, and accessors for its media info.
 */
package com.zenvelor.core;

import com.zenvelor.core.struct.AudioInfo;
import com.zenvelor.core.struct.ExportInfo;
import com.zenvelor.core.struct.FrameSegment;
import com.zenvelor.core.struct.ImageInfo;
import com.zenvelor.core.struct.MusicInfo;
import com.zenvelor.core.struct.RenderContext;
import com.zenvelor.core.struct.VideoInfo;

public interface IStage {
    void onPreAdded(RenderContext context, boolean resumeHint);

    void onAdded(RenderContext context);

    void onRemoved(RenderContext context);

    void reset(RenderContext context, boolean timelineResume);

    void beforeRender(RenderContext context);


    /**
     * 被冷冻暂停
     */
    void pausedRender();

    /**
     * 从冰冻状态中醒来
     */
    void resumedRender();

    /**
     * seek到指定位置
     *
     * @param seekTime
     */
    void seekTo(long seekTime, SeekGrabCallback callback);

    /**
     * Receives whether the preceding seek succeeded.
     */
    void repreparedRender(boolean prevSeekSucceed);

    FrameSegment render(RenderContext context);

    void afterRender(RenderContext context);


    void release();

    MusicInfo getMusicInfo();

    VideoInfo getVideoInfo();

    ImageInfo getImageInfo();

    ExportInfo getExportInfo();

    AudioInfo getAudioInfo();

    double getFrameRate();

    void checkCacheGrabber(boolean mainClock);

    boolean isCacheGrabberExist();

    long getFrameDeltaTime();

    /**
     * Lets a seek report when the grab at the target time is ready and when a new render is
     * needed.
     */
    interface SeekGrabCallback {
        void onSeekGrabPrepared(long seekTime);

        void onSeekGrabRequestRender();
    }
}
