package com.dortefen.jobb.information.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

/**
 * 公司主页品牌行右侧的品牌图标条（最多三个，横向排列）
 */
public class JobCompanyBrandLayoutView extends LinearLayout {

    public JobCompanyBrandLayoutView(Context context) {
        this(context, null);
    }

    public JobCompanyBrandLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }
}
