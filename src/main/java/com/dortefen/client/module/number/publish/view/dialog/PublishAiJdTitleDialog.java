/*
 * A bottom-sheet dialog where the user types or picks a job title. Each non-empty edit, and each
 * tap on the field, starts a title search, and the results fill a list. Picking a result runs a
 * company check; the OK button first checks the typed text against a server rule when the module
 * defines one. Both paths end in requestJobInformation, which writes the title into the shared
 * publishModuleTitleVo, reports it through the callback and dismisses the dialog.
 * setPublishModuleTitleVo should be called after construction so the hint, current value, rule
 * function and trace key are available.
 */
package com.dortefen.client.module.number.publish.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dortefen.api.zp.trace.ITracePage;
import com.dortefen.api.zp.trace.ZpTrace;
import com.dortefen.client.module.number.publish.R;
import com.dortefen.client.module.number.publish.bean.PublishExParam;
import com.dortefen.client.module.number.publish.bean.PublishModuleSingle;
import com.dortefen.client.module.number.publish.bean.agentCompany.JobCheckCompanyVo;
import com.dortefen.client.module.number.publish.bean.check.DataVerifyVo;
import com.dortefen.client.module.number.publish.bean.title.PublishActionInputVo;
import com.dortefen.client.module.number.publish.bean.title.PublishModuleTitleVo;
import com.dortefen.client.module.number.publish.bean.title.PublishSearchTitleVo;
import com.dortefen.client.module.number.publish.bean.title.PublishTitleItemVo;
import com.dortefen.client.module.number.publish.net.manager.PublishUrlManager;
import com.dortefen.client.module.number.publish.net.model.ReqCmd;
import com.dortefen.client.module.number.publish.net.task.ZpCheckComHelper;
import com.dortefen.client.module.number.publish.net.task.ZpPublishDataVerifyTask;
import com.dortefen.client.module.number.publish.net.task.ZpSearchTitleTask;
import com.dortefen.zpb.common.business.devtrace.PageInfo;
import com.dortefen.client.module.number.publish.util.ArrayUtils;
import com.dortefen.client.module.number.publish.util.JobCateManager;
import com.dortefen.client.module.number.publish.utils.MyLengthFilter;
import com.dortefen.client.module.number.publish.view.activity.base.BaseActivity;
import com.dortefen.client.module.number.publish.view.adapter.AISearchDialogTitleAdapter;
import com.dortefen.client.module.number.publish.view.adapter.base.OnItemClickListener;
import com.dortefen.client.module.number.publish.view.widgets.PublishTipsView;
import com.dortefen.hrg.utils.json.JsonUtils;
import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.hrg.zpb.zrequest.bean.IBaseResponse;
import com.dortefen.zpb.platform.api.toast.ZPToast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Implements ITracePage so that setTrace can pass the dialog itself to ZpTrace.build, which gets
 * the page name from getTracePageName.
 */
public class PublishAiJdTitleDialog extends RxBottomSheetDialog implements ITracePage {
    public static final String TAG = "PublishAiJdTitleDialog";
    /**
     * Length limit handed to MyLengthFilter on the title field; how characters are counted is
     * decided by that filter.
     */
    public static final int MAX_INPUT_NUM = 40;

    private EditText titleEditText;
    private TextView aiTitleOkBtn;
    private PublishTipsView mPublishTipsView;

    private RecyclerView mRecyclerView;

    private AISearchDialogTitleAdapter mSearchTitleAdapter;

    private Context mContext;

    /**
     * Replaced by each requestSearch call; earlier requests keep running under addDisposable, and
     * their late results are dropped by the text comparison in the success handler.
     */
    private ZpSearchTitleTask mZpSearchTitleTask;

    private LinearLayout listLayout;
    private LinearLayout errorLayout;

    /**
     * May be null, in which case requestJobInformation skips the notification but still dismisses
     * the dialog.
     */
    private PublishTileDialogCallback mPublishTileDialogCallback;

    /**
     * Shared module object that requestJobInformation changes in place; it also supplies the hint,
     * initial text, validation rule function and the trace key.
     */
    private PublishModuleTitleVo publishModuleTitleVo;


    public interface PublishTileDialogCallback {

        void moduleCallback(PublishModuleTitleVo moduleVo);

    }

    /**
     * The order matters: setContentView must run before setRadiusBg and initView, because both
     * look up views. initListener must run after initView, because it uses the edit text, adapter
     * and button without null checks.
     */
    public PublishAiJdTitleDialog(Context context, PublishTileDialogCallback publishTileDialogCallback) {
        super(context, R.style.cm_number_publish_title_style);
        setContentView(R.layout.cm_number_publish_title_ai_dialog);
        this.mContext = context;
        this.mPublishTileDialogCallback = publishTileDialogCallback;
        setRadiusBg();
        initView();
        initListener();
    }

