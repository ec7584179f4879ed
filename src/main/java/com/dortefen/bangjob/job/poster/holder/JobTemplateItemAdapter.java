package com.dortefen.bangjob.job.poster.holder;

import android.content.Context;
import android.view.ViewGroup;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.poster.vo.PosterTemplateVo;
import com.dortefen.client.framework.base.adapter.BaseRecyclerAdapter;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;
import com.dortefen.client.framework.base.adapter.OnItemClickListener;
import com.dortefen.client.framework.zlog.page.PageInfo;

/**
 * 海报模板选择页的网格：每格一张模板图，点选交给页面
 */
public class JobTemplateItemAdapter extends BaseRecyclerAdapter<PosterTemplateVo> {

    private OnItemClickListener<PosterTemplateVo> templateItemListener;

    public JobTemplateItemAdapter(PageInfo pageInfo, Context context) {
        super(pageInfo, context);
    }

    public void setTemplateItemListener(OnItemClickListener<PosterTemplateVo> listener) {
        this.templateItemListener = listener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PosterTemplateViewHolder holder = new PosterTemplateViewHolder(
                mInflater.inflate(R.layout.item_job_poster_template_big, parent, false));
        holder.setOnItemClickListener((view, position, data) -> {
            if (templateItemListener != null) {
                templateItemListener.onItemClick(view, position, data);
            }
        });
        return holder;
    }
}
