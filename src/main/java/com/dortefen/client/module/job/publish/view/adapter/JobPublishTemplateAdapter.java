/*
 * Lists job description templates as selectable tags, with at most one marked selected after any
 * tap. A tap marks that template selected by modelId through refreshData and redraws, then passes
 * its modelContents to the OnBtnClickListener. Without a listener, a tap changes nothing.
 */
package com.dortefen.client.module.job.publish.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortefen.client.framework.base.adapter.BaseRecyclerAdapter;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.client.module.job.publish.R;
import com.dortefen.client.module.number.publish.bean.jobDetail.JobPublishTemplateVo;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

public class JobPublishTemplateAdapter extends BaseRecyclerAdapter<JobPublishTemplateVo> {

    class ViewHolder extends BaseViewHolder<JobPublishTemplateVo> {

        /**
         * Field initialisers run after the BaseViewHolder constructor, so this lookup happens once
         * per holder, after super(view).
         */
        private TextView titleTv = (TextView) findViewById(R.id.layout_tag_content);

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public void onBind(final JobPublishTemplateVo data, final int layoutPosition) {
            super.onBind(data, layoutPosition);

            titleTv.setText(data.modelName.trim());

            if (data.isSelected) {
                titleTv.setSelected(true);
            } else {
                titleTv.setSelected(false);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WmdaAgent.onViewClick(view);
                    // Selection is updated before the callback so the redraw and the listener both
                    // see the new choice.
                    if (onBtnClickListener != null) {
                        refreshData(data);
                        onBtnClickListener.onClick(itemView, data.modelContents);
                    }
                }
            });
        }

    }

    public JobPublishTemplateAdapter(PageInfo pageInfo, Context context, List<JobPublishTemplateVo> data) {
        super(pageInfo, context, data);
    }

    private OnBtnClickListener onBtnClickListener;

    public void setOnBtnClickListener(OnBtnClickListener listener) {
        this.onBtnClickListener = listener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = mInflater.inflate(R.layout.item_job_des_template_layout, parent, false);
        return new ViewHolder(v);
    }

    /**
     * Marks every template whose modelId equals the given one as selected and all others as not;
     * TextUtils.equals also treats two null ids as equal. The loop stops at the first null entry
     * and leaves the later items unchanged. Example: with ids A, B, C and B given, only B ends up
     * selected.
     */
    public void refreshData(JobPublishTemplateVo data){
        if(data == null){
            return;
        }

        String modelId = data.modelId;
        List<JobPublishTemplateVo> templateVos = getData();
        for (JobPublishTemplateVo templateVo : templateVos) {
            if(templateVo == null){
                break;
            }
            if(TextUtils.equals(templateVo.modelId,modelId)){
                templateVo.isSelected = true;
            } else {
                templateVo.isSelected = false;
            }
        }

        notifyDataSetChanged();
    }



    public interface OnBtnClickListener {
        void onClick(View v,List<String> contents);
    }


}
