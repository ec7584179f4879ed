package com.dortefen.client.module.job.detail.view.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dortefen.bangbang.uicomponents.utils.DialogUtils;
import com.dortefen.client.framework.base.RxDialog;
import com.dortefen.client.module.job.detail.R;
import com.dortefen.client.module.job.detail.databinding.CmJobdetailDialogUpShelvesFailGuidBinding;

/**
 * 下架失败结果弹窗：展示接口返回的原因，按钮与关闭都只关闭弹窗
 */
public class ShelfDownResultDialog extends RxDialog {

    private final GuideVo guideVo;

    private ShelfDownResultDialog(Activity context, GuideVo guideVo) {
        super(context, R.style.client_framework_NoAnimationDialog);
        this.guideVo = guideVo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CmJobdetailDialogUpShelvesFailGuidBinding binding = CmJobdetailDialogUpShelvesFailGuidBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.upShelfMsgTitleTv.setText(guideVo.headTitle);
        binding.upShelfMsgContentTv.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(guideVo.btnMsg)) {
            binding.upShelfBsBtn.setText(guideVo.btnMsg);
        }
        binding.upShelfBsBtn.setOnClickListener(v -> dismiss());
        binding.upShelfCloseBtn.setOnClickListener(v -> dismiss());
    }

    public static void show(Activity activity, GuideVo vo) {
        if (vo == null || !DialogUtils.checkDialogCanShow(activity)) {
            return;
        }
        new ShelfDownResultDialog(activity, vo).show();
    }

    public static class GuideVo {
        public String headTitle;
        public String btnMsg;
        public int resultcode;
    }
}
