package com.dortefen.jobb.audit.view.widgets.view.wheelview.listener;

import com.dortefen.jobb.audit.view.widgets.view.wheelview.IMWheelView;

/**
 * This is the scroll callback for IMWheelView. It has only start and finish callbacks.
 */
public interface IOnWheelScrollListener {
  /**
   * Scrolling started
   *
   * @param wheel the wheel view
   */
  void onScrollingStarted(IMWheelView wheel);

  /**
   * Scrolling finished
   *
   * @param wheel the wheel view
   */
  void onScrollingFinished(IMWheelView wheel);
}
