// Stand-in for the GL camera recorder's preview view (com.dortefen.xxzl.camera2.SampleGLView): a
// plain view, since no camera frames are drawn here; it hands touches to its touch listener.
package com.dortefen.xxzl.camera2;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public class SampleGLView extends View {

    public interface TouchListener {
        void onTouch(MotionEvent event, int width, int height);
    }

    private TouchListener touchListener;

    public SampleGLView(Context context) {
        super(context);
    }

    public void setTouchListener(TouchListener touchListener) {
        this.touchListener = touchListener;
    }

    public void onPause() {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchListener != null && event.getActionMasked() == MotionEvent.ACTION_UP) {
            touchListener.onTouch(event, getWidth(), getHeight());
        }
        return true;
    }
}
