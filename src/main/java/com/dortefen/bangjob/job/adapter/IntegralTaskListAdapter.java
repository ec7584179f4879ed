/*
 * Shows a list of point tasks, one inflated row per item held through a Holder tag, and reports
 * taps on a row's status view to an ITaskListener by position. getView fills the name, points,
 * description, optional completed/total counts and bottom text. It also sets the enabled state and
 * vertical status text from the status string and rebuilds the label icons through addTaskLabels.
 * Once per inflated row, a posted runnable caps the name width using the display width and the
 * measured widths of the neighbouring views.
 */
package com.dortefen.bangjob.job.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.model.vo.IntegralTaskData;
import com.dortefen.client.core.utils.DensityUtil;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

public class IntegralTaskListAdapter extends BaseAdapter{

	private Context mContext;
	private ArrayList<IntegralTaskData> mData;
	private LayoutInflater mInflater;
	private Resources mRes;
	private ITaskListener mTaskListener;

	/**
	 * Screen width and a 75dp margin in pixels, computed once and used only to cap the task name
	 * width.
	 */
	private  int displayWidth;
	private int marginPx;

	public IntegralTaskListAdapter(Context context, ArrayList<IntegralTaskData> data) {
		mContext = context;
		mData = data;
		mInflater = LayoutInflater.from(mContext);
		mRes = context.getResources();
		displayWidth = DensityUtil.gettDisplayWidth(mContext);
		marginPx = DensityUtil.dip2px(mContext, 75f);
	}

	public void setTaskListener(ITaskListener listener){
		mTaskListener = listener;
	}

	public void setData(ArrayList<IntegralTaskData> data){
		mData = data;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mData == null ? 0 : mData.size();
	}

