/*
 * Feeds a list widget with job entries, one row per item of a caller-supplied list, and shows each
 * entry's title in an inflated filter row. setDataList keeps the caller's list reference, and
 * getCount, getItem and getView read it on each layout pass.
 */
package com.dortefen.bangjob.job.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.client.framework.protoconfig.module.jobedit.vo.JobJobManagerListVo;

import java.util.List;

public class JobInvitationListAdapter extends BaseAdapter {
    private final Context mContext;

    /**
     * Stays null until setDataList is called; getCount and getItem treat null as an empty list.
     */
    private List<JobJobManagerListVo> dataList;
    public JobInvitationListAdapter(Context context) {
        super();
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public JobJobManagerListVo getItem(int position) {
        return dataList == null ? null : dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position itself, so ids follow positions rather than staying with
        // items when the list changes.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // Rows are recycled: a new row is inflated and its Holder stored as the tag only when
        // convertView is null; otherwise that stored Holder is read back.
        if (convertView == null ) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.cm_jobpublish_name_filter_item, parent, false);
            holder = new Holder();
            holder.jobNameTxt = convertView.findViewById(R.id.job_filter_name_txt);
            holder.sCategoryTxt = convertView.findViewById(R.id.job_second_category_name);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        JobJobManagerListVo vo = dataList.get(position);

        holder.jobNameTxt.setText(vo.getTitle());

        return convertView;
    }

    public List<JobJobManagerListVo> getDataList() {
        return dataList;
    }

    public void setDataList(List<JobJobManagerListVo> dataList) {
        this.dataList = dataList;
    }

    private final static class Holder {
        public IMTextView jobNameTxt;
        public IMTextView sCategoryTxt;
    }
}
