/*
 * A FrameLayout that meets ActionFloatViewInterface with empty bodies, so every call made through
 * the interface is ignored while the layout still shows its children. setVisibility is supplied by
 * View itself.
 */
package com.dortefen.bangjob.job.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dortefen.bangjob.job.model.vo.NewOperationVo;

public class ActionFloatFrameLayout extends FrameLayout implements ActionFloatViewInterface {
    /**
     * The standard three View constructors, so the layout can be inflated from XML or built in
     * code.
     */
    public ActionFloatFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ActionFloatFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ActionFloatFrameLayout(Context context) {
        super(context);
    }

    /**
     * No-op: the opening, closing, data, icon, text, motion and runnable calls all leave the view
     * unchanged.
     */
    @Override
    public void sendOpenDelayed(boolean openDelay, long delayTime) {
    }

    @Override
    public void updateStatus(int moveType, float ratioWidth, float ratioHeight) {

    }

    @Override
    public void startRunnable() {

    }

    @Override
    public void pauseRunnable() {

    }

    @Override
    public void setActionIcon(String url) {

    }

    @Override
    public void setActionText(String title) {

    }

    @Override
    public void sendClose(boolean delayClose) {

    }

    @Override
    public void setData(NewOperationVo.Result.FloatWindow data) {

    }
}
