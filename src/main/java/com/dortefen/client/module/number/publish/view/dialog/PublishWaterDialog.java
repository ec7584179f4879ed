/*
 * Bottom-sheet editor for a salary range entered as two whole numbers. The range is read from and
 * written to salaryUnit.currValue as "min_max" text, for example "3000_5000". On confirm both
 * fields must be non-empty. The range is then put into the shared publish request map under
 * salaryUnit.submitParam and sent for server verification. State 0 stores the range, passes the
 * module to the callback and closes the sheet, while any other state toasts the server tip and
 * keeps it open.
 */
package com.dortefen.client.module.number.publish.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dortefen.api.zp.trace.ITracePage;
import com.dortefen.api.zp.trace.ZpTrace;
import com.dortefen.client.module.number.publish.R;
import com.dortefen.client.module.number.publish.bean.PublishModuleSingle;
import com.dortefen.client.module.number.publish.bean.check.DataVerifyVo;
import com.dortefen.client.module.number.publish.bean.flowWater.PublishBasicWaterVo;
import com.dortefen.client.module.number.publish.bean.inter.PublishModuleCallback;
import com.dortefen.client.module.number.publish.net.manager.PublishUrlManager;
import com.dortefen.client.module.number.publish.net.model.ReqCmd;
import com.dortefen.client.module.number.publish.net.task.ZpCheckSalaryTask;
import com.dortefen.zpb.common.business.devtrace.PageInfo;
import com.dortefen.client.module.number.publish.view.widgets.DialogTitleView;
import com.dortefen.hrg.utils.json.JsonUtils;
import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.hrg.zpb.zrequest.bean.IBaseResponse;
import com.dortefen.zpb.platform.api.toast.ZPToast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.LinkedHashMap;
import java.util.Map;

public class PublishWaterDialog extends RxBottomSheetDialog implements ITracePage {
    /**
     * Used as the log tag for request failures.
     */
    public static final String TAG = PublishWaterDialog.class.getSimpleName();
    private EditText minSalaryEditText;
    private EditText maxSalaryEditText;
    private DialogTitleView titleView;

    private Context mContext;
    private PublishBasicWaterVo mSalaryVo;
    /**
     * Holds the last range string that getSalary built.
     */
    private String salaryID;
    private PublishModuleCallback mModuleCallback;

    public PublishWaterDialog(Context context, PublishBasicWaterVo moduleVo, PublishModuleCallback moduleCallback) {
        super(context, R.style.cm_number_publish_title_style);
        mContext = context;
        mSalaryVo = moduleVo;
        this.mModuleCallback = moduleCallback;
        // The layout is set before setRadiusBg and initView, which look up its views. The show
        // trace fires here at construction, not when the sheet is shown.
        setContentView(R.layout.cm_number_dialog_basic_salary);
        setRadiusBg();
        initView();
        setTrace("zp_publish_template_pop_show");
    }

    public void initView() {
        titleView = findViewById(R.id.cm_number_title_container);
        if (titleView != null && mSalaryVo != null && !TextUtils.isEmpty(mSalaryVo.actionTitle)) {
            titleView.setTitleTv(mSalaryVo.actionTitle);
        }
        titleView.setCancelListener(view -> {
            setTrace("zp_publish_template_pop_cancel_click");
            dismiss();
        });
        titleView.setConfirmListener(view -> {
            setTrace("zp_publish_template_pop_confirm_click");
            checkSalaryNum();
        });

        minSalaryEditText = findViewById(R.id.min_salary);
        maxSalaryEditText = findViewById(R.id.max_salary);

        minSalaryEditText.setHint("最低");
        maxSalaryEditText.setHint("最高");
        setFocus(minSalaryEditText);


        // Prefills only a non-empty stored range, and setSalary ignores values without "_".
        if (mSalaryVo != null && mSalaryVo.salaryUnit != null && !TextUtils.isEmpty(mSalaryVo.salaryUnit.currValue)) {
            setSalary(mSalaryVo.salaryUnit.currValue);
        }

    }

    public void setTrace(String eventId) {
        if (mContext == null || TextUtils.isEmpty(eventId)) {
            return;
        }
        LinkedHashMap<String, String> trace_map = new LinkedHashMap<>();
        if (mSalaryVo != null && !TextUtils.isEmpty(mSalaryVo.keyName)) {
            trace_map.put("key_module_id", mSalaryVo.keyName);
        }
        ZpTrace.build(
                this,
                eventId,
                "zp_b_publish")
                .withEx1(JsonUtils.toJson(trace_map)).trace();
    }

    @Override
    public void dismiss() {
        hideKeyboard();
        super.dismiss();
    }

