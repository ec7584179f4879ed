/*
 * Supplies a wheel with item views by index and a placeholder view for empty slots, and lets
 * observers register for data changes.
 */
package com.dortefen.jobb.audit.view.widgets.view.wheelview.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public interface WheelViewAdapter {
  int getItemsCount();

  View getEmptyItem(View convertView, ViewGroup parent);

  View getItem(int index, View convertView, ViewGroup parent);

  void registerDataSetObserver(DataSetObserver observer);

  void unregisterDataSetObserver(DataSetObserver observer);
}
