/*
 * Shows a modal guide dialog filled from a JobDetailGuideVo: a title, three content lines, a
 * button label, and an icon picked by businessType. The only way to create it is the static
 * show(), which also turns off cancel on outside touch. The button records a click trace and asks
 * the auth-guide page whether an auth guide is needed, passing listener as the callback. When that
 * callback says no guide is needed, startBusiness opens the business web page with a
 * JobPromotionVo for this infoId. The close control only dismisses.
 */
package com.dortefen.client.module.job.detail.view.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.client.core.utils.DensityUtil;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.base.RxDialog;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.protoconfig.module.bangjob.vo.JobPromotionVo;
import com.dortefen.client.framework.protoconfig.module.jobauth.callback.JobAuthGuideShowListener;
import com.dortefen.client.framework.protoconfig.module.jobauth.vo.JobGuideAuthVo;
import com.dortefen.client.module.job.detail.R;
import com.dortefen.client.module.job.detail.vo.JobDetailGuideVo;
import com.dortefen.wmda.autobury.WmdaAgent;

public class JobDetailFlowDialog extends RxDialog implements View.OnClickListener {
    private RxActivity mContext;
    private IMImageView closeBtn;
    private ImageView icon;
    private TextView titleTv;
    private TextView contentOne;
    private TextView contentTwo;
    /**
     * Background view behind contentTwo; onWindowFocusChanged resizes it to match the text's
     * measured width plus padding.
     */
    private TextView contentTwoBg;
    private TextView contentThree;
    private Button btnTv;
    private String infoId;
    private String btnTitle;
    /**
     * Only "zd" and "yx" are acted on, when choosing the icon, the auth-guide code and the
     * promotion type; any other value skips all three.
     */
    private String businessType;
    private String firstContent;
    private String secondContent;
    private String thirdContent;
    private String title;

    /**
     * Copies every field out of vo up front, so vo must be non-null; the dialog keeps no reference
     * to vo afterwards.
     */
    private JobDetailFlowDialog(RxActivity context, int themeResId, JobDetailGuideVo vo) {
        super(context, themeResId);
        this.mContext = context;
        this.infoId = vo.infoId;
        this.btnTitle = vo.btnTitle;
        this.businessType = vo.businessType;
        this.firstContent = vo.firstContent;
        this.secondContent = vo.secondContent;
        this.thirdContent = vo.thirdContent;
        this.title = vo.title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before initListener and initData, because both use the view fields it
        // looks up.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_job_detail_flow);
        initView();
        initListener();
        initData();
    }

    private void initView() {
        titleTv = findViewById(R.id.job_detail_title_tv);
        icon = findViewById(R.id.job_detail_icon);
        contentOne = findViewById(R.id.job_detail_content_one_tv);
        contentTwo = findViewById(R.id.job_detail_content_two_tv);
        contentTwoBg = findViewById(R.id.job_detail_content_two_bg);
        contentThree = findViewById(R.id.job_detail_content_three_tv);
        btnTv = findViewById(R.id.job_detail_btn);
        closeBtn = this.findViewById(R.id.job_detail_flow_close);
    }

    private void initData() {
        titleTv.setText(title);
        contentOne.setText(firstContent);
        contentTwo.setText(secondContent);
        contentThree.setText(thirdContent);
        btnTv.setText(btnTitle);
        // For any other businessType the icon keeps whatever the layout gives it.
        if ("zd".equals(businessType)) {
            icon.setImageResource(R.drawable.job_detail_top_icon);
        } else if ("yx".equals(businessType)) {
            icon.setImageResource(R.drawable.job_detail_cap_icon);
        }
        // Sends the show trace, tagged with businessType, each time onCreate binds the content.
        ZCMTrace.trace(pageInfo(), "bjob_detail_flow_detail_show", businessType);
    }

    private void initListener() {
        btnTv.setOnClickListener(this);
        closeBtn.setOnClickListener(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Measured widths exist only after layout, so sizing waits for focus and repeats on every
        // gain. For example, contentTwo at 200px on a density-2 screen gives 200 + 20 = 220px.
        if (hasFocus) {
            ViewGroup.LayoutParams layoutParams = contentTwoBg.getLayoutParams();
            layoutParams.width = contentTwo.getWidth() + DensityUtil.dip2px(mContext, 10);
            contentTwoBg.setLayoutParams(layoutParams);
        }
    }

    /**
     * Callback handed to the auth-guide page. The dialog dismisses whatever the answer is, and
     * starts the business page only when no auth guide is shown. showError is empty, so on error
     * the dialog stays open.
     */
    public JobAuthGuideShowListener listener = new JobAuthGuideShowListener() {
        @Override
        public void showJobAuthGuide(JobGuideAuthVo jobGuideAuthVo, boolean showJobAuthGuide) {
            dismiss();
            if (!showJobAuthGuide) {
                startBusiness();
            }
        }

        @Override
        public void showError() {
        }


    };

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        // The action button traces first and then runs the auth check; close dismisses without a
        // trace.
        if (R.id.job_detail_btn == v.getId()) {
            ZCMTrace.trace(pageInfo(), "bjob_detail_flow_detail_click", businessType);
            isGuideAuth();
        } else if (R.id.job_detail_flow_close == v.getId()) {
            dismiss();
        }
    }

    /**
     * Each recognized business type passes its own code to isAuthGuideDialog. For other types
     * nothing is called, so the click leaves only its trace.
     */
    private void isGuideAuth() {
        if ("zd".equals(businessType)) {
            Docker.getGlobalVisitor().getJobAuthGuidePage().isAuthGuideDialog(mContext, 8, listener);
        } else if ("yx".equals(businessType)) {
            Docker.getGlobalVisitor().getJobAuthGuidePage().isAuthGuideDialog(mContext, 18, listener);
        }
    }

    /**
     * The type is set to 2 for "zd" and 4 for "yx". For other values it keeps JobPromotionVo's
     * default, yet the web page still opens.
     */
    private void startBusiness() {
        JobPromotionVo promotionVo = new JobPromotionVo();
        promotionVo.setBsJobId(infoId);
        if ("zd".equals(businessType)) {
            promotionVo.setType(2);
        } else if ("yx".equals(businessType)) {
            promotionVo.setType(4);
        }
        Docker.getGlobalVisitor().startBusinessWebPage(mContext, promotionVo);
    }

    public static void show(RxActivity activity, JobDetailGuideVo vo) {
        // Every dialog from this factory uses the same theme.
        JobDetailFlowDialog flowDialog = new JobDetailFlowDialog(activity, R.style.cm_jobdetail_dialog_goku, vo);
        flowDialog.setCanceledOnTouchOutside(false);
        flowDialog.show();
    }


}
