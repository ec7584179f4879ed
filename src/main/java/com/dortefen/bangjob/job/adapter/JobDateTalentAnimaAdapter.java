/*
 * Supplies list rows for a list of JobDateTalentVO items, inflating the layout resource given to
 * the constructor and caching its child views in a Holder kept as the row view's tag. Each bind
 * shows the name, distance and sought job, toggles a receive icon, and builds a slash-joined
 * detail line only when the resume id is not the empty string. One click listener is shared by
 * every row, and the row's position is stored on the clicked layout's tag so the listener can tell
 * which item was tapped. setListData swaps in a new list and asks the list view to redraw.
 */
package com.dortefen.bangjob.job.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.IMRelativeLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.model.vo.JobDateTalentVO;

import java.util.ArrayList;

public class JobDateTalentAnimaAdapter extends BaseAdapter {
	/**
	 * The adapter keeps the caller's list reference. getCount and getView read it without a null
	 * check, so a non-null list must always be supplied.
	 */
	private ArrayList<JobDateTalentVO> mDataArray = new ArrayList<JobDateTalentVO>();
	private Context mContext;
	private int mRes;

	private View.OnClickListener mOnclickListener;

	public JobDateTalentAnimaAdapter() {
	}
	/**
	 * res must be a layout containing every id looked up in getView.
	 */
	public JobDateTalentAnimaAdapter(Context context, int res, ArrayList<JobDateTalentVO> dataArray, View.OnClickListener listener) {
		super();
		this.mContext = context;
		this.mRes = res;
		this.mDataArray = dataArray;
		this.mOnclickListener = listener;
	}
	
	@Override
	public int getCount() {
		return mDataArray.size();
	}
	
	@Override
	public Object getItem(int arg0) {
		return mDataArray.get(arg0);
	}
	
	@Override
	public long getItemId(int arg0) {
		// The position doubles as the id, so ids follow positions and change when setListData
		// replaces the list.
		return arg0;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		// Only a fresh row view pays for inflation and findViewById; a recycled view brings its
		// Holder back through getTag.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(mRes, null);
			holder = new Holder();
			holder.mCheckLayout = (IMRelativeLayout) convertView.findViewById(R.id.job_batch_jobtalents_item_check_layout);
			holder.mReceiveIcon = (IMImageView) convertView.findViewById(R.id.job_batch_jobtalents_item_receive_icon);
			holder.mItem = (IMLinearLayout) convertView.findViewById(R.id.job_batch_jobtalents_result_item);
			holder.title = (IMTextView) convertView.findViewById(R.id.job_batch_jobtalents_result_item_name);
			holder.time = (IMTextView) convertView.findViewById(R.id.job_batch_jobtalents_result_item_time);
			holder.content = (IMTextView) convertView.findViewById(R.id.job_batch_jobtalents_result_item_content);
			holder.applyJob = (IMTextView) convertView.findViewById(R.id.job_batch_jobtalents_result_item_job);
			convertView.setTag(holder);
		}else {
			holder = (Holder) convertView.getTag();
		}
		
		JobDateTalentVO talentVo = mDataArray.get(position);
		// Both branches set visibility because a recycled row keeps the previous item's state.
		// INVISIBLE keeps the icon's space, so the text does not shift between rows.
		if(talentVo.showReceive ){
			holder.mReceiveIcon.setVisibility(View.VISIBLE);
		}else {
			holder.mReceiveIcon.setVisibility(View.INVISIBLE);
		}
		holder.title.setText(talentVo.name);
		holder.time.setText(talentVo.distance);
		holder.applyJob.setText("Ta在找："+talentVo.applyJob);
		holder.title.setTextColor(mContext.getResources().getColor(R.color.normal_text));
		
		// Only an empty resumeid hides the detail line. A null resumeid is not equal to "", so it
		// takes the else branch.
		if ("".equals(talentVo.resumeid)) {
			holder.content.setVisibility(View.GONE);
		}else {
			holder.content.setVisibility(View.VISIBLE);
			// Example: business "Sales", sex "M", educational "BA" gives "Sales/M/BA". With type 1
			// and experience "3 years" it becomes "Sales/M/BA/3 years" and then gets the suffix.
			String content = talentVo.business+"/"+talentVo.sex;
			content+="/"+talentVo.educational;
			
			if (talentVo.type==1) {
				content+="/"+talentVo.experience;
				// The check scans the whole joined string, so the suffix is also skipped when an
				// earlier field already contains it.
				if (content.indexOf("经验")<0) {
					content+="经验";
				}
			}
			holder.content.setText(content);
		}
		holder.mItem.setOnClickListener(mOnclickListener);
		// The tag is rewritten on every bind because a reused view moves to other positions.
		holder.mItem.setTag(position);
		return convertView;
	}
	
	public void setListData(ArrayList<JobDateTalentVO> dataArray) {
		this.mDataArray = dataArray;
		notifyDataSetChanged();
	}
	
	private static class Holder {
		private IMRelativeLayout mCheckLayout;
		private IMImageView mReceiveIcon;
		private IMLinearLayout mItem;
		public IMTextView title;
		public IMTextView time;
		public IMTextView content;
		public IMTextView applyJob;
	}
}
