package com.dortefen.bangjob.job.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.databinding.DialogGuideDiscountBuyResumeAlertBinding;
import com.dortefen.bangjob.job.model.vo.JobInviteBeforeCheckVo;
import com.dortefen.client.framework.base.CommonWebViewActivity;
import com.dortefen.client.framework.base.RxDialog;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.wmda.autobury.WmdaAgent;

/**
 * 优惠购买简历引导弹窗：套餐信息来自 JobInviteBeforeCheckVo，购买打开 buyurl
 */
public class JobGuideDiscountBuyResumeDialog extends RxDialog {

    private final Activity activity;
    private final JobInviteBeforeCheckVo vo;

    public JobGuideDiscountBuyResumeDialog(Activity context, int themeResId, JobInviteBeforeCheckVo vo) {
        super(context, themeResId);
        this.activity = context;
        this.vo = vo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogGuideDiscountBuyResumeAlertBinding binding = DialogGuideDiscountBuyResumeAlertBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setText(binding.jobGuideDiscountTitle, vo.title);
        setText(binding.jobGuideDiscountContent, vo.content);
        setText(binding.jobGuideDiscountContentDesc, vo.packagediscount);
        if (!TextUtils.isEmpty(vo.bottombtn)) {
            binding.jobGuideDiscountBuy.setText(vo.bottombtn);
        }
        binding.jobGuideDiscountBuy.setOnClickListener(this::buy);
        binding.jobGuideDiscountClose.setOnClickListener(v -> dismiss());
        ZCMTrace.trace(pageInfo(), "zcm_common_invite_show", vo.reporttype, vo.sourcetype);
    }

    private static void setText(IMTextView view, String text) {
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(Html.fromHtml(text));
        }
    }

    private void buy(View view) {
        WmdaAgent.onViewClick(view);
        if (!TextUtils.isEmpty(vo.buyurl)) {
            CommonWebViewActivity.startActivity(activity, vo.buyurl);
        }
        dismiss();
    }

    public static void show(Activity activity, JobInviteBeforeCheckVo jobInviteBeforeCheckVo) {
        if (jobInviteBeforeCheckVo == null) {
            return;
        }
        JobGuideDiscountBuyResumeDialog dialog = new JobGuideDiscountBuyResumeDialog(activity, R.style.dialog_goku, jobInviteBeforeCheckVo);
        dialog.setCancelable(false);
        dialog.show();
    }
}
