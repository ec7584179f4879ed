/*
 * Collects a custom tag name in a bottom sheet, checks that it is new, and reports it to a
 * callback. The constructor sets the layout, styles the sheet, binds the views and wires the
 * listeners. The caller then supplies the module data and the existing custom tags through
 * setModuleTagInfo; until it does, confirm does nothing past the trace event. On confirm,
 * checkTitleValid first rejects names that match a preset tag or an existing custom tag. Otherwise
 * it sends the name to a server verify request, and the result either hands the name to
 * PublishAddTagCallback or shows the server's tip. Editing the text resets the error state, and
 * dismiss always hides the keyboard first.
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
import com.dortefen.client.module.number.publish.bean.PublishActionTagListVo;
import com.dortefen.client.module.number.publish.bean.PublishActionTagTitleVo;
import com.dortefen.client.module.number.publish.bean.check.DataVerifyVo;
import com.dortefen.client.module.number.publish.bean.tag.PublishCustomTagVo;
import com.dortefen.client.module.number.publish.bean.tag.PublishModuleTagVo;
import com.dortefen.client.module.number.publish.net.manager.PublishUrlManager;
import com.dortefen.client.module.number.publish.net.model.ReqCmd;
import com.dortefen.client.module.number.publish.net.task.ZpPublishDataVerifyTask;
import com.dortefen.zpb.common.business.devtrace.PageInfo;
import com.dortefen.client.module.number.publish.util.ArrayUtils;
import com.dortefen.client.module.number.publish.util.JobCateManager;
import com.dortefen.client.module.number.publish.view.widgets.DialogTitleView;
import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.hrg.zpb.zrequest.bean.IBaseResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class PublishCustomTagDialog extends RxBottomSheetDialog implements ITracePage {

    /**
     * Used as the log tag when the verify request fails.
     */
    public static final String TAG = "PublishCustomTagDialog";

    private Context mContext;
    private EditText titleEditText;
    private TextView titleTip;
    private TextView titleFeedback;
    private ImageView titleIc;

    private DialogTitleView titleView;


    private PublishAddTagCallback mPublishTileDialogCallback;

    // 当前编辑的模块
    private PublishModuleTagVo mPublishModuleTagVo;
    /**
     * Held by reference from setModuleTagInfo, so the duplicate check sees whatever the list
     * contains at confirm time.
     */
    private List<String> mCustomTags;


    public PublishCustomTagDialog(Context context, PublishAddTagCallback callback) {
        super(context,R.style.cm_number_publish_title_style);
        setContentView(R.layout.cm_number_add_tag_dialog);

        mContext = context;
        mPublishTileDialogCallback = callback;

        // setRadiusBg here only touches the Material sheet container and none of this dialog's
        // views, so calling it before initView is fine.
        setRadiusBg();

        initView();
        initListener();
    }

    @Override
    public void show(){
        super.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    public void setRadiusBg(){
        View bottomSheet = getDelegate().findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            bottomSheet.setBackgroundColor(Color.TRANSPARENT);
            BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);

            // Keeps the sheet from being dragged into the hidden state.
            behavior.setHideable(false);
        }
    }



    /**
     * This writes to titleTip, so it must be called after construction, when initView has bound
     * the views. An empty content or title leaves the layout's default text.
     */
    public void setModuleTagInfo(PublishModuleTagVo moduleTagVo, List<String> customTags) {
        mPublishModuleTagVo = moduleTagVo;
        mCustomTags = customTags;

        if (mPublishModuleTagVo != null && mPublishModuleTagVo.publishCustomTagVo != null) {
            PublishCustomTagVo customTagVo = mPublishModuleTagVo.publishCustomTagVo;
            if (!TextUtils.isEmpty(customTagVo.getCustomTagContent())) {
                titleTip.setText(customTagVo.getCustomTagContent());
            }

            if (titleView != null && !TextUtils.isEmpty(customTagVo.getCustomTagTitle())) {
                titleView.setTitleTv(customTagVo.getCustomTagTitle());
            }
        }
    }



    public void initView(){

        titleEditText = findViewById(R.id.cm_number_title_edit);
        titleIc = findViewById(R.id.cm_number_title_icon);
        titleTip = findViewById(R.id.cm_number_title_tip);
        titleView = findViewById(R.id.cm_number_title_container);
        // Focus goes to the input so typed text lands there.
        setFocus(titleEditText);
    }

    public void initListener(){
        titleView.setCancelListener(v->{
            dismiss();
        });

        titleView.setConfirmListener(v->{
            // The trace is sent on every confirm tap, even when the checks below return early.
            setTrace("b_position_release_jobtag_customtag_submit_click");

            // With no module data, no custom-tag config or no ajaxRuleFunction, confirm does
            // nothing and the dialog stays open.
            if(Objects.isNull(mPublishModuleTagVo) || Objects.isNull(mPublishModuleTagVo.publishCustomTagVo)) {
                return;
            }

            PublishCustomTagVo customTagVo = mPublishModuleTagVo.publishCustomTagVo;
            if(TextUtils.isEmpty(customTagVo.ajaxRuleFunction)) {
                return;
            }

            checkTitleValid(customTagVo.ajaxRuleFunction);
        });

        titleEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit clears a previous error: the icon is hidden and the color returns to
                // jobb_font_d3_color. If customTagContent is empty, the old error text stays but
                // is shown in the neutral color.
                if (mPublishModuleTagVo != null && mPublishModuleTagVo.publishCustomTagVo != null
                        && !TextUtils.isEmpty(mPublishModuleTagVo.publishCustomTagVo.getCustomTagContent())) {
                    titleTip.setText(mPublishModuleTagVo.publishCustomTagVo.getCustomTagContent());
                }
                titleIc.setVisibility(View.GONE);
                titleTip.setTextColor(getContext().getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_font_d3_color));
            }
        });
    }

    public void checkTitleValid(String ajaxRuleFunction) {
        // The raw text is compared exactly, without trimming, so "销售 " and "销售" count as
        // different, and an empty input still goes on to the server.
        String inputTagName = titleEditText.getText().toString();
        // Every preset tag in every title group is scanned, and the first exact match shows the
        // error and returns before any request is made.
        if (mPublishModuleTagVo != null && mPublishModuleTagVo.publishActionTagVo != null
                && !ArrayUtils.isEmpty(mPublishModuleTagVo.publishActionTagVo.unitDataList)) {
            for (PublishActionTagTitleVo titleVo : mPublishModuleTagVo.publishActionTagVo.unitDataList) {
                if (titleVo != null && titleVo.list != null) {
                    for (PublishActionTagListVo listVo : titleVo.list) {
                        if (TextUtils.equals(listVo.dataName, inputTagName)) {
                            titleIc.setVisibility(View.VISIBLE);
                            titleTip.setText("此关键词已存在，不可新增");
                            titleTip.setTextColor(getContext().getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_primary_color));
                            return;
                        }
                    }
                }
            }
        }
        if (mCustomTags != null) {
            // Index 0 is the "自定义" add entry, not a tag, so the loop starts at 1.
            for (int i = 1; i < mCustomTags.size(); i++) {
                if (TextUtils.equals(mCustomTags.get(i), inputTagName)) {
                    titleIc.setVisibility(View.VISIBLE);
                    titleTip.setText("此关键词已存在，不可新增");
                    titleTip.setTextColor(getContext().getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_primary_color));
                    return;
                }

            }
        }

        // cateid is added only when the category manager has a non-empty id; selfdefinejobtag is
        // always sent.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("selfdefinejobtag", inputTagName);
        if (!TextUtils.isEmpty(JobCateManager.getInstance().getCateId())) {
            paramsMap.put("cateid", JobCateManager.getInstance().getCateId());
        }

        // Busy is cleared on every exit from here: when no request config is returned, on a
        // response and on an error.
        setOnBusy(true);

        ReqCmd req = PublishUrlManager.getPublishUrl(8);
        if (req == null) {
            setOnBusy(false);
            return;
        }

        // Results are observed on the main thread because both handlers update views.
        addDisposable(new ZpPublishDataVerifyTask(req.reqUrl, req.reqParam)
                .setFunction(ajaxRuleFunction)
                .setParam(paramsMap)
                .method(req.reqMethod)
                .exec()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<IBaseResponse<DataVerifyVo>>() {
                    @Override
                    public void accept(IBaseResponse<DataVerifyVo> response) {
                        setOnBusy(false);

                        if (response != null && response.getData() != null) {
                            DataVerifyVo dataVerifyVo = response.getData();
                            // Only state 0 with a callback present reports the name and dismisses.
                            // State 0 without a callback, or any other state, falls through and
                            // shows tipDesc if one is present.
                            if (dataVerifyVo.state == 0) {
                                if (mPublishTileDialogCallback != null) {
                                    mPublishTileDialogCallback.onAddTagSuccess(inputTagName);
                                    dismiss();
                                    return;
                                }
                            }

                            if (!TextUtils.isEmpty(dataVerifyVo.tipDesc)) {
                                titleIc.setVisibility(View.VISIBLE);
                                titleTip.setText(dataVerifyVo.tipDesc);
                                titleTip.setTextColor(getContext().getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_primary_color));
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Failures are only logged; the dialog stays open with its current tip.
                        setOnBusy(false);
                        if (throwable != null) {
                            Logger.d(TAG, throwable.getMessage());
                        }
                    }
                }));
    }



    public void setTrace(String action){
        // The event is skipped when mContext is null or the action is empty; the page name comes
        // from getTracePageName.
        if(mContext != null && !TextUtils.isEmpty(action)) {
            ZpTrace.build(this,action, "zp_b_position_jobtag").trace();
        }
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden before super.dismiss, while the window and its focused view still
        // exist for getCurrentFocus.
        hideKeyboard();
        super.dismiss();
    }

    /**
     * 编辑框获取焦点
     */
    private void setFocus(View view) {
        if (view == null) {
            return;
        }
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
    }


    /**
     * 隐藏软键盘
     */
    private void hideKeyboard() {
        // Any exception here, including a failed service lookup, is swallowed so that dismissing
        // never fails.
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                View currentFocus = getCurrentFocus();
                if (currentFocus != null) {
                    imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                }
            }
        } catch (Exception ignored) {
        }
    }


    @Override
    public String getTracePageName() {
        return new PageInfo(context, this).toPageInfoName();
    }

    /**
     * Receives the exact text the user entered, untrimmed, after the server returns state 0.
     */
    public interface PublishAddTagCallback {

        void onAddTagSuccess(String tagName);
    }

}
