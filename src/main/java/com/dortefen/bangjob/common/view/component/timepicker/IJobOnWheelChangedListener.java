/*
 * Callback given the wheel plus its previous and new item values when it changes.
 */
package com.dortefen.bangjob.common.view.component.timepicker;

public interface IJobOnWheelChangedListener {
    void onChanged(JobWheelView wheel, int oldValue, int newValue);
}
