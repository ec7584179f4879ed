package com.dortefen.bangjob.job.component;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.utils.ScreenUtils;
import com.dortefen.bangjob.job.model.vo.ResumeApplyFilterVo;
import com.dortefen.bangjob.job.widgets.AnchorPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 投递简历“更多筛选”下拉：每个选项一行，当前所选项高亮，点选后回调并收起
 */
public class JobResumeApplyFilterPopWindow extends AnchorPopupWindow {

    public interface OnMenuItemListener {
        void onMenuItemClick(ResumeApplyFilterVo item);
    }

    private final List<ResumeApplyFilterVo> items = new ArrayList<>();
    private final List<TextView> itemViews = new ArrayList<>();
    private OnMenuItemListener listener;

    public JobResumeApplyFilterPopWindow(Context context, List<ResumeApplyFilterVo> list) {
        super(context);
        setFocusable(true);
        setOutsideTouchable(true);
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Color.WHITE);
        int padding = ScreenUtils.dp2px(12f);
        if (list != null) {
            for (final ResumeApplyFilterVo item : list) {
                if (item == null) {
                    continue;
                }
                TextView view = new TextView(context);
                view.setText(item.desc);
                view.setTextSize(14);
                view.setGravity(Gravity.CENTER_VERTICAL);
                view.setPadding(padding * 2, padding, padding * 2, padding);
                view.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onMenuItemClick(item);
                    }
                    dismiss();
                });
                container.addView(view, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                items.add(item);
                itemViews.add(view);
            }
        }
        setContentView(container);
    }

    public void setOnMenuItemListener(OnMenuItemListener listener) {
        this.listener = listener;
    }

    /**
     * 按所选类型标出选项，-1 表示未选
     */
    public void updateState(int selectedType) {
        for (int i = 0; i < items.size(); i++) {
            boolean selected = items.get(i).type == selectedType;
            items.get(i).isCheck = selected;
            itemViews.get(i).setTextColor(Color.parseColor(selected ? "#09D57E" : "#1C110E"));
        }
    }
}