    @Override
    public void show() {
        super.show();
        // Logged after super.show(), so an event is recorded only once the dialog is actually
        // shown.
        setTrace("zp_publish_aijd_job_name_dialog_show");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setRadiusBg() {
        // Looks up the Material bottom-sheet container; if the layout is not wrapped in one, the
        // method does nothing.
        View bottomSheet = getDelegate().findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            // 设置背景透明
            bottomSheet.setBackgroundColor(Color.TRANSPARENT);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            //禁止下滑隐藏
            behavior.setHideable(false);
        }
    }

    public void initView() {
        titleEditText = findViewById(R.id.cm_number_title_edit);
        // setFilters replaces every existing filter on the field with this single length filter.
        titleEditText.setFilters(new InputFilter[]{new MyLengthFilter(context, MAX_INPUT_NUM)});
        mPublishTipsView = findViewById(R.id.job_publish_error_view);
        aiTitleOkBtn = findViewById(R.id.ai_title_ok_btn);
        mRecyclerView = findViewById(R.id.ai_title_list);
        mSearchTitleAdapter = new AISearchDialogTitleAdapter(mContext);
        if (mRecyclerView != null) {
            mRecyclerView.setAdapter(mSearchTitleAdapter);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerView.setLayoutManager(linearLayoutManager);
        }
        // Focus is requested at construction time, so the title field is the focused view when the
        // dialog opens.
        setFocus(titleEditText);
        listLayout = findViewById(R.id.ai_title_list_layout);
        errorLayout = findViewById(R.id.error_layout);
    }

    /**
     * An empty str does nothing at all, so the dialog stays open. setText here also fires the text
     * watcher, which starts one more search just before the dialog is dismissed.
     */
    private void requestJobInformation(String str, String dispCateId, boolean isRequestTemplate) {
        if (!TextUtils.isEmpty(str)) {
            titleEditText.setText(str);
            // The module is updated only when both it and its actionInputVo exist. On the
            // OK-button path dispCateId is "", so cateId is overwritten with an empty string.
            if (mPublishTileDialogCallback != null && publishModuleTitleVo != null && publishModuleTitleVo.actionInputVo != null) {
                publishModuleTitleVo.cateId = dispCateId;
                publishModuleTitleVo.actionInputVo.currValue = str;
                publishModuleTitleVo.isRefreshCurrentMap = true;
                if (mPublishTileDialogCallback != null) {
                    mPublishTileDialogCallback.moduleCallback(publishModuleTitleVo);
                }
            }
            // In the shown code, only list selection passes true. The OK button passes false, so
            // no category template is requested for typed titles.
            if (isRequestTemplate) {
                PublishExParam publishExParam = new PublishExParam();
                publishExParam.noEffect = true;
                publishExParam.titleName = str;
                publishExParam.shieldCloseTemplate = true;
                Map<String, Object> allEditRequestMap = PublishModuleSingle.getInstance().getAllRequestMap();
                // mContext must be a BaseActivity whenever a template is requested, or this cast
                // throws ClassCastException.
                JobCateManager.getCateTemplateInfo(dispCateId, "", true,
                    (BaseActivity) mContext, allEditRequestMap, publishExParam, null);
            }
            dismiss();
        }
    }

