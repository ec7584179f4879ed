/*
 * Binds rows of a job list where each JobMiniRelJobListVo is drawn either as a selectable job
 * (checkbox with title, salary button and description) or, when its isButton flag is set, as a
 * single button that opens JobPublishActivity. getItemView inflates job_minirel_item only for a
 * new row, keeps its child views in a ViewHolder stored as the view's tag, then switches
 * visibility between the two layouts. A checkbox click flips the item's selected flag in the
 * shared data array and reports the new state, while clicks on the salary and description views
 * report only the position to the CustomItemClickListener.
 */
package com.dortefen.bangjob.job.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.dortefen.bangbang.uicomponents.IMButton;
import com.dortefen.bangbang.uicomponents.IMCheckBox;
import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.IMRelativeLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.IMView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.activity.JobPublishActivity;
import com.dortefen.client.framework.protoconfig.module.jobpublish.vo.JobMiniRelJobListVo;
import com.dortefen.client.framework.utils.sp.SpManager;
import com.dortefen.wmda.autobury.WmdaAgent;

public class JobMiniRelAdapter extends JobBaseAdapter<JobMiniRelJobListVo> {

	public JobMiniRelAdapter(final  Context mContext) {
		super(mContext);
	}
	
	public JobMiniRelAdapter(Context mContext,CustomItemClickListener onclickListener) {
		super(mContext,onclickListener);
	}

