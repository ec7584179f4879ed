/*
 * Renders the selectable city rows of the list. Items of type 0 are inflated into the city item
 * layout and bound with the city name and a click handler. Each click is first passed to WmdaAgent
 * and then to the listener set through setOnItemClickListener. ZpbJobBCityListAdapter installs
 * itself as that listener so it can forward clicks to its own OnCityClickListener.
 */
package com.dortefen.zpb.resume.search.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.wmda.autobury.WmdaAgent;
import com.dortefen.zpb.resume.R;
import com.dortefen.zpb.resume.common.view.widgets.recycler.AdapterItemDelegate;
import com.dortefen.zpb.resume.common.view.widgets.recycler.OnItemClickListener;
import com.dortefen.zpb.resume.search.bean.ZpbResumeCity;

import java.util.List;

public class ZpbCityValueDelegate extends AdapterItemDelegate<List<ZpbResumeCity>, ZpbResumeCity> {

    private Context mContext;
    private OnItemClickListener<ZpbResumeCity> onItemClickListener;

    public ZpbCityValueDelegate(Context context) {
        this.mContext = context;
    }

    /**
     * Type 0 marks a city entry; header rows use type 1 and are handled by ZpbCityTitleDelegate.
     */
    @Override
    protected boolean isForItemViewType(ZpbResumeCity item, List<ZpbResumeCity> items, int position) {
        return item.getType() == 0;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View rootView = inflater.inflate(R.layout.zpb_resume_job_b_city_list_item, parent, false);
        return new Holder(rootView);
    }

    @Override
    protected void onBindItemViewHolder(final ZpbResumeCity bean, List<ZpbResumeCity> items, int position, RecyclerView.ViewHolder holder, List<Object> payload) {
        if (bean == null) {
            holder.itemView.setVisibility(View.GONE);
        } else {
            holder.itemView.setVisibility(View.VISIBLE);
            Holder cityHolder = (Holder) holder;
            // A new handler is set on every bind and captures that bind's bean and position, so a
            // click reports the item most recently bound into this holder.
            cityHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WmdaAgent.onViewClick(view);
                    // The listener field is read when the click happens, so a listener set after
                    // binding still receives clicks. With none set, the click only reaches
                    // WmdaAgent.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(view, bean, position);
                    }
                }
            });
            // A null or empty name becomes "" so a recycled row does not keep showing the previous
            // city.
            if (!TextUtils.isEmpty(bean.getName())) {
                cityHolder.nameTv.setText(bean.getName());
            } else {
                cityHolder.nameTv.setText("");
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener<ZpbResumeCity> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * Finds the name TextView once, when the holder is created, so each bind skips the lookup.
     */
    static class Holder extends RecyclerView.ViewHolder {

        private final TextView nameTv;

        Holder(View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.name);
        }

    }
}
