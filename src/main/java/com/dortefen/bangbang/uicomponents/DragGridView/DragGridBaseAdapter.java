package com.dortefen.bangbang.uicomponents.DragGridView;

/**
 * Adapter of a draggable grid: moves an item to a new position and hides the item being dragged
 * (-1 shows all).
 */
public interface DragGridBaseAdapter {
    void reorderItems(int oldPosition, int newPosition);

    void setHideItem(int hidePosition);
}
