package com.dortefen.bangjob.job.dialog;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.databinding.DialogGuideVipBuyResumeAlertBinding;
import com.dortefen.bangjob.job.model.vo.JobInviteBeforeCheckVo;
import com.dortefen.client.framework.base.CommonWebViewActivity;
import com.dortefen.client.framework.base.RxDialog;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.wmda.autobury.WmdaAgent;

/**
 * 会员购买简历引导弹窗：套餐信息来自 JobInviteBeforeCheckVo，购买打开 buyurl
 */
public class JobGuideVipBuyResumeDialog extends RxDialog {

    private final Activity activity;
    private final JobInviteBeforeCheckVo vo;

    public JobGuideVipBuyResumeDialog(Activity context, int themeResId, JobInviteBeforeCheckVo vo) {
        super(context, themeResId);
        this.activity = context;
        this.vo = vo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogGuideVipBuyResumeAlertBinding binding = DialogGuideVipBuyResumeAlertBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setText(binding.jobGuideVipTitle, vo.title);
        setText(binding.jobGuideVipContent, vo.content);
        setText(binding.jobGuideVipPackageTitleTv, vo.packagetitle);
        setText(binding.jobGuideVipPackagePriceTv, vo.packageprice);
        setText(binding.jobGuideVipOriginalPriceTv, vo.packageoriginalprice);
        binding.jobGuideVipOriginalPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        setText(binding.jobGuideVipPackageDiscountTv, vo.packagediscount);
        setText(binding.jobGuideVipValitidyTv, vo.packagevalitidy);
        binding.jobGuideVipTipView.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(vo.bottombtn)) {
            binding.jobGuideVipBuy.setText(vo.bottombtn);
        }
        binding.jobGuideVipBuy.setOnClickListener(this::buy);
        binding.jobGuideVipMoreTv.setOnClickListener(this::buy);
        binding.jobGuideVipClose.setOnClickListener(v -> dismiss());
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
        JobGuideVipBuyResumeDialog dialog = new JobGuideVipBuyResumeDialog(activity, R.style.dialog_goku, jobInviteBeforeCheckVo);
        dialog.setCancelable(false);
        dialog.show();
    }
}
