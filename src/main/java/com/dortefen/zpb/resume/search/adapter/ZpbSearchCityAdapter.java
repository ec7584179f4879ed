/*
 * Shows a flat list of city search results. A single default delegate inflates a simple row for
 * each ZpbResumeCity and writes its name. The base adapter's item click handler is routed to the
 * OnCityClickListener. That listener is read at click time, so setOnCityClickListener may be
 * called before or after construction.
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
import com.dortefen.zpb.resume.search.bean.ZpbResumeCity;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 简历类城市列表适配器
 */
public class ZpbSearchCityAdapter extends AbsItemDelegationAdapter<List<ZpbResumeCity>, ZpbResumeCity> {

    private OnCityClickListener mListener;

    /**
     * Starts with an empty, mutable list so items can be supplied later.
     */
    public ZpbSearchCityAdapter() {
        this(new ArrayList());
    }

    public void setOnCityClickListener(OnCityClickListener listener) {
        this.mListener = listener;
    }


    public ZpbSearchCityAdapter(List<ZpbResumeCity> items) {
        // The lambda reads mListener on every click and does nothing while it is null.
        setOnItemClickListener((view, bean, position) -> {
            if (mListener != null) {
                mListener.onCityItemClick(view, bean, position);
            }
        });
        // This is the only delegate, so every item uses this row layout whatever its type.
        getAdapterDelegatesManager().
                addDelegate(new DefaultAdapterItemDelegate<List<ZpbResumeCity>, ZpbResumeCity>() {

                    @Override
                    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
                        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                        final View rootView = inflater.inflate(R.layout.zpb_resume_job_b_search_city_list_item, parent, false);
                        return new ViewHolder(rootView);
                    }

                    @Override
                    protected void onBindItemViewHolder(ZpbResumeCity item, List<ZpbResumeCity> items, int position, RecyclerView.ViewHolder holder, List<Object> payload) {
                        // The instanceof check skips holders created by another delegate, and a
                        // null item leaves the row unchanged.
                        if (holder instanceof ViewHolder && item != null) {
                            ViewHolder cityHolder = (ViewHolder) holder;
                            // A null or empty name writes "" so a reused row does not keep an old
                            // city name.
                            if (!TextUtils.isEmpty(item.getName())) {
                                cityHolder.cityName.setText(item.getName());
                            } else {
                                cityHolder.cityName.setText("");
                            }
                        }
                    }

                });
        // Items are set last, after the delegate that renders them has been registered.
        setItems(items);
    }

    /**
     * Holds its own itemView reference next to the base field, plus the name TextView found once
     * at creation.
     */
    private static class ViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        TextView cityName;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            cityName = itemView.findViewById(R.id.name);
        }
    }

    public interface OnCityClickListener {
        void onCityItemClick(View view, ZpbResumeCity item, int position);
    }
}
