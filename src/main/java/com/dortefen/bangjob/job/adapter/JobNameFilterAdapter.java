/*
 * Feeds a job name filter list in which each JobNameFilterVO is drawn either as a normal row with
 * job name and second category name, or, when its type is 2, as a row offering to publish the
 * typed name. getItemViewType picks the kind, getViewTypeCount declares two kinds, and getView
 * inflates and caches the holder that matches. The list is supplied from outside through
 * setDataList and read directly by getView.
 */
package com.dortefen.bangjob.job.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.client.framework.constant.JobNameFilterVO;

import java.util.List;

public class JobNameFilterAdapter extends BaseAdapter {
    private static final int NORMAL = 0;
    private static final int INPUT = 1;

    private final Context mContext;
    private List<JobNameFilterVO> dataList;

    public JobNameFilterAdapter(final Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        int size = 0;
        if (dataList != null) {
            size = dataList.size();
        }
        return size;
    }

    @Override
    public JobNameFilterVO getItem(int position) {
        return dataList != null ? dataList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        JobNameFilterVO data = getItem(position);
        // type 2 is the entry for publishing the typed-in job name
        return data.type == 2 ? INPUT : NORMAL;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Holder holder = null;
        InputHolder iHolder = null;
        // The row kind chooses both layout and holder class; because two view types are declared,
        // the list only hands back a convertView built for the same kind, so the tag cast matches.
        final int type = getItemViewType(position);
       if (convertView == null) {
           if (type == NORMAL) {
               convertView = LayoutInflater.from(mContext).inflate(
                       R.layout.job_name_filter_item, parent, false);
               holder = new Holder();
               holder.jobNameTxt = (IMTextView) convertView
                       .findViewById(R.id.job_filter_name_txt);
               holder.sCategoryTxt = (IMTextView) convertView
                       .findViewById(R.id.job_second_category_name);
               convertView.setTag(holder);
           } else {
               convertView = LayoutInflater.from(mContext).inflate(
                       R.layout.job_name_filter_input_item, parent, false);
               iHolder = new InputHolder();
               iHolder.jobNameTxt = (IMTextView) convertView
                       .findViewById(R.id.job_input_job_name);
               convertView.setTag(iHolder);
           }

        } else {
           if (type == NORMAL) {
               holder = (Holder) convertView.getTag();
           } else {
               iHolder = (InputHolder) convertView.getTag();
           }

        }

        JobNameFilterVO vo = dataList.get(position);
        if (type == NORMAL) {
            holder.sCategoryTxt.setText(vo.sCategoryName);
            holder.jobNameTxt.setText(vo.jobName);
        } else {
            // The input row puts the name in quotes after "发布", so a jobName of abc shows as
            // 发布"abc".
            iHolder.jobNameTxt.setText("发布\""+vo.jobName+"\"");
        }


        return convertView;
    }

    public List<JobNameFilterVO> getDataList() {
        return dataList;
    }

    /**
     * Keeps the caller's list reference and does not notify, so the caller refreshes the list, for
     * example with notifyDataSetChanged, after setting it.
     */
    public void setDataList(List<JobNameFilterVO> mArrayList) {
        this.dataList = mArrayList;
    }

    private static final class Holder {
        public IMTextView jobNameTxt;
        public IMTextView sCategoryTxt;
    }

    private static final class InputHolder {
        public IMTextView jobNameTxt;
    }
}
