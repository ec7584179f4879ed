package com.dortefen.bangjob.job.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 工作台运营浮窗：可自动收起的浮动按钮，点击和关闭交给 ActionFloatViewMgr 处理
 */
public class OperationFloatFrameLayout extends AutoCloseableFloatView {

    public OperationFloatFrameLayout(Context context) {
        super(context);
    }

    public OperationFloatFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OperationFloatFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
