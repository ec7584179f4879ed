/*
 * Full-width drop-down that lists posts and lets one be picked as a filter. setData normalises the
 * beans' selection flags so at most one is set and remembers its index. A row click goes through
 * updateSelection, which moves the flag, redraws the two affected rows, reports the new bean to
 * the OnMenuItemListener and dismisses. Tapping the already-selected row or the shadow area only
 * dismisses. Selection state lives on the CallInfosItemBean objects themselves, which the adapter
 * shares with the caller's list.
 */
package com.dortefen.zpb.resume.call.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.wmda.autobury.WmdaAgent;
import com.dortefen.zpb.resume.R;
import com.dortefen.zpb.resume.call.bean.CallInfosItemBean;
import com.dortefen.zpb.resume.common.view.activity.base.page.PageInfo;
import com.dortefen.zpb.resume.util.ArrayUtils;
import com.dortefen.zpb.resume.widget.ZpResumeRelativePopupWindow;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ZpbCallFilterPopWindow extends ZpResumeRelativePopupWindow {

    private final Context mContext;
    private MenuAdapter mMenuAdapter;
    private OnMenuItemListener mOnMenuItemListener;
    /**
     * Adapter index of the selected row. It must match the bean whose flag is true, so that
     * updateSelection clears the right one; on an empty list it stays -1.
     */
    private int mSelectedPosition = -1; // 初始时没有选择任何项
    private PageInfo mPageInfo;

    public ZpbCallFilterPopWindow(Context context, List<CallInfosItemBean> list) {
        mContext = context;
        mPageInfo = PageInfo.get(context, this);
        setupPopupWindow();
        View contentView = createContentView();
        setContentView(contentView);
        // initView must run before setData, because setData calls into mMenuAdapter, which
        // initView creates.
        initView(contentView);
        // A null infoId here selects the first item whose infoId is also null, since
        // Objects.equals treats two nulls as equal; otherwise the first item is selected.
        setData(list, null);
    }

    /**
     * 配置 PopupWindow 的属性
     */
    private void setupPopupWindow() {
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        setFocusable(true);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // A fully transparent drawable gives the window a non-null background without painting
        // over the content layout.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    /**
     * 创建并返回 PopupWindow 的内容视图
     */
    private View createContentView() {
        // Inflated without a parent, so the root's layout parameters are dropped and the window
        // size comes from setupPopupWindow.
        return LayoutInflater.from(mContext).inflate(R.layout.zpb_resume_call_filter_content, null);
    }

    /**
     * 初始化 PopupWindow 中的视图组件
     *
     * @param contentView 内容视图
     */
    private void initView(View contentView) {
        RecyclerView mRecyclerView = contentView.findViewById(R.id.recycle_view);
        mMenuAdapter = new MenuAdapter(new ArrayList<>());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mMenuAdapter);
        mMenuAdapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(int position, CallInfosItemBean data) {
                updateSelection(position, data);
            }
        });
        // Tapping outside the list closes the window without changing the selection or calling the
        // listener.
        contentView.findViewById(R.id.shadow_area).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // PopupWindow 背景点击
                WmdaAgent.onViewClick(v);
                dismiss();
            }
        });
    }

    /**
     * 设置菜单项列表数据，并确保只有一个职位被选择
     *
     * @param menuList  菜单项列表
     * @param selectInfoId 当前选中的职位 InfoId
     */
    public void setData(List<CallInfosItemBean> menuList, String selectInfoId) {
        // menuList must not be null, because ensureSingleSelection reads its size before the
        // adapter's own null check is reached.
        mSelectedPosition = ensureSingleSelection(menuList, selectInfoId);
        mMenuAdapter.setData(menuList);
    }

    /**
     * 确保列表中只有一个选中的职位
     *
     * @param menuList  菜单列表
     * @param selectInfoId 当前选中的职位 InfoId
     */
    private int ensureSingleSelection(List<CallInfosItemBean> menuList, String selectInfoId) {
        int firstSelectedPosition = -1;
        // 遍历列表，标记选中的项
        for (int i = 0; i < menuList.size(); i++) {
            CallInfosItemBean item = menuList.get(i);
            // The firstSelectedPosition test lets only the first match be selected and clears any
            // later duplicate. Example: infoIds a, b, b with selectInfoId b give flags false,
            // true, false and a return of 1.
            boolean isSelected = firstSelectedPosition == -1 && Objects.equals(item.getInfoId(), selectInfoId);
            item.setSelect(isSelected);
            if (isSelected && firstSelectedPosition == -1) {
                firstSelectedPosition = i;
            }
        }

        // 如果未找到选中项，则默认选中第一个
        if (firstSelectedPosition == -1 && ArrayUtils.notEmpty(menuList)) {
            CallInfosItemBean firstItem = ArrayUtils.getItem(menuList, 0);
            if (firstItem != null) {
                firstItem.setSelect(true);
                firstSelectedPosition = 0;
            }
        }
        return firstSelectedPosition;
    }

    /**
     * 更新选中项
     *
     * @param position 点击的目标位置
     * @param data     被点击的数据项
     */
    private void updateSelection(int position, CallInfosItemBean data) {
        // Tapping the current row closes the window without notifying the listener, so the caller
        // only hears about real changes.
        if (position == mSelectedPosition) {
            // 如果点击的是当前已选中的项，直接关闭弹窗
            dismiss();
            return;
        }

        // 前一个选中项取消选中
        if (mSelectedPosition != -1) {
            // The adapter's list holds the same bean objects whose flags were set, so clearing
            // this one changes the row that notifyItemChanged redraws.
            CallInfosItemBean prevItem = ArrayUtils.getItem(mMenuAdapter.getItems(), mSelectedPosition);
            if (prevItem != null) {
                prevItem.setSelect(false);
                mMenuAdapter.notifyItemChanged(mSelectedPosition);
            }
        }

        // 当前点击项标记为选中
        data.setSelect(true);
        // Only the two changed rows are rebound, not the whole list.
        mMenuAdapter.notifyItemChanged(position);
        mSelectedPosition = position; // 更新选中索引

        // 通知监听器选中项发生变化
        if (mOnMenuItemListener != null) {
            mOnMenuItemListener.onItemSelected(data);
        }

        dismiss(); // 选择完成后关闭弹窗
    }

    public void setOnMenuItemListener(OnMenuItemListener listener) {
        this.mOnMenuItemListener = listener;
    }

    /**
     * 释放资源，移除监听器，避免内存泄露
     */
    public void release() {
        // After release, row clicks do nothing because the adapter skips a null listener, and no
        // selection is reported.
        mOnMenuItemListener = null;
        if (mMenuAdapter != null) {
            mMenuAdapter.setItemClickListener(null);
        }
    }

    // 适配器内部实现，用于展示菜单项列表
    private static class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuViewHolder> {
        private final List<CallInfosItemBean> items;
        private OnItemClickListener mItemClickListener;

        public MenuAdapter(List<CallInfosItemBean> items) {
            // References are copied into a private list, so later changes to the caller's list
            // don't alter what is shown, though the beans and their flags stay shared.
            this.items = new ArrayList<>(items);
        }

        public void setData(List<CallInfosItemBean> data) {
            items.clear();
            if (data != null) {
                items.addAll(data);
            }
            // A full refresh is needed because the item count and every position may change.
            notifyDataSetChanged();
        }

        public List<CallInfosItemBean> getItems() {
            return items;
        }

        public void setItemClickListener(OnItemClickListener listener) {
            this.mItemClickListener = listener;
        }

        @Override
        public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.zpb_resume_call_filter_item_content, parent, false);
            return new MenuViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MenuViewHolder holder, int position) {
            if (position >= 0 && position < items.size()) { // 安全性检查
                holder.bind(items.get(position), position);
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class MenuViewHolder extends RecyclerView.ViewHolder {
            private final TextView tvPosition;
            private final ImageView ivSelect;

            MenuViewHolder(View itemView) {
                super(itemView);
                tvPosition = itemView.findViewById(R.id.tv_position);
                ivSelect = itemView.findViewById(R.id.iv_select);
            }

            void bind(CallInfosItemBean data, int position) {
                if (data == null) {
                    return;
                }
                // A row's look depends only on the bean's flag, so code that changes a flag must
                // also notify the adapter for that row to redraw.
                boolean isSelected = data.isSelect();
                ivSelect.setVisibility(isSelected ? View.VISIBLE : View.GONE);
                int colorRes = isSelected ? com.dortefen.hrg.interfacelayer.R.color.jobb_primary_color :
                        com.dortefen.hrg.interfacelayer.R.color.jobb_font_d2_color;
                tvPosition.setTextColor(ContextCompat.getColor(itemView.getContext(), colorRes));
                tvPosition.setText(data.getInfoName());

                // The listener captures this binding's position. It stays correct because rows are
                // only redrawn in place or refreshed all at once, never inserted or moved, and
                // each rebind replaces the listener.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WmdaAgent.onViewClick(v);
                        if (mItemClickListener != null) {
                            mItemClickListener.onClick(position, data);
                        }
                    }
                });
            }
        }
    }

    /**
     * 菜单项选择监听器接口
     */
    public interface OnMenuItemListener {
        /**
         * 当菜单项被选择时回调
         *
         * @param item 选中的菜单项
         */
        void onItemSelected(CallInfosItemBean item);
    }

    /**
     * Row-click callback from MenuAdapter to the window, carrying the adapter index and the
     * clicked bean.
     */
    public interface OnItemClickListener {
        /**
         * 根据索引和数据进行点击监听的回调
         *
         * @param position 当前的按钮对应的数据在List中所在的位置
         * @param data     点击的Item对应的Bean数据
         */
        void onClick(int position, CallInfosItemBean data);
    }
}
