package com.dortefen.zpb.resume.call.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.zpb.resume.R;

/**
 * 支持最大高度的RecyclerView
 */
public class ZpbCallMaxHeightRecyclerView extends RecyclerView {
    /**
     * 最大高度，不大于0时不限制
     */
    private int maxHeight;

    public ZpbCallMaxHeightRecyclerView(Context context) {
        super(context);
    }

    public ZpbCallMaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.zpb_resume_MaxHeightRecyclerView);
        // Without the attribute, the field keeps its default of 0, which means no limit.
        maxHeight = a.getDimensionPixelSize(R.styleable.zpb_resume_MaxHeightRecyclerView_maxHeight, maxHeight);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Caps the parent's height spec at maxHeight. With maxHeight 300px, the list stays within
        // 200px if the parent allows only 200px, and within 300px if it allows 500px.
        if (maxHeight > 0) {
            int mode = MeasureSpec.getMode(heightSpec);
            int size = MeasureSpec.getSize(heightSpec);
            heightSpec = mode == MeasureSpec.UNSPECIFIED
                    ? MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
                    : MeasureSpec.makeMeasureSpec(Math.min(size, maxHeight), mode);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
