/*
 * Shows a bottom-sheet dialog where the user types a minimum and maximum salary, pre-filled from
 * the value object's current "min-max" value. On confirm, the range is put into the request map
 * from the shared publish singleton and sent to a server check task. A zero state in the reply
 * updates the value object, hands it to the module callback and closes the dialog; any other state
 * shows the server's tip text as a toast. Show, cancel and confirm each emit a trace event tagged
 * with the value object's key name when it has one.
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
import com.dortefen.client.module.number.publish.bean.inter.PublishModuleCallback;
import com.dortefen.client.module.number.publish.bean.salary.PublishBasicSalaryVo;
import com.dortefen.client.module.number.publish.net.manager.PublishUrlManager;
import com.dortefen.client.module.number.publish.net.model.ReqCmd;
import com.dortefen.client.module.number.publish.net.task.ZpCheckSalaryTask;
import com.dortefen.zpb.common.business.devtrace.PageInfo;
import com.dortefen.client.module.number.publish.util.JobCateManager;
import com.dortefen.client.module.number.publish.view.widgets.DialogTitleView;
import com.dortefen.hrg.utils.json.JsonUtils;
import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.hrg.zpb.zrequest.bean.IBaseResponse;
import com.dortefen.zpb.platform.api.toast.ZPToast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.LinkedHashMap;
import java.util.Map;

public class PublishBasicSalaryDialog extends RxBottomSheetDialog implements ITracePage {

    public static final String TAG = PublishBasicSalaryDialog.class.getSimpleName();

    private Context mContext;
    private DialogTitleView titleView;
    private EditText minSalaryEditText;
    private EditText maxSalaryEditText;
    /**
     * Holds the last "min-max" string built by getSalary.
     */
    private String salaryID;
    private PublishBasicSalaryVo mSalaryVo;
    private PublishModuleCallback mModuleCallback;

    /**
     * Order matters: the content view must be set before setRadiusBg and initView look up views in
     * it. The show trace fires here, at construction.
     */
    public PublishBasicSalaryDialog(Context context, PublishBasicSalaryVo salaryVo, PublishModuleCallback moduleCallback) {
        super(context, R.style.cm_number_publish_title_style);
        mContext = context;
        mSalaryVo = salaryVo;
        mModuleCallback = moduleCallback;
        setContentView(R.layout.cm_number_dialog_basic_salary);
        setRadiusBg();
        initView();
        setTrace("zp_publish_template_pop_show");
    }

    /**
     * The title is replaced only when actionTitle is non-empty. Both salary fields are looked up
     * before setSalary writes into them.
     */
    public void initView() {
        titleView = findViewById(R.id.cm_number_title_container);
        if (titleView != null) {
            if (mSalaryVo != null && !TextUtils.isEmpty(mSalaryVo.actionTitle)) {
                titleView.setTitleTv(mSalaryVo.actionTitle);
            }
        }
        titleView.setCancelListener(v -> {
            setTrace("zp_publish_template_pop_cancel_click");
            dismiss();
        });
        titleView.setConfirmListener(v -> {
            setTrace("zp_publish_template_pop_confirm_click");
            checkSalaryNum();
        });
        minSalaryEditText = findViewById(R.id.min_salary);
        maxSalaryEditText = findViewById(R.id.max_salary);
        // Focus goes to the minimum field so typing starts there.
        setFocus(minSalaryEditText);
        // Pre-fills only when there is a non-empty current value; otherwise both fields keep their
        // layout defaults.
        if (mSalaryVo != null && mSalaryVo.salaryUnit != null && !TextUtils.isEmpty(mSalaryVo.salaryUnit.currValue)) {
            setSalary(mSalaryVo.salaryUnit.currValue);
        }

    }

    /**
     * Returns without tracing if the context is null or the action is empty. With no key name, an
     * empty map is serialized as ex1.
     */
    public void setTrace(String actionType) {
        if (mContext == null || TextUtils.isEmpty(actionType)) {
            return;
        }
        Map<String, String> ex1 = new LinkedHashMap();
        if (mSalaryVo != null && !TextUtils.isEmpty(mSalaryVo.keyName)) {
            ex1.put("key_module_id", mSalaryVo.keyName);
        }
        ZpTrace.build(this, actionType,"zp_b_publish").withEx1(JsonUtils.toJson(ex1)).trace();
    }

    @Override
    public void dismiss() {
        hideKeyboard();
        super.dismiss();
    }

    /**
     * Clears the sheet container's background, and makes the sheet non-hideable so it cannot be
     * dragged away into the hidden state.
     */
    public void setRadiusBg() {
        View view = getDelegate().findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (view != null) {
            view.setBackgroundColor(Color.TRANSPARENT);
            BottomSheetBehavior.from(view).setHideable(false);
        }
    }

    /**
     * Any exception is swallowed, so dismiss always goes on to close the dialog.
     */
    private void hideKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                View currentView = getCurrentFocus();
                if (currentView != null) {
                    imm.hideSoftInputFromWindow(currentView.getWindowToken(), 0);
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
     * Example: "3000" and "5000" give "3000-5000". An empty or unparsable field counts as 0, so an
     * empty minimum gives "0-5000".
     */
    public String getSalary() {
        salaryID = getEditNumber(minSalaryEditText) + "-" + getEditNumber(maxSalaryEditText);
        return salaryID;
    }

    /**
     * Both trimmed fields must be non-empty, or a fixed toast is shown and nothing is sent. There
     * is no local check that min is below max; that is left to the server.
     */
    private void checkSalaryNum() {
        String maxStr = maxSalaryEditText.getText().toString().trim();
        String minStr = minSalaryEditText.getText().toString().trim();
        if (!TextUtils.isEmpty(maxStr) && !TextUtils.isEmpty(minStr)) {
            ReqCmd reqCmd = PublishUrlManager.getPublishUrl(37);

            Map<String, Object> allParams = PublishModuleSingle.getInstance().getAllRequestMap();
            // If the request command, the parameter map or the category id is missing, it returns
            // silently, before the busy state is set.
            if (reqCmd == null || allParams == null || TextUtils.isEmpty(JobCateManager.getInstance().getCateId())) {
                return;
            }
            // The salary goes in under the unit's submitParam key, so the check sees the same
            // value that getSalary later stores.
            if (mSalaryVo != null && mSalaryVo.salaryUnit != null) {
                allParams.put(mSalaryVo.salaryUnit.submitParam, getSalary());
            }
            // Busy is set on here and cleared at the start of both the success and the error
            // consumer.
            setOnBusy(true);
            // Results are observed on the main thread because the consumers touch views, show
            // toasts and dismiss the dialog.
            addDisposable(new ZpCheckSalaryTask(reqCmd.reqUrl, reqCmd.reqParam).setReqMap(allParams).method(reqCmd.reqMethod)
                    .exec()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<IBaseResponse<DataVerifyVo>>() {
                        @Override
                        public void accept(IBaseResponse<DataVerifyVo> checkResponseBaseResponse) throws Exception {
                            setOnBusy(false);
                            // A null response or null data only clears the busy state; the dialog
                            // stays open with no message.
                            if (checkResponseBaseResponse != null && checkResponseBaseResponse.getData() != null) {
                                DataVerifyVo dataVerifyVo = checkResponseBaseResponse.getData();
                                // A state of 0 counts as success.
                                if (dataVerifyVo.state == 0) {
                                    //校验成功
                                    if (mSalaryVo != null && mSalaryVo.salaryUnit != null) {
                                        mSalaryVo.salaryUnit.currValue = getSalary();
                                    }
                                    if (mModuleCallback != null) {
                                        mModuleCallback.moduleCallback(mSalaryVo);
                                    }
                                    dismiss();
                                } else {
                                    //校验失败时，tipDesc中是需要给用户的提示文案
                                    ZPToast.showToast(dataVerifyVo.tipDesc);
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Errors are only logged; the user sees no message and can confirm
                            // again.
                            setOnBusy(false);
                            if (throwable != null) {
                                Logger.d(TAG, throwable.getMessage());
                            }
                        }
                    }));
        } else {
            ZPToast.showToast("请输入正确的薪资");
        }
    }

    /**
     * Returns 0 for null, empty or non-integer text, such as "12a" or a number beyond int range;
     * parse failures are logged.
     */
    private int getEditNumber(EditText edit) {
        int value = 0;
        try {
            if (edit != null && !TextUtils.isEmpty(edit.getText())) {
                value = Integer.parseInt(edit.getText().toString());
            }
        } catch (Exception e) {
            Logger.e(e);
        }
        return value;
    }

    /**
     * Splits on "-". For "3000-5000", min is "3000" and max is "5000", and the cursor goes to the
     * end of the minimum. Text without "-" leaves both fields untouched. Any parts after the
     * second are ignored.
     */
    public void setSalary(String salaryName) {
        if (!TextUtils.isEmpty(salaryName) && salaryName.contains("-")) {
            String[] salarys = salaryName.split("-");
            if (salarys != null && salarys.length >= 2) {
                String min = salarys[0];
                String max = salarys[1];
                minSalaryEditText.setText(min);
                minSalaryEditText.setSelection(min.length());
                maxSalaryEditText.setText(max);
            }
        }
    }

    @Override
    public String getTracePageName() {
        PageInfo pageInfo = new PageInfo(mContext, this);
        return pageInfo.toPageInfoName();
    }
}
