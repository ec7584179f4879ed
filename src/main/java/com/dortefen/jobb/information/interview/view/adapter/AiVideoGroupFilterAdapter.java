/*
 * Multi-select filter list in which items with exclusive == 1 behave differently. Tapping an
 * exclusive item selects it and clears every other item. Tapping a normal item toggles it and
 * clears all exclusive items. If nothing is left selected, the first exclusive item is selected
 * again. Each tap changes isSelected on the shared mFilterBeans list and then calls
 * notifyDataSetChanged, so every row redraws.
 */
package com.dortefen.jobb.information.interview.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortefen.jobb.information.R;
import com.dortefen.jobb.audit.base.page.PageInfo;
import com.dortefen.jobb.information.interview.bean.AiVideoListFilterBean;
import com.dortefen.jobb.information.view.widgets.base.BaseRecyclerAdapter;
import com.dortefen.jobb.information.view.widgets.base.BaseViewHolder;

import java.util.List;

public class AiVideoGroupFilterAdapter extends BaseRecyclerAdapter<AiVideoListFilterBean.ListFilterDataDTO.AiVideoItemFilterBean> {

    private List<AiVideoListFilterBean.ListFilterDataDTO.AiVideoItemFilterBean> mFilterBeans;

    public AiVideoGroupFilterAdapter(PageInfo pageInfo, Context context, List<AiVideoListFilterBean.ListFilterDataDTO.AiVideoItemFilterBean> data) {
        super(pageInfo, context, data);
        // This is the same list reference given to super, so the caller's beans hold the selection
        // state.
        mFilterBeans = data;
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.zpb_information_ai_video_filter_item, parent, false);
        return new AiVideoGroupFilterViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    public class AiVideoGroupFilterViewHolder extends BaseViewHolder<AiVideoListFilterBean.ListFilterDataDTO.AiVideoItemFilterBean> {

        private TextView tvContent;
        private ImageView ivSelect;

        public AiVideoGroupFilterViewHolder(View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tv_content);
            ivSelect = itemView.findViewById(R.id.iv_select);
        }

        @Override
        public void onBind(AiVideoListFilterBean.ListFilterDataDTO.AiVideoItemFilterBean data, int position) {
            super.onBind(data, position);
            setCurrentState(data);
            tvContent.setText(data.itemName);

            // The bean is captured for this bind; the listener is replaced each time the row is
            // rebound.
            tvContent.setOnClickListener(v -> {
                handleItemClick(data);
            });
        }

        // 创建处理点击逻辑的方法
        private void handleItemClick(AiVideoListFilterBean.ListFilterDataDTO.AiVideoItemFilterBean data) {
            // Example with [E exclusive, A, B] and only E selected: tapping A gives A selected and
            // E cleared. Tapping A again leaves nothing selected, so ensureExclusiveSelected
            // selects E again.
            if (data.exclusive == 1) {
                handleExclusiveItemClick(data);
            } else {
                data.isSelected = !data.isSelected; // 切换选中状态
                deselectExclusiveItems();
            }

            ensureExclusiveSelected();
            // 通知数据集已改变
            notifyDataSetChanged();
        }

        // 处理独占项的点击逻辑
        private void handleExclusiveItemClick(AiVideoListFilterBean.ListFilterDataDTO.AiVideoItemFilterBean data) {
            // Tapping an exclusive item that is already selected changes nothing, so it cannot be
            // toggled off by a tap.
            if (!data.isSelected) {
                data.isSelected = true; // 选中独占项
                deselectOtherItems(data); // 取消选中其他所有项
            }
        }


        // 取消其他所有项的选中状态
        private void deselectOtherItems(AiVideoListFilterBean.ListFilterDataDTO.AiVideoItemFilterBean exclusiveItem) {
            // Items are compared by reference, so only the tapped instance keeps its flag.
            for (AiVideoListFilterBean.ListFilterDataDTO.AiVideoItemFilterBean item : mFilterBeans) {
                if (item != exclusiveItem) {
                    item.isSelected = false;
                }
            }
        }

        // 取消所有独占项的选中状态
        private void deselectExclusiveItems() {
            for (AiVideoListFilterBean.ListFilterDataDTO.AiVideoItemFilterBean exclusiveItem : mFilterBeans) {
                if (exclusiveItem.exclusive == 1) {
                    exclusiveItem.isSelected = false;
                }
            }
        }


        // 确保至少有一项被选中
        private void ensureExclusiveSelected() {
            boolean anySelected = false;

            // 检查是否有任意项被选中
            for (AiVideoListFilterBean.ListFilterDataDTO.AiVideoItemFilterBean item : mFilterBeans) {
                if (item.isSelected) {
                    anySelected = true;
                    break;
                }
            }

            // 如果没有任何项被选中，则选中第一个独占项
            if (!anySelected) {
                // If the list has no exclusive item, this loop finds nothing, and the list can end
                // with no item selected.
                for (AiVideoListFilterBean.ListFilterDataDTO.AiVideoItemFilterBean item : mFilterBeans) {
                    if (item.exclusive == 1) {
                        item.isSelected = true;
                        break; // 选中第一个独占项后退出循环
                    }
                }
            }
        }


        // 设置当前状态的视图
        private void setCurrentState(AiVideoListFilterBean.ListFilterDataDTO.AiVideoItemFilterBean data) {
            ivSelect.setVisibility(data.isSelected ? View.VISIBLE : View.GONE);
            tvContent.setSelected(data.isSelected);
        }
    }
}
