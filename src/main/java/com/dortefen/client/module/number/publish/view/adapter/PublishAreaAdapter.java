/*
 * Lists areas by name in a RecyclerView and highlights the tapped one in the primary colour. A tap
 * first runs refreshData, which marks every item whose district name equals the tapped one as
 * selected, clears the rest and redraws the list. The listener then receives the tapped
 * JobDistrictVo. onBind colours each name from its selected flag and skips null items and items
 * with an empty name.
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
 *  区域适配器
 */
public class PublishAreaAdapter extends BaseRecyclerAdapter<JobDistrictVo> {

    public interface OnBtnClickListener {
        void onClick(View view, JobDistrictVo districtVo);
    }

    /**
     * While null, a tap only reports to WmdaAgent and changes no selection.
     */
    private OnBtnClickListener onBtnClickListener;

    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
    }

    public PublishAreaAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.cm_number_publish_area_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Selection is matched by district name with TextUtils.equals, not by object, so entries
     * sharing a name are all marked. A null vo is ignored, and a null entry ends the loop, leaving
     * later entries as they were.
     */
    public void refreshData(JobDistrictVo vo) {

        if (vo == null) {
            return;
        }

        String provice = vo.getDistrictName();

        List<JobDistrictVo> data = getData();
        for (JobDistrictVo pv : data) {
            if (pv == null) {
                break;
            }
            if (TextUtils.equals(pv.getDistrictName(), provice)) {
                pv.setSelected(true);
            } else {
                pv.setSelected(false);
            }
        }

        // Redraws every row so the previous selection loses its highlight colour.
        notifyDataSetChanged();
    }

    class ViewHolder extends BaseViewHolder<JobDistrictVo> {
        private TextView titleTv;

        public ViewHolder(View itemView) {
            super(itemView);
            titleTv = (TextView) itemView.findViewById(R.id.layout_area_content);
        }

        @Override
        public void onBind(final JobDistrictVo data, int position) {
            super.onBind(data, position);
            // Such rows return before text and click listener are set, so a reused holder keeps
            // the text and listener from its previous bind.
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

                    if (onBtnClickListener != null) {
                        // Selection changes before the callback, so the listener sees the updated
                        // flags.
                        refreshData(data);
                        onBtnClickListener.onClick(itemView, data);
                    }

                }
            });
        }
    }
}
