package com.dortefen.bangjob.job.widgets;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dortefen.bangjob.job.model.vo.ResumeFeedbackStateVo;

import java.util.List;

/**
 * 标记不合适时选择原因；未选原因关闭时回调 onDismissCancle
 */
public class ResumeFlagMismatchReasonDialog extends BottomSheetDialog {

    public interface OnItemListener {
        void onItemClick(int reason);

        void onDismissCancle();
    }

    private final LinearLayout mRoot;
    private OnItemListener mListener;

    public ResumeFlagMismatchReasonDialog(Context context) {
        super(context);
        mRoot = new LinearLayout(context);
        mRoot.setOrientation(LinearLayout.VERTICAL);
        mRoot.setBackgroundColor(Color.WHITE);
        setContentView(mRoot);
        setOnDismissListener(dialog -> {
            if (mListener != null) {
                mListener.onDismissCancle();
            }
        });
    }

    public void addData(List<ResumeFeedbackStateVo.MismatchReasonVo> reasons) {
        if (reasons == null) {
            return;
        }
        Context context = getContext();
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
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
}
