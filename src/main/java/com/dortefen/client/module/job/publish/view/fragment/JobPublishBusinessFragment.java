/*
 * Renders the page shown after a job is published, driven by a PubInfoVo passed through
 * setArguments. onCreateView binds two alternative layouts, and handleView picks one by
 * isNewStyle, fills the texts, chooses a banner image and fires a show trace by type. A click on
 * either confirm button asks the job-detail service for the job's status and, depending on isPass,
 * opens a business-product page, shows an alert or shows a message. updateConsume lets the host
 * fill the subtitle once the view exists.
 */
package com.dortefen.client.module.job.publish.view.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.IMAlertClickListener;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.base.RxFragment;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.protoconfig.module.bangjob.vo.JobPromotionVo;
import com.dortefen.client.framework.protoconfig.module.jobdetail.service.JobDetailService;
import com.dortefen.client.framework.protoconfig.module.jobdetail.vo.JobStatusVO;
import com.dortefen.client.framework.protoconfig.module.jobpublish.vo.PubInfoVo;
import com.dortefen.client.module.job.publish.R;
import com.dortefen.client.module.job.publish.listener.IJobPublishConsume;
import com.dortefen.wmda.autobury.WmdaAgent;

public class JobPublishBusinessFragment extends RxFragment implements IJobPublishConsume {
	//普通 发布成功界面
	IMTextView titleView;
	TextView subTitle;
	IMTextView msgView;
	SimpleDraweeView imageView;
	IMTextView confirmBT;
	/**
	 * Set only in setArguments. handleView skips all work when it is null, so click listeners are
	 * only wired when it is non-null.
	 */
	private PubInfoVo mPubInfoVo;

	private LinearLayout normalLayout;
	private LinearLayout businessLayout;
	//双向导流发布成功界面
	private IMTextView businessTitle;
	private SimpleDraweeView businessTopIcon;
	private IMTextView businessTopTitle;
	private SimpleDraweeView businessBottomIcon;
	private IMTextView businessBottomTitle;
	private IMTextView businessBottomMsg;
	private IMTextView businessBottomBtn;
	@Override
	public void setArguments(Bundle args) {
		super.setArguments(args);
		// args must be non-null. Arguments have to be set before onCreateView, or handleView sees
		// null and leaves the page empty.
		mPubInfoVo = args.getParcelable("PubInfoVo");
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.cm_jobpublish_business_fragment, container, false);

		titleView = rootView.findViewById(R.id.publish_business_title);
		subTitle =  rootView.findViewById(R.id.tv_sub_title);
		msgView = rootView.findViewById(R.id.publish_business_msg);
		imageView = rootView.findViewById(R.id.publish_business_image);
		confirmBT = rootView.findViewById(R.id.publish_business_bt);

		normalLayout = rootView.findViewById(R.id.publish_normal_layout);
		businessLayout = rootView.findViewById(R.id.publish_business_layout);
		//新双向导流UI
		businessTitle = rootView.findViewById(R.id.publish_new_business_title);
		businessTopIcon = rootView.findViewById(R.id.publish_business_top_icon);
		businessTopTitle = rootView.findViewById(R.id.publish_business_top_title);
		businessBottomIcon = rootView.findViewById(R.id.publish_business_bottom_icon);
		businessBottomTitle = rootView.findViewById(R.id.publish_business_bottom_title);
		businessBottomMsg = rootView.findViewById(R.id.publish_business_bottom_msg);
		businessBottomBtn = rootView.findViewById(R.id.publish_business_bottom_btn);

