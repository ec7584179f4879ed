/*
 * Bottom-sheet editor for one title value described by a PublishModuleTitleVo. setModuleTitleInfo
 * fills the input, hint and header. On confirm, the text is checked remotely through
 * checkTitleValid when ajaxRuleFunction is set, and otherwise locally against regex rules in
 * getTipsToast. On success, the text is written into actionInputVo.currValue, the same vo is
 * passed to moduleCallback, and the dialog dismisses. A rejected remote check can leave a callback
 * target in mExtMap and reveal a feedback button. Tapping that button posts to the target and, on
 * a response with data, accepts the current text. Any edit clears the error state.
 */
package com.dortefen.client.module.number.publish.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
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
import com.dortefen.client.module.number.publish.bean.title.PublishModuleTitleVo;
import com.dortefen.client.module.number.publish.net.manager.PublishUrlManager;
import com.dortefen.client.module.number.publish.net.model.ReqCmd;
import com.dortefen.client.module.number.publish.net.task.ZpPublishDataVerifyTask;
import com.dortefen.client.module.number.publish.net.task.ZpPublishFeedbackTask;
import com.dortefen.zpb.common.business.devtrace.PageInfo;
import com.dortefen.client.module.number.publish.view.widgets.DialogTitleView;
import com.dortefen.hrg.utils.json.JsonUtils;
import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.zpb.platform.api.toast.ZPToast;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PublishNewTitleDialog extends RxBottomSheetDialog implements ITracePage {

    public static final String TAG = "PublishNewTitleDialog";
    private EditText titleEditText;
    private ImageView titleIc;
    private TextView titleFeedback;
    private TextView titleTip;
    private DialogTitleView titleView;
    private Context mContext;

    private PublishModuleTitleVo publishModuleTitleVo;
    /**
     * Holds the extMap from the most recent non-accepted verification response, which may be null;
     * requestFeedback reads it.
     */
    private DataVerifyVo.ExtraMap mExtMap;

    private PublishTileDialogCallback mPublishTileDialogCallback;


    /**
     * Views and listeners are bound here, but content arrives only through setModuleTitleInfo;
     * until then, confirm does nothing beyond tracing.
     */
    public PublishNewTitleDialog(Context context, PublishTileDialogCallback publishTileDialogCallback) {
        super(context, R.style.cm_number_publish_title_style);
        setContentView(R.layout.cm_number_publish_title_dialog);

        mContext = context;

        mPublishTileDialogCallback = publishTileDialogCallback;

        setRadiusBg();

        initView();

        initListener();

    }


    @Override
    public void show() {
        super.show();
        setTrace("zp_publish_template_pop_show");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    public void setRadiusBg() {
        View view = getDelegate().findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (view != null) {
            view.setBackgroundColor(Color.TRANSPARENT);
            BottomSheetBehavior.from(view).setHideable(false);
        }
    }

    public void setModuleTitleInfo(PublishModuleTitleVo vo) {

        // Stored before the null check, so passing null clears an earlier vo. That disables
        // confirm and drops key_module_id from traces.
        publishModuleTitleVo = vo;

        if (vo == null) {
            return;
        }
        if (vo.actionInputVo != null) {
            if (!TextUtils.isEmpty(vo.actionInputVo.currValue)) {
                titleEditText.setText(vo.actionInputVo.currValue);
                // Puts the cursor after the text, for example at 4 for "Cook". If the field
                // shortened the text on setText, that length would be out of range and
                // setSelection would throw; the catch then places the cursor at 0.
                try {
                    titleEditText.setSelection(vo.actionInputVo.currValue.length());
                } catch (Exception e) {
                    titleEditText.setSelection(0);
                }
            }

            // titleTip shows the placeholder and also doubles as the error line; afterTextChanged
            // puts the placeholder back.
            if (!TextUtils.isEmpty(vo.actionInputVo.placeholder)) {
                titleTip.setText(vo.actionInputVo.placeholder);
            }
        }

        if (titleView != null && !TextUtils.isEmpty(vo.actionTitle)) {
            titleView.setTitleTv(vo.actionTitle);
        }

    }


    public void initView() {
        titleEditText = findViewById(R.id.cm_number_title_edit);
        titleIc = findViewById(R.id.cm_number_title_icon);
        titleTip = findViewById(R.id.cm_number_title_tip);
        titleFeedback = findViewById(R.id.cm_number_title_feedback);
        titleView = findViewById(R.id.cm_number_title_container);

        setFocus(titleEditText);
    }

    public void initListener() {

        titleView.setCancelListener(v -> {
            setTrace("zp_publish_template_pop_cancel_click");
            dismiss();
        });

        titleView.setConfirmListener(v -> {
            setTrace("zp_publish_template_pop_confirm_click");

            // Without a vo and its input vo there are no rules and nowhere to store the value, so
            // the tap is only traced.
            if (publishModuleTitleVo == null ||
                    publishModuleTitleVo.actionInputVo == null) {
                return;
            }

            final PublishActionInputVo actionInputVo = publishModuleTitleVo.actionInputVo;

            // A remote rule takes precedence: the local regex rules are skipped, and the result is
            // handled asynchronously in checkTitleValid.
            if (!TextUtils.isEmpty(actionInputVo.ajaxRuleFunction)) {
                checkTitleValid(actionInputVo.ajaxRuleFunction);
                return;
            }

            // A non-empty tip means a local rule failed: the icon and tip are shown in the hint
            // colour, and the dialog stays open.
            String tpis = getTipsToast(titleEditText.getText().toString());
            if (!TextUtils.isEmpty(tpis)) {
                titleIc.setVisibility(View.VISIBLE);
                titleTip.setText(tpis);
                titleTip.setTextColor(getContext().getResources().getColor(
                        com.dortefen.hrg.interfacelayer.R.color.jobb_hint_color));
                return;
            }

            actionInputVo.currValue = titleEditText.getText().toString();
            if (mPublishTileDialogCallback != null) {
                mPublishTileDialogCallback.moduleCallback(publishModuleTitleVo);
            }
            dismiss();
        });

        titleEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Any edit resets the error state. The placeholder returns if there is one; the icon
            // and the feedback button are hidden; the tip colour goes back to normal. Without a
            // placeholder, the old error text stays, shown in the normal colour.
            @Override
            public void afterTextChanged(Editable s) {
                if (publishModuleTitleVo != null && publishModuleTitleVo.actionInputVo != null) {
                    if (!TextUtils.isEmpty(publishModuleTitleVo.actionInputVo.placeholder)) {
                        titleTip.setText(publishModuleTitleVo.actionInputVo.placeholder);
                    }
                }
                titleIc.setVisibility(View.GONE);
                titleTip.setTextColor(getContext().getResources().getColor(
                        com.dortefen.hrg.interfacelayer.R.color.jobb_font_d3_color));
                titleFeedback.setVisibility(View.GONE);
            }
        });

        titleFeedback.setOnClickListener(v -> {

            requestFeedback();
            ZpTrace.build(this, "zp_publish_position_titlejbnwrong_click", "zp_b_publish")
                    .trace();
        });

    }

    public void requestFeedback() {
        // Works only after a non-accepted remote check has supplied a callback URL; otherwise the
        // tap does nothing.
        if (mExtMap == null || TextUtils.isEmpty(mExtMap.callbackUrl)) {
            return;
        }

        // Busy is set only after the early return, and setOnBusy(false) runs in both the success
        // and the error handler.
        setOnBusy(true);
        final ReqCmd reqCmd = new ReqCmd();
        reqCmd.reqUrl = mExtMap.callbackUrl;
        Map<String, Object> reqHttpParam = new HashMap<>();
        // The body is a single entry whose key and value come from the server response.
        reqHttpParam.put(mExtMap.callbackKey, mExtMap.callbackValue);
        reqCmd.reqParam = reqHttpParam;
        // Results are observed on the Android main thread, so the handlers can update views and
        // toast directly.
        addDisposable(new ZpPublishFeedbackTask(reqCmd.reqUrl, reqCmd.reqParam)
                .method(reqCmd.reqMethod)
                .exec()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    setOnBusy(false);
                    if (response != null && response.getData() != null) {

                        String toastText = response.getData().resMsg;
                        if (!TextUtils.isEmpty(toastText)) {
                            ZPToast.showToast(toastText);
                        }
                        // On a response with data, the current text is accepted as it is, without
                        // running the local rules again.
                        if (publishModuleTitleVo != null && publishModuleTitleVo.actionInputVo != null) {
                            publishModuleTitleVo.actionInputVo.currValue = titleEditText.getText().toString();
                            if (mPublishTileDialogCallback != null) {
                                mPublishTileDialogCallback.moduleCallback(publishModuleTitleVo);
                            }
                            dismiss();
                        }
                    }
                }, error -> {
                    setOnBusy(false);
                    // Failures are both toasted and logged, and the dialog stays open for another
                    // try.
                    if (error != null) {
                        ZPToast.showToast(error.getMessage());
                        Logger.d(TAG, error.getMessage());
                    }

                }
                ));
    }


    /**
     * Sends the current title, plus dispCateId when the vo has a cateId, to the verify endpoint
     * given by PublishUrlManager.getPublishUrl(8), with funcName as the function. If no endpoint
     * is returned, it exits before busy is set, so confirm appears to do nothing.
     */
    public void checkTitleValid(String funcName) {
        Map<String, Object> reqHttpParam = new HashMap<>();
        reqHttpParam.put("title", titleEditText.getText().toString());

        if (publishModuleTitleVo != null && !TextUtils.isEmpty(publishModuleTitleVo.cateId)) {
            reqHttpParam.put("dispCateId", publishModuleTitleVo.cateId);
        }

        ReqCmd reqCmd = PublishUrlManager.getPublishUrl(8);
        if (reqCmd == null) {
            return;
        }
        setOnBusy(true);
        addDisposable(new ZpPublishDataVerifyTask(reqCmd.reqUrl, reqCmd.reqParam)
                .setFunction(funcName)
                .setParam(reqHttpParam)
                .method(reqCmd.reqMethod)
                .exec()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    setOnBusy(false);
                    if (response != null && response.getData() != null) {

                        DataVerifyVo dataVerifyVo = response.getData();
                        // State 0 means the title is accepted and ends the flow here. Any other
                        // state keeps the dialog open and may show tipDesc. For example, state 2
                        // is traced with ex1 built from {"type":"2"}.
                        if (dataVerifyVo.state == 0 &&
                                publishModuleTitleVo != null && publishModuleTitleVo.actionInputVo != null) {
                            publishModuleTitleVo.actionInputVo.currValue = titleEditText.getText().toString();
                            if (mPublishTileDialogCallback != null) {
                                mPublishTileDialogCallback.moduleCallback(publishModuleTitleVo);
                            }
                            dismiss();
                            return;
                        }
                        if (!TextUtils.isEmpty(dataVerifyVo.tipDesc)) {
                            titleIc.setVisibility(View.VISIBLE);
                            titleTip.setText(dataVerifyVo.tipDesc);
                            titleTip.setTextColor(getContext().getResources().getColor(
                                    com.dortefen.hrg.interfacelayer.R.color.jobb_hint_color));

                            Map<String, String> type = new LinkedHashMap<>();
                            type.put("type", String.valueOf(dataVerifyVo.state));
                            ZpTrace.build(this, "zp_publish_position_titlewrong_view", "zp_b_publish")
                                    .withEx1(JsonUtils.toJson(type))
                                    .trace();
                        }

                        // Replaced on every non-accepted response, including with null, so a
                        // callback target from an earlier check is not reused. The button appears
                        // only when callbackButText is non-empty.
                        mExtMap = dataVerifyVo.extMap;
                        if (mExtMap != null) {
                            if (!TextUtils.isEmpty(mExtMap.callbackButText)) {
                                titleFeedback.setText(mExtMap.callbackButText);
                                titleFeedback.setVisibility(View.VISIBLE);
                                ZpTrace.build(this, "zp_publish_position_titlejbnwrong_view", "zp_b_publish")
                                        .trace();
                            }
                        }
                    }
                }, error -> {
                    // Unlike requestFeedback, a verify error is only logged; the user sees no
                    // message.
                    setOnBusy(false);
                    if (error != null) {
                        Logger.d(TAG, error.getMessage());
                    }
                }));

    }

    /**
     * Skips tracing when there is no context or no event code. ex1 is the JSON of a map that holds
     * key_module_id only when the vo has a keyName, and is empty otherwise.
     */
    public void setTrace(String traceCode) {
        if (mContext == null || TextUtils.isEmpty(traceCode)) {
            return;
        }
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        if (publishModuleTitleVo != null && !TextUtils.isEmpty(publishModuleTitleVo.keyName)) {
            map.put("key_module_id", publishModuleTitleVo.keyName);
        }
        ZpTrace.build(this, traceCode, "zp_b_publish")
                .withEx1(JsonUtils.toJson(map))
                .trace();
    }

    /**
     * Applies the regexes in list order and returns the tip at the index of the first one that
     * fails. matches() must cover the whole string: with rules [".{2,20}"] and tips ["too short"],
     * the input "A" returns "too short". An empty result means the text passed.
     */
    public String getTipsToast(String currValue) {

        if (publishModuleTitleVo == null || publishModuleTitleVo.actionInputVo == null) {
            return "";
        }
        PublishActionInputVo inputVo = publishModuleTitleVo.actionInputVo;

        List<String> mTipsList = inputVo.tipsList;
        List<String> mRegexList = inputVo.regexRuleValueList;
        // An empty rule list or an empty tip list means there are no local rules, so any text
        // passes.
        if (mRegexList.isEmpty() || mTipsList.isEmpty()) {
            return "";
        }
        // Any exception in the loop, such as a pattern that does not compile, leads to the empty
        // return below, which the caller treats as a pass.
        try {
            for (int i = 0; i < mRegexList.size(); i++) {
                Pattern pattern = Pattern.compile(mRegexList.get(i));
                Matcher matcher = pattern.matcher(currValue);
                if (!matcher.matches()) {
                    return mTipsList.get(i);
                }
            }
        } catch (Exception e) {
        }
        return "";
    }


    /**
     * Every close path, including success, cancel and the feedback button, runs through here. The
     * keyboard is hidden before super.dismiss, while a focused view and its window token still
     * exist.
     */
    @Override
    public void dismiss() {
        hideKeyboard();
        super.dismiss();
    }

    private void setFocus(final View v) {
        if (v == null)
            return;
        v.setFocusable(true);
        v.setFocusableInTouchMode(true);
        v.requestFocus();
    }

    // 隐藏软键盘
    private void hideKeyboard() {
        try {
            InputMethodManager inputMgr = (InputMethodManager) mContext
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMgr.isActive()) {
                View view = getCurrentFocus();
                if (view != null) {
                    IBinder token = view.getWindowToken();
                    inputMgr.hideSoftInputFromWindow(token, 0);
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
     * Receives the same vo instance that was passed to setModuleTitleInfo, with
     * actionInputVo.currValue updated to the accepted text.
     */
    public interface PublishTileDialogCallback {
        void moduleCallback(PublishModuleTitleVo moduleTitleVo);
    }
}
