package com.dortefen.client.module.number.publish.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Keeps vertical drags for its own scrolling while the text can scroll, and lets the parent take
 * them otherwise.
 */
public class NonInterceptEditText<T> extends JumpEditText<T> {
   
    public NonInterceptEditText(Context context) {
        super(context);
        init();
    }
   
    public NonInterceptEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
   
    public NonInterceptEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
   
    private void init(){
    }
   
    @Override
    public boolean onTouchEvent(MotionEvent event) {
       
        // On DOWN the parent is blocked from intercepting, so MOVE gets the chance to decide. UP
        // and CANCEL always hand control back.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:

                // Disallow parent to intercept touch events.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
               
            case MotionEvent.ACTION_UP:
                // Allow parent to intercept touch events.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
               
            case MotionEvent.ACTION_MOVE:
                if (canVerticalScroll(this)) {
                    // Disallow parent to intercept touch events.
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    // Allow parent to intercept touch events.
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
               
            case MotionEvent.ACTION_CANCEL:
                // Allow parent to intercept touch events.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
       
       
        return super.onTouchEvent(event);
    }
   
   
    /**
     * Returns false when the text layout exactly fits the visible area. Otherwise it returns true
     * if already scrolled down or if the text overflows by more than one pixel.
     */
    private boolean canVerticalScroll(NonInterceptEditText<T> et) {
        // scrollY is amount scrolled relative to top
        int scrollY = et.getScrollY();
        // height of the text layout
        int scrollRange = et.getLayout().getHeight();
        // visible height excluding padding
        int contentHeight = et.getHeight() - et.getCompoundPaddingTop() - et.getCompoundPaddingBottom();
        int scrollOffset = scrollRange - contentHeight;
       
        if (scrollOffset == 0) {
            return false;
        }
        return ((scrollY > 0) || (scrollY < scrollOffset - 1));
    }
   
}
