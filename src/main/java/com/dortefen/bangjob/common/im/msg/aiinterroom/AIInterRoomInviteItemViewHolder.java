/*
 * Holds the child views of the invite card, which AIInterRoomInviteItemViewGen looks up in create
 * and fills in bindView. Every ViewHolder accessor returns null here, so the card exposes no head
 * portrait, background, send-failure view, time text or status view.
 */
package com.dortefen.bangjob.common.im.msg.aiinterroom;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.expandablecellview.view.IMAutoBreakViewGroupSingleLine;
import com.dortefen.bangjob.common.im.interfaces.ItemViewGeneator;

class AIInterRoomInviteItemViewHolder implements ItemViewGeneator.ViewHolder {
    public TextView mType;
    public TextView mTitle;
    public TextView mSubtitle;
    public TextView mJobName;
    public TextView mSalary;
    public IMAutoBreakViewGroupSingleLine mTags;
    public TextView mArea;
    public TextView mCompanyName;
    public TextView tvInterviewAdvice;
    public ImageView ivGrayPoint;

    @Override
    public SimpleDraweeView getHeadPortrait() {
        return null;
    }

    @Override
    public ViewGroup getBackground() {
        return null;
    }

    @Override
    public View getIsSendFailView() {
        return null;
    }

    @Override
    public TextView getTimeTextView() {
        return null;
    }

    @Override
    public TextView getOtherShowedStatus() {
        return null;
    }
}
