/*
 * Shows a promotion screen after a job is published, built from a PubInfoVo passed in through the
 * arguments bundle. setArguments stores that object, onCreateView binds four views, and handleView
 * fills them, picking the image and show trace by the numeric type. Tapping the confirm button
 * logs click traces and runs getJobIsPass. Depending on the server's answer, it opens a business
 * product page through jumpBsPage, shows an alert leading to the job management tab, or shows a
 * message. mPubInfoVo is the state every step reads, so it must be set before the view is created.
 */
package com.dortefen.bangjob.job.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.IMAlertClickListener;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.business.BusinessProductHelper;
import com.dortefen.bangjob.common.rx.task.job.GetJobPassTask;
import com.dortefen.bangjob.job.activity.JobMainInterfaceActivity;
import com.dortefen.bangjob.job.model.vo.PubInfoVo;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.RxFragment;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.constant.JobCache;
import com.dortefen.client.framework.protoconfig.module.bangjob.vo.JobPromotionVo;
import com.dortefen.wmda.autobury.WmdaAgent;

import rx.Subscription;

/**
 * 职位发布成功服务推广页面
 */
public class JobPublishBusinessFragment extends RxFragment {

    /**
     * These four views are looked up in onCreateView and stay null before it runs, so handleView
     * and the click path depend on that order.
     */
    IMTextView titleView;

    IMTextView msgView;
    IMImageView imageView;
    IMTextView confirmBT;

