/*
 * Holds the views of one text chat row, which NormalTextItemViewGen.create fills and its bindView
 * reads. The getters expose the parts shared with other row types through the
 * ItemViewGeneator.ViewHolder interface.
 */
package com.dortefen.bangjob.common.im.msg.normal;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangjob.common.im.interfaces.ItemViewGeneator;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;

public class NormalTextViewHolder extends BaseViewHolder<NormalTextMessage> implements ItemViewGeneator.ViewHolder {

    public ViewGroup background;
    public TextView  timeText;
    public SimpleDraweeView headPortrait;
    public TextView textMessageText;
    public View isSendFailView;
    public TextView otherShowedStatus;
    /**
     * Shows the AI label text; bindView hides it unless the message came from the AI sender with a
     * non-empty label.
     */
    public TextView tvAiIdentification;//ai hr类型消息

    public NormalTextViewHolder(View itemView) {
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
