package com.dortefen.bangjob.common.im.msg.resuinvi;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.facebook.drawee.view.SimpleDraweeView;

import com.dortefen.bangjob.common.im.interfaces.ItemViewGeneator;

/**
 * 邀请投递简历卡片：有头像、无头像两种布局，由 bindView 切换
 */
public class ResuinviViewHolder implements ItemViewGeneator.ViewHolder {

    public ViewGroup background;
    public SimpleDraweeView headPortrait;
    public TextView timeText;
    public IMTextView hasHeadAge;
    public IMTextView hasHeadApplyJob;
    public View hasHeadContentLayout;
    public IMTextView hasHeadExp;
    public IMTextView hasHeadName;
    public IMTextView hasHeadSalary;
    public SimpleDraweeView headImg;
    public IMTextView noHeadAge;
    public IMTextView noHeadApplyJob;
    public View noHeadContentLayout;
    public IMTextView noHeadExp;
    public IMTextView noHeadName;
    public IMTextView noHeadSalary;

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
