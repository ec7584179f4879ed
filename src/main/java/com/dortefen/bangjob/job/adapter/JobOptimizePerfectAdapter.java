/*
 * Shows JobOptimizePerfectVo entries as rows with a title and an action button, all buttons
 * sharing the one click listener given to the constructor. getView inflates and caches each row
 * once, and on every bind writes the item's title and button text and stores the item as the
 * button's tag.
 */
package com.dortefen.bangjob.job.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dortefen.bangbang.uicomponents.IMButton;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.model.vo.JobOptimizePerfectVo;

import java.util.ArrayList;

public class JobOptimizePerfectAdapter extends BaseAdapter {

	private Context mContext;
    private ArrayList<JobOptimizePerfectVo> mArrayList;
    private View.OnClickListener mOnClickListener;
	
	public JobOptimizePerfectAdapter(Context context, 
			ArrayList<JobOptimizePerfectVo> arrayList,
			View.OnClickListener onClickListener) {
		mContext = context;
		mArrayList = arrayList;
		mOnClickListener = onClickListener;
	}
	
	@Override
	public int getCount() {
		return mArrayList.size();
	}

	@Override
	public Object getItem(int position) {
		return  mArrayList.get(position);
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
					.inflate(R.layout.activity_job_optimize_perfect_item, parent, false);
			holder = new Holder();
			holder.optimizePerfectTitle = (IMTextView)
					convertView.findViewById(R.id.job_optimize_perfect_item_title);
			holder.optimizePerfectBtn = (IMButton)
					convertView.findViewById(R.id.job_optimize_perfect_item_btn);
			// Attached only when the row is inflated, since the same listener object serves every
			// row.
			holder.optimizePerfectBtn.setOnClickListener(mOnClickListener);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		
		JobOptimizePerfectVo jobOptimizeContentVo = mArrayList.get(position) ;
		holder.optimizePerfectTitle.setText(jobOptimizeContentVo.optimizePerfectTitle);
		holder.optimizePerfectBtn.setText(jobOptimizeContentVo.optimizePerfectBtn);
		// Re-tagging on each bind lets the shared listener read v.getTag() to learn which item's
		// button was pressed, even after the row has been recycled.
		holder.optimizePerfectBtn.setTag(jobOptimizeContentVo);
		return convertView;
	}

	private static class Holder {
		public IMTextView optimizePerfectTitle;
		public IMButton optimizePerfectBtn;
	}
}
