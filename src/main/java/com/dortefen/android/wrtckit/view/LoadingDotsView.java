/*
 * Animates loading dots by appending one dot to the view's text every 500 ms and clearing it after
 * three, in an endless loop. The handler holds the view only weakly, so pending messages do not
 * keep it alive; once the view is collected, the next message finds null and schedules nothing
 * more.
 */
package com.dortefen.android.wrtckit.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.lang.ref.WeakReference;

public class LoadingDotsView extends AppCompatTextView {

    private static final long DURATION = 500L;
    private static final int NEXT_DOT = 1;

    private int mIndex = 0;
    private Handler mHandler;

    public LoadingDotsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHandler = new LoopIncrementHandler(this);
        mHandler.sendEmptyMessageDelayed(NEXT_DOT, DURATION);
    }

    private static class LoopIncrementHandler extends Handler {

        private WeakReference<LoadingDotsView> weakReference;

        LoopIncrementHandler(LoadingDotsView view) {
            weakReference = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            LoadingDotsView view = weakReference.get();
            if (view != null) {
                // The post-increment tests the old index. Values 0, 1 and 2 append a dot. At 3 the
                // test fails, the index becomes 4 and the text resets, so the cycle is ".", "..",
                // "...", "".
                if (msg.what == NEXT_DOT && view.mIndex++ < 3) {
                    view.append(".");
                } else {
                    view.setText("");
                    view.mIndex = 0;
                }
                if (view.mHandler != null) {
                    view.mHandler.sendEmptyMessageDelayed(NEXT_DOT, DURATION);
                }
            }
            super.handleMessage(msg);
        }
    }
}
