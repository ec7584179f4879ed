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
        // Replaces the parent's height spec outright. With maxHeight 300px, the list grows up to
        // 300px even if the parent allowed only 200px or as much as 500px.
        heightSpec = maxHeight > 0 ? MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST) : heightSpec;
        super.onMeasure(widthSpec, heightSpec);
    }
}