	@Override
	 public View getItemView(final int position,View convertView, ViewGroup parent) {
		 final ViewHolder holder;
		 if(convertView == null)
		 {
           holder = new ViewHolder();
           convertView = mLayInflater.inflate(R.layout.job_minirel_item,parent,false);
           holder.job_bt_mini_salarey=(IMButton)convertView.findViewById(R.id.job_bt_mini_salarey);
           holder.job_bt_minirel_desc=(IMButton)convertView.findViewById(R.id.job_bt_minirel_desc);
		   holder.job_tv_minrel_desc=(IMTextView)convertView.findViewById(R.id.job_tv_minrel_desc);
		   holder.job_rb_minirel_check=(IMCheckBox)convertView.findViewById(R.id.job_rb_minirel_check);
		   holder.job_rl_minirel_desc=(IMRelativeLayout)convertView.findViewById(R.id.job_rl_minirel_desc);
		   holder.job_rb_minirel_uplayout=(IMLinearLayout)convertView.findViewById(R.id.job_rb_minirel_uplayout);
		   holder.job_rb_minirel_upline=(IMView)convertView.findViewById(R.id.job_rb_minirel_upline);
		   holder.job_rb_minirel_downline=(IMView)convertView.findViewById(R.id.job_rb_minirel_downline);
		    holder.job_bt_mini_buttonlayout=(IMRelativeLayout)convertView.findViewById(R.id.job_bt_mini_buttonlayout);
			holder.job_bt_mini_button=(IMButton)convertView.findViewById(R.id.job_bt_mini_button);
		   convertView.setTag(holder);
		 }else{
			 holder = (ViewHolder) convertView.getTag();
		 }
		 // mDataArray and mLayInflater are inherited fields; position indexes straight into the
		 // list, so it must lie within its size.
		 JobMiniRelJobListVo jobListVo = mDataArray.get(position);
		  // Both branches set all five visibility flags because a recycled row may arrive still
		  // showing the other mode.
		  if(!jobListVo.isButton){
			  holder.job_rl_minirel_desc.setVisibility(View.VISIBLE);
			  holder.job_rb_minirel_uplayout.setVisibility(View.VISIBLE);
			  holder.job_rb_minirel_upline.setVisibility(View.VISIBLE);
			  holder.job_rb_minirel_downline.setVisibility(View.VISIBLE);
			  holder.job_bt_mini_buttonlayout.setVisibility(View.GONE);
			holder.job_rb_minirel_check.setChecked(jobListVo.isSelected());
			holder.job_rb_minirel_check.setText("");
			holder.job_rb_minirel_check.setText(jobListVo.getJobTitle());
			// A salary equal to "面议" is shown as is; any other value gets "/月" appended, so "3000"
			// becomes "3000/月".
			if("面议".equals(jobListVo.getSalary())){
				holder.job_bt_mini_salarey.setText(jobListVo.getSalary());
			}else{
				holder.job_bt_mini_salarey.setText(jobListVo.getSalary()+"/月");
			}
			holder.job_tv_minrel_desc.setText(jobListVo.getJobInfo());
		}else{
			 holder.job_rl_minirel_desc.setVisibility(View.GONE);
			 holder.job_rb_minirel_uplayout.setVisibility(View.GONE);
			 holder.job_rb_minirel_upline.setVisibility(View.GONE);
			 holder.job_rb_minirel_downline.setVisibility(View.GONE);
			  holder.job_bt_mini_buttonlayout.setVisibility(View.VISIBLE);
		}
		// Listeners are reattached on every bind so that a recycled row reports its current
		// position rather than the one it was first built for.
		holder.job_bt_mini_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				WmdaAgent.onViewClick(v);
				// Stores 103 under this key before launching the publish screen, which receives
				// "batchPublish" as its "from" extra.
				SpManager.getSP().setInt("publish_button_click_reprot", 103);
				Intent pIntent=new Intent(mContext, JobPublishActivity.class);
				pIntent.putExtra("from","batchPublish");
				mContext.startActivity(pIntent);
			}
		});
		 holder.job_rb_minirel_check.setOnClickListener(new View.OnClickListener() {
			 @Override
			 public void onClick(View v) {
				 WmdaAgent.onViewClick(v);
				 // Flips the selected flag in the data itself, not only on the checkbox, then
				 // redraws all rows so checkbox states follow the data; an unselected item becomes
				 // selected and the listener gets (v, true, position).
				 boolean selected = mDataArray.get(position).isSelected();
				 mDataArray.get(position).setSelected(!selected);
				 notifyDataSetChanged();
				 mOnItemListener.onCustomItemClick(v, !selected, position);
			 }
		 });
		 // The salary button, description layout, description text and description button all send
		 // the same two-argument callback, so the only way the listener can tell them apart is the
		 // clicked view v.
		 holder.job_bt_mini_salarey.setOnClickListener(new View.OnClickListener() {
			 @Override
			 public void onClick(View v) {
				 WmdaAgent.onViewClick(v);
				 mOnItemListener.onCustomItemClick(v, position);
			 }
		 });
		 holder.job_rl_minirel_desc.setOnClickListener(new View.OnClickListener() {
			 @Override
			 public void onClick(View v) {
				 WmdaAgent.onViewClick(v);
				 mOnItemListener.onCustomItemClick(v,position);
			 }
		 });
		 holder.job_tv_minrel_desc.setOnClickListener(new View.OnClickListener() {
			 @Override
			 public void onClick(View v) {
				 WmdaAgent.onViewClick(v);
				 mOnItemListener.onCustomItemClick(v,position);
			 }
		 });
		 holder.job_bt_minirel_desc.setOnClickListener(new View.OnClickListener() {
			 @Override
			 public void onClick(View v) {
				 WmdaAgent.onViewClick(v);
				 mOnItemListener.onCustomItemClick(v,position);
			 }
		 });
		 return convertView;
	 }

	/**
	 * Holds the row's child views so findViewById runs only when a row is first inflated.
	 */
	private static class ViewHolder
	{
		public IMButton job_bt_mini_salarey;
		public IMButton job_bt_minirel_desc;
		public IMTextView job_tv_minrel_desc;
		public  IMCheckBox job_rb_minirel_check;
		public IMRelativeLayout job_rl_minirel_desc;
		public IMLinearLayout job_rb_minirel_uplayout;
		public  IMView job_rb_minirel_upline;
		public IMView job_rb_minirel_downline;
		public IMRelativeLayout job_bt_mini_buttonlayout;
		public IMButton job_bt_mini_button;
	}
}
