/*
 * Renders district rows as text and marks as selected the row whose name matches the last click. A
 * click first runs refreshData, which rewrites the selected flag on the list's items and redraws
 * the whole list. It then passes the row view and its item to the registered OnBtnClickListener.
 * The selection lives in each JobDistrictVo's selected flag rather than in the adapter, so it
 * survives rebinding.
 */
package com.dortefen.jobb.audit.publishmap.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortefen.jobb.audit.R;
import com.dortefen.jobb.audit.publishmap.bean.JobDistrictVo;
import com.dortefen.client.module.number.publish.view.adapter.base.BaseRecyclerAdapter;
import com.dortefen.client.module.number.publish.view.adapter.base.BaseViewHolder;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

public class PublishAreaAdapter extends BaseRecyclerAdapter<JobDistrictVo> {
    /**
     * When null, clicks neither change the selection nor reach any caller.
     */
    private OnBtnClickListener onBtnClickListener;

    public PublishAreaAdapter(Context mContext) {
        super(mContext);
    }

    public void setOnBtnClickListener(OnBtnClickListener clickListener) {
        this.onBtnClickListener = clickListener;
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = mInflater.inflate(R.layout.zpb_audit_map_area_item, parent, false);
        return new ViewHolder(v);
    }

    class ViewHolder extends BaseViewHolder<JobDistrictVo> {
        private TextView titleTv;

        public ViewHolder(View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.layout_area_content);
        }

        @Override
        public void onBind(final JobDistrictVo data, int position) {
            super.onBind(data, position);
            // Rows with a null item or no name return here, keeping whatever text, colour and
            // click listener a recycled view last had.
            if (data == null || TextUtils.isEmpty(data.getDistrictName())) {
                return;
            }

            titleTv.setText(data.getDistrictName());

            if (data.isSelected()) {
                titleTv.setTextColor(itemView.getContext().getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_primary_color));
            } else {
                titleTv.setTextColor(itemView.getContext().getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_font_d1_color));
            }


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    // Selection is refreshed only when a listener is set, so the listener already
                    // sees the updated flags.
                    if (onBtnClickListener != null) {
                        refreshData(data);

                        onBtnClickListener.onClick(ViewHolder.this.itemView, data);
                    }
                }
            });
        }


    }

    public void refreshData(JobDistrictVo data) {
        if (data == null) {
            return;
        }
        String name = data.getDistrictName();
        List<JobDistrictVo> list = getData();

        // Matching is by name, so two items with the same name are both selected; the loop stops
        // at the first null item, leaving later items' flags unchanged.
        for (JobDistrictVo itemVo : list) {
            if (itemVo == null) {
                break;
            }
            if (TextUtils.equals(itemVo.getDistrictName(), name)) {
                itemVo.setSelected(true);
            } else {
                itemVo.setSelected(false);
            }
        }
        notifyDataSetChanged();
    }

    public interface OnBtnClickListener {
        public void onClick(View view, JobDistrictVo jobDistrictVo);
    }

}
