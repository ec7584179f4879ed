/*
 * Turns a list of resume items into list rows, using one of three row kinds chosen from each
 * item's isClose and isRead flags. getView gets the row's kind from getItemViewType, builds and
 * caches a holder the first time a view of that kind is made, then fills it. Open rows show the
 * name, a label, the date, a location and profile summary, and the applied job. Closed rows show
 * the name and a fixed notice. The call icon on open rows sends clicks to the listener given to
 * the constructor and carries the row's item as its tag. setmArrayList only swaps the list;
 * callers must refresh the view themselves.
 */
package com.dortefen.bangjob.job.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.utils.DateUtil;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.client.framework.protoconfig.module.jobresume.vo.JobResumeListItemVo;

import java.util.ArrayList;
import java.util.Calendar;

public class JobResumeListAdapter extends BaseAdapter {

	private Context mContext;

	/**
	 * Shared with the caller by reference, and must not be null once the adapter is attached,
	 * because getCount reads its size directly.
	 */
	private ArrayList<JobResumeListItemVo> mArrayList;

	public ArrayList<JobResumeListItemVo> getmArrayList() {
		return mArrayList;
	}

	public void setmArrayList(ArrayList<JobResumeListItemVo> mArrayList) {
		this.mArrayList = mArrayList;
	}

	/**
	 * These codes must stay within 0..2, because getViewTypeCount reports 3 and the list keeps
	 * recycled views by type.
	 */
	private static final int READ_RESUME = 0;
	private static final int NOREAD_RESUME = 1;
	private static final int RESUME_CLOSE = 2;
	/**
	 * One handler serves every row's call icon; it finds the clicked row's item through the icon's
	 * tag.
	 */
	private View.OnClickListener mOnClickListener;

	public JobResumeListAdapter(Context context, ArrayList<JobResumeListItemVo> list,
			View.OnClickListener listener) {
		mContext = context;
		mArrayList = list;

		mOnClickListener = listener;
	}

	@Override
	public int getCount() {
		return mArrayList.size();
	}

