package com.zenvelor.timeline;

import com.zenvelor.core.recorder.BaseFrame;

/**
 * 统一释放不再使用的帧
 */
public class FrameReleaser {

    private static final FrameReleaser INSTANCE = new FrameReleaser();

    public static FrameReleaser getInstance() {
        return INSTANCE;
    }

    public void release(BaseFrame frame) {
        if (frame != null) {
            frame.release();
        }
    }
}
