/*
 * Lets the user edit a job description and return it to the caller of the publish flow. The static
 * request method stores a callback and starts the screen with the detail object. onCreate reads
 * the current text, category id and auto-open flag from that object, builds the views and fires
 * two requests: one for description templates and one for keyword chips and length thresholds. A
 * text watcher caps input at 2000 characters and recolours highlight segments. Submitting passes
 * length prompts and an optional remote check before resultCallBack hands the text back and
 * finishes.
 */
package com.dortefen.client.module.number.publish.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.api.zp.trace.ITracePage;
import com.dortefen.api.zp.trace.ZpTrace;
import com.dortefen.client.module.number.publish.R;
import com.dortefen.client.module.number.publish.bean.check.DataVerifyVo;
import com.dortefen.client.module.number.publish.bean.inter.PublishModuleCallback;
import com.dortefen.client.module.number.publish.bean.jobDetail.JobPublishTemplateRespVo;
import com.dortefen.client.module.number.publish.bean.jobDetail.PublishDescConfigVo;
import com.dortefen.client.module.number.publish.bean.jobDetail.PublishInfoDetailVo;
import com.dortefen.client.module.number.publish.net.manager.PublishUrlManager;
import com.dortefen.client.module.number.publish.net.model.ReqCmd;
import com.dortefen.client.module.number.publish.net.task.ZpDescConfigTask;
import com.dortefen.client.module.number.publish.net.task.ZpInfoModeTask;
import com.dortefen.client.module.number.publish.net.task.ZpPublishDataVerifyTask;
import com.dortefen.zpb.common.business.devtrace.PageInfo;
import com.dortefen.client.module.number.publish.util.ArrayUtils;
import com.dortefen.client.module.number.publish.util.StatusBarUtil;
import com.dortefen.client.module.number.publish.utils.DrawableGetUtil;
import com.dortefen.client.module.number.publish.utils.HeadTitleUtils;
import com.dortefen.client.module.number.publish.utils.StringUtils;
import com.dortefen.client.module.number.publish.view.activity.base.BaseActivity;
import com.dortefen.client.module.number.publish.view.adapter.SelectInfoTitleAdapter;
import com.dortefen.client.module.number.publish.view.adapter.base.OnItemClickListener;
import com.dortefen.client.module.number.publish.view.dialog.ButtonType;
import com.dortefen.client.module.number.publish.view.dialog.DataLRVo;
import com.dortefen.client.module.number.publish.view.dialog.JobDescribeTemplateDialog;
import com.dortefen.client.module.number.publish.view.dialog.PublishCommonDialogNew;
import com.dortefen.client.module.number.publish.view.toast.IMCustomToast;
import com.dortefen.client.module.number.publish.view.widgets.PublishHeadBar;
import com.dortefen.client.module.number.publish.view.widgets.PublishTipsView;
import com.dortefen.client.module.number.publish.view.widgets.ScrollEditText;
import com.dortefen.hrg.utils.json.JsonUtils;
import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.hrg.utils.ui.ScreenUtils;
import com.dortefen.hrg.zpb.zrequest.bean.IBaseResponse;
import com.dortefen.wmda.autobury.WmdaAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity is its own click listener, but only the template entry is routed to onClick; the
 * head bar and the keyword list get separate listeners in initListener.
 */
public class PublishJobInfoActivity extends BaseActivity implements View.OnClickListener, ITracePage {
    public static final String TAG = PublishJobInfoActivity.class.getSimpleName();
    /**
     * Margin in dp added to the left and right of each keyword chip, so two adjacent chips end up
     * 8dp apart.
     */
    private static final float ITEM_DECORATION_MARGIN = 4F;
    /**
     * Static so that request can set it before the activity exists; resultCallBack reads it. Every
     * launch overwrites it, so the most recent request call decides who receives the result.
     */
    private static PublishModuleCallback moduleCallback;
    /**
     * jobTypeId is the category id sent with the template request, and an empty value skips that
     * request. jobInfo is the text that pre-fills the editor.
     */
    private String jobTypeId = "", jobInfo;
    /**
     * Holds the last template response that had a non-empty model list; set to null when the list
     * is empty or the request fails, which disables showTemplateDialog.
     */
    private JobPublishTemplateRespVo jobTemplate;
    /**
     * Detail object from the launching intent; resultCallBack writes the edited text back into its
     * actionInfoVo.
     */
    private PublishInfoDetailVo publishInfoDetailVo;
    private boolean isShowDialog = false; //默认不拉起弹层
    public View mTopStatusView;
    public ImageView mTopBgView;
    public PublishHeadBar headBar;
    private TextView mTitleTv, mTopTips;
    private ScrollEditText editView;
    /**
     * Error banner that replaces mTopTips whenever setTopTipView gets only an error reason.
     */
    private PublishTipsView mPublishTipsView;

