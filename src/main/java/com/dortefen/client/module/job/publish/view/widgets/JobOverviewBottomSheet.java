/*
 * Shows a job draft in a bottom sheet: name, salary, description, city and work address. From it
 * the user can go back to the publish editor or publish straight away. Publishing runs through
 * doPublish: an address check, copying the company's location data into the job, parameter
 * validation by JobCheckPublishHelper, then a JobCategoryPublishTask whose result is handed to the
 * global visitor's newPublishGokuProgress, which calls back with success or failure. The host
 * activity's busy state is switched on at the start and cleared on each exit path. On success the
 * job id goes to a registered OnUserGuidePublishListener or, if none is set, to the authentication
 * guide.
 */
package com.dortefen.client.module.job.publish.view.widgets;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.base.listener.SimpleTypeCallback;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.protoconfig.constant.ResultCode;
import com.dortefen.client.framework.protoconfig.constant.config.JobRetrofitEncrptyInterfaceConfig;
import com.dortefen.client.framework.protoconfig.module.jobpublish.vo.JobPublishVO;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.user.login.wuba.user.JobUserInfo;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.client.module.job.publish.R;
import com.dortefen.client.module.job.publish.common.JobCheckPublishHelper;
import com.dortefen.client.module.job.publish.common.JobPublishSuccessHelper;
import com.dortefen.client.module.job.publish.task.JobCategoryPublishTask;
import com.dortefen.client.module.job.publish.vo.JobPublishStrategyRespVo;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.Map;

import org.json.JSONObject;

import rx.Subscription;

public class JobOverviewBottomSheet extends BottomSheetDialog implements View.OnClickListener {

    private TextView mEditTitle;
    private TextView mJobName;
    private TextView mSalary;
    private TextView mCity;
    private TextView mExp;
    private TextView mEdu;
    private TextView mDes;
    private TextView mAddress;
    private TextView mPublishBtn;

    private IMImageView mLocaitonIcon;
    /**
     * Job draft shown and later sent; updatePublishData overwrites its location and company
     * fields.
     */
    private JobPublishVO jobData;
    /**
     * Company record supplying city and address; when it is null or lacks an address id, the sheet
     * refuses to publish.
     */
    private JobPublishStrategyRespVo companyData;

    /**
     * Created in onCreate; validates the draft and builds the base request parameters.
     */
    private JobCheckPublishHelper helper;
    private PageInfo mPageInfo;

    private RxActivity mContext;

    private String mSource;

    private int mRequestCode;

    /**
     * When set, a successful publish dismisses the sheet and reports the job id here instead of
     * opening the auth guide.
     */
    public OnUserGuidePublishListener mOnUserGuidePublishListener;

    public JobOverviewBottomSheet(RxActivity context) {
        this(context, R.style.BottomSheetDialog);
    }

    public JobOverviewBottomSheet(RxActivity context, JobPublishVO data, JobPublishStrategyRespVo companyData, String source,
                                  int requestCode) {
        // Delegates to the theme constructor first, so init runs before jobData and companyData
        // are assigned; both are only read later, in onCreate.
        this(context, R.style.BottomSheetDialog);
        this.jobData = data;
        this.companyData = companyData;
        this.mContext = context;
        this.mSource = source;
        this.mRequestCode = requestCode;
    }

    public JobOverviewBottomSheet(RxActivity context, int theme) {
        super(context, theme);
        this.mContext = context;
        init();
    }

    protected JobOverviewBottomSheet(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        // mContext is only assigned when the context is an RxActivity; otherwise it stays unset
        // when init builds the page info.
        if (context instanceof RxActivity) {
            this.mContext = (RxActivity) context;
        }
        init();
    }

