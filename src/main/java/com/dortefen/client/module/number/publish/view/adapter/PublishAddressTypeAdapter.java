/*
 * Feeds address-type names to a PublishWheelView and styles the entry at the wheel's current item
 * as highlighted. Each getItem call records the TextView it filled under its index in map. That
 * lets the caller restyle rows directly through selectText, getTextViewByIndex or
 * initAllToUnSelect without rebinding. setDataList replaces the list, empties the index map and
 * fires the wheel's data-changed event.
 */
package com.dortefen.client.module.number.publish.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortefen.client.module.number.publish.R;
import com.dortefen.client.module.number.publish.bean.addressType.AddressTypeItemVo;
import com.dortefen.client.module.number.publish.util.ArrayUtils;
import com.dortefen.client.module.number.publish.view.widgets.wheelview.PublishWheelView;
import com.dortefen.client.module.number.publish.view.widgets.wheelview.adapters.AbstractWheelAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/***
 *  地址类型滚轮适配器
 */
public class PublishAddressTypeAdapter extends AbstractWheelAdapter {

    protected Context context = null;
    //数据源
    protected List<AddressTypeItemVo> dataList = null;
    //Wheel View
    protected PublishWheelView wheelView = null;

    //记录TextView
    protected Map<Integer, TextView> map = new HashMap<>();


    /**
     * A null list is swapped for an empty one so getItemsCount can call size without a check;
     * setDataList keeps the same rule.
     */
    public PublishAddressTypeAdapter(Context context, List<AddressTypeItemVo> dataList, PublishWheelView wheelView) {
        this.context = context;
        this.dataList = dataList;
        if (dataList == null) {
            this.dataList = new ArrayList<AddressTypeItemVo>();
        }
        this.wheelView = wheelView;
    }

    public void setDataList(List<AddressTypeItemVo> dataList) {
        this.dataList = dataList;
        if (dataList == null) {
            this.dataList = new ArrayList<AddressTypeItemVo>();
        }
        // Clearing map drops TextViews recorded for the old list, so selectText cannot restyle a
        // view under an index that no longer matches the data.
        map.clear();
        super.notifyDataChangedEvent();
    }

    @Override
    public int getItemsCount() {
        return dataList.size();
    }

    /**
     * Looks up the item through ArrayUtils.getItem, while getItem below indexes dataList directly.
     */
    AddressTypeItemVo getItemBean(int index) {
        return ArrayUtils.getItem(this.dataList, index);
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        TextView textView = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.cm_number_job_time_picker_list_item, parent, false);
        }
        // The root of the item layout must be a TextView for this cast to succeed.
        textView = (TextView) convertView;
        // A recycled view stays recorded under its earlier index as well, so one TextView can
        // appear under several indexes; its text is always that of the newest bind.
        map.put(index, textView);
        // Highlight is decided at bind time by comparing the index with wheelView.getCurrentItem.
        updateItemStyle(textView, index == wheelView.getCurrentItem());
        textView.setText(dataList.get(index).dataName);
        return convertView;
    }

    public TextView getTextViewByIndex(int index) {
        return map.get(index);
    }

    /**
     * An index that was never bound, or was cleared by setDataList, maps to null and is ignored by
     * updateItemStyle.
     */
    public void selectText(int index, boolean select) {
        TextView textView = map.get(index);
        updateItemStyle(textView, select);
    }

    public void initAllToUnSelect() {
        for (TextView textView : map.values()) {
            updateItemStyle(textView, false);
        }
    }

    /**
     * Selected rows get 17sp bold dark text and unselected rows 14sp regular light grey text; a
     * null view is a no-op.
     */
    private void updateItemStyle(TextView textView, boolean select) {
        if (textView == null) {
            return;
        }
        if (select) {
            textView.setSelected(true);
            textView.setTextSize(17);
            textView.setTextColor(context.getResources().getColor(R.color.color_333333));
            textView.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            textView.setSelected(false);
            textView.setTextSize(14);
            textView.setTextColor(Color.parseColor("#aaaaaa"));
            textView.setTypeface(Typeface.DEFAULT);
        }
    }
}
