/*
 * Turns a list of JobDateTalentVO records into rows of the job_talent_fragment_list_item layout. A
 * row is inflated only when the list offers no view to reuse, and its child views are cached in a
 * Holder stored as the row's tag. getView fills in name, distance, sought job and check state,
 * plus a slash-joined profile line for records with a resume, then attaches a fresh AdapetOnclick
 * that remembers the row position. Clicks on the content, check area or button all pass through
 * that object to the IJobTalentListAdapterOnClick callback with the view and position. setListData
 * swaps the list and triggers a redraw, and the type flag chosen at construction selects a compact
 * row form.
 */
package com.dortefen.bangjob.job.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dortefen.bangbang.uicomponents.IMButton;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMRelativeLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.IMView;
import com.dortefen.bangjob.R;
import com.dortefen.client.core.utils.DensityUtil;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangjob.job.model.vo.JobDateTalentVO;
import com.dortefen.client.hotfix.Hack;

import java.util.ArrayList;

/**
 * 人才列表适配器
 * 
 */
public class JobTalentFragmentTalentAdapter extends BaseAdapter {

	/**
	 * Backing list, stored by reference from the constructor or setListData and never copied.
	 */
	private ArrayList<JobDateTalentVO> mDataArray = new ArrayList<JobDateTalentVO>();
	/**
	 * Receives each click with its row position; when null, clicks have no effect.
	 */
	private IJobTalentListAdapterOnClick mOnclickListener;
	/**
	 * True selects the compact row: no check area or button, indented content and short bottom
	 * line.
	 */
	private boolean mType;
	private Context context;

	@SuppressWarnings("unused")
	public JobTalentFragmentTalentAdapter() {
		super();
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}

	public JobTalentFragmentTalentAdapter(Context context,
			ArrayList<JobDateTalentVO> arr,
			IJobTalentListAdapterOnClick onclickListener, boolean type) {
		super();
		this.context = context;
		mDataArray = arr;
		mType = type;
		mOnclickListener = onclickListener;
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}

	@Override
	public int getCount() {
		// A null list reports zero rows, so getItem and getView, which do not check for null, are
		// not called by the list.
		return mDataArray == null ? 0 : mDataArray.size();
	}

	@Override
	public Object getItem(int i) {
		return mDataArray.get(i);
	}

	@Override
	public long getItemId(int i) {
		// The position doubles as the id, so ids do not follow a record when the list changes.
		return i;
	}

