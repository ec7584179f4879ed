package com.dortefen.bangjob.common.im.msg.normal;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangjob.common.im.interfaces.ItemViewGeneator;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;

/**
 * 语音消息的视图，字段由 NormalAudioItemViewGen.create 填写
 */
public class NormalAudioViewHolder extends BaseViewHolder<NormalAudioMessage> implements ItemViewGeneator.ViewHolder {

    public ViewGroup background;
    public TextView  timeText;
    public SimpleDraweeView headPortrait;
    public View isSendFailView;
    public TextView otherShowedStatus;
    public ViewGroup audioContentGroup;
    public ImageView audioImageView;
    public TextView audioTimeText;

    public NormalAudioViewHolder(View itemView) {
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
