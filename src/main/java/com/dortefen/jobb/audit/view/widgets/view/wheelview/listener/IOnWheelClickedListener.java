package com.dortefen.jobb.audit.view.widgets.view.wheelview.listener;

import com.dortefen.jobb.audit.view.widgets.view.wheelview.IMWheelView;

/**
 * This is the click callback for IMWheelView. IJobOnWheelClickedListener serves JobWheelView.
 */
public interface IOnWheelClickedListener {
  /**
   * Callback method to be invoked when wheel item is clicked
   *
   * @param wheel the wheel view
   * @param itemIndex the index of clicked item
   */
  void onItemClicked(IMWheelView wheel, int itemIndex);
}
