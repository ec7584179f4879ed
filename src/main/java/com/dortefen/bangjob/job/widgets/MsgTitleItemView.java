package com.dortefen.bangjob.job.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortefen.bangjob.R;

/**
 * 消息页顶部标题的一项：选中样式由顶部栏设置颜色和字号，宽度供指示条对齐
 */
public class MsgTitleItemView extends MsgTabItemView {

    public MsgTitleItemView(@NonNull Context context) {
        this(context, null);
    }

    public MsgTitleItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public MsgTitleItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, R.layout.layout_msg_title_item_view);
    }

    public void showTips(boolean show) {
        showTip(show);
    }

    public void setTextColor(int color) {
        if (mValueView != null) {
            mValueView.setTextColor(color);
        }
    }

    public void changeValueSize(int sizeSp) {
        if (mValueView != null) {
            mValueView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        }
    }

    /**
     * 文字的宽高（按当前字号测量），未测得时为 0
     */
    public int[] getValueSize() {
        if (mValueView == null) {
            return new int[]{0, 0};
        }
        int width = mValueView.getWidth();
        if (width <= 0) {
            mValueView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            width = mValueView.getMeasuredWidth();
        }
        int height = mValueView.getHeight() > 0 ? mValueView.getHeight() : mValueView.getMeasuredHeight();
        return new int[]{width, height};
    }
}
