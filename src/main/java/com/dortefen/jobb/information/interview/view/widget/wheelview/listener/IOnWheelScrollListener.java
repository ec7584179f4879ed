package com.dortefen.jobb.information.interview.view.widget.wheelview.listener;

import com.dortefen.jobb.information.interview.view.widget.wheelview.AiInterWheelView;

/**
 * Wheel scrolled listener interface.
 * <p>
 * The onScrollingStarted() method is called when wheel view gets scrolling 
 *
 * The onScrollingFinished() method is called when wheel view stops scrolling 
 */
public interface IOnWheelScrollListener {
    /**
     * Callback method to be invoked when scrolling started.
     * @param wheel the wheel view whose state has changed.
     */
    void onScrollingStarted(AiInterWheelView wheel);
    
    /**
     * Callback method to be invoked when scrolling ended.
     * @param wheel the wheel view whose state has changed.
     */
    void onScrollingFinished(AiInterWheelView wheel);
}