    /**
     * Only data source for the page; it is set only in setArguments and read by handleView,
     * getJobIsPass, onClick and jumpBsPage without null checks.
     */
    private PubInfoVo mPubInfoVo;

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // args must be non-null here, and the bundle should hold the object under the key
        // "PubInfoVo", because getParcelable returns null for an absent key and later steps
        // dereference the field.
        mPubInfoVo = args.getParcelable("PubInfoVo");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_publish_business_layout, container, false);
        titleView = (IMTextView) view.findViewById(R.id.publish_business_title);
        msgView = (IMTextView) view.findViewById(R.id.publish_business_msg);
        imageView = (IMImageView) view.findViewById(R.id.publish_business_image);
        confirmBT = (IMTextView) view.findViewById(R.id.publish_business_bt);
        // handleView runs only after all four lookups because it writes to each view.
        handleView();
        return view;
    }

    private void handleView() {
        // Null or empty text clears the view to an empty string instead of keeping whatever text
        // the layout had.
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
        // An empty button label hides the button and attaches no listener, so such pages never
        // reach onClick through it.
        if (TextUtils.isEmpty(mPubInfoVo.confirmBtn)) {
            confirmBT.setVisibility(View.GONE);
        } else {
            confirmBT.setVisibility(View.VISIBLE);
            // The fragment itself receives the click, see onClick.
            confirmBT.setOnClickListener(this);
            confirmBT.setText(mPubInfoVo.confirmBtn);
        }

        // Each listed type sets one drawable and, for types 1 to 7, one fixed show trace; an
        // unlisted type such as 0 or 8 sets no image and sends no trace. This switch runs after
        // the button setup, so a branch here can override that setup.
        switch (mPubInfoVo.type) {
            case 1:
                imageView.setImageResource(R.drawable.business_guide_top1);
                ZCMTrace.trace(pageInfo(), "bjob_publish_guide_nores_top_show");
                break;
            case 2:
                imageView.setImageResource(R.drawable.business_guide_top1);
                ZCMTrace.trace(pageInfo(), "bjob_publish_guide_buy_top_show");
                break;
            case 3:
                imageView.setImageResource(R.drawable.business_guide_top2);
                ZCMTrace.trace(pageInfo(), "job_publish_guide_gq_top_show");
                break;
            case 4:
                imageView.setImageResource(R.drawable.business_guide_refresh);
                ZCMTrace.trace(pageInfo(), "bjob_publish_guide_refresh_show");
                break;
            case 5:
                imageView.setImageResource(R.drawable.business_guide_you);
                ZCMTrace.trace(pageInfo(), "job_publish_guide_gq_cap_show");
                break;
            case 6:
                imageView.setImageResource(R.drawable.business_guide_you2);
                ZCMTrace.trace(pageInfo(), "bjob_publish_guide_cap_show");
                break;
            case 7:
                imageView.setImageResource(R.drawable.business_guide_jing);
                ZCMTrace.trace(pageInfo(), "job_publish_guide_gq_cpc_show");
                break;

            case 10:
                imageView.setImageResource(R.drawable.business_guide_business1);
                // Type 10 hides the button even when confirmBtn is non-empty, overriding the
                // visibility set just above.
                confirmBT.setVisibility(View.GONE);
                // Types 10 to 13 take their trace key from the data instead of a fixed string and
                // send nothing when that key is null or empty.
                if (!StringUtils.isEmpty(mPubInfoVo.eduShowKey)) {
                    ZCMTrace.trace(mPubInfoVo.eduShowKey);
                }
                break;
            case 11:
                // Within type 11, a bsType of 8 selects a different image; every other bsType uses
                // the second drawable.
                if (mPubInfoVo.bsType == 8) {
                    imageView.setImageResource(R.drawable.business_guide_job_seo);
                } else {
                    imageView.setImageResource(R.drawable.business_guide_vip2);
                }
                if (!StringUtils.isEmpty(mPubInfoVo.eduShowKey)) {
                    ZCMTrace.trace(mPubInfoVo.eduShowKey);
                }
                break;
            case 12:
                imageView.setImageResource(R.drawable.business_guide_vip3);
                if (!StringUtils.isEmpty(mPubInfoVo.eduShowKey)) {
                    ZCMTrace.trace(mPubInfoVo.eduShowKey);
                }
                break;
            case 13:
                imageView.setImageResource(R.drawable.business_guide_business3);
                if (!StringUtils.isEmpty(mPubInfoVo.eduShowKey)) {
                    ZCMTrace.trace(mPubInfoVo.eduShowKey);
                }
                break;
        }
    }


    /**
     * Asks the server about the job identified by jobId and the page type, then branches on
     * isPass. A value of 0 opens the product page, and 1 or 2 shows an alert whose positive button
     * opens the job management tab. A value of 3 shows the returned title, and any other value
     * does nothing.
     */
    void getJobIsPass() {
        Subscription subscription = submitForObservableWithBusy(new GetJobPassTask(mPubInfoVo.jobId, mPubInfoVo.type))
                .subscribe(new SimpleSubscriber<GetJobPassTask.JobStatusVO>() {
                    @Override
                    public void onNext(GetJobPassTask.JobStatusVO jobStatusVO) {
                        super.onNext(jobStatusVO);
                        if (jobStatusVO.isPass == 0) {
                            jumpBsPage();
                        } else if (jobStatusVO.isPass == 1) {
                            ZCMTrace.trace(pageInfo(), "bjob_publish_guide_passing_show");
                            // Alert title, message and both button labels come from the response;
                            // only the positive button triggers extra work here.
                            IMAlert.initializeAlert(getIMActivity(), jobStatusVO.title, jobStatusVO.msg, jobStatusVO.btnPost, jobStatusVO.btnNegative, null,
                                    new IMAlertClickListener(true, null) {
                                        @Override
                                        protected void alertClick(View field, int which, Object o) {
                                            super.alertClick(field, which, o);
                                            if (which == DialogInterface.BUTTON_POSITIVE) {//跳转管理职位
                                                Intent intent = new Intent(JobPublishBusinessFragment.this.getContext(), JobMainInterfaceActivity.class);
                                                // FLAG_ACTIVITY_CLEAR_TOP brings an existing
                                                // instance of the main activity in the task to the
                                                // top and finishes the activities above it.
                                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                // The skip path is written into the shared JobCache
                                                // before startActivity, so it is already in place
                                                // when the main activity starts.
                                                JobCache.getInstance().mainAcitivtySkipPath = JobMainInterfaceActivity.PATH_MANAGEMENT_JOB;
                                                JobPublishBusinessFragment.this.startActivity(intent);
                                                ZCMTrace.trace(pageInfo(), "bjob_publish_guide_notpass_manage_click");

                                            }
                                        }
                                    });
                        } else if (jobStatusVO.isPass == 2) {
                            // Same alert flow as isPass 1; only the show and click trace keys
                            // differ.
                            ZCMTrace.trace(pageInfo(), "bjob_publish_guide_notpass_show");
                            IMAlert.initializeAlert(getIMActivity(), jobStatusVO.title, jobStatusVO.msg, jobStatusVO.btnPost, jobStatusVO.btnNegative, null,
                                    new IMAlertClickListener(true, null) {
                                        @Override
                                        protected void alertClick(View field, int which, Object o) {
                                            super.alertClick(field, which, o);
                                            if (which == DialogInterface.BUTTON_POSITIVE) {//跳转管理职位
                                                Intent intent = new Intent(JobPublishBusinessFragment.this.getContext(), JobMainInterfaceActivity.class);
                                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                JobCache.getInstance().mainAcitivtySkipPath = JobMainInterfaceActivity.PATH_MANAGEMENT_JOB;
                                                JobPublishBusinessFragment.this.startActivity(intent);
                                                ZCMTrace.trace(pageInfo(), "bjob_publish_guide_notpass_change_click");
                                            }
                                        }
                                    });
                        } else if (jobStatusVO.isPass == 3) {
                            // Only the title is shown for this status; msg and the button labels
                            // are not used.
                            showMsg(jobStatusVO.title);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure the error is shown and no page or alert opens.
                        showErrormsg(e);
                    }
                });
        // Handing the subscription to addSubscription gives its ownership to the fragment instead
        // of this local variable.
        addSubscription(subscription);
    }

    /**
     * Handles taps on the confirm button. Any other id reaches only the WmdaAgent hook and the
     * base handler.
     */
    @Override
    public void onClick(View view) {
        WmdaAgent.onViewClick(view);
        super.onClick(view);
        switch (view.getId()) {
            case R.id.publish_business_bt:
                // Sends type and bsType as strings; for example, type 11 with bsType 8 sends "11"
                // and "8". The server check then starts before the per-type click key is logged,
                // and those keys mirror the show keys in handleView.
                ZCMTrace.trace(pageInfo(), "job_post_success_page_guide_btn_click", mPubInfoVo.type + "", mPubInfoVo.bsType + "");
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
                        // Types 10 to 13 share one branch that uses the click key from the data,
                        // skipped when it is null or empty.
                        if (!StringUtils.isEmpty(mPubInfoVo.eduClickKey)) {
                            ZCMTrace.trace(mPubInfoVo.eduClickKey);
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Builds the promotion target from mPubInfoVo. The constructor order is bsType, a fixed source
     * tag, url, jobId, then page title, which differs from the order the values are read here, so
     * keep the arguments aligned when editing.
     */
    private void jumpBsPage() {
        int bstype = mPubInfoVo.bsType;
        String bsUrl = mPubInfoVo.bsUrl;
        String bsPageTitle = mPubInfoVo.bsPageTitle;
        String jobId = mPubInfoVo.jobId;
        BusinessProductHelper.openPage(getContext(), new JobPromotionVo(bstype, "zcm-fabuchenggong", bsUrl, jobId, bsPageTitle));
    }
}
