/*
 * Builds a bottom action sheet with two wheels, one for a minimum age and one for a maximum age.
 * init fills the minimum-age list and, for each minimum, its own list of allowed maximums, before
 * builder inflates the layout and binds the wheel adapters. When the minimum wheel stops
 * scrolling, the maximum wheel's adapter is swapped for that minimum's list and its index is
 * clamped into range. The confirm button dismisses the sheet and reports both chosen strings
 * through OnConfirmListener.
 */
package com.dortefen.bangjob.job.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.actionsheets.BaseActionSheet;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.view.component.timepicker.IJobOnWheelChangedListener;
import com.dortefen.bangjob.common.view.component.timepicker.IJobOnWheelScrollListener;
import com.dortefen.bangjob.common.view.component.timepicker.JobTimePickerWheelAdapter;
import com.dortefen.bangjob.common.view.component.timepicker.JobWheelView;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.HashMap;

public class AgeSectionSelectPicker extends BaseActionSheet {

    private JobWheelView minAgeView;
    private JobWheelView maxAgeView;

    private ArrayList<String> minAgeList;
    private ArrayList<String> maxAgeList;

    /**
     * Maps each minimum age to its allowed maximums; init fills it so "18" gets [不限,30,40,50,60],
     * "30" gets [不限,40,50,60], "40" gets [不限,50,60] and "50" gets [不限,60].
     */
    private HashMap<String, ArrayList<String>> map = new HashMap<String, ArrayList<String>>();

    private IMTextView confirm;

    private OnConfirmListener onConfirmListener;

    public AgeSectionSelectPicker(Context context) {
        super(context);
        // init must run first, because builder reads minAgeList.get(0) and map to set up the
        // maximum wheel.
        init();
        builder();
    }

    @Override
    public BaseActionSheet builder() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.job_action_sheet_age_section_picker, null);
        // 设置Dialog最小宽度为屏幕宽度
        view.setMinimumWidth(mDisplay.getWidth());
        minAgeView = (JobWheelView) view.findViewById(R.id.min_age);
        maxAgeView = (JobWheelView) view.findViewById(R.id.max_age);
        confirm = (IMTextView) view.findViewById(R.id.confirm);
        minAgeView.setViewAdapter(new JobTimePickerWheelAdapter(mContext, minAgeList, minAgeView));
        // The maximum wheel starts on the list for the first minimum age, matching the minimum
        // wheel's starting item.
        maxAgeView.setViewAdapter(new JobTimePickerWheelAdapter(mContext, map.get(minAgeList.get(0)), maxAgeView));
        minAgeView.addChangingListener(onWheelChangedListener);
        maxAgeView.addChangingListener(onWheelChangedListener);
        minAgeView.addScrollingListener(onWheelScrollListener);
        maxAgeView.addScrollingListener(onWheelScrollListener);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // The sheet is dismissed before the listener runs, even when no listener is set.
                dismiss();
                if (null != onConfirmListener) {
                    int minAgeViewCurrent = minAgeView.getCurrentItem();
                    int maxAgeViewCurrent = maxAgeView.getCurrentItem();
                    ArrayList<String> maxAge = map.get(minAgeList.get(minAgeViewCurrent));
                    // Clamps a maximum index that is too big for the current minimum's list. For
                    // example, index 4 ("60" under "18") with minimum "50", whose list has 2
                    // entries, becomes index 1, which is "60".
                    if (maxAge.size() < maxAgeViewCurrent + 1) {
                        maxAgeViewCurrent = maxAge.size() - 1;
                    }
                    onConfirmListener.onClick(AgeSectionSelectPicker.this, minAgeList.get(minAgeViewCurrent),
                            maxAge.get(maxAgeViewCurrent));
                }
            }
        });

        mDialog.setContentView(view);

        return this;
    }

    private void init() {
        if (null == minAgeList) {
            minAgeList = new ArrayList<String>();
            minAgeList.add("18");
            minAgeList.add("30");
            minAgeList.add("40");
            minAgeList.add("50");
        }
        if (null == maxAgeList) {
            maxAgeList = new ArrayList<String>();
            maxAgeList.add("不限");
            maxAgeList.add("30");
            maxAgeList.add("40");
            maxAgeList.add("50");
            maxAgeList.add("60");
        }

        // Each pass stores a copy of maxAgeList, then removes its entry at index 1, so the next
        // minimum loses its lowest numeric maximum. This needs maxAgeList to hold at least one
        // more entry than minAgeList; with 4 minimums and 5 maximums it ends as [不限].
        for (int i = 0; i < minAgeList.size(); i++) {
            ArrayList<String> temp = new ArrayList<String>(maxAgeList);
            map.put(minAgeList.get(i), temp);
            maxAgeList.remove(1);
        }
    }

    /**
     * Recolours the selected item on every index change, including changes made while a wheel is
     * still moving.
     */
    private IJobOnWheelChangedListener onWheelChangedListener = new IJobOnWheelChangedListener() {
        @Override
        public void onChanged(JobWheelView wheel, int oldValue, int newValue) {
            refreshSelectItemColor(wheel, newValue);
        }
    };

    private IJobOnWheelScrollListener onWheelScrollListener = new IJobOnWheelScrollListener() {
        @Override
        public void onScrollingStarted(JobWheelView wheel) {
            //do nothing
        }

        @Override
        public void onScrollingUnChanged(JobWheelView wheel) {
            //do nothing
        }

        @Override
        public void onScrollingFinished(JobWheelView wheel) {
            refreshSelectItemColor(wheel, wheel.getCurrentItem());
            if (wheel == minAgeView) {
                int minAgeViewCurrent = minAgeView.getCurrentItem();
                ArrayList<String> maxAge = map.get(minAgeList.get(minAgeViewCurrent));
                // A new adapter is built from the list for the chosen minimum, so the maximum
                // wheel only offers values allowed for it.
                maxAgeView.setViewAdapter(new JobTimePickerWheelAdapter(mContext, maxAge, maxAgeView));
                // Same clamping as on confirm, which keeps the wheel's current index inside the
                // shorter list.
                if (maxAge.size() < maxAgeView.getCurrentItem() + 1) {
                    maxAgeView.setCurrentItem(maxAge.size() - 1);
                }
            }
        }
    };

    /**
     * refresh selected item color
     */
    private void refreshSelectItemColor(JobWheelView wheel, int newValue) {
        //将所有item置为未选中，再将当前选中的item置为选中
        JobTimePickerWheelAdapter adapter = (JobTimePickerWheelAdapter) wheel.getViewAdapter();
        // Clears the selected state on every item, then marks only the item at newValue.
        // getTextViewByIndex can return null, so that case is guarded.
        adapter.initAllToUnSelect();
        TextView newSelect = adapter.getTextViewByIndex(newValue);
        if (null != newSelect) {
            newSelect.setSelected(true);
        }
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    /**
     * Receives the picker plus the chosen minimum and maximum as their display strings, which can
     * include "不限".
     */
    public static interface OnConfirmListener {

        public void onClick(AgeSectionSelectPicker picker, String minAge, String maxAge);
    }

}
