package com.dortefen.bangjob.job.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.dortefen.bangbang.uicomponents.utils.ScreenUtils;

import java.util.List;

/**
 * 多图九宫格：每行三张方图，每张可点开看大图
 */
public class JobCanBigGridView extends LinearLayout {

    private static final int COLUMNS = 3;
    private int mSuggestWidth;

    public JobCanBigGridView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public JobCanBigGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public JobCanBigGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    /**
     * 可用宽度（像素），三张图平分；未设置时每张 80dp
     */
    public void setSuggestWidth(int width) {
        mSuggestWidth = width;
    }

    public void setData(List<String> urls) {
        removeAllViews();
        if (urls == null || urls.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        int gap = ScreenUtils.dp2px(4f);
        int size = mSuggestWidth > 0 ? (mSuggestWidth - gap * (COLUMNS - 1)) / COLUMNS : ScreenUtils.dp2px(80f);
        LinearLayout row = null;
        for (int i = 0; i < urls.size(); i++) {
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                LayoutParams rowParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                rowParams.topMargin = i == 0 ? 0 : gap;
                addView(row, rowParams);
            }
            JobCanBigImageView image = new JobCanBigImageView(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.leftMargin = i % COLUMNS == 0 ? 0 : gap;
            image.setImageURI(urls.get(i));
            row.addView(image, params);
        }
    }
}
