/*
 * Callback given the wheel and the index of the clicked item.
 */
package com.dortefen.bangjob.common.view.component.timepicker;

public interface IJobOnWheelClickedListener {
    void onItemClicked(JobWheelView wheel, int itemIndex);
}
