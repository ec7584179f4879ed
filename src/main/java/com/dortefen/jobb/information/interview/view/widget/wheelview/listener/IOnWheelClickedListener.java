package com.dortefen.jobb.information.interview.view.widget.wheelview.listener;

import com.dortefen.jobb.information.interview.view.widget.wheelview.AiInterWheelView;

/**
 * Wheel clicked listener interface.
 * <p>
 * The onItemClicked() method is called whenever a wheel item is clicked 
 */
public interface IOnWheelClickedListener {
    /**
     * Callback method to be invoked when a value in the wheel is clicked
     * @param wheel the wheel view
     * @param itemIndex the index of clicked item
     */
    void onItemClicked(AiInterWheelView wheel, int itemIndex);
}
