/*
 * Shows a bottom-sheet dialog in which the salary is either a typed min–max range or a fixed
 * negotiable marker, chosen by two check boxes that act as a pair. The state field, set only
 * through setState, decides what getSalary returns and whether checkSalaryNum checks the fields at
 * all. Typing in either field switches back to the range state. Checking is local: on success the
 * value object's current value is replaced, passed to the module callback and the dialog closes;
 * otherwise the returned message is toasted. Dismissal hides the keyboard and removes the shared
 * text watcher.
 */
package com.dortefen.client.module.number.publish.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dortefen.api.zp.trace.ITracePage;
import com.dortefen.api.zp.trace.ZpTrace;
import com.dortefen.client.module.number.publish.R;
import com.dortefen.client.module.number.publish.bean.inter.PublishModuleCallback;
import com.dortefen.client.module.number.publish.bean.salary.CombinedSalaryVo;
import com.dortefen.zpb.common.business.devtrace.PageInfo;
import com.dortefen.client.module.number.publish.view.widgets.DialogTitleView;
import com.dortefen.hrg.utils.json.JsonUtils;
import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.zpb.platform.api.toast.ZPToast;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PublishCombinedSalaryDialog extends RxBottomSheetDialog implements ITracePage {

    private Context mContext;
    private DialogTitleView titleView;
    private EditText minSalaryEditText;
    private EditText maxSalaryEditText;
    private CheckBox mCertainCheckbox;
    private CheckBox mToDecidedCheckbox;
    /**
     * Null until the first setState call. initView always ends in setSalary, and every branch of
     * setSalary calls setState.
     */
    private SalaryState state;
    private String salaryID;
    private CombinedSalaryVo mSalaryVo;
    private PublishModuleCallback mModuleCallback;


    /**
     * As in the basic dialog, the content view must be set before setRadiusBg and initView look up
     * views. The show trace fires at construction.
     */
    public PublishCombinedSalaryDialog(Context context,CombinedSalaryVo salaryVo,PublishModuleCallback moduleCallback) {
        super(context, R.style.cm_number_publish_title_style);
        mContext = context;
        mSalaryVo = salaryVo;
        mModuleCallback = moduleCallback;
        setContentView(R.layout.cm_number_dialog_combine_salary);
        setRadiusBg();
        initView();
        setTrace("zp_publish_template_pop_show");
    }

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

            // An empty result means the input passed. In the negotiable state the result is always
            // empty, so the marker is saved without looking at the fields.
            String result = checkSalaryNum();
            if (!TextUtils.isEmpty(result)) {
                ZPToast.showToast(result);
            } else {
                mSalaryVo.salaryUnit.currValue = getSalary();
                if (mModuleCallback != null) {
                    mModuleCallback.moduleCallback(mSalaryVo);
                }
                dismiss();
            }
        });
        minSalaryEditText = findViewById(R.id.min_salary);
        maxSalaryEditText = findViewById(R.id.max_salary);
        mCertainCheckbox = (CheckBox) findViewById(R.id.salary_certain);
        mToDecidedCheckbox = (CheckBox) findViewById(R.id.salary_tobe_decided);
        // Unchecking one box selects the other state, so the pair acts like radio buttons.
        // setState calls setChecked on both boxes, which fires the other listener only when its
        // checked value actually changes, so the chain ends after one extra round. One tap can
        // therefore emit both the left and the right trace event.
        mCertainCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    setState(SalaryState.USER_DEFINED);
                } else {
                    setState(SalaryState.DISCUSS_PERSONALLY);
                }
                ZpTrace.build(PublishCombinedSalaryDialog.this, "zp_publish_salary_range_page_left_item_click", "zp_b_publish").trace();
            }
        });
        mToDecidedCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    setState(SalaryState.DISCUSS_PERSONALLY);
                } else {
                    setState(SalaryState.USER_DEFINED);
                }
                ZpTrace.build(PublishCombinedSalaryDialog.this, "zp_publish_salary_range_page_right_item_click", "zp_b_publish").trace();
            }
        });
        setFocus(minSalaryEditText);
        // The watchers are attached before setSalary, so pre-filled text also passes through the
        // watcher into the range state.
        minSalaryEditText.addTextChangedListener(editWatcher);
        maxSalaryEditText.addTextChangedListener(editWatcher);
        // Falls back to the unit's default value when there is no current value.
        if (!TextUtils.isEmpty(mSalaryVo.salaryUnit.currValue)) {
            setSalary(mSalaryVo.salaryUnit.currValue);
        } else {
            setSalary(mSalaryVo.salaryUnit.defaultValue);
        }
    }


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
        // Removes the watcher so later text changes no longer call setState.
        removeEditText();
        super.dismiss();
    }

    public void removeEditText() {
        if (minSalaryEditText != null) {
            minSalaryEditText.removeTextChangedListener(editWatcher);
        }
        if (maxSalaryEditText != null) {
            maxSalaryEditText.removeTextChangedListener(editWatcher);
        }
    }

    public void setRadiusBg() {
        View view = getDelegate().findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (view != null) {
            view.setBackgroundColor(Color.TRANSPARENT);
            BottomSheetBehavior.from(view).setHideable(false);
        }
    }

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
     * In the negotiable state it returns the fixed marker whatever the fields hold. Otherwise it
     * builds "min-max" with the same 0 fallback as getEditNumber.
     */
    public String getSalary() {
        if (state == SalaryState.DISCUSS_PERSONALLY) {
            return "面议";
        }
        salaryID = getEditNumber(minSalaryEditText) + "-" + getEditNumber(maxSalaryEditText);
        return salaryID;
    }

    /**
     * Each field must be 1 to 5 digits with nothing else. For example, "3000" and "8000" pass;
     * "8000" and "3000" get the max-must-exceed message, and so do equal values; "123456" gets the
     * invalid-salary message. Five digits also keep parseInt within int range.
     */
    private String checkSalaryNum() {
        if (state == SalaryState.DISCUSS_PERSONALLY) {
            return "";
        }
        String maxStr = maxSalaryEditText.getText().toString().trim();
        String minStr = minSalaryEditText.getText().toString().trim();
        if (!TextUtils.isEmpty(maxStr) && !TextUtils.isEmpty(minStr)) {
            Pattern pattern = Pattern.compile("[0-9]{1,5}");
            Matcher maxMatcher = pattern.matcher(maxStr);
            Matcher minMatcher = pattern.matcher(minStr);
            if (maxMatcher.matches() && minMatcher.matches()) {
                int maxSalary = Integer.parseInt(maxStr);
                int minSalary = Integer.parseInt(minStr);
                if (minSalary >= maxSalary) {
                    return "月薪最大值必须大于最小值";
                }
            } else {
                return "请输入正确的薪资";
            }
        } else {
            return "请输入完整薪资信息";
        }
        return "";
    }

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
     * A value containing the marker selects the negotiable state and leaves the fields as they
     * are. "3000-5000" fills the fields and selects the range state. "5-" splits into one part and
     * falls back to negotiable. Any other non-empty value, or an empty one, selects the range
     * state with the fields untouched.
     */
    public void setSalary(String salaryName) {
        if (!TextUtils.isEmpty(salaryName) && salaryName.contains("面议")) {
            salaryID = "面议";
            setState(SalaryState.DISCUSS_PERSONALLY);
        } else if (!TextUtils.isEmpty(salaryName) && salaryName.contains("-")) {
            String[] salarys = salaryName.split("-");
            if (salarys != null && salarys.length >= 2) {
                String min = salarys[0];
                String max = salarys[1];
                minSalaryEditText.setText(min);
                minSalaryEditText.setSelection(min.length());
                maxSalaryEditText.setText(max);
                setState(SalaryState.USER_DEFINED);
            } else {
                setState(SalaryState.DISCUSS_PERSONALLY);
            }
        } else {
            setState(SalaryState.USER_DEFINED);
        }
    }

    /**
     * Any edit in either field forces the range state; only afterTextChanged acts.
     */
    private TextWatcher editWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            setState(SalaryState.USER_DEFINED);
        }
    };

    /**
     * The two salary modes. DISCUSS_PERSONALLY maps to the fixed marker, and USER_DEFINED maps to
     * the typed range.
     */
    enum SalaryState {
        DISCUSS_PERSONALLY,
        USER_DEFINED,
    }

    /**
     * Stores the state, greys the salary fields (#AAAAAA) or darkens them (#333333), and ticks the
     * matching box. Only the to-be-decided box has its text color changed.
     */
    private void setState(SalaryState state) {
        switch (state) {
            case DISCUSS_PERSONALLY:
                this.state = SalaryState.DISCUSS_PERSONALLY;
                minSalaryEditText.setTextColor(Color.parseColor("#AAAAAA"));
                maxSalaryEditText.setTextColor(Color.parseColor("#AAAAAA"));

                mToDecidedCheckbox.setTextColor(Color.parseColor("#333333"));
                mToDecidedCheckbox.setChecked(true);

                mCertainCheckbox.setChecked(false);
                break;
            case USER_DEFINED:
                this.state = SalaryState.USER_DEFINED;
                minSalaryEditText.setTextColor(Color.parseColor("#333333"));
                maxSalaryEditText.setTextColor(Color.parseColor("#333333"));

                mToDecidedCheckbox.setTextColor(Color.parseColor("#AAAAAA"));
                mToDecidedCheckbox.setChecked(false);

                mCertainCheckbox.setChecked(true);
                break;
            default:
                break;
        }
    }

    @Override
    public String getTracePageName() {
        PageInfo pageInfo = new PageInfo(mContext, this);
        return pageInfo.toPageInfoName();
    }
}
