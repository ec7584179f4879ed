/*
 * Shows a promotion prompt for a job post, with its title, three text lines, button label and icon
 * taken from a JobDetailGuideVo. The button runs an authentication check before it opens a
 * promotion page. Callers go through show(), which builds the dialog and turns off dismissal by
 * outside touches. onCreate then inflates the layout, finds the views, wires the clicks and fills
 * the data in that order, because initListener and initData both use the views that initView
 * finds. The businessType string, "zd" or "yx", picks the icon, the code passed to the auth check
 * and the promotion type; any other value skips the icon change and the auth check, so no
 * promotion page opens.
 */
package com.dortefen.bangjob.job.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.business.BusinessProductHelper;
import com.dortefen.bangjob.job.authentication.JobAuthGuide;
import com.dortefen.client.core.utils.DensityUtil;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.base.RxDialog;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.protoconfig.module.bangjob.vo.JobPromotionVo;
import com.dortefen.client.framework.protoconfig.module.jobauth.callback.JobAuthGuideShowListener;
import com.dortefen.client.framework.protoconfig.module.jobauth.vo.JobGuideAuthVo;
import com.dortefen.client.module.job.detail.vo.JobDetailGuideVo;
import com.dortefen.wmda.autobury.WmdaAgent;

public class JobDetailFlowDialog extends RxDialog implements View.OnClickListener {

    private TextView titleTv;
    private ImageView icon;
    private TextView contentOne;
    private TextView contentTwo;
    private TextView contentTwoBg;
    private TextView contentThree;
    private Button btnTv;
    private IMImageView closeBtn;

    private RxActivity mContext;
    private String infoId;
    private String businessType;
    private String btnTitle;
    private String title;
    private String firstContent;
    private String secondContent;
    private String thirdContent;

    /**
     * Private, so instances come only from show(). It copies every field of vo at once, so vo must
     * be non-null.
     */
    private JobDetailFlowDialog(RxActivity context, int themeResId, JobDetailGuideVo vo) {
        super(context, themeResId);
        mContext = context;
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
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_job_detail_flow);
        initView();
        initListener();
        initData();
    }

    private void initView() {

        titleTv = (TextView) findViewById(R.id.job_detail_title_tv);
        icon = (ImageView) findViewById(R.id.job_detail_icon);
        contentOne = (TextView) findViewById(R.id.job_detail_content_one_tv);
        contentTwo = (TextView) findViewById(R.id.job_detail_content_two_tv);
        contentTwoBg = (TextView) findViewById(R.id.job_detail_content_two_bg);
        contentThree = (TextView) findViewById(R.id.job_detail_content_three_tv);
        btnTv = (Button) findViewById(R.id.job_detail_btn);
        closeBtn = (IMImageView) findViewById(R.id.job_detail_flow_close);
    }

    private void initData() {
        titleTv.setText(title);
        contentOne.setText(firstContent);
        contentTwo.setText(secondContent);
        contentThree.setText(thirdContent);
        btnTv.setText(btnTitle);

        // The icon changes only for "zd" and "yx"; any other type keeps the image the layout
        // defines.
        if ("zd".equals(businessType)) {
            icon.setImageResource(R.drawable.job_detail_top_icon);
        } else if ("yx".equals(businessType)) {
            icon.setImageResource(R.drawable.job_detail_cap_icon);
        }

        // Records a show event tagged with businessType each time onCreate runs.
        ZCMTrace.trace(pageInfo(), "bjob_detail_flow_detail_show", businessType);
    }

    private void initListener() {
        btnTv.setOnClickListener(this);
        closeBtn.setOnClickListener(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // The width is read here because a view reports zero width until it has been laid out, and
        // once the window has focus contentTwo has been measured. Example: if contentTwo is 200px
        // wide and dip2px returns 30 for 10, the background becomes 230px wide. This runs on every
        // focus gain, but the result stays the same while the text is unchanged.
        if (hasFocus) {
            ViewGroup.LayoutParams layoutParams = contentTwoBg.getLayoutParams();
            layoutParams.width = contentTwo.getWidth() + DensityUtil.dip2px(mContext, 10);
            contentTwoBg.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onClick(View v) {
        // Reports each click to WmdaAgent before dispatching on the view id.
        WmdaAgent.onViewClick(v);
        switch (v.getId()) {
            case R.id.job_detail_btn:
                ZCMTrace.trace(pageInfo(), "bjob_detail_flow_detail_click", businessType);
                // The dialog stays open here; the listener dismisses it later, once the auth check
                // answers.
                isGuideAuth();
                break;
            case R.id.job_detail_flow_close:
                dismiss();
                break;
        }
    }

    /**
     * Asks JobAuthGuide whether an auth guide is needed, passing 8 for "zd" and 18 for "yx". The
     * answer comes back through listener, and any other type makes no call.
     */
    private void isGuideAuth() {
        if ("zd".equals(businessType)) {
            JobAuthGuide.getIsAuthGuideDialog(mContext, 8, listener);
        } else if ("yx".equals(businessType)) {
            JobAuthGuide.getIsAuthGuideDialog(mContext, 18, listener);
        }
    }

    /**
     * Receives the auth check result. This dialog is always dismissed, and the promotion page
     * opens only when isShowDialog is false. showError has an empty body, so on that path the
     * dialog stays open.
     */
    public JobAuthGuideShowListener listener = new JobAuthGuideShowListener() {
        @Override
        public void showJobAuthGuide(JobGuideAuthVo jobGuideAuthVo, boolean isShowDialog) {
            dismiss();
            if (!isShowDialog) {
                startBusiness();
            }
        }

        @Override
        public void showError() {

        }
    };

    /**
     * Builds the promotion request with this job's infoId. The type is 2 for "zd" and 4 for "yx"
     * and is not set for other types, though only those two reach here through isGuideAuth.
     */
    private void startBusiness() {
        JobPromotionVo promotionVo = new JobPromotionVo();
        promotionVo.setBsJobId(infoId);
        if ("zd".equals(businessType)) {
            promotionVo.setType(2); // 置顶
        } else if ("yx".equals(businessType)) {
            promotionVo.setType(4);
        }

        BusinessProductHelper.openPage(mContext, promotionVo);
    }

    public static void show(RxActivity context, JobDetailGuideVo vo) {
        JobDetailFlowDialog dialog = new JobDetailFlowDialog(context, R.style.dialog_goku, vo);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
