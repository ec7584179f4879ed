/*
 * Shows job posts for the user to pick one: each row has a title, a month-day time, an optional
 * salary, welfare cards and a check box mirroring the post's selected flag. A row tap rewrites the
 * selected flags in the shared data list. getSelected then sets whether the head bar's right
 * button is clickable, and notifyDataSetChanged redraws every row from those flags. The context
 * must be the chat post list activity, with imHeadBar already bound.
 */
package com.dortefen.client.module.ganji.job.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.v2.custom.CellViewGroup;
import com.dortefen.bangjob.job.component.JobCompanyWelfareCardView;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.module.ganji.job.R;
import com.dortefen.bangjob.common.model.bean.post.PostInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class GanjiChatPostListAdapter extends BaseAdapter {

	private final Context mContext;
	private final LayoutInflater mInflater;
	private final List<PostInfo> mData;
	private final IMHeadBar headBar;

	public GanjiChatPostListAdapter(Context context, List<PostInfo> data) {
		mContext = context;
		mInflater = LayoutInflater.from(mContext);
		mData = data;
		// The cast throws a ClassCastException for any other context, and getSelected later calls
		// methods on this head bar, so it must be bound before this constructor runs.
		headBar = ((GanjiChatPostListActivity) mContext).imHeadBar;
	}

	@Override
	public int getCount() {
		return mData.size();
	}



	@Override
	public Object getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}



	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final Holder holder;
		final PostInfo info = mData.get(position);
		if(convertView == null){
			// Inflating with no parent skips the root's layout params from the XML; the holder
			// caches the child lookups so recycled rows skip findViewById.
			convertView = mInflater.inflate(R.layout.common_chat_post_list_adapter, null);
			holder = new Holder();
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.common_chat_post_list_check_box);
			holder.titleText = (TextView) convertView.findViewById(R.id.common_chat_post_list_title);
			holder.timeText = (TextView) convertView.findViewById(R.id.common_chat_post_list_time);
			holder.salaryText = (TextView) convertView.findViewById(R.id.common_chat_post_list_salary);
			holder.welfareContainer = (IMLinearLayout) convertView.findViewById(R.id.common_chat_post_list_welfare_container_layout);
			holder.cellViewGroup = (CellViewGroup) convertView.findViewById(R.id.common_chat_post_list_welfare_view_group);
			convertView.setTag(holder);
		}else{
			holder = (Holder) convertView.getTag();
		}
		Date date = new Date(info.getTime());
		// Formats as two-digit month, dash, two-digit day in the default time zone, dropping the
		// year and the time of day.
		String time = new SimpleDateFormat("MM-dd").format(date);
		// Removing the old listener first keeps setChecked on a recycled row from firing the trace
		// for a change the user did not make.
		holder.checkBox.setOnCheckedChangeListener(null);
		holder.checkBox.setChecked(info.isSelected());
		// This listener only traces; selection changes are made by the row's click listener below.
		holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
				ZCMTrace.trace("gj_zcm_positioninfo_select_click");
			}
		});
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// On a tap of an unchecked row, only this row is marked selected. Tapping a
				// checked row leaves the selection as it is; a touch that turns into a scroll is
				// cancelled by the list and selects nothing.
				if(!holder.checkBox.isChecked()){
					for(int i = 0; i < mData.size(); ++i){
						PostInfo postInfo = mData.get(i);
						if(i != position){
							postInfo.setSelected(false);
						}else{
							postInfo.setSelected(true);
						}
					}
				}
				// This runs on every tap, including a tap on an already checked row, so the head
				// bar state is recomputed from the flags each time.
				getSelected();
				notifyDataSetChanged();
			}
		});
		holder.titleText.setText(info.getTitle());
		holder.timeText.setText(time);
		setWelfareInner(holder, info);
		if(!TextUtils.isEmpty(info.getSalary())){
			holder.salaryText.setText(info.getSalary());
			holder.salaryText.setVisibility(View.VISIBLE);
		}else{
			holder.salaryText.setVisibility(View.GONE);
		}
		return convertView;
	}
	/**
	 * Returns nothing: it scans all posts and makes the head bar's right button clickable when at
	 * least one is selected, and not clickable when none is, which includes an empty list.
	 */
	public void getSelected(){
		boolean isSelected = false;
		for(int i = 0; i < mData.size(); ++i){
			if(mData.get(i).isSelected()){
				headBar.setRightButtonClickable(true);
				isSelected = true;
			}
		}
		if(!isSelected){
			headBar.setRightButtonClickable(false);
		}
	}

	private void setWelfareInner(Holder holder, PostInfo info){
		String welfareId = info.getWelfareId();
		String welfareName = info.getWelfare();
		if(!TextUtils.isEmpty(welfareId) && !TextUtils.isEmpty(welfareName)){
			// Both strings are split on a literal pipe and paired by index; for example "3|7" with
			// "Meals|Housing" gives two cards, while "3|7" with "Meals" hides the container. Split
			// drops trailing empty pieces.
			String[] ids = welfareId.split("\\|");
			String[] names = welfareName.split("\\|");
			if(ids.length == names.length && ids.length > 0){
				holder.welfareContainer.setVisibility(View.VISIBLE);
				// Clearing first stops a recycled row from keeping the previous post's cards; on
				// the hidden path the old cards stay but are not shown.
				holder.cellViewGroup.removeAllViewsInLayout();
				for(int i = 0; i < ids.length; ++i){
					JobCompanyWelfareCardView cardView = (JobCompanyWelfareCardView) mInflater.inflate(R.layout.job_company_home_welfare_card_view, null);
					cardView.setWelfare(ids[i], names[i]);
					cardView.setSelected(true);
					holder.cellViewGroup.addView(cardView);
				}
				return;
			}
		}
		holder.welfareContainer.setVisibility(View.GONE);
	}

	static class Holder{
		CheckBox checkBox;
		TextView titleText;
		TextView timeText;
		TextView salaryText;
		IMLinearLayout welfareContainer;
		CellViewGroup cellViewGroup;
	}
}
