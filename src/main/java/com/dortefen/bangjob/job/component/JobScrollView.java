/*
 * Reports the vertical scroll position to a listener, both while the user touches the view and
 * after lift-off while a fling settles. On finger release it posts a delayed message. The handler
 * then polls getScrollY every 5 ms, reporting each value, until two polls in a row match.
 */
package com.dortefen.bangjob.job.component;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class JobScrollView extends ScrollView {
    private OnScrollListener onScrollListener;
    private int lastScrollY;

    /**
     * Created with the default constructor, so it uses the looper of the thread that builds the
     * view.
     */
    private Handler handler = new Handler() {

        public void handleMessage(android.os.Message msg) {

            int scrollY = JobScrollView.this.getScrollY();

            // Polling continues only while the position still changes. The last, unchanged
            // position is still reported once below.
            if (lastScrollY != scrollY) {
                lastScrollY = scrollY;
                handler.sendMessageDelayed(handler.obtainMessage(), 5);
            }
            if (onScrollListener != null) {
                onScrollListener.onScroll(scrollY);
            }
        }
    };

    public JobScrollView(Context context) {
        super(context, null);
    }

    public JobScrollView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public JobScrollView(Context context, AttributeSet attrs, int defStyle) {
    	super(context, attrs, defStyle);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        // Every touch event, including moves, reports the current position at once.
        if (onScrollListener != null) {
            lastScrollY = getScrollY();
            onScrollListener.onScroll(lastScrollY);
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
                // The first poll waits 20 ms so the fling has started before positions are
                // compared.
                handler.sendMessageDelayed(handler.obtainMessage(), 20);
                break;
        }
        return super.onTouchEvent(ev);
    }

    public interface OnScrollListener {
        void onScroll(int scrollY);
    }

}
