/*
 * Shows a bottom-sheet dialog where a phone number of at most 11 digits is entered, filled from a
 * PublishModulePhoneVo. The constructor inflates the layout, styles the sheet, finds the views and
 * wires the title bar buttons, so setModulePhoneInfo has to be called after construction to load
 * the current value, hint and title. On confirm, getTipsToast checks the text against the module's
 * regex rules. A failing rule shows its tip and keeps the dialog open. Otherwise the text is
 * written back into the same module object, handed to the callback, and the dialog closes. Show,
 * cancel and confirm each send a trace event tagged with the module's keyName.
 */
package com.dortefen.client.module.number.publish.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dortefen.api.zp.trace.ITracePage;
import com.dortefen.api.zp.trace.ZpTrace;
import com.dortefen.client.module.number.publish.R;
import com.dortefen.client.module.number.publish.bean.phone.PublishActionPhoneVo;
import com.dortefen.client.module.number.publish.bean.phone.PublishModulePhoneVo;
import com.dortefen.zpb.common.business.devtrace.PageInfo;
import com.dortefen.client.module.number.publish.view.toast.IMCustomToast;
import com.dortefen.client.module.number.publish.view.widgets.DialogTitleView;
import com.dortefen.hrg.utils.json.JsonUtils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PublishPhoneDialog extends RxBottomSheetDialog implements ITracePage {
    /**
     * Used for the failure toast and as the guard in setTrace, which skips tracing when it is
     * null.
     */
    private Context mContext;

    /**
     * The module being edited. On confirm the entered text is written into its actionInputVo in
     * place, and this same object goes to the callback. When it is null, validation returns no tip
     * and nothing is written.
     */
    private PublishModulePhoneVo publishModulePhoneVo;
    private DialogTitleView titleView;


    /**
     * Receives the module only after a confirm passes validation; it is not called on cancel.
     */
    public interface PublishTileDialogCallback {
        void moduleCallback(PublishModulePhoneVo publishModulePhoneVo);
    }

    private PublishTileDialogCallback mPublishTileDialogCallback;
    private EditText titleEditText;


    /**
     * The order matters: the content view must be set before setRadiusBg and initView look up
     * views, and initView must run before initListener, which uses titleView.
     */
    public PublishPhoneDialog(Context context, PublishTileDialogCallback titleDialogCallback) {
        super(context, R.style.cm_number_publish_title_style);
        mContext = context;
        this.mPublishTileDialogCallback = titleDialogCallback;
        setContentView(R.layout.cm_number_publish_phone_dialog);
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
     * Makes the sheet container transparent, so only the layout's own background shows, and turns
     * off hiding so the sheet cannot be dismissed by dragging it down. It does nothing if the
     * container view is not found.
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
     * A null module is stored but changes no view. An empty currValue leaves the field's text as
     * it is, while an empty placeholder falls back to the fixed default hint.
     */
    public void setModulePhoneInfo(PublishModulePhoneVo publishModulePhoneVo) {
        this.publishModulePhoneVo = publishModulePhoneVo;
        if (publishModulePhoneVo == null) {
            return;
        }
        if (publishModulePhoneVo.actionInputVo != null) {
            PublishActionPhoneVo actionInputVo = publishModulePhoneVo.actionInputVo;
            if (!TextUtils.isEmpty(actionInputVo.currValue)) {
                titleEditText.setText(actionInputVo.currValue);
                try {
                    // The cursor goes to the end of the text. The 11-character filter also applies
                    // to setText, so a 13-character value is cut to 11 and setSelection(13)
                    // throws; the catch then puts the cursor at 0.
                    titleEditText.setSelection(actionInputVo.currValue.length());
                } catch (Exception e) {
                    titleEditText.setSelection(0);
                }
            }
            if (!TextUtils.isEmpty(actionInputVo.placeholder)) {
                titleEditText.setHint(actionInputVo.placeholder);
            } else {
                titleEditText.setHint("输入联系的手机号码");
            }
        }
        if (titleView != null) {
            if (!TextUtils.isEmpty(publishModulePhoneVo.actionTitle)) {
                titleView.setTitleTv(publishModulePhoneVo.actionTitle);
            }
        }
    }


    public void initView() {
        titleEditText = (EditText) findViewById(R.id.cm_number_title_edit);
        // Brings up the numeric keyboard, and the LengthFilter stops input after 11 characters.
        titleEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        InputFilter[] filters = {new InputFilter.LengthFilter(11)};
        titleEditText.setFilters(filters);

        titleView = (DialogTitleView) findViewById(R.id.cm_number_title_container);
        // Requests focus on the field so input starts there.
        setFocus(titleEditText);
    }


    public void initListener() {
        titleView.setCancelListener(v -> {
            setTrace("zp_publish_template_pop_cancel_click");
            dismiss();
        });
        titleView.setConfirmListener(v -> {
            setTrace("zp_publish_template_pop_confirm_click");

            // Validation runs before anything is written, so a rejected input leaves the module's
            // currValue unchanged.
            String tipsToast = getTipsToast(titleEditText.getText().toString());
            if (!TextUtils.isEmpty(tipsToast)) {
                IMCustomToast.showFail(mContext, tipsToast);
                return;
            }
            if (publishModulePhoneVo != null && publishModulePhoneVo.actionInputVo != null) {
                publishModulePhoneVo.actionInputVo.currValue = titleEditText.getText().toString();
            }
            if (mPublishTileDialogCallback != null) {
                mPublishTileDialogCallback.moduleCallback(publishModulePhoneVo);
            }
            dismiss();
        });
    }

    /**
     * Returns the tip for the first regex rule that the whole input fails to match, or an empty
     * string when every rule matches. Rules and tips are paired by index. For example, with rules
     * [r0, r1] and tips [t0, t1], an input matching r0 but not r1 returns t1. An empty input is
     * checked like any other text.
     */
    public String getTipsToast(String editTextContent) {
        if (publishModulePhoneVo == null || publishModulePhoneVo.actionInputVo == null) {
            return "";
        }
        PublishActionPhoneVo publishTitleInputVo = publishModulePhoneVo.actionInputVo;
        List<String> toastList = publishTitleInputVo.tipsList;
        List<String> matchList = publishTitleInputVo.regexRuleValueList;
        // An empty rule list or tip list means no checks are made.
        if (matchList.isEmpty() || toastList.isEmpty()) {
            return "";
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
            // Any exception while compiling a rule or reading a tip yields an empty string, which
            // lets the confirm go through.
            return "";
        }
        return "";
    }


    @Override
    public void dismiss() {
        // The keyboard is hidden before super.dismiss, while the dialog still has a focused view
        // whose window token hideKeyboard can use.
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

    public void setTrace(String type) {
        if (mContext == null) {
            return;
        }
        if (TextUtils.isEmpty(type)) {
            return;
        }
        // The ex1 payload is a JSON object that carries key_module_id only when the module has a
        // non-empty keyName; otherwise it is an empty object.
        Map<String, String> map = new LinkedHashMap<>();
        if (publishModulePhoneVo != null) {
            if (!TextUtils.isEmpty(publishModulePhoneVo.keyName)) {
                map.put("key_module_id", publishModulePhoneVo.keyName);
            }
        }
        ZpTrace.build(this, type, "zp_b_publish")
                .withEx1(JsonUtils.toJson(map))
                .trace();
    }

    /**
     * Hides the soft keyboard for the view focused in this dialog. Any exception is ignored, so
     * dismissing still continues.
     */
    private void hideKeyboard() {
        try {
            InputMethodManager editText = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (editText.isActive()) {
                View currentFocus = PublishPhoneDialog.this.getCurrentFocus();
                if (currentFocus != null) {
                    editText.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                }
            }
        } catch (Exception e) {
        }
    }
}
