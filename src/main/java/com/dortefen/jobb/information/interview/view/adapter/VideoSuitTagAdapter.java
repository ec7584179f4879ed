/*
 * Grid of toggleable tags that shows each tag's suit text. The tag list is filled by the data
 * constructor or by `updateDataSource`. A click toggles the tag with `changeEnable`, redraws every
 * row, then reports to the listener with the position captured when the row was bound.
 * `getCurrentData` exposes the live list, so callers read the toggled flags directly. `release`
 * empties and drops the list, the context and the listener.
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

public class VideoSuitTagAdapter extends RecyclerView.Adapter<VideoSuitTagAdapter.GridViewHolder> {

    private static final int TYPE_ADD_TAG = 1;
    private static final int TYPE_TAG = 2;
    private Context mContext;
    private List<AIVideoReportItemTag> mSuitTags = new ArrayList<>();
    private OnTagClickListener onTagClickListener;

    private boolean isSuit;

    /**
     * Starts with an empty list; tags arrive later through `updateDataSource`.
     */
    public VideoSuitTagAdapter(Context context) {
        this.mContext = context;
    }

    public VideoSuitTagAdapter(Context context, List<AIVideoReportItemTag> data, boolean isSuit) {
        this.mContext = context;
        // `data` must be non-null; only the references are copied.
        mSuitTags.addAll(data);
        this.isSuit = isSuit;
    }

    public void setTagOnClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // After `release` the list is null, so the count is 0 and nothing is bound.
        return mSuitTags == null ? 0 : mSuitTags.size();
    }

    @NonNull
    @Override
    public GridViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = View.inflate(mContext, R.layout.zpb_information_video_dialog_suit_tag_item, null);
        return new GridViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull GridViewHolder holder, final int position) {

        if (mSuitTags == null || mSuitTags.isEmpty()) {
            return;
        }
        AIVideoReportItemTag resultTag = mSuitTags.get(position);
        holder.setData(resultTag, position);
    }

    public List<AIVideoReportItemTag> getCurrentData() {
        // Returns the adapter's own list, not a copy. Changes made through it show up on the next
        // redraw. After `release` a new empty list is returned.
        return mSuitTags == null ? new ArrayList<>() : mSuitTags;
    }

    public class GridViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        ImageView imSelect;

        public GridViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.zpb_information_layout_tag_content);
            imSelect = itemView.findViewById(R.id.iv_select);

        }

        public void setData(AIVideoReportItemTag resultTag, int position) {
            if (resultTag == null) {
                return;
            }
            // The click uses the position passed at bind time. This differs from
            // `VideoReportTagAdapter`, which reads the position when the click happens.
            itemView.setOnClickListener(view -> {
                resultTag.changeEnable();
                // The tag is already toggled and the redraw queued before the listener runs, so
                // the listener sees the new state.
                notifyDataSetChanged();
                if (onTagClickListener != null) {
                    onTagClickListener.onItemClick(view, resultTag, position);
                }
            });

            // Without a suit value the text is cleared, so a recycled view does not keep the text
            // it already had.
            if (resultTag != null && resultTag.getSuitValue() != null) {
                textView.setText(resultTag.getSuitValue().text);
            } else {
                textView.setText("");
            }
            // The selected state and the icon are reset on every bind, so a reused view does not
            // keep the previous tag's look.
            textView.setSelected(resultTag.isEnable());

            if (resultTag.isEnable()) {
                imSelect.setVisibility(View.VISIBLE);
            } else {
                imSelect.setVisibility(View.GONE);
            }
        }
    }

    public void updateDataSource(List<AIVideoReportItemTag> data, boolean isSuit) {
        // Null or empty input is ignored and the old tags stay on screen, so this method cannot
        // empty the grid.
        if (data == null || data.isEmpty()) {
            return;
        }
        // After `release` the list is null and is created again here.
        if (mSuitTags == null) {
            mSuitTags = new ArrayList<>();
        } else {
            mSuitTags.clear();
        }
        mSuitTags.addAll(data);
        this.isSuit = isSuit;

        notifyDataSetChanged();
    }

    /**
     * Clears references so the adapter holds no context, tags or listener. `getItemCount` then
     * returns 0.
     */
    public void release() {
        mContext = null;
        if (mSuitTags != null) {
            mSuitTags.clear();
            mSuitTags = null;
        }
        onTagClickListener = null;
    }

    public interface OnTagClickListener {
        void onItemClick(View view, AIVideoReportItemTag resultTag, int position);
    }

}
