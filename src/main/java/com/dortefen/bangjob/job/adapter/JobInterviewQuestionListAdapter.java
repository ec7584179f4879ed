package com.dortefen.bangjob.job.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.utils.ScreenUtils;
import com.dortefen.bangjob.job.model.vo.JobInterviewQuestionVo;

import java.util.List;

/**
 * 面试问题列表：每行一个问题，按序号排列
 */
public class JobInterviewQuestionListAdapter extends BaseAdapter {

    private final Context context;
    private final List<JobInterviewQuestionVo> list;

    public JobInterviewQuestionListAdapter(Context context, List<JobInterviewQuestionVo> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public JobInterviewQuestionVo getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) convertView;
        if (view == null) {
            view = new TextView(context);
            int padding = ScreenUtils.dp2px(15f);
            view.setPadding(padding, padding, padding, padding);
            view.setTextSize(15);
            view.setTextColor(Color.parseColor("#333333"));
        }
        JobInterviewQuestionVo vo = getItem(position);
        view.setText((position + 1) + ". " + (vo == null || vo.question == null ? "" : vo.question));
        return view;
    }
}
