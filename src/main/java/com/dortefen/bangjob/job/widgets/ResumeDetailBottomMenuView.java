package com.dortefen.bangjob.job.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dortefen.bangjob.job.utils.JobResumeFeedbackUtils;

/**
 * 简历详情底部的标记菜单：可面试、待定、暂未接通、不合适，当前状态高亮
 */
public class ResumeDetailBottomMenuView extends PopupWindow {

    public interface OnMenuItemListener {
        void onItemClick(int state);
    }

    private static final int[] STATES = {1, 2, 5, 3};

    private final TextView[] mItems = new TextView[STATES.length];
    private OnMenuItemListener mListener;

    public ResumeDetailBottomMenuView(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        int padding = (int) (14 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < STATES.length; i++) {
            final int state = STATES[i];
            TextView item = new TextView(context);
            item.setText(JobResumeFeedbackUtils.getFeedbackTypeName(state));
            item.setGravity(Gravity.CENTER);
            item.setPadding(padding, padding, padding, padding);
            item.setOnClickListener(v -> {
                dismiss();
                if (mListener != null) {
                    mListener.onItemClick(state);
                }
            });
            mItems[i] = item;
            root.addView(item);
        }
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        updateState(0);
    }

    public void setOnMenuItemListener(OnMenuItemListener listener) {
        mListener = listener;
    }

    public void updateState(int state) {
        for (int i = 0; i < STATES.length; i++) {
            boolean selected = STATES[i] == state;
            mItems[i].setSelected(selected);
            mItems[i].setTextColor(selected ? Color.parseColor("#FFFF552E") : Color.parseColor("#FF333333"));
        }
    }

    /**
     * vertical 为 1 时显示在 anchor 上方，否则在下方；offsetX 为水平偏移
     */
    public void showOnAnchor(View anchor, int vertical, int offsetX) {
        ResumePopupHelper.showOnAnchor(this, anchor, vertical, offsetX);
    }
}
