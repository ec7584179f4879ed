/*
 * Drives the AI-interview video resume list, mixing candidate cards with an auto-close notice and
 * an image banner in one RecyclerView. Each item's own fields pick its view type.
 * onCreateViewHolder turns that type into a holder with the matching layout, and onBindViewHolder
 * works out the type again to cast and bind the holder. The click listener is handed to card
 * holders when they are created, so set it before the list first lays out. Holders made earlier
 * keep the old listener.
 */
package com.dortefen.jobb.information.interview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.jobb.information.R;
import com.dortefen.jobb.information.interview.adapter.viewholder.AutoCloseViewHolder;
import com.dortefen.jobb.information.interview.adapter.viewholder.JobResumeAiVideoViewHolder;
import com.dortefen.jobb.information.interview.adapter.viewholder.PicOperationViewHolder;
import com.dortefen.jobb.information.view.activity.video.vo.AIVideoResumeItemVo;

import java.util.ArrayList;
import java.util.List;

/**
 * AI面试视频列表适配器
 */
public class InterviewAiVideoListAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * The constructor replaces this empty default with the caller's list, and getData returns that
     * same reference. Callers that change it must notify the adapter, and a null list makes
     * getItemCount throw.
     */
    private List<AIVideoResumeItemVo> list = new ArrayList<>();

    private JobResumeAiVideoViewHolder.OnRightOrWrongClickListener onRightOrWrongClickListener;

    public InterviewAiVideoListAdapter(Context context, List<AIVideoResumeItemVo> list) {
        mContext = context;
        this.list = list;
    }

    public void setOnRightOrWrongClickListener(JobResumeAiVideoViewHolder.OnRightOrWrongClickListener onRightOrWrongClickListener) {
        this.onRightOrWrongClickListener = onRightOrWrongClickListener;
    }

    public List<AIVideoResumeItemVo> getData() {
        return list;
    }


    /**
     * 0: 普通视频简历, 1: 自动关闭提示, 2: 图片运营位, 3: 不合适的视频简历
     */
    @Override
    public int getItemViewType(int position) {
        // The order of checks sets precedence: mCurrentType 2 wins over 1, and only other
        // mCurrentType values look at suitability. For example, an item with mCurrentType 0 and
        // suitablestate 2 gets type 3 and the unsuitable card layout. The same item with
        // mCurrentType 1 would get the auto-close type instead.
        if (list.get(position).mCurrentType == 2) {
            return 2;
        } else if (list.get(position).mCurrentType == 1) {
            return 1;
        } else if (list.get(position).getSuitablestate() == 2) {
            return 3;
        } else {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        RecyclerView.ViewHolder viewHolderHelper;
        switch (viewType) {
            case 0:
                viewHolderHelper = new JobResumeAiVideoViewHolder(LayoutInflater.from(mContext).inflate(R.layout.zpb_information_resume_ai_video_item, viewGroup, false), onRightOrWrongClickListener);
                break;
            case 1:
                viewHolderHelper = new AutoCloseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.zpb_information_resume_auto_close_item, viewGroup, false));
                break;
            case 2:
                viewHolderHelper = new PicOperationViewHolder(LayoutInflater.from(mContext).inflate(R.layout.zpb_information_resume_pic_operation_item, viewGroup, false));
                break;
            case 3:
                // Types 0 and 3 share one holder class and differ only in layout, so both bind
                // through the same onBind.
                viewHolderHelper = new JobResumeAiVideoViewHolder(LayoutInflater.from(mContext).inflate(R.layout.zpb_information_resume_ai_video_unsuit_item, viewGroup, false), onRightOrWrongClickListener);
                break;
            default:
                viewHolderHelper = null;
        }
        return viewHolderHelper;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The type is worked out again from the item's current fields. If an item's mCurrentType
        // or suitablestate changes without the adapter being notified, this type can differ from
        // the one the holder was created for, and the cast below fails.
        switch (getItemViewType(i)) {
            case 0:
                ((JobResumeAiVideoViewHolder) viewHolder).onBind(list.get(i), i);
                break;
            case 1:
                AutoCloseViewHolder jobResumeAiVideoViewHolder = (AutoCloseViewHolder) viewHolder;
                jobResumeAiVideoViewHolder.onBind(list.get(i), i);
                break;
            case 2:
                PicOperationViewHolder picOperationViewHolder = (PicOperationViewHolder) viewHolder;
                picOperationViewHolder.onBind(list.get(i), i);
                break;
            case 3:
                ((JobResumeAiVideoViewHolder) viewHolder).onBind(list.get(i), i);
                break;
            default:
                break;
        }

    }


    /**
     * 获取list大小
     */
    @Override
    public int getItemCount() {
        // Counts every entry, including notice and banner items, not only resumes.
        return list.size();
    }
}
