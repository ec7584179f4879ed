/*
 * RelativeLayout that claims every touch it receives.
 */
package com.dortefen.zpb.resume.common.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class LoadingRelativeLayout extends RelativeLayout {

    public LoadingRelativeLayout(Context context) {
        super(context);
    }

    public LoadingRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true without calling super consumes the touch, so it does not reach views
        // behind, and this layout's own click listener is never fired by a touch.
        return true;
    }
}
