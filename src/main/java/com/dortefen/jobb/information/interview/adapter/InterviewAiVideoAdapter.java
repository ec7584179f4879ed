/*
 * Backs a list of AI video resume items. getView inflates the row layout only when there is no
 * recycled view to reuse, and keeps a JobResumeAiVideoViewHolder in the row's tag. It then binds
 * the item at that position through the holder. The click listener set on this adapter is stored
 * here and pushed into the holder on each getView call, so rows created before it was set still
 * get it on their next bind.
 */
package com.dortefen.jobb.information.interview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dortefen.jobb.information.R;
import com.dortefen.jobb.information.interview.viewholder.JobResumeAiVideoViewHolder;
import com.dortefen.jobb.information.view.activity.video.vo.AIVideoResumeItemVo;

import java.util.ArrayList;
import java.util.List;

public class InterviewAiVideoAdapter extends BaseAdapter {
    public static final int TYPE_RESUME = 0;

    private List<AIVideoResumeItemVo> list = new ArrayList<>();

    private Context mContext;
    private JobResumeAiVideoViewHolder.OnRightOrWrongClickListener onRightOrWrongClickListener;

    public InterviewAiVideoAdapter(Context context, List<AIVideoResumeItemVo> data) {
        mContext = context;
        // Replaces the initial empty list with the caller's list. The adapter reads from this same
        // list, and getData returns it, so items changed through either one affect later getCount
        // and getView calls.
        list = data;
    }

    /**
     * set right or wrong click listener.
     */
    public void setOnRightOrWrongClickListener(JobResumeAiVideoViewHolder.OnRightOrWrongClickListener listener) {
        onRightOrWrongClickListener = listener;
    }

    public List<AIVideoResumeItemVo> getData() {
        return list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when items before it are added
        // or removed.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        JobResumeAiVideoViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.zpb_information_resume_ai_video_item, null);
            viewHolder = new JobResumeAiVideoViewHolder(mContext, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (JobResumeAiVideoViewHolder) convertView.getTag();
        }

        viewHolder.onBind(list.get(position), position);

        if (null != onRightOrWrongClickListener) {
            viewHolder.setOnRightOrWrongClickListener(onRightOrWrongClickListener);
        }

        return convertView;
    }
}
