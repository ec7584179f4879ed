package com.dortefen.bangbang.uicomponents.togglebutton;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.dortefen.bangbang.uicomponents.togglebutton.listener.IOnToggleStateChangeListener;

/**
 * 开关按钮：点击或 setToggleState 切换开/关并通知监听者；initToggleState 只设置初始状态，不通知
 */
public class IMToggleButton extends FrameLayout implements View.OnClickListener {
    private static final int COLOR_ON = Color.parseColor("#FF704F");
    private static final int COLOR_OFF = Color.parseColor("#DDDDDD");

    private final View mThumb;
    private final GradientDrawable mTrack = new GradientDrawable();
    private boolean mToggleState;
    private IOnToggleStateChangeListener mListener;

    public IMToggleButton(Context context) {
        this(context, null);
    }

    public IMToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mTrack.setCornerRadius(12 * density);
        setBackground(mTrack);
        mThumb = new View(context);
        GradientDrawable thumb = new GradientDrawable();
        thumb.setShape(GradientDrawable.OVAL);
        thumb.setColor(Color.WHITE);
        mThumb.setBackground(thumb);
        int size = (int) (20 * density);
        LayoutParams params = new LayoutParams(size, size, Gravity.CENTER_VERTICAL);
        params.leftMargin = (int) (2 * density);
        params.rightMargin = (int) (2 * density);
        addView(mThumb, params);
        setMinimumWidth((int) (44 * density));
        setMinimumHeight((int) (24 * density));
        setOnClickListener(this);
        updateView();
    }

    public void initToggleState(boolean on) {
        mToggleState = on;
        updateView();
    }

    public void setToggleState(boolean on) {
        mToggleState = on;
        updateView();
        if (mListener != null) {
            mListener.onToggleStateChange(this, mToggleState);
        }
    }

    public boolean getToggleState() {
        return mToggleState;
    }

    public void setIOnToggleStateChangeListener(IOnToggleStateChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        setToggleState(!mToggleState);
    }

    private void updateView() {
        mTrack.setColor(mToggleState ? COLOR_ON : COLOR_OFF);
        LayoutParams params = (LayoutParams) mThumb.getLayoutParams();
        params.gravity = Gravity.CENTER_VERTICAL | (mToggleState ? Gravity.END : Gravity.START);
        mThumb.setLayoutParams(params);
    }
}
