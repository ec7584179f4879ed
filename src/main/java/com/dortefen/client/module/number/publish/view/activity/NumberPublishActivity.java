/*
 * Runs one step of a multi-step job publishing form as a vertical list of module rows taken from
 * the shared PublishModuleSingle store for the current step. Opened with template JSON, it starts
 * at step 1 and rebuilds that store; opened with only a step number, it shows that step from the
 * store as it already stands. The bottom button either validates every row and moves on (through
 * AI recognition on step 1 of the AI flow), or, on the last step, runs a location check and then
 * submits the merged request map, reacting to server callbacks for category changes, content
 * errors and phone filling. AI job-description generation is driven by RollController instances
 * that stream text into the description row and back-fill fields through PublishModuleManager.
 * RxBus events close the page or mark errors, and backing out of the first step may show a
 * questionnaire or a confirm-exit dialog.
 */
package com.dortefen.client.module.number.publish.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.api.zp.trace.ITracePage;
import com.dortefen.api.zp.trace.ZpTrace;
import com.dortefen.client.module.number.publish.Interface.Event;
import com.dortefen.client.module.number.publish.Interface.IPublishCallBack;
import com.dortefen.client.module.number.publish.Interface.IPublishRequestSource;
import com.dortefen.client.module.number.publish.Interface.IZPVerifyDataCallback;
import com.dortefen.client.module.number.publish.R;
import com.dortefen.client.module.number.publish.ZpNumberPublish;
import com.dortefen.client.module.number.publish.ai.IProListener;
import com.dortefen.client.module.number.publish.ai.IRollListener;
import com.dortefen.client.module.number.publish.ai.JDPollDGenerate;
import com.dortefen.client.module.number.publish.ai.JDPreConfig;
import com.dortefen.client.module.number.publish.ai.PreRecognizeGenerate;
import com.dortefen.client.module.number.publish.ai.RecognizeGenerate;
import com.dortefen.client.module.number.publish.ai.RollController;
import com.dortefen.client.module.number.publish.ai.vo.BackFillVo;
import com.dortefen.client.module.number.publish.ai.vo.JdDescPollVo;
import com.dortefen.client.module.number.publish.ai.vo.JdPreConfigVo;
import com.dortefen.client.module.number.publish.ai.vo.RecognizeVo;
import com.dortefen.client.module.number.publish.ai.vo.RollFailException;
import com.dortefen.client.module.number.publish.bean.PublishExParam;
import com.dortefen.client.module.number.publish.bean.PublishModuleManager;
import com.dortefen.client.module.number.publish.bean.PublishModuleSingle;
import com.dortefen.client.module.number.publish.bean.PublishModuleVo;
import com.dortefen.client.module.number.publish.bean.PublishSurvey;
import com.dortefen.client.module.number.publish.bean.cate.PublishModuleCateVo;
import com.dortefen.client.module.number.publish.bean.category.CategoryVo;
import com.dortefen.client.module.number.publish.bean.contentError.ModuleErrorVo;
import com.dortefen.client.module.number.publish.bean.contentError.PublishContentErrorVo;
import com.dortefen.client.module.number.publish.bean.inter.PublishModuleCallback;
import com.dortefen.client.module.number.publish.bean.jobDetail.PublishInfoDetailVo;
import com.dortefen.client.module.number.publish.bean.title.PublishModuleTitleVo;
import com.dortefen.client.module.number.publish.helper.PublishErrorContentHelper;
import com.dortefen.client.module.number.publish.net.task.ZpGetQuestionnaireTask;
import com.dortefen.zpb.common.business.devtrace.PageInfo;
import com.dortefen.client.module.number.publish.util.AndroidUtil;
import com.dortefen.client.module.number.publish.util.ArrayUtils;
import com.dortefen.client.module.number.publish.util.JobCateManager;
import com.dortefen.client.module.number.publish.util.SoftInputAssist;
import com.dortefen.client.module.number.publish.util.StatusBarUtil;
import com.dortefen.client.module.number.publish.util.rxbus.ModuleErrorEvent;
import com.dortefen.client.module.number.publish.util.rxbus.RxBus;
import com.dortefen.bangbang.uicomponents.v2.utils.IMAlertUtil;
import com.dortefen.client.module.number.publish.utils.NetUtils;
import com.dortefen.client.module.number.publish.utils.TimeUtils;
import com.dortefen.client.module.number.publish.view.activity.base.BaseActivity;
import com.dortefen.client.module.number.publish.view.adapter.JobPublishListAdapter;
import com.dortefen.client.module.number.publish.view.adapter.base.OnItemClickListener;
import com.dortefen.client.module.number.publish.view.dialog.PublishQuestionnaireDialog;
import com.dortefen.bangbang.uicomponents.IMAlertClickListener;
import com.dortefen.client.module.number.publish.view.widgets.JumpEditText;
import com.dortefen.client.module.number.publish.view.widgets.PublishBottomView;
import com.dortefen.client.module.number.publish.view.widgets.PublishHeadBar;
import com.dortefen.hrg.lbscheck.LBSChecker;
import com.dortefen.hrg.lbscheck.LBSResultData;
import com.dortefen.hrg.utils.json.JsonUtils;
import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.zpb.platform.api.storage.ZPStorager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 职位发布页
 */
public class NumberPublishActivity extends BaseActivity implements ITracePage {
    public static final String TAG = "NumberPublishActivity";

    /**
     * Key of the extra holding the template JSON; when present, intentData forces step 1 and
     * rebuilds the shared module store from it.
     */
    public static final String PARAM_INPUT = "param_input";//输入的JSON数据
    public static final String PARAM_EX = "param_ex";//输入的扩张字段
    /**
     * Key of the int extra read only when no JSON extra is given, defaulting to 1 if its value is
     * missing.
     */
    public static final String PARAM_CURRENT_STEP = "param_current_step";//这一步需要展示的步骤
    public static final int FIRST_STEP = 1;

    public static final String TITLE = "职位发布";
    /**
     * User-storage key whose long value onFirstBack reads (default 0) and passes to
     * TimeUtils.isMoreThan7Days to decide whether to fetch the questionnaire.
     */
    public static final String QUESTIONNAIRE_DIALOG_SHOW_TIME = "questionnaire_dialog_show_time";

