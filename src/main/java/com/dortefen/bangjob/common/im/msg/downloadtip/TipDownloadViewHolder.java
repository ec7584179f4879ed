package com.dortefen.bangjob.common.im.msg.downloadtip;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.facebook.drawee.view.SimpleDraweeView;

import com.dortefen.bangjob.common.im.interfaces.ItemViewGeneator;

/**
 * 电话沟通提示：一行可点的文字
 */
public class TipDownloadViewHolder implements ItemViewGeneator.ViewHolder {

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
