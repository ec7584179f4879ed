package com.dortefen.jobb.audit.view.widgets.view.wheelview.listener;

import com.dortefen.jobb.audit.view.widgets.view.JobWheelView;

public interface IJobOnWheelScrollListener {
  /**
   * Scrolling started
   *
   * @param wheel the wheel view
   */
  void onScrollingStarted(JobWheelView wheel);

  /**
   * Every implementer must provide this callback. IOnWheelScrollListener has no such callback.
   */
  void onScrollingUnChanged(JobWheelView wheel);

  /**
   * Scrolling finished
   *
   * @param wheel the wheel view
   */
  void onScrollingFinished(JobWheelView wheel);
}
