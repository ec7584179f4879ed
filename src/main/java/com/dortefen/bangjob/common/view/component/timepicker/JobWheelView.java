package com.dortefen.bangjob.common.view.component.timepicker;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.dortefen.bangbang.uicomponents.wheelview.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel of the time and range pickers: the current item sits in the middle of visibleItems rows;
 * dragging by one row height moves one item. A drag that ends on the item it started from is
 * reported as unchanged.
 */
public class JobWheelView extends LinearLayout {

    private WheelViewAdapter adapter;
    private int currentItem;
    private int visibleItems = 5;
    private final List<IJobOnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<IJobOnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private final List<IJobOnWheelClickedListener> clickingListeners = new ArrayList<>();
    private float lastY;
    private float dragged;
    private boolean scrolling;
    private int scrollStartItem;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }

        @Override
        public void onInvalidated() {
            rebuild();
        }
    };

    public JobWheelView(Context context) {
        this(context, null);
    }

    public JobWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(observer);
        }
        adapter = viewAdapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        rebuild();
    }

    public WheelViewAdapter getViewAdapter() {
        return adapter;
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        rebuild();
    }

    public void setWheelBackground(int resource) {
        setBackgroundResource(resource);
    }

    public JobWheelView addChangingListener(IJobOnWheelChangedListener listener) {
        changingListeners.add(listener);
        return this;
    }

    public JobWheelView addScrollingListener(IJobOnWheelScrollListener listener) {
        scrollingListeners.add(listener);
        return this;
    }

    public JobWheelView addClickingListener(IJobOnWheelClickedListener listener) {
        clickingListeners.add(listener);
        return this;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index, boolean animated) {
        setCurrentItem(index);
    }

    /**
     * An index outside the items is ignored.
     */
    public void setCurrentItem(int index) {
        if (adapter == null || index < 0 || index >= adapter.getItemsCount() || index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        rebuild();
        for (IJobOnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, old, currentItem);
        }
    }

    private void rebuild() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        int count = adapter.getItemsCount();
        if (currentItem >= count) {
            currentItem = Math.max(0, count - 1);
        }
        int half = visibleItems / 2;
        for (int i = currentItem - half; i <= currentItem + half; i++) {
            View row = i >= 0 && i < count ? adapter.getItem(i, null, this) : adapter.getEmptyItem(null, this);
            if (row == null) {
                row = new View(getContext());
                row.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, itemHeight()));
            }
            addView(row);
        }
    }

    private int itemHeight() {
        View first = getChildCount() > 0 ? getChildAt(0) : null;
        int h = first == null ? 0 : first.getHeight();
        return h > 0 ? h : (int) (40 * getResources().getDisplayMetrics().density);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                dragged = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                dragged += event.getY() - lastY;
                lastY = event.getY();
                if (!scrolling) {
                    if (Math.abs(dragged) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                        return true;
                    }
                    scrolling = true;
                    scrollStartItem = currentItem;
                    for (IJobOnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                        listener.onScrollingStarted(this);
                    }
                }
                int step = itemHeight();
                while (Math.abs(dragged) >= step) {
                    // dragging down brings the items above into view
                    setCurrentItem(currentItem + (dragged > 0 ? -1 : 1));
                    dragged += dragged > 0 ? -step : step;
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (scrolling) {
                    scrolling = false;
                    boolean changed = scrollStartItem != currentItem;
                    for (IJobOnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                        if (changed) {
                            listener.onScrollingFinished(this);
                        } else {
                            listener.onScrollingUnChanged(this);
                        }
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    for (IJobOnWheelClickedListener listener : new ArrayList<>(clickingListeners)) {
                        listener.onItemClicked(this, currentItem);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
