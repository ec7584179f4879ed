/*
 * ItemTouchHelper callback that lets RecyclerView items be dragged up, down, left or right, with
 * swiping turned off. Each decision and data change is delegated to an AdapterDragAction. CanMove
 * is asked first when a drag could start, using -1 as the target, and again for each target.
 * onItemMove performs the reorder, and onClearView runs once the gesture ends.
 */
package com.dortefen.jobb.information.view.adapter;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * recycleView item 拖动支持
 * 自定义回调和数据处理
 */
public class RecycleItemDragHelper extends ItemTouchHelper.Callback {
    /**
     * Supplies the permission checks and performs the reorder. It must be non-null, because every
     * callback calls it.
     */
    private AdapterDragAction dragAction;

    public RecycleItemDragHelper(AdapterDragAction dragAction) {
        this.dragAction = dragAction;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        final int fromPosition = viewHolder.getAdapterPosition();
        final int layoutPosition = viewHolder.getLayoutPosition();

        // Passing -1 as the target asks whether this item may be picked up at all. Returning 0
        // disables dragging for that holder.
        if (!dragAction.CanMove(fromPosition, -1, layoutPosition)) {
            return 0;
        }

        // 拖拽方向
        int dragFlags = ItemTouchHelper.UP
                | ItemTouchHelper.DOWN
                | ItemTouchHelper.LEFT
                | ItemTouchHelper.RIGHT;
        // 分别是拖拽和侧滑的方向
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        final int fromPosition = viewHolder.getAdapterPosition();
        final int toPosition = target.getAdapterPosition();
        final int layoutPosition = viewHolder.getLayoutPosition();

        // Checked again for each target, so a pick-up allowed above can still be refused at a
        // particular drop position.
        if (!dragAction.CanMove(fromPosition, toPosition, layoutPosition)) {
            return false;
        }

        // The action moves the data. Returning true tells ItemTouchHelper the move happened, so it
        // keeps tracking the dragged view from its new spot.
        dragAction.onItemMove(fromPosition, toPosition);

        return true;
    }

    /**
     * The swipe flags are 0, so ItemTouchHelper never reports a swipe here.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        //不侧滑
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Runs after the base clearView has reset the dragged view, giving the action a hook once
        // the gesture has finished.
        dragAction.onClearView();
    }

    public interface AdapterDragAction {
        /**
         * The target position is -1 when called from getMovementFlags.
         */
        boolean CanMove(int fromPos, int toPos,int layoutPos);
        void onItemMove(int fromPos, int toPos);
        void onClearView();
    }
}
