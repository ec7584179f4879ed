package com.dortefen.bangjob.common.im.msg.invitationtip;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.facebook.drawee.view.SimpleDraweeView;

import com.dortefen.bangjob.common.im.interfaces.ItemViewGeneator;

/**
 * 邀请面试提示只有一行可点的文字
 */
public class InviTipItemViewHolder implements ItemViewGeneator.ViewHolder {

    public TextView promptText;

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
        return null;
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
