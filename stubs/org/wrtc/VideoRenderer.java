// Stand-in for the RTC engine's frame renderer types (org.wrtc.VideoRenderer), an outside video
// library: no frames come from an engine here.
package org.wrtc;

public class VideoRenderer {

    /** One decoded frame. */
    public static class I420Frame {
    }

    public interface Callbacks {
        void renderFrame(I420Frame frame);
    }

    /** Hands a frame back to the engine. */
    public static void renderFrameDone(I420Frame frame) {
    }
}
