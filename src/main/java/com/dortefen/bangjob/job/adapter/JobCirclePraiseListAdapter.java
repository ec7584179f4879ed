/*
 * Backs a list of the people who praised a job-circle post. Each row is inflated once, its child
 * views are cached in a holder stored as the view's tag, and on every bind the row shows the
 * praiser's name and a formatted praise time. A click anywhere on a row goes through a per-bind
 * click object that logs the click with WmdaAgent and then hands the row's item to the listener
 * given at construction. getCount and getView read the list from the constructor or setArrayList
 * directly, so that list must not be null.
 */
package com.dortefen.bangjob.job.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dortefen.bangbang.uicomponents.IMRelativeLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.utils.DateUtil;
import com.dortefen.bangjob.common.view.activity.BaseActivity;
import com.dortefen.bangjob.common.view.component.JobCircleLocalImageView;
import com.dortefen.bangjob.job.component.JobCircleHeaderImageView;
import com.dortefen.bangjob.job.model.vo.JobStatePraiseVo;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class JobCirclePraiseListAdapter extends BaseAdapter {

	private BaseActivity mContext;
	/**
	 * Two view types are declared, but getItemViewType always answers VIEW_TYPE_NORMAL, so every
	 * row is built and filled as a normal row.
	 */
	private final int VIEW_TYPE_COUNT = 2;
	private final int VIEW_TYPE_NORMAL = 0;
	private final int VIEW_TYPE_OPERATE = 1;
	private WeakReference<JobCircleLocalImageView> mJobComapnyImageViewReference;
	protected static int mMaxPictureCount = 9;
	private ArrayList<JobStatePraiseVo> mArrayList;

	private JobCirclePraiseListAdapter.ICircleItemOnClickListener mListener;

	public JobCirclePraiseListAdapter(BaseActivity context, ArrayList<JobStatePraiseVo> arrayList, JobCirclePraiseListAdapter.ICircleItemOnClickListener listener) {
		mContext = context;
		mArrayList = arrayList;
		mListener = listener;
	}
	/**
	 * Only the reference is replaced and notifyDataSetChanged is not called, so the list shows the
	 * new data after its next refresh.
	 */
	public void setArrayList(ArrayList<JobStatePraiseVo> arrayList){
		mArrayList=arrayList;
	}
	@Override
	public int getCount() {
		return mArrayList.size();
	}

	@Override
	public int getViewTypeCount() {
		return VIEW_TYPE_COUNT;
	}

	@Override
	public int getItemViewType(int position) {
		JobStatePraiseVo vo = mArrayList.get(position);
		return VIEW_TYPE_NORMAL;
	}

	@Override
	public JobStatePraiseVo getItem(int position) {
		return mArrayList.get(position);
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@SuppressLint({"ViewHolder", "InflateParams"})
	@Override
	public View getView(int pos, View converView, ViewGroup parent) {
		JobStatePraiseVo cur = mArrayList.get(pos);

		int type = getItemViewType(pos);
		// A row is inflated only when the list has no recycled view to offer; a recycled row
		// already carries the holder tag set in createView.
		if (converView == null) {
			if (type == VIEW_TYPE_NORMAL)
				converView = createView();
		}
		if (type == VIEW_TYPE_NORMAL) {
			setViewData(converView, cur);
		}
		// The id is reset to the current position on every bind, so a reused row never keeps the
		// id of the position it showed before.
		converView.setId(pos);

		return converView;
	}

	/**
	 * 创建view
	 */
	private View createView() {
		View converView = LayoutInflater.from(mContext).inflate(R.layout.job_circle_praise_list_adapter_item,
				null);
		ViewNoResumeHolder holderNoR = new JobCirclePraiseListAdapter.ViewNoResumeHolder();
		holderNoR.circleitem = (IMRelativeLayout)converView.findViewById(R.id.job_circle_praise_item);
		holderNoR.headerimage = (JobCircleHeaderImageView)converView.findViewById(R.id.job_circle_boss_praise_header);
		holderNoR.date = (IMTextView)converView.findViewById(R.id.job_circle_praise_date);
		holderNoR.name = (IMTextView)converView.findViewById(R.id.job_circle_praise_name_txt);
		converView.setTag(holderNoR);
		return converView;
	}


	/**
	 * 设置view内容
	 */
	private void setViewData(View converView, JobStatePraiseVo cur) {
		JobCirclePraiseListAdapter.ViewNoResumeHolder holderNoR = (JobCirclePraiseListAdapter.ViewNoResumeHolder) converView
				.getTag();
		// A fresh click object is made on each bind so that the listener gets the item now shown
		// in the row, not the one the recycled view held earlier.
		JobCirclePraiseListAdapter.OnItemClick itemClick = new JobCirclePraiseListAdapter.OnItemClick(cur);
		holderNoR.circleitem.setOnClickListener(itemClick);
		holderNoR.name.setText(cur.subname);
		holderNoR.date.setText(DateUtil.formatConversationDate(cur.pratime));
	}

	private class OnItemClick implements View.OnClickListener {
		private JobStatePraiseVo mVo;

		public OnItemClick(JobStatePraiseVo vo) {
			mVo = vo;
		}

		@Override
		public void onClick(View view) {
			// The click is reported to WmdaAgent before the null checks, so it is logged even when
			// no listener or item is present.
			WmdaAgent.onViewClick(view);
			if (mListener != null&&mVo!=null) {
				mListener.itemClick(view, mVo);
			}
		}
	}

	private final class ViewNoResumeHolder {
		public IMRelativeLayout circleitem;                //整个item
		public JobCircleHeaderImageView headerimage;  //头像
		public IMTextView date;                   	   //点赞日期
		public IMTextView name;                        //点赞人的名字
	}

	public interface ICircleItemOnClickListener {
		void itemClick(View view, JobStatePraiseVo vo);
	}
}
