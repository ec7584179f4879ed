package com.dortefen.bangjob.job.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.dortefen.bangjob.R;
import com.dortefen.jbox2d.JBoxEngine;

/**
 * 积分区：子 View（积分小球）落在一个正六边形里。六边形水平居中，顶边从 topMargin 开始，
 * 外接圆半径为 hexagonLength；boundsMargin 是六边形到视图左右边缘至少留的距离。
 */
public class HexagonEngineView extends FrameLayout {

    private final JBoxEngine mJBoxEngine;
    private float mBoundsMargin;
    private float mHexagonLength;
    private int mTopMargin;

    public HexagonEngineView(Context context) {
        this(context, null);
    }

    public HexagonEngineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mJBoxEngine = new JBoxEngine(this, R.id.body_tag);
    }

    public JBoxEngine getmJBoxEngine() {
        return mJBoxEngine;
    }

    public void setBoundsMargin(float boundsMargin) {
        mBoundsMargin = boundsMargin;
    }

    public void setHexagonLength(float hexagonLength) {
        mHexagonLength = hexagonLength;
    }

    public void setTopMargin(int topMargin) {
        if (mTopMargin != topMargin) {
            mTopMargin = topMargin;
            requestLayout();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left;
        if (width <= 0) {
            return;
        }
        float radius = Math.min(mHexagonLength, width / 2f - mBoundsMargin);
        if (radius <= 0) {
            return;
        }
        float cx = width / 2f;
        float cy = mTopMargin + radius * (float) Math.sqrt(3) / 2f;
        float[] xs = new float[6];
        float[] ys = new float[6];
        for (int i = 0; i < 6; i++) {
            double angle = Math.PI / 3 * i;
            xs[i] = cx + radius * (float) Math.cos(angle);
            ys[i] = cy + radius * (float) Math.sin(angle);
        }
        mJBoxEngine.setBounds(xs, ys);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (Boolean.TRUE.equals(child.getTag(R.id.circle_tag))) {
                // 新的小球从六边形中心附近落下，稍错开以免重叠
                mJBoxEngine.createBody(child, cx + (i % 5 - 2) * 2f, cy + (i % 3 - 1) * 2f);
            }
        }
        mJBoxEngine.step();
    }

    @Override
    protected void onDetachedFromWindow() {
        mJBoxEngine.onStop();
        super.onDetachedFromWindow();
    }
}
