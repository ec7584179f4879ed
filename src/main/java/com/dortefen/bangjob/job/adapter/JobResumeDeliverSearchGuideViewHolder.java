/*
 * Binds a list row that invites the user to search for more resumes, and logs trace events keyed
 * by callFrom. The constructor logs an exposure event once per holder. onBind fills the title from
 * the search condition's info name and the message from the item's extParams. When a condition is
 * present, tapping the row logs click events and opens the resume search page with that condition.
 * The separator is made visible on every bind.
 */
package com.dortefen.bangjob.job.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.im.msg.sysmsg.ResumeHelper;
import com.dortefen.bangjob.job.model.vo.JobSearchResumeConditionVo;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.protoconfig.module.jobresume.vo.JobResumeListItemVo;
import com.dortefen.wmda.autobury.WmdaAgent;

public class JobResumeDeliverSearchGuideViewHolder extends BaseViewHolder<JobResumeListItemVo> {
    IMTextView guideTitle;
	IMTextView guideMsg;
	IMTextView guideSplite;

	private Context context;
	private JobSearchResumeConditionVo jobSearchResumeConditionVo;

	/**
	 * Caller-chosen source code: 1 and 2 pick distinct trace events, and 7 is handled only on
	 * click.
	 */
	private int callFrom = 0;

	public JobResumeDeliverSearchGuideViewHolder(Context context,View itemView, JobSearchResumeConditionVo jobSearchResumeConditionVo, int callFrom) {
		super(itemView);
		this.context = context;
		this.jobSearchResumeConditionVo = jobSearchResumeConditionVo;
		this.callFrom = callFrom;
		guideTitle = (IMTextView) itemView.findViewById(R.id.guide_user_name);
		guideMsg = (IMTextView) itemView.findViewById(R.id.guide_user_job_lable);
		guideSplite = (IMTextView) itemView.findViewById(R.id.tv_search_guide_splite);
		// Exposure is traced here rather than in onBind, so it fires once per created holder, not
		// on every rebind; callFrom 7 and other values log no exposure.
		if(callFrom == 2){
			ZCMTrace.trace(pageInfo(),"zcm_drop_resume_all_list_guide");
		}else if (callFrom == 1) {
			ZCMTrace.trace(pageInfo(),"zcm_drop_resume_list_guide");
		}
	}


	@Override
	public void onBind(JobResumeListItemVo data, int position) {
		super.onBind(data, position);

		// Without a condition the row gets no click listener and its texts are left untouched.
		if (jobSearchResumeConditionVo != null) {
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					WmdaAgent.onViewClick(v);
					// callFrom 7 reuses the all-list click event but reports "6" as the page-show
					// source; any other value logs nothing yet still opens the search page.
					if(callFrom == 2){
						ZCMTrace.trace(pageInfo(),"zcm_drop_resume_all_list_guide_click");
						ZCMTrace.trace(pageInfo(),"bjob_search_resume_page_show", "2");
					} else if(callFrom == 1){
						ZCMTrace.trace(pageInfo(),"zcm_drop_resume_list_guide_click");
						ZCMTrace.trace(pageInfo(),"bjob_search_resume_page_show", "1");
					}else if (callFrom == 7) {
						ZCMTrace.trace(pageInfo(), "zcm_drop_resume_all_list_guide_click");
						ZCMTrace.trace(pageInfo(), "bjob_search_resume_page_show", "6");
					}
					ResumeHelper.startSearchPageWithParameters(context, jobSearchResumeConditionVo);
				}
			});
			// Title and message are set only when extParams is non-empty; otherwise a recycled
			// view keeps its previous text.
			if (!TextUtils.isEmpty(data.extParams)) {

				// Names of at most 5 characters are shown whole, while longer ones are cut to
				// their first 4 characters plus "..". For example, a 7-character name shows 4
				// characters, then "..简历太少？".
				if (!TextUtils.isEmpty(jobSearchResumeConditionVo.getInfoName()) && jobSearchResumeConditionVo.getInfoName().length() <= 5) {
					guideTitle.setText(jobSearchResumeConditionVo.getInfoName() + "简历太少？");
				} else if (!TextUtils.isEmpty(jobSearchResumeConditionVo.getInfoName())) {
					guideTitle.setText(jobSearchResumeConditionVo.getInfoName().substring(0, 4) + "..简历太少？");
				}
				// extParams is inserted verbatim as the green-highlighted leading number of the
				// HTML message.
				guideMsg.setText(Html.fromHtml(String.format("<html><font color='#09D57E'>%s</font>个求职者正在找工作</html>", data.extParams)));
			}
		}

		guideSplite.setVisibility(View.VISIBLE);
	}


}
