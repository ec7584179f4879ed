package com.dortefen.bangbang.uicomponents;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 图片控件：本地资源与网络地址都由 Fresco 加载（setImageURI）
 */
public class IMImageView extends SimpleDraweeView {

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
