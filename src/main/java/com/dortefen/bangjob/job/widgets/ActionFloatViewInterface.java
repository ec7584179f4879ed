/*
 * Contract for a floating action view: motion setup, starting and pausing a runnable, icon, text,
 * data, delayed open and close, and visibility.
 */
package com.dortefen.bangjob.job.widgets;

import com.dortefen.bangjob.job.model.vo.NewOperationVo;

public interface ActionFloatViewInterface {
    void updateStatus(int moveType, float ratioWidth, float ratioHeight);
    void startRunnable();

    void pauseRunnable();

    void setActionIcon(String url);

    void setActionText(String title);

    void sendClose(boolean delayClose);

    void setData(NewOperationVo.Result.FloatWindow data);

    /**
     * Same signature as View.setVisibility, so View subclasses meet it without an override.
     */
    void setVisibility(int gone);

    void sendOpenDelayed(boolean openDelay, long delayTime);
}
