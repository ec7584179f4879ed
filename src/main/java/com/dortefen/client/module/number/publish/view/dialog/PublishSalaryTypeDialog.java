/*
 * Shows a bottom sheet where a salary-related value is typed and tag lists are reviewed, then
 * checks the typed text and hands the edited module back through a callback. The constructor
 * inflates the layout, opens the sheet fully expanded and builds the list. setModuleInfo must run
 * after it, since it fills those views and stores the module that checking, tag joining and
 * tracing later read. On confirm, a failed regex rule toasts its paired tip and keeps the sheet
 * open; otherwise the text and each tag group's enabled values are written into the module before
 * the callback and dismiss.
 */
package com.dortefen.client.module.number.publish.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dortefen.api.zp.trace.ITracePage;
import com.dortefen.api.zp.trace.ZpTrace;
import com.dortefen.client.module.number.publish.R;
import com.dortefen.client.module.number.publish.bean.PublishActionListVo;
import com.dortefen.client.module.number.publish.bean.PublishModuleVo;
import com.dortefen.client.module.number.publish.bean.salary.PublishModuleSalaryVo;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PublishSalaryTypeDialog extends RxBottomSheetDialog implements ITracePage {

    private Context mContext;

    private DialogTitleView titleView;

    private RecyclerView recyclerView;

    private TextView salaryTitle,editTv;
    private EditText editText;

    private PublishTagListAdapter publishTagListAdapter;

    /**
     * Both this and publishModuleVo hold the object given to setModuleInfo. This typed reference
     * reads the input and tag fields, and the other goes to tracing and the callback. Both stay
     * null until setModuleInfo runs.
     */
    private PublishModuleSalaryVo publishModuleSalaryVo;

    private PublishModuleVo publishModuleVo;

    private PublishTagListDialogCallback mPublishTagListDialogCallback;

    public static final String TAG = "PublishSalaryTypeDialog";

    /**
     * Order matters here. The content view must be set before setPeekHeight and setRadiusBg look
     * for the sheet container, and initView must run before initListener attaches to titleView.
     */
    public PublishSalaryTypeDialog(@NonNull Context context, PublishTagListDialogCallback publishTagListDialogCallback) {
        super(context, R.style.cm_number_publish_title_style);
        this.mContext = context;
        mPublishTagListDialogCallback = publishTagListDialogCallback;
        View view = View.inflate(context, R.layout.cm_number_publish_salary_type_dialog, null);
        setContentView(view);
        setPeekHeight(view);
        setRadiusBg();
        initView();
        initListener();
    }
    @Override
    public void show() {
        super.show();
        // The key_module_id extra is included only if setModuleInfo has already run.
        setTrace("zp_publish_template_pop_show");
    }

    @SuppressLint("RxLeakedSubscription")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    //设置圆角背景
    public void setRadiusBg() {
        View view = getDelegate().findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (view != null) {
            // A transparent container lets the content layout's own background show instead of the
            // sheet colour. A non-hideable sheet cannot be dragged down to dismiss it.
            view.setBackgroundColor(Color.TRANSPARENT);
            BottomSheetBehavior sheetBehaviors = BottomSheetBehavior.from(view);
            sheetBehaviors.setHideable(false);
        }
    }

    public void setModuleInfo(PublishModuleSalaryVo publishModuleVo) {
        if (publishModuleVo == null) {
            return;
        }
        this.publishModuleVo = publishModuleVo;
        if (publishModuleVo == null) {
            return;
        }
        publishModuleSalaryVo = publishModuleVo;
        //弹窗标题
        String title = publishModuleVo.actionTitle;
        if (!TextUtils.isEmpty(title)) {
            titleView.setTitleTv(title);
        }
        PublishActionInputVo publishActionInputVo = publishModuleVo.actionInputVo;
        if (publishActionInputVo != null) {
            //输入框提示
            if (!TextUtils.isEmpty(publishActionInputVo.placeholder)) {
                editText.setHint(publishActionInputVo.placeholder);
                editText.setSelection(0);
            }
            //输入框
            if (!TextUtils.isEmpty(publishActionInputVo.currValue)) {
                editText.setText(publishActionInputVo.currValue);
                // Puts the cursor after the restored text; for "8000" the selection index is 4.
                editText.setSelection(publishActionInputVo.currValue.length());
            }
            //单位
            if (!TextUtils.isEmpty(publishActionInputVo.unitTitle)) {
                salaryTitle.setText(publishActionInputVo.unitTitle);
            }
            //固定tv
            if (!TextUtils.isEmpty(publishActionInputVo.unitSuffix)) {
                editTv.setText(publishActionInputVo.unitSuffix);
            }
        }
        //列表标签
        if (!publishModuleVo.publishActionWelfareList.isEmpty()) {
            if (publishTagListAdapter != null) {
                publishTagListAdapter.setData(publishModuleVo.publishActionWelfareList);
                publishTagListAdapter.notifyDataSetChanged();
            }
        }
        // Gives the field focus only; this call does not itself open the keyboard.
        setFocus(editText);
    }

    public void initView() {
        titleView = findViewById(R.id.cm_number_title_container);
        salaryTitle = findViewById(R.id.cm_number_salary_title);
        recyclerView = findViewById(R.id.cm_number_salary_type_recyclerview);
        editText = findViewById(R.id.cm_number_salary_type_edit);
        editTv = findViewById(R.id.cm_number_salary_type_tv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        publishTagListAdapter = new PublishTagListAdapter(mContext);
        recyclerView.setAdapter(publishTagListAdapter);
    }

    /**
     * Opens the sheet fully expanded by using the whole screen height as the peek height, and pins
     * the container to the top, centred, inside its CoordinatorLayout. Any failure, such as a
     * parent that is not a CoordinatorLayout child with a bottom-sheet behaviour, closes the
     * dialog instead.
     */
    protected void setPeekHeight(View contentView) {
        try {
            View parentView = (View) contentView.getParent();
            BottomSheetBehavior mBehavior = BottomSheetBehavior.from(parentView);
            contentView.measure(0, 0);
            mBehavior.setPeekHeight(mContext.getResources().getDisplayMetrics().heightPixels);
            mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            //调整顶部坐标与父控件对齐
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parentView.getLayoutParams();
            params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
            parentView.setLayoutParams(params);
        } catch (Exception e) {
            dismiss();
        }

    }

    /**
     * An empty field passes, because getTipsToast returns no tip for empty input. Before
     * setModuleInfo runs, confirm passes the callback a null module.
     */
    public void initListener() {
        titleView.setCancelListener(view -> {
            setTrace("zp_publish_template_pop_cancel_click");
            dismiss();
        });
        titleView.setConfirmListener(view -> {
            setTrace("zp_publish_template_pop_confirm_click");
            String tipsToast = getTipsToast(editText.getText().toString());
            if (!TextUtils.isEmpty(tipsToast)) {
                IMCustomToast.showFail(mContext, tipsToast);
            } else {
                if(publishModuleSalaryVo!=null && publishModuleSalaryVo.actionInputVo!=null){
                    publishModuleSalaryVo.actionInputVo.currValue=editText.getText().toString();
                }
                setTagListCurrentValue();
                if(mPublishTagListDialogCallback!=null){
                    mPublishTagListDialogCallback.moduleCallback(publishModuleVo);
                }
                dismiss();
            }
        });
    }

    /**
     * The extra map holds key_module_id only when the module has a non-empty keyName; otherwise an
     * empty map is serialised.
     */
    public void setTrace(String action) {
        if (mContext == null) {
            return;
        }
        if (TextUtils.isEmpty(action)) {
            return;
        }
        LinkedHashMap<String, String> exParams = new LinkedHashMap<>();
        if (publishModuleVo != null && !TextUtils.isEmpty(publishModuleVo.keyName)) {
            exParams.put("key_module_id", publishModuleVo.keyName);
        }
        ZpTrace.build(this, action, "zp_b_publish")
                .withEx1(JsonUtils.toJson(exParams))
                .trace();
    }

    /**
     * Each non-null group with options gets a pipe-joined string of its enabled options as
     * currValue. Groups with an empty unitDataList keep their old value. Every group's
     * unitDataList must be non-null.
     */
    public void setTagListCurrentValue() {
        if (publishModuleSalaryVo == null || publishModuleSalaryVo.publishActionWelfareList.isEmpty()) {
            return;
        }
        ArrayList<PublishActionWelfareVo> publishActionWelfareList = publishModuleSalaryVo.publishActionWelfareList;
        for (int i = 0; i < publishActionWelfareList.size(); i++) {
            PublishActionWelfareVo publishActionWelfareVo = publishActionWelfareList.get(i);
            if (publishActionWelfareVo != null && !publishActionWelfareVo.unitDataList.isEmpty()) {
                publishActionWelfareVo.currValue = getTagListStr(publishActionWelfareVo.unitDataList);
            }
        }
    }

    /**
     * Joins the dataValue of each non-null enabled option with '|' and drops the trailing
     * separator. For example, a (enabled), b (disabled) and c (enabled) give "a|c"; with no
     * enabled options the result is "".
     */
    public String getTagListStr(List<PublishActionListVo> publishActionListVoList) {
        String tagValue = "";
        if (!publishActionListVoList.isEmpty()) {
            StringBuffer tag = new StringBuffer();
            for (int i = 0; i < publishActionListVoList.size(); i++) {
                PublishActionListVo publishActionListVo = publishActionListVoList.get(i);
                if (publishActionListVo != null && publishActionListVo.isEnable()) {
                    tag.append(publishActionListVo.dataValue + "|");
                }
            }
            if (tag.length() > 0) {
                tag.deleteCharAt(tag.length() - 1);
            }
            tagValue = tag.toString();
        }
        return tagValue;
    }

    /**
     * Returns the tip for the first rule the whole input fails to match, pairing rules and tips by
     * index, so a failed rule 1 yields tip 1. matches() needs the full string to match, so \d+
     * rejects "12a". The result is "" for empty input, a missing module or input settings, an
     * empty list, all rules passing, or any exception thrown while checking.
     */
    public String getTipsToast(String currStr) {
        String tipsToast = "";
        if (TextUtils.isEmpty(currStr)) {
            return "";
        }
        if (publishModuleSalaryVo == null || publishModuleSalaryVo.actionInputVo == null) {
            return "";
        }
        PublishActionInputVo publishActionInputVo = publishModuleSalaryVo.actionInputVo;
        List<String> tipsList = publishActionInputVo.tipsList;
        List<String> regexRuleValueList = publishActionInputVo.regexRuleValueList;
        if (regexRuleValueList.isEmpty() || tipsList.isEmpty()) {
            return "";
        }
        try {
            for (int i = 0; i < regexRuleValueList.size(); i++) {
                String regex = regexRuleValueList.get(i);
                Pattern pattern = Pattern.compile(regex);
                Matcher isNum = pattern.matcher(currStr);// 正则验证
                if (!isNum.matches()) {
                    return tipsList.get(i);
                }
            }
        } catch (Exception e) {
        }
        return tipsToast;
    }


    /**
     * Hides the keyboard first, while the focused view still has its window token.
     */
    @Override
    public void dismiss() {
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

    /**
     * Acts only when the input method manager reports active and a view has focus. Any exception
     * leaves the keyboard as it is.
     */
    private void hideKeyboard() {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager.isActive()) {
                View currentView = getCurrentFocus();
                if (currentView != null) {
                    inputMethodManager.hideSoftInputFromWindow(currentView.getWindowToken(), 0);
                }
            }
        } catch (Exception localException) {
        }
    }

    /**
     * Called only after a confirm that passes the checks, with the input value and tag currValues
     * already written; cancel never calls it.
     */
    public interface PublishTagListDialogCallback {

        void moduleCallback(PublishModuleVo publishModuleVo);

    }

    @Override
    public String getTracePageName() {
        return new PageInfo(context, this).toPageInfoName();
    }

}
