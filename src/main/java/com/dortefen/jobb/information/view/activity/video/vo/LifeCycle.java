package com.dortefen.jobb.information.view.activity.video.vo;

/**
 * 跟随页面生命周期的回调
 */
public interface LifeCycle {
    void onCreate();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestory();
}
