package com.dortefen.zpb.speed.refresh.view;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * 刷新头/尾的基类：平移样式，结束后停留 mFinishDuration 毫秒
 */
public abstract class JobInternalClassics<T extends JobInternalClassics<T>> extends SimpleComponent {

    protected int mFinishDuration = 500;

    protected JobInternalClassics(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mSpinnerStyle = SpinnerStyle.Translate;
    }

    @SuppressWarnings("unchecked")
    protected T self() {
        return (T) this;
    }

    public T setFinishDuration(int delay) {
        mFinishDuration = delay;
        return self();
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        return mFinishDuration;
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        return true;
    }
}
