package com.dortefen.bangjob.job.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.bangjob.common.im.utils.TimeUtil;
import com.dortefen.bangjob.databinding.JobWorkbenchListChatItemBinding;
import com.dortefen.bangjob.job.model.vo.JobMessageVO;
import com.dortefen.bangjob.job.model.vo.JobWorkbenchItemVO;

import java.util.ArrayList;
import java.util.List;

/**
 * 会话列表适配器：每个会话一行，显示头像、名字、最后一条消息、时间和未读数
 */
public class JobMessageAdapter extends RecyclerView.Adapter<JobMessageAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onClick(JobMessageVO item, int index);

        /**
         * 返回 true 表示长按已处理
         */
        boolean onLongClick(JobMessageVO item);
    }

    private final LayoutInflater mInflater;
    private List<JobMessageVO> mData = new ArrayList<>();
    private OnItemClickListener mListener;

    public JobMessageAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public List<JobMessageVO> getData() {
        return mData;
    }

    public void setData(List<JobMessageVO> data) {
        mData = data == null ? new ArrayList<>() : data;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(JobWorkbenchListChatItemBinding.inflate(mInflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        JobMessageVO item = mData.get(position);
        JobWorkbenchListChatItemBinding b = holder.binding;
        String name = item.getRowOneText();
        if (TextUtils.isEmpty(name) && item instanceof JobWorkbenchItemVO && ((JobWorkbenchItemVO) item).getData() != null) {
            name = ((JobWorkbenchItemVO) item).getData().getTitle();
        }
        b.jobWorkbenchName.setText(name);
        b.jobWorkbenchContent.setText(item.getRowTwoText());
        b.jobWorkbenchTime.setText(item.getTime() > 0 ? TimeUtil.formatConversationDate(item.getTime()) : "");
        int unread = item.getUnreadNumber();
        b.jobWorkbenchUnread.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        b.jobWorkbenchUnread.setText(unread > 99 ? "99+" : String.valueOf(unread));
        b.ivSilent.setVisibility(item.getTalkOtherUserInfo() != null && item.getTalkOtherUserInfo().isSilent ? View.VISIBLE : View.GONE);
        if (item instanceof JobWorkbenchItemVO && !TextUtils.isEmpty(((JobWorkbenchItemVO) item).icon)) {
            b.jobWorkbenchIcon.setImageURI(((JobWorkbenchItemVO) item).icon);
        }
        b.getRoot().setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClick(item, holder.getAdapterPosition());
            }
        });
        b.getRoot().setOnLongClickListener(v -> mListener != null && mListener.onLongClick(item));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final JobWorkbenchListChatItemBinding binding;

        ViewHolder(JobWorkbenchListChatItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
