/*
 * ListView that can be pinned to its last row and can measure to its full content height.
 * toLastItem sets toLast and requests a layout, onLayout then selects the last row on each pass,
 * and onTouchEvent clears the flag on a qualifying move. needMeasure switches onMeasure between
 * the parent's height spec and an effectively unbounded one, and failures during layout and state
 * restore are caught.
 */
package com.dortefen.jobb.information.view;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.widget.ListView;

import com.dortefen.hrg.utils.log.Logger;

public class IMListView extends ListView {
    public static final String TAG = IMListView.class.getSimpleName();

    private boolean toLast;

    public IMListView(Context context, AttributeSet attrs,
                      int defStyle) {
        super(context, attrs, defStyle);
    }

    public IMListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IMListView(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // While toLast is set, every layout selects the last item. This keeps
        // the list moved to its end until a drag clears the flag.
        if (toLast) {
            setSelection(getCount() - 1);
        }
        try {
            // Exceptions from the parent layout are logged by message and swallowed.
            super.onLayout(changed, l, t, r, b);
        } catch (Exception e) {
            Logger.e(TAG, e.getMessage());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                // The x coordinate is measured from the view's left edge, not from the down point,
                // so any move event more than 10 px from that edge clears toLast.
                if (Math.abs((int) ev.getX() - 0) > 10) {
                    toLast = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
        }

        return super.onTouchEvent(ev);
    }

    public void toLastItem() {
        toLast = true;
        // requestLayout leads to onLayout, where the flag takes effect.
        requestLayout();
    }

    private boolean mNeedMeasure;

    public void needMeasure(boolean t) {
        this.mNeedMeasure = t;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = 0;
        if (mNeedMeasure) {
            // Integer.MAX_VALUE >> 2 is 536870911, which fits the 30-bit size field of a
            // MeasureSpec; with AT_MOST, ListView measures all its rows and takes their total
            // height.
            expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        } else {
            expandSpec = heightMeasureSpec;
        }

        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        try {
            super.dispatchRestoreInstanceState(container);
        } catch (Exception e) {
            try {
                // On failure the state saved under this view's id is dropped and the error is
                // swallowed.
                container.remove(getId());
            } catch (Exception e1) {
            }
        }

    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        try {
            // A failing restore is swallowed, so the list keeps the state it was created with.
            super.onRestoreInstanceState(state);
        } catch (Exception e) {
            int id = getId();
            if (state != null) {
                String string = state.toString();
            }

        }

    }

}