	public void setListData(ArrayList<JobDateTalentVO> dataArr) {
		// Replacing the reference alone does not redraw; notifyDataSetChanged makes the list query
		// getCount and getView again.
		mDataArray = dataArr;
		// 通知视图
		notifyDataSetChanged();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		JobDateTalentVO vo = mDataArray.get(position);
		// A new listener is bound to this position on every bind, so a reused row reports its
		// current position rather than the one it was first built for.
		AdapetOnclick adapetOnclick = new AdapetOnclick(position);
		Holder holder;
		// A null convertView means no row is available for reuse: inflate one, look up its
		// children once and keep them in a Holder on the view's tag; otherwise read that Holder
		// back.
		if (convertView == null) {
			// Passing parent gives the row proper layout params, while false leaves attaching the
			// row to the list itself.
			convertView = LayoutInflater.from(context).inflate(
					R.layout.job_talent_fragment_list_item, parent, false);
			// 通用封装处理
			holder = new Holder();
			holder.mCheckImage = (IMImageView) convertView
					.findViewById(R.id.job_date_tanlent_item_check_icon);
			holder.mCheckLayout = (IMRelativeLayout) convertView
					.findViewById(R.id.job_date_tanlent_item_check_layout);
			holder.mRightLayout = (IMRelativeLayout) convertView
					.findViewById(R.id.job_date_tanlent_item_content_layout);

			holder.mContentLayout = (IMRelativeLayout) convertView
					.findViewById(R.id.job_date_tanlent_item_group);
			holder.mBottomLine = (IMView) convertView
					.findViewById(R.id.job_date_tanlent_bottom_line);
			holder.mBottomShortLine = (IMView) convertView
					.findViewById(R.id.job_date_tanlent_bottom_short_line);
			holder.mAnableIcon = (IMImageView) convertView
					.findViewById(R.id.job_date_tanlent_item_unableclick_icon);
			// Uses the same id as mCheckImage, so both fields hold the same view.
			holder.mCheckIcon = (IMImageView) convertView
					.findViewById(R.id.job_date_tanlent_item_check_icon);
			holder.title = (IMTextView) convertView
					.findViewById(R.id.job_date_tanlent_item_title);
			holder.time = (IMTextView) convertView
					.findViewById(R.id.job_date_tanlent_item_time);
			holder.content = (IMTextView) convertView
					.findViewById(R.id.job_date_tanlent_item_content);
			holder.applyJob = (IMTextView) convertView
					.findViewById(R.id.job_date_tanlent_item_job);
			holder.mButton = (IMButton) convertView
					.findViewById(R.id.job_date_tanlent_item_button);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}

		// Overwritten by the position tag at the end of this method.
		holder.mButton.setTag(vo);
		holder.title.setText(vo.name);
		holder.time.setText(vo.distance);
		holder.applyJob.setText("Ta在找：" + vo.applyJob);

		if (vo.selected) {
			holder.mCheckIcon.setImageResource(R.drawable.option_checked);
		} else {
			holder.mCheckIcon.setImageResource(R.drawable.option_check);
		}

		// Reused rows keep whatever the last bind set, so visibility and colour are reset before
		// the conditional changes below.
		holder.title.setVisibility(View.VISIBLE);
		holder.time.setVisibility(View.VISIBLE);
		holder.applyJob.setVisibility(View.VISIBLE);
		holder.mButton.setVisibility(View.VISIBLE);
		holder.mAnableIcon.setVisibility(View.GONE);
		holder.title.setTextColor(context.getResources().getColor(
				R.color.normal_text));
		if (vo.resumeid == 0) {
			holder.content.setVisibility(View.GONE);
		} else {
			holder.content.setVisibility(View.VISIBLE);
			String contentStr = "";
			// A null or empty business is dropped along with its slash: business null, sex M and
			// education BA give M/BA, and with type 1 and experience 3 years it becomes M/BA/3
			// years经验.
			contentStr = vo.business == null ? "" : vo.business;
			if (!StringUtils.isNullOrEmpty(vo.business))
				contentStr += "/";
			contentStr += vo.sex;
			contentStr += "/" + vo.educational;
			if (vo.type == 1) { // 有经验
				contentStr += "/" + vo.experience;

				// Checks the whole joined string, so 经验 anywhere skips the suffix.
				if (contentStr.indexOf("经验") < 0) {
					contentStr += "经验";
				}
			}
			holder.content.setText(contentStr);
		}
		// Not undone when false; rows are reused only within this adapter, whose mode never
		// changes, so no row carries the compact layout into a full one.
		if (mType) {
			holder.mCheckImage.setVisibility(View.GONE);
			holder.mCheckLayout.setVisibility(View.GONE);
			holder.mRightLayout.setPadding(
					DensityUtil.dip2px(context, 15), 0, 0,
					0);
			holder.mBottomLine.setVisibility(View.GONE);
			holder.mBottomShortLine.setVisibility(View.VISIBLE);
			holder.mButton.setVisibility(View.GONE);
		}
		// Every clickable part shares the same position-bound listener.
		holder.mContentLayout.setOnClickListener(adapetOnclick);
		holder.mCheckImage.setOnClickListener(adapetOnclick);
		holder.mCheckLayout.setOnClickListener(adapetOnclick);
		holder.mCheckIcon.setOnClickListener(adapetOnclick);
		holder.mButton.setOnClickListener(adapetOnclick);

		// Tags carry the position too, for code that reads it from the view instead of the
		// callback argument.
		holder.mCheckImage.setTag(position);
		holder.mCheckLayout.setTag(position);
		holder.mCheckIcon.setTag(position);
		holder.mButton.setTag(position);
		return convertView;
	}

	/**
	 * Child views found once per inflated row, so rebinding a reused row skips findViewById.
	 */
	private static class Holder {
		public IMImageView mCheckImage;
		public IMRelativeLayout mCheckLayout;
		public IMRelativeLayout mRightLayout;

		public IMRelativeLayout mContentLayout;
		public IMView mBottomLine;
		public IMView mBottomShortLine;
		public IMImageView mAnableIcon;
		public IMImageView mCheckIcon;
		public IMTextView title;
		public IMTextView time;
		public IMTextView content;
		public IMTextView applyJob;
		public IMButton mButton;

		private Holder() {
			if (Boolean.FALSE) {
				System.out.println(Hack.class);
			}
		}
	}

	/**
	 * Click listener bound to one row position, forwarding the click to the adapter's callback.
	 */
	private class AdapetOnclick implements View.OnClickListener {

		/**
		 * Holds -1 until the constructor stores the real position.
		 */
		int currentPositon = -1;

		public AdapetOnclick(int positon) {
			this.currentPositon = positon;
			if (Boolean.FALSE) {
				System.out.println(Hack.class);
			}
		}

		@Override
		public void onClick(View v) {
			if (mOnclickListener != null) {
				mOnclickListener.adapterOnclick(v, currentPositon);
			}
		}
	}

	/**
	 * Callback for clicks on any clickable part of a row, given the tapped view and its row
	 * position.
	 */
	public interface IJobTalentListAdapterOnClick {
		void adapterOnclick(View v, int position);
	}
}
