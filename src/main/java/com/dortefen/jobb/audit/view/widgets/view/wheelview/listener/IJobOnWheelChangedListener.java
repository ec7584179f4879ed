package com.dortefen.jobb.audit.view.widgets.view.wheelview.listener;

import com.dortefen.jobb.audit.view.widgets.view.JobWheelView;

/**
 * Wheel changed listener interface. The onChanged() method is called whenever current wheel
 * positions is changed: <br>
 * - new Wheel position is set<br>
 * - Wheel view is scrolled<br>
 */
public interface IJobOnWheelChangedListener {
  /**
   * oldValue and newValue are the wheel positions before and after the change.
   */
  void onChanged(JobWheelView wheel, int oldValue, int newValue);
}
