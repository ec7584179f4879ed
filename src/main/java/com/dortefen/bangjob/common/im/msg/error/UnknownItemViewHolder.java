package com.dortefen.bangjob.common.im.msg.error;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangjob.common.im.interfaces.ItemViewGeneator;

/**
 * 未知消息的行：只显示提示文字，没有发送失败与已读状态视图
 */
public class UnknownItemViewHolder implements ItemViewGeneator.ViewHolder {

    public ViewGroup background;
    public TextView timeText;
    public TextView textMessageText;
    public SimpleDraweeView headPortrait;

    @Override
    public SimpleDraweeView getHeadPortrait() {
        return headPortrait;
    }

    @Override
    public View getIsSendFailView() {
        return null;
    }

    @Override
    public ViewGroup getBackground() {
        return background;
    }

    @Override
    public TextView getOtherShowedStatus() {
        return null;
    }

    @Override
    public TextView getTimeTextView() {
        return timeText;
    }
}
