package com.dortefen.bangjob.common.im.msg.normal;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangjob.common.im.interfaces.ItemViewGeneator;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;

/**
 * Holder for image rows. Its fields are assigned by NormalImageItemViewGen.create after
 * construction, so each getter returns null until then.
 */
public class NormalImageViewHolder extends BaseViewHolder<NormalImageMessage> implements ItemViewGeneator.ViewHolder {

    public ViewGroup background;
    public TextView  timeText;
    public SimpleDraweeView headPortrait;
    public View isSendFailView;
    public TextView otherShowedStatus;
    public ViewGroup pictureContentGroup;
    public SimpleDraweeView pictureImageView;

    public NormalImageViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public TextView getTimeTextView() {
        return timeText;
    }

    @Override
    public SimpleDraweeView getHeadPortrait() {
        return headPortrait;
    }

    @Override
    public ViewGroup getBackground() {
        return background;
    }

    @Override
    public View getIsSendFailView() {
        return isSendFailView;
    }

    @Override
    public TextView getOtherShowedStatus() {
        return otherShowedStatus;
    }

}
