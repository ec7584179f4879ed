package com.dortefen.bangjob.common.im.msg.zptip;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangjob.common.im.interfaces.ItemViewGeneator;

/**
 * 提示消息只有一行文字，没有头像、时间和发送状态
 */
public class ZPTipItemViewHolder implements ItemViewGeneator.ViewHolder {

    public TextView promptText;

    public ViewGroup background;

    @Override
    public SimpleDraweeView getHeadPortrait() {
        return null;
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
        return null;
    }
}
