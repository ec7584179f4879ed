package com.dortefen.bangjob.job.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.model.vo.JobInviteJobListVO;

import java.util.List;

/**
 * 邀约页顶部的职位筛选列表，选中的职位以高亮色显示
 */
public class JobInviteJobListAdapter extends BaseAdapter {
    private static final int COLOR_SELECTED = Color.parseColor("#09D57E");
    private static final int COLOR_NORMAL = Color.parseColor("#333333");

    private final Context mContext;
    private final List<JobInviteJobListVO> mList;
    private String mSelectedJobId;

    public JobInviteJobListAdapter(Context context, List<JobInviteJobListVO> list) {
        mContext = context;
        mList = list;
    }

    public void setIsSelectedJobId(String jobId) {
        mSelectedJobId = jobId;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public JobInviteJobListVO getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.job_invite_job_list_item, parent, false);
        }
        TextView nameTxt = convertView.findViewById(R.id.job_invite_job_list_name);
        JobInviteJobListVO vo = getItem(position);
        nameTxt.setText(vo.getJobName());
        boolean selected = !TextUtils.isEmpty(mSelectedJobId) && mSelectedJobId.equals(vo.getJobId());
        nameTxt.setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
        return convertView;
    }
}
