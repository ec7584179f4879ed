/*
 * Lists salary comparisons from JobOptimizeSalaryVo items, each row showing a job name, a salary
 * value and an average value. The value text gets a color and a left icon chosen by
 * isAboveOptimizeSalary being 0, 1 or 2. An optional cap set through setCount limits how many rows
 * show, and a flag from the three-argument constructor can hide the default view on the third row.
 */
package com.dortefen.bangjob.job.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.IMView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.model.vo.JobOptimizeSalaryVo;

import java.util.ArrayList;

public class JobOptimizeSalaryAdapter extends BaseAdapter {

	private Context mContext;
    private ArrayList<JobOptimizeSalaryVo> mArrayList;
    /**
     * Row cap; zero means no cap.
     */
    private int maxCount = 0;
    /**
     * Starts as true, so the two-argument constructor always shows the default view on every row.
     */
    private boolean isShowDefaultView = true;
	
	public JobOptimizeSalaryAdapter(Context context, ArrayList<JobOptimizeSalaryVo> arrayList) {
		mContext = context;
		mArrayList = arrayList;
	}

	public JobOptimizeSalaryAdapter(Context context, ArrayList<JobOptimizeSalaryVo> arrayList, boolean isShowDefaultView) {
		mContext = context;
		mArrayList = arrayList;
		this.isShowDefaultView = isShowDefaultView;
	}
	
	public void setCount(int count){
		maxCount = count;
	}
	
	@Override
	public int getCount() {
		// With a nonzero cap the count is the smaller of cap and list size: setCount(3) over 5
		// items gives 3, over 2 items gives 2.
		return maxCount != 0 ? Math.min(maxCount, mArrayList.size()) : mArrayList.size();
	}

	@Override
	public Object getItem(int position) {
		return mArrayList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext)
					.inflate(R.layout.activity_job_optimize_salary_item, parent, false);
			holder = new Holder();
			holder.optimizeSalaryTitle = (IMTextView)
						convertView.findViewById(R.id.job_optimize_salary_item_title);
			holder.optimizeSalaryValue = (IMTextView)
					convertView.findViewById(R.id.job_optimize_salary_value);
			holder.optimizeSalaryAverageValue = (IMTextView)
					convertView.findViewById(R.id.job_optimize_salary_average_value);
			holder.optimizeSalaryDefaultView = (IMView)
					convertView.findViewById(R.id.job_optimize_salary_default_view);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		
		JobOptimizeSalaryVo jobOptimizeSalaryVo = mArrayList.get(position) ;
		holder.optimizeSalaryTitle.setText(jobOptimizeSalaryVo.optimizeSalaryJobName);
		holder.optimizeSalaryAverageValue.setText(jobOptimizeSalaryVo.optimizeSalaryAveragevalue);
		holder.optimizeSalaryValue.setText(jobOptimizeSalaryVo.optimizeSalaryValue);
		// Values 0, 1 and 2 each select a matching color resource and drawable; the value text
		// itself is shown unchanged.
		if (jobOptimizeSalaryVo.isAboveOptimizeSalary == 0) {
			holder.optimizeSalaryValue.setTextColor(mContext.getResources().getColor(R.color.mange_optimize_salary_below_item_color));
			setCompoundDrawable(holder.optimizeSalaryValue, R.drawable.manage_optimize_salary_below);
		} else if (1 == jobOptimizeSalaryVo.isAboveOptimizeSalary){
			holder.optimizeSalaryValue.setTextColor(mContext.getResources().getColor(R.color.mange_optimize_salary_above_item_color));
			setCompoundDrawable(holder.optimizeSalaryValue, R.drawable.manage_optimize_salary_above);
		} else if (2 == jobOptimizeSalaryVo.isAboveOptimizeSalary){
			holder.optimizeSalaryValue.setTextColor(mContext.getResources().getColor(R.color.mange_optimize_salary_item_default_color));
			setCompoundDrawable(holder.optimizeSalaryValue, R.drawable.manage_optimize_salary_equal);
			
		}
		
		// the third item may hide its default view when requested
		if (position == 2 && !isShowDefaultView) {
			holder.optimizeSalaryDefaultView.setVisibility(View.GONE);
		} else {
			// Reset to visible for every other row because a recycled view may still carry GONE
			// from when it was the third row.
			holder.optimizeSalaryDefaultView.setVisibility(View.VISIBLE);
		}

		return convertView;
	}

	/**
	 * setCompoundDrawables draws using the drawable's own bounds, so they are first set to its
	 * minimum size; the icon goes on the left and the top, right and bottom drawables are cleared.
	 */
	private void setCompoundDrawable(IMTextView imTextView, int salaryDrawable) {
		Drawable drawable = mContext.getResources().getDrawable(salaryDrawable);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		imTextView.setCompoundDrawables(drawable, null, null, null);
	}
	
	private static class Holder {
		public IMTextView optimizeSalaryTitle;
		public IMTextView optimizeSalaryValue;
		public IMTextView optimizeSalaryAverageValue;
		public IMView optimizeSalaryDefaultView;
	}
}
