/*
 * RecyclerView adapter that shows filter items as cells with a name and an icon, colours the
 * selected item, and forwards taps by position to an OnItemClickListener. Each bound row reads its
 * FilterItem from the shared list and its selected flag, so the caller must notify the adapter
 * after changing either.
 */
package com.dortefen.hrg.surveycamera;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.hrg.surveycamera.listener.OnItemClickListener;
import com.dortefen.surveycamera.R;

import java.util.List;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {


    public Context context;
    public List<ConfigHelper.FilterItem> filters;
    public OnItemClickListener clickListener;
    /**
     * Text colour for the selected item; 0 means the c_1564FF resource colour is used instead.
     */
    public int selectedColor;

    public FilterAdapter(Context context, List<ConfigHelper.FilterItem> filters, int selectedColor, OnItemClickListener clickListener) {
        this.context = context;
        this.filters = filters;
        this.clickListener = clickListener;
        this.selectedColor = selectedColor;
    }

    @Override
    public void onBindViewHolder(FilterViewHolder holder, final int position) {
        ConfigHelper.FilterItem item = filters.get(position);
        holder.nameView.setText(item.name);
        holder.iconView.setImageResource(item.iconRes);

        if (item.selected) {
            // Because 0 counts as unset, a caller cannot request a fully transparent colour
            // through selectedColor.
            holder.nameView.setTextColor(selectedColor == 0 ? ContextCompat.getColor(context, R.color.c_1564FF) : selectedColor);
        } else {
            holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.c_black));
        }

        // The lambda captures the position at bind time, so the listener receives the index this
        // row had when it was last bound.
        holder.itemView.setOnClickListener(v -> onItemClicked(position, v));

        RecyclerView.LayoutParams marginLayoutParams;
        // Every cell except the last gets a 12dp end margin and the last gets 0. For example, with
        // 4 filters, positions 0 to 2 get 12dp and position 3 gets none.
        if (position != filters.size() - 1) {
            // The cast requires the container to be the item's root view, laid out directly by the
            // RecyclerView.
            marginLayoutParams = (RecyclerView.LayoutParams) holder.container.getLayoutParams();
            marginLayoutParams.setMarginEnd(ScreenUtil.dpToPx(12.0F));
        } else {
            marginLayoutParams = (RecyclerView.LayoutParams) holder.container.getLayoutParams();
            marginLayoutParams.setMarginEnd(ScreenUtil.dpToPx(0.0F));
        }
        holder.container.setLayoutParams(marginLayoutParams);

    }

    @Override
    public int getItemCount() {
        return filters.size();
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false so that the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.survey_itemview_filter, viewGroup, false);
        return new FilterViewHolder(view);
    }

    private void onItemClicked(int i, View v) {
        clickListener.onItemClick(i);
    }

    /** 过滤器item */
    public static class FilterViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageView iconView;
        public FrameLayout container;

        public FilterViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_filter_name);
            iconView = (ImageView) itemView.findViewById(R.id.img_filter_bg);
            container = (FrameLayout) itemView.findViewById(R.id.fl_content);
        }
    }

}
