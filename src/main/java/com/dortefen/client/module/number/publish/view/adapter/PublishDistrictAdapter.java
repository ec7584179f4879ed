/*
 * Lists districts by name in a RecyclerView with tap selection, marking the chosen row with both a
 * tinted background and the primary text colour. A tap runs refreshData, which sets the selected
 * flag on entries whose name matches the tapped one, clears it on the others and rebinds all rows.
 * Only then is the listener handed the tapped JobDistrictVo. Rows with a null item or an empty
 * name return before any text, colour or listener is set.
 */
package com.dortefen.client.module.number.publish.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortefen.client.module.number.publish.R;
import com.dortefen.client.module.number.publish.bean.address.JobDistrictVo;
import com.dortefen.client.module.number.publish.view.adapter.base.BaseRecyclerAdapter;
import com.dortefen.client.module.number.publish.view.adapter.base.BaseViewHolder;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

/***
 *  区县适配器
 */
public class PublishDistrictAdapter extends BaseRecyclerAdapter<JobDistrictVo> {

    public interface OnBtnClickListener {
        void onClick(View view, JobDistrictVo districtVo);
    }

    /**
     * While null, a tap only reports to WmdaAgent and leaves the selection unchanged.
     */
    private OnBtnClickListener onBtnClickListener;

    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
    }

    public PublishDistrictAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.cm_number_publish_district_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Example: with names A, B and C and A selected, tapping C leaves only C flagged, and
     * notifyDataSetChanged then repaints A white and C tinted. A null vo is ignored, and a null
     * entry stops the loop.
     */
    public void refreshData(JobDistrictVo vo) {

        if (vo == null) {
            return;
        }

        String cityName = vo.getDistrictName();
        List<JobDistrictVo> data = getData();
        for (JobDistrictVo cv : data) {
            if (cv == null) {
                break;
            }

            if (TextUtils.equals(cv.getDistrictName(), cityName)) {
                cv.setSelected(true);
            } else {
                cv.setSelected(false);
            }
        }

        notifyDataSetChanged();
    }

    class ViewHolder extends BaseViewHolder<JobDistrictVo> {
        private TextView titleTv;

        public ViewHolder(View itemView) {
            super(itemView);
            titleTv =  itemView.findViewById(R.id.layout_district_content);
        }

        @Override
        public void onBind(final JobDistrictVo data, int position) {
            super.onBind(data, position);
            // Returning here leaves a reused holder with the text, colours and listener of its
            // previous bind.
            if (data == null || TextUtils.isEmpty(data.getDistrictName())) {
                return;
            }
            titleTv.setText(data.getDistrictName());
            if (data.isSelected()) {
                // The background is set in both branches, so a recycled row does not keep the tint
                // of a previously selected district.
                itemView.setBackgroundColor(itemView.getContext().getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_bg_color));
                titleTv.setTextColor(itemView.getContext().getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_primary_color));
            } else {
                itemView.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.white));
                titleTv.setTextColor(itemView.getContext().getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_font_d1_color));
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);

                    if (onBtnClickListener != null) {
                        // Selection is updated before the callback, so the listener sees the new
                        // flags.
                        refreshData(data);
                        onBtnClickListener.onClick(itemView, data);
                    }
                }
            });
        }
    }
}
