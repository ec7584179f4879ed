package com.dortefen.bangjob.job.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dortefen.bangjob.R;

import java.util.ArrayList;

/**
 * 邀约引导弹窗中的说明列表，每行一段文字
 */
public class JobInviteGuideAdapter extends BaseAdapter {
    private final Context mContext;
    private final ArrayList<String> mData;

    public JobInviteGuideAdapter(Context context, ArrayList<String> data) {
        mContext = context;
        mData = data == null ? new ArrayList<>() : data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.dialog_invite_guide_alert_change_item, parent, false);
        TextView content = view.findViewById(R.id.job_invite_change_item_content);
        content.setText(mData.get(position));
        return view;
    }
}
