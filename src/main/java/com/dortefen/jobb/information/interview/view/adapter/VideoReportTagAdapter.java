/*
 * Grid of report tags with toggle selection. The constructor copies the tag references into its
 * own list. Each bind shows a tag's value, sets the text's selected state and shows the check icon
 * only when `isEnable()` is true. A click toggles the tag with `changeEnable`, reports it to the
 * listener with the position read at click time, then redraws every row. The tag objects
 * themselves are shared with the caller, so the caller sees the toggles.
 */
package com.dortefen.jobb.information.interview.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.jobb.information.R;
import com.dortefen.jobb.information.view.activity.video.vo.AIVideoReportItemTag;

import java.util.ArrayList;
import java.util.List;

public class VideoReportTagAdapter extends RecyclerView.Adapter<VideoReportTagAdapter.GridViewHolder> {

    private Context mContext;
    private List<AIVideoReportItemTag> mVideoReportItemTags = new ArrayList<>();
    private OnTagClickListener mOnTagClickListener;

    public VideoReportTagAdapter(Context mContext, List<AIVideoReportItemTag> videoReportTags,
                                 OnTagClickListener onTagClickListener) {
        this.mContext = mContext;
        this.mOnTagClickListener = onTagClickListener;
        // `videoReportTags` must be non-null. Later changes to the caller's list are not seen, but
        // changes to the tags in it are.
        mVideoReportItemTags.addAll(videoReportTags);
    }

    @Override
    public int getItemCount() {
        return mVideoReportItemTags == null ? 0 : mVideoReportItemTags.size();
    }

    @NonNull
    @Override
    public GridViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with no parent skips the XML root's layout params, so RecyclerView supplies
        // default ones for the item.
        View itemView = View.inflate(mContext, R.layout.zpb_information_video_dialog_suit_tag_item, null);
        return new GridViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull GridViewHolder holder, final int position) {
        // This list is created at field initialisation and is never reassigned, so this check does
        // not fire as long as the list still holds the item.
        if (mVideoReportItemTags == null || mVideoReportItemTags.isEmpty()) {
            return;
        }
        AIVideoReportItemTag videoReportTag = mVideoReportItemTags.get(position);
        holder.setData(videoReportTag);
    }

    public class GridViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        ImageView imSelect;

        public GridViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.zpb_information_layout_tag_content);
            imSelect = itemView.findViewById(R.id.iv_select);
        }

        public void setData(AIVideoReportItemTag videoReportTag) {
            if (videoReportTag == null) {
                return;
            }
            // The listener is set again on every bind so that a reused holder toggles the tag it
            // currently shows, not one from an earlier bind.
            itemView.setOnClickListener(view -> {
                // 点击的时候直接更新内容
                videoReportTag.changeEnable();
                // tags 点击回调
                if (mOnTagClickListener != null) {
                    // The position is read at click time, so it matches the holder's current place
                    // in the adapter.
                    mOnTagClickListener.onItemClick(view, videoReportTag, getAdapterPosition());
                }
                // 大面积更新数据，直接通知adapter重新选择更新
                notifyDataSetChanged();
            });

            // Both the text's selected state and the icon are set on every bind, because a reused
            // view would otherwise keep the previous tag's look.
            textView.setText(videoReportTag.getValue());
            textView.setSelected(videoReportTag.isEnable());

            if (videoReportTag.isEnable()) {
                imSelect.setVisibility(View.VISIBLE);
            } else {
                imSelect.setVisibility(View.GONE);
            }
        }
    }

    public interface OnTagClickListener {
        void onItemClick(View view, AIVideoReportItemTag videoReportTag, int position);
    }
}
