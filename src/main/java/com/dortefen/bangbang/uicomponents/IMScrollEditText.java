package com.dortefen.bangbang.uicomponents;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Multi-line edit box inside a scroll view: while its text can scroll, it keeps the drag to
 * itself.
 */
public class IMScrollEditText extends IMEditText {

    public IMScrollEditText(Context context) {
        super(context);
    }

    public IMScrollEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (canScrollVertically(1) || canScrollVertically(-1)) {
            getParent().requestDisallowInterceptTouchEvent(event.getAction() != MotionEvent.ACTION_UP
                    && event.getAction() != MotionEvent.ACTION_CANCEL);
        }
        return super.onTouchEvent(event);
    }
}
