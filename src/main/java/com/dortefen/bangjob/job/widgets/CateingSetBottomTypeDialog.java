package com.dortefen.bangjob.job.widgets;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dortefen.bangjob.job.model.vo.GjCateingDataVo;
import com.dortefen.jobb.information.vo.GjCateingTypeVo;

import java.util.List;

/**
 * 餐饮设置：开启时选择店铺类型的底部菜单，每个类型一行
 */
public class CateingSetBottomTypeDialog extends BottomSheetDialog {

    public interface OnMenuItemListener {
        void onItemClick(GjCateingTypeVo.CateingType type);
    }

    private OnMenuItemListener mListener;

    public CateingSetBottomTypeDialog(Context context, List<GjCateingTypeVo.CateingType> typeList, GjCateingDataVo data) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        for (GjCateingTypeVo.CateingType type : typeList) {
            if (type == null) {
                continue;
            }
            TextView item = new TextView(context);
            item.setText(type.typeName);
            item.setGravity(Gravity.CENTER);
            item.setPadding(padding, padding, padding, padding);
            item.setTextColor(Color.parseColor("#FF333333"));
            item.setOnClickListener(v -> {
                dismiss();
                if (mListener != null) {
                    mListener.onItemClick(type);
                }
            });
            root.addView(item);
        }
        setContentView(root);
    }

    public void setOnMenuItemListener(OnMenuItemListener listener) {
        mListener = listener;
    }
}
