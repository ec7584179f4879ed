/*
 * A GridView whose items can be dragged after a long press. Holding a finger on an item for a
 * second vibrates, hides that item and floats a translucent bitmap of it in a separate window that
 * follows the finger. Lifting over another cell passes the source and target positions to the
 * adapter's update. onTouchEvent drives everything: a down press records the point and schedules
 * longClickRunnable, a move repositions the floating window, and a lift or cancel drops the
 * pending runnable and tears the drag down. The constructors need an Activity context, because
 * getStatusHeight casts to one.
 */
package com.dortefen.bangbang.uicomponents.DragGridView;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

public class DragGridView extends GridView {
    /**
     * Delay in milliseconds between the down press and the start of the drag.
     */
    private static final short dragResponseMS = 1000;
    private ImageView mDragImageView;
    private WindowManager.LayoutParams mWindowLayoutParams;
    private WindowManager windowManager;
    private Vibrator vibrator;
    private View selectView;
    private int downX = 0;
    private int downY = 0;
    /**
     * Screen coordinate minus view coordinate of the down point, taken from getRawX/getRawY.
     * Adding it to a view coordinate gives the screen position used for the floating window.
     */
    private int offsetTopX = 0;
    private int offsetLeftY = 0;
    private int selectIndex = -1;
    /**
     * Subtracted from every window y, so the floating image lines up under the finger below the
     * status bar.
     */
    private int statusBarHeight;
    private Handler handler = new Handler();

    /**
     * Posted on a down press over an item and removed on lift or cancel, so it only runs if the
     * finger stays down for dragResponseMS. It snapshots the pressed item through its drawing
     * cache, hides the real item and opens the floating copy.
     */
    private Runnable longClickRunnable = new Runnable() {
        @Override
        public void run() {
            if (vibrator == null || selectView == null) return;
            vibrator.vibrate(50);

            selectView.setDrawingCacheEnabled(true);
            Bitmap dragBitmap = Bitmap.createBitmap(selectView.getDrawingCache());
            selectView.setDrawingCacheEnabled(false);

            selectView.setVisibility(View.INVISIBLE);
            // Centres the image on the down point in screen space.
            createDragImage(dragBitmap, downX + offsetTopX, downY + offsetLeftY - statusBarHeight);
        }
    };

    public DragGridView(Context context, AttributeSet attrs, int defAttr) {
        super(context, attrs, defAttr);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        statusBarHeight = getStatusHeight(context);
    }

    public DragGridView(Context context) {
        // Chains through the two-argument constructor to the three-argument one with a zero
        // default style.
        this(context, null);
    }

    public DragGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Takes the top of the visible display frame. If that is zero, it falls back to the platform
     * status_bar_height dimension, and it stays zero if that resource is missing. A non-Activity
     * context throws ClassCastException here.
     */
    private static int getStatusHeight(Context context) {
        Rect rect = new Rect();
        Activity curActivity = (Activity) context;
        curActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int statusBarHeight = rect.top;
        if (statusBarHeight == 0) {
            int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
            }
        }
        return statusBarHeight;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) ev.getX();
                downY = (int) ev.getY();

                // pointToPosition gives an adapter position, but getChildAt takes a child index.
                // Subtracting the first visible position converts it: adapter position 12 with
                // first visible 8 gives child 4.
                selectIndex = pointToPosition((int) ev.getX(), (int) ev.getY());
                if (selectIndex != AdapterView.INVALID_POSITION) {
                    selectView = getChildAt(selectIndex - getFirstVisiblePosition());

                    offsetTopX = (int) (ev.getRawX() - downX);
                    offsetLeftY = (int) (ev.getRawY() - downY);

                    // Scheduled only when the press lands on an item, so a press on empty space
                    // never starts a drag.
                    handler.postDelayed(longClickRunnable, dragResponseMS);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // onDragItem does nothing until the floating window exists, and nothing again once
                // stopDragItem has cleared it.
                onDragItem(ev.getX(), ev.getY());
                break;
            case MotionEvent.ACTION_UP:
                // A drop is handled only if the drag actually started. A quick tap just cancels
                // the pending runnable below.
                if (mDragImageView != null) moveToItem(ev.getX(), ev.getY());
                handler.removeCallbacks(longClickRunnable);
                stopDragItem();
                break;
            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacks(longClickRunnable);
                stopDragItem();
                break;
        }
        // Every event is still handed to GridView, so its own scrolling and item clicks keep
        // working alongside the drag.
        return super.onTouchEvent(ev);
    }

    private void createDragImage(Bitmap dragBitmap, int x, int y) {
        mWindowLayoutParams = new WindowManager.LayoutParams();
        mWindowLayoutParams.format = PixelFormat.TRANSLUCENT;
        mWindowLayoutParams.gravity = Gravity.TOP | Gravity.START;
        // Offsets by half the bitmap so the finger sits at its centre: x 300 with a 200-pixel-wide
        // bitmap gives 200.
        mWindowLayoutParams.x = (int) (x - dragBitmap.getWidth() * 0.5);
        mWindowLayoutParams.y = (int) (y - dragBitmap.getHeight() * 0.5);
        mWindowLayoutParams.alpha = 0.7f;
        mWindowLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        mWindowLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Not focusable and not touchable, so the overlay never takes touches and the events keep
        // reaching this grid.
        mWindowLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;

        mDragImageView = new ImageView(getContext());
        mDragImageView.setImageBitmap(dragBitmap);
        windowManager.addView(mDragImageView, mWindowLayoutParams);
    }

    private void onDragItem(float x, float y) {
        if (mWindowLayoutParams == null || mDragImageView == null || windowManager == null) return;
        // Same centring as createDragImage, but using the measured size of the image view.
        mWindowLayoutParams.x = (int) (x + offsetTopX - mDragImageView.getWidth() * 0.5);
        mWindowLayoutParams.y = (int) (y + offsetLeftY - statusBarHeight - mDragImageView.getHeight() * 0.5);
        windowManager.updateViewLayout(mDragImageView, mWindowLayoutParams);
    }

    private void stopDragItem() {
        // Without a selected item there is nothing to restore, and the floating window is not
        // removed either.
        if (selectView == null) return;
        selectView.setVisibility(View.VISIBLE);
        if (mDragImageView != null) {
            windowManager.removeView(mDragImageView);
            mDragImageView = null;
        }
    }

    /**
     * Runs on ACTION_UP only after a lift happened. The adapter must be a
     * DragGridViewAdapter or the cast throws.
     */
    private void moveToItem(float x, float y) {
        int position = pointToPosition((int) x, (int) y);
        // Dropping outside any cell, or back on the start cell, changes nothing.
        if (position == AdapterView.INVALID_POSITION || position == selectIndex) return;

        DragGridViewAdapter adapter = (DragGridViewAdapter) getAdapter();
        adapter.update(selectIndex, position);

        // The hidden cell moves to the drop target and the old cell is shown again. The
        // stopDragItem call that follows the drop then makes the new cell visible.
        View selectView = getChildAt(position - getFirstVisiblePosition());
        this.selectView.setVisibility(View.VISIBLE);
        selectView.setVisibility(View.INVISIBLE);
        this.selectView = selectView;
        selectIndex = position;
    }
}