    public void setRadiusBg() {
        View view = getDelegate().findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (view != null) {
            view.setBackgroundColor(Color.TRANSPARENT);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(view);
            behavior.setHideable(false);
        }
    }

    private void hideKeyboard() {
        InputMethodManager inputManager;
        try {
            inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager.isActive()) {
                View view = getCurrentFocus();
                if (view != null) {
                    inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        } catch (Exception e) {

        }
    }

    private void setFocus(View view) {
        if (view == null) {
            return;
        }
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
    }

    /**
     * Unparsable or empty fields become 0. For example, "3000" and "5k" give "3000_0".
     */
    public String getSalary() {
        StringBuilder sb = new StringBuilder();
        sb.append(getEditNumber(minSalaryEditText)).append("_").append(getEditNumber(maxSalaryEditText));
        salaryID = sb.toString();
        return salaryID;
    }

    private void checkSalaryNum() {
        String maxNum = maxSalaryEditText.getText().toString().trim();
        String minNum = minSalaryEditText.getText().toString().trim();
        // Both fields are trimmed before this check, so whitespace-only input counts as empty and
        // gets the toast.
        if (TextUtils.isEmpty(maxNum) || TextUtils.isEmpty(minNum)) {
            ZPToast.showToast("请填写完整数额后重试");
            return;
        }


        //网络请求
        ReqCmd reqCmd = PublishUrlManager.getPublishUrl(38);
        Map<String, Object> reqMap = PublishModuleSingle.getInstance().getAllRequestMap();
        // If there is no request config or no shared map, it returns before the busy state is set.
        if (reqCmd == null || reqMap == null) {
            return;
        }

        if (mSalaryVo != null && mSalaryVo.salaryUnit != null) {
            // The range goes into the shared map under submitParam. Without a salaryUnit the
            // request is sent without it.
            reqMap.put(mSalaryVo.salaryUnit.submitParam, getSalary());
        }

        setOnBusy(true);
        addDisposable(new ZpCheckSalaryTask(reqCmd.reqUrl, reqCmd.reqParam).setReqMap(reqMap)
                .method(reqCmd.reqMethod).exec()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<IBaseResponse<DataVerifyVo>>() {
                    @Override
                    public void accept(IBaseResponse<DataVerifyVo> response) throws Exception {
                        setOnBusy(false);
                        if (response != null && response.getData() != null) {
                            DataVerifyVo data = response.getData();
                            // On state 0, currValue is rebuilt from the fields. The callback then
                            // runs with mSalaryVo even when that is null, and the sheet closes.
                            if (data.state == 0) {
                                if (mSalaryVo != null && mSalaryVo.salaryUnit != null) {
                                    String salaryId = getSalary();
                                    mSalaryVo.salaryUnit.currValue = salaryId;
                                }
                                if (mModuleCallback != null) {
                                    mModuleCallback.moduleCallback(mSalaryVo);
                                }
                                dismiss();
                            } else {
                                // Any non-zero state shows the server tip and leaves the fields as
                                // they are for correction.
                                ZPToast.showToast(data.tipDesc);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A network failure is only logged, and the sheet stays open.
                        setOnBusy(false);
                        if (throwable != null) {
                            Logger.d(TAG, throwable.getMessage());
                        }
                    }
                }));

    }

    private int getEditNumber(EditText editText) {
        int result;
        try {
            // A null or empty field gives 0. Text that is not an int, such as "12.5" or a value
            // beyond int range, throws, and that is logged and gives 0.
            if (editText != null && !TextUtils.isEmpty(editText.getText())) {
                result = Integer.parseInt(editText.getText().toString());
            } else {
                result = 0;
            }
        } catch (Exception e) {
            Logger.e(e);
            result = 0;
        }
        return result;
    }

    public void setSalary(String salary) {
        if (TextUtils.isEmpty(salary) || !salary.contains("_")) {
            return;
        }
        // "3000_5000" splits into min "3000" and max "5000". "_5000" leaves min empty. "3000_"
        // splits into one part, so both fields stay unchanged. Parts after the second are ignored.
        String[] salaryAry = salary.split("_");
        if (salaryAry == null || salaryAry.length < 2) {
            return;
        }
        minSalaryEditText.setText(salaryAry[0]);
        // Only the min field gets its cursor moved to the end, since that field holds the initial
        // focus.
        minSalaryEditText.setSelection(salaryAry[0].length());
        maxSalaryEditText.setText(salaryAry[1]);
    }

    @Override
    public String getTracePageName() {
        return new PageInfo(mContext, this).toPageInfoName();
    }
}
