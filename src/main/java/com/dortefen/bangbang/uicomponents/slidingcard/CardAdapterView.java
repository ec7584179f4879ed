package com.dortefen.bangbang.uicomponents.slidingcard;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

/**
 * The stack of cards of a {@link CardSlidePanel}: from the current position it shows up to
 * viewCache cards, the current one on top, each filling the view.
 */
public class CardAdapterView extends AdapterView<Adapter> {

    private Adapter mAdapter;
    private int mFirst;
    private int mViewCache = 3;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            fill();
        }

        @Override
        public void onInvalidated() {
            fill();
        }
    };

    public CardAdapterView(Context context) {
        super(context);
    }

    public CardAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public Adapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        mFirst = 0;
        if (adapter != null) {
            adapter.registerDataSetObserver(mObserver);
        }
        fill();
    }

    void setViewCache(int count) {
        mViewCache = Math.max(1, count);
        fill();
    }

    int getFirst() {
        return mFirst;
    }

    void setFirst(int first) {
        mFirst = first;
        fill();
    }

    int cardCount() {
        return mAdapter == null ? 0 : mAdapter.getCount();
    }

    @Override
    public View getSelectedView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    @Override
    public void setSelection(int position) {
        setFirst(position);
    }

    private void fill() {
        removeAllViewsInLayout();
        int count = cardCount();
        int last = Math.min(count, mFirst + mViewCache) - 1;
        // drawn bottom first, so the current card ends on top
        for (int i = last; i >= mFirst; i--) {
            View card = mAdapter.getView(i, null, this);
            LayoutParams lp = card.getLayoutParams();
            if (lp == null) {
                lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            }
            addViewInLayout(card, -1, lp, true);
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            int w = lp.width >= 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
            int h = lp.height >= 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
            child.measure(w, h);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int l = (getWidth() - child.getMeasuredWidth()) / 2;
            child.layout(l, 0, l + child.getMeasuredWidth(), child.getMeasuredHeight());
        }
    }
}
