/*
 * Row holder for a text message. Its public fields are assigned directly, and the three interface
 * getters return those same fields, so they are null until assigned.
 */
package com.dortefen.bangjob.common.smartservice.view.adapter.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

public class TextViewHolder implements ISmartViewHolder {
    public TextView timeTextView;
    public SimpleDraweeView headPortrait;
    public ViewGroup background;
    /**
     * The message text and the send-failure view are reachable only through these fields, not
     * through ISmartViewHolder.
     */
    public TextView msgTextView;
    public View isSendFailView;

    @Override
    public TextView getTimeTextView() {
        return timeTextView;
    }

    @Override
    public SimpleDraweeView getHeadPortrait() {
        return headPortrait;
    }

    @Override
    public ViewGroup getBackground() {
        return background;
    }
}
