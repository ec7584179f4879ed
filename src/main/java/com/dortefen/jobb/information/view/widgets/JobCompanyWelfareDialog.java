package com.dortefen.jobb.information.view.widgets;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.jobb.audit.task.CompanySaveMainInfoTask;
import com.dortefen.jobb.information.R;
import com.dortefen.jobb.information.utils.ErrorResultHelper;
import com.dortefen.jobb.information.utils.rxbus.RxBus;
import com.dortefen.jobb.information.view.widgets.base.BaseDialog;
import com.dortefen.jobb.information.vo.CompTagRespVo;
import com.dortefen.jobb.information.vo.protoconfig.CompanyWelfareVo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 公司福利弹窗：勾选服务端给出的福利标签并填写其他福利，保存后通知主页刷新
 */
public class JobCompanyWelfareDialog extends BaseDialog {

    private final List<CompTagRespVo.TagVo> mTags = new ArrayList<>();
    private final List<String> mSelectedNames = new ArrayList<>();
    private final List<CheckBox> mCheckBoxes = new ArrayList<>();
    private String mInputs;
    private EditText mInputsEt;

    public JobCompanyWelfareDialog(Context context) {
        super(context);
    }

    /**
     * welfare、welfareInputs 为当前已选福利名与其他福利，逗号分隔
     */
    public void initCompanyTags(CompTagRespVo data, String welfare, String welfareInputs) {
        mTags.clear();
        if (data != null && data.getTagList() != null) {
            mTags.addAll(data.getTagList());
        }
        mSelectedNames.clear();
        if (!TextUtils.isEmpty(welfare)) {
            mSelectedNames.addAll(Arrays.asList(welfare.split(",")));
        }
        mInputs = welfareInputs;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zpb_information_comp_dtl_welfare_dialog);
        LinearLayout tagsLayout = findViewById(R.id.comp_welfare_dialog_tags);
        mInputsEt = findViewById(R.id.comp_welfare_dialog_inputs);
        for (CompTagRespVo.TagVo tag : mTags) {
            CheckBox checkBox = new CheckBox(getContext());
            checkBox.setText(tag.name);
            checkBox.setChecked(mSelectedNames.contains(tag.name));
            tagsLayout.addView(checkBox);
            mCheckBoxes.add(checkBox);
        }
        mInputsEt.setText(mInputs);
        findViewById(R.id.comp_welfare_dialog_save).setOnClickListener(v -> save());
    }

    CompanyWelfareVo buildWelfare() {
        List<String> ids = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < mCheckBoxes.size(); i++) {
            if (mCheckBoxes.get(i).isChecked()) {
                ids.add(mTags.get(i).id);
                names.add(mTags.get(i).name);
            }
        }
        CompanyWelfareVo vo = new CompanyWelfareVo();
        vo.setWelfareid(TextUtils.join(",", ids));
        vo.setWelfare(TextUtils.join(",", names));
        vo.setWelfareInputs(mInputsEt.getText().toString().trim());
        return vo;
    }

    private void save() {
        Map<String, Object> params = new HashMap<>();
        params.put("companyWelfare", JsonUtils.toJson(buildWelfare()));
        addDisposable(new CompanySaveMainInfoTask(params).method("POST").exec()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    RxBus.getInstance().postEmptyEvent("company_main_update");
                    dismiss();
                }, ErrorResultHelper::showErrorMsg));
    }
}
