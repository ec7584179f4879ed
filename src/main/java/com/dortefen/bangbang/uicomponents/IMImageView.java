package com.dortefen.bangbang.uicomponents;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.ImageView;

/**
 * 图片控件：本地资源、位图与动画图（getDrawable 取回所设的图）
 */
public class IMImageView extends ImageView {

    public IMImageView(Context context) {
        super(context);
    }

    public IMImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IMImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
