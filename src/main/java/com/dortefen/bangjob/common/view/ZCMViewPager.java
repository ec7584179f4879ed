package com.dortefen.bangjob.common.view;

import android.content.Context;
import android.util.AttributeSet;

import com.dortefen.zpb.resume.widget.BaseViewPager;

/**
 * 可关闭手势滑动的ViewPager，见{@link BaseViewPager#setScrollable(boolean)}
 */
public class ZCMViewPager extends BaseViewPager {

    public ZCMViewPager(Context context) {
        super(context);
    }

    public ZCMViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
