/*
 * Shows a bottom-sheet dialog for a part-time salary module: a text field with a unit label above
 * a vertical list of tag groups that PublishTagListAdapter renders from publishActionWelfareList.
 * The constructor inflates the layout, expands the sheet to screen height, styles it and wires the
 * buttons, and setModuleInfo then loads title, hint, value, unit and tag groups. On confirm,
 * getTipsToast validates the typed text against regex rules. If it passes, the text and each
 * group's enabled tag values, joined by "|", are written into the module object before the
 * callback receives it. Show, cancel and confirm send trace events tagged with the module's
 * keyName.
 */
package com.dortefen.client.module.number.publish.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dortefen.api.zp.trace.ITracePage;
import com.dortefen.api.zp.trace.ZpTrace;
import com.dortefen.client.module.number.publish.R;
import com.dortefen.client.module.number.publish.bean.PublishActionListVo;
import com.dortefen.client.module.number.publish.bean.PublishModuleVo;
import com.dortefen.client.module.number.publish.bean.salary.PublishParttimeSalaryVo;
import com.dortefen.client.module.number.publish.bean.title.PublishActionInputVo;
import com.dortefen.client.module.number.publish.bean.welfare.PublishActionWelfareVo;
import com.dortefen.zpb.common.business.devtrace.PageInfo;
import com.dortefen.client.module.number.publish.view.adapter.PublishTagListAdapter;
import com.dortefen.client.module.number.publish.view.toast.IMCustomToast;
import com.dortefen.client.module.number.publish.view.widgets.DialogTitleView;
import com.dortefen.hrg.utils.json.JsonUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PublishSalaryParttimeDialog extends RxBottomSheetDialog implements ITracePage {

    public static final String TAG = "PublishSalaryTypeDialog";
    /**
     * Used for inflating, building the adapter, reading screen height and showing toasts; setTrace
     * skips tracing when it is null.
     */
    private Context mContext;

    /**
     * Called with the edited module only after a confirm passes validation.
     */
    public interface PublishTagListDialogCallback {
        void moduleCallback(PublishModuleVo publishModuleVo);
    }

    private PublishTagListDialogCallback mPublishTagListDialogCallback;

    /**
     * Both fields hold the same object, assigned together in setModuleInfo. This one is used for
     * reading and writing the salary-specific data, while publishModuleVo is used for tracing and
     * is handed to the callback, so the callback sees the values written through this field.
     */
    private PublishParttimeSalaryVo publishModuleSalaryVo;
    private PublishModuleVo publishModuleVo;
    private DialogTitleView titleView;

    private RecyclerView recyclerView;
    private PublishTagListAdapter publishTagListAdapter;

    private EditText editText;
    private TextView salaryTitle;


    /**
     * The view is inflated explicitly, so setPeekHeight can reach its parent after setContentView.
     * Views must exist before initView, and initView must run before initListener, which uses
     * titleView.
     */
    public PublishSalaryParttimeDialog(Context context, PublishTagListDialogCallback publishTagListDialogCallback) {
        super(context, R.style.cm_number_publish_title_style);
        this.mContext = context;

        this.mPublishTagListDialogCallback = publishTagListDialogCallback;

        View view = View.inflate(mContext, R.layout.cm_number_publish_salary_parttime_dialog, null);
        setContentView(view);
        setPeekHeight(view);

        setRadiusBg();
        initView();
        initListener();

    }

    @Override
    public void show() {
        super.show();
        // Logged after super.show so the event is recorded only once the dialog is actually shown.
        setTrace("zp_publish_template_pop_show");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Makes the sheet container transparent and turns off hiding, so dragging down cannot dismiss
     * it. It does nothing when the container is not found.
     */
    public void setRadiusBg() {
        View bottomSheet = getDelegate().findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            bottomSheet.setBackgroundColor(Color.TRANSPARENT);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setHideable(false);
        }
    }


    /**
     * A null argument returns at once and leaves the previously stored module in place. Text
     * fields are only overwritten by non-empty values, so an empty currValue keeps whatever the
     * field already shows. Focus is requested last, after the text and cursor are set.
     */
    public void setModuleInfo(PublishParttimeSalaryVo publishParttimeSalaryVo) {
        if (publishParttimeSalaryVo == null) {
            return;
        }
        this.publishModuleVo = publishParttimeSalaryVo;
        if (publishParttimeSalaryVo == null) {
            return;
        }
        publishModuleSalaryVo = publishParttimeSalaryVo;
        String actionTitle = publishParttimeSalaryVo.actionTitle;
        if (!TextUtils.isEmpty(actionTitle)) {
            titleView.setTitleTv(actionTitle);
        }
        PublishActionInputVo salaryEditActionVo = publishParttimeSalaryVo.actionInputVo;
        if (salaryEditActionVo != null) {
            if (!TextUtils.isEmpty(salaryEditActionVo.placeholder)) {
                editText.setHint(salaryEditActionVo.placeholder);
                editText.setSelection(0);
            }
            if (!TextUtils.isEmpty(salaryEditActionVo.currValue)) {
                editText.setText(salaryEditActionVo.currValue);
                // The cursor moves to the end of the loaded value so typing continues after it.
                editText.setSelection(salaryEditActionVo.currValue.length());
            }
            if (!TextUtils.isEmpty(salaryEditActionVo.unitTitle)) {
                salaryTitle.setText(salaryEditActionVo.unitTitle);
            }

        }

        // The adapter receives the same list object that setTagListCurrentValue later reads, so
        // the selections made in the list are what confirm collects.
        if (!publishParttimeSalaryVo.publishActionWelfareList.isEmpty()) {
            if (publishTagListAdapter != null) {
                publishTagListAdapter.setData(publishParttimeSalaryVo.publishActionWelfareList);
                publishTagListAdapter.notifyDataSetChanged();
            }

        }
        setFocus(editText);
    }


    public void initView() {
        titleView = (DialogTitleView) findViewById(R.id.cm_number_title_container);
        salaryTitle = (TextView) findViewById(R.id.cm_number_salary_title);

        recyclerView = (RecyclerView) findViewById(R.id.cm_number_salary_type_recyclerview);

        editText = (EditText) findViewById(R.id.cm_number_salary_type_edit);
        // A vertical LinearLayoutManager stacks the tag groups one per row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        publishTagListAdapter = new PublishTagListAdapter(mContext);
        recyclerView.setAdapter(publishTagListAdapter);
    }

    /**
     * Sets the peek height to the full screen height in pixels and opens the sheet expanded, so it
     * starts fully open. It also pins the sheet to the top, centered horizontally. The parent must
     * be a CoordinatorLayout child with a bottom-sheet behavior; if any step throws, the dialog is
     * dismissed.
     */
    protected void setPeekHeight(View contentView) {
        try {
            View parent = (View) contentView.getParent();
            BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);

            int peekHeight = mContext.getResources().getDisplayMetrics().heightPixels;
            contentView.measure(0, 0);

            behavior.setPeekHeight(peekHeight);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
            params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            parent.setLayoutParams(params);

        } catch (Exception e) {
            dismiss();
        }
    }


    public void initListener() {
        titleView.setCancelListener(v -> {
            setTrace("zp_publish_template_pop_cancel_click");
            dismiss();
        });
        titleView.setConfirmListener(v -> {
            // The confirm steps run in order: validate, write the typed text, write the tag
            // values, notify, then close. A failed check returns after the toast and writes
            // nothing.
            setTrace("zp_publish_template_pop_confirm_click");
            String tipsToast = getTipsToast(editText.getText().toString());
            if (!TextUtils.isEmpty(tipsToast)) {
                IMCustomToast.showFail(mContext, tipsToast);
                return;
            }
            if (publishModuleSalaryVo != null) {
                PublishActionInputVo salaryEditActionVo = publishModuleSalaryVo.actionInputVo;
                if (salaryEditActionVo != null) {
                    salaryEditActionVo.currValue = editText.getText().toString();
                }
            }
            // This must run before the callback so each group's currValue reflects the current tag
            // selections.
            setTagListCurrentValue();
            if (mPublishTagListDialogCallback != null) {
                mPublishTagListDialogCallback.moduleCallback(publishModuleVo);
            }
            dismiss();
        });
    }

    public void setTrace(String type) {
        if (mContext == null) {
            return;
        }
        if (TextUtils.isEmpty(type)) {
            return;
        }
        // The ex1 payload is a JSON object with key_module_id only when keyName is non-empty.
        Map<String, String> map = new LinkedHashMap<>();
        if (publishModuleVo != null) {
            if (!TextUtils.isEmpty(publishModuleVo.keyName)) {
                map.put("key_module_id", publishModuleVo.keyName);
            }
        }
        ZpTrace.build(this, type, "zp_b_publish")
                .withEx1(JsonUtils.toJson(map))
                .trace();
    }

    /**
     * For each non-null group with a non-empty unitDataList, it replaces currValue with the
     * "|"-joined values of its enabled items. Groups with an empty list keep their old currValue.
     */
    public void setTagListCurrentValue() {
        if (publishModuleSalaryVo != null) {
            if (!publishModuleSalaryVo.publishActionWelfareList.isEmpty()) {
                ArrayList<PublishActionWelfareVo> welfareList = publishModuleSalaryVo.publishActionWelfareList;
                for (int i = 0; i < welfareList.size(); i++) {
                    PublishActionWelfareVo data = welfareList.get(i);
                    if (data != null) {
                        if (!data.unitDataList.isEmpty()) {
                            List<PublishActionListVo> list = data.unitDataList;
                            String value = getTagListStr(list);
                            data.currValue = value;
                        }
                    }
                }

            }
        }
    }

    /**
     * Joins dataValue of each enabled, non-null item with "|" and strips the trailing separator.
     * For example, items 1, 2 and 3 with only 1 and 3 enabled give "1|3". With no enabled items,
     * or an empty list, the result is the empty string.
     */
    public String getTagListStr(List<PublishActionListVo> list) {
        String desc = "";
        if (!list.isEmpty()) {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < list.size(); i++) {
                PublishActionListVo data = list.get(i);
                if (data != null) {

                    if (data.isEnable()) {
                        stringBuffer.append(data.dataValue + "|");
                    }
                }
            }
            if (stringBuffer.length() > 0) {
                // Each append adds a trailing "|", so the last character is always a separator
                // here.
                stringBuffer.deleteCharAt(stringBuffer.length() - 1);
            }
            desc = stringBuffer.toString();
        }
        return desc;
    }

    /**
     * Returns the tip for the first rule that the whole text does not match, paired by index with
     * tipsList. For example, with rules [r0, r1], text matching r0 but not r1 yields tips[1].
     * Unlike the phone dialog, an empty text returns no tip at once, so an empty salary always
     * passes.
     */
    public String getTipsToast(String editTextContent) {
        String toast = "";
        if (TextUtils.isEmpty(editTextContent)) {
            return toast;
        }
        if (publishModuleSalaryVo == null || publishModuleSalaryVo.actionInputVo == null) {
            return toast;
        }
        PublishActionInputVo publishTitleInputVo = publishModuleSalaryVo.actionInputVo;
        List<String> toastList = publishTitleInputVo.tipsList;
        List<String> matchList = publishTitleInputVo.regexRuleValueList;
        // An empty rule list or tip list means no checks are made.
        if (matchList.isEmpty() || toastList.isEmpty()) {
            return toast;
        }
        try {
            for (int i = 0; i < matchList.size(); i++) {
                String regex = matchList.get(i);
                Pattern p = Pattern.compile(regex);
                Matcher m = p.matcher(editTextContent);
                boolean isFind = m.matches();
                if (!isFind) {
                    return toastList.get(i);
                }
            }
        } catch (Exception e) {
            // An exception from compiling a rule or indexing the tip list yields no tip, so the
            // confirm goes through.
            return toast;
        }
        return toast;
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden before super.dismiss, while the dialog still has a focused view
        // to take a window token from.
        hideKeyboard();
        super.dismiss();
    }

    private void setFocus(View view) {
        if (view == null) {
            return;
        }
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();

    }

    @Override
    public String getTracePageName() {
        return new PageInfo(context, this).toPageInfoName();
    }


    /**
     * Hides the soft keyboard for this dialog's focused view, and ignores any exception so
     * dismissing continues.
     */
    private void hideKeyboard() {
        try {
            InputMethodManager editText = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (editText.isActive()) {
                View currentFocus = PublishSalaryParttimeDialog.this.getCurrentFocus();
                if (currentFocus != null) {
                    editText.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                }
            }
        } catch (Exception e) {
        }
    }
}
