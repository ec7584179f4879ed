/*
 * Holds the views of one job card row, filled by IMPostCardGen.create and read by its bindView.
 */
package com.dortefen.bangjob.common.im.msg.positioncard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.expandablecellview.view.IMAutoBreakViewGroupSingleLine;
import com.dortefen.bangjob.common.im.interfaces.ItemViewGeneator;

public class IMPostCardViewHolder implements ItemViewGeneator.ViewHolder {
	/**
	 * Inflater taken from the row view's context; IMPostCardGen inflates tag chips with its own
	 * mInflater field instead.
	 */
	public LayoutInflater mInflater;
	public LinearLayout mRootView;
	public IMTextView infoTv;
	public IMTextView companyTv;//公司名称
	public SimpleDraweeView headPortrait;//头像
	public IMTextView timeText;//时间视图
	public IMTextView salaryTv;//薪水
	public IMAutoBreakViewGroupSingleLine mWelfareTagLayout;
	public IMTextView titleTv;//标题
	/**
	 * Description text, plus the separate expand tail shown beside it when the description is
	 * folded to four lines.
	 */
	public TextView tvJobDuties;
	public TextView tvJobDutiesEnd;

	public IMPostCardViewHolder() {
	}

	@Override
	public SimpleDraweeView getHeadPortrait() {
		return headPortrait;
	}

	/**
	 * Returns null, as do the send-failure, status and time accessors below, so callers get none
	 * of these views from a job card row.
	 */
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
