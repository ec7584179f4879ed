/*
 * Lets the user type or pick a job title for one publish-form module, then hands the result back
 * through a static callback. request() stores the callback and passes the module value object in
 * the intent; onCreate closes the screen at once if that extra is missing. When the module allows
 * category association, a full category tree is loaded at startup and each text change sends a
 * search whose results replace the tree's contents. An empty field brings the loaded tree back.
 * The title is confirmed in one of three ways: an exact search match or a picked search item goes
 * through a company check and then submit(); a picked category goes straight to submit(); any
 * other text is checked by the server, which can finish the screen, open a feedback dialog or show
 * an error tip. State shared between these paths lives in fields: exactMatchRecommendTitle comes
 * from the latest accepted search, treeNode from the startup load, and mExtMap from the last
 * validation.
 */
package com.dortefen.client.module.number.publish.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortefen.api.zp.trace.ITracePage;
import com.dortefen.api.zp.trace.ZpTrace;
import com.dortefen.client.module.number.publish.R;
import com.dortefen.client.module.number.publish.bean.agentCompany.JobCheckCompanyVo;
import com.dortefen.client.module.number.publish.bean.check.DataVerifyVo;
import com.dortefen.client.module.number.publish.bean.feedback.FeedbackDialogVo;
import com.dortefen.client.module.number.publish.bean.inter.PublishModuleCallback;
import com.dortefen.client.module.number.publish.bean.title.PublishModuleTitleVo;
import com.dortefen.client.module.number.publish.bean.title.PublishSearchTitleVo;
import com.dortefen.client.module.number.publish.bean.title.PublishTitleItemVo;
import com.dortefen.client.module.number.publish.net.manager.PublishUrlManager;
import com.dortefen.client.module.number.publish.net.model.ReqCmd;
import com.dortefen.client.module.number.publish.net.task.ZpCheckComHelper;
import com.dortefen.client.module.number.publish.net.task.ZpPublishDataVerifyTask;
import com.dortefen.client.module.number.publish.net.task.ZpPublishFeedbackTask;
import com.dortefen.client.module.number.publish.net.task.ZpSearchTitleTask;
import com.dortefen.zpb.common.business.devtrace.PageInfo;
import com.dortefen.client.module.number.publish.util.ArrayUtils;
import com.dortefen.client.module.number.publish.util.JobCateManager;
import com.dortefen.client.module.number.publish.util.StatusBarUtil;
import com.dortefen.client.module.number.publish.utils.HeadTitleUtils;
import com.dortefen.client.module.number.publish.utils.MyLengthFilter;
import com.dortefen.client.module.number.publish.view.activity.base.BaseActivity;
import com.dortefen.client.module.number.publish.view.dialog.ButtonType;
import com.dortefen.client.module.number.publish.view.dialog.DataLRVo;
import com.dortefen.client.module.number.publish.view.dialog.PublishCommonDialogNew;
import com.dortefen.client.module.number.publish.view.dialog.PublishFeedbackDialog;
import com.dortefen.client.module.number.publish.view.newcategory.GetAllCateTask;
import com.dortefen.client.module.number.publish.view.newcategory.bean.NewCateItem;
import com.dortefen.client.module.number.publish.view.widgets.PublishHeadBar;
import com.dortefen.client.module.number.publish.view.widgets.PublishTipsView;
import com.dortefen.client.module.number.publish.view.widgets.treeselect.TreeCascaderSelectWidget;
import com.dortefen.client.module.number.publish.view.widgets.treeselect.TreeNode;
import com.dortefen.hrg.utils.json.JsonUtils;
import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.hrg.zpb.zrequest.bean.IBaseResponse;
import com.dortefen.zpb.platform.api.toast.ZPToast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class PublishTitleActivity extends BaseActivity implements ITracePage {

    /**
     * Tag passed to Logger.d when validation or feedback requests fail.
     */
    public static final String TAG = "PublishTitleActivity";
    /**
     * Limit handed to MyLengthFilter on the title field; how that filter counts length is defined
     * there.
     */
    public static final int MAX_INPUT_NUM = 40;
    private PublishHeadBar mHeadBar;
    private PublishTipsView mPublishTipsView;
    private EditText mEtInput;
    private TextView mNoDataTips;
    private View mNoDataView;
    private ImageView mEtClearBtn;
    private PublishModuleTitleVo mPublishModuleTitleVo;
    /**
     * Static, so it is shared by every instance of this screen: request() sets it before starting
     * the activity, and a later request() replaces the callback that an earlier open screen would
     * use in submit() and callbackFinish().
     */
    private static PublishModuleCallback moduleCallback;
    /**
     * Overwritten by every search response that is not dropped, possibly with null; the right
     * button uses it only when its titleName equals the trimmed field text.
     */
    private PublishTitleItemVo exactMatchRecommendTitle = null;
    /**
     * Extra data from the last validation response, kept so requestFeedback() can post to its
     * callbackUrl after the dialog's left button is pressed.
     */
    private DataVerifyVo.ExtraMap mExtMap;
    private TreeCascaderSelectWidget mTreeSelectView;
    /**
     * Full category tree from loadData(); stays null until that request succeeds, and is what the
     * widget shows again whenever the field is emptied.
     */
    private TreeNode<NewCateItem> treeNode;
    private View assoLayout;
    /**
     * Kept in a field so onDestroy() can remove the same watcher instance that initListener()
     * attached.
     */
    private WordsNumberCount textWatcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: views must exist before the listeners and the prefill. The watcher is
        // attached in initListener() before setModuleInfo() calls setText, so a prefilled title
        // already triggers a search through the watcher, and loadData() then sends one more for
        // the same text.
        super.onCreate(savedInstanceState);
        setStatus(true);
        ZpTrace.build(this,
                "zp_publish_jobname_search_page_show",
                "zp_publish_jobname_search").trace();
        setContentView(R.layout.cm_number_publish_title_activity);
        // The key must match the one used in request().
        mPublishModuleTitleVo = (PublishModuleTitleVo) getIntent().getSerializableExtra("extra_title");
        // Without the module object nothing can be shown or returned, so the screen logs and
        // closes; the return stops the rest of onCreate, which would dereference it.
        if (mPublishModuleTitleVo == null) {
            Logger.e("[PublishTitleActivity setModuleInfo] mPublishModuleTitleVo == null ");
            finish();
            return;
        }
        initView();
        setupStatusBar();
        initListener();
        setModuleInfo();
        showKeyboard(mEtInput);
        loadData();
    }

    /**
     * Sizes the placeholder view to the system status bar height. It changes the existing params
     * object only, which takes effect because this runs in onCreate before the first layout pass.
     */
    private void setupStatusBar() {
        View statusBarView = findViewById(R.id.status_bar);
        ViewGroup.LayoutParams layoutParams = statusBarView.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = StatusBarUtil.getStatusBarHeight(this);
        }
    }

    /**
     * Runs only when category association is on. If the field already holds text, a search is sent
     * first. Then the full category tree is requested (URL index 0) with isMatchHandpick set to
     * false.
     */
    private void loadData() {
        if (!canAssociateCate()) {
            return;
        }
        boolean isInputEmpty = true;
        String input = mEtInput.getText().toString();
        if (!TextUtils.isEmpty(input)) {
            requestSearch(input);
            isInputEmpty = false;
        }
        // Captures whether the field was empty when the request was sent, not when the response
        // arrives.
        final boolean isInputEmptyFinal = isInputEmpty;
        ReqCmd reqCmd = PublishUrlManager.getPublishUrl(0);
        // A copy is made so the map held by the returned ReqCmd is left unchanged when the extra
        // flag is added.
        Map<String, Object> reqParam = new HashMap<>(reqCmd.reqParam);
        reqParam.put("isMatchHandpick", false);
        GetAllCateTask task = new GetAllCateTask(reqCmd.reqUrl, reqParam);
        task.method(reqCmd.reqMethod);
        addDisposable(task.exec()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result != null && result.getData() != null) {
                        treeNode = result.getData().toTreeNode();
                        if (isInputEmptyFinal) {
                            // The tree is applied to the widget only in Normal mode, which the
                            // click tracing treats as the recommendation view; any other mode
                            // shows search results, and replacing them would discard what the user
                            // searched for. treeNode is stored either way for when the field is
                            // cleared.
                            if (mTreeSelectView.getMode() == TreeCascaderSelectWidget.Mode.Normal) {
                                mTreeSelectView.update(treeNode);
                            }
                        }
                    }
                }, Throwable::printStackTrace)
        );
    }

    /**
     * Binds the views and applies module texts. When assoCate is false the category area is
     * hidden; loadData() and requestSearch() also return early in that case, so the screen acts as
     * a plain text field.
     */
    public void initView() {
        mHeadBar = (PublishHeadBar) findViewById(R.id.head_bar);
        mHeadBar.setTitle(HeadTitleUtils.getHeadTitle(mPublishModuleTitleVo));
        mHeadBar.setRightButtonText("提交");
        mHeadBar.setRightButtonVisibility(View.VISIBLE);
        mEtInput = (EditText) findViewById(R.id.cm_number_title_et);
        mEtClearBtn = (ImageView) findViewById(R.id.cm_number_title_et_clear);
        mNoDataView = findViewById(R.id.cm_number_title_no_data_container);
        mNoDataTips = findViewById(R.id.cm_number_title_no_data_tips);
        mPublishTipsView = (PublishTipsView) findViewById(R.id.job_publish_error_view);
        mTreeSelectView = findViewById(R.id.cm_number_title_tree_select);
        assoLayout = findViewById(R.id.cm_number_title_cate_fl);
        assoLayout.setVisibility(canAssociateCate() ? View.VISIBLE : View.GONE);
        mEtInput.setFilters(new InputFilter[]{new MyLengthFilter(this, MAX_INPUT_NUM)});
        // The description and module title replace the layout's own texts only when the module
        // supplies non-empty values.
        if (!TextUtils.isEmpty(mPublishModuleTitleVo.headText)) {
            ((TextView) this.findViewById(R.id.cm_number_title_desc_tv)).setText(mPublishModuleTitleVo.headText);
        }
        if (!TextUtils.isEmpty(mPublishModuleTitleVo.modelTitle)) {
            ((TextView) this.findViewById(R.id.cm_number_title_name_tv)).setText(mPublishModuleTitleVo.modelTitle);
        }
    }

    /**
     * Fills the field from the module's current value and shows the clear button only when there
     * is prefilled text. The error tip from subPublishReason is shown only when present; otherwise
     * it is hidden.
     */
    public void setModuleInfo() {
        if (mPublishModuleTitleVo == null) {
            return;
        }
        if (mPublishModuleTitleVo.actionInputVo != null) {
            if (!TextUtils.isEmpty(mPublishModuleTitleVo.actionInputVo.placeholder)) {
                mEtInput.setHint(mPublishModuleTitleVo.actionInputVo.placeholder);
            }
            if (!TextUtils.isEmpty(mPublishModuleTitleVo.actionInputVo.currValue)) {
                // This setText runs the watcher attached in initListener(), which starts a search
                // and applies highlight spans to the prefilled text.
                mEtInput.setText(mPublishModuleTitleVo.actionInputVo.currValue);
                mEtClearBtn.setVisibility(View.VISIBLE);
            } else {
                mEtClearBtn.setVisibility(View.INVISIBLE);
            }
        }

        if (mPublishModuleTitleVo != null && mPublishModuleTitleVo.getModuleErrorVo() != null &&
                !TextUtils.isEmpty(mPublishModuleTitleVo.getModuleErrorVo().subPublishReason)) {
            mPublishTipsView.setVisibility(View.VISIBLE);
            mPublishTipsView.setErrorTv(mPublishModuleTitleVo.getModuleErrorVo().subPublishReason);
        } else {
            mPublishTipsView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // An empty or whitespace-only field asks for confirmation first: the left button ("返回")
        // leaves the screen, and the right button only closes the dialog. A non-empty field leaves
        // at once with no prompt.
        if (TextUtils.isEmpty(mEtInput.getText().toString().trim())) {
            PublishCommonDialogNew.show(this,
                    new DataLRVo(null, "请输入想要招聘的职位名称~", "返回", "继续输入"),
                    (type, it, dialog) -> {
                        dialog.dismiss();
                        if (type == ButtonType.LEFT) {
                            // Calls the activity superclass's back handling from inside the dialog
                            // callback, skipping this override so the prompt is not shown again.
                            super.onBackPressed();
                        }
                        return null;
                    });
        } else {
            super.onBackPressed();
        }
    }

    public void initListener() {
        mHeadBar.setOnBackClickListener(new PublishHeadBar.IOnBackClickListener() {
            @Override
            public void onBackClick(View v) {
                ZpTrace.build(PublishTitleActivity.this,
                        "zp_publish_jobname_search_back_click",
                        "zp_publish_jobname_search").trace();
                // The header back button goes through onBackPressed() so the empty-field prompt
                // applies to it as well.
                onBackPressed();
            }
        });

        mHeadBar.setOnRightBtnClickListener(new PublishHeadBar.IOnRightBtnClickListener() {
            @Override
            public void onRightBtnClick(View v) {
                ZpTrace.build(PublishTitleActivity.this,
                        "zp_publish_jobname_search_save_click",
                        "zp_publish_jobname_search").trace();
                // When the trimmed field text equals the exact-match title from the latest search,
                // its cateId is used through the company check. For example, a field holding
                // "Waiter " with an exact match "Waiter" takes this path. Any other text goes to
                // server validation with the module's rule function.
                if (checkForExactMatch()) {
                    checkCompanyTask(exactMatchRecommendTitle.titleName, exactMatchRecommendTitle.cateId);
                } else {
                    // Without actionInputVo the right button records the trace and does nothing
                    // else.
                    if (mPublishModuleTitleVo != null && mPublishModuleTitleVo.actionInputVo != null) {
                        checkTitleValid(mPublishModuleTitleVo.actionInputVo.ajaxRuleFunction);
                    }
                }
            }
        });

        mEtInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Tapping the field repeats the search for its current text so the results are
                // refreshed. Returning false lets the EditText still handle the touch for focus
                // and cursor placement.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ZpTrace.build(PublishTitleActivity.this,
                            "zp_publish_jobname_search_bar_click",
                            "zp_publish_jobname_search").trace();

                    String input = mEtInput.getText().toString();
                    if (!TextUtils.isEmpty(input)) {
                        requestSearch(input);
                    }
                }
                return false;
            }
        });
        // Activating the tree widget hides the keyboard.
        mTreeSelectView.setOnActiveListener(() -> {
            hideKeyboard();
            return null;
        });
        // Search-result items (PublishTitleItemVo) must pass the company check before submit().
        // Category items (NewCateItem) are submitted directly. Any other node type is ignored.
        mTreeSelectView.setOnSelectNodeListener((iNodeText, mode) -> {
            String title = "";
            String cateId = "";
            boolean isExactMatchMode = false;
            if (iNodeText instanceof PublishTitleItemVo) {
                PublishTitleItemVo data = (PublishTitleItemVo) iNodeText;
                title = data.titleName;
                cateId = data.cateId;
                isExactMatchMode = true;
            } else if (iNodeText instanceof NewCateItem) {
                NewCateItem data = (NewCateItem) iNodeText;
                title = data.getCateName();
                cateId = data.getCateId();
                isExactMatchMode = false;
            } else {
                return null;
            }
            boolean isExactMatchMode1 = isExactMatchMode;
            String finalTitle = title;
            String finalCateId = cateId;
            if (isExactMatchMode1) {
                checkCompanyTask(finalTitle, finalCateId);
            } else {
                submit(finalTitle, finalCateId);
            }
            return null;
        });
        // Only records a trace: the node's category id goes into ex1 as JSON, and the event name
        // depends on whether the widget is in Normal (recommendation) mode or search mode.
        mTreeSelectView.setOnNodeClickListener((iNodeText, mode) -> {
            String cateId = "";
            if (iNodeText instanceof PublishTitleItemVo) {
                PublishTitleItemVo data = (PublishTitleItemVo) iNodeText;
                cateId = data.cateId;
            } else if (iNodeText instanceof NewCateItem) {
                NewCateItem data = (NewCateItem) iNodeText;
                cateId = data.getCateId();
            } else {
                return null;
            }
            HashMap<String, String> map = new HashMap<>();
            map.put("category_id", cateId);
            String pageEvent;
            if (mode == TreeCascaderSelectWidget.Mode.Normal) {
                pageEvent = "zp_publish_jobname_recommend_result_click";
            } else {
                pageEvent = "zp_publish_jobname_search_result_click";
            }
            ZpTrace.build(this, pageEvent,
                    "zp_publish_jobname_search")
                    .withEx1(JsonUtils.toJson(map))
                    .trace();
            return null;
        });

        textWatcher = new WordsNumberCount();
        // Attached before setModuleInfo() runs, so the prefill in onCreate also passes through it.
        mEtInput.addTextChangedListener(textWatcher);
        mEtClearBtn.setOnClickListener(v -> {
            ZpTrace.build(this,
                    "zp_publish_jobname_search_bar_clear_click",
                    "zp_publish_jobname_search").trace();
            // Clearing runs the watcher, which hides the clear button, restores the full tree and
            // hides the no-data view.
            mEtInput.setText("");
        });
    }

    /**
     * Colors every non-overlapping occurrence of each highlight segment from the module's error
     * data, then puts the styled text back in the field. For input "sales sales" and segment
     * "sales", spans cover 0-5 and 6-11. Because each search resumes after the previous match,
     * "aa" in "aaa" is colored only at 0-2.
     */
    private void applyColorSpans(String input) {
        SpannableStringBuilder style = new SpannableStringBuilder(input);
        // The cursor is read before setText, because setText resets it.
        int cursor = mEtInput.getSelectionStart();

        if (mPublishModuleTitleVo != null && mPublishModuleTitleVo.getModuleErrorVo() != null &&
                ArrayUtils.notEmpty(mPublishModuleTitleVo.getModuleErrorVo().highlightSegments)) {
            for (String seg : mPublishModuleTitleVo.getModuleErrorVo().highlightSegments) {
                int index = input.indexOf(seg);
                while (index != -1) {
                    style.setSpan(new ForegroundColorSpan(getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_hint_color)), index, index + seg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    index = input.indexOf(seg, index + seg.length());
                }
            }
        }
        // The field is replaced by the text passed in, which the watcher has already trimmed, and
        // this setText re-enters the watcher.
        mEtInput.setText(style);
        // Clamped because the new text can be shorter than the old one. Trimming " cook " with the
        // cursor at 6 gives length 4, so the cursor moves to 4.
        mEtInput.setSelection(Math.min(cursor, input.length()));
    }

    /**
     * Asks ZpCheckComHelper whether the company may post in this category. Submission happens only
     * when the company is supported and both title and category id are non-empty. Otherwise the
     * tip message is toasted if there is one. Skipping the check submits without those conditions,
     * and a failure leaves the screen unchanged.
     */
    private void checkCompanyTask(String finalTitle, String finalCateId) {
        ZpCheckComHelper zpCheckComHelper = new ZpCheckComHelper();
        zpCheckComHelper.checkCompanyTask(this, finalCateId, new ZpCheckComHelper.CheckCompanyCallback() {
            @Override
            public void onCheckCompanySuccess(JobCheckCompanyVo jobCheckCompanyVo) {
                if (jobCheckCompanyVo != null) {
                    if (jobCheckCompanyVo.isSupport && !TextUtils.isEmpty(finalTitle) && !TextUtils.isEmpty(finalCateId)) {
                        submit(finalTitle, finalCateId);
                        return;
                    } else if (!TextUtils.isEmpty(jobCheckCompanyVo.tipMsg)) {
                        ZPToast.showToast(jobCheckCompanyVo.tipMsg);
                    }
                }
            }

            @Override
            public void onSkipCheckCompany() {
                submit(finalTitle, finalCateId);
            }

            @Override
            public void onCheckCompanyFailed(Throwable throwable) {

            }
        });
    }

    /**
     * True only when the latest search gave a non-empty exact-match title and it equals the
     * trimmed field text exactly, case included.
     */
    private boolean checkForExactMatch() {
        if (exactMatchRecommendTitle == null || TextUtils.isEmpty(exactMatchRecommendTitle.titleName)) {
            return false;
        }
        String input = mEtInput.getText().toString().trim();
        if (TextUtils.isEmpty(input)) {
            return false;
        }
        if (!TextUtils.equals(exactMatchRecommendTitle.titleName, input)) {
            return false;
        }
        return true;
    }

    /**
     * Stores the chosen title, which can be a node name rather than the field text, and marks the
     * module for a map refresh, unlike callbackFinish(). It notifies the callback and then asks
     * JobCateManager for the category's template info with this activity. submit() does not call
     * finish() itself.
     */
    private void submit(String title, String cate) {
        if (mPublishModuleTitleVo != null && mPublishModuleTitleVo.actionInputVo != null) {
            mPublishModuleTitleVo.actionInputVo.currValue = title;
            mPublishModuleTitleVo.isRefreshCurrentMap = true;
            if (moduleCallback != null) {
                moduleCallback.moduleCallback(mPublishModuleTitleVo);
            }
            JobCateManager.getInstance().getCateTemplateInfo(cate, mPublishModuleTitleVo.infoId, this);
        }
    }

    /**
     * Sends one title search (URL index 34) per call; calls come from typing, tapping the field
     * and startup. Does nothing when association is off or no request config is returned.
     */
    public void requestSearch(final String query) {
        if (!canAssociateCate()) {
            return;
        }
        ReqCmd reqCmd = PublishUrlManager.getPublishUrl(34);

        if (reqCmd == null) {
            return;
        }
        ZpSearchTitleTask task = new ZpSearchTitleTask(reqCmd.reqUrl, reqCmd.reqParam);
        task.method(reqCmd.reqMethod);
        task.setQueryText(query);
        addDisposable(task.exec().
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<IBaseResponse<PublishSearchTitleVo>>() {
                    @Override
                    public void accept(IBaseResponse<PublishSearchTitleVo> response) throws Exception {
                        if (response == null || response.getData() == null) {
                            return;
                        }

                        // Drop responses that belong to an outdated query
                        if (mEtInput != null && mEtInput.getText() != null &&
                                !mEtInput.getText().toString().equals(query)) {
                            return;
                        }
                        PublishSearchTitleVo data = response.getData();
                        exactMatchRecommendTitle = data.exactMatchRecommendTitle;
                        // With no results the tree is hidden. The server's tip, if any, is shown
                        // in the no-data view and traced; without a tip the area is left empty.
                        if (ArrayUtils.isEmpty(data.list)) {
                            mTreeSelectView.setVisiable(false);
                            if (!TextUtils.isEmpty(data.tips)) {
                                mNoDataView.setVisibility(View.VISIBLE);
                                mNoDataTips.setText(data.tips);
                                ZpTrace.build(PublishTitleActivity.this,
                                        "zp_publish_jobname_check_toast",
                                        "zp_publish_jobname_search").trace();
                            } else {
                                mNoDataView.setVisibility(View.GONE);
                            }
                        } else {
                            mNoDataView.setVisibility(View.GONE);
                            mTreeSelectView.setVisiable(true);
                            mTreeSelectView.updateList(data.list, query);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On a request error the no-data view is hidden and the tree is shown
                        // again with whatever it last held.
                        mNoDataView.setVisibility(View.GONE);
                        mTreeSelectView.setVisiable(true);
                    }
                }));
    }

    /**
     * Sends the untrimmed field text as "title", plus dispCateId when JobCateManager has one, to
     * the verify endpoint (URL index 8) with the given rule function, and shows the busy state
     * while it runs.
     */
    public void checkTitleValid(String function) {
        Map<String, String> reqMap = new HashMap<>();
        reqMap.put("title", mEtInput.getText().toString());
        if (!TextUtils.isEmpty(JobCateManager.getInstance().getCateId())) {
            reqMap.put("dispCateId", JobCateManager.getInstance().getCateId());
        }
        ReqCmd reqCmd = PublishUrlManager.getPublishUrl(8);
        if (reqCmd == null) {
            return;
        }
        setOnBusy(true);
        ZpPublishDataVerifyTask task = new ZpPublishDataVerifyTask(reqCmd.reqUrl, reqCmd.reqParam);
        task.setFunction(function)
                .setParam(reqMap)
                .method(reqCmd.reqMethod);
        addDisposable(task.exec()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Busy is cleared first in both handlers, so it also ends when the response is
                    // null or the request fails.
                    setOnBusy(false);
                    if (response == null || response.getData() == null) {
                        return;
                    }
                    mPublishTipsView.setVisibility(View.GONE);
                    DataVerifyVo data = response.getData();
                    // State 0 accepts the title and closes the screen through callbackFinish().
                    // Without actionInputVo it falls through to the feedback and tip handling
                    // instead.
                    if (data.state == 0 && mPublishModuleTitleVo != null && mPublishModuleTitleVo.actionInputVo != null) {
                        callbackFinish();
                        return;
                    }
                    // Stored so the dialog's left button can later send the feedback request with
                    // these values.
                    mExtMap = data.extMap;
                    if (mExtMap != null && !TextUtils.isEmpty(mExtMap.callbackUrl)) {
                        showFeedbackDialog(mExtMap);
                    } else if (!TextUtils.isEmpty(data.tipDesc)) {
                        mPublishTipsView.setVisibility(View.VISIBLE);
                        mPublishTipsView.setErrorTv(data.tipDesc);
                    }
                }, (Throwable throwable) -> {
                    setOnBusy(false);
                    if (throwable != null) {
                        Logger.d(TAG, throwable.getMessage());
                    }
                }));
    }

    /**
     * Builds the dialog texts from the server's extra data and uses built-in texts for any missing
     * part. The right-button text is always built in. Two exposure traces are sent, one before the
     * dialog is created and one after it is shown.
     */
    public void showFeedbackDialog(DataVerifyVo.ExtraMap extMap) {
        if (extMap == null || TextUtils.isEmpty(extMap.callbackUrl)) {
            return;
        }

        FeedbackDialogVo feedbackDialogVo = new FeedbackDialogVo();

        if (!TextUtils.isEmpty(extMap.callbackTitle)) {
            feedbackDialogVo.title = extMap.callbackTitle;
        } else {
            feedbackDialogVo.title = "未识别到职位信息";
        }

        if (!TextUtils.isEmpty(extMap.callbackContent)) {
            feedbackDialogVo.content = extMap.callbackContent;
        } else {
            feedbackDialogVo.content = "含职位信息的名称有助于吸引到求职者，如“餐厅服务员”。";
        }

        if (!TextUtils.isEmpty(extMap.callbackButText)) {
            feedbackDialogVo.leftBtn = extMap.callbackButText;
        } else {
            feedbackDialogVo.leftBtn = "反馈识别错误";
        }

        feedbackDialogVo.rightBtn = "修改职位名称";

        ZpTrace.build(this,
                "zp_publish_jobname_search_noinformation_popup_expo",
                "zp_publish_jobname_search").trace();
        PublishFeedbackDialog dialog = new PublishFeedbackDialog(this, feedbackDialogVo, new PublishFeedbackDialog.FeedbackDialogCallback() {
            @Override
            public void leftBtnClick(View view) {
                ZpTrace.build(PublishTitleActivity.this,
                        "zp_publish_jobname_search_noinformation_feedback_popup_click",
                        "zp_publish_jobname_search").trace();
                // The left button reports a wrong recognition; the right button only records a
                // trace.
                requestFeedback();
            }

            @Override
            public void rightBtnClick(View view) {
                ZpTrace.build(PublishTitleActivity.this,
                        "zp_publish_jobname_search_noinformation_edit_popup_click",
                        "zp_publish_jobname_search").trace();
            }
        });
        dialog.show();
        ZpTrace.build(this, "zp_publish_position_titlejbnwrong_view", "zp_b_publish").trace();
    }

    /**
     * Posts the single callbackKey/callbackValue pair to the server-supplied callbackUrl. The
     * ReqCmd is new, so reqMethod keeps that class's default. On success the server message is
     * toasted and the screen closes with the current field text even though validation did not
     * pass. On failure the error is toasted and logged, and the screen stays open.
     */
    public void requestFeedback() {
        if (mExtMap == null || TextUtils.isEmpty(mExtMap.callbackUrl)) {
            return;
        }
        setOnBusy(true);
        ReqCmd reqCmd = new ReqCmd();
        reqCmd.reqUrl = mExtMap.callbackUrl;
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put(mExtMap.callbackKey, mExtMap.callbackValue);
        reqCmd.reqParam = paramMap;
        ZpPublishFeedbackTask task = new ZpPublishFeedbackTask(reqCmd.reqUrl, reqCmd.reqParam);
        task.method(reqCmd.reqMethod);
        addDisposable(task.exec()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    setOnBusy(false);
                    if (response == null || response.getData() == null) {
                        return;
                    }

                    String resMsg = response.getData().resMsg;
                    if (!TextUtils.isEmpty(resMsg)) {
                        ZPToast.showToast(resMsg);
                    }
                    if (mPublishModuleTitleVo != null && mPublishModuleTitleVo.actionInputVo != null) {
                        callbackFinish();
                        return;
                    }
                }, (Throwable throwable) -> {
                    setOnBusy(false);
                    if (throwable != null) {
                        ZPToast.showToast(throwable.getMessage());
                        Logger.d(TAG, throwable.getMessage());
                    }
                }));
    }

    /**
     * The module's assoCate flag controls the category area, the startup tree load and every
     * search.
     */
    private boolean canAssociateCate() {
        return mPublishModuleTitleVo != null && mPublishModuleTitleVo.assoCate;
    }

    /**
     * Returns the untrimmed field text and clears the refresh flag that submit() sets. finish()
     * runs even when there is no actionInputVo to write to.
     */
    public void callbackFinish() {
        if (mPublishModuleTitleVo != null && mPublishModuleTitleVo.actionInputVo != null) {
            mPublishModuleTitleVo.actionInputVo.currValue = mEtInput.getText().toString();
            mPublishModuleTitleVo.isRefreshCurrentMap = false;
            if (moduleCallback != null) {
                moduleCallback.moduleCallback(mPublishModuleTitleVo);
            }
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideKeyboard();
        // mEtInput is null when onCreate closed early because the extra was missing.
        if (mEtInput != null) {
            mEtInput.removeTextChangedListener(textWatcher);
        }
    }

    /**
     * A null module object starts nothing and leaves the stored callback untouched. Otherwise the
     * callback is stored before the activity starts, and the object travels as the Serializable
     * "extra_title" extra.
     */
    public static void request(Context context, PublishModuleTitleVo publishModuleTitleVo, PublishModuleCallback callback) {
        if (publishModuleTitleVo == null) {
            return;
        }
        moduleCallback = callback;
        Intent intent = new Intent(context, PublishTitleActivity.class);
        intent.putExtra("extra_title", publishModuleTitleVo);
        context.startActivity(intent);
    }

    /**
     * Reacts to each edit: toggles the clear button, restores the tree or starts a search, and
     * reapplies highlight spans when the trimmed text has changed.
     */
    private class WordsNumberCount implements TextWatcher {

        /**
         * Trimmed text from the previous call. Starting as empty means the first non-empty input
         * counts as a change.
         */
        private String lastText = "";
        private boolean isChanged = true;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String input = s.toString().trim();
            // The guard stops recursion: applyColorSpans() calls setText, which calls this method
            // again with the same trimmed text, so isChanged is false and spans are not reapplied.
            // That second call still sends one more search. Adding a trailing space to "cook" also
            // counts as unchanged.
            isChanged = !TextUtils.equals(input, lastText);
            lastText = input;
            if (TextUtils.isEmpty(input)) {
                mEtClearBtn.setVisibility(View.INVISIBLE);
                // Shows the full tree loaded at startup, which is null if that load has not
                // finished or association is off.
                mTreeSelectView.update(treeNode);
                mNoDataView.setVisibility(View.GONE);
            } else {
                mEtClearBtn.setVisibility(View.VISIBLE);
                requestSearch(input);
                if (isChanged) applyColorSpans(input);
            }
        }
    }

    /**
     * Trace page name for ITracePage, built by PageInfo from this activity.
     */
    @Override
    public String getTracePageName() {
        return new PageInfo(this).toPageInfoName();
    }
}