    private void init() {
        // Page info for traces is taken once, from the host activity and this dialog.
        mPageInfo = PageInfo.get(mContext, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The views only exist after setContentView, which Builder calls before the sheet is
        // shown; helper is built last and reuses mPageInfo from construction.
        initView();
        bindListener();

        helper = new JobCheckPublishHelper(mContext, mPageInfo, "");
    }

    private void initView() {
        mEditTitle = (TextView) findViewById(R.id.tv_edit_title);
        mJobName = (TextView) findViewById(R.id.tv_job_title);
        mSalary = (TextView) findViewById(R.id.tv_job_salary);
        mCity = (TextView) findViewById(R.id.tv_job_city);
        mExp = (TextView) findViewById(R.id.tv_job_exp);
        mEdu = (TextView) findViewById(R.id.tv_job_edu);
        mDes = (TextView) findViewById(R.id.tv_job_des_content);
        mAddress = (TextView) findViewById(R.id.tv_job_area_content);
        mPublishBtn = (TextView) findViewById(R.id.tv_publish_btn);
        mLocaitonIcon = (IMImageView) findViewById(R.id.iv_job_city_icon);

        // Without data, the text views keep their layout defaults.
        if (jobData != null) {
            mJobName.setText(jobData.jobName);
            mSalary.setText(jobData.salaryStr);
            mDes.setText(jobData.jobContent);
        }

        if (companyData != null) {
            mCity.setVisibility(View.VISIBLE);
            mLocaitonIcon.setVisibility(View.VISIBLE);
            mCity.setText(companyData.getCityname());
            // The address text is only replaced when an address id exists, matching the
            // needCompleteAddress rule.
            if (!TextUtils.isEmpty(companyData.getAddressid())) {
                mAddress.setText(companyData.getAddress());
            }
        } else {
            mCity.setVisibility(View.GONE);
            mLocaitonIcon.setVisibility(View.GONE);
        }
    }

    public void setOnUserGuidePublishListener(OnUserGuidePublishListener listener) {
        this.mOnUserGuidePublishListener = listener;
    }

    private void bindListener() {
        mEditTitle.setOnClickListener(this);
        // The address line is tappable only while the address is incomplete, so a complete address
        // cannot reopen the editor.
        if (needCompleteAddress()) {
            mAddress.setOnClickListener(this);
        }
        mPublishBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        // The edit link opens the editor and keeps the sheet open; tapping an incomplete address
        // opens the editor and dismisses the sheet.
        if (v.getId() == R.id.tv_edit_title) {
            ZCMTrace.trace(mPageInfo, "bjob_pub_overview_dialog_edit_click", mSource);
            openJobPublishAct();

        } else if (v.getId() == R.id.tv_job_area_content) {
            openJobPublishAct();
            this.dismiss();

        } else if (v.getId() == R.id.tv_publish_btn) {
            ZCMTrace.trace(mPageInfo, "bjob_pub_overview_dialog_publish_click", mSource);
            doPublish();
        }
    }

    private void doPublish() {
        // Busy is set before any check, so every branch below must clear it.
        mContext.setOnBusy(true);

        String publishError = checkBeforePublish();
        if (TextUtils.isEmpty(publishError)) {
            // Only reached when needCompleteAddress is false, so companyData is non-null here.
            updatePublishData();
            //校验发布参数
            if (helper.checkPublishParams(jobData)) {
                // 0 for ordinary accounts and 6 when the user info reports VIP; missing user info
                // keeps 0.
                int publishType = 0;
                JobUserInfo userInfo = JobUserInfo.getInstance();
                if (userInfo != null && userInfo.isVip()) {
                    publishType = 6;
                }
                String url = JobRetrofitEncrptyInterfaceConfig.JOB_GET_COMMON_PUBLISH_V2;
                // Base parameters from the helper, extended with fixed publish-source and slot
                // values.
                Map params = helper.getBaseParams(jobData, String.valueOf(publishType), true, mContext);
                params.put("publishSource", "newPublish");
                params.put("slotfrom", "SourceJobPublishSelectJobTag");
                Subscription subscribe = new JobCategoryPublishTask(params, url)
                        .exeForObservable()
                        .subscribe(new SimpleSubscriber<Wrapper02>() {
                            @Override
                            public void onNext(Wrapper02 wrapper02) {
                                super.onNext(wrapper02);
                                // Result code 0 is traced and commits two task ids. Every result,
                                // including non-zero ones, is still passed on to
                                // newPublishGokuProgress, which chooses between onSuccess and
                                // onFailure.
                                if (wrapper02.resultcode == 0) {
                                    ZCMTrace.trace(mPageInfo, "bjob_pub_guide_publish_success");
                                    Docker.getGlobalVisitor().commit2TaskManager("1001");
                                    Docker.getGlobalVisitor().commit2TaskManager("1014");
                                }
                                Docker.getGlobalVisitor().newPublishGokuProgress(mContext, url,
                                        wrapper02, params, "201", new SimpleTypeCallback() {
                                            @Override
                                            public void onSuccess(int code, Object data) {
                                                mContext.setOnBusy(false);
                                                ZCMTrace.trace(mPageInfo, "bjob_pub_guide_publish_success", mSource);
                                                // The job id is read from the Jobid key of a JSON
                                                // result, defaulting to an empty string; a result of
                                                // any other type ends the flow with only busy
                                                // cleared.
                                                if (wrapper02 != null && wrapper02.result != null && wrapper02.result instanceof JSONObject) {
                                                    String jobId = ((JSONObject) wrapper02.result).optString("Jobid", "");
                                                    if (mOnUserGuidePublishListener != null) {
                                                        JobOverviewBottomSheet.this.dismiss();
                                                        mOnUserGuidePublishListener.OnPublishSuccess(jobId);
                                                    }
                                                    else {
                                                        JobPublishSuccessHelper.openAuthenGuideActivity(jobId);
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onFailure(int code, Object data) {
                                                // Maps failure codes to a trace error type and a
                                                // message: -51 gives type 2 with a company-data
                                                // message, -52 gives type 1 with a post-limit
                                                // message, -53 gives type 3 with no message, and -54
                                                // keeps type 4 and shows data cast to String. Any
                                                // other code is type 4 and silent. For example, code
                                                // -52 toasts the limit message and traces type 1.
                                                String errorType = "4";
                                                String errorMsg = "";
                                                if (code == -51) {
                                                    errorType = "2";
                                                    errorMsg = "您的企业资料内容存在问题，请先修改后再进行发布";
                                                } else if (code == -52) {
                                                    errorType = "1";
                                                    errorMsg = "您已达到发帖上限，请先彻底删除职位后再发布";
                                                } else if (code == -53) {
                                                    errorType = "3";
                                                } else if (code == -54) {
                                                    errorMsg = (String) data;
                                                }

                                                if (!TextUtils.isEmpty(errorMsg)) {
                                                    IMCustomToast.showFail(mContext, errorMsg);
                                                }

                                                ZCMTrace.trace(mPageInfo, "bjob_pub_guide_publish_failure", errorType, mSource);
                                                mContext.setOnBusy(false);
                                            }
                                        });
                            }

                            @Override
                            public void onError(Throwable t) {
                                // Task or network errors show the error text for code 800003 and
                                // clear busy.
                                super.onError(t);
                                String netError = ResultCode.getError(800003);
                                IMCustomToast.showFail(mContext, netError);
                                mContext.setOnBusy(false);
                            }
                        });
                // Registered on the host activity alongside its other subscriptions.
                mContext.addSubscription(subscribe);

            } else {
                // Validation failed; only busy is cleared here.
                mContext.setOnBusy(false);
            }


        } else {
            // The address prompt is shown as an alert and nothing is sent.
            IMCustomToast.showAlert(mContext, publishError);
            mContext.setOnBusy(false);
        }
    }

    /**
     * 发布前校验，返回空串表示校验通过，否则返回校验失败提示
     */
    private String checkBeforePublish() {
        // The work address is the only condition checked.
        return needCompleteAddress() ? "请完善工作地址" : "";
    }

    private boolean needCompleteAddress() {
        // True when there is no company data or its address id is empty; both bindListener and
        // checkBeforePublish rely on this.
        return companyData == null || TextUtils.isEmpty(companyData.getAddressid());
    }

    private void openJobPublishAct() {
        Bundle bundle = new Bundle();
        // Passes the draft's job type id as cateId, so jobData must be set.
        bundle.putString("cateId", String.valueOf(jobData.jobTypeId));
        Docker.getGlobalVisitor().goToNumberPublish(mContext, bundle);
    }

    private void updatePublishData() {
        // Copies city, address, coordinates, local area, circle and company name from the company
        // record; the education and experience ids are fixed to 1.
        jobData.cityId = companyData.getCityidInt();
        jobData.cityStr = companyData.getCityname();
        jobData.address = companyData.getAddress();
        jobData.addressId = companyData.getAddressid();
        jobData.latitude = companyData.getLatD();
        jobData.longitude = companyData.getLonD();
        jobData.dispLocalId = companyData.getLocalidInt();
        jobData.dispLocalStr = companyData.getLocalName();
        jobData.circleId = companyData.getCircleidInt();
        jobData.circleStr = companyData.getCircleName();
        jobData.eduId = 1;
        jobData.experienceId = 1;
        jobData.companyName = companyData.getName();
    }

    @Override
    public void show() {
        super.show();
        // Traced after super.show, so the event follows the actual display.
        ZCMTrace.trace(mPageInfo, "bjob_pub_overview_dialog_show", mSource);
    }

    /**
     * Implemented by callers that want to handle the new job id themselves.
     */
    public interface OnUserGuidePublishListener{
        void OnPublishSuccess(String jobId);
    }

    public static class Builder {
        /**
         * Required by build, which gets the layout inflater from it; the no-argument constructor
         * leaves it null.
         */
        private RxActivity mContext;
        private JobPublishVO data;
        private JobPublishStrategyRespVo companyData;
        private View layout;
        private int alertTheme = 0;
        /**
         * Defaults to true, so tapping outside dismisses the sheet unless this is turned off.
         */
        private boolean cancelOutside = true;
        private String source;
        private int requestCode;

        public Builder() {
        }

        public Builder(RxActivity mContext) {
            this.mContext = mContext;
        }

        public JobOverviewBottomSheet build() {
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (alertTheme <= 0) {
                alertTheme = R.style.custom_alert_style;
            }
            // The sheet gets the overview layout unless a layout was already set, and the
            // cancel-outside flag is applied before returning; build does not show the sheet.
            JobOverviewBottomSheet alert = new JobOverviewBottomSheet(mContext, data, companyData, source, requestCode);
            if (layout == null) {
                layout = inflater.inflate(
                        R.layout.cm_jobpublish_job_overview_bottom_sheet, null);
            }
            alert.setContentView(layout);
            alert.setCanceledOnTouchOutside(cancelOutside);
            return alert;
        }

        public Builder setSource(String source) {
            // Each setter stores one value and returns the builder for chaining; source tags every
            // trace the sheet sends.
            this.source = source;
            return this;
        }

        public Builder setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public Builder setData(JobPublishVO data) {
            this.data = data;
            return this;
        }

        public Builder setCompanyData(JobPublishStrategyRespVo companyData) {
            this.companyData = companyData;
            return this;
        }

        public Builder setCancelOutside(boolean cancelOutside) {
            this.cancelOutside = cancelOutside;
            return this;
        }
    }
}