    // 输入字数限制监听
    private WordsNumberCount textWatcher;

    /**
     * Visibility of this entry records whether templates are available; saveJobDesValue reads it
     * to pick the prompt text and the action of its right button.
     */
    private LinearLayout mUseTemplate;

    // 关键词模块
    private View mBottomView;
    private RecyclerView mSelectRecyclerView;
    /**
     * Fed from the titleSelect list of the description config response.
     */
    private SelectInfoTitleAdapter mSelectInfoTitleAdapter;

    // 低于该字数时弹出字数不足提示
    private int defaultBackTipLen = -1;
    // 不超过该字数时弹出待完善提示
    private int defaultSubmitTipLen = -1;

    /**
     * Stops at once if the intent has no detail object or no actionInfoVo, because every later
     * step reads them. Views must exist before initData, which sets the head bar title, and before
     * initListener, which binds listeners to the head bar and the adapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatus(true);
        setContentView(R.layout.cm_number_publish_job_desc_activity);
        publishInfoDetailVo = (PublishInfoDetailVo) getIntent().getSerializableExtra("info");
        if(publishInfoDetailVo == null || publishInfoDetailVo.actionInfoVo == null){
            finish();
            return;
        }
        jobInfo = publishInfoDetailVo.actionInfoVo.currValue;
        jobTypeId = publishInfoDetailVo.actionInfoVo.cateId;
        isShowDialog = publishInfoDetailVo.actionInfoVo.isClickLook;
        initView();
        initData();
        initListener();
        ZpTrace.build(this, "zp_publish_job_info_page_show", "zp_b_publish_job_info").trace();
    }

    /**
     * The two requests run independently and their callbacks can arrive in either order; each one
     * only touches its own views and fields.
     */
    private void initData() {
        getTemplateByJobTypeId();
        getDescConfig();
        headBar.setTitle(HeadTitleUtils.getHeadTitle(publishInfoDetailVo));
    }