	@Override
	public JobResumeListItemVo getItem(int position) {
		return mArrayList.get(position);
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public int getItemViewType(int position) {
		// isClose is checked first, so a closed resume uses the close layout even when isRead is
		// also true; isClose=false with isRead=true gives READ_RESUME (0).
		JobResumeListItemVo vo = getItem(position);
		int type;

		if (vo.isClose) {
			type = RESUME_CLOSE;
		} else if (vo.isRead) {
			type = READ_RESUME;
		} else {

			type = NOREAD_RESUME;
		}

		return type;
	}

	@Override
	public int getViewTypeCount() {
		// Must equal the number of distinct type codes. A separate recycle pool per type is what
		// lets getView cast a reused view's tag to the holder for that type.
		return 3;
	}

	@SuppressLint({ "ViewHolder", "InflateParams" })
	@Override
	public View getView(int pos, View converView, ViewGroup parent) {

		ViewNoResumeHolder holderNoR = null;
		ViewResumeCloseHolder holderCloseR = null;
		int type = getItemViewType(pos);
		JobResumeListItemVo cur = mArrayList.get(pos);

		// The read and unread branches inflate the same layout and differ only in the gray name,
		// place and job text of read rows. That color lasts because a recycled view is only reused
		// for the same type.
		if (converView == null) {
			if (type == NOREAD_RESUME) {
				converView = LayoutInflater.from(mContext).inflate(
						R.layout.job_download_resume_list_noread_item, null);
				holderNoR = new ViewNoResumeHolder();
				holderNoR.name = (IMTextView) converView.findViewById(R.id.noread_resume_name);
				holderNoR.date = (IMTextView) converView.findViewById(R.id.noread_resume_date);
				holderNoR.place = (IMTextView) converView.findViewById(R.id.noread_resume_place);
				holderNoR.job = (IMTextView) converView.findViewById(R.id.noread_resume_job);
				holderNoR.call = (IMImageView) converView.findViewById(R.id.noread_resume_call);
				holderNoR.preTxtView = (IMTextView) converView.findViewById(R.id.job_resume_pre_txt);
				holderNoR.call.setOnClickListener(mOnClickListener);
				holderNoR.call.setTag(cur);
				converView.setTag(holderNoR);
			} else if (type == READ_RESUME) {
				converView = LayoutInflater.from(mContext).inflate(
						R.layout.job_download_resume_list_noread_item, null);
				holderNoR = new ViewNoResumeHolder();
				holderNoR.name = (IMTextView) converView.findViewById(R.id.noread_resume_name);
				holderNoR.date = (IMTextView) converView.findViewById(R.id.noread_resume_date);
				holderNoR.place = (IMTextView) converView.findViewById(R.id.noread_resume_place);
				holderNoR.job = (IMTextView) converView.findViewById(R.id.noread_resume_job);
				holderNoR.call = (IMImageView) converView.findViewById(R.id.noread_resume_call);
				holderNoR.preTxtView = (IMTextView) converView.findViewById(R.id.job_resume_pre_txt);
				holderNoR.call.setOnClickListener(mOnClickListener);
				holderNoR.call.setTag(cur);
				converView.setTag(holderNoR);
				holderNoR.place.setTextColor(mContext.getResources().getColor(R.color.gray_text));
				holderNoR.job.setTextColor(mContext.getResources().getColor(R.color.gray_text));
				holderNoR.name.setTextColor(mContext.getResources().getColor(R.color.gray_text));
			} else if (type == RESUME_CLOSE) {
				converView = LayoutInflater.from(mContext).inflate(
						R.layout.job_download_resume_list_close_item, null);
				holderCloseR = new ViewResumeCloseHolder();
				holderCloseR.name = (IMTextView) converView.findViewById(R.id.close_resume_name);
				holderCloseR.info = (IMTextView) converView.findViewById(R.id.close_resume_info);
				converView.setTag(holderCloseR);
			}
		} else {
			// A reused view comes from its own type's pool, so it holds a ViewNoResumeHolder for
			// either open type and a ViewResumeCloseHolder for the close type.
			if (type != RESUME_CLOSE) {
				holderNoR = (ViewNoResumeHolder) converView.getTag();
			} else {
				holderCloseR = (ViewResumeCloseHolder) converView.getTag();
			}
		}

		String preString = getPreText(cur);
		Logger.d("jobresumelistadapter", preString);

		String tempStr = "";

		String preJobString = getJobPreString(cur);

		if (type != RESUME_CLOSE) {
			holderNoR.name.setText(cur.name);
			holderNoR.preTxtView.setText(preString);
			Calendar c = Calendar.getInstance();
			String[] temp = cur.updateDate.split("-");
			holderNoR.date.setText(DateUtil.formatConversationDate(cur.sortDate));
			// The district and its separator are added only when a district is present. District
			// "A", sex "M", age 25 and education "B" give "A | M | 25<age text> | B"; with no
			// district, the text starts at the sex.
			if (!StringUtils.isNullOrEmpty(cur.district)) {
				tempStr = tempStr + cur.district + " | ";
			}

			holderNoR.place.setText(tempStr + cur.sex + " | " + cur.age
					+ mContext.getResources().getString(R.string.age) + " | " + cur.educational);
			holderNoR.job.setText(preJobString + cur.applyJob);
			// The tag must be set again here, because a recycled icon still holds the item of the
			// row the view was first built for.
			holderNoR.call.setTag(cur);
		} else {
			holderCloseR.name.setText(cur.name);
			holderCloseR.info.setText(mContext.getResources()
					.getString(R.string.job_resume_close));
		}

		return converView;
	}

	private String getJobPreString(JobResumeListItemVo vo) {
		String preString;
		if (vo.isDownload || vo.isGroup) {
			preString = mContext.getResources().getString(R.string.job_download_resume_jobtype);
		} else {
			preString = mContext.getResources().getString(R.string.job_resume_apply);
		}
		return preString;
	}

	/**
	 * The label follows a fixed order: isGive, then isDownload, then isGroup, then the default. An
	 * item that is both a gift and a download shows the gift label.
	 */
	private String getPreText(JobResumeListItemVo vo) {

		String preString;
		if (vo.isGive) {
			preString = mContext.getResources().getString(R.string.job_resume_gift);
		} else if (vo.isDownload) {
			preString = "下载简历";
		} else if (vo.isGroup) {
			preString = mContext.getResources().getString(R.string.job_resume_operate);
		} else {
			preString = mContext.getResources().getString(R.string.job_resume_send);
		}
		return preString;
	}

	/**
	 * Used for both read and unread rows. It is stored as the view's tag so the id lookups run
	 * once per inflated view.
	 */
	private static final class ViewNoResumeHolder {
		public IMTextView name;
		public IMTextView preTxtView;
		public IMTextView date;
		public IMTextView place;
		public IMTextView job;
		public IMImageView call;
	}

	private static final class ViewResumeCloseHolder {
		public IMTextView name;
		public IMTextView info;
	}
}
