package com.dortefen.jobb.information.view.widgets;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.dortefen.jobb.information.R;
import com.dortefen.jobb.information.view.widgets.base.BaseDialog;
import com.dortefen.jobb.information.vo.protoconfig.CompanySummaryInfoVo;

/**
 * 自定义公司介绍编辑，最多 MAX_LENGTH 字，保存后通知主页刷新
 */
public class JobCompanyEditDescDialog extends BaseDialog {

    public static final String SELECTED_CUSTOM = "custom";
    static final int MAX_LENGTH = 1000;

    private CompanySummaryInfoVo mSummaryInfoVo;
    private EditText mEditText;
    private TextView mNumberTv;

    public JobCompanyEditDescDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zpb_information_comp_dtl_edit_desc_dialog);
        mEditText = findViewById(R.id.comp_edit_desc_ed);
        mNumberTv = findViewById(R.id.comp_edit_desc_number_tv);
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mNumberTv.setText(s.length() + "/" + MAX_LENGTH);
            }
        });
        findViewById(R.id.comp_edit_desc_save_tv).setOnClickListener(v -> save());
        bindData();
    }

    public void setSummaryInfoVo(CompanySummaryInfoVo summaryInfoVo) {
        mSummaryInfoVo = summaryInfoVo;
        bindData();
    }

    private void bindData() {
        if (mEditText != null && mSummaryInfoVo != null) {
            mEditText.setText(mSummaryInfoVo.getCustom());
            mNumberTv.setText(mEditText.length() + "/" + MAX_LENGTH);
        }
    }

    private void save() {
        if (mSummaryInfoVo == null) {
            return;
        }
        CompanySummaryInfoVo summary = new CompanySummaryInfoVo();
        summary.setSelected(SELECTED_CUSTOM);
        summary.setCommon(mSummaryInfoVo.getCommon());
        summary.setCustom(mEditText.getText().toString().trim());
        addDisposable(JobCompanySummarySaver.save(getContext(), summary, this::dismiss));
    }
}
