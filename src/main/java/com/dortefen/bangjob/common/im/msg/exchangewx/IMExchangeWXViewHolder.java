/*
 * Holds the views of one exchange-WeChat card row, filled in by IMExchangeWXGen.create and read by
 * its bindView. Of the ItemViewGeneator.ViewHolder accessors, only getHeadPortrait returns a view;
 * the time text, background, other-status and send-failure accessors all return null.
 * setHeadPortrait replaces the view that getHeadPortrait returns.
 */
package com.dortefen.bangjob.common.im.msg.exchangewx;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.common.im.interfaces.ItemViewGeneator;

public class IMExchangeWXViewHolder implements ItemViewGeneator.ViewHolder {
    public LayoutInflater mInflater;
    public SimpleDraweeView headPortrait;
    public IMTextView titleTv;
    public IMTextView descTv;
    public IMTextView firstTv;
    public IMTextView secondTv;
    public IMTextView timeText;

    @Override
    public TextView getTimeTextView() {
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
    public SimpleDraweeView getHeadPortrait() {
        return headPortrait;
    }

    @Override
    public View getIsSendFailView() {
        return null;
    }

    public void setHeadPortrait(SimpleDraweeView headIcon) {
        this.headPortrait = headIcon;
    }
}
