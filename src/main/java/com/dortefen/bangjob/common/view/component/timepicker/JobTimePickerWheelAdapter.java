/*
 * Wheel adapter that renders each label of a shared string list into an inflated TextView and
 * marks the wheel's current item as selected. It also records each rendered TextView by index, so
 * the time picker can clear all highlights and then highlight one index after the wheel moves.
 */
package com.dortefen.bangjob.common.view.component.timepicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.wheelview.adapters.AbstractWheelAdapter;
import com.dortefen.bangjob.R;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 时间选择器样式
 */
public class JobTimePickerWheelAdapter extends AbstractWheelAdapter {

	private Context context = null;

	private List<String> dataList = null;

	private JobWheelView jobWheelView = null;

	/**
	 * Holds the last TextView rendered for each index. A reused convertView can sit under several
	 * indices at once, which is why initAllToUnSelect clears every entry.
	 */
	private Map<Integer, TextView> map = new HashMap<Integer, TextView>();

	public JobTimePickerWheelAdapter(Context context, List<String> dataList,
			JobWheelView jobWheelView) {
		this.context = context;
		this.dataList = dataList;
		this.jobWheelView = jobWheelView;
	}


	@Override
	public int getItemsCount() {
		// Reads the shared list's live size, so emptying the list through TimeCache.release leaves
		// the wheel with zero items.
		return dataList.size();
	}

	@Override
	public View getItem(int index, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.job_time_picker_list_item, null);
		}

		TextView textView = (TextView) convertView;
		map.put(index, textView);
		// Selection is set on every render because a reused view may still carry the state of the
		// item it showed before.
		if (index == jobWheelView.getCurrentItem()) {
			textView.setSelected(true);
		} else {
			textView.setSelected(false);
		}

		textView.setText(dataList.get(index));

		return convertView;
	}

	public TextView getTextViewByIndex(int index) {
		return map.get(index);
	}
	
	public void initAllToUnSelect() {
		Collection<TextView> views = map.values();
		for (TextView view : views) {
			view.setSelected(false);
		}
	}

}
