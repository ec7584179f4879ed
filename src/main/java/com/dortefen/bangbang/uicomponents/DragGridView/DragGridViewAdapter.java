package com.dortefen.bangbang.uicomponents.DragGridView;

/**
 * Adapter of a {@link DragGridView}: moves the dragged item from one position to another.
 */
public interface DragGridViewAdapter {
    void update(int fromPosition, int toPosition);
}
