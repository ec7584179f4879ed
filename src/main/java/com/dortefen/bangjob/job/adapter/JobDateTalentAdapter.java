/*
 * Binds a list of JobDateTalentVO records to rows of a caller-chosen layout, filling in name,
 * distance and sought job, plus a slash-joined profile line for records with a resume. Data
 * arrives through the constructor or setListData, which replaces the list and asks the view to
 * redraw. getView then reads the record at each position. Every clickable part of a row shares one
 * listener supplied by the caller and carries its row position as a tag. The boolean passed as
 * type is fixed for the adapter's life and switches rows to a compact form without the check area
 * or button.
 */
package com.dortefen.bangjob.job.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dortefen.bangbang.uicomponents.IMButton;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMRelativeLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.IMView;
import com.dortefen.bangjob.R;
import com.dortefen.client.core.utils.DensityUtil;
import com.dortefen.bangjob.job.model.vo.JobDateTalentVO;
import com.dortefen.client.hotfix.Hack;

import java.util.ArrayList;

/**
 * 人才列表适配器
 * 
 */
public class JobDateTalentAdapter extends SimpleAdapter {

	/**
	 * Layout resource handed back by itemLayoutRes for every row.
	 */
	private int mRes;
	/**
	 * Backing list; the constructor and setListData store the caller's list itself rather than a
	 * copy, so later changes to it show after the next redraw.
	 */
	private ArrayList<JobDateTalentVO> mDataArray = new ArrayList<JobDateTalentVO>();
	/**
	 * One listener for every clickable view in every row, which receives the row position through
	 * the clicked view's tag.
	 */
	private View.OnClickListener mOnclickListener;
	/**
	 * When true, rows are drawn without the check area and action button, indented, and with the
	 * short bottom line.
	 */
	private boolean mType;

	@SuppressWarnings("unused")
	public JobDateTalentAdapter() {
		super();
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}

	public JobDateTalentAdapter(Context context, int res,
			ArrayList<JobDateTalentVO> arr, View.OnClickListener onclickListener,
			boolean type) {
		super();
		this.context = context;
		mRes = res;
		mDataArray = arr;
		mType = type;
		mOnclickListener = onclickListener;
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}

	@Override
	public int getCount() {
		// A null list reports zero rows, so the list does not ask getItem or getView for a
		// position in it.
		return mDataArray == null ? 0 : mDataArray.size();
	}

	@Override
	public Object getItem(int i) {
		return mDataArray.get(i);
	}

	@Override
	public long getItemId(int i) {
		// The position doubles as the id, so ids do not stay with a record when the list changes.
		return i;
	}

	public void setListData(ArrayList<JobDateTalentVO> dataArr) {
		mDataArray = dataArr;
		// 通知视图
		notifyDataSetChanged();
	}

	@Override
	public int itemLayoutRes() {
		return mRes;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent,
			ViewHolder holder) {
		JobDateTalentVO vo = mDataArray.get(position);
		// 通用封装处理
		IMImageView mCheckImage = holder.obtainView(convertView,
				R.id.job_date_tanlent_item_check_icon);
		IMRelativeLayout mCheckLayout = holder.obtainView(convertView,
				R.id.job_date_tanlent_item_check_layout);
		IMRelativeLayout mRightLayout = holder.obtainView(convertView,
				R.id.job_date_tanlent_item_content_layout);

		IMRelativeLayout mContentLayout = holder.obtainView(convertView,
				R.id.job_date_tanlent_item_group);
		IMView mBottomLine = holder.obtainView(convertView,
				R.id.job_date_tanlent_bottom_line);
		IMView mBottomShortLine = holder.obtainView(convertView,
				R.id.job_date_tanlent_bottom_short_line);
		IMImageView mAnableIcon = holder.obtainView(convertView,
				R.id.job_date_tanlent_item_unableclick_icon);
		IMImageView mCheckIcon = holder.obtainView(convertView,
				R.id.job_date_tanlent_item_check_icon);
		IMTextView title = holder.obtainView(convertView,
				R.id.job_date_tanlent_item_title);
		IMTextView time = holder.obtainView(convertView,
				R.id.job_date_tanlent_item_time);
		IMTextView content = holder.obtainView(convertView,
				R.id.job_date_tanlent_item_content);
		IMTextView applyJob = holder.obtainView(convertView,
				R.id.job_date_tanlent_item_job);
		IMButton mButton = holder.obtainView(convertView,
				R.id.job_date_tanlent_item_button);

		// This record tag is replaced by the position tag at the end of getView, so click handlers
		// see the position.
		mButton.setTag(vo);
		title.setText(vo.name);
		time.setText(vo.distance);
		applyJob.setText("Ta在找：" + vo.applyJob);

		title.setTextColor(context.getResources()
				.getColor(R.color.normal_text));
		mContentLayout.setBackgroundDrawable(context.getResources()
				.getDrawable(R.drawable.job_resume_list_background));
		mContentLayout.setOnClickListener(mOnclickListener);
		// The tag lets the shared listener find the row position of a tapped content area.
		mContentLayout.setTag(position);
		mContentLayout.setClickable(true);

		if (vo.selected) {
			mCheckIcon.setImageResource(R.drawable.option_checked);
		} else {
			mCheckIcon.setImageResource(R.drawable.option_check);
		}

		// Row views can be reused for other positions, so these visibilities and the colour are
		// reset before the conditional changes below.
		title.setVisibility(View.VISIBLE);
		time.setVisibility(View.VISIBLE);
		applyJob.setVisibility(View.VISIBLE);
		mButton.setVisibility(View.VISIBLE);
		mAnableIcon.setVisibility(View.GONE);
		title.setTextColor(context.getResources()
				.getColor(R.color.normal_text));
		// A resumeid of 0 hides the profile line; otherwise business, sex and education are joined
		// with slashes, e.g. Sales, M, BA with type 1 and experience 3 years gives Sales/M/BA/3
		// years经验.
		if (vo.resumeid == 0) {
			content.setVisibility(View.GONE);
		} else {
			content.setVisibility(View.VISIBLE);
			String contentStr = "";
			contentStr = vo.business;
			contentStr += "/" + vo.sex;
			contentStr += "/" + vo.educational;
			if (vo.type == 1) { // 有经验
				contentStr += "/" + vo.experience;

				// The whole joined text is searched, so 经验 appearing in any part skips the suffix.
				if (contentStr.indexOf("经验") < 0) {
					contentStr += "经验";
				}
			}
			content.setText(contentStr);
		}
		// No else branch undoes these changes; mType is fixed per adapter, so reused rows come
		// from the same mode.
		if (mType) {
			mCheckImage.setVisibility(View.GONE);
			mCheckLayout.setVisibility(View.GONE);
			// Indents the content by 15 dp, converted to pixels for the screen density.
			mRightLayout.setPadding(
					DensityUtil.dip2px(context, 15), 0, 0,
					0);
			mBottomLine.setVisibility(View.GONE);
			mBottomShortLine.setVisibility(View.VISIBLE);
			mButton.setVisibility(View.GONE);
		}
		mCheckImage.setOnClickListener(mOnclickListener);
		mCheckLayout.setOnClickListener(mOnclickListener);
		mCheckIcon.setOnClickListener(mOnclickListener);
		mButton.setOnClickListener(mOnclickListener);

		mCheckImage.setTag(position);
		mCheckLayout.setTag(position);
		mCheckIcon.setTag(position);
		mButton.setTag(position);
		return convertView;
	}
}
