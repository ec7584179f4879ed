/*
 * Player operations that VideoLifeCyclePresenter drives: the playing-state query, start, pause
 * with an autoPlay flag, and stop.
 */
package com.dortefen.jobb.information.view.activity.video.vo;

public interface VideoStatusListener {
    boolean isPlaying();

    void start();

    void pause(boolean autoPlay);

    void stop();
}
