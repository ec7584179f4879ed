package com.dortefen.jobb.information.interfaces;

/**
 * Only the new state is passed. Implementers must keep the previous value themselves to detect a
 * change.
 */
public interface IPageInterviewUserVisible {

    /**
     * @desc 对当前页面是否可见 是用户可感知的，而不是 fragment 相关的 onResume，onPause
     * @param visible false 不可见，true 可见
     */
    void onPageUserVisible(boolean visible);
}
