/*
 * Supplies the rows of a PublishWheelView from a list of PublishActionListVo, showing each entry's
 * dataName in an inflated TextView. getItem styles a row as selected when its index equals the
 * wheel's current item. It also records each row view in an index map, so selectText and
 * initAllToUnSelect can restyle rows later without rebinding them. setDataList swaps the list,
 * clears that map and tells the wheel to redraw.
 */
package com.dortefen.client.module.number.publish.view.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortefen.client.module.number.publish.R;
import com.dortefen.client.module.number.publish.bean.PublishActionListVo;
import com.dortefen.client.module.number.publish.view.widgets.wheelview.PublishWheelView;
import com.dortefen.client.module.number.publish.view.widgets.wheelview.adapters.AbstractWheelAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PublishWheelViewAdapter extends AbstractWheelAdapter{
    protected Context context = null;
    protected List<PublishActionListVo> dataList = null;
    protected PublishWheelView wheelView = null;
    /**
     * Index-to-row map filled by getItem. Because getItem reuses cached views, one TextView can
     * stay mapped under more than one index until setDataList clears the map.
     */
    protected Map<Integer, TextView> map = new HashMap<>();

    public PublishWheelViewAdapter(Context context, List<PublishActionListVo> dataList, PublishWheelView wheelView){
        this.context = context;
        this.dataList = dataList;
        // A null list becomes empty, so getItemsCount returns 0 instead of throwing.
        if (this.dataList == null) {
            this.dataList = new ArrayList<>();
        }
        this.wheelView = wheelView;
    }

    public void setDataList(List<PublishActionListVo> pickerList){
        this.dataList = pickerList;
        if (this.dataList == null) {
            this.dataList = new ArrayList<>();
        }
        // The stored row views belong to the old list, so the map is cleared before listeners hear
        // that the data changed.
        map.clear();
        super.notifyDataChangedEvent();
    }

    @Override
    public int getItemsCount(){
        return dataList.size();
    }

    PublishActionListVo getItemBean(int index){
        PublishActionListVo iBean = null;
        // Returns null when index is at or past the end of the list.
        if(index < dataList.size()){
            iBean = dataList.get(index);
        }
        return iBean;
    }

    @Override
    public View getItem(int index, View cachedView, ViewGroup parent){
        if(cachedView == null){
            cachedView = LayoutInflater.from(context).inflate(R.layout.cm_number_job_time_picker_list_item, parent, false);
        }
        // The item layout's root view must be a TextView for this cast.
        TextView textView = (TextView) cachedView;
        map.put(index, textView);
        // Example: with the wheel on item 3, row 3 gets 18sp text in the d1 color, while rows 2
        // and 4 get 14sp text in the d2 color.
        updateItemStyle(textView, index == wheelView.getCurrentItem());
        textView.setText(dataList.get(index).dataName);
        return cachedView;
    }

    public TextView getTextViewByIndex(int index){
        return map.get(index);
    }

    public void selectText(int index, boolean isSelected){
        // Does nothing if no row has been built for index, because updateItemStyle ignores null.
        updateItemStyle(map.get(index), isSelected);
    }

    public void initAllToUnSelect(){
        Collection<TextView> values = map.values();
        for(TextView textView : values){
            updateItemStyle(textView, false);
        }
    }

    private void updateItemStyle(TextView textView, boolean isSelected){
        if(textView == null){
            return;
        }
        // Sizes use TextView's default sp unit. Both branches set the default typeface, so only
        // size, color and selected state differ.
        if (isSelected){
            textView.setSelected(true);
            textView.setTextSize(18);
            textView.setTextColor(context.getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_font_d1_color));
            textView.setTypeface(Typeface.DEFAULT);
        }else{
            textView.setSelected(false);
            textView.setTextSize(14);
            textView.setTextColor(context.getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_font_d2_color));
            textView.setTypeface(Typeface.DEFAULT);
        }
    }
}
