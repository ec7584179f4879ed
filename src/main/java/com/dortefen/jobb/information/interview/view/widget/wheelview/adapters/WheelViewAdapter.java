package com.dortefen.jobb.information.interview.view.widget.wheelview.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/***
 * Wheel items adapter interface
 */
public interface WheelViewAdapter {
    /**
     * Gets items count
     * @return the count of wheel items
     */
    public int getItemsCount();
    
    /**
     * Get a View that displays an item
     * @param position the item's position
     * @param convertView the old view to reuse if possible
     * @param parent the parent that this view will eventually be attached to
     * @return a View that displays an item
     */
    public View getItem(int position, View convertView, ViewGroup parent);

    /**
     * Get a View that displays an empty item
     * @param convertView the old view to reuse if possible
     * @param parent the parent that this view will eventually be attached to
     * @return empty item View
     */
    public View getEmptyItem(View convertView, ViewGroup parent);
     
    /**
     * Register an observer
     * @param observer the observer
     */
    public void registerDataSetObserver(DataSetObserver observer);

    /**
     * Unregister an observer
     * @param observer the observer
     */
    public void unregisterDataSetObserver(DataSetObserver observer);
}
