package com.dortefen.client.module.number.publish.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortefen.client.module.number.publish.R;
import com.dortefen.client.module.number.publish.bean.agentCompany.AgentCompanyItemVo;
import com.dortefen.client.module.number.publish.view.widgets.wheelview.PublishWheelView;
import com.dortefen.client.module.number.publish.view.widgets.wheelview.adapters.AbstractWheelAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 代招公司滚轮：每行显示公司名，记录每个位置的TextView以便切换选中样式
 */
public class PublishAgentCompanyAdapter extends AbstractWheelAdapter {

    protected Context context;
    protected List<AgentCompanyItemVo> dataList;
    protected PublishWheelView wheelView;
    protected Map<Integer, TextView> map = new HashMap<>();

    public PublishAgentCompanyAdapter(Context context, List<AgentCompanyItemVo> dataList, PublishWheelView wheelView) {
        this.context = context;
        this.dataList = dataList == null ? new ArrayList<>() : dataList;
        this.wheelView = wheelView;
    }

    @Override
    public int getItemsCount() {
        return dataList.size();
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.cm_number_job_time_picker_list_item, parent, false);
        }
        TextView textView = (TextView) convertView;
        map.put(index, textView);
        updateItemStyle(textView, index == wheelView.getCurrentItem());
        textView.setText(dataList.get(index).name);
        return convertView;
    }

    public void selectText(int index, boolean select) {
        updateItemStyle(map.get(index), select);
    }

    public void initAllToUnSelect() {
        for (TextView textView : map.values()) {
            updateItemStyle(textView, false);
        }
    }

    private void updateItemStyle(TextView textView, boolean select) {
        if (textView == null) {
            return;
        }
        textView.setSelected(select);
        textView.setTextSize(select ? 17 : 14);
        textView.setTextColor(select ? context.getResources().getColor(R.color.color_333333) : Color.parseColor("#aaaaaa"));
        textView.setTypeface(select ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }
}