    public PublishHeadBar headBar;
    public ImageView mTopBgView;
    public View mTopStatusView;
    public RecyclerView recyclerView;
    public PublishBottomView mPublishBottomView;
    public JobPublishListAdapter jobPublishListAdapter;
    /**
     * Holds the PARAM_INPUT string; stays empty when the page is opened by step number.
     */
    public String jsonData = "";
    /**
     * Wall-clock time of the latest onResume; page-time traces subtract it, so resuming at 1000 ms
     * and leaving at 4500 ms reports pageTime 3500.
     */
    public long currentCreateTime = 0;
    /**
     * Step shown by this instance; it selects the module list, the last-step button label and the
     * AI-only branches on step 1.
     */
    public int currentStep = FIRST_STEP;
    /**
     * Reset to 1 before each last-step submission and set to 2 by the no-change category
     * callbacks, which then resubmit with that value.
     */
    private int checkCrossCategory = 1;//跨品类校验标记，随发布请求提交
    /**
     * lbsToken and the coordinates are filled only when LBSChecker reports a finished check;
     * saveData adds all three keys only when the token is non-empty.
     */
    private String lbsToken = null;
    private double lbsLongitude = 0;
    private double lbsLatitude = 0;
    /**
     * Overlay shown as soon as an AI description controller is built, and hidden on generation
     * failure or when the typewriter finishes with bizCode 0.
     */
    public View mWhiteMaskView;
    /**
     * Filled from PublishExParam.titleName; when non-empty on step 1 with AI_FLAG 1, getAIData
     * starts description generation for this title.
     */
    private String mAiTitleName;//用于ai
    /**
     * Extra request fields handed over by gokuCallback; it is cleared and refilled on each such
     * callback and merged into every map saveData submits.
     */
    public Map<String, Object> koGuMap = new HashMap<>();
    /**
     * Created once inside initDetailTextWatcher's observable so that its text changes can be
     * emitted into the debounced stream.
     */
    private TextWatcher mDetailTextWatcher;
    private SoftInputAssist sa;

