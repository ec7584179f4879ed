/*
 * Holds the views of one universal card 2 chat row, filled by UniversalCard2ViewGen.create and
 * read by its bind methods. The job fields serve the invitation card, and the first four are
 * checked for null before use; the second group serves the digital-human video card. getBackground
 * and getOtherShowedStatus return null, so the row offers no background or status view.
 */
package com.dortefen.bangjob.common.im.msg.universalcard2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangjob.common.im.interfaces.ItemViewGeneator;

public class UniversalCard2Holder implements ItemViewGeneator.ViewHolder {

    public TextView jobNameText;
    public TextView jobSalaryText;
    public TextView jobCompanyText;
    public TextView jobWelfareText;
    public TextView jobAddressText;

    public SimpleDraweeView headPortrait;
    public TextView timeText;

    //数字人视频卡片单独UI
    public TextView userName;
    public TextView userDesc;
    public TextView jobTitle;
    public TextView cardTitle;
    public LinearLayout contentlayout;
    public View isSendFailView;

    @Override
    public TextView getTimeTextView() {
        return this.timeText;
    }

    @Override
    public SimpleDraweeView getHeadPortrait() {
        return this.headPortrait;
    }

    @Override
    public View getIsSendFailView() {
        return this.isSendFailView;
    }

    @Override
    public ViewGroup getBackground() {
        return null;
    }

    @Override
    public TextView getOtherShowedStatus() {
        return null;
    }
}
