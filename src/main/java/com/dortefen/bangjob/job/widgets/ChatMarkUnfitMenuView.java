package com.dortefen.bangjob.job.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.bangjob.common.im.vo.ChatRemarkDisplay;
import com.dortefen.bangjob.job.utils.JobResumeFeedbackUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天页标记菜单：1、2、3三种标记，当前标记高亮
 */
public class ChatMarkUnfitMenuView extends AnchorPopupWindow {

    public interface OnMenuItemListener {
        void onItemClick(int styleId);
    }

    private static final int[] TYPES = {1, 2, 3};

    private final List<TextView> items = new ArrayList<>();
    private OnMenuItemListener listener;

    public ChatMarkUnfitMenuView(Context context) {
        super(context);
        setFocusable(true);
        setOutsideTouchable(true);
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setBackgroundColor(Color.WHITE);
        int pad = (int) (8 * density);
        root.setPadding(pad, pad, pad, pad);
        for (int type : TYPES) {
            TextView tv = new TextView(context);
            tv.setText(ChatRemarkDisplay.getChatMarkStatusText(type));
            tv.setTag(type);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tv.setGravity(Gravity.CENTER);
            tv.setCompoundDrawablePadding((int) (4 * density));
            tv.setCompoundDrawablesWithIntrinsicBounds(0, JobResumeFeedbackUtils.getFeedbackTypeDrawable(type), 0, 0);
            tv.setPadding(pad * 2, pad, pad * 2, pad);
            tv.setOnClickListener(v -> {
                dismiss();
                if (listener != null) {
                    listener.onItemClick(type);
                }
            });
            items.add(tv);
            root.addView(tv);
        }
        setContentView(root);
        updateState(0);
    }

    public void setOnMenuItemListener(OnMenuItemListener listener) {
        this.listener = listener;
    }

    /**
     * 与status相同的一项高亮，其余恢复
     */
    public void updateState(int status) {
        for (TextView tv : items) {
            boolean selected = (int) tv.getTag() == status;
            tv.setSelected(selected);
            tv.setTextColor(Color.parseColor(selected ? "#0953E7" : "#333333"));
        }
    }
}
