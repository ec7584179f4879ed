/*
 * Shows job description templates as selectable tags and marks the tapped one as selected. A tap
 * goes through refreshData, which sets isSelected on every template whose modelId matches the
 * tapped one, clears it on the others and redraws the list. Only after that does the listener
 * receive the tapped template's modelContents. onBind reads isSelected to choose bold
 * primary-coloured text with a visible tip bar, or normal grey text with the bar hidden, and then
 * sizes the tip bar to the title's measured width.
 */
package com.dortefen.client.module.number.publish.view.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortefen.client.module.number.publish.R;
import com.dortefen.client.module.number.publish.bean.jobDetail.JobPublishTemplateVo;
import com.dortefen.client.module.number.publish.view.adapter.base.BaseRecyclerAdapter;
import com.dortefen.client.module.number.publish.view.adapter.base.BaseViewHolder;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

public class JobPublishTemplateAdapter extends BaseRecyclerAdapter<JobPublishTemplateVo> {

    public interface OnBtnClickListener {
        void onClick(View view, List<String> contentList);
    }

    /**
     * Null until setOnBtnClickListener is called; while it is null, a tap only reports the click
     * to WmdaAgent and neither changes the selection nor notifies anyone.
     */
    private OnBtnClickListener onBtnClickListener;

    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
    }

    public JobPublishTemplateAdapter(Context context, List<JobPublishTemplateVo> data) {
        super(context, data);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.cm_number_publish_template_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Matching uses modelId with TextUtils.equals, so two null ids count as equal and every
     * template that shares the tapped id is marked selected. A null vo does nothing. The loop
     * stops at the first null entry, so entries after it keep their old flags.
     */
    public void refreshData(JobPublishTemplateVo vo) {
        if (vo == null) {
            return;
        }

        String modelId = vo.modelId;
        List<JobPublishTemplateVo> data = getData();

        for (JobPublishTemplateVo v : data) {
            if (v == null) {
                break;
            }
            if (TextUtils.equals(v.modelId, modelId)) {
                v.isSelected = true;
            } else {
                v.isSelected = false;
            }
        }
        // A full refresh rebinds the previously selected row too, so it switches back to the
        // unselected style.
        notifyDataSetChanged();
    }

    class ViewHolder extends BaseViewHolder<JobPublishTemplateVo> {
        private TextView titleTv;
        private View tipsView;

        public ViewHolder(View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.layout_tag_content);
            tipsView = itemView.findViewById(R.id.layout_tag_bottom_tips);
        }

        @Override
        public void onBind(final JobPublishTemplateVo data, int position) {
            super.onBind(data, position);
            // modelName is trimmed before display, so it must be non-null here or trim throws.
            titleTv.setText(data.modelName.trim());
            if (data.isSelected) {
                titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                titleTv.setTextColor(itemView.getContext().getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_primary_color));
                tipsView.setVisibility(View.VISIBLE);
            } else {
                titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                titleTv.setTextColor(itemView.getContext().getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_font_d1_color));
                tipsView.setVisibility(View.INVISIBLE);
            }
            // Posted so it runs after layout, when titleTv has a measured width, and the tip bar
            // is then stretched to that width. A width of 0, meaning the title is not laid out
            // yet, leaves the bar's width unchanged.
            titleTv.post(new Runnable() {
                @Override
                public void run() {
                    ViewGroup.LayoutParams layoutParams = tipsView.getLayoutParams();
                    if (layoutParams != null && titleTv.getWidth() > 0) {
                        layoutParams.width = titleTv.getWidth();
                    }
                    tipsView.setLayoutParams(layoutParams);
                }
            });
            // The listener is replaced on each bind, so a click always refers to the template
            // currently bound to this holder.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    if (onBtnClickListener != null) {
                        // Selection is updated before the callback, so the listener already sees
                        // the new isSelected flags on the data.
                        refreshData(data);
                        onBtnClickListener.onClick(itemView, data.modelContents);
                    }
                }
            });

        }
    }
}
