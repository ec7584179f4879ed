/*
 * Supplies text rows to an AiInterWheelView. Each row shows a bean's itemContent followed by the
 * shared currentDesc suffix, styled bold at 20sp when its index is the wheel's current item and
 * plain at 18sp otherwise. Every view handed out is remembered by index in map, so selectText and
 * initAllToUnSelect can restyle rows later without rebinding. setDataList swaps the data, empties
 * that map and fires the base change notification.
 */
package com.dortefen.jobb.information.interview.view.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortefen.jobb.information.R;
import com.dortefen.jobb.information.interview.bean.CommonWheelBean;
import com.dortefen.jobb.information.interview.view.widget.wheelview.AiInterWheelView;
import com.dortefen.jobb.information.interview.view.widget.wheelview.adapters.AbstractWheelAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AiInterWheelViewAdapter extends AbstractWheelAdapter {
    /**
     * Wheel view
     */
    protected AiInterWheelView wheelView;
    /**
     * Only setDataList clears entries, so when convertView is reused, one TextView can sit under
     * several indices.
     */
    protected Map<Integer, TextView> map = new HashMap<>();
    protected Context context;
    protected List<CommonWheelBean> dataList;
    private String currentDesc;

    public AiInterWheelViewAdapter(Context context, List<CommonWheelBean> dataList, AiInterWheelView wheelView, String currentDesc) {
        super();

        this.context = context;
        this.dataList = dataList;
        // A null list becomes empty, so getItemsCount returns 0 instead of failing.
        if (dataList == null) {
            this.dataList = new ArrayList<>();
        }
        this.wheelView = wheelView;
        this.currentDesc = currentDesc;
    }

    public void setDataList(List<CommonWheelBean> dataList) {
        this.dataList = dataList;
        if (dataList == null) {
            this.dataList = new ArrayList<>();
        }
        map.clear();
        super.notifyDataChangedEvent();
    }

    @Override
    public int getItemsCount() {
        return dataList.size();
    }

    CommonWheelBean getItemBean(int index) {
        if (index < dataList.size()) {
            return dataList.get(index);
        }
        return null;
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.zpb_information_wheelview_item, parent, false);
        }
        final TextView textView = (TextView) convertView;
        map.put(index, textView);
        // The style is chosen from the wheel's current item at the moment the row view is
        // supplied.
        boolean isVer = index == wheelView.getCurrentItem();
        updateItemStyle(textView, isVer);

        // The format adds a leading space: itemContent "5" with currentDesc " min" gives " 5 min",
        // and a null currentDesc is rendered as "null".
        textView.setText(String.format(" %s%s", dataList.get(index).itemContent, currentDesc));
        return convertView;
    }

    public TextView getTextViewByIndex(int i) {
        return map.get(i);
    }

    /**
     * An index with no remembered view does nothing, because updateItemStyle ignores null.
     */
    public void selectText(int index, boolean aa) {
        updateItemStyle(map.get(index), aa);
    }

    /**
     * 去除选择
     */
    public void initAllToUnSelect() {
        for (TextView textView : map.values()) {
            updateItemStyle(textView, false);
        }
    }

    /**
     * Both branches set the same color; only the selected flag, text size and typeface differ.
     */
    private void updateItemStyle(TextView textView, boolean isVer) {
        if (textView == null) {
            return;
        }
        if (isVer) {
            textView.setSelected(true);
            textView.setTextSize(20f);
            textView.setTextColor(context.getResources().getColor(R.color.zpb_information_color_111));
            textView.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            textView.setSelected(false);
            textView.setTextSize(18f);
            textView.setTextColor(context.getResources().getColor(R.color.zpb_information_color_111));
            textView.setTypeface(Typeface.DEFAULT);
        }
    }
}
