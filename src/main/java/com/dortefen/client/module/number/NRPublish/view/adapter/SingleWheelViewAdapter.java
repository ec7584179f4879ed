/*
 * Supplies the rows of a single-column wheel picker from a list of SingleBaseVo. The wheel's
 * current item is drawn large in d1 and the other rows small in d2. Each TextView that is handed
 * out is cached by index in map, so callers can restyle rows through selectText and
 * initAllToUnSelect without rebuilding them. setDataList empties that cache before notifying the
 * wheel, because the old indices no longer match the new list.
 */
package com.dortefen.client.module.number.NRPublish.view.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortefen.client.module.number.NRPublish.bean.single.SingleBaseVo;
import com.dortefen.client.module.number.publish.R;
import com.dortefen.client.module.number.publish.view.widgets.wheelview.PublishWheelView;
import com.dortefen.client.module.number.publish.view.widgets.wheelview.adapters.AbstractWheelAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SingleWheelViewAdapter extends AbstractWheelAdapter {

    protected Context context = null;
    protected List<SingleBaseVo> dataList = null;

    protected PublishWheelView wheelView = null;
    /**
     * Maps each index to the last TextView getItem returned for it; an entry is overwritten when
     * the wheel builds that index again.
     */
    protected Map<Integer, TextView> map = new HashMap<>();

    public SingleWheelViewAdapter(Context context, List<SingleBaseVo> dataList, PublishWheelView wheelView) {
        this.context = context;
        this.dataList = dataList;
        // A null list is stored as an empty one, so getItemsCount returns 0 instead of failing.
        if (dataList == null) {
            this.dataList = new ArrayList<>();
        }
        this.wheelView = wheelView;
    }

    public void setDataList(List<SingleBaseVo> dataList) {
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

    SingleBaseVo getItemBean(int index) {
        // An index at or past the end gives null instead of throwing.
        return index < dataList.size() ? dataList.get(index) : null;
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        View view;
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.cm_number_job_single_list_item, parent, false);
        } else {
            view = convertView;
        }

        // The item layout's root view must be a TextView for this cast to hold.
        TextView textView = (TextView) view;
        this.map.put(index, textView);
        //当前选中项大字，其它小字
        boolean showBigText = index == wheelView.getCurrentItem();
        updateItemStyle(textView, showBigText);
        textView.setText(dataList.get(index).getDataName());
        return textView;
    }

    public TextView getTextViewByIndex(int posiont) {
        return this.map.get(posiont);
    }

    public void selectText(int posiont, boolean flag) {
        updateItemStyle(this.map.get(posiont), flag);
    }

    /**
     * Removes the highlight from every cached row, so a following selectText leaves just one row
     * highlighted.
     */
    public void initAllToUnSelect() {
        for (TextView textView : map.values()) {
            updateItemStyle(textView, false);
        }
    }

    /**
     * Selected rows get 18sp text, the d1 colour and a selected state of true; other rows get
     * 14sp, d2 and false. A null view, such as an index not yet built, is ignored.
     */
    private void updateItemStyle(TextView textView, boolean showBigText) {
        if (textView == null) {
            return;
        }
        if (showBigText) {
            textView.setSelected(true);
            textView.setTextSize(18);
            textView.setTextColor(context.getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_font_d1_color));
            textView.setTypeface(Typeface.DEFAULT);
        } else {
            textView.setSelected(false);
            textView.setTextSize(14);
            textView.setTextColor(context.getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_font_d2_color));
            textView.setTypeface(Typeface.DEFAULT);
        }
    }
}