    /**
     * Busy is switched on before the request is looked up. Both the success and the error callback
     * switch it off again.
     */
    private void getTemplateByJobTypeId() {
        if (TextUtils.isEmpty(jobTypeId)) {
            return;
        }
        setOnBusy(true);
        ReqCmd reqCmd = PublishUrlManager.getPublishUrl(14);
        if(reqCmd == null){
            return;
        }
        ZpInfoModeTask task = new ZpInfoModeTask(reqCmd.reqUrl, reqCmd.reqParam);
        task.method(reqCmd.reqMethod);
        task.setCateId(jobTypeId);
        addDisposable(
                task.exec()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<IBaseResponse<JobPublishTemplateRespVo>>() {
                            @Override
                            public void accept(IBaseResponse<JobPublishTemplateRespVo> jobPublishTemplateRespVoIBaseResponse) throws Exception {
                                setOnBusy(false);
                                if (jobPublishTemplateRespVoIBaseResponse != null && jobPublishTemplateRespVoIBaseResponse.getData() != null) {
                                    JobPublishTemplateRespVo templateRespVo = jobPublishTemplateRespVoIBaseResponse.getData();
                                    if (templateRespVo != null && templateRespVo.jobmodel != null && ArrayUtils.notEmpty(templateRespVo.jobmodel)) {
                                        mUseTemplate.setVisibility(View.VISIBLE);
                                        jobTemplate = templateRespVo;
                                        if (isShowDialog) {
                                            showTemplateDialog();
                                        }
                                    } else {
                                        mUseTemplate.setVisibility(View.GONE);
                                        jobTemplate = null;
                                    }
                                }

                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                setOnBusy(false);
                                mUseTemplate.setVisibility(View.GONE);
                                jobTemplate = null;
                            }
                        })

        );
    }

    /**
     * No busy indicator here, so the editor stays usable while the keyword and threshold config
     * loads.
     */
    private void getDescConfig() {
        ReqCmd reqCmd = PublishUrlManager.getPublishUrl(44);
        if(reqCmd == null) {
            return;
        }
        ZpDescConfigTask task = new ZpDescConfigTask(reqCmd.reqUrl, reqCmd.reqParam);
        task.method(reqCmd.reqMethod);
        addDisposable(
                task.exec()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<IBaseResponse<PublishDescConfigVo>>() {
                            @Override
                            public void accept(IBaseResponse<PublishDescConfigVo> publishDescConfigVoIBaseResponse) throws Exception {
                                if (publishDescConfigVoIBaseResponse != null && publishDescConfigVoIBaseResponse.getData() != null) {
                                    PublishDescConfigVo descConfigVo = publishDescConfigVoIBaseResponse.getData();
                                    if (descConfigVo != null) {
                                        List<String> titleSelect = descConfigVo.titleSelect;
                                        if (ArrayUtils.isEmpty(titleSelect)) {
                                            mBottomView.setVisibility(View.GONE);
                                        } else {
                                            // 曝光事件
                                            ZpTrace.build(PublishJobInfoActivity.this, "zp_publish_job_info_page_title_rec_show", "zp_b_publish_job_info").trace();
                                            mBottomView.setVisibility(View.VISIBLE);
                                            mSelectInfoTitleAdapter.setData(descConfigVo.titleSelect);
                                            mSelectInfoTitleAdapter.notifyDataSetChanged();
                                        }
                                        defaultBackTipLen = descConfigVo.maxBackTipLen;
                                        defaultSubmitTipLen = descConfigVo.maxSubmitTipLen;
                                    } else {
                                        mBottomView.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                mBottomView.setVisibility(View.GONE);
                            }
                        })

        );
    }


    /**
     * Order matters. The watcher is attached before the initial setText, so the pre-filled text
     * runs through applyColorSpans and its highlight segments are coloured at once.
     */
    private void initView() {
        mTopBgView = findViewById(R.id.publish_top_bg);

        mTitleTv = findViewById(R.id.publish_desc_title_tv);
        // Bold and a 1.1 horizontal stretch are applied to the title's paint, not through a style,
        // so they affect only this TextView.
        TextPaint tp = mTitleTv.getPaint();
        tp.setFakeBoldText(true);//设置加粗
        tp.setTextScaleX(1.1F);//设置字体水平拉伸

        mTopStatusView = findViewById(R.id.publish_status_bar_placeholder);
        headBar = findViewById(R.id.publish_desc_head_bar);
        headBar.setRightButtonText("提交");
        headBar.setRightButtonVisibility(View.VISIBLE);

        // The placeholder takes the status bar's height so content starts below it; a view with no
        // layout params keeps its XML height.
        ViewGroup.LayoutParams params = mTopStatusView.getLayoutParams();
        if (params != null) {
            params.height = StatusBarUtil.getStatusBarHeight(this);
        }

        //输入面板
        editView = findViewById(R.id.job_ji_jian_publish_info_edit);
        editView.setBackground(DrawableGetUtil.getGradientDrawable(ScreenUtils.dp2px(6), 0, Color.parseColor("#F7F7F7")));

        mTopTips = findViewById(R.id.job_publish_tip);
        mPublishTipsView = findViewById(R.id.job_publish_error_view);
        //设置顶部提示
        if (publishInfoDetailVo != null && !TextUtils.isEmpty(publishInfoDetailVo.infoTip)) {
            setTopTipView(publishInfoDetailVo.infoTip, "");
        }
        // When the detail object has both an info tip and an error reason, this second call hides
        // the info tip, so the error banner is what the user sees.
        if (publishInfoDetailVo != null && publishInfoDetailVo.getModuleErrorVo() != null && !TextUtils.isEmpty(publishInfoDetailVo.getModuleErrorVo().subPublishReason)) {
            setTopTipView("", publishInfoDetailVo.getModuleErrorVo().subPublishReason);
        }
        textWatcher = new WordsNumberCount();
        //文字个数监听
        editView.addTextChangedListener(textWatcher);
        //设置文本
        if (!TextUtils.isEmpty(jobInfo)) {
            editView.setText(jobInfo);
            // Puts the cursor at the end of the pre-filled text so typing continues after it.
            editView.setSelection(editView.getText().length());
        }
        showKeyboard(editView);
        mUseTemplate = findViewById(R.id.use_template);
        mUseTemplate.setOnClickListener(this);

        // 关键词
        mBottomView = findViewById(R.id.job_publish_info_bottom_select_container);
        mSelectRecyclerView = findViewById(R.id.job_publish_info_select_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mSelectRecyclerView.setLayoutManager(linearLayoutManager);
        mSelectRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(ScreenUtils.dp2px(ITEM_DECORATION_MARGIN), 0, ScreenUtils.dp2px(ITEM_DECORATION_MARGIN), 0);
            }
        });
        mSelectInfoTitleAdapter = new SelectInfoTitleAdapter(this);
        mSelectRecyclerView.setAdapter(mSelectInfoTitleAdapter);
    }

    @Override
    public void onBackPressed() {
        backJobDes();
    }

    @Override
    protected void onDestroy() {
        if (editView != null) {
            // Detaches the watcher before teardown; afterwards no edit can reach applyColorSpans.
            editView.removeTextChangedListener(textWatcher);
        }
        super.onDestroy();
    }

    /**
     * Created on the first showTemplateDialog call and reused after that, so it keeps the template
     * list from that first call even if jobTemplate changes later.
     */
    JobDescribeTemplateDialog dialog = null;

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        if (v.getId() == R.id.use_template) {
            ZpTrace.build(this, "zp_publish_job_info_page_module_click",
                    "zp_b_publish_job_info").trace();
            showTemplateDialog();
        }
    }

    /**
     * Returns quietly when there are no templates, so the auto-open path and the button click can
     * both call it without checks.
     */
    private void showTemplateDialog() {
        if (jobTemplate == null || jobTemplate.jobmodel == null || ArrayUtils.isEmpty(jobTemplate.jobmodel)) {
            return;
        }
        if (null == dialog) {
            dialog = new JobDescribeTemplateDialog(this, jobTemplate.jobmodel, new JobDescribeTemplateDialog.CallBack() {

                @Override
                public void save(CharSequence text) {
                    // An empty or null selection leaves the editor untouched; any other text
                    // replaces the whole content and goes through the watcher like typing does.
                    if (null != text && !"".equals(text)) {
                        editView.setText(text);
                        editView.setSelection(editView.getText().length());
                        showKeyboard(editView);
                    }
                    ZpTrace.build(PublishJobInfoActivity.this, "zp_publish_job_info_page_module_pop_save_click",
                            "zp_b_publish_job_info").trace();
                }

                @Override
                public void changeTemplate() {
                    ZpTrace.build(PublishJobInfoActivity.this, "zp_publish_job_info_page_module_pop_change_click",
                            "zp_b_publish_job_info").trace();
                }

                @Override
                public void xClose() {
                    ZpTrace.build(PublishJobInfoActivity.this, "zp_publish_job_info_page_module_pop_close_click",
                            "zp_b_publish_job_info").trace();
                }

                @Override
                public void changeCate() {
                    ZpTrace.build(PublishJobInfoActivity.this, "zp_publish_job_info_page_module_pop_select_click",
                            "zp_b_publish_job_info").trace();
                }
            });
        }
        dialog.show();
        ZpTrace.build(this, "zp_publish_job_info_page_module_pop_show",
                "zp_b_publish_job_info").trace();
    }

    /**
     * Caps input and refreshes the highlight colours. onTextChanged keeps the latest full text in
     * temp, and afterTextChanged acts on it.
     */
    private class WordsNumberCount implements TextWatcher {
        private final int WORDS_MAX = 2000;
        private CharSequence temp;
        private int selectionStart;
        private int selectionEnd;

        /**
         * Trimmed text from the previous pass. It lets the watcher spot the re-entrant call caused
         * by its own setText.
         */
        private String lastText = "";

        private boolean isChanged = true;

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            temp = s;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String text = s.toString().trim();
            isChanged = !TextUtils.equals(text, lastText);
            lastText = text;

            if (temp.length() > (WORDS_MAX)) {
                if (isChanged) applyColorSpans(temp.toString().substring(0, WORDS_MAX));
                editView.setSelection(WORDS_MAX);
                IMCustomToast.makeText(PublishJobInfoActivity.this, "最多输入" + WORDS_MAX + "字", 2000, 0);
                return;
            }
            if (isChanged) {
                applyColorSpans(temp.toString());
            }
        }
    }

    /**
     * Shown for the system back and the head bar back. Cancel keeps the user on the page, and
     * confirm finishes without handing any text back.
     */
    private void backJobDes() {

        DataLRVo data = new DataLRVo("温馨提示",
                "内容尚未保存，确定放弃",
                "取消",
                "确定");
        ZpTrace.build(this, "zp_publish_job_info_page_back_confirm_pop_show",
                "zp_b_publish_job_info").trace();
        PublishCommonDialogNew.show(this, data, (type, activity, dialog) -> {
            dialog.dismiss();
            if (type == ButtonType.LEFT) {
                ZpTrace.build(PublishJobInfoActivity.this, "zp_publish_job_info_page_back_confirm_pop_cancel_click",
                        "zp_b_publish_job_info").trace();
                return null;
            } else if (type == ButtonType.RIGHT) {
                ZpTrace.build(PublishJobInfoActivity.this, "zp_publish_job_info_page_back_confirm_pop_confirm_click",
                        "zp_b_publish_job_info").trace();
                finish();
                hideIMSoftKeyboard();
            } else {
                return null;
            }
            return null;
        });
    }


    /**
     * Example with maxBackTipLen 10 and maxSubmitTipLen 50. A trimmed text of 3 characters gets
     * the too-short prompt, 30 characters gets the needs-more-detail prompt, and 80 characters
     * goes straight to checkJobInfoValid. With both thresholds still -1, only empty text is
     * prompted, because no length is below -1 or at most -1.
     */
    private void saveJobDesValue() {

        String content = editView.getText().toString().trim();
        if (TextUtils.isEmpty(content) || content.length() < defaultBackTipLen) {
            DataLRVo data = new DataLRVo("提示",
                    "职位描述的字数需大于10个字才可正常发布职位，确认返回上一个页面？",
                    "返回",
                    "继续填写");
            ZpTrace.build(this, "zp_publish_job_info_page_count_less_pop_show",
                    "zp_b_publish_job_info").trace();
            PublishCommonDialogNew.show(this, data, (type, activity, dialog) -> {
                dialog.dismiss();
                // The left button of the too-short prompt still hands back the short or empty
                // text; it only skips the remote check.
                if (type == ButtonType.LEFT) {
                    ZpTrace.build(PublishJobInfoActivity.this, "zp_publish_job_info_page_count_less_pop_back_click",
                            "zp_b_publish_job_info").trace();
                    resultCallBack();
                    return null;
                } else if (type == ButtonType.RIGHT) {
                    ZpTrace.build(PublishJobInfoActivity.this, "zp_publish_job_info_page_count_less_pop_continue_click",
                            "zp_b_publish_job_info").trace();
                    showKeyboard(editView);
                } else {
                    return null;
                }
                return null;
            });
            return;
        }

        if (content.length() <= defaultSubmitTipLen && mUseTemplate != null) {
            DataLRVo data;
            // haveTemp records in the trace extra whether the template entry was visible when the
            // prompt opened; the same map goes into all three events of this dialog.
            Map<String, String> map = new LinkedHashMap<>();
            if (mUseTemplate.getVisibility() == View.VISIBLE) {
                map.put("haveTemp", "1");
                data = new DataLRVo("职位描述待完善",
                        "完善的职位描述信息可增强职位吸引力，试试「使用模板」帮助您填写丰富的职位信息",
                        "任性提交",
                        "使用模板");
            } else {
                map.put("haveTemp", "0");
                data = new DataLRVo("职位描述待完善",
                        "完善的职位描述信息可增强职位吸引力，是否继续完善职位描述内容？",
                        "任性提交",
                        "继续填写");
            }
            ZpTrace.build(this, "zp_publish_job_info_page_wait_complete_info_pop_show",
                    "zp_b_publish_job_info").withEx1(JsonUtils.toJson(map)).trace();
            PublishCommonDialogNew.show(this, data, (type, activity, dialog) -> {
                dialog.dismiss();
                // Submit anyway still goes through checkJobInfoValid, so the remote rule can stop
                // the text.
                if (type == ButtonType.LEFT) {
                    ZpTrace.build(this, "zp_publish_job_info_page_wait_complete_info_pop_back_click",
                            "zp_b_publish_job_info").withEx1(JsonUtils.toJson(map)).trace();
                    checkJobInfoValid();
                    return null;
                } else if (type == ButtonType.RIGHT) {
                    ZpTrace.build(this, "zp_publish_job_info_page_wait_complete_info_pop_continue_click",
                            "zp_b_publish_job_info").withEx1(JsonUtils.toJson(map)).trace();
                    // The right button opens the template dialog when templates are available, and
                    // otherwise returns focus to the editor.
                    if (mUseTemplate.getVisibility() == View.VISIBLE) {
                        showTemplateDialog();
                        return null;
                    } else {
                        showKeyboard(editView);
                        return null;
                    }
                } else {
                    return null;
                }
            });
            return;
        }
        checkJobInfoValid();
    }

    /**
     * The trimmed text is written into the shared detail object only when a callback is
     * registered. It is always put under resultInfo on the launching intent, which is reused as
     * the result intent, so that intent also still carries the info extra.
     */
    private void resultCallBack() {
        String content = editView.getText().toString().trim();
        if (moduleCallback != null) {
            publishInfoDetailVo.actionInfoVo.currValue = content;
            moduleCallback.moduleCallback(publishInfoDetailVo);
        }
        getIntent().putExtra("resultInfo", content);
        setResult(Activity.RESULT_OK, getIntent());
        finish();
        hideIMSoftKeyboard();
    }


    /**
     * Without an ajaxRuleFunction the text is returned without a server round trip. Otherwise the
     * named rule is sent with the trimmed text, and empty text leaves out the content parameter.
     */
    public void checkJobInfoValid() {
        if (publishInfoDetailVo == null || publishInfoDetailVo.actionInfoVo == null || TextUtils.isEmpty(publishInfoDetailVo.actionInfoVo.ajaxRuleFunction)) {
            resultCallBack();
            return;
        }
        Map<String, String> param = new HashMap<>();
        if (!TextUtils.isEmpty(editView.getText().toString().trim())) {
            param.put("content", editView.getText().toString().trim());
        }
        setOnBusy(true);
        ReqCmd reqCmd = PublishUrlManager.getPublishUrl(8);
        if(reqCmd == null){
            // Busy was already switched on here, but resultCallBack finishes the activity.
            resultCallBack();
            return;
        }
        addDisposable(new ZpPublishDataVerifyTask(reqCmd.reqUrl, reqCmd.reqParam)
                        .setFunction(publishInfoDetailVo.actionInfoVo.ajaxRuleFunction)
                        .setParam(param)
                        .method(reqCmd.reqMethod)
                        .exec()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(dataVerifyVoIBaseResponse -> {
                            setOnBusy(false);
                            if (dataVerifyVoIBaseResponse != null && dataVerifyVoIBaseResponse.getData() != null) {
                                DataVerifyVo dataVerifyVo = dataVerifyVoIBaseResponse.getData();
                                // State 0 means the text passed. It clears any old error banner
                                // and returns the text. Any other state keeps the user on the page
                                // and shows tipDesc as the error banner when it is present.
                                if (dataVerifyVo.state == 0) {
                                    mPublishTipsView.setVisibility(View.GONE);
                                    resultCallBack();
                                } else {
                                    if (!TextUtils.isEmpty(dataVerifyVo.tipDesc)) {
                                        setTopTipView("", dataVerifyVo.tipDesc);
                                    }
                                }
                            }
                        }, throwable -> {
                            // A failed request only logs, so the page stays open with the text
                            // intact and the user can submit again.
                            setOnBusy(false);
                            if (throwable != null) {
                                Logger.d(TAG, throwable.getMessage());
                            }
                        })

        );
    }

    /**
     * Exactly one of the two arguments must be non-empty. Content shows the info tip, and an error
     * reason shows the error banner in its place. If both or neither are non-empty, nothing
     * changes.
     */
    public void setTopTipView(String content, String errorReason) {
        if (TextUtils.isEmpty(content) && !TextUtils.isEmpty(errorReason)) {
            mTopTips.setVisibility(View.GONE);
            mPublishTipsView.setErrorTv(errorReason);
            mPublishTipsView.setVisibility(View.VISIBLE);
        } else if (TextUtils.isEmpty(errorReason) && !TextUtils.isEmpty(content)) {
            mTopTips.setText(content);
            mTopTips.setVisibility(View.VISIBLE);
            mPublishTipsView.setVisibility(View.GONE);
        }
    }

    private void initListener() {
        headBar.setOnBackClickListener(v -> {
            ZpTrace.build(this, "zp_publish_job_info_page_back_click",
                    "zp_b_publish_job_info").trace();
            backJobDes();
        });

        headBar.setOnRightBtnClickListener(v -> {
            ZpTrace.build(this, "zp_publish_job_info_page_submit_click",
                    "zp_b_publish_job_info").trace();
            saveJobDesValue();
        });
        // Tapping a keyword appends it on a new line after the trimmed text and adds a full-width
        // colon. Example: "Duties" plus the keyword "Requirements" becomes "Duties", a line break,
        // "Requirements：". The cursor then moves to the end so the user types right after the
        // colon.
        mSelectInfoTitleAdapter.setOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onItemClick(View itemView, int position, String item) {
                if (!StringUtils.isEmpty(item)) {

                    // 点击事件
                    Map<String, String> map = new LinkedHashMap<>();
                    map.put("content", item);
                    ZpTrace.build(PublishJobInfoActivity.this, "zp_publish_job_info_page_title_rec_item_click",
                            "zp_b_publish_job_info").withEx1(JsonUtils.toJson(map)).trace();

                    String content = editView.getText().toString().trim();
                    StringBuffer stringBuffer = new StringBuffer(content);
                    if (StringUtils.isEmpty(content)) {
                        stringBuffer.append(item);
                    } else {
                        stringBuffer.append("\n" + item);
                    }
                    stringBuffer.append("：");
                    editView.setText(stringBuffer.toString());
                    editView.setSelection(editView.getText().length());
                    showKeyboard(editView);
                }
            }
        });
    }

    /**
     * Rebuilds the whole editor text with coloured spans for every non-overlapping occurrence of
     * each highlight segment. Example: the segment "ab" in "abcab" colours 0 to 2 and 3 to 5. Each
     * setText resets the spans, so old colours never stay after an edit.
     */
    private void applyColorSpans(String text) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder(text);

        // The cursor is read before setText moves it. It is limited to the new length because
        // truncation to 2000 can make the text shorter than where the cursor was.
        int originalCursorPosition = editView.getSelectionStart();
        if (publishInfoDetailVo != null && publishInfoDetailVo.getModuleErrorVo() != null && ArrayUtils.notEmpty(publishInfoDetailVo.getModuleErrorVo().highlightSegments)) {
            List<String> segments = publishInfoDetailVo.getModuleErrorVo().highlightSegments;
            for (String segment : segments) {
                int index = text.indexOf(segment);
                while (index != -1) {
                    // Each match gets its own span object, because one span instance can cover
                    // only one range.
                    ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_hint_color));
                    spannableString.setSpan(foregroundSpan, index, index + segment.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The search resumes after the end of the match, so occurrences that overlap a
                    // coloured range are skipped.
                    index = text.indexOf(segment, index + segment.length());
                }
            }
        }
        editView.setText(spannableString);

        // 恢复光标位置
        editView.setSelection(Math.min(originalCursorPosition, text.length()));
    }

    //隐藏键盘
    public void hideIMSoftKeyboard() {
        // Runs after finish() in both exit paths. It hides the keyboard only if the input method
        // is active and a focused view still provides a window token, and it swallows any
        // exception.
        try {
            InputMethodManager imm =
                    (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                View localView = getCurrentFocus();
                if (localView != null) {
                    imm.hideSoftInputFromWindow(localView.getWindowToken(), 0);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Nothing happens for a null detail object. The callback is stored in the static field before
     * the activity starts, because the activity reads it only when it returns a result.
     */
    public static void request(Context packageContext, PublishInfoDetailVo publishInfoDetailVo, PublishModuleCallback callback) {
        if (publishInfoDetailVo == null) {
            return;
        }
        moduleCallback = callback;
        Intent starter = new Intent(packageContext, PublishJobInfoActivity.class);
        starter.putExtra("info", publishInfoDetailVo);
        packageContext.startActivity(starter);
    }


    @Override
    public String getTracePageName() {
        return new PageInfo(this).toPageInfoName();
    }
}
