/*
 * Displays rows whose consumeMode is 2 as plain text: an optional title taken from resourceName
 * and a content line joined from content and descContent. The content line is parsed as HTML
 * before it is set, so markup in either field is rendered. The row, title and content visibility
 * is set on every bind because holders are recycled.
 */
package com.dortefen.bangjob.common.invite.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.bangjob.R;
import com.dortefen.zpb.resume.common.view.widgets.recycler.AdapterItemDelegate;
import com.dortefen.bangjob.common.invite.modle.JobInviteResumeResourceVo;

import java.util.List;

/**
 * Description: 不可使用的资源位
 */
public class JobBNoUseDelegate extends AdapterItemDelegate<List<JobInviteResumeResourceVo>, JobInviteResumeResourceVo> {


    private final Context mContext;

    public JobBNoUseDelegate(Context context) {
        this.mContext = context;
    }

    @Override
    protected boolean isForItemViewType(JobInviteResumeResourceVo item, List<JobInviteResumeResourceVo> items, int position) {
        // Only consumeMode 2 matches.
        return 2 == item.consumeMode;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.job_b_select_no_use_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindItemViewHolder(JobInviteResumeResourceVo item, List<JobInviteResumeResourceVo> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            if (item == null) {
                viewHolder.itemView.setVisibility(View.GONE);
                return;
            }
            viewHolder.itemView.setVisibility(View.VISIBLE);
            // 拼装样式，展示中需要加竖杠
            if (TextUtils.isEmpty(item.resourceName)){
                // The title is hidden, not left holding stale text, when resourceName is null or
                // empty.
                viewHolder.mTitleTv.setVisibility(View.GONE);
            }else {
                viewHolder.mTitleTv.setVisibility(View.VISIBLE);
                viewHolder.mTitleTv.setText(item.resourceName);
            }
            // Joins content and descContent with a separator. For example, content "A" and
            // descContent "B" give "A | B", and an empty descContent gives just "A".
            StringBuffer stringBuffer = new StringBuffer();
            if (!TextUtils.isEmpty(item.content)){
                stringBuffer.append(item.content);

            }
            if (!TextUtils.isEmpty(item.descContent)){
                // The separator is added whenever descContent is present, even if content is
                // empty, but that case never reaches the screen because the content view is hidden
                // below.
                stringBuffer.append(" | ");
                stringBuffer.append(item.descContent);
            }
            // 无内容时隐藏内容区域
            if (TextUtils.isEmpty(item.content)){
                viewHolder.mContentTv.setVisibility(View.GONE);
            }else {
                viewHolder.mContentTv.setVisibility(View.VISIBLE);
                // Html.fromHtml parses the joined string, and any exception it throws is caught
                // and ignored so binding still finishes.
                try {
                    viewHolder.mContentTv.setText(Html.fromHtml(stringBuffer.toString()));
                }catch (Exception e){

                }
            }
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        TextView mTitleTv;
        TextView mContentTv;


        public ViewHolder(View view) {
            super(view);
            itemView = view;
            mTitleTv = itemView.findViewById(R.id.job_select_no_use_title_tv);
            mContentTv = itemView.findViewById(R.id.job_select_no_use_content_tv);
        }
    }
}
