/*
 * Fills a dialog's list with jobs and their free refresh counts, using the list passed to the
 * constructor directly. Each row shows the job title, a slash-joined description of place, type,
 * experience and salary, and the count drawn large above the unit character. The divider under a
 * row is hidden only for the last position.
 */
package com.dortefen.bangjob.job.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.model.vo.JobRefreshListVO;
import com.dortefen.client.core.logger.core.Logger;

import java.util.ArrayList;

public class JobRefreshTipAdapter extends BaseAdapter {
	/**
	 * The constructor replaces this empty list with the caller's list, which is then read on every
	 * getCount, getItem and getView call.
	 */
	private ArrayList<JobRefreshListVO> joblist = new ArrayList<JobRefreshListVO>();

	private Context mContext;

	public JobRefreshTipAdapter(Context context,ArrayList<JobRefreshListVO> jobArrayList) {
		mContext = context;
		joblist = jobArrayList;
	}

	@Override
	public int getCount() {
		return joblist.size();
	}

	@Override
	public Object getItem(int position) {
		return joblist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holders;
		if (convertView == null) {

			// Inflated with a null parent, so the row XML's root layout parameters are not
			// resolved against a parent.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.dialog_job_refresh_tip_item, null);
			holders = new Holder();
			 
			holders.job_name = (IMTextView) convertView.findViewById(R.id.job_name);
			holders.job_desc = (IMTextView) convertView.findViewById(R.id.job_desc);
			holders.refresh_num = (IMTextView) convertView.findViewById(R.id.refresh_num);
			holders.divder_line = convertView.findViewById(R.id.divder_line);
			convertView.setTag(holders);
		} else {
			holders = (Holder) convertView.getTag();
		}
		// Set in both directions because rows are recycled; only the last position hides the
		// divider.
		if(position==joblist.size()-1){
			holders.divder_line.setVisibility(View.GONE);
		}else{
			holders.divder_line.setVisibility(View.VISIBLE);
		}
		
		
		JobRefreshListVO refreshListVO = joblist.get(position);
		holders.job_name.setText(refreshListVO.getJobTitle());
		String desc = "";
		// Each non-empty part is added with a trailing slash, and salary is added last without
		// one. For example, place "A", type "B", experience "" and salary "面议" give "A/B/面议", and
		// an empty salary leaves "A/B/".
		if(!"".equals(refreshListVO.getWorkPlace())){
			desc = desc + refreshListVO.getWorkPlace()+"/"; 
		}
		if(!"".equals(refreshListVO.getJobType())){
			desc = desc + refreshListVO.getJobType()+"/";
		}
		if(!"".equals(refreshListVO.getExperience())){
			desc = desc + refreshListVO.getExperience()+"/"; 
		} 
		if(!"".equals(refreshListVO.getSal())){ 
			if("面议".equals(refreshListVO.getSal())){
				desc = desc + refreshListVO.getSal(); 
			}else{
				desc = desc + refreshListVO.getSal();
			}
		}  
		holders.job_desc.setText(desc);
		// For a count of 3, num is "3\n次" with length 3. Both spans cover indices 0 to 2, so the
		// digits and the line break are enlarged 2.4 times and colored, while "次" keeps the
		// default style.
		String num = refreshListVO.getFreeRefreshNum()+"\n"+"次";
		Logger.td("num---="+num);
		SpannableString msp = new SpannableString(num);   
		msp.setSpan(new RelativeSizeSpan(2.4f), 0, num.length()-1,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);    
		msp.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.filter_content_common_color)), 0, num.length()-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);   
		holders.refresh_num.setText(msp);
		
		// Removes any click listener, so the rows do not respond to taps.
		convertView.setOnClickListener(null);
		return convertView;
	}

	private static class Holder {
		public IMTextView job_name;
		public IMTextView job_desc;
		public IMTextView refresh_num;
		public View divder_line;
	}
}