		// Must run after every findViewById above, since handleView and setBusinessLayoutView
		// write to these views.
		handleView();
		return rootView;
	}

	private void handleView() {
		if (mPubInfoVo == null) {
			return;
		}
		// Only the value 1 selects the new layout. The title, message, confirm button and banner
		// below are still filled in the normal layout even when it is hidden, and the show traces
		// fire in both styles.
		if(mPubInfoVo.isNewStyle ==1){
			//发布成功界面 新的UI样式
			normalLayout.setVisibility(View.GONE);
			businessLayout.setVisibility(View.VISIBLE);
			setBusinessLayoutView();
		}else {
			normalLayout.setVisibility(View.VISIBLE);
			businessLayout.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(mPubInfoVo.title)) {
			titleView.setText(mPubInfoVo.title);
		} else {
			titleView.setText("");
		}
		if (!TextUtils.isEmpty(mPubInfoVo.msg)) {
			msgView.setText(mPubInfoVo.msg);
		} else {
			msgView.setText("");
		}
		// An empty label hides the button and leaves it without a listener, so this button then
		// cannot reach getJobIsPass.
		if (TextUtils.isEmpty(mPubInfoVo.confirmBtn)) {
			confirmBT.setVisibility(View.GONE);
		} else {
			confirmBT.setVisibility(View.VISIBLE);
			confirmBT.setOnClickListener(this);
			confirmBT.setText(mPubInfoVo.confirmBtn);
		}

		// Types 1 to 7 use a fixed drawable and a fixed show event. Types 10 to 13 use a fixed
		// drawable and the server-given eduShowKey. Type 14 loads guideImg and also sends
		// bsGraySrouce. Any other type leaves the image unset and logs nothing.
		switch (mPubInfoVo.type) {
			case 1:
				imageView.setImageURI("res://com.dortefen.bangjob/" + R.drawable.business_guide_top1);
				ZCMTrace.trace(pageInfo(), "bjob_publish_guide_nores_top_show");
				break;
			case 2:
				imageView.setImageURI("res://com.dortefen.bangjob/" + R.drawable.business_guide_top1);
				ZCMTrace.trace(pageInfo(), "bjob_publish_guide_buy_top_show");
				break;
			case 3:
				imageView.setImageURI("res://com.dortefen.bangjob/" + R.drawable.business_guide_top2);
				ZCMTrace.trace(pageInfo(), "job_publish_guide_gq_top_show");
				break;
			case 4:
				imageView.setImageURI("res://com.dortefen.bangjob/" + R.drawable.business_guide_refresh);
				ZCMTrace.trace(pageInfo(), "bjob_publish_guide_refresh_show");
				break;
			case 5:
				imageView.setImageURI("res://com.dortefen.bangjob/" + R.drawable.business_guide_you);
				ZCMTrace.trace(pageInfo(), "job_publish_guide_gq_cap_show");
				break;
			case 6:
				imageView.setImageURI("res://com.dortefen.bangjob/" + R.drawable.business_guide_you2);
				ZCMTrace.trace(pageInfo(), "bjob_publish_guide_cap_show");
				break;
			case 7:
				imageView.setImageURI("res://com.dortefen.bangjob/" + R.drawable.business_guide_jing);
				ZCMTrace.trace(pageInfo(), "job_publish_guide_gq_cpc_show");
				break;
			case 10:
				imageView.setImageURI("res://com.dortefen.bangjob/" + R.drawable.business_guide_business1);
				// Type 10 hides the confirm button even when confirmBtn was set above, because
				// this runs after that check.
				confirmBT.setVisibility(View.GONE);
				if (!StringUtils.isEmpty(mPubInfoVo.eduShowKey)) {
					ZCMTrace.trace(pageInfo(), mPubInfoVo.eduShowKey);
				}
				break;
			case 11:
				// Within type 11, bsType 8 picks a separate drawable, and any other bsType gets
				// the default one.
				if (mPubInfoVo.bsType == 8) {
					imageView.setImageURI("res://com.dortefen.bangjob/" + R.drawable.business_guide_job_seo);
				} else {
					imageView.setImageURI("res://com.dortefen.bangjob/" + R.drawable.business_guide_vip2);
				}
				if (!StringUtils.isEmpty(mPubInfoVo.eduShowKey)) {
					ZCMTrace.trace(pageInfo(), mPubInfoVo.eduShowKey);
				}
				break;
			case 12:
				imageView.setImageURI("res://com.dortefen.bangjob/" + R.drawable.business_guide_vip3);
				if (!StringUtils.isEmpty(mPubInfoVo.eduShowKey)) {
					ZCMTrace.trace(pageInfo(), mPubInfoVo.eduShowKey);
				}
				break;
			case 13:
				imageView.setImageURI("res://com.dortefen.bangjob/" + R.drawable.business_guide_business3);
				if (!StringUtils.isEmpty(mPubInfoVo.eduShowKey)) {
					ZCMTrace.trace(pageInfo(), mPubInfoVo.eduShowKey);
				}
				break;
			case 14:
				if (!TextUtils.isEmpty(mPubInfoVo.guideImg)){
					imageView.setImageURI(Uri.parse(mPubInfoVo.guideImg));
				}
				if (!StringUtils.isEmpty(mPubInfoVo.eduShowKey)) {
					ZCMTrace.trace(pageInfo(), mPubInfoVo.eduShowKey,mPubInfoVo.bsGraySrouce);
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Fills the new-style layout. Texts fall back to empty strings, while the two icons keep their
	 * layout default when their URLs are empty.
	 */
	private void setBusinessLayoutView() {
		if (!TextUtils.isEmpty(mPubInfoVo.msgTitle)) {
			businessTitle.setText(mPubInfoVo.msgTitle);
		} else {
			businessTitle.setText("");
		}
		if (!TextUtils.isEmpty(mPubInfoVo.guidePortrait)) {
			businessTopIcon.setImageURI(mPubInfoVo.guidePortrait);
		}
		if (!TextUtils.isEmpty(mPubInfoVo.mainGuidemsg)) {
			businessTopTitle.setText(mPubInfoVo.mainGuidemsg);
		} else {
			businessTopTitle.setText("");
		}
		if (!TextUtils.isEmpty(mPubInfoVo.guideImg)) {
			businessBottomIcon.setImageURI(mPubInfoVo.guideImg);
		}
		if (!TextUtils.isEmpty(mPubInfoVo.headTitle)) {
			businessBottomTitle.setText(mPubInfoVo.headTitle);
		} else {
			businessBottomTitle.setText("");
		}
		if (!TextUtils.isEmpty(mPubInfoVo.msg)) {
			businessBottomMsg.setText(mPubInfoVo.msg);
		} else {
			businessBottomMsg.setText("");
		}

		if (TextUtils.isEmpty(mPubInfoVo.confirmBtn)) {
			businessBottomBtn.setVisibility(View.GONE);
		} else {
			businessBottomBtn.setVisibility(View.VISIBLE);
			// Shares onClick with the normal confirm button, so both lead to the same status check
			// and traces.
			businessBottomBtn.setOnClickListener(this);
			businessBottomBtn.setText(mPubInfoVo.confirmBtn);
		}

	}

	/**
	 * Requests the job's status and branches on isPass. A value of 0 opens the business-product
	 * page. Values 1 and 2 show an alert whose -1 result switches the main page to the
	 * job-management tab. A value of 3 shows the title as a message, and other values do nothing.
	 * Errors go to showErrormsg. The method does nothing when the service is missing or the host
	 * is not an RxActivity.
	 */
	void getJobIsPass() {
		JobDetailService moduleApi = Docker.getModuleGlobalManager().getModuleApi(JobDetailService.class);
		if (moduleApi != null && getActivity() instanceof RxActivity) {
			addSubscription(moduleApi.getJobPassed(mPubInfoVo.jobId,mPubInfoVo.type).subscribe(new SimpleSubscriber<JobStatusVO>() {
				@Override
				public void onNext(JobStatusVO jobStatusVO) {
					super.onNext(jobStatusVO);
					if (jobStatusVO.isPass == 0) {
						jumpBsPage();
					} else if (jobStatusVO.isPass == 1) {
						ZCMTrace.trace(pageInfo(), "bjob_publish_guide_passing_show");
						//使用弹窗
						IMAlert.initializeAlert(getIMActivity(), jobStatusVO.title, jobStatusVO.msg, jobStatusVO.btnPost, jobStatusVO.btnNegative, null, new IMAlertClickListener(true, null) {
							@Override
							protected void alertClick(View view, int resultcode, Object callBackContent) {
								super.alertClick(view, resultcode, callBackContent);
								if (resultcode == -1) {
									Docker.getGlobalVisitor().changeJobMainPageTab(getActivity(),"management_job");
									ZCMTrace.trace(pageInfo(), "bjob_publish_guide_notpass_manage_click");
								}
							}
						});
					} else if (jobStatusVO.isPass == 2) {
						ZCMTrace.trace(pageInfo(), "bjob_publish_guide_notpass_show");
						IMAlert.initializeAlert(getIMActivity(), jobStatusVO.title, jobStatusVO.msg, jobStatusVO.btnPost, jobStatusVO.btnNegative, null, new IMAlertClickListener(true, null) {
							@Override
							protected void alertClick(View view, int resultcode, Object callBackContent) {
								super.alertClick(view, resultcode, callBackContent);
								if (resultcode == -1) {
									Docker.getGlobalVisitor().changeJobMainPageTab(getActivity(),"management_job");
									ZCMTrace.trace(pageInfo(), "bjob_publish_guide_notpass_change_click");
								}
							}
						});
					} else if (jobStatusVO.isPass == 3) {
						showMsg(jobStatusVO.title);
					}
				}

				@Override
				public void onError(Throwable throwable) {
					super.onError(throwable);
					showErrormsg(throwable);
				}
			}));
		}
	}

	@Override
	public void onClick(View v) {
		WmdaAgent.onViewClick(v);
		super.onClick(v);
		if (v.getId() == R.id.publish_business_bt || v.getId() == R.id.publish_business_bottom_btn) {
			//确认按钮
			ZCMTrace.trace(pageInfo(), "job_post_success_page_guide_btn_click",mPubInfoVo.type+"",mPubInfoVo.bsType+"");
			// The request is asynchronous, so the per-type click traces below fire before its
			// result arrives.
			getJobIsPass();
			switch (mPubInfoVo.type) {
				case 1:
					ZCMTrace.trace(pageInfo(), "bjob_publish_guide_nores_top_click");
					break;
				case 2:
					ZCMTrace.trace(pageInfo(), "bjob_publish_guide_buy_top_click");
					break;
				case 3:
					ZCMTrace.trace(pageInfo(), "job_publish_guide_gq_top_click");
					break;
				case 4:
					ZCMTrace.trace(pageInfo(), "bjob_publish_guide_refresh_click");
					break;
				case 5:
					ZCMTrace.trace(pageInfo(), "job_publish_guide_gq_cap_click");
					break;
				case 6:
					ZCMTrace.trace(pageInfo(), "bjob_publish_guide_cap_click");
					break;
				case 7:
					ZCMTrace.trace(pageInfo(), "job_publish_guide_gq_cpc_click");
					break;
				case 10:
				case 11:
				case 12:
				case 13:
				case 14:
					// Types 10 to 14 share one branch that logs the server-given click key with
					// bsGraySrouce, and only when that key is non-empty.
					if (!StringUtils.isEmpty(mPubInfoVo.eduClickKey)) {
						ZCMTrace.trace(pageInfo(), mPubInfoVo.eduClickKey,mPubInfoVo.bsGraySrouce);
					}
					break;
				default:
					break;
			}

		}
	}

	/**
	 * Copies jobId and the bs fields from mPubInfoVo into a JobPromotionVo and has the global
	 * visitor open the page. It is reached only when isPass is 0.
	 */
	private void jumpBsPage() {
		int bsType = mPubInfoVo.bsType;
		String bsUrl = mPubInfoVo.bsUrl;
		String bsTitle = mPubInfoVo.bsPageTitle;
		String jobId = mPubInfoVo.jobId;
		String bsSource = mPubInfoVo.bsSource;
		JobPromotionVo bsVo = new JobPromotionVo(bsType, bsSource, bsUrl, jobId, bsTitle);
		Docker.getGlobalVisitor().openBusinessProductPage(getActivity(), bsVo);
	}

	@Override
	public void updateConsume(String consume) {
		subTitle.setText(consume);
	}
}
