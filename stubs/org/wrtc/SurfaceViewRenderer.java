// Stand-in for the RTC engine's video surface (org.wrtc.SurfaceViewRenderer), an outside video
// library: a plain surface view that renders nothing.
package org.wrtc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class SurfaceViewRenderer extends SurfaceView {
    public SurfaceViewRenderer(Context context) {
        super(context);
    }

    public SurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
