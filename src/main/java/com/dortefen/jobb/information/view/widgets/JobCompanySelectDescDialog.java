package com.dortefen.jobb.information.view.widgets;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.dortefen.jobb.information.R;
import com.dortefen.jobb.information.view.widgets.base.BaseDialog;
import com.dortefen.jobb.information.vo.protoconfig.CompanySummaryInfoVo;

/**
 * 公司介绍选择：使用推荐介绍(common)直接保存，或进入自定义编辑
 */
public class JobCompanySelectDescDialog extends BaseDialog {

    public static final String SELECTED_COMMON = "common";

    public interface OnButtonClickListener {
        void oneClick();
    }

    private CompanySummaryInfoVo mSummaryInfoVo;
    private OnButtonClickListener mListener;
    private TextView mCommonTv;

    public JobCompanySelectDescDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zpb_information_comp_dtl_select_desc_dialog);
        mCommonTv = findViewById(R.id.comp_select_desc_common_tv);
        findViewById(R.id.comp_select_desc_use_common_tv).setOnClickListener(v -> {
            if (mSummaryInfoVo == null) {
                return;
            }
            CompanySummaryInfoVo summary = new CompanySummaryInfoVo();
            summary.setSelected(SELECTED_COMMON);
            summary.setCommon(mSummaryInfoVo.getCommon());
            summary.setCustom(mSummaryInfoVo.getCustom());
            addDisposable(JobCompanySummarySaver.save(getContext(), summary, this::dismiss));
        });
        findViewById(R.id.comp_select_desc_custom_tv).setOnClickListener(v -> {
            dismiss();
            if (mListener != null) {
                mListener.oneClick();
            }
        });
        bindData();
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        mListener = listener;
    }

    public void setSummaryInfoVo(CompanySummaryInfoVo summaryInfoVo) {
        mSummaryInfoVo = summaryInfoVo;
        bindData();
    }

    private void bindData() {
        if (mCommonTv != null && mSummaryInfoVo != null) {
            mCommonTv.setText(mSummaryInfoVo.getCommon());
        }
    }
}
