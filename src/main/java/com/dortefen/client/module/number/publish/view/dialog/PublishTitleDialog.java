/*
 * Bottom-sheet editor for one text value in the publish flow, which the code treats as a title.
 * setModuleTitleInfo fills the input, hint and header from a PublishModuleInputVo. On confirm the
 * text is checked in one of two ways: by a server verification call when the module names an
 * ajaxRuleFunction, or locally against paired regex and tip lists. On success the text is written
 * into actionInputVo.currValue, the module goes to the callback and the sheet closes. On failure a
 * warning hint, an icon and possibly a feedback button appear, and any edit clears them again.
 * Feedback posts to a URL supplied by the last failed server check, and a reply with data also
 * accepts the text.
 */
package com.dortefen.client.module.number.publish.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dortefen.api.zp.trace.ITracePage;
import com.dortefen.api.zp.trace.ZpTrace;
import com.dortefen.client.module.number.publish.R;
import com.dortefen.client.module.number.publish.bean.check.DataVerifyVo;
import com.dortefen.client.module.number.publish.bean.title.PublishActionInputVo;
import com.dortefen.client.module.number.publish.bean.title.PublishModuleInputVo;
import com.dortefen.client.module.number.publish.net.manager.PublishUrlManager;
import com.dortefen.client.module.number.publish.net.model.ReqCmd;
import com.dortefen.client.module.number.publish.net.task.ZpPublishDataVerifyTask;
import com.dortefen.client.module.number.publish.net.task.ZpPublishFeedbackTask;
import com.dortefen.zpb.common.business.devtrace.PageInfo;
import com.dortefen.client.module.number.publish.util.JobCateManager;
import com.dortefen.client.module.number.publish.view.widgets.DialogTitleView;
import com.dortefen.hrg.utils.json.JsonUtils;
import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.zpb.platform.api.toast.ZPToast;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class PublishTitleDialog extends RxBottomSheetDialog implements ITracePage {

    public static final String TAG = "PublishTitleDialog";
    private Context mContext;
    /**
     * Receives the same module object that was passed in, after its currValue has been updated,
     * and only when the text is accepted.
     */
    private PublishTileDialogCallback mPublishTileDialogCallback;
    private DialogTitleView titleView;
    private EditText titleEditText;
    private ImageView titleIc;
    private TextView titleTip, titleFeedback;
    /**
     * Stays null until setModuleTitleInfo runs. While it is null, confirm does nothing beyond its
     * trace and getTipsToast returns an empty tip.
     */
    private PublishModuleInputVo publishModuleInputVo;
    /**
     * Holds extra data from the most recent server reply that did not accept the title: the
     * callback URL, key, value and button label used for feedback.
     */
    private DataVerifyVo.ExtraMap mExtMap;

    public PublishTitleDialog(Context context, PublishTileDialogCallback callback) {
        super(context, R.style.cm_number_publish_title_style);
        // The layout must be set before setRadiusBg and initView, because both look up views that
        // exist only once it is inflated. initListener in turn needs the views that initView
        // stores.
        setContentView(R.layout.cm_number_publish_title_dialog);
        mContext = context;
        mPublishTileDialogCallback = callback;
        setRadiusBg();
        initView();
        initListener();
    }

    @Override
    public void show() {
        super.show();
        // The show event is traced after the sheet appears, and it carries the module key only if
        // setModuleTitleInfo ran earlier.
        setTrace("zp_publish_template_pop_show");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setRadiusBg() {
        // Clears the sheet container's background and turns off hiding, so the sheet cannot be
        // dragged down to close. If the container is not found, the defaults stay.
        View view = getDelegate().findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (view != null) {
            view.setBackgroundColor(Color.TRANSPARENT);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(view);
            behavior.setHideable(false);
        }
    }

    public void setModuleTitleInfo(PublishModuleInputVo vo) {
        this.publishModuleInputVo = vo;
        if (vo != null) {
            PublishActionInputVo actionInputVo = vo.actionInputVo;
            if (actionInputVo != null) {
                // Only non-empty values are applied, so an empty currValue or placeholder leaves
                // the current text or tip as it is.
                if (!TextUtils.isEmpty(actionInputVo.currValue)) {
                    titleEditText.setText(actionInputVo.currValue);
                    try {
                        // Puts the cursor at the end of the prefilled text, and falls back to the
                        // start if that throws.
                        titleEditText.setSelection(actionInputVo.currValue.length());
                    } catch (Exception e) {
                        titleEditText.setSelection(0);
                    }
                }
                if (!TextUtils.isEmpty(actionInputVo.placeholder)) {
                    titleTip.setText(actionInputVo.placeholder);
                }
            }
            if (titleView != null && !TextUtils.isEmpty(vo.actionTitle)) {
                titleView.setTitleTv(vo.actionTitle);
            }
        }
    }

    public void initView() {
        //设置title编辑框
        titleEditText = findViewById(R.id.cm_number_title_edit);
        titleIc = findViewById(R.id.cm_number_title_icon);
        titleTip = findViewById(R.id.cm_number_title_tip);
        titleFeedback = findViewById(R.id.cm_number_title_feedback);
        titleView = findViewById(R.id.cm_number_title_container);
        setFocus(titleEditText);
    }

    public void initListener() {
        //取消、确定监听
        titleView.setCancelListener(v -> {
            setTrace("zp_publish_template_pop_cancel_click");
            dismiss();
        });
        titleView.setConfirmListener(v -> {
            setTrace("zp_publish_template_pop_confirm_click");
            // Without a module there is nothing to write the text back to, so confirm is ignored
            // silently after its trace.
            if (publishModuleInputVo == null || publishModuleInputVo.actionInputVo == null) {
                return;
            }
            PublishActionInputVo actionInputVo = publishModuleInputVo.actionInputVo;
            // A non-empty ajaxRuleFunction sends the text to the server, and the regex rules are
            // then not consulted. In that case closing happens later, in checkTitleValid's reply.
            if (!TextUtils.isEmpty(actionInputVo.ajaxRuleFunction)) {//可在线校验
                checkTitleValid(actionInputVo.ajaxRuleFunction);
            } else {
                // An empty tip means every rule matched or no rules exist. A non-empty tip
                // replaces the placeholder in the hint colour, and the sheet stays open.
                String tipsToast = getTipsToast(titleEditText.getText().toString());
                if (!TextUtils.isEmpty(tipsToast)) {
                    titleIc.setVisibility(View.VISIBLE);
                    titleTip.setText(tipsToast);
                    titleTip.setTextColor(getContext().getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_hint_color));
                    return;
                }
                actionInputVo.currValue = titleEditText.getText().toString();
                if (mPublishTileDialogCallback != null) {
                    mPublishTileDialogCallback.moduleCallback(publishModuleInputVo);
                }
                dismiss();
            }
        });
        //输入监听
        titleEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit clears a shown error: the placeholder comes back if there is one, the
                // icon and feedback button are hidden, and the tip returns to the normal colour.
                // With an empty placeholder, the error text stays but in the normal colour.
                if (publishModuleInputVo != null && publishModuleInputVo.actionInputVo != null) {
                    if (!TextUtils.isEmpty(publishModuleInputVo.actionInputVo.placeholder)) {//重置placeholder
                        titleTip.setText(publishModuleInputVo.actionInputVo.placeholder);
                    }
                }
                titleIc.setVisibility(View.GONE);
                titleTip.setTextColor(getContext().getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_font_d3_color));
                titleFeedback.setVisibility(View.GONE);
            }
        });
        //反馈
        titleFeedback.setOnClickListener(v -> {
            requestFeedback();
            ZpTrace.build(
                    this,
                    "zp_publish_position_titlejbnwrong_click",
                    "zp_b_publish").trace();
        });
    }

    //接口提交反馈
    public void requestFeedback() {
        // Acts only after a failed server check has stored extMap with a callback URL. The
        // request's single parameter maps callbackKey to callbackValue.
        if (mExtMap != null && !TextUtils.isEmpty(mExtMap.callbackUrl)) {
            setOnBusy(true);
            ReqCmd reqCmd = new ReqCmd();
            reqCmd.reqUrl = mExtMap.callbackUrl;
            Map<String, Object> map = new HashMap<>();
            map.put(mExtMap.callbackKey, mExtMap.callbackValue);
            reqCmd.reqParam = map;
            addDisposable(new ZpPublishFeedbackTask(reqCmd.reqUrl, reqCmd.reqParam).method(reqCmd.reqMethod).exec()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        setOnBusy(false);
                        // Any reply with data counts as accepted. The server message is toasted if
                        // present, then the current text is committed and the sheet closes, as on
                        // a successful check.
                        if (response != null && response.getData() != null) {
                            String resMsg = response.getData().resMsg;
                            if (!TextUtils.isEmpty(resMsg)) {
                                ZPToast.showToast(resMsg);
                            }
                            if (publishModuleInputVo != null && publishModuleInputVo.actionInputVo != null) {
                                publishModuleInputVo.actionInputVo.currValue = titleEditText.getText().toString();
                                if (mPublishTileDialogCallback != null) {
                                    mPublishTileDialogCallback.moduleCallback(publishModuleInputVo);
                                }
                                dismiss();
                            }
                        }
                    }, throwable -> {
                        // On error the busy state is cleared and the message is toasted, while the
                        // sheet stays open.
                        setOnBusy(false);
                        if (throwable != null) {
                            ZPToast.showToast(throwable.getMessage());
                            Logger.d(TAG, throwable.getMessage());
                        }
                    }));
        }
    }

    //接口在线校验
    public void checkTitleValid(String function) {
        Map<String, Object> map = new HashMap<>();
        // The title is always sent, and dispCateId only when the shared JobCateManager holds one.
        map.put("title", titleEditText.getText().toString());
        if (!TextUtils.isEmpty(JobCateManager.getInstance().getCateId())) {
            map.put("dispCateId", JobCateManager.getInstance().getCateId());
        }
        ReqCmd reqCmd = PublishUrlManager.getPublishUrl(8);
        // With no request config nothing is sent, and the busy state is never switched on.
        if (reqCmd == null) {
            return;
        }
        setOnBusy(true);
        addDisposable(new ZpPublishDataVerifyTask(reqCmd.reqUrl, reqCmd.reqParam)
                .setFunction(function).setParam(map).method(reqCmd.reqMethod).exec()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    setOnBusy(false);
                    if (response != null && response.getData() != null) {
                        DataVerifyVo data = response.getData();
                        // State 0 accepts the text. Any other state, or state 0 with no module,
                        // falls through to the tip and feedback handling below.
                        if (data.state == 0) {
                            if (publishModuleInputVo != null && publishModuleInputVo.actionInputVo != null) {
                                publishModuleInputVo.actionInputVo.currValue = titleEditText.getText().toString();
                                if (mPublishTileDialogCallback != null) {
                                    mPublishTileDialogCallback.moduleCallback(publishModuleInputVo);
                                }
                                dismiss();
                                return;
                            }
                        }
                        // For example, a reply with state 2 and a tipDesc shows the tip with the
                        // icon in the hint colour, and traces type "2".
                        if (!TextUtils.isEmpty(data.tipDesc)) {
                            titleIc.setVisibility(View.VISIBLE);
                            titleTip.setText(data.tipDesc);
                            titleTip.setTextColor(getContext().getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_hint_color));
                            LinkedHashMap<String, String> trace_map = new LinkedHashMap<>();
                            trace_map.put("type", String.valueOf(data.state));
                            ZpTrace.build(
                                    this,
                                    "zp_publish_position_titlewrong_view",
                                    "zp_b_publish")
                                    .withEx1(JsonUtils.toJson(trace_map)).trace();
                        }
                        // This is overwritten by every reply that reaches here, so a reply without
                        // extMap clears the feedback data. The button is shown only when there is
                        // a non-empty label.
                        mExtMap = data.extMap;
                        if (mExtMap != null && !TextUtils.isEmpty(mExtMap.callbackButText)) {
                            titleFeedback.setText(mExtMap.callbackButText);
                            titleFeedback.setVisibility(View.VISIBLE);
                            ZpTrace.build(
                                    this,
                                    "zp_publish_position_titlejbnwrong_view",
                                    "zp_b_publish").trace();
                        }
                    }
                }, throwable -> {
                    // A network failure is only logged: the user sees no message and the sheet
                    // stays open.
                    setOnBusy(false);
                    if (throwable != null) {
                        Logger.d(TAG, throwable.getMessage());
                    }
                }));
    }

    public void setTrace(String eventId) {
        if (mContext == null || TextUtils.isEmpty(eventId)) {
            return;
        }
        // The map is sent as JSON in ex1, and it stays empty when the module has no key.
        LinkedHashMap<String, String> trace_map = new LinkedHashMap<>();
        //keyName放exInfo字段中
        if (publishModuleInputVo != null && !TextUtils.isEmpty(publishModuleInputVo.keyName)) {
            trace_map.put("key_module_id", publishModuleInputVo.keyName);
        }
        ZpTrace.build(
                this,
                eventId,
                "zp_b_publish")
                .withEx1(JsonUtils.toJson(trace_map)).trace();
    }

    //提示文案正则校验
    public String getTipsToast(String text) {
        // Rules and tips are paired by index, and the first regex that the whole text fails to
        // match returns its tip. For example, rules [".{2,}"] with tips ["too short"] give "too
        // short" for "a" and "" for "ab".
        String tips = "";
        if (publishModuleInputVo != null && publishModuleInputVo.actionInputVo != null) {
            PublishActionInputVo actionInputVo = publishModuleInputVo.actionInputVo;
            List<String> matchAryStrs = actionInputVo.tipsList;
            List<String> matchRulesList = actionInputVo.regexRuleValueList;
            // Both lists must be non-empty, otherwise the text passes unchecked.
            if (!matchRulesList.isEmpty() && !matchAryStrs.isEmpty()) {
                int i = 0;
                try {
                    for (; i < matchRulesList.size(); ++i) {
                        if (!Pattern.compile(matchRulesList.get(i)).matcher(text).matches()) {
                            return matchAryStrs.get(i);
                        }
                    }
                } catch (Exception e) {
                    // Any exception, such as an invalid pattern or no tip at that index, ends the
                    // check with an empty tip, so the text is accepted.
                    return tips;
                }
            }
        }
        return tips;
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden before the dialog goes away, while the focused view still belongs
        // to its window.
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

    private void hideKeyboard() {
        InputMethodManager inputManager;
        try {
            inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Does nothing when no view is focused. Any exception from the input service is
            // swallowed, so dismiss always proceeds.
            if (inputManager.isActive()) {
                View view = getCurrentFocus();
                if (view != null) {
                    inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public String getTracePageName() {
        return new PageInfo(mContext, this).toPageInfoName();
    }

    /**
     * Called only when a text is accepted, with the module whose actionInputVo.currValue now holds
     * the new text.
     */
    public interface PublishTileDialogCallback {
        void moduleCallback(PublishModuleInputVo vo);
    }
}