    public void initListener() {
        // On each ACTION_DOWN the search runs again on the untrimmed text. Returning false leaves
        // the touch to the EditText, so the cursor and keyboard still behave normally.
        titleEditText.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                setTrace("zp_publish_aijd_job_name_dialog_edit_view_click");
                String content = titleEditText.getText().toString();
                if (!TextUtils.isEmpty(content)) {
                    requestSearch(content);
                } else {
                    // INVISIBLE keeps the list's space in the layout, while the error view is
                    // removed entirely.
                    errorLayout.setVisibility(View.GONE);
                    listLayout.setVisibility(View.INVISIBLE);
                }
            }
            return false;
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
                // Text is trimmed, so whitespace-only input counts as empty. Each non-empty change
                // fires its own request; there is no delay or batching.
                String content = s.toString().trim();
                if (TextUtils.isEmpty(content)) {
                    listLayout.setVisibility(View.INVISIBLE);
                    errorLayout.setVisibility(View.GONE);
                } else {
                    requestSearch(content);
                }
            }
        });

        mSearchTitleAdapter.setOnItemClickListener(new OnItemClickListener<PublishTitleItemVo>() {
            @Override
            public void onItemClick(View view, int position, PublishTitleItemVo titleValueVo) {
                setTrace("zp_publish_aijd_job_name_dialog_list_item_click");
                if (titleValueVo != null) {
                    // The check is keyed by the chosen item's cateId. If it fails, nothing happens
                    // and the dialog stays open.
                    new ZpCheckComHelper().checkCompanyTask(mContext, titleValueVo.cateId, new ZpCheckComHelper.CheckCompanyCallback() {
                        @Override
                        public void onCheckCompanySuccess(JobCheckCompanyVo checkCompanyVo) {
                            if (checkCompanyVo != null) {
                                if (checkCompanyVo.isSupport) {
                                    requestJobInformation(titleValueVo.titleName, titleValueVo.cateId, true);
                                } else {
                                    if (!TextUtils.isEmpty(checkCompanyVo.tipMsg)) {
                                        ZPToast.showToast(checkCompanyVo.tipMsg);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onCheckCompanyFailed(Throwable e) {

                        }

                        @Override
                        public void onSkipCheckCompany() {
                            // A skipped check is treated the same as a supported company.
                            requestJobInformation(titleValueVo.titleName, titleValueVo.cateId, true);
                        }
                    });
                }
            }
        });

        aiTitleOkBtn.setOnClickListener((v) -> {
            checkTitleValid(false);
        });
    }

    /**
     * A null value is stored and the method returns, leaving the hint and text as they were. A
     * non-empty currValue is put through setText, which triggers the watcher and so a search.
     */
    public void setPublishModuleTitleVo(PublishModuleTitleVo publishModuleTitleVo) {

        this.publishModuleTitleVo = publishModuleTitleVo;

        if (publishModuleTitleVo == null) {
            return;
        }

        if (publishModuleTitleVo.actionInputVo != null) {
            if (!TextUtils.isEmpty(publishModuleTitleVo.actionInputVo.placeholder)) {
                titleEditText.setHint(publishModuleTitleVo.actionInputVo.placeholder);
            }
            if (!TextUtils.isEmpty(publishModuleTitleVo.actionInputVo.currValue)) {
                titleEditText.setText(publishModuleTitleVo.actionInputVo.currValue);
            }
        }

        String text = titleEditText.getText().toString();
        if (!TextUtils.isEmpty(text)) {
            // Puts the cursor after the pre-filled text.
            titleEditText.setSelection(text.length());
        }
    }

    public void setmPublishTileDialogCallback(PublishTileDialogCallback mPublishTileDialogCallback) {
        this.mPublishTileDialogCallback = mPublishTileDialogCallback;
    }

    public void requestSearch(final String queryText) {
        // If PublishUrlManager has no command for this key, no search is made and the list stays
        // as it was.
        ReqCmd reqCmd = PublishUrlManager.getPublishUrl(34);
        if (reqCmd == null) {
            return;
        }
        mZpSearchTitleTask = new ZpSearchTitleTask(reqCmd.reqUrl, reqCmd.reqParam);
        mZpSearchTitleTask.method(reqCmd.reqMethod);
        mZpSearchTitleTask.setQueryText(queryText);
        addDisposable(mZpSearchTitleTask.exec()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<IBaseResponse<PublishSearchTitleVo>>() {
                    @Override
                    public void accept(IBaseResponse<PublishSearchTitleVo> searchTitleVoBaseResponse) throws Exception {
                        // A missing response or missing data changes nothing on screen.
                        if (searchTitleVoBaseResponse == null || searchTitleVoBaseResponse.getData() == null) {
                            return;
                        }

                        // 输入内容已变化，丢弃过期的搜索结果
                        if (titleEditText != null && titleEditText.getText() != null && !titleEditText.getText().toString().trim().equals(queryText.trim())) {
                            return;
                        }

                        PublishSearchTitleVo publishSearchTitleVo = searchTitleVoBaseResponse.getData();
                        // An empty result hides the list and shows the error layout instead of
                        // keeping the previous results.
                        if (ArrayUtils.isEmpty(publishSearchTitleVo.list)) {
                            listLayout.setVisibility(View.INVISIBLE);
                            errorLayout.setVisibility(View.VISIBLE);
                        } else {
                            listLayout.setVisibility(View.VISIBLE);
                            errorLayout.setVisibility(View.GONE);
                            mSearchTitleAdapter.setData(publishSearchTitleVo.list);
                            // Highlights the query inside the new rows before the adapter redraws
                            // them.
                            mSearchTitleAdapter.setHighLight(queryText);
                            mSearchTitleAdapter.notifyDataSetChanged();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Request errors hide the list but leave the error layout as it was.
                        listLayout.setVisibility(View.INVISIBLE);
                    }
                }));
    }

    /**
     * Without a rule function there is no server check, and the raw field text goes straight to
     * requestJobInformation.
     */
    public void checkTitleValid(final boolean isRequestTemplate) {
        if (publishModuleTitleVo == null
                || publishModuleTitleVo.actionInputVo == null
                || TextUtils.isEmpty(publishModuleTitleVo.actionInputVo.ajaxRuleFunction)) {
            requestJobInformation(titleEditText.getText().toString(), "", isRequestTemplate);
            return;
        }

        // The title is sent untrimmed, exactly as it appears in the field.
        Map params = new HashMap<>();
        params.put("title", titleEditText.getText().toString());
        // The category comes from the JobCateManager singleton, not from publishModuleTitleVo, and
        // is left out when empty.
        if (!TextUtils.isEmpty(JobCateManager.getInstance().getCateId())) {
            params.put("dispCateId", JobCateManager.getInstance().getCateId());
        }
        ReqCmd reqCmd = PublishUrlManager.getPublishUrl(8);
        // A missing command returns before the busy state is set, so nothing changes and the
        // dialog stays open.
        if (reqCmd == null) return;
        setOnBusy(true);
        addDisposable(new ZpPublishDataVerifyTask(reqCmd.reqUrl, reqCmd.reqParam)
                .setFunction(publishModuleTitleVo.actionInputVo.ajaxRuleFunction)
                .setParam(params)
                .method(reqCmd.reqMethod)
                .exec()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The busy state is cleared in both the success and the error handler, so
                    // every started request turns it off again.
                    setOnBusy(false);
                    if (response == null || response.getData() == null) {
                        return;
                    }
                    mPublishTipsView.setVisibility(View.GONE);
                    DataVerifyVo verifyVo = response.getData();
                    // State 0 means the title passed. Any other state blocks only when extMap is
                    // null and tipDesc is present. For example, state 1 with a non-null extMap
                    // still proceeds and dismisses.
                    if (verifyVo.state == 0) {
                        requestJobInformation(titleEditText.getText().toString(), "", isRequestTemplate);
                    } else {
                        if (verifyVo.extMap == null && !TextUtils.isEmpty(verifyVo.tipDesc)) {
                            mPublishTipsView.setVisibility(View.VISIBLE);
                            mPublishTipsView.setErrorTv(verifyVo.tipDesc);
                        } else {
                            requestJobInformation(titleEditText.getText().toString(), "", isRequestTemplate);
                        }
                    }
                }, e -> {
                    // Errors are only logged; no tip is shown and the dialog stays open.
                    setOnBusy(false);
                    if (e != null) {
                        Logger.d(TAG, e.getMessage());
                    }
                }));
    }


    public void setTrace(String event) {
        if (mContext == null || TextUtils.isEmpty(event)) {
            return;
        }
        // ex1 carries this map as JSON; it is empty when the module has no keyName.
        LinkedHashMap<String, String> paramMap = new LinkedHashMap<>();
        if (publishModuleTitleVo != null && !TextUtils.isEmpty(publishModuleTitleVo.keyName)) {
            paramMap.put("key_module_id", publishModuleTitleVo.keyName);
        }
        ZpTrace.build(this, event, "zp_b_publish")
                .withEx1(JsonUtils.toJson(paramMap))
                .trace();
    }

    /**
     * Returns the tip at the same index as the first regex that the whole key fails to match. For
     * example, with rules [A, B] and a key that matches A but not B, it returns tipsList.get(1).
     * If every rule matches, it returns "".
     */
    public String getTipsToast(String key) {
        if (publishModuleTitleVo == null || publishModuleTitleVo.actionInputVo == null) {
            return "";
        }

        PublishActionInputVo publishActionInputVo = publishModuleTitleVo.actionInputVo;
        List<String> tipsList = publishActionInputVo.tipsList;
        List<String> regexRuleValueList = publishActionInputVo.regexRuleValueList;
        if (regexRuleValueList.isEmpty()
                || tipsList.isEmpty()) {
            return "";
        }
        // An invalid pattern, or a tips list shorter than the rule list, raises an exception here,
        // and the method then returns "".
        try {
            for (int i = 0; i < regexRuleValueList.size(); i++) {
                Pattern p = Pattern.compile(regexRuleValueList.get(i));
                if (!p.matcher(key).matches()) {
                    return tipsList.get(i);
                }
            }
        } catch (Exception e) {
            return "";
        }
        return "";
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden before super.dismiss(), while the window and its focused view
        // still exist to provide a window token.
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
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // 判断键盘是否打开状态,是的话再关闭.
            if (imm.isActive()) {
                View currentFocus = getCurrentFocus();
                if (currentFocus != null) {
                    imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                }
            }
        } catch (Exception e) {
            //ignore
        }
    }

    @Override
    public String getTracePageName() {
        // The page name is built from the host context and this dialog through PageInfo.
        return (new PageInfo(mContext, this)).toPageInfoName();
    }
}
