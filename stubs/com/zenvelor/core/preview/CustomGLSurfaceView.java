// Stand-in for the video kit's GL preview surface: a plain view with no GL rendering, so
// layouts and presenters can hold it.
package com.zenvelor.core.preview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class CustomGLSurfaceView extends View {

    public CustomGLSurfaceView(Context context) {
        super(context);
    }

    public CustomGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
