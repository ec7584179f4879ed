/*
 * Renders the section-header rows of a city list. Items whose type is 1 are claimed by
 * isForItemViewType, inflated into the section layout, and bound by writing the item's letter into
 * the header TextView. It works alongside ZpbCityValueDelegate, which takes type 0, so one list of
 * ZpbResumeCity can mix headers and city rows.
 */
package com.dortefen.zpb.resume.search.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.zpb.resume.R;
import com.dortefen.zpb.resume.common.view.widgets.recycler.AdapterItemDelegate;
import com.dortefen.zpb.resume.common.view.widgets.recycler.OnItemClickListener;
import com.dortefen.zpb.resume.search.bean.ZpbResumeCity;

import java.util.List;

public class ZpbCityTitleDelegate extends AdapterItemDelegate<List<ZpbResumeCity>, ZpbResumeCity> {

    private Context mContext;

    private OnItemClickListener<ZpbResumeCity> onItemClickListener;

    public ZpbCityTitleDelegate(Context context) {
        this.mContext = context;
    }

    /**
     * Only type 1 matches here. Type 0 belongs to the value delegate, and any other type is left
     * to the other delegates the adapter registers.
     */
    @Override
    protected boolean isForItemViewType(ZpbResumeCity item, List<ZpbResumeCity> items, int position) {
        return 1 == item.getType();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View rootView = inflater.inflate(R.layout.zpb_resume_city_select_section_layout, parent, false);
        return new ZpbCityTitleDelegate.Holder(rootView);
    }

    @Override
    protected void onBindItemViewHolder(ZpbResumeCity item, List<ZpbResumeCity> items, int position, RecyclerView.ViewHolder holder, List<Object> payload) {
        // A null item hides the row with GONE. The else branch sets VISIBLE again because holders
        // are reused, and a row hidden for one item would otherwise stay hidden for the next.
        if (item == null) {
            holder.itemView.setVisibility(View.GONE);
        } else {
            holder.itemView.setVisibility(View.VISIBLE);
            Holder titleHolder = (Holder) holder;
            // A null or empty letter writes "" so a reused holder never keeps the previous
            // section's letter.
            if (!TextUtils.isEmpty(item.getLetter())) {
                titleHolder.titleTv.setText(item.getLetter());
            } else {
                titleHolder.titleTv.setText("");
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener<ZpbResumeCity> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Finds the header TextView once, when the holder is created, so each bind skips the lookup.
     */
    static class Holder extends RecyclerView.ViewHolder {

        private final TextView titleTv;

        Holder(View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.section_tv_title);
        }
    }
}
