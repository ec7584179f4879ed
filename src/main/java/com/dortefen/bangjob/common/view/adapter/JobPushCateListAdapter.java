package com.dortefen.bangjob.common.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.togglebutton.IMToggleButton;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.model.vo.JobPushCateListVo;
import com.dortefen.client.framework.zlog.page.PageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 按类别订阅的推送开关列表
 */
public class JobPushCateListAdapter extends RecyclerView.Adapter<JobPushCateListAdapter.ViewHolder> {

    public interface OnViewItemClickListener {
        void onItemClick(JobPushCateListVo.JobPushCateVo data, boolean state);
    }

    private final PageInfo pageInfo;
    private final Context context;
    private List<JobPushCateListVo.JobPushCateVo> data = new ArrayList<>();
    private OnViewItemClickListener listener;

    public JobPushCateListAdapter(PageInfo pageInfo, Context context) {
        this.pageInfo = pageInfo;
        this.context = context;
    }

    public void setData(List<JobPushCateListVo.JobPushCateVo> data) {
        this.data = data == null ? new ArrayList<>() : data;
    }

    public List<JobPushCateListVo.JobPushCateVo> getData() {
        return data;
    }

    public void setOnViewItemClickListener(OnViewItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.common_push_cate_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        JobPushCateListVo.JobPushCateVo item = data.get(position);
        holder.title.setText(item == null ? "" : item.categoryName);
        holder.toggle.setIOnToggleStateChangeListener(null);
        holder.toggle.initToggleState(item != null && item.state == 1);
        holder.toggle.setIOnToggleStateChangeListener((view, on) -> {
            if (listener != null) {
                listener.onItemClick(item, on);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final IMTextView title;
        final IMToggleButton toggle;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.push_cate_title);
            toggle = itemView.findViewById(R.id.push_cate_toggle);
        }
    }
}
