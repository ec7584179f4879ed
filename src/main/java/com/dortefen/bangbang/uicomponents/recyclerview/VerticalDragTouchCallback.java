package com.dortefen.bangbang.uicomponents.recyclerview;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/** 拖动排序，上下拖动回调 */
public class VerticalDragTouchCallback extends ItemTouchHelper.Callback {

    private OnItemMoveListener mItemMoveListener;
    private OnItemClearViewListener mOnItemClearViewListener;

    /**
     * When false, getMovementFlags returns no directions, so no row can be dragged.
     */
    private boolean enable = true;

    public VerticalDragTouchCallback(OnItemMoveListener listener) {
        this.mItemMoveListener = listener;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    /**
     * 设置拖动和滑动方向
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if(!enable) {
            // Zero flags mean ItemTouchHelper starts neither a drag nor a swipe.
            return makeMovementFlags(0, 0);
        }
        // Vertical drag only; the swipe flags stay 0, so onSwiped is never reached.
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        return makeMovementFlags(dragFlags, 0);
    }

    /**
     * 拖动的时候回调
     * @param viewHolder 被拖动的viewHolder
     * @param target 目标位置的viewHolder
     * @return true表示数据被移动  false表示数据不会被移动
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Rows of different view types never swap places.
        if(viewHolder.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        if(mItemMoveListener != null) {
            return mItemMoveListener.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        } else {
            // With no listener the move is reported as done, though no data changes.
            return true;
        }
    }

    /**
     * 滑动的时候回调
     *
     * @param viewHolder         滑动的viewHolder
     * @param direction ItemTouchHelper.START--向左，END--向右
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    /**
     * 手指松开的时候回调
     */
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // super restores the row view first; the listener then runs after every drag.
        super.clearView(recyclerView, viewHolder);
        if (mOnItemClearViewListener != null) {
            mOnItemClearViewListener.clearView();
        }
    }

    public void setOnItemClearViewListener(OnItemClearViewListener listener) {
        this.mOnItemClearViewListener = listener;
    }

    @Override
    public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
        return true;
    }
}
