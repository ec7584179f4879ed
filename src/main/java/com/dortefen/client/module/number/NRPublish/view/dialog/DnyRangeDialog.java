/*
 * Shows a bottom sheet that collects a minimum and a maximum number in two EditTexts and prefills
 * them from the salary unit's currValue, written in "min_max" form. Confirm requires both fields
 * to be non-empty. It then puts the "min_max" string under the unit's submitParam in the publish
 * params from PageDataManager and sends a check request to URL entry 34. On state 0 the string is
 * stored in currValue, the module callback is called and the dialog dismisses. Trace events are
 * sent when the sheet is shown, when cancel is tapped and when confirm is tapped. dismiss is
 * overridden so the soft keyboard is hidden first.
 */
package com.dortefen.client.module.number.NRPublish.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dortefen.api.zp.trace.ITracePage;
import com.dortefen.client.module.number.NRPublish.bean.dynamics.range.DnyRangeSalaryVo;
import com.dortefen.client.module.number.NRPublish.inter.NRDynCallBack;
import com.dortefen.client.module.number.NRPublish.manager.NRTrace;
import com.dortefen.client.module.number.NRPublish.manager.PageDataManager;
import com.dortefen.client.module.number.publish.R;
import com.dortefen.client.module.number.publish.bean.check.DataVerifyVo;
import com.dortefen.client.module.number.publish.net.manager.PublishUrlManager;
import com.dortefen.client.module.number.publish.net.model.ReqCmd;
import com.dortefen.client.module.number.publish.net.task.ZpCheckSalaryTask;
import com.dortefen.zpb.common.business.devtrace.PageInfo;
import com.dortefen.client.module.number.publish.view.dialog.RxBottomSheetDialog;
import com.dortefen.client.module.number.publish.view.widgets.DialogTitleView;
import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.hrg.zpb.zrequest.bean.IBaseResponse;
import com.dortefen.zpb.platform.api.toast.ZPToast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.LinkedHashMap;
import java.util.Map;

public class DnyRangeDialog extends RxBottomSheetDialog implements ITracePage {

    public static final String TAG = DnyRangeDialog.class.getSimpleName();

    private DnyRangeSalaryVo mSalaryVo;

    private DialogTitleView titleView;
    private EditText minSalaryEditText;
    private EditText maxSalaryEditText;
    /**
     * Holds the last string built by getSalary. Nothing else writes it.
     */
    private String salaryID;
    private Context mContext;
    private NRDynCallBack mModuleCallback;


    /**
     * The layout must be set before setRadiusBg and initView look up views. The show trace is sent
     * only after the view setup is done.
     */
    public DnyRangeDialog(Context context, DnyRangeSalaryVo vo, NRDynCallBack callback) {
        super(context, R.style.cm_number_publish_title_style);
        mContext = context;
        mModuleCallback = callback;
        mSalaryVo = vo;
        setContentView(R.layout.cm_number_dialog_nr_basic_salary);
        setRadiusBg();
        initView();
        setTrace("zp_publish_template_pop_show");
    }

    public void initView() {

        titleView = (DialogTitleView) findViewById(R.id.cm_number_title_container);

        if (titleView != null && mSalaryVo != null && !TextUtils.isEmpty(mSalaryVo.getActionTitle())) {
            titleView.setTitleTv(mSalaryVo.getActionTitle());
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
        // The minimum field takes focus first, so typing starts there.
        setFocus(minSalaryEditText);
        // Fields are prefilled only when the unit already has a non-empty currValue.
        if (mSalaryVo != null && mSalaryVo.getSalaryUnit() != null && !TextUtils.isEmpty(mSalaryVo.getSalaryUnit().currValue)) {
            setSalary(mSalaryVo.getSalaryUnit().currValue);
        }

    }

    /**
     * Sends nothing when there is no context or no action. key_module_id is added only when the vo
     * has a non-empty key name.
     */
    public void setTrace(String action) {
        if (mContext == null || TextUtils.isEmpty(action)) {
            return;
        }
        LinkedHashMap<String, String> cashParams = new LinkedHashMap<>();
        if (mSalaryVo != null && !TextUtils.isEmpty(mSalaryVo.getKeyName())) {
            cashParams.put("key_module_id", mSalaryVo.getKeyName());
        }
        NRTrace.build(this, action, "zp_b_step_publish", cashParams)
                .trace();
    }


    /**
     * Hides the keyboard while the dialog's focused view can still be looked up, then dismisses.
     */
    @Override
    public void dismiss() {
        hideKeyboard();
        super.dismiss();
    }

    public void setRadiusBg() {
        View bottomSheet = getDelegate().findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            bottomSheet.setBackgroundColor(Color.TRANSPARENT);
            BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
            bottomSheetBehavior.setHideable(false);
        }
    }

