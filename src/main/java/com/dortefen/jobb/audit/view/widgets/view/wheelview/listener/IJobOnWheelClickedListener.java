package com.dortefen.jobb.audit.view.widgets.view.wheelview.listener;

import com.dortefen.jobb.audit.view.widgets.view.JobWheelView;

/**
 * Wheel clicked listener interface. The onItemClicked() method is called whenever a wheel item is
 * clicked.
 */
public interface IJobOnWheelClickedListener {
  /**
   * itemIndex is the position of the item that was tapped.
   */
  void onItemClicked(JobWheelView wheel, int itemIndex);
}
