/*
 * Binds a list row that, when tapped, opens the company video home route and logs a click trace
 * against the page info given at construction. The separator is made visible on every bind.
 */
package com.dortefen.bangjob.job.adapter;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.protoconfig.module.jobresume.vo.JobResumeListItemVo;
import com.dortefen.client.framework.zlog.page.PageInfo;

public class JobResumeDeliverVideoGuideViewHolder extends BaseViewHolder<JobResumeListItemVo> {
	IMTextView guideSplite;

	/**
	 * Page context reported with the click trace; it is fixed for the holder's lifetime.
	 */
	private PageInfo mPageInfo;

	public JobResumeDeliverVideoGuideViewHolder(View itemView, PageInfo pageInfo) {
		super(itemView);
		mPageInfo = pageInfo;
		guideSplite = (IMTextView) itemView.findViewById(R.id.tv_video_guide_splite);
	}


	@Override
	public void onBind(JobResumeListItemVo data, int position) {
		super.onBind(data, position);
		// 跳转到视频中心
		itemView.setOnClickListener(view -> {
			ARouter.getInstance().build("/video/company_video_home").navigation();
			ZCMTrace.trace(mPageInfo, "zcm_resume_deliver_video_guide_click");
		});

		guideSplite.setVisibility(View.VISIBLE);
	}
}