    /**
     * Acts only when the input method is active and some view holds focus. Any exception is
     * swallowed, so a failure here never blocks dismissal.
     */
    private void hideKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                View focusView = getCurrentFocus();
                if (focusView != null) {
                    imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
                }
            }
        } catch (Exception e) {
        }
    }


    private void setFocus(View v) {
        if (v == null) {
            return;
        }
        v.setFocusable(true);
        v.setFocusableInTouchMode(true);
        v.requestFocus();
    }

    /**
     * Joins both parsed fields with "_". Example: "3000" and "5000" give "3000_5000". An empty or
     * unparsable field counts as 0, so an empty minimum gives "0_5000".
     */
    public String getSalary() {
        salaryID = getEditNumber(minSalaryEditText) + "_" + getEditNumber(maxSalaryEditText);
        return salaryID;
    }

    private void checkSalaryNum() {
        String maxSalaryStr = maxSalaryEditText.getText().toString().trim();
        String minSalaryStr = minSalaryEditText.getText().toString().trim();
        // Emptiness is checked on trimmed text, so fields holding only spaces are rejected here.
        if (TextUtils.isEmpty(maxSalaryStr) || TextUtils.isEmpty(minSalaryStr)) {
            ZPToast.showToast("请填写完整数额后重试");
            return;
        }
        ReqCmd publishUrl = PublishUrlManager.getPublishUrl(38);
        Map<String, Object> params = PageDataManager.INSTANCE.getPublishParams();
        // If the URL entry or the params map is null, the method returns with no request and no
        // message.
        if (publishUrl == null || params == null) {
            return;
        }

        if (mSalaryVo != null && mSalaryVo.getSalaryUnit() != null) {
            params.put(mSalaryVo.getSalaryUnit().submitParam, getSalary());
        }
        setOnBusy(true);


        addDisposable(new ZpCheckSalaryTask(publishUrl.reqUrl, publishUrl.reqParam)
                .setReqMap(params)
                .method(publishUrl.reqMethod)
                .exec()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<IBaseResponse<DataVerifyVo>>() {
                    @Override
                    public void accept(IBaseResponse<DataVerifyVo> response) throws Exception {
                        setOnBusy(false);
                        if (response != null && response.getData() != null) {
                            DataVerifyVo vo = response.getData();
                            // The stored value is rebuilt from the fields when the reply arrives,
                            // not taken from what was sent.
                            if (vo.state == 0) {
                                if (mSalaryVo != null && mSalaryVo.getSalaryUnit() != null) {
                                    mSalaryVo.getSalaryUnit().currValue = getSalary();
                                }

                                if (mModuleCallback != null) {
                                    mModuleCallback.moduleCallback(mSalaryVo);
                                }
                                dismiss();

                            } else {
                                ZPToast.showToast(vo.tipDesc);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        setOnBusy(false);
                        if (throwable != null) {
                            Logger.d(TAG, throwable.getMessage());
                        }

                    }
                }));
    }

    /**
     * Parses the raw, untrimmed text as an int. Text such as "12a", a value beyond the int range,
     * or surrounding spaces makes parsing throw; the error is logged and 0 is returned.
     */
    private int getEditNumber(EditText view) {
        int count = 0;
        try {
            if (view != null && !TextUtils.isEmpty(view.getText())) {
                count = Integer.parseInt(view.getText().toString());
            }

        } catch (Exception e) {
            Logger.e(e);
        }
        return count;
    }


    /**
     * Needs a "_" and at least two parts after splitting. "3000_5000" fills 3000 and 5000 and puts
     * the cursor at the end of the minimum. "_5000" leaves the minimum empty. "3000_" splits to
     * one part, because trailing empty parts are dropped, so neither field changes.
     */
    public void setSalary(String str) {
        if (TextUtils.isEmpty(str) || !str.contains("_")) {
            return;
        }
        String[] salaryArr = str.split("_");
        if (salaryArr == null || salaryArr.length < 2) {
            return;
        }
        minSalaryEditText.setText(salaryArr[0]);
        minSalaryEditText.setSelection(salaryArr[0].length());
        maxSalaryEditText.setText(salaryArr[1]);
    }


    @Override
    public String getTracePageName() {
        // Builds the trace page name from the stored context and this dialog.
        return new PageInfo(mContext, this).toPageInfoName();
    }
}