    /**
     * Builds the page; the init calls depend on each other's order, and a page-show trace is sent
     * once they are done.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatus(true);
        setContentView(R.layout.cm_number_publish_activity);
        // initView must come first because intentData writes the bottom button text; intentData
        // must precede initData because the adapter list is picked by currentStep and from the
        // store rebuilt from JSON; initDetailTextWatcher needs the adapter from initData;
        // getAIData needs mAiTitleName from intentData.
        initView();
        initListener();
        intentData();
        initData();
        initObserver();
        initDetailTextWatcher();
        getAIData();
        // LinkedHashMap keeps the insertion order of these keys in the JSON sent as ex1.
        Map<String, String> initMap = new LinkedHashMap<>();
        initMap.put("page", String.valueOf(currentStep));
        initMap.put("aiFlag", String.valueOf(JobCateManager.AI_FLAG));
        initMap.put("grayType", String.valueOf(JobCateManager.GRAY_TYPE));
        initMap.put("contentPolicyAlertUniqId",PublishModuleSingle.getInstance().getPublishPolicyAlertId());
        initMap.put("cate4name",PublishModuleSingle.getInstance().getCateName());
        initMap.put("cate4Id",PublishModuleSingle.getInstance().getCateId());
        ZpTrace.build(this,"zp_publish_page_show","zp_b_publish").withEx1(JsonUtils.toJson(initMap)).trace();
        // Created last, so the null checks in onPause and onDestroy only matter if onCreate stops
        // early; onResume forwards to it as well.
        sa = new SoftInputAssist(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (sa != null) {
            sa.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (sa != null) {
            sa.onDestroy();
        }
    }

    /**
     * Chooses the starting step from the intent: JSON extra, then step extra, otherwise the page
     * closes; then sets the button label and applies optional extras.
     */
    private void intentData() {
        Intent intent = getIntent();
        if (intent.hasExtra(PARAM_INPUT)) {
            jsonData = intent.getStringExtra(PARAM_INPUT);
            currentStep = 1;
            // The store is cleared and then filled from the parsed JSON; pages opened later with
            // PARAM_CURRENT_STEP read their modules from this same store instead of receiving
            // JSON.
            PublishModuleSingle.getInstance().clearPublishModuleMap();
            PublishModuleSingle.getInstance().initPublishModuleMap(PublishModuleManager.parseObject(jsonData));
        } else if (intent.hasExtra(PARAM_CURRENT_STEP)) {
            currentStep = intent.getIntExtra(PARAM_CURRENT_STEP, 1);
        } else {
            // finish only schedules the close; the rest of the method still runs with currentStep
            // left at 1.
            finish();
        }
        // On the last step the button reads as publish and the agreement view is shown; every
        // earlier step gets the next-step label.
        if (PublishModuleSingle.getInstance().isLastStep(currentStep)) {
            mPublishBottomView.setBottomTv("发布");
            mPublishBottomView.setShowAgreeView();
        } else {
            mPublishBottomView.setBottomTv("下一步");
        }
        if (intent.hasExtra(PARAM_EX)) {
            // Any exception while reading or applying the extras is caught and ignored, leaving
            // earlier fields as they were.
            try {
                PublishExParam publishExParam = (PublishExParam)intent.getSerializableExtra(PARAM_EX);
                if (publishExParam.backFillVOS != null) {
                    updateBackFill(publishExParam.backFillVOS);
                }
                if (publishExParam != null && !TextUtils.isEmpty(publishExParam.titleName)) {
                    mAiTitleName = publishExParam.titleName;
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Looks up the views and sizes the status bar placeholder; it runs before intentData, which
     * already uses mPublishBottomView.
     */
    public void initView() {
        mTopBgView = findViewById(R.id.publish_top_bg);
        mTopStatusView = findViewById(R.id.publish_status_bar_placeholder);
        headBar = findViewById(R.id.head_bar);
        headBar.setTitle(NumberPublishActivity.TITLE);
        ViewGroup.LayoutParams params = mTopStatusView.getLayoutParams();
        // The placeholder height is set to the status bar height; if the view has no layout
        // params, the layout's own size stays.
        if (params != null) {
            params.height = StatusBarUtil.getStatusBarHeight(this);
        }
        recyclerView = findViewById(R.id.publish_recycler_view);
        mPublishBottomView = findViewById(R.id.publish_bottom_container);
        mWhiteMaskView = findViewById(R.id.publish_white_mask_container);
    }

    /**
     * Sets up the list for currentStep and wires the row listeners that open editors, start AI
     * generation and keep the bottom button state current.
     */
    public void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        jobPublishListAdapter = new JobPublishListAdapter(this);
        // A no-op watcher is set here; initDetailTextWatcher later passes its own watcher through
        // the same setter.
        jobPublishListAdapter.setDetailContentTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        recyclerView.setAdapter(jobPublishListAdapter);
        jobPublishListAdapter.setCurrentStep(currentStep);
        // Rows for this step come from the shared store; the click callback below writes
        // replacement modules into this list by position.
        final List<PublishModuleVo> list = PublishModuleSingle.getInstance().getCurrentStepModuleList(currentStep);
        jobPublishListAdapter.setData(list);
        jobPublishListAdapter.notifyDataSetChanged();
        setPublishBottomEnable();
        jobPublishListAdapter.setOnItemClickListener(new OnItemClickListener<PublishModuleVo>() {
            @Override
            public void onItemClick(View view, int position, final PublishModuleVo moduleVo) {
                // The AI description row does not open an editor; a click starts generating the
                // description with the module's category instead.
                if (moduleVo != null && "job_description_AIJD".equals(moduleVo.getModuleAndUiType())) {
                    RollController rollController = getRollController(moduleVo);
                    if (rollController != null) {
                        rollController.start();
                    }
                } else {
                    //点击埋点
                    itemClickTrace(moduleVo);
                    setRefreshCurrentMap(moduleVo);
                    // The module opens its own editor and returns the edited module; a
                    // title_v3_AIJD result only redraws the rows and regenerates the description,
                    // while any other result replaces the row, updates auto-click flags, refreshes
                    // the submit map and rechecks the button.
                    moduleVo.showView(NumberPublishActivity.this, new PublishModuleCallback() {
                        @Override
                        public void moduleCallback(PublishModuleVo newVo) {
                            if (newVo != null && "title_v3_AIJD".equals(newVo.getModuleAndUiType())) {
                                jobPublishListAdapter.notifyDataSetChanged();
                                RollController rollController = getRollController(newVo);
                                if (rollController != null) {
                                    rollController.start();
                                }
                            } else {
                                list.set(position, newVo);
                                setModuleAutoClick(newVo);
                                jobPublishListAdapter.notifyDataSetChanged();
                                setRefreshCurrentMap(newVo);
                                //模块刷新之后修改底部按钮高亮状态
                                setPublishBottomEnable();
                            }
                        }
                    });
                }
            }
        });
        // A change of the negotiable-salary switch redraws only that row and then recomputes the
        // button state.
        jobPublishListAdapter.setOnSalaryNegotiableChangeListener(position -> {
            jobPublishListAdapter.notifyItemChanged(position);
            setPublishBottomEnable();
        });
        // When the typewriter ends with bizCode 0, the final text is written to every key in the
        // comma-separated jobDescKey, e.g. "a,b" fills both a and b with the same text, and the
        // overlay is hidden.
        jobPublishListAdapter.setOnTypewriterListener(new JumpEditText.OnTypewriterListener<JdDescPollVo>() {
            @Override
            public void onFinish(JdDescPollVo jdDescPollVo, String finishValue) {
                if (jdDescPollVo != null && jdDescPollVo.bizCode == 0) {
                    //打字机结束后回填描述
                    if (jdDescPollVo.jdDescInfo != null && !TextUtils.isEmpty(jdDescPollVo.jdDescInfo.jobDescKey)) {
                        List<String> keyNames = new ArrayList<>(Arrays.asList(jdDescPollVo.jdDescInfo.jobDescKey.split(",")));
                        if (!ArrayUtils.isEmpty(keyNames)) {
                            List<BackFillVo> backFillVOS = new ArrayList<>();
                            BackFillVo backFillVo = new BackFillVo();
                            backFillVo.keyNames = keyNames;
                            backFillVo.value = finishValue;
                            backFillVOS.add(backFillVo);
                            updateBackFill(backFillVOS);
                        }
                    }
                    mWhiteMaskView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * AI流程第一步且带有标题时，自动生成职位描述
     */
    private void getAIData() {
        // Runs once from onCreate; the null module makes getRollController take its title from
        // mAiTitleName and its category from the store for this step.
        if (JobCateManager.AI_FLAG == 1 && currentStep == 1 && !TextUtils.isEmpty(mAiTitleName)) {
            RollController rollController = getRollController(null);
            if (rollController != null) {
                rollController.start();
            }
        }
    }

    /**
     * Builds, but does not start, a controller that first fetches a pre-config (back-filling the
     * job title) and then polls description chunks into the description row; the overlay is shown
     * right away, so a caller that gets null keeps it visible.
     */
    private RollController getRollController(PublishModuleVo moduleVo) {
        String jobTitle = "";
        String cateId = "";
        // Without a module, the title comes from the intent extra and the category from the store;
        // with a module, the title comes from the store's job name and the category from the
        // module itself.
        if (moduleVo == null) {
            if (!TextUtils.isEmpty(mAiTitleName)) {
                jobTitle = mAiTitleName;
            }
            cateId = PublishModuleSingle.getInstance().getCateId(currentStep);
        } else {
            jobTitle = PublishModuleSingle.getInstance().getJobName(currentStep);
            cateId = moduleVo.cateId;
        }
        mWhiteMaskView.setVisibility(View.VISIBLE);
        // jobTitle and cateId are reassigned above, so they are not effectively final; these
        // copies let the anonymous listeners capture them for the failure path.
        String finalJobTitle = jobTitle;
        String finalCateId = cateId;
        return new RollController()
                .setIPreGenerate(new JDPreConfig(NumberPublishActivity.this, jobTitle, cateId))
                .setIGenerate(new JDPollDGenerate(NumberPublishActivity.this, jobTitle, cateId))
                .setIProListener(new IProListener() {
                    @Override
                    public void success(Object o) {
                        // A pre-config result with both a title key list and a value back-fills
                        // that value into each comma-separated key, e.g. "title,name" sets both.
                        if (o instanceof JdPreConfigVo) {
                            JdPreConfigVo jdPreConfigVo = (JdPreConfigVo)o;
                            if (!TextUtils.isEmpty(jdPreConfigVo.jobTitleKey) && !TextUtils.isEmpty(jdPreConfigVo.jobTitleValue)) {
                                List<String> keyNames = new ArrayList<>(Arrays.asList(jdPreConfigVo.jobTitleKey.split(",")));
                                if (!ArrayUtils.isEmpty(keyNames)) {
                                    List<BackFillVo> backFillVOS = new ArrayList<>();
                                    BackFillVo backFillVo = new BackFillVo();
                                    backFillVo.keyNames = keyNames;
                                    backFillVo.value = jdPreConfigVo.jobTitleValue;
                                    backFillVOS.add(backFillVo);
                                    updateBackFill(backFillVOS);
                                }
                            }
                        }
                    }
                })
                .setIRollListener(new IRollListener<JdDescPollVo>() {
                    @Override
                    public void success(JdDescPollVo jdDescPollVo) {
                        // Success only updates the row and traces when the key and value list are
                        // both non-empty; a null result is treated as a failure with a generic
                        // service error message.
                        if (jdDescPollVo != null) {
                            if (jdDescPollVo.jdDescInfo != null && !TextUtils.isEmpty(jdDescPollVo.jdDescInfo.jobDescKey) && !ArrayUtils.isEmpty(jdDescPollVo.jdDescInfo.jobDescValue)) {
                                updateDescVo(jdDescPollVo);
                                // Only a module-triggered run refreshes the submit map here, since
                                // a run started from getAIData has no module to check.
                                if (moduleVo != null) {
                                    setRefreshCurrentMap(moduleVo);
                                }
                                ZpTrace.build(NumberPublishActivity.this, "zp_publish_template_aijd_get_success", "zp_b_publish").trace();
                                Logger.d("成功了");
                            }
                        } else {
                            rollGenerateFail(new Throwable("服务错误，请稍后重试～"), finalJobTitle, finalCateId);
                        }
                    }

                    @Override
                    public void fail(Throwable e) {
                        rollGenerateFail(e, finalJobTitle, finalCateId);
                    }

                    // Each intermediate poll result is pushed to updateDescVo, which starts or
                    // extends the typewriter text.
                    @Override
                    public void process(JdDescPollVo t) {
                        updateDescVo(t);
                    }
                });
    }

    /**
     * Hides the overlay, then either shows a plain alert for RollFailException code 2 or offers to
     * leave the AI flow for the normal template flow.
     */
    private void rollGenerateFail(Throwable e, String jobTitle, String cateId) {
        mWhiteMaskView.setVisibility(View.GONE);
        if (e instanceof RollFailException && ((RollFailException)e).code == 2) {//超时的话，弹出对话框
            // The exception message is shown when present; otherwise a default manual-input prompt
            // is used.
            IMAlertUtil.createAlert(NumberPublishActivity.this, TextUtils.isEmpty(e.getMessage()) ? "职位描述生成请求失败，请手动输入/修改~" : e.getMessage(), null, "确认", null).show();
            ZpTrace.build(NumberPublishActivity.this, "zp_publish_aijd_overtime_dialog_show", "zp_b_publish").trace();
        } else {//如果生成失败，弹出对话框
            ZpTrace.build(NumberPublishActivity.this, "zp_publish_ai_to_normal_dialog_show", "zp_b_publish").trace();
            IMAlertUtil.createAlert(NumberPublishActivity.this,
                    "职位信息生成超时，是否进入常规发布流程？", null, "是", "否", null,
                    new IMAlertClickListener(true, null) {
                        @Override
                        protected void alertClick(View view, int which, Object extParam) {
                            super.alertClick(view, which, extParam);
                            // AI_FLAG is cleared before the template fetch, so later checks in
                            // getAIData, moduleValidStatus and saveData take the normal path.
                            JobCateManager.AI_FLAG = 0;
                            Map<String, Object> currentMap = PublishModuleSingle.getInstance().getAllRequestMap();
                            // The normal template for the same category is loaded with the whole
                            // current request map, and change_from_ai_to_normal is posted on RxBus
                            // only after that template arrives.
                            JobCateManager.getCateTemplateInfo(cateId, "", true, NumberPublishActivity.this, currentMap, null, new JobCateManager.ITemplateInfoListener() {
                                @Override
                                public void onGetTemplateInfo() {
                                    RxBus.getInstance().postEmptyEvent("change_from_ai_to_normal");
                                }
                            });
                            ZpTrace.build(NumberPublishActivity.this, "zp_publish_ai_to_normal_dialog_ok_click", "zp_b_publish").trace();
                        }
                    },
                    new IMAlertClickListener(true, null) {
                        @Override
                        protected void alertClick(View view, int which, Object extParam) {
                            ZpTrace.build(NumberPublishActivity.this, "zp_publish_ai_to_normal_dialog_cancel_click", "zp_b_publish").trace();
                        }
                    }).show();
        }
    }

    /**
     * Joins the non-empty chunks of jobDescValue, e.g. ["A", "", "B"] gives "AB", finds the row
     * whose keyName is in jobDescKey and types the text into it.
     */
    public void updateDescVo(JdDescPollVo jdDescPollVo) {
        if (jdDescPollVo != null && jdDescPollVo.jdDescInfo != null && !TextUtils.isEmpty(jdDescPollVo.jdDescInfo.jobDescKey)) {
            StringBuffer sb = new StringBuffer();
            if (ArrayUtils.notEmpty(jdDescPollVo.jdDescInfo.jobDescValue)) {
                for (String value : jdDescPollVo.jdDescInfo.jobDescValue) {
                    if (!TextUtils.isEmpty(value)) {
                        sb.append(value);
                    }
                }
            }
            String newJdDesc = sb.toString();
            List<String> keyNames = new ArrayList<>(Arrays.asList(jdDescPollVo.jdDescInfo.jobDescKey.split(",")));
            if (!ArrayUtils.isEmpty(keyNames) && jobPublishListAdapter != null && !ArrayUtils.isEmpty(jobPublishListAdapter.getData())) {
                int position = -1;
                // The loop does not stop at a match, so the last matching row wins.
                for (int i = 0; i < jobPublishListAdapter.getData().size(); i++) {
                    PublishModuleVo moduleItem = ArrayUtils.getItem(jobPublishListAdapter.getData(), i);
                    if (moduleItem != null && !TextUtils.isEmpty(moduleItem.keyName) && keyNames.contains((moduleItem.keyName))) {
                        position = i;
                    }
                }
                if (position != -1) {
                    // findViewHolderForAdapterPosition returns null for rows that are not
                    // currently laid out, so an update for an off-screen description row changes
                    // nothing.
                    RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(position);
                    if (viewHolder instanceof JobPublishListAdapter.DescriptAIJDViewHolder) {
                        // The first poll state starts a new typewriter run; every later state
                        // appends to the running one.
                        if (jdDescPollVo.state == JDPollDGenerate.STATUS_START) {
                            ((JobPublishListAdapter.DescriptAIJDViewHolder)viewHolder).startJDTypeWriter(newJdDesc, jdDescPollVo);
                        } else {
                            ((JobPublishListAdapter.DescriptAIJDViewHolder)viewHolder).appendJDTypeWriter(newJdDesc, jdDescPollVo);
                        }
                    }
                }
            }
        }
    }

    /**
     * Writes the back-fill values into the stored modules through PublishModuleManager, then
     * redraws every row; the adapter must already exist when this is called.
     */
    public void updateBackFill(List<BackFillVo> backFillVOS) {
        PublishModuleManager.updateBackFill(backFillVOS);
        jobPublishListAdapter.notifyDataSetChanged();
    }

    /**
     * Category modules always, and title modules only when their flag is set, copy the full
     * request map from the store into JobCateManager.currentSubmitMap.
     */
    public void setRefreshCurrentMap(PublishModuleVo moduleVo) {
        boolean isRefreshCurrentMap = moduleVo instanceof PublishModuleCateVo || (moduleVo instanceof PublishModuleTitleVo && ((PublishModuleTitleVo)moduleVo).isRefreshCurrentMap);
        if (isRefreshCurrentMap) {
            //使用保存的整个map赋值给JobCateManager
            JobCateManager.currentSubmitMap = PublishModuleSingle.getInstance().getAllRequestMap();
        }
    }

    /**
     * The button is enabled only when the adapter has rows and the store reports them as ready; a
     * missing adapter or empty list disables it.
     */
    public void setPublishBottomEnable() {
        if (jobPublishListAdapter != null && !ArrayUtils.isEmpty(jobPublishListAdapter.getData())) {
            mPublishBottomView.setEnable(PublishModuleSingle.getInstance().btnIsHighlight(jobPublishListAdapter.getData()));
        } else {
            mPublishBottomView.setEnable(false);
        }
    }

    /**
     * 模块点击埋点
     *
     * @param moduleVo
     */
    public void itemClickTrace(PublishModuleVo moduleVo) {
        if (moduleVo instanceof PublishInfoDetailVo) {
            PublishInfoDetailVo detailVo = (PublishInfoDetailVo)moduleVo;
            if (detailVo.actionInfoVo != null && detailVo.actionInfoVo.isClickLook) {
                ZpTrace.build(this, "b_publish_job_info_kanshilimoban_click", "zp_b_publish").trace();
                return;
            }
        }

        Map<String, String> initMap = new LinkedHashMap<>();
        initMap.put("page", String.valueOf(currentStep));
        initMap.put("aiFlag", String.valueOf(JobCateManager.AI_FLAG));

        if (moduleVo != null) {
            if (!TextUtils.isEmpty(moduleVo.keyName)) {
                initMap.put("ex1", moduleVo.keyName);
            }
            if (!TextUtils.isEmpty(moduleVo.getType())) {
                initMap.put("type", moduleVo.getType());
            }
        }
        ZpTrace.build(this,"zp_publish_template_item_click","zp_b_publish").withEx1(JsonUtils.toJson(initMap)).trace();
    }

    /**
     * When the new module names an ejectKeyName, every row with that keyName gets isAutoClick true
     * and every other row with a keyName gets false, e.g. ejectKeyName "salary" marks only the
     * salary row; rows without a keyName, or an empty ejectKeyName, leave the flags as they are.
     */
    public void setModuleAutoClick(PublishModuleVo newVo) {
        if (jobPublishListAdapter != null && !jobPublishListAdapter.getData().isEmpty() && newVo != null) {
            if (!TextUtils.isEmpty(newVo.ejectKeyName)) {
                List<PublishModuleVo> data = jobPublishListAdapter.getData();
                for (PublishModuleVo vo : data) {
                    if (vo != null && !TextUtils.isEmpty(vo.keyName)) {
                        if (vo.keyName.equals(newVo.ejectKeyName)) {
                            vo.isAutoClick = true;
                        } else {
                            vo.isAutoClick = false;
                        }
                    }
                }
            }
        }
    }

    /**
     * Resetting currentCreateTime on every resume makes the page-time traces measure from the
     * latest return to the page, not from creation.
     */
    @Override
    protected void onResume() {
        super.onResume();
        hideKeyboard();
        currentCreateTime = System.currentTimeMillis();
        if (sa != null) {
            sa.onResume();
        }
    }

    /**
     * Both back paths trace the same event and call onBack; the bottom button and the agreement
     * link get their handlers here.
     */
    public void initListener() {
        headBar.setOnBackClickListener(new PublishHeadBar.IOnBackClickListener() {
            @Override
            public void onBackClick(View v) {
                Map<String, String> initMap = new LinkedHashMap<>();
                initMap.put("page", String.valueOf(currentStep));
                ZpTrace.build(NumberPublishActivity.this,"zp_publish_page_back_click","zp_b_publish").withEx1(JsonUtils.toJson(initMap)).trace();
                onBack();
            }
        });

        mPublishBottomView.setBottomListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps are dropped so that a second validation or submission does not
                // start while one is running.
                if (AndroidUtil.isFastClick()) {
                    return;
                }
                stepClick();
            }
        });
        mPublishBottomView.setAgreeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The agreement page is opened as H5 through the module's proxy.
                ZpNumberPublish.getmProxy().openH5(NumberPublishActivity.this, "", "https://rules.example/publish-agreement");
                ZpTrace.build(NumberPublishActivity.this,"b_publish_rule_text_click","zp_b_publish").trace();
            }
        });
    }

    /**
     * The system back key goes through the same trace and onBack path as the head bar's back
     * button.
     */
    @Override
    public void onBackPressed() {
        Map<String, String> initMap = new LinkedHashMap<>();
        initMap.put("page", String.valueOf(currentStep));
        ZpTrace.build(NumberPublishActivity.this,"zp_publish_page_back_click","zp_b_publish").withEx1(JsonUtils.toJson(initMap)).trace();
        onBack();
    }

    /**
     * On the first step back is guarded against fast clicks and may show dialogs; on later steps
     * the page closes at once and the shared store is left intact, unlike the exit confirmed in
     * showRetainDialog.
     */
    public void onBack() {
        if (PublishModuleSingle.getInstance().isFirstStep(currentStep)) {
            if (AndroidUtil.isFastClick()) {
                return;
            }

            onFirstBack();
        } else {
            //非第一步直接退出
            finish();
            Map<String, String> initMap = new LinkedHashMap<>();
            initMap.put("pageTime", String.valueOf(System.currentTimeMillis() - currentCreateTime));
            initMap.put("page", String.valueOf(currentStep));
            ZpTrace.build(NumberPublishActivity.this,"zp_publish_page_show_time","zp_b_publish").withEx1(JsonUtils.toJson(initMap)).trace();
        }
    }

    /**
     * 第一步点击返回
     */
    public void onFirstBack() {
        // An absent value reads as 0 and is passed to isMoreThan7Days in the same way as a stored
        // time.
        long submitTime = ZPStorager.getUserStorage().getLong(QUESTIONNAIRE_DIALOG_SHOW_TIME, 0);
        if (TimeUtils.isMoreThan7Days(submitTime)) {
            setOnBusy(true);
            final NumberPublishActivity activityContext = this;
            ZpGetQuestionnaireTask task = new ZpGetQuestionnaireTask();
            // The busy state is cleared on the main thread before the dialog is built; a null
            // survey becomes an error, which ends in the confirm-exit dialog like any request
            // failure.
            Disposable disposable = task.exec()
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(responseData -> {
                        setOnBusy(false);
                        PublishSurvey data = responseData.getData();
                        if (data == null) {
                            return Observable.error(new Throwable("responseData is null"));
                        }
                        // The questionnaire dialog is exposed as a Single of the user's action,
                        // turned into an Observable so that flatMap can chain it.
                        io.reactivex.Single<PublishQuestionnaireDialog.DialogEvent> dialog = PublishQuestionnaireDialog.create(activityContext, data, "zp_b_publish");
                        return dialog.toObservable();
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::handleDialogEvent,
                            error -> {
                                setOnBusy(false);
                                Logger.e(TAG, "Questionnaire flow error", error);
                                showRetainDialog();
                            });
            // Registered through addDisposable like the other subscriptions on this page.
            addDisposable(disposable);
        } else {
            showRetainDialog();
        }
    }

    /**
     * Asks whether to leave editing; continuing only traces, while leaving clears the shared
     * store, closes the page and reports the page time.
     */
    private void showRetainDialog() {
        ZpTrace.build(NumberPublishActivity.this,"zp_publish_page_confirm_pop_show","zp_b_publish").trace();
        IMAlertUtil.createAlert(this,
                "是否退出编辑",
                null,
                "继续填写",
                "退出编辑",
                null,
                new IMAlertClickListener(true, null) {
                    @Override
                    protected void alertClick(View view, int which, Object extParam) {
                        super.alertClick(view, which, extParam);
                        ZpTrace.build(NumberPublishActivity.this,"zp_publish_page_confirm_pop_confirm_click","zp_b_publish").trace();
                    }
                },
                new IMAlertClickListener(true, null) {
                    @Override
                    protected void alertClick(View view, int which, Object extParam) {
                        super.alertClick(view, which, extParam);
                        ZpTrace.build(NumberPublishActivity.this,"zp_publish_page_confirm_pop_cancel_click","zp_b_publish").trace();
                        // The store is cleared before finish, so a later publish starts from a new
                        // template.
                        PublishModuleSingle.getInstance().clearPublishModuleMap();
                        finish();
                        Map<String, String> initMap = new LinkedHashMap<>();
                        initMap.put("pageTime", String.valueOf((System.currentTimeMillis() - currentCreateTime)));
                        initMap.put("page", String.valueOf(currentStep));
                        ZpTrace.build(NumberPublishActivity.this,"zp_publish_page_show_time","zp_b_publish").withEx1(JsonUtils.toJson(initMap)).trace();
                    }
                }).show();
    }

    /**
     * Submitting or closing the questionnaire only logs and keeps the page open; any other action
     * closes it.
     */
    private void handleDialogEvent(PublishQuestionnaireDialog.DialogEvent event) {
        if (event.action.equals(PublishQuestionnaireDialog.DialogAction.ACTION_SUBMIT) ||
                event.action.equals(PublishQuestionnaireDialog.DialogAction.ACTION_CLOSE)) {
            Logger.d(TAG, "ACTION:" + event.action);
        } else {
            finish();
        }
    }

    /**
     * 以下是发布校验请求
     */

    private void lbsCheck() {
        Map<String, Object> lbsCheckParam;
        lbsCheckParam = new HashMap<>();
        // An exception from any getter is printed and ignored, so the check still runs with
        // whatever keys were added.
        try {
            lbsCheckParam.put("cateId", JobCateManager.getInstance().getCateId());
            lbsCheckParam.put("cityId", PublishModuleSingle.getInstance().getCurLocalCityId());
            lbsCheckParam.put("infoId", PublishModuleSingle.getInstance().getCurInfoId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        Disposable disposable = LBSChecker.checkAndReport(this, 156, lbsCheckParam)
                .subscribe(
                        (LBSResultData data) -> {
                            // Only a finished result triggers publishCheck; results that are not
                            // finished are ignored, and errors are only printed, so no submission
                            // follows them.
                            if (data.isFinish()) {
                                lbsToken = data.getLbsToken();
                                lbsLongitude = data.getLon();
                                lbsLatitude = data.getLat();
                                publishCheck();
                            }
                        },
                        (Throwable throwable) -> {
                            throwable.printStackTrace();
                        }
                );
        addDisposable(disposable);
    }

    /**
     * Submission step reached after the location check; it goes straight to saveData.
     */
    private void publishCheck() {
        saveData();
    }

    /**
     * 校验每个模块的正确性
     */
    private void checkModuleValid() {
        final int[] currentListSize = {0};
        final int[] publishVerifyDataType = {0};
        final Object[] publishVerifyDataObj = {null};
        if (jobPublishListAdapter != null && !ArrayUtils.isEmpty(jobPublishListAdapter.getData())) {
            currentListSize[0] = jobPublishListAdapter.getData().size();
            for (PublishModuleVo publishModuleVo : jobPublishListAdapter.getData()) {
                if (publishModuleVo != null) {
                    publishModuleVo.checkModuleValid(this, new IZPVerifyDataCallback() {
                        @Override
                        public void callback(int verifyDataType, Object obj) {
                            // Flags from all rows are ORed together and the counter drops by one
                            // per callback, so moduleValidStatus runs once, when it reaches zero;
                            // e.g. Success, Success|NeedRefresh and Success give
                            // Success|NeedRefresh, which advances and redraws.
                            publishVerifyDataType[0] = publishVerifyDataType[0] | verifyDataType;
                            currentListSize[0] = currentListSize[0] - 1;
                            if (obj != null) {
                                // When several rows return an object, the last non-null one is
                                // kept.
                                publishVerifyDataObj[0] = obj;
                            }
                            if (currentListSize[0] == 0) {
                                moduleValidStatus(publishVerifyDataType[0], publishVerifyDataObj[0]);
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * 根据校验状态进行下一步的处理
     */
    private void moduleValidStatus(int publishVerifyDataType, Object publishVerifyDataObj) {
        if ((publishVerifyDataType & PublishModuleVo.ZPPublishVerifyDataType.ZPPublishVerifyDataTypeFailed.getDataType()) != PublishModuleVo.ZPPublishVerifyDataType.ZPPublishVerifyDataTypeFailed.getDataType()) {
            if ((publishVerifyDataType & PublishModuleVo.ZPPublishVerifyDataType.ZPPublishVerifyDataTypeSuccess.getDataType()) == PublishModuleVo.ZPPublishVerifyDataType.ZPPublishVerifyDataTypeSuccess.getDataType()) {
                // Step 1 of the AI flow first runs recognition on the entered data, which then
                // calls nextPage itself.
                if (JobCateManager.AI_FLAG == 1 && currentStep == 1) {
                    getRecognize();
                } else {
                    nextPage();
                }
            }
        }

        if ((publishVerifyDataType & PublishModuleVo.ZPPublishVerifyDataType.ZPPublishVerifyDataTypeNeedRefresh.getDataType()) == PublishModuleVo.ZPPublishVerifyDataType.ZPPublishVerifyDataTypeNeedRefresh.getDataType()) {
            if (jobPublishListAdapter != null) {
                jobPublishListAdapter.notifyDataSetChanged();
            }
        }

        if ((publishVerifyDataType & PublishModuleVo.ZPPublishVerifyDataType.ZPPublishVerifyDataTypeNeedToast.getDataType()) == PublishModuleVo.ZPPublishVerifyDataType.ZPPublishVerifyDataTypeNeedToast.getDataType()) {
            // The toast is shown only when the collected object is a Throwable; other objects are
            // ignored here.
            if (publishVerifyDataObj != null && publishVerifyDataObj instanceof Throwable) {
                NetUtils.INSTANCE.netErrorTip((Throwable)publishVerifyDataObj);
            }
        }
    }

    /**
     * The last step starts the submission chain (location check, then saveData); earlier steps run
     * the row validation that leads to nextPage; both cases report the page time.
     */
    public void stepClick() {
        //如果是最后一步
        //这里有2个可能，一个情况是发布，需要校验品类信息，另外一个情况是编辑
        if (PublishModuleSingle.getInstance().isLastStep(currentStep)) {
            Map<String, String> map = new LinkedHashMap<>();
            map.put("aiFlag", String.valueOf(JobCateManager.AI_FLAG));
            map.put("grayType", String.valueOf(JobCateManager.GRAY_TYPE));
            map.put("contentPolicyAlertUniqId",PublishModuleSingle.getInstance().getPublishPolicyAlertId());
            map.put("cate4name",PublishModuleSingle.getInstance().getCateName());
            map.put("cate4Id",PublishModuleSingle.getInstance().getCateId());
            ZpTrace.build(this,"zp_publish_page_save_click","zp_b_publish").withEx1(JsonUtils.toJson(map)).trace();

            // Every new last-step submission starts with cross-category checking turned on,
            // whatever value an earlier server callback left.
            checkCrossCategory = 1;
            lbsCheck();
        } else {
            //校验各个模块是否正常
            checkModuleValid();

            Map<String, String> initMap = new LinkedHashMap<>();
            initMap.put("page", String.valueOf(currentStep));
            initMap.put("aiFlag", String.valueOf(JobCateManager.AI_FLAG));
            initMap.put("grayType", String.valueOf(JobCateManager.GRAY_TYPE));
            initMap.put("contentPolicyAlertUniqId",PublishModuleSingle.getInstance().getPublishPolicyAlertId());
            initMap.put("cate4name",PublishModuleSingle.getInstance().getCateName());
            initMap.put("cate4Id",PublishModuleSingle.getInstance().getCateId());
            ZpTrace.build(NumberPublishActivity.this,"zp_publish_page_next_click","zp_b_publish").withEx1(JsonUtils.toJson(initMap)).trace();
        }

        Map<String, String> initMap2 = new LinkedHashMap<>();
        initMap2.put("pageTime", String.valueOf(System.currentTimeMillis() - currentCreateTime));
        initMap2.put("page", String.valueOf(currentStep));
        initMap2.put("aiFlag", String.valueOf(JobCateManager.AI_FLAG));
        ZpTrace.build(NumberPublishActivity.this,"zp_publish_page_show_time","zp_b_publish").withEx1(JsonUtils.toJson(initMap2)).trace();

    }

    /**
     * Shows the busy state and runs recognition; success and failure both clear it and go to
     * nextPage.
     */
    private void getRecognize() {
        setOnBusy(true);
        RollController rollController = getRecognizeRollController();
        if (rollController != null) {
            rollController.start();
        }
    }

    /**
     * The pre-step sends the job detail, job name, category value and full request map; a success
     * back-fills templateFillInfo before moving on, and a failure moves on without back-fill.
     */
    private RollController getRecognizeRollController() {
        return new RollController()
                .setIPreGenerate(new PreRecognizeGenerate(NumberPublishActivity.this, PublishModuleSingle.getInstance().getJobDetail(currentStep), PublishModuleSingle.getInstance().getJobName(currentStep), getCateId(), PublishModuleSingle.getInstance().getAllRequestMap()))
                .setIGenerate(new RecognizeGenerate(NumberPublishActivity.this))
                .setIRollListener(new IRollListener<RecognizeVo>() {
                    @Override
                    public void success(RecognizeVo recognizeVo) {
                        setOnBusy(false);
                        if (recognizeVo != null && recognizeVo.templateFillInfo != null) {
                            NumberPublishActivity.this.updateBackFill(recognizeVo.templateFillInfo);
                        }
                        nextPage();
                    }

                    @Override
                    public void process(RecognizeVo recognizeVo) {
                    }

                    @Override
                    public void fail(Throwable throwable) {
                        setOnBusy(false);
                        //如果请求失败，就直接进入下一页
                        nextPage();
                    }
                });
    }

    private String getCateId() {
        final String cateId = "";
        return cateId;
    }

    /**
     * 进入下一页
     */
    private void nextPage() {
        Map<String, Object> currentInfo = PublishModuleSingle.getInstance().getCurrentRequestMap(currentStep);
        PublishModuleManager.publishStepPostCheck(NumberPublishActivity.this, currentStep, currentInfo);
    }

    /**
     * Merges the stored request map with koGuMap, request source, cross-category flag, location
     * data and policy id, and submits it; several callbacks call saveData again, which rebuilds
     * the map from the store each time.
     */
    public void saveData() {
        final Map<String, Object> map = PublishModuleSingle.getInstance().getAllRequestMap();
        if (koGuMap != null) {
            map.putAll(koGuMap);
        }
        //根据是否为AI流程传递请求来源
        IPublishRequestSource.RequestSource requestSource = JobCateManager.AI_FLAG == 1 ? IPublishRequestSource.RequestSource.AI_PUBLISH : IPublishRequestSource.RequestSource.NORMAL_PUBLISH;
        // AI_FLAG 1 sends the AI source value and any other flag the normal one, so a switch to
        // the normal flow in rollGenerateFail changes this field.
        map.put("yijianduofa", requestSource.getValue());
        map.put("checkcrosscategory", checkCrossCategory);
        //lbs校验使用
        if (!TextUtils.isEmpty(lbsToken)) {
            map.put("lbsToken", lbsToken);
            map.put("lbslongitude", lbsLongitude);
            map.put("lbslatitude", lbsLatitude);
        }
        //内容生效id使用
        map.put("contentPolicyAlertUniqId",PublishModuleSingle.getInstance().getPublishPolicyAlertId());
        PublishModuleManager.savePublishData(NumberPublishActivity.this, map, new IPublishCallBack() {
            @Override
            public void callback(String flag, Object obj) {
                if (flag != null) {
                    // A changed category turns cross-category checking back on and reloads the
                    // template for the chosen category with this map, without resubmitting here.
                    if ("publish_category_dialog_change".equals(flag)) {//发布考虑跨品类的情况
                        checkCrossCategory = 1;
                        if (obj instanceof CategoryVo) {
                            CategoryVo item = (CategoryVo)obj;
                            JobCateManager.getCateTemplateInfo(item.cateId, "", true, NumberPublishActivity.this, map, null, null);
                        }
                    } else if (" publish_category_dialog_no_change".equals(flag)) {//发布不需要考虑的跨品类的情况
                        // The no-change answers set the flag to 2 and resubmit at once, so the
                        // next request carries the new value.
                        checkCrossCategory = 2;
                        saveData();
                    } else if ((" edit_category_dialog_no_change").equals(flag)) {//编辑
                        checkCrossCategory = 2;
                        saveData();
                    } else if (flag.equals("publish_edit_content_error_alert_change") && jobPublishListAdapter != null && ArrayUtils.notEmpty(jobPublishListAdapter.getData())) {
                        if (obj instanceof PublishContentErrorVo) {
                            final List<PublishModuleVo> list = jobPublishListAdapter.getData();
                            PublishContentErrorVo vo = (PublishContentErrorVo)obj;

                            //通知其他页面进行刷新
                            ModuleErrorEvent event = new ModuleErrorEvent(vo, "job_publish_first_error_refresh");
                            RxBus.getInstance().postEvent(event);

                            Map<String, ModuleErrorVo> errorMap = PublishErrorContentHelper.getErrorMap(vo);
                            boolean
                                    isFirstStepErrorShow =
                                    PublishErrorContentHelper.isFirstStepErrorShow(errorMap);
                            // With first-step errors and alertType "1" the page closes, yet the
                            // rows below are still rebuilt with the error marks.
                            if (isFirstStepErrorShow && "1".equals(vo.alertType)) {
                                finish();
                            }
                            jobPublishListAdapter.setData(PublishErrorContentHelper.referModuleList(list, errorMap, isFirstStepErrorShow));
                            jobPublishListAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void gokuCallback(String phone, boolean koGuCloseStatus, Map<String, Object> koKuMap) {
                //手机号有数据，表示需要自动填充手机号
                koGuMap.clear();
                koGuMap.putAll(koKuMap);
                if (jobPublishListAdapter != null) {
                    final List<PublishModuleVo> list = PublishModuleManager.modifyPhone(jobPublishListAdapter.getData(), phone);
                    jobPublishListAdapter.setData(list);
                    jobPublishListAdapter.notifyDataSetChanged();
                }
                saveData();
            }
        });
    }

    /**
     * Subscribes on the main thread to four RxBus tags that close the page or mark content errors;
     * each subscription is registered through addDisposable.
     */
    private void initObserver() {
        addDisposable(RxBus.getInstance()
                .toObservableOnMain("job_cate_click")
                .subscribe(new Consumer<Event>() {
                    @Override
                    public void accept(Event event) throws Exception {
                        Logger.d(TAG, TAG + "---job_cate_click");
                        // In the AI flow a category click closes only pages opened from the AI
                        // list, marked by a non-empty aiParentPage; in the normal flow every page
                        // closes.
                        final Serializable serializableExtra = getIntent().getSerializableExtra(PARAM_EX);
                        PublishExParam jdExResult = (serializableExtra instanceof PublishExParam) ? (PublishExParam)serializableExtra : null;
                        if (JobCateManager.AI_FLAG == 1) {
                            if (jdExResult != null && !TextUtils.isEmpty(jdExResult.aiParentPage)) {//从Ai list页面进来的，才关闭
                                finish();
                            }
                        } else {
                            finish();
                        }
                    }
                }));
        addDisposable(RxBus.getInstance()
                .toObservableOnMain("job_publish_success")
                .subscribe(new Consumer<Event>() {
                    @Override
                    public void accept(Event event) throws Exception {
                        // A successful publish closes this page, whichever step it shows.
                        Logger.d(TAG, TAG + "---job_publish_success");
                        finish();
                    }
                }));
        addDisposable(RxBus.getInstance()
                .toObservableOnMain("job_publish_finish")
                .subscribe(new Consumer<Event>() {
                    @Override
                    public void accept(Event event) throws Exception {
                        Logger.d(TAG, TAG + "---job_publish_finish");
                        finish();
                    }
                }));

        addDisposable(RxBus.getInstance()
                .toObservableOnMain("job_publish_first_error_refresh")
                .subscribe(new Consumer<Event>() {
                    @Override
                    public void accept(Event event) throws Exception {
                        Logger.d(TAG, TAG + "---job_publish_first_error_refresh");

                        // Error refresh follows the same AI rule as the category click: in the AI
                        // flow only pages opened from the AI list refresh.
                        final Serializable serializableExtra = getIntent().getSerializableExtra(PARAM_EX);
                        final PublishExParam jdExResult = (serializableExtra instanceof PublishExParam) ? ((PublishExParam)serializableExtra) : null;

                        if (JobCateManager.AI_FLAG == 1) {
                            if (jdExResult != null && !TextUtils.isEmpty(jdExResult.aiParentPage)) {//从Ai list页面进来的，才刷新
                                errorRefreshAdapter(event);
                            }
                        } else {
                            errorRefreshAdapter(event);
                        }
                    }
                }));
    }

    /**
     * Only a ModuleErrorEvent on the first step with rows present rebuilds the list with error
     * marks; a null error object is ignored.
     */
    private void errorRefreshAdapter(Event event) {
        //需要刷新ui
        if (event instanceof ModuleErrorEvent && PublishModuleSingle.getInstance().isFirstStep(currentStep)) {
            if (jobPublishListAdapter != null && ArrayUtils.notEmpty(jobPublishListAdapter.getData())) {

                PublishContentErrorVo errorVo = ((ModuleErrorEvent)event).mErrorVo;
                if (errorVo == null) {
                    return;
                }
                final List<PublishModuleVo> list = jobPublishListAdapter.getData();
                Map<String, ModuleErrorVo> errorMap = PublishErrorContentHelper.getErrorMap(errorVo);
                boolean
                        isFirstStepErrorShow =
                        PublishErrorContentHelper.isFirstStepErrorShow(errorMap);
                jobPublishListAdapter.setData(PublishErrorContentHelper.referModuleList(list, errorMap, isFirstStepErrorShow));
                jobPublishListAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Creates the detail text watcher inside an Observable so each edit emits true, then
     * recomputes the button at most once per 200 ms pause; e.g. edits at 0, 100 and 250 ms give
     * one recompute at about 450 ms.
     */
    private void initDetailTextWatcher() {
        Disposable disposable = Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                if (mDetailTextWatcher == null) {
                    mDetailTextWatcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Each finished edit emits true; the emitter never completes, so the
                            // stream lasts as long as its disposable.
                            emitter.onNext(true);
                        }
                    };
                    if (jobPublishListAdapter != null) {
                        jobPublishListAdapter.setDetailContentTextWatcher(mDetailTextWatcher);
                    }
                }
            }
        }).debounce(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean value) {
                        setPublishBottomEnable();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                    }
                });
        addDisposable(disposable);
    }

    /**
     * Supplies the trace page name from a PageInfo built for this activity.
     */
    @Override
    public String getTracePageName() {
        return new PageInfo(this).toPageInfoName();
    }
}
