// Stand-in for the RTC engine's EGL holder (org.wrtc.EglBase), an outside video library: there is
// no GL display here, so it holds a plain context and its surface calls do nothing.
package org.wrtc;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public class EglBase {

    /** The engine's shareable EGL context. */
    public interface Context {
    }

    private final Context context = new Context() {
    };

    public static EglBase create() {
        return new EglBase();
    }

    public static EglBase create(Context sharedContext) {
        return new EglBase();
    }

    public void createSurface(Surface surface) {
    }

    public void createSurface(SurfaceTexture surfaceTexture) {
    }

    public void createDummyPbufferSurface() {
    }

    public void makeCurrent() {
    }

    public void detachCurrent() {
    }

    public void swapBuffers() {
    }

    public void release() {
    }

    public Context getEglBaseContext() {
        return context;
    }
}
