/*
 * Holds the views of one video-interview invitation chat row, filled in by the generator's create
 * step. Of the interface getters, only getHeadPortrait returns a cached view. The background,
 * send-fail, status and time getters all return null, even though timeText is a field, so shared
 * code using the ViewHolder interface gets nothing from them for this row type.
 */
package com.dortefen.bangjob.common.im.msg.videointerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.expandablecellview.view.IMAutoBreakViewGroupSingleLine;
import com.dortefen.bangjob.common.im.interfaces.ItemViewGeneator;

public class VideoInterItemViewHolder implements ItemViewGeneator.ViewHolder {
    public SimpleDraweeView headPortrait;

    public IMTextView timeText;
    /**
     * Set from the row's own context at creation. bindView uses it to inflate label items and
     * skips labels when it is null.
     */
    public LayoutInflater mInflater;

    public IMTextView videoInterviewTitleText;
    public IMTextView videoInterviewSubTitleText;


    public IMTextView videoAreaTitleText;//收到视频面试邀请/发出视频面试邀请标题
    public IMTextView videoAreaSalaryText;//薪资范围
    public IMTextView videoAreaJobNameText;//| 职位名
    public View videoAreaJobDefaultView;// "｜"默认灰色竖线
    public IMAutoBreakViewGroupSingleLine videoAreaLabelGroup;//标签

    public IMTextView vVideoAreaJobPlaceText;//职位地址 
    public IMTextView videoAreaJobCompanyText;//公司名 
    public IMTextView videoAreaJobBottomText;//去面试：加入面试；面试已结束 

    @Override
    public SimpleDraweeView getHeadPortrait() {
        return headPortrait;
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
    public TextView getOtherShowedStatus() {
        return null;
    }

    @Override
    public TextView getTimeTextView() {
        return null;
    }
}
