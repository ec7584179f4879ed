package com.dortefen.bangjob.job.widgets;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dortefen.bangjob.job.utils.JobResumeFeedbackUtils;

/**
 * 简历标记底部菜单：可面试、待定、暂未接通、不合适，当前状态高亮
 */
public class ResumeFlagBottomMenuDialog extends BottomSheetDialog {

    public interface OnMenuItemListener {
        void onItemClick(int state);
    }

    private static final int[] STATES = {1, 2, 5, 3};

    private final TextView[] mItems = new TextView[STATES.length];
    private OnMenuItemListener mListener;

    public ResumeFlagBottomMenuDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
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
}
