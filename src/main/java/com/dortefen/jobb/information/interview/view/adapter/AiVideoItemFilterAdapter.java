/*
 * Shows a single-choice list of filter items. Each view holder gets the internal
 * `adapterOnItemClickListener` rather than the caller's listener. That listener marks the tapped
 * item selected, clears the flag on every other item in `mData`, redraws the list, and only then
 * passes the click on to the listener given to the constructor. Tapping an item that is already
 * selected changes nothing and is not passed on. Binding is left to the base adapter.
 */
package com.dortefen.jobb.information.interview.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dortefen.jobb.information.R;
import com.dortefen.jobb.audit.base.page.PageInfo;
import com.dortefen.jobb.information.interview.bean.AiVideoListFilterBean;
import com.dortefen.jobb.information.interview.view.adapter.viewholder.AiVideoItemFilterViewHolder;
import com.dortefen.jobb.information.view.widgets.base.BaseRecyclerAdapter;
import com.dortefen.jobb.information.view.widgets.base.BaseViewHolder;
import com.dortefen.jobb.information.view.widgets.base.OnItemClickListener;

import java.util.List;

public class AiVideoItemFilterAdapter extends BaseRecyclerAdapter<AiVideoListFilterBean.ListFilterDataDTO.AiVideoItemFilterBean> {

    public AiVideoItemFilterAdapter(PageInfo pageInfo, Context context, List<AiVideoListFilterBean.ListFilterDataDTO.AiVideoItemFilterBean> data, OnItemClickListener<AiVideoListFilterBean.ListFilterDataDTO.AiVideoItemFilterBean> mOnItemClickListener) {
        super(pageInfo, context, data);
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Caller's listener. It may be null; selection still changes, but no one is told about the
     * click.
     */
    OnItemClickListener<AiVideoListFilterBean.ListFilterDataDTO.AiVideoItemFilterBean> mOnItemClickListener;
    OnItemClickListener<AiVideoListFilterBean.ListFilterDataDTO.AiVideoItemFilterBean> adapterOnItemClickListener = new OnItemClickListener<AiVideoListFilterBean.ListFilterDataDTO.AiVideoItemFilterBean>() {
        @Override
        public void onItemClick(View view, int position, AiVideoListFilterBean.ListFilterDataDTO.AiVideoItemFilterBean data) {
            // A second tap on the selected item returns here, so the caller hears only the first
            // tap that made it selected.
            if (data.isSelected) return;

            data.isSelected = true;
            // The tapped item is skipped by index, so at most the previously selected item is
            // cleared and exactly one item ends up selected.
            for (int i = 0; i < mData.size(); i++) {
                if (i == position) continue;
                AiVideoListFilterBean.ListFilterDataDTO.AiVideoItemFilterBean itemFilterBean = mData.get(i);
                if (itemFilterBean.isSelected) {
                    itemFilterBean.isSelected = false;
                }
            }
            // A full redraw covers both changed rows, the new selection and the old one, without
            // tracking which index the old one had.
            notifyDataSetChanged();

            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, position, data);
            }
        }
    };

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.zpb_information_item_aivideo_list_filter, parent, false);
        // Wiring the holder to the internal listener ensures the selection is updated before the
        // caller sees the click.
        return new AiVideoItemFilterViewHolder(view, adapterOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

}
