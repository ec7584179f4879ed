package com.dortefen.bangjob.common.im.msg.bell;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.facebook.drawee.view.SimpleDraweeView;

import com.dortefen.bangjob.common.im.interfaces.ItemViewGeneator;

/**
 * 职位帖子卡片：图片、标题、说明，带头像和时间
 */
public class BellItemViewHolder implements ItemViewGeneator.ViewHolder {

    public TextView timeText;
    public ViewGroup contentGroup;
    public TextView prompt;
    public SimpleDraweeView postPicture;
    public TextView titleText;
    public TextView infoText;
    public ViewGroup background;
    public SimpleDraweeView headPortrait;
    public TextView otherShowedStatus;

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
        return otherShowedStatus;
    }

    @Override
    public TextView getTimeTextView() {
        return timeText;
    }
}
