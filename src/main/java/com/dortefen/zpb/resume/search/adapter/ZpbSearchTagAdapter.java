/*
 * Shows search keywords as a list of tag views through a delegation adapter with a single item
 * delegate. Each item inflates the same tag layout and shows its keyword. Taps on an item go to an
 * optional OnTagClickListener, which may be set at any time because it is read only when a tap
 * happens.
 */
package com.dortefen.zpb.resume.search.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.zpb.resume.R;
import com.dortefen.zpb.resume.common.view.widgets.recycler.AbsItemDelegationAdapter;
import com.dortefen.zpb.resume.common.view.widgets.recycler.DefaultAdapterItemDelegate;
import com.dortefen.zpb.resume.search.bean.ZpbSearchHistoryVo;

import java.util.ArrayList;
import java.util.List;

/**
 * The list type and item type are both ZpbSearchHistoryVo, so the adapter holds a list of history
 * entries and binds one entry per row.
 */
public class ZpbSearchTagAdapter extends AbsItemDelegationAdapter<List<ZpbSearchHistoryVo>, ZpbSearchHistoryVo> {

    /**
     * Optional, may be null; taps are dropped until a listener is set.
     */
    private OnTagClickListener listener;

    public interface OnTagClickListener {
        /**
         * Receives the tapped view, its history entry and the adapter position passed in by the
         * base click callback.
         */
        void onCityItemClick(View v, ZpbSearchHistoryVo zpbSearchHistoryVo, int pos);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.listener = listener;
    }

    /**
     * Starts with an empty, mutable list so items can be supplied later.
     */
    public ZpbSearchTagAdapter() {
        this(new ArrayList<ZpbSearchHistoryVo>());
    }

    public ZpbSearchTagAdapter(List<ZpbSearchHistoryVo> items) {
        // 实现点击功能
        setOnItemClickListener((view, item, position) -> {
            // The listener is read at click time, not captured when the adapter is built, so a
            // later setOnTagClickListener still takes effect.
            if (listener != null) {
                this.listener.onCityItemClick(view, item, position);
            }
        });

        getAdapterDelegatesManager().addDelegate(new DefaultAdapterItemDelegate<List<ZpbSearchHistoryVo>, ZpbSearchHistoryVo>() {
            @Override
            protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.zpb_resume_job_b_suggest_tag_item, parent, false);
                return new ZpbSearchTagAdapter.ViewHolder(view);
            }
            @Override
            protected void onBindItemViewHolder(ZpbSearchHistoryVo item, List<ZpbSearchHistoryVo> parent, int position
                    , RecyclerView.ViewHolder holder, List<Object> payloads) {
                if (holder instanceof ZpbSearchTagAdapter.ViewHolder) {
                    // A null item or an empty keyword clears the text, so a recycled tag never
                    // keeps a keyword from an earlier row.
                    if(null!=item&&!TextUtils.isEmpty(item.keyword)){
                        ((ZpbSearchTagAdapter.ViewHolder) holder).suggestName.setText(item.keyword);
                    }else{
                        ((ZpbSearchTagAdapter.ViewHolder) holder).suggestName.setText("");
                    }
                }
            }
        });
        // Items are set only after the delegate is registered, so the delegate exists before any
        // row is bound.
        setItems(items);
    }

    private static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView suggestName;
        private View itemView;
        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            suggestName = itemView.findViewById(R.id.search_suggest_tag_item);
        }
    }
}
