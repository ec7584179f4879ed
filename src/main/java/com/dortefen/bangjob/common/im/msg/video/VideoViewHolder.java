package com.dortefen.bangjob.common.im.msg.video;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangjob.common.im.interfaces.ItemViewGeneator;

/**
 * 通话记录消息的视图，字段由 VideoItemViewGen.create 填写
 */
public class VideoViewHolder implements ItemViewGeneator.ViewHolder {

    public ViewGroup background;
    public TextView timeText;
    public TextView textMessageText;
    public SimpleDraweeView headPortrait;
    public View isSendFailView;
    public View clickArea;
    public TextView otherShowedStatus;

    @Override
    public SimpleDraweeView getHeadPortrait() {
        return headPortrait;
    }

    @Override
    public View getIsSendFailView() {
        return isSendFailView;
    }

    @Override
    public ViewGroup getBackground() {
        return background;
    }

    @Override
    public TextView getOtherShowedStatus() {
        return otherShowedStatus;
    }

    @Override
    public TextView getTimeTextView() {
        return timeText;
    }
}
