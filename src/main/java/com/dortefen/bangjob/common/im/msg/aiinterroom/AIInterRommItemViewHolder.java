/*
 * Holds a card's views for the chat list. Of the ItemViewGeneator.ViewHolder accessors, only
 * getHeadPortrait returns a view (headPortrait); the background, status, send-failure and time
 * accessors all return null.
 */
package com.dortefen.bangjob.common.im.msg.aiinterroom;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangjob.common.im.interfaces.ItemViewGeneator;

public class AIInterRommItemViewHolder implements ItemViewGeneator.ViewHolder {
    public SimpleDraweeView imgCover;
    public TextView tvName;
    public TextView tvPosition;
    public TextView tvInfo;
    public SimpleDraweeView headPortrait;
    public View layoutContent;
    public Button btnChangeText;

    public ImageView imgPlay;

    @Override
    public ViewGroup getBackground() {
        return null;
    }

    @Override
    public TextView getOtherShowedStatus() {
        return null;
    }

    @Override
    public View getIsSendFailView() {
        return null;
    }

    @Override
    public SimpleDraweeView getHeadPortrait() {
        return headPortrait;
    }

    @Override
    public TextView getTimeTextView() {
        return null;
    }
}
