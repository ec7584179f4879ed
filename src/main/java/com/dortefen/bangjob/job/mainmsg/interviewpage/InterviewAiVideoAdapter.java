/*
 * Supplies a list widget with AI video resume items and picks one of two row layouts for each item
 * from its isclose flag. A value of 1 gives the closed-resume row, and any other value gives the
 * normal row. getView reuses the holder stored in a recycled row's tag, binds the item and its
 * position, and passes in the matching click listener if one was set. It then sends a card-show
 * trace event for every row it returns. The constructor keeps the caller's list as given, and
 * getData returns that same list.
 */
package com.dortefen.bangjob.job.mainmsg.interviewpage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.adapter.JobResumeAiVideoCloseViewHolder;
import com.dortefen.bangjob.job.adapter.JobResumeAiVideoViewHolder;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.client.module.video.vo.AIVideoResumeItemVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 简历列表，接入AI简历面板
 */

public class InterviewAiVideoAdapter extends BaseAdapter {
    /**
     * View type ids returned by getItemViewType; they must stay in the range 0 to
     * getViewTypeCount() - 1, because the list widget recycles rows by these indexes.
     */
    public static final int TYPE_RESUME = 0;
    public static final int TYPE_RESUME_CLOSE = 1;

    private Context mContext;
    /**
     * Replaced in the constructor by the caller's list, which every count, item and bind call
     * reads.
     */
    private List<AIVideoResumeItemVo> list = new ArrayList<>();
    /**
     * Optional; getView hands it to a normal-row holder only while it is non-null, so it should be
     * set before rows are drawn.
     */
    private JobResumeAiVideoViewHolder.OnRightOrWrongClickListener onRightOrWrongClickListener;
    private JobResumeAiVideoCloseViewHolder.OnCloseResumeClickListener onCloseResumeLongClickListener;



    public InterviewAiVideoAdapter(Context context, List<AIVideoResumeItemVo> lists) {
        mContext = context;
        list = lists;

    }

    public void setOnRightOrWrongClickListener(JobResumeAiVideoViewHolder.OnRightOrWrongClickListener onRightOrWrongClickListener) {
        this.onRightOrWrongClickListener = onRightOrWrongClickListener;
    }

    public void setonCloseResumeLongClickListener(JobResumeAiVideoCloseViewHolder.OnCloseResumeClickListener onCloseResumeLongClickListener) {
        this.onCloseResumeLongClickListener = onCloseResumeLongClickListener;
    }

    public List<AIVideoResumeItemVo> getData() {
        return list;
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct values getItemViewType can return, here the two TYPE_
        // constants.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        Object object = list.get(position);
        // A null element fails this test and falls through to the BaseAdapter default of 0, which
        // is TYPE_RESUME.
        if (object instanceof AIVideoResumeItemVo) {
            int isClose = ((AIVideoResumeItemVo) object).getIsclose();
            if (1 == isClose) {
                return TYPE_RESUME_CLOSE;
            } else {
                return TYPE_RESUME;
            }
        }
        return super.getItemViewType(position);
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
        // The position is used as the id, so ids are not stable when items are inserted or
        // removed.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);
        if (viewType == TYPE_RESUME) {
            JobResumeAiVideoViewHolder holder;
            // The list widget recycles rows by view type, so a non-null convertView here was built
            // by this same branch and its tag holds a JobResumeAiVideoViewHolder.
            if (convertView == null) {
                // Inflating with a null parent means the layout's root layout_ attributes are not
                // applied.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.resume_ai_video_item, null);
                holder = new JobResumeAiVideoViewHolder(mContext, convertView);
                convertView.setTag(holder);
            } else {
                holder = (JobResumeAiVideoViewHolder) convertView.getTag();
            }
            holder.onBind(list.get(position), position);
            if (onRightOrWrongClickListener != null) {
                holder.setOnRightOrWrongClickListener(onRightOrWrongClickListener);
            }
        } else if (viewType == TYPE_RESUME_CLOSE) {
            JobResumeAiVideoCloseViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.resume_ai_video_close_item, null);
                holder = new JobResumeAiVideoCloseViewHolder(mContext, convertView);
                convertView.setTag(holder);
            } else {
                holder = (JobResumeAiVideoCloseViewHolder) convertView.getTag();
            }
            holder.onBind(list.get(position), position);
            if (onCloseResumeLongClickListener != null) {
                holder.setOnCloseResumeClickListener(onCloseResumeLongClickListener);
            }
        }
        if (mContext != null) {
            // Runs on every getView call, including re-binds while scrolling, so it counts row
            // draws rather than distinct items.
            ZCMTrace.trace(PageInfo.get(mContext), "zcm_interview_ai_card_show");
        }

        return convertView;
    }


}
