/*
 * `ItemTouchHelper` callback that passes all drag decisions to an `AdapterDragAction`. Items may
 * be dragged in all four directions, but only when `CanMove` allows it, and swiping is turned off.
 * Each move over a target asks `CanMove` again with that target and, if allowed, calls
 * `onItemMove`. When the interaction on a holder ends, `onClearView` is called.
 */
package com.dortefen.jobb.information.interview.view.adapter;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class RecycleItemDragHelper extends ItemTouchHelper.Callback {

    private AdapterDragAction dragAction;

    public RecycleItemDragHelper(AdapterDragAction dragAction) {
        this.dragAction = dragAction;
    }

    /**
     * 设置拖动的上下左右方向
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        final int fromPos = viewHolder.getAdapterPosition();
        final int lastPos = viewHolder.getLayoutPosition();
        // No target exists yet when flags are requested, so `toPos` is passed as -1. Returning 0
        // makes that item undraggable.
        if (!dragAction.CanMove(fromPos, -1, lastPos))
            return 0;
        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN |
                ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;

        final int swipeFlags = 0;

        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        final int fromPos = viewHolder.getAdapterPosition();
        final int toPos = target.getAdapterPosition();
        final int lastPos = viewHolder.getLayoutPosition();

        // Returning false tells `ItemTouchHelper` that no move happened. Returning true only after
        // `onItemMove` lets it carry on from the new position.
        if (!dragAction.CanMove(fromPos, toPos, lastPos))
            return false;

        dragAction.onItemMove(fromPos, toPos);
        return true;
    }

    /**
     * Swipe flags are 0, so this callback is not triggered by swiping.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Runs after the base class has reset the dragged view, once the touch interaction on that
        // holder is over.
        dragAction.onClearView();
    }

    public interface AdapterDragAction {
        /**
         * 是否能拖动
         *
         * @param fromPos source position
         * @param toPos   target position, -1 when no target yet
         * @param lastPos layout position of the dragged item
         * @return whether the item may be moved
         */
        boolean CanMove(int fromPos, int toPos, int lastPos);

        /**
         * 拖动的时候
         *
         * @param fromPos source position
         * @param toPos   target position
         */
        void onItemMove(int fromPos, int toPos);

        void onClearView();
    }
}
