package com.dortefen.bangbang.uicomponents.refresh;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.footer.ClassicsFooter;

/**
 * 列表底部加载更多
 */
public class ZcmCustomFooter extends ClassicsFooter {

    public ZcmCustomFooter(Context context) {
        this(context, null);
    }

    public ZcmCustomFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
