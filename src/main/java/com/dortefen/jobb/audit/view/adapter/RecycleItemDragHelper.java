/*
 * Connects ItemTouchHelper drag callbacks to an AdapterDragAction. Both the check that an item may
 * start dragging and each move ask CanMove, accepted moves are passed to onItemMove, and the end
 * of a drag is reported through onClearView. Swiping is turned off: swipe flags are 0 and onSwiped
 * does nothing.
 */
package com.dortefen.jobb.audit.view.adapter;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class RecycleItemDragHelper extends ItemTouchHelper.Callback {
    /**
     * 拖住Action接口
     */
    private AdapterDragAction dragAction;

    /**
     * 实例化RecycleItemDragHelper
     *
     * @param dragAction
     */
    public RecycleItemDragHelper(AdapterDragAction dragAction) {
        this.dragAction = dragAction;
    }

    /**
     * 当拖动ItemView时 ItemTouchHelper会回调这个方法并最终会调用到getMovementFlags()来决定Item可以向哪个方向拖动
     *
     * @param recyclerView
     * @param viewHolder
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int fromPosition = viewHolder.getAdapterPosition();//得到当拖拽的viewHolder的Position
        int newPosition = viewHolder.getLayoutPosition();
        // No target exists yet, so -1 is passed as toPosition; implementations must treat -1 as
        // asking whether this item may start a drag at all.
        if (dragAction.CanMove(fromPosition, -1, newPosition)) {
            // Dragging is allowed in all four directions, and the 0 for swipe flags disables
            // swiping.
            int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;//拖拽
            return makeMovementFlags(dragFlags, 0);
        }
        // Returning 0 makes this item not draggable.
        return 0;
    }

    /**
     * 拖拽的Item发生拖拽的时候被调用
     *
     * @param recyclerView
     * @param viewHolder
     * @param target
     * @return
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int fromPosition = viewHolder.getAdapterPosition();//得到当拖拽的viewHolder的Position
        int toPosition = target.getAdapterPosition();//拖拽到的目标的Posisiton
        int newPosition = viewHolder.getLayoutPosition();
        // Returning true tells ItemTouchHelper the move was applied; false leaves the item where
        // it is.
        if (dragAction.CanMove(fromPosition, toPosition, newPosition)) {
            dragAction.onItemMove(fromPosition, toPosition);//回调Action接口
            return true;
        }
        return false;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Runs after the base class has reset the dragged view, so the action can finish its work
        // once the drag ends.
        dragAction.onClearView();
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {
    }

    public interface AdapterDragAction {
        /**
         * 是否可以移动
         *
         * @param fromPosition
         * @param toPosition
         * @param ViewPosition
         * @return
         */
        public boolean CanMove(int fromPosition, int toPosition, int ViewPosition);

        /**
         * 拖动
         *
         * @param fromPosition
         * @param toPosition
         */
        public void onItemMove(int fromPosition, int toPosition);

        /**
         * 清除
         */
        public void onClearView();
    }

}
