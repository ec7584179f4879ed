package com.dortefen.bangjob.job.dialog;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.databinding.DialogGuideNonVipBuyResumeAlertBinding;
import com.dortefen.bangjob.job.model.vo.JobInviteBeforeCheckVo;
import com.dortefen.client.framework.base.CommonWebViewActivity;
import com.dortefen.client.framework.base.RxDialog;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.wmda.autobury.WmdaAgent;

/**
 * 非会员购买简历引导弹窗：套餐信息来自 JobInviteBeforeCheckVo，购买打开 buyurl
 */
public class JobGuideNonVipBuyResumeDialog extends RxDialog {

    private final Activity activity;
    private final JobInviteBeforeCheckVo vo;

    public JobGuideNonVipBuyResumeDialog(Activity context, int themeResId, JobInviteBeforeCheckVo vo) {
        super(context, themeResId);
        this.activity = context;
        this.vo = vo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogGuideNonVipBuyResumeAlertBinding binding = DialogGuideNonVipBuyResumeAlertBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setText(binding.jobDialogNonVipTitle, vo.title);
        setText(binding.jobDialogNonVipDescription, vo.content);
        setText(binding.jobDialogNonVipRecommendTitle, vo.packagetitle);
        setText(binding.jobDialogNonVipRecommendPrice, vo.packageoriginalprice);
        binding.jobDialogNonVipRecommendPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        setText(binding.jobDialogNonVipRecommendRealPrice, vo.packageprice);
        setText(binding.jobDialogNonVipRecommendPeriod, vo.packagevalitidy);
        if (!TextUtils.isEmpty(vo.bottombtn)) {
            binding.jobDialogNonVipBuy.setText(vo.bottombtn);
        }
        binding.jobDialogNonVipBuy.setOnClickListener(this::buy);
        binding.jobGuideNonVipCloseImg.setOnClickListener(v -> dismiss());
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
        JobGuideNonVipBuyResumeDialog dialog = new JobGuideNonVipBuyResumeDialog(activity, R.style.dialog_goku, jobInviteBeforeCheckVo);
        dialog.setCancelable(false);
        dialog.show();
    }
}