	@Override
	public Object getItem(int position) {
		return mData == null ? null : mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		Holder holder = null;
		View view = null;

		if(null == convertView){
			holder = new Holder();

			view = mInflater.inflate(R.layout.integral_task_item, null);

			holder.taskIcon = (ImageView) view.findViewById(R.id.task_icon);
			holder.taskBg = view.findViewById(R.id.task_background);
			holder.taskArea = (RelativeLayout) view.findViewById(R.id.task_area);
			holder.taskName = (TextView) view.findViewById(R.id.task_name);
			holder.worth = (TextView) view.findViewById(R.id.task_worth);
			holder.taskDes = (TextView) view.findViewById(R.id.task_des);
			holder.status = (TextView) view.findViewById(R.id.task_status);
			holder.labelArea = (LinearLayout) view.findViewById(R.id.label_area);
			holder.taskTotalCount = (TextView) view.findViewById(R.id.task_total_count);
			holder.taskCompletedCount = (TextView) view.findViewById(R.id.task_completed_count);
			holder.bottomText = (TextView) view.findViewById(R.id.task_bottom_text);

			final Holder finalHolder = holder;
			// Posted so it runs after the row has been laid out and getMeasuredWidth returns real
			// sizes. Name width = display width − margin − icon − status − labels; for example,
			// 1080 − 225 − 150 − 60 − 100 = 545 px. It runs only when the view is inflated, so the
			// labels it measures are those of the first item bound to that view.
			view.post(new Runnable() {
				@Override
				public void run() {
					int nameWidth = displayWidth - marginPx - finalHolder.taskIcon.getMeasuredWidth() - finalHolder.status.getMeasuredWidth()
							- finalHolder.labelArea.getMeasuredWidth();
					finalHolder.taskName.setMaxWidth(nameWidth);
					finalHolder.worth.setGravity(Gravity.CENTER);
				}
			});

			view.setTag(holder);

		}else{
			view = convertView;
			holder = (Holder) convertView.getTag();
		}

		// The position is stored on the status view and read back at click time, so a recycled row
		// reports the position it currently shows. Until setTaskListener is called, a click does
		// nothing beyond the WmdaAgent call.
		holder.status.setTag(position);
		holder.status.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				WmdaAgent.onViewClick(v);
				if (mTaskListener != null) {
					int index = (Integer) v.getTag();
					mTaskListener.onTaskClick(index);
				}
			}
		});


		IntegralTaskData itemData = mData.get(position);
		// Only the first row shows the background view; other rows hide it explicitly because
		// views are recycled.
		if (0==position) {
			holder.taskBg.setVisibility(View.VISIBLE);
		} else {
			holder.taskBg.setVisibility(View.GONE);
		}
		if (itemData != null) {

			holder.taskName.setText(itemData.getName());
			holder.worth.setText("+" + itemData.getWorth());
			// Points of 100 or more get the smaller 15dip text, so 120 shows as "+120" at 15dip
			// while 80 gets 18dip.
			if (itemData.getIntWorth() >= 100) {
				holder.worth.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
			} else {
				holder.worth.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
			}
			holder.taskDes.setText(itemData.getDes());

			// Counts appear only when the total is above 1: a total of 5 with 2 done shows "2" and
			// "/5", while a total of 0 or 1 hides both.
			if (itemData.getTotalNum() <= 1) {
				holder.taskCompletedCount.setVisibility(View.GONE);
				holder.taskTotalCount.setVisibility(View.GONE);
			} else {
				holder.taskCompletedCount.setVisibility(View.VISIBLE);
				holder.taskCompletedCount.setText(String.valueOf(itemData.getCompletedNum()));
				holder.taskTotalCount.setVisibility(View.VISIBLE);
				holder.taskTotalCount.setText("/" + itemData.getTotalNum());
			}

			String bottomText = itemData.getBottomText();
			if (StringUtils.isEmpty(bottomText)) {
				holder.bottomText.setText("");
				holder.bottomText.setVisibility(View.GONE);
			} else {
				holder.bottomText.setText(bottomText);
				holder.bottomText.setVisibility(View.VISIBLE);
			}

			String status = itemData.getStatus();
			// Status "2" is the only actionable state, with area, icon and status view enabled and
			// dark text. "3" and any other value disable them and use white text; "3" is labelled
			// as awaiting confirmation and the rest as completed, with one character per line.
			if ("2".equals(status)) {
				holder.taskArea.setEnabled(true);
				holder.status.setEnabled(true);
				holder.status.setText("去\n完\n成");
				holder.taskIcon.setEnabled(true);
				holder.status.setTextColor(0xff714b00);
			} else {
				holder.taskArea.setEnabled(false);
				holder.status.setEnabled(false);
				holder.taskIcon.setEnabled(false);
				holder.status.setTextColor(0xffffffff);
				if ("3".equals(status)) {
					holder.status.setText("待\n确\n认");
				} else {
					holder.status.setText("已\n完\n成");
				}
			}

			// 标签
			addTaskLabels(itemData, holder.labelArea);

		}
		return view;
	}
	/**
	 * 设置标签
	 */
	private void addTaskLabels(IntegralTaskData itemData, ViewGroup parent){

		if(itemData == null || parent == null) return;

		// Cleared first because a recycled row still holds the previous item's icons.
		parent.removeAllViews();
		List<String> data = itemData.getLabels();

		if(data == null || data.size() <= 0) return;

		// Each icon gets a 6dp right margin.
		int rightMargin = DensityUtil.dip2px(mContext,6);

		for(String id: data){
			ImageView imageView = new ImageView(mContext);
			ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT,ViewGroup.MarginLayoutParams.WRAP_CONTENT);
			params.setMargins(0,0,rightMargin,0);
			// Ids "1", "2" and "3" map to the hot, discount and double-points icons; any other id
			// maps to 3 and adds no view. For example, labels ["2","9"] add one discount icon.
			char type = 0;
			switch(id){
				case "1":
					type = 0;
					break;
				case "2":
					type = 1;
					break;
				case "3":
					type = 2;
					break;
				default:
					type = 3;
					break;
			}
			switch (type) {
				case 0:
					// 热门
					imageView.setImageResource(R.drawable.task_hot_icon);
					parent.addView(imageView, params);
					break;
				case 1:
					// 折扣
					imageView.setImageResource(R.drawable.task_discount_icon);
					parent.addView(imageView, params);
					break;
				case 2:
					// 双倍积分
					imageView.setImageResource(R.drawable.task_double_icon);
					parent.addView(imageView, params);
					break;
				default:
					break;
			}
		}
	}

	public static class Holder {

		private ImageView taskIcon;//图片

		private View taskBg;//背景

		private RelativeLayout taskArea;//任务

		private TextView taskName;// 名字

		private TextView worth;// 多少积分

		private TextView taskDes;// 介绍

		private TextView status;// 完成状态

		private LinearLayout labelArea;

		private TextView taskTotalCount;

		private TextView taskCompletedCount;

		private TextView bottomText;
	}

	/**
	 * Implemented by the host to handle taps on a task's status view; it receives the adapter
	 * position.
	 */
	public interface ITaskListener {
		void onTaskClick(int position);
	}

}
