/*
 * Pairs a camera frame with the timestamp that orders its encoding.
 */
package com.zenvelor.recorder.video;

import com.zenvelor.core.recorder.BaseFrame;

public class QueuedFrame {
    BaseFrame frame;
    /**
     * 视频帧的时间戳
     */
    long timestamp;
}
