package com.dortefen.bangjob.job.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.dortefen.bangjob.databinding.JobAiRefreshListItemBinding;
import com.dortefen.bangjob.job.model.JobAIRefreshListVo;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;
import com.dortefen.client.framework.base.adapter.HeaderAndFooterRecyclerAdapter;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.zlog.page.PageInfo;

/**
 * 智能刷新职位列表：每行职位名、浏览与投递数，按钮按服务端给的地址跳转
 */
public class JobAIRefreshListAdapter extends HeaderAndFooterRecyclerAdapter<JobAIRefreshListVo.Item> {

    public JobAIRefreshListAdapter(PageInfo pageInfo, Context context) {
        super(pageInfo, context);
    }

    @Override
    public BaseViewHolder<JobAIRefreshListVo.Item> doCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(JobAiRefreshListItemBinding.inflate(mInflater, parent, false));
    }

    private class ItemHolder extends BaseViewHolder<JobAIRefreshListVo.Item> {
        private final JobAiRefreshListItemBinding binding;

        ItemHolder(JobAiRefreshListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void onBind(JobAIRefreshListVo.Item item, int position) {
            super.onBind(item, position);
            if (item == null) {
                return;
            }
            binding.itemJobAiRefreshListPos.setText(item.jobName);
            binding.itemJobAiRefreshListSeeNum.setText(item.seeNum);
            binding.itemJobAiRefreshListDeliverNum.setText(item.deliverNum);
            binding.itemJobAiRefreshListBtn.setText(item.btnText);
            boolean hasBtn = !TextUtils.isEmpty(item.btnText) && !TextUtils.isEmpty(item.btnUrl);
            binding.itemJobAiRefreshListBtn.setVisibility(hasBtn ? View.VISIBLE : View.GONE);
            binding.itemJobAiRefreshListBtn.setOnClickListener(v -> {
                ZCMTrace.trace(mPageInfo, "zcm_ai_refresh_list_btn_click", item.jobId);
                ZPRouter.jump(mContext, item.btnUrl);
            });
        }
    }
}
