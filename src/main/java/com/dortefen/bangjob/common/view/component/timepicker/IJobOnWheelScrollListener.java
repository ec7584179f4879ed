/*
 * Callbacks, each given the wheel, for scrolling start, scrolling finish and an
 * onScrollingUnChanged event.
 */
package com.dortefen.bangjob.common.view.component.timepicker;

public interface IJobOnWheelScrollListener {
    void onScrollingStarted(JobWheelView wheel);

    void onScrollingFinished(JobWheelView wheel);

    void onScrollingUnChanged(JobWheelView wheel);
}
