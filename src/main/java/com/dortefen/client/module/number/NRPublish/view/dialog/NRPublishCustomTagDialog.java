/*
 * Bottom-sheet dialog where the user types a custom job tag and submits it for checking.
 * setModuleTagInfo supplies the tag configuration and the tags already added. On confirm, the
 * typed word is compared against every tag in the configuration's tag groups and against the
 * custom-tag list, and a match shows an inline "already exists" tip. Otherwise the word goes to a
 * server verification task. When the server returns state 0 and a callback is set, the callback
 * receives the word and the dialog closes. Any other result can show the server's tip text, and
 * editing the field resets the tip to its default text and colour.
 */
package com.dortefen.client.module.number.NRPublish.view.dialog;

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
import com.dortefen.client.module.number.NRPublish.bean.jobTag.JobTagVo;
import com.dortefen.client.module.number.NRPublish.bean.jobTag.PublishJobTagVo;
import com.dortefen.client.module.number.NRPublish.manager.NRTrace;
import com.dortefen.client.module.number.publish.R;
import com.dortefen.client.module.number.publish.bean.check.DataVerifyVo;
import com.dortefen.client.module.number.publish.net.manager.PublishUrlManager;
import com.dortefen.client.module.number.publish.net.model.ReqCmd;
import com.dortefen.client.module.number.publish.net.task.ZpPublishDataVerifyTask;
import com.dortefen.zpb.common.business.devtrace.PageInfo;
import com.dortefen.client.module.number.publish.util.ArrayUtils;
import com.dortefen.client.module.number.publish.util.JobCateManager;
import com.dortefen.client.module.number.publish.utils.NetUtils;
import com.dortefen.client.module.number.publish.view.dialog.RxBottomSheetDialog;
import com.dortefen.client.module.number.publish.view.widgets.DialogTitleView;
import com.dortefen.hrg.utils.log.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NRPublishCustomTagDialog extends RxBottomSheetDialog implements ITracePage {
    public static final String TAG = "PublishCustomTagDialog";
    private EditText titleEditText;
    private DialogTitleView titleView;
    private ImageView titleIc;
    private TextView titleTip, titleFeedback;
    private Context mContext;
    /**
     * Tags the caller has already added. checkTitleValid compares the word against entries from
     * index 1 onward, and a null list skips this check.
     */
    private List<String> mCustomTags;
    private PublishAddTagCallback mPublishTileDialogCallback;
    /**
     * Tag configuration set by setModuleTagInfo. While it is null, confirm only sends the trace
     * event and no check runs.
     */
    private PublishJobTagVo mPublishModuleTagVo;

    /**
     * The layout must be set before initView and initListener, because both look up views in it.
     * initListener dereferences titleView and titleEditText without null checks.
     */
    public NRPublishCustomTagDialog(Context context, PublishAddTagCallback publishTileDialogCallback) {
        super(context, R.style.cm_number_publish_title_style);
        setContentView(R.layout.cm_number_add_tag_dialog);
        this.mContext = context;
        this.mPublishTileDialogCallback = publishTileDialogCallback;
        setRadiusBg();
        initView();
        initListener();
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Makes the bottom-sheet container background transparent so the layout's own shape shows, and
     * stops the sheet from being dragged hidden. Nothing happens if the container is not found.
     */
    public void setRadiusBg(){
        View bottomSheet = getDelegate().findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if(bottomSheet != null){
            bottomSheet.setBackgroundColor(Color.TRANSPARENT);
            BottomSheetBehavior<View> bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
            bottomSheetBehavior.setHideable(false);
        }
    }

    /**
     * Call this after construction, since it writes into titleTip, which initView looks up. An
     * empty content or title string leaves the layout's default text in place.
     */
    public void setModuleTagInfo(PublishJobTagVo publishModuleTagVo, List<String> customTags) {
        mPublishModuleTagVo = publishModuleTagVo;
        mCustomTags = customTags;
        if (mPublishModuleTagVo != null) {
            PublishJobTagVo.SelfDefineJobTag selfDefineJobTag = publishModuleTagVo.getSelfDefineJobTag();
            if (selfDefineJobTag != null) {
                if (!TextUtils.isEmpty(selfDefineJobTag.getCustomTagContent())) {
                    titleTip.setText(selfDefineJobTag.getCustomTagContent());
                }
                if (titleView !=  null && !TextUtils.isEmpty(selfDefineJobTag.getCustomTagTitle())) {
                    titleView.setTitleTv(selfDefineJobTag.getCustomTagTitle());
                }
            }
        }

    }

    public void initView() {
        titleEditText = (EditText) findViewById(R.id.cm_number_title_edit);
        titleIc = (ImageView) findViewById(R.id.cm_number_title_icon);
        titleTip = (TextView) findViewById(R.id.cm_number_title_tip);
        titleView = (DialogTitleView) findViewById(R.id.cm_number_title_container);
        setFocus(titleEditText);
    }

    public void initListener() {
        titleView.setCancelListener(v -> dismiss());
        // Submission goes ahead only when the configuration has a non-empty ajax rule function.
        // Without one, a tap just sends the trace event.
        titleView.setConfirmListener(v -> {
            setTrace("b_position_release_jobtag_customtag_submit_click");
            if (mPublishModuleTagVo != null && mPublishModuleTagVo.getSelfDefineJobTag() != null) {
                PublishJobTagVo.SelfDefineJobTag selfDefineJobTag = mPublishModuleTagVo.getSelfDefineJobTag();
                if (!TextUtils.isEmpty(selfDefineJobTag.getAjaxRuleFunction())) {
                    checkTitleValid(selfDefineJobTag.getAjaxRuleFunction());
                }
            }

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
                // Any edit clears an error state: it restores the configured tip text if there is
                // one, hides the warning icon and returns the tip to the neutral colour.
                if (mPublishModuleTagVo != null && mPublishModuleTagVo.getSelfDefineJobTag() != null) {
                    if (!TextUtils.isEmpty(mPublishModuleTagVo.getSelfDefineJobTag().getCustomTagContent())) {
                        titleTip.setText(mPublishModuleTagVo.getSelfDefineJobTag().getCustomTagContent());
                    }
                }
                titleIc.setVisibility(View.GONE);
                titleTip.setTextColor(getContext().getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_font_d3_color));
            }
        });
    }

    /**
     * Local duplicate checks run first and return early, so no request is sent for a word that
     * already exists. Matching is exact through TextUtils.equals, so "Java" and "java" count as
     * different. An empty word is not rejected here and is still sent to the server.
     */
    public void checkTitleValid(String ajaxRuleFunction) {
        String tips = "此关键词已存在，不可新增";
        String tagWord = titleEditText.getText().toString();

        if(mPublishModuleTagVo != null && !ArrayUtils.isEmpty(mPublishModuleTagVo.getJobTagDataList())){
            List<JobTagVo> jobTagVoList = mPublishModuleTagVo.getJobTagDataList();
            for (JobTagVo vo : jobTagVoList){
                if(vo != null && vo.getTags() != null){
                    List<JobTagVo.TagItemVo> tagItemVos = vo.getTags();
                    for (JobTagVo.TagItemVo tagItemVo : tagItemVos){
                        if(TextUtils.equals(tagItemVo.getEntityName(), tagWord)){
                            titleIc.setVisibility(View.VISIBLE);
                            titleTip.setText(tips);
                            titleTip.setTextColor(getContext().getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_primary_color));
                            return;
                        }
                    }
                }
            }
        }
        if(mCustomTags != null){
            // The loop starts at index 1, so the list's first entry is never compared with the
            // word.
            for (int i = 1; i < mCustomTags.size(); i++) {
                if(TextUtils.equals(mCustomTags.get(i), tagWord)){
                    titleIc.setVisibility(View.VISIBLE);
                    titleTip.setText(tips);
                    titleTip.setTextColor(getContext().getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_primary_color));
                    return;
                }
            }
        }


        // The request carries the word and, when JobCateManager holds one, the current category
        // id.
        Map<String, String> param = new HashMap<>();
        param.put("selfdefinejobtag", tagWord);
        if (!TextUtils.isEmpty(JobCateManager.getInstance().getCateId())) {
            param.put("cateid", JobCateManager.getInstance().getCateId());
        }

        // Busy state is set before the request and cleared on each exit path: no request command,
        // a response, or an error.
        setOnBusy(true);
        ReqCmd req = PublishUrlManager.getPublishUrl(8);
        if(req == null){
            setOnBusy(false);
            return;
        }

        ZpPublishDataVerifyTask task = new ZpPublishDataVerifyTask(req.reqUrl, req.reqParam);

        // The task is registered through addDisposable, and results are observed on the main
        // thread because the subscriber updates views.
        addDisposable(task.setFunction(ajaxRuleFunction).setParam(param).method(req.reqMethod).exec()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    setOnBusy(false);
                    if (response != null && response.getData() != null) {
                        DataVerifyVo dataVerifyVo = response.getData();
                        // State 0 with a callback hands the word back and closes the dialog. State
                        // 0 without a callback falls through to the tip branch, the same as any
                        // other state.
                        if (dataVerifyVo.state == 0) {
                            if(mPublishTileDialogCallback != null){
                                mPublishTileDialogCallback.onAddTagSuccess(tagWord);
                                dismiss();
                                return;
                            }
                        }
                        // 校验不通过时显示提示
                        if (!TextUtils.isEmpty(dataVerifyVo.tipDesc)) {
                            titleIc.setVisibility(View.VISIBLE);
                            titleTip.setText(dataVerifyVo.tipDesc);
                            titleTip.setTextColor(getContext().getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_primary_color));
                        }
                    }
                }, throwable -> {
                    // On failure the generic network error tip is shown and the message is logged.
                    // The inline tip is left as it was.
                    setOnBusy(false);
                    NetUtils.INSTANCE.netErrorTip(throwable);

                    if (throwable != null) {
                        Logger.d(TAG, throwable.getMessage());
                    }
                }));

    }

    /**
     * Sends a trace event only when a context exists and the id is non-empty.
     */
    public void setTrace(String traceId){
        if(mContext == null || TextUtils.isEmpty(traceId)){

        }else{
            NRTrace.build(this, traceId, "zp_b_step_publish").trace();
        }
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden before super.dismiss, while the focused view still has a window
        // token.
        hideKeyboard();
        super.dismiss();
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
     * Hides the soft keyboard for the view that currently has focus. With no focused view there is
     * nothing to hide, and any exception is swallowed so dismissal still goes ahead.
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
     * Receives a word that passed both the local duplicate checks and the server check.
     */
    public interface PublishAddTagCallback {
        void onAddTagSuccess(String tag);
    }
}
