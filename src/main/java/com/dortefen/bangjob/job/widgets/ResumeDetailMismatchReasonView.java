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

import com.dortefen.bangjob.job.model.vo.ResumeFeedbackStateVo;

import java.util.List;

/**
 * 简历详情标记不合适时的原因选择
 */
public class ResumeDetailMismatchReasonView extends PopupWindow {

    public interface OnItemListener {
        void onItemClick(int reasonCode);
    }

    private final LinearLayout mRoot;
    private OnItemListener mListener;

    public ResumeDetailMismatchReasonView(Context context) {
        super(context);
        mRoot = new LinearLayout(context);
        mRoot.setOrientation(LinearLayout.VERTICAL);
        mRoot.setBackgroundColor(Color.WHITE);
        setContentView(mRoot);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void addData(List<ResumeFeedbackStateVo.MismatchReasonVo> reasons) {
        if (reasons == null) {
            return;
        }
        Context context = mRoot.getContext();
        int padding = (int) (14 * context.getResources().getDisplayMetrics().density);
        for (final ResumeFeedbackStateVo.MismatchReasonVo reason : reasons) {
            if (reason == null) {
                continue;
            }
            TextView item = new TextView(context);
            item.setText(reason.desc);
            item.setGravity(Gravity.CENTER);
            item.setTextColor(Color.parseColor("#FF333333"));
            item.setPadding(padding, padding, padding, padding);
            item.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onItemClick(reason.code);
                }
                dismiss();
            });
            mRoot.addView(item);
        }
    }

    public void setOnItemListener(OnItemListener listener) {
        mListener = listener;
    }

    public void showOnAnchor(View anchor, int vertical, int offsetX) {
        ResumePopupHelper.showOnAnchor(this, anchor, vertical, offsetX);
    }
}
