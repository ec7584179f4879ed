/*
 * Holds the views of one guide card row, filled by IMGuideGen. Of the ItemViewGeneator.ViewHolder
 * getters, only the time text returns a view. Background, head portrait, status and send-failure
 * view all return null, and IMGuideGen looks up none of them.
 */
package com.dortefen.bangjob.common.im.msg.guide;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.common.im.interfaces.ItemViewGeneator;

public class IMGuideViewHolder implements ItemViewGeneator.ViewHolder {
    public IMTextView tvTimeText;   //从VH中取出来，如果不需要，可以返回空

    public TextView tvTitle;
    public TextView tvContent;
    public TextView rvConfirm;

    @Override
    public TextView getTimeTextView() {
        return tvTimeText;
    }

    @Override
    public ViewGroup getBackground() {
        return null;
    }

    @Override
    public SimpleDraweeView getHeadPortrait() {
        return null;
    }

    @Override
    public TextView getOtherShowedStatus() {
        return null;
    }

    @Override
    public View getIsSendFailView() {
        return null;
    }
}
