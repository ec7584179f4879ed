/*
 * Single-choice list of reasons. The constructor tracks the first item already flagged as
 * selected. Tapping a row's text clears the previous item's flag, sets the tapped one, and
 * refreshes just those two rows. Binding draws the check icon and the text's selected state from
 * each item's isSelected.
 */
package com.dortefen.jobb.information.interview.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortefen.jobb.information.R;
import com.dortefen.jobb.audit.base.page.PageInfo;
import com.dortefen.jobb.information.interview.bean.AiInappropriateReasonBean;
import com.dortefen.jobb.information.utils.ArrayUtils;
import com.dortefen.jobb.information.view.widgets.base.BaseRecyclerAdapter;
import com.dortefen.jobb.information.view.widgets.base.BaseViewHolder;

import java.util.List;

/**
 * 原因筛选
 */
public class AiInappropriateReasonAdapter extends BaseRecyclerAdapter<AiInappropriateReasonBean.InappropriateBean.ContentItem> {

    /**
     * This is the same list reference given to super; clicks flip isSelected on these items
     * directly, so whoever holds the beans can read the choice.
     */
    private List<AiInappropriateReasonBean.InappropriateBean.ContentItem> mReasonBeans;
    /**
     * Starts at the first item whose isSelected flag is set, or -1 when no item is selected.
     */
    private int selectedPosition = -1; // 记录当前选中的位置

    /**
     * If several items arrive flagged, only the first is tracked; the others keep their flag, and
     * later clicks never clear it.
     */
    public AiInappropriateReasonAdapter(PageInfo pageInfo, Context context, List<AiInappropriateReasonBean.InappropriateBean.ContentItem> data) {
        super(pageInfo, context, data);
        mReasonBeans = data;
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i) != null && data.get(i).isSelected) {
                    selectedPosition = i;
                    break;
                }
            }
        }
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.zpb_information_inappropriate_reason_item, parent, false);
        return new AiVideoGroupFilterViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    public class AiVideoGroupFilterViewHolder extends BaseViewHolder<AiInappropriateReasonBean.InappropriateBean.ContentItem> {

        private TextView tvContent;
        private ImageView ivSelect;

        public AiVideoGroupFilterViewHolder(View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tv_content);
            ivSelect = itemView.findViewById(R.id.iv_select);
        }

        @Override
        public void onBind(AiInappropriateReasonBean.InappropriateBean.ContentItem data, int position) {
            super.onBind(data, position);
            setCurrentState(data);
            tvContent.setText(data.desc);

            // The listener is reset on every bind with that bind's position, and only the text
            // view reacts to taps.
            tvContent.setOnClickListener(v -> handleItemClick(position));
        }

        private void handleItemClick(int position) {
            if (ArrayUtils.isEmpty(mReasonBeans)) {
                return;
            }

            // 如果当前点击的位置与选中的位置不同
            if (selectedPosition != position) {
                // 取消之前选中的item
                if (selectedPosition != -1) {
                    // selectedPosition is set from a preselected item or a clicked position, so it
                    // indexes mReasonBeans.
                    AiInappropriateReasonBean.InappropriateBean.ContentItem previousData = mReasonBeans.get(selectedPosition);
                    // A null previous item is neither cleared nor refreshed, yet selectedPosition
                    // still moves when the tapped item exists.
                    if (previousData != null) {
                        previousData.isSelected = false;
                        notifyItemChanged(selectedPosition);
                    }
                }

                // 选中当前点击的item
                AiInappropriateReasonBean.InappropriateBean.ContentItem currentData = mReasonBeans.get(position);
                // If the tapped item is null, selectedPosition keeps the old row even though that
                // row's flag may already be cleared.
                if (currentData != null) {
                    currentData.isSelected = true;
                    notifyItemChanged(position);
                    selectedPosition = position; // 更新选中的位置
                }
            }
        }


        private void setCurrentState(AiInappropriateReasonBean.InappropriateBean.ContentItem data) {
            // Icon and text state come only from the bean flag, so the rebind triggered by
            // notifyItemChanged draws the new choice.
            ivSelect.setVisibility(data.isSelected ? View.VISIBLE : View.GONE);
            tvContent.setSelected(data.isSelected);
        }
    }
}
