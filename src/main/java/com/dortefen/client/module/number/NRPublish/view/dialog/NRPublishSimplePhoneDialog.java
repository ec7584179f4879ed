/*
 * Bottom-sheet dialog for entering a phone number during the contact step of publishing.
 * setModulePhoneInfo pre-fills the field and supplies a list of regular expressions paired with
 * tip messages. On confirm, the number is tested against each expression in order, and the first
 * one that fails shows its tip as a toast and keeps the dialog open. A number that passes goes to
 * the callback, and the dialog closes. Showing the dialog and tapping confirm each send a trace
 * event.
 */
package com.dortefen.client.module.number.NRPublish.view.dialog;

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
import com.dortefen.client.module.number.NRPublish.bean.pageData.contact.ContactPageDataVo;
import com.dortefen.client.module.number.NRPublish.manager.NRTrace;
import com.dortefen.client.module.number.publish.R;
import com.dortefen.zpb.common.business.devtrace.PageInfo;
import com.dortefen.client.module.number.publish.util.ArrayUtils;
import com.dortefen.client.module.number.publish.view.dialog.RxBottomSheetDialog;
import com.dortefen.client.module.number.publish.view.toast.IMCustomToast;
import com.dortefen.client.module.number.publish.view.widgets.DialogTitleView;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NRPublishSimplePhoneDialog extends RxBottomSheetDialog implements ITracePage {
    private EditText titleEditText;
    private DialogTitleView titleView;
    private Context mContext;
    private PublishTileDialogCallback mPublishTileDialogCallback;
    private ContactPageDataVo pageDataVo;

    public NRPublishSimplePhoneDialog(Context context, PublishTileDialogCallback publishTileDialogCallback) {
        super(context, R.style.cm_number_publish_title_style);
        this.mContext = context;
        this.mPublishTileDialogCallback = publishTileDialogCallback;
        setContentView(R.layout.cm_number_publish_step_simple_phone_dialog);
        setRadiusBg();
        initView();
        initListener();
    }

    @Override
    public void show() {
        super.show();
        // The show trace is sent after super.show, once the dialog has been displayed.
        setTrace("zp_b_publish_contact_mobile_dialog_show");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setRadiusBg(){
        View bottomSheet = getDelegate().findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if(bottomSheet != null){
            bottomSheet.setBackgroundColor(Color.TRANSPARENT);
            BottomSheetBehavior<View> bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
            bottomSheetBehavior.setHideable(false);
        }
    }

    /**
     * Keeps the page data for later validation. A non-empty phone is written into the field with
     * the cursor at its end. If setSelection throws, the cursor falls back to position 0. This
     * happens, for example, with a 12-character stored value, which the 11-character filter cuts
     * to 11.
     */
    public void setModulePhoneInfo(ContactPageDataVo pageDataVo) {
        this.pageDataVo = pageDataVo;
        if(pageDataVo != null){
            String phone = pageDataVo.getPhone();
            if(!TextUtils.isEmpty(phone)){
                titleEditText.setText(phone);
                try{
                    titleEditText.setSelection(phone.length());
                }catch (Exception e){
                    titleEditText.setSelection(0);
                }
            }
        }
    }

    public void initView() {
        titleEditText = (EditText) findViewById(R.id.cm_number_title_edit);
        if (titleEditText != null) {
            // Number-only keyboard, and a cap of 11 characters on both typed and programmatically
            // set text.
            titleEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
            titleEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});

        }
        titleView = (DialogTitleView) findViewById(R.id.cm_number_title_container);
        if(titleView != null){
            titleView.setTitleTv("手机号");
        }
        setFocus(titleEditText);
    }

    public void initListener() {
        titleView.setCancelListener(v -> dismiss());
        titleView.setConfirmListener(v -> {
            setTrace("zp_b_publish_contact_mobile_dialog_confirm_click");
            // An empty tip means the number is valid, so an empty field passes when no expressions
            // are configured.
            String phoneNumber = titleEditText.getText().toString();
            String tipToast = getTipsToast(phoneNumber);
            if(!TextUtils.isEmpty(tipToast)){
                IMCustomToast.showFail(mContext, tipToast);
                return;
            }
            if(mPublishTileDialogCallback != null){
                mPublishTileDialogCallback.moduleCallback(phoneNumber);
            }
            dismiss();
        });
    }

    /**
     * Regex i is paired with tip i. Example: regexList ["\\d{11}"] with tipsList ["bad number"].
     * "1234" fails matches(), which needs the whole string to match, so "bad number" is returned,
     * while an 11-digit string returns "". Missing page data, or an empty regex or tips list,
     * skips validation and returns "".
     */
    public String getTipsToast(String phoneNumber){
        if(pageDataVo != null && pageDataVo.getPageVo() != null){
            List<String> tipsList = pageDataVo.getPageVo().getTipsList();
            List<String> regexList = pageDataVo.getPageVo().getRegexList();
            if(ArrayUtils.notEmpty(regexList) && ArrayUtils.notEmpty(tipsList)){
                try{
                    for(int i = 0; i < regexList.size(); i++){
                        String regex = regexList.get(i);
                        Pattern pattern = Pattern.compile(regex);
                        Matcher matcher = pattern.matcher(phoneNumber);
                        if(!matcher.matches()){
                            return tipsList.get(i);
                        }
                    }
                }catch (Exception e){
                    // An invalid pattern, or a tips list shorter than the regex list at a failing
                    // index, throws here, and the number is then treated as valid.
                    return "";
                }
            }
        }
        return "";
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden first, while the focused view still has a window token.
        hideKeyboard();
        super.dismiss();
    }

    private void setFocus(View v){
        if (v == null) {
            return;
        }
        v.setFocusable(true);
        v.setFocusableInTouchMode(true);
        v.requestFocus();
    }

    public void setTrace(String traceId){
        if(mContext == null || TextUtils.isEmpty(traceId)){

        }else{
            NRTrace.build(this, traceId, "zp_b_step_publish").trace();
        }
    }

    /**
     * Hides the keyboard for the currently focused view and swallows any exception so dismissal
     * always continues.
     */
    private void hideKeyboard() {
        try {
            InputMethodManager inputMgr = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMgr.isActive()) {
                View v = getCurrentFocus();
                if (v == null) {
                    return;
                }
                inputMgr.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        } catch (Exception e) {
        }
    }


    @Override
    public String getTracePageName() {
        return new PageInfo(context, this).toPageInfoName();
    }

    /**
     * Called with a number that passed validation, just before the dialog is dismissed.
     */
    public interface PublishTileDialogCallback {
        /*
          用户填完内容,点击提交按钮后回调
          String 用户已填内容
         */
        void moduleCallback(String tag);
    }
}
