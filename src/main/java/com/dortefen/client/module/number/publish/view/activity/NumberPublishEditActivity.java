/*
 * Runs the screen for editing an existing job post. It gets the post's form JSON either from the
 * launching Intent or by fetching it with the job id, turns it into a list of form modules in a
 * RecyclerView, and submits the edited values. Saving runs from the bottom button to lbsCheck,
 * then publishEditCheck and checkEditSaveModuleValid. That step has every leaf module validate
 * asynchronously and calls moduleValidStatus, then saveEditData, once all have answered. The
 * module list is mirrored into PublishModuleSingle and, for some modules, into
 * JobCateManager.currentSubmitMap, and both are rebuilt after edits.
 */
package com.dortefen.client.module.number.publish.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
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
import com.dortefen.client.module.number.publish.bean.PublishExParam;
import com.dortefen.client.module.number.publish.bean.PublishModuleManager;
import com.dortefen.client.module.number.publish.bean.PublishModuleSingle;
import com.dortefen.client.module.number.publish.bean.PublishModuleVo;
import com.dortefen.client.module.number.publish.bean.agentCompany.JobCheckCompanyVo;
import com.dortefen.client.module.number.publish.bean.cate.PublishModuleCateVo;
import com.dortefen.client.module.number.publish.bean.contentError.ModuleErrorVo;
import com.dortefen.client.module.number.publish.bean.contentError.PublishContentErrorVo;
import com.dortefen.client.module.number.publish.bean.inter.PublishModuleCallback;
import com.dortefen.client.module.number.publish.bean.jobDetail.JobEditDeleteVo;
import com.dortefen.client.module.number.publish.bean.jobDetail.JobShowDeleteVo;
import com.dortefen.client.module.number.publish.bean.jobDetail.PublishInfoDetailVo;
import com.dortefen.client.module.number.publish.bean.parent.PublishModuleParentVo;
import com.dortefen.client.module.number.publish.bean.title.PublishModuleTitleVo;
import com.dortefen.client.module.number.publish.helper.PublishErrorContentHelper;
import com.dortefen.client.module.number.publish.net.manager.PublishUrlManager;
import com.dortefen.client.module.number.publish.net.model.ReqCmd;
import com.dortefen.client.module.number.publish.net.task.ZpGetInfoDeleteTask;
import com.dortefen.client.module.number.publish.net.task.ZpInfoDeleteTask;
import com.dortefen.client.module.number.publish.net.task.ZpPublishJobModifyAbTask;
import com.dortefen.zpb.common.business.devtrace.PageInfo;
import com.dortefen.client.module.number.publish.util.AndroidUtil;
import com.dortefen.client.module.number.publish.util.ArrayUtils;
import com.dortefen.client.module.number.publish.util.EditSalaryRangeHelper;
import com.dortefen.client.module.number.publish.util.JobCateManager;
import com.dortefen.client.module.number.publish.util.rxbus.RxBus;
import com.dortefen.bangbang.uicomponents.v2.utils.IMAlertUtil;
import com.dortefen.client.module.number.publish.utils.NetUtils;
import com.dortefen.client.module.number.publish.view.activity.base.BaseActivity;
import com.dortefen.client.module.number.publish.view.adapter.JobPublishListAdapter;
import com.dortefen.client.module.number.publish.view.adapter.base.OnItemClickListener;
import com.dortefen.client.module.number.publish.view.dialog.JobEditDeleteDialog;
import com.dortefen.bangbang.uicomponents.IMAlertClickListener;
import com.dortefen.client.module.number.publish.view.toast.IMCustomToast;
import com.dortefen.client.module.number.publish.view.widgets.HeadBar;
import com.dortefen.client.module.number.publish.view.widgets.PublishBottomView;
import com.dortefen.hrg.lbscheck.LBSChecker;
import com.dortefen.hrg.lbscheck.LBSResultData;
import com.dortefen.hrg.utils.json.JsonUtils;
import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.hrg.zpb.zrequest.bean.IBaseResponse;
import com.dortefen.zpb.platform.api.toast.ZPToast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The form state lives in the adapter's module list. The fields below hold only the pieces that
 * the load, delete and save requests need between callbacks.
 */
public class NumberPublishEditActivity extends BaseActivity implements ITracePage {

    public static final String TAG = "NumberPublishEditActivity";

    /**
     * Used both as an Intent extra key and as the field name read from the PARAM_INPUT JSON, so
     * both ways of launching yield the same jobId.
     */
    public static final String PARAM_INFO_ID = "infoId";

    /**
     * Carries a Serializable PublishExParam, of which only jobCheckCompanyVo is read.
     */
    public static final String PARAM_EDIT_EX = "param_edit_ex";
    public static final String PARAM_MODIFY_SOURCE = "modifySource";
    /**
     * When present, this JSON is used as-is and no fetch by job id is made, even if PARAM_INFO_ID
     * is also set.
     */
    public static final String PARAM_INPUT = "param_input";

    /**
     * Key of the module that should be marked for automatic opening once the list is built.
     */
    public static final String PARAM_MODULE_KEY = "moduleKey";
    /**
     * Request code for EditJobDescActivity; onActivityResult acts only on results carrying it.
     */
    public static final int EDIT_KEY = 100;

    /**
     * Stays null until getDeleteStrTask succeeds, and the head bar's right button ignores clicks
     * while it is null.
     */
    public JobShowDeleteVo mJobShowDeleteVo;

    public RecyclerView recyclerView;
    public JobPublishListAdapter jobPublishListAdapter;
    /**
     * Raw form JSON, parsed by initData and scanned again by findLockedCateSubmitKey.
     */
    public String jsonData = "";
    /*自动点击模块key值*/
    public String callModuleKey;
    public HeadBar headBar;
    public PublishBottomView mPublishBottomView;
    private String jobId = "";
    private JobCheckCompanyVo mJobCheckCompanyVo = null;
    /**
     * Sent as "checkcrosscategory". Each save click resets it to 1, and choosing to keep the
     * category in the save dialog sets it to 2 before resubmitting.
     */
    private int checkCrossCategory = 1;
    //lbs验证
    private String lbsToken = null;
    private double lbsLongitude = 0;
    private double lbsLatitude = 0;

    /**
     * Filled only by gokuCallback, which replaces its contents. It is merged into every later
     * submit map and overrides module values with the same keys.
     */
    public Map<String, Object> koGuMap = new HashMap<>();// 拆机换号


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cm_number_publish_edit_activity);
        // initView must run before intentData, because crateItem registers listeners on headBar
        // and mPublishBottomView, which are only found here.
        initView();
        intentData();

        ZpTrace.build(this, "zp_publish_edit_page_show", "zp_b_publish_edit")
                .trace();
    }

    private void intentData() {
        Intent intent = getIntent();
        if (intent != null) {
            callModuleKey = intent.getStringExtra(PARAM_MODULE_KEY);
            if (intent.hasExtra(PARAM_EDIT_EX)) {
                try {
                    // A failed cast or deserialization is swallowed and leaves mJobCheckCompanyVo
                    // null, so no submit keys are cleared during parsing.
                    PublishExParam publishExParam = (PublishExParam) intent.getSerializableExtra(PARAM_EDIT_EX);
                    if (publishExParam != null) {
                        mJobCheckCompanyVo = publishExParam.jobCheckCompanyVo;
                    }
                } catch (Exception ignored) {
                }
            }
            if (intent.hasExtra(PARAM_INPUT)) {//有数据直接用，没有用工号拉去
                jsonData = intent.getStringExtra(PARAM_INPUT);
                try {
                    // If the JSON cannot be parsed, jobId stays "". getDeleteStrTask and
                    // jobDeleteTask then return at once, so no delete option appears.
                    jobId = new JSONObject(jsonData).optString(PARAM_INFO_ID, "");
                } catch (Exception e) {

                }

                // The list is built straight from the supplied JSON, with no network round trip.
                crateItem();
                return;
            } else if (intent.hasExtra(PARAM_INFO_ID)) {
                jobId = intent.getStringExtra(PARAM_INFO_ID);
                // Loading continues asynchronously, and crateItem runs only after the fetched JSON
                // arrives.
                getModifyModel();
                return;
            }
        }
        // Reached only when the Intent is null or carries neither PARAM_INPUT nor PARAM_INFO_ID.
        // In that case no list, listeners or observer are set up.
        Logger.d(TAG, "---jobId:" + jobId);
    }

    //根据JobId拉取数据
    private void getModifyModel() {
        setOnBusy(true);
        // If no request descriptor is available, the busy state is cleared and the screen stays
        // empty.
        ReqCmd reqCmd = PublishUrlManager.getPublishUrl(16);
        if (reqCmd == null) {
            setOnBusy(false);
            return;
        }
        ZpPublishJobModifyAbTask task = new ZpPublishJobModifyAbTask(reqCmd.reqUrl, reqCmd.reqParam);
        task.setInfoId(jobId);
        task.method(reqCmd.reqMethod);
        Disposable disposable = task.exec()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<IBaseResponse<String>>() {
                    @Override
                    public void accept(IBaseResponse<String> response) throws Exception {
                        setOnBusy(false);
                        // An empty body closes the screen, because there is nothing to build the
                        // form from.
                        if (TextUtils.isEmpty(response.getData())) {
                            ZPToast.showToast("数据异常");
                            finish();
                        } else {
                            jsonData = response.getData();
                            crateItem();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        setOnBusy(false);
                        if (throwable != null) {
                            Logger.d(TAG, throwable.getMessage());
                        }

                        // Any load failure also closes the screen; only the message is logged.
                        finish();
                    }
                });
        addDisposable(disposable);
    }

    private void crateItem() {
        // Listeners come first and the adapter second. The save listener reads
        // jobPublishListAdapter only when clicked, so the adapter exists by then.
        initListener();
        initData();
        initObserver();
        // Fetches the delete-button text last, so the edit form can be used even if this request
        // fails.
        getDeleteStrTask();
    }


    @Override
    protected void onResume() {
        super.onResume();

        hideKeyboard();
    }

    public void initView() {
        headBar = findViewById(R.id.head_bar);
        headBar.setTitle("编辑职位");
        recyclerView = findViewById(R.id.cm_publish_number_edit_recyclerview);
        mPublishBottomView = findViewById(R.id.cm_publish_number_edit_bottom_container);
        mPublishBottomView.setBottomTv("保存");
    }

    public void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        jobPublishListAdapter = new JobPublishListAdapter(this);
        recyclerView.setAdapter(jobPublishListAdapter);

        // getJobCheckCompanyList decides which submit keys the parser clears. It may return null,
        // for example when no PARAM_EDIT_EX was supplied.
        List<PublishModuleVo> list = PublishModuleManager.parseObject(jsonData, getJobCheckCompanyList());
        // Salary values that fail validation are cleared before the list is shown or mirrored.
        EditSalaryRangeHelper.validateAndClearInvalidSalary(list);
        PublishModuleSingle.getInstance().clearPublishModuleMap();
        // The singleton is cleared and then refilled from the same list, so it never keeps modules
        // from an earlier screen.
        PublishModuleSingle.getInstance().initPublishEditModuleMap(list);

        jobPublishListAdapter.setData(list);
        jobPublishListAdapter.notifyDataSetChanged();

        jobPublishListAdapter.setOnItemClickListener(new OnItemClickListener<PublishModuleVo>() {
            @Override
            public void onItemClick(View view, int position, PublishModuleVo moduleVo) {

                // Null or non-editable modules ignore clicks completely, including the trace.
                if (moduleVo != null &&  moduleVo.isEditable) {
                    //点击埋点
                    itemClickTrace(moduleVo);
                    //刷新当前拼装的map
                    setRefreshCurrentMap(moduleVo);

                    moduleVo.showView(NumberPublishEditActivity.this, new PublishModuleCallback() {
                        @Override
                        public void moduleCallback(PublishModuleVo publishModuleVo) {
                            // The edited module replaces the one at the clicked position in the
                            // list built here, and the mirrors are then rebuilt.
                            refreshModuleCallback(publishModuleVo, list, position);
                        }
                    });
                }
            }
        });
        //处理自动点击
        if (setModuleAutoClick(callModuleKey)) {
            // Redraws only when callModuleKey matched a top-level module, so the matched item can
            // react to its isAutoClick flag.
            jobPublishListAdapter.notifyDataSetChanged();
        }

    }

    @Nullable
    private List<String> getJobCheckCompanyList() {
        if (mJobCheckCompanyVo != null && !ArrayUtils.isEmpty(mJobCheckCompanyVo.clearSubmitKeys)) {
            String cateSubmitKey = findLockedCateSubmitKey();
            if (TextUtils.isEmpty(cateSubmitKey)) {
                return mJobCheckCompanyVo.clearSubmitKeys;
            }
            // Works on a copy, so the list held by mJobCheckCompanyVo is left unchanged.
            // remove(Object) drops only the first occurrence.
            List<String> clearSubmitKeys = new ArrayList<>(mJobCheckCompanyVo.clearSubmitKeys);
            clearSubmitKeys.remove(cateSubmitKey);
            return clearSubmitKeys;
        }
        // Reached when there is no company info or its list is empty. It returns that list or null
        // unchanged.
        return mJobCheckCompanyVo != null ? mJobCheckCompanyVo.clearSubmitKeys : null;
    }

    /**
     * Returns the "submitParam" of the "cateid" unit of the first respNewData item whose keyName
     * appears in canotEditList. It returns null when the JSON is empty or invalid, the lock list
     * is empty, or there is no such item.
     */
    private String findLockedCateSubmitKey() {
        if (TextUtils.isEmpty(jsonData)) {
            return null;
        }
        try {
            JSONObject root = new JSONObject(jsonData);
            JSONArray canotEditList = root.optJSONArray("canotEditList");
            if (canotEditList == null || canotEditList.length() == 0) {
                return null;
            }
            JSONArray respNewData = root.optJSONArray("respNewData");
            if (respNewData == null) {
                return null;
            }
            for (int i = 0; i < respNewData.length(); i++) {
                JSONObject item = respNewData.optJSONObject(i);
                if (item == null) {
                    continue;
                }
                String keyName = item.optString("keyName");
                if (TextUtils.isEmpty(keyName) || !isKeyInCanotEditList(canotEditList, keyName)) {
                    continue;
                }
                JSONObject formUnitMap = item.optJSONObject("formUnitMap");
                if (formUnitMap == null) {
                    continue;
                }
                JSONObject cateId = formUnitMap.optJSONObject("cateid");
                if (cateId != null) {
                    // optString yields "" when submitParam is missing. The caller treats that like
                    // null and clears every listed key.
                    return cateId.optString("submitParam");
                }
            }
        } catch (JSONException e) {
            Logger.d(TAG, e.getMessage());
        }
        return null;
    }

    /**
     * Linear string comparison. Non-string entries are compared by their string form, and missing
     * entries count as "".
     */
    private boolean isKeyInCanotEditList(JSONArray canotEditList, String keyName) {
        for (int i = 0; i < canotEditList.length(); i++) {
            if (TextUtils.equals(keyName, canotEditList.optString(i))) {
                return true;
            }
        }
        return false;
    }

    private void refreshModuleCallback(PublishModuleVo publishModuleVo, List<PublishModuleVo> list, int position) {
        // Writes into the list captured by initData. This is the same list later passed to
        // initPublishEditModuleMap, so the singleton sees the edit.
        list.set(position, publishModuleVo);
        //标记需要自动点击的模块
        setModuleAutoClick(publishModuleVo == null ? null : publishModuleVo.ejectKeyName);

        jobPublishListAdapter.notifyDataSetChanged();

        //刷新当前拼装的map
        setRefreshCurrentMap(publishModuleVo);
        //刷新publishModuleSingle内对应的moduleVo
        PublishModuleSingle.getInstance().clearPublishModuleMap();
        PublishModuleSingle.getInstance().initPublishEditModuleMap(list);
    }

    /**
     * 刷新当前拼装的map
     */
    public void setRefreshCurrentMap(PublishModuleVo moduleVo) {
        // Category modules always rebuild the shared submit map. Title modules rebuild it only
        // when flagged, which onActivityResult does after a title rewrite.
        boolean isRefreshCurrentMap = moduleVo instanceof PublishModuleCateVo || (moduleVo instanceof PublishModuleTitleVo && ((PublishModuleTitleVo) moduleVo).isRefreshCurrentMap);
        if (isRefreshCurrentMap) {
            // Rebuilt from every top-level module through getSubmitMap, not only from the module
            // that changed.
            JobCateManager.currentSubmitMap = getSubmitMap();
        }
    }

    /**
     * 模块点击埋点
     */
    public void itemClickTrace(PublishModuleVo moduleVo) {
        // A click on a detail module that opens the example template is traced with its own event
        // and skips the generic click event.
        if (moduleVo instanceof PublishInfoDetailVo) {
            PublishInfoDetailVo publishInfoDetailVo = (PublishInfoDetailVo) moduleVo;
            if (publishInfoDetailVo.actionInfoVo != null && publishInfoDetailVo.actionInfoVo.isClickLook) {//标示点击看示例模板
                //点击看示例模板埋点
                ZpTrace.build(this, "b_publish_job_info_kanshilimoban_click", "zp_b_publish").trace();
                return;
            }
        }
        // LinkedHashMap keeps the JSON in the order page, ex1, type. ex1 and type are omitted when
        // empty, and page is always 1.
        LinkedHashMap<String, String> infoParams = new LinkedHashMap<>();
        infoParams.put("page", String.valueOf(1));
        if (moduleVo != null) {
            if (!TextUtils.isEmpty(moduleVo.keyName)) {
                infoParams.put("ex1", moduleVo.keyName);
            }
            if (!TextUtils.isEmpty(moduleVo.getType())) {
                infoParams.put("type", moduleVo.getType());
            }
        }
        ZpTrace.build(this, "zp_publish_template_item_click", "zp_b_publish")
                .withEx1(JsonUtils.toJson(infoParams))
                .trace();
    }

    /**
     * 标记自动点击的模块
     *
     * @param moduleKeyName 模块的keyName
     */
    public boolean setModuleAutoClick(String moduleKeyName) {
        // Only top-level adapter items are checked, not children of parent modules. Items whose
        // keyName is empty keep their flag. Every other item gets true if its key matches and
        // false if not. The method returns whether any item matched.
        boolean isClick = false;
        if (!TextUtils.isEmpty(moduleKeyName) && jobPublishListAdapter != null && !jobPublishListAdapter.getData().isEmpty()) {
            for (PublishModuleVo moduleVo : jobPublishListAdapter.getData()) {
                if (moduleVo != null && !TextUtils.isEmpty(moduleVo.keyName)) {
                    if (moduleVo.keyName.equals(moduleKeyName)) {
                        moduleVo.isAutoClick = true;
                        isClick = true;
                    } else {
                        moduleVo.isAutoClick = false;
                    }
                }
            }
        }
        return isClick;
    }

    public void initListener() {
        headBar.setOnBackClickListener(v -> {
            ZpTrace.build(this, "zp_publish_edit_page_back_click", "zp_b_publish_edit")
                    .trace();
            // Goes through onBackPressed rather than finish, so the shared singleton state is
            // cleared on this path too.
            onBackPressed();
        });

        headBar.setOnRightBtnClickListener(v -> {
            if (mJobShowDeleteVo == null) {
                return;
            }
            // Deletion runs only after the dialog's confirm callback.
            JobEditDeleteDialog.show(this, mJobShowDeleteVo, () -> jobDeleteTask());
        });

        mPublishBottomView.setBottomListener(v -> {
            // Ignores rapid repeat taps, so one tap starts one LBS check and save chain.
            if (AndroidUtil.isFastClick()) {
                return;
            }
            ZpTrace.build(this, "zp_publish_edit_page_save_click", "zp_b_publish_edit")
                    .trace();
            // Resets here so a "keep category" choice from an earlier save attempt is not carried
            // into a new one.
            checkCrossCategory = 1;

            lbsCheck();
        });
    }

    private void lbsCheck() {
        Map<String, Object> lbsMap = new HashMap<>();
        try {
            // If one of these lookups throws, the entries already added are kept and the check
            // still runs with a partial map.
            lbsMap.put("cateId", JobCateManager.getInstance().getCateId());
            lbsMap.put("cityId", PublishModuleSingle.getInstance().getCurLocalCityId());
            lbsMap.put("infoId", PublishModuleSingle.getInstance().getCurInfoId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        Disposable disposable =
                LBSChecker.checkAndReport(NumberPublishEditActivity.this, 156, lbsMap)
                        .subscribe(new Consumer<LBSResultData>() {
                            @Override
                            public void accept(LBSResultData lbsResultData) throws Exception {
                                // Only a finished result continues to validation. Any other
                                // emission or an error ends the save silently, and the stored
                                // token values are left as they were.
                                if (lbsResultData.isFinish()) {
                                    lbsToken = lbsResultData.getLbsToken();
                                    lbsLongitude = lbsResultData.getLon();
                                    lbsLatitude = lbsResultData.getLat();
                                    publishEditCheck();
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                            }
                        });

        addDisposable(disposable);
    }

    /**
     * Flattens nested parent modules depth-first into their leaf modules, because only leaves are
     * validated. Parents themselves and null entries are dropped. For example, [A, P(B, Q(C)),
     * null] gives [A, B, C].
     */
    private List<PublishModuleVo> collectEditSaveCheckModules(List<PublishModuleVo> source) {
        List<PublishModuleVo> result = new ArrayList<>();
        if (ArrayUtils.isEmpty(source)) {
            return result;
        }
        for (PublishModuleVo moduleVo : source) {
            if (moduleVo == null) {
                continue;
            }
            if (moduleVo instanceof PublishModuleParentVo) {
                List<PublishModuleVo> children = ((PublishModuleParentVo) moduleVo).childModuleList;
                if (ArrayUtils.notEmpty(children)) {
                    result.addAll(collectEditSaveCheckModules(children));
                }
                continue;
            }
            result.add(moduleVo);
        }
        return result;
    }

    private void checkEditSaveModuleValid() {
        // With no adapter or no leaf modules there is nothing to validate, so the data is saved
        // straight away.
        if (jobPublishListAdapter == null) {
            saveEditData();
            return;
        }
        List<PublishModuleVo> checkModules =
                collectEditSaveCheckModules(jobPublishListAdapter.getData());
        if (ArrayUtils.isEmpty(checkModules)) {
            saveEditData();
            return;
        }
        // Single-element arrays let the anonymous callbacks change shared state. The counter
        // counts down the answers still due, the type ORs together every module's flags, and the
        // object keeps the last non-null payload.
        final int[] curListSize = new int[]{checkModules.size()};
        final int[] publishVerifyDataType = new int[]{0};
        final Object[] publishVerifyDataObj = new Object[]{null};
        for (PublishModuleVo moduleVo : checkModules) {
            if (moduleVo == null) {
                curListSize[0] = curListSize[0] - 1;
                if (curListSize[0] == 0) {
                    moduleValidStatus(publishVerifyDataType[0], publishVerifyDataObj[0]);
                }
                continue;
            }
            moduleVo.checkEditSaveValid(this, new IZPVerifyDataCallback() {
                @Override
                public void callback(int dataType, Object obj) {
                    // Example: three modules answer Success, Success|NeedRefresh and Success. When
                    // the counter reaches 0, moduleValidStatus gets Success|NeedRefresh, so the
                    // list is redrawn and the data saved.
                    publishVerifyDataType[0] = publishVerifyDataType[0] | dataType;
                    curListSize[0] = curListSize[0] - 1;
                    if (obj != null) {
                        publishVerifyDataObj[0] = obj;
                    }
                    // The combined status is evaluated only once, when the last module answers. A
                    // callback that never arrives blocks the save.
                    if (curListSize[0] == 0) {
                        moduleValidStatus(publishVerifyDataType[0], publishVerifyDataObj[0]);
                    }
                }
            });
        }
    }

    private void moduleValidStatus(int dataType, Object obj) {
        // A Failed bit from any module stops everything, even if other bits such as Success are
        // set.
        if ((dataType & PublishModuleVo.ZPPublishVerifyDataType.ZPPublishVerifyDataTypeFailed.getDataType()) == PublishModuleVo.ZPPublishVerifyDataType.ZPPublishVerifyDataTypeFailed.getDataType()) {
            return;
        }
        if ((dataType & PublishModuleVo.ZPPublishVerifyDataType.ZPPublishVerifyDataTypeNeedRefresh.getDataType()) == PublishModuleVo.ZPPublishVerifyDataType.ZPPublishVerifyDataTypeNeedRefresh.getDataType()) {
            if (jobPublishListAdapter != null) {
                jobPublishListAdapter.notifyDataSetChanged();
            }
        }
        // A toast is shown only when the payload is a Throwable. Other payloads are ignored here.
        if ((dataType & PublishModuleVo.ZPPublishVerifyDataType.ZPPublishVerifyDataTypeNeedToast.getDataType()) == PublishModuleVo.ZPPublishVerifyDataType.ZPPublishVerifyDataTypeNeedToast.getDataType()) {
            if (obj instanceof Throwable) {
                NetUtils.INSTANCE.netErrorTip((Throwable) obj);
            }
        }
        // With no Success bit, for example a combined value of 0, nothing is saved and no message
        // is shown.
        if ((dataType & PublishModuleVo.ZPPublishVerifyDataType.ZPPublishVerifyDataTypeSuccess.getDataType()) == PublishModuleVo.ZPPublishVerifyDataType.ZPPublishVerifyDataTypeSuccess.getDataType()) {
            saveEditData();
        }
    }

    private void publishEditCheck() {
        checkEditSaveModuleValid();
    }

    /**
     * Without a job id there is nothing to delete, so the right button keeps its default text and
     * stays inert.
     */
    public void getDeleteStrTask() {
        if (TextUtils.isEmpty(jobId)) {
            return;
        }
        ReqCmd reqCmd = PublishUrlManager.getPublishUrl(26);
        if (reqCmd == null) {
            return;
        }
        ZpGetInfoDeleteTask infoDeleteTask = new ZpGetInfoDeleteTask(reqCmd.reqUrl, reqCmd.reqParam);
        infoDeleteTask.method(reqCmd.reqMethod);
        infoDeleteTask.setJobId(jobId);

        Disposable disposable = infoDeleteTask.exec()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<IBaseResponse<JobShowDeleteVo>>() {
                    @Override
                    public void accept(IBaseResponse<JobShowDeleteVo> response) throws Exception {
                        if (response != null && response.getData() != null) {
                            mJobShowDeleteVo = response.getData();
                            // mJobShowDeleteVo is stored even when buttonText is empty, so the
                            // button still responds to clicks in that case.
                            if (!TextUtils.isEmpty(mJobShowDeleteVo.buttonText)) {
                                headBar.setRightButtonText(mJobShowDeleteVo.buttonText);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Errors are ignored, so the delete option simply never becomes available.
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });

        addDisposable(disposable);
    }

    public void jobDeleteTask() {
        if (TextUtils.isEmpty(jobId)) {
            return;
        }
        setOnBusy(true);
        ReqCmd reqCmd = PublishUrlManager.getPublishUrl(27);
        if (reqCmd == null) {
            setOnBusy(false);
            return;
        }
        ZpInfoDeleteTask infoDeleteTask = new ZpInfoDeleteTask(reqCmd.reqUrl, reqCmd.reqParam);
        infoDeleteTask.method(reqCmd.reqMethod);
        infoDeleteTask.setJobId(jobId);

        Disposable disposable = infoDeleteTask.exec()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<IBaseResponse<JobEditDeleteVo>>() {
                    @Override
                    public void accept(IBaseResponse<JobEditDeleteVo> response) throws Exception {
                        setOnBusy(false);
                        if (response != null && response.getData() != null) {
                            JobEditDeleteVo jobEditDeleteVo = response.getData();
                            // On success, the host is notified through the ZpNumberPublish proxy
                            // and the screen closes. On refusal only the reason, if any, is shown
                            // and the screen stays open.
                            if (jobEditDeleteVo.delRes) {
                                if (!TextUtils.isEmpty(jobEditDeleteVo.reason)) {
                                    IMCustomToast.showSuccess(NumberPublishEditActivity.this, jobEditDeleteVo.reason);
                                }
                                ZpNumberPublish.getmProxy().jobDeleteSuccess();
                                finish();
                            } else {
                                if (!TextUtils.isEmpty(jobEditDeleteVo.reason)) {
                                    IMCustomToast.showFail(NumberPublishEditActivity.this, jobEditDeleteVo.reason);
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network errors only clear the busy state, with no message.
                        setOnBusy(false);
                    }
                });

        addDisposable(disposable);
    }

    public void onBack() {
        IMAlertUtil.createAlert(this, "是否退出编辑", null, "继续填写",
                "退出编辑", null, null, new IMAlertClickListener(true, null) {

                    @Override
                    protected void alertClick(View v, int button, Object tag) {
                        super.alertClick(v, button, tag);
                        finish();
                    }

                }).show();
    }


    private void initObserver() {
        // Any "job_cate_click" event on the bus closes this screen, whatever its payload.
        Disposable disposable = RxBus.getInstance().toObservableOnMain("job_cate_click")
                .subscribe(new Consumer<Event>() {
                    @Override
                    public void accept(Event event) throws Exception {
                        Logger.d(TAG, "NumberPublishEditActivity---job_cate_click");
                        finish();
                    }
                });
        addDisposable(disposable);
    }

    /**
     * 编辑发布拼装参数
     */
    public Map<String, Object> getSubmitMap() {

        // Each top-level module writes its own parameters into one map. A later module overwrites
        // any key an earlier one wrote. Without an adapter the map is empty.
        Map<String, Object> map = new HashMap<>();

        if (jobPublishListAdapter != null) {
            List<PublishModuleVo> list = jobPublishListAdapter.getData();

            for (PublishModuleVo moduleVo : list) {
                moduleVo.addParams(map);
            }
        }

        return map;
    }

    /**
     * 编辑发布提交
     */
    public void saveEditData() {
        // Build order sets precedence: module values, then koGuMap overriding them, then the fixed
        // flags, then the LBS values.
        Map<String, Object> param = getSubmitMap();
        if (koGuMap != null) param.putAll(koGuMap);//合并
        param.put("checkcrosscategory", checkCrossCategory);
        param.put("yijianduofa", IPublishRequestSource.RequestSource.PUBLISH_EDIT.getValue());
        if (!TextUtils.isEmpty(lbsToken)) {//是否lbs验证过
            param.put("lbsToken", lbsToken);
            param.put("lbslongitude", lbsLongitude);
            param.put("lbslatitude", lbsLatitude);
        }
        // The callback below can call saveEditData again. Each call rebuilds the whole map from
        // the current modules and fields.
        PublishModuleManager.savePublishEditData(this, param,
                new IPublishCallBack() {
                    @Override
                    public void callback(String moduleKey, Object callbackData) {
                        if (moduleKey != null) {
                            if (moduleKey.equals("edit_category_dialog_go_to_modify") || moduleKey.equals("edit_category_dialog_ai_rewrite")) {
                                // Both of these dialog choices open the job description editor.
                                // Its result comes back through onActivityResult, and the user
                                // then saves again.
                                openEditJobDescForCrossCategory();
                            } else if (moduleKey.equals(" edit_category_dialog_no_change")) {
                                // Resubmits with checkcrosscategory 2, keeping the current LBS
                                // token and koGuMap.
                                checkCrossCategory = 2;
                                saveEditData();
                            } else if (moduleKey.equals("publish_edit_content_error_alert_change")) {
                                if (jobPublishListAdapter != null && ArrayUtils.notEmpty(jobPublishListAdapter.getData())) {
                                    List<PublishModuleVo> list = jobPublishListAdapter.getData();
                                    if (callbackData instanceof PublishContentErrorVo) {
                                        Map<String, ModuleErrorVo> contentErrorMap = PublishErrorContentHelper.getErrorMap((PublishContentErrorVo) callbackData);
                                        // The helper rebuilds the module list using the per-module
                                        // errors from the response, and that list replaces the
                                        // adapter's data.
                                        List<PublishModuleVo> tempList = PublishErrorContentHelper.referEditModuleList(list, contentErrorMap);
                                        jobPublishListAdapter.setData(tempList);
                                        jobPublishListAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        }
                    }


                    // 拆机换号
                    @Override
                    public void gokuCallback(String type, boolean isEditModify, Map<String, Object> koGuMap) {

                        // Replaces the stored map rather than merging with it, so keys from an
                        // earlier call do not survive.
                        NumberPublishEditActivity.this.koGuMap.clear();
                        NumberPublishEditActivity.this.koGuMap.putAll(koGuMap);

                        if (jobPublishListAdapter != null) {
                            List<PublishModuleVo> tempList = PublishModuleManager.modifyPhone(jobPublishListAdapter.getData(), type);
                            jobPublishListAdapter.setData(tempList);
                            jobPublishListAdapter.notifyDataSetChanged();
                        }
                        // Each such callback starts one more save with the updated phone modules
                        // and the new koGuMap.
                        saveEditData();
                    }
                });
    }

    /**
     * 跨类目，跳转补充职位信息
     */
    private void openEditJobDescForCrossCategory() {
        // The singleton's current info id is preferred, and the field jobId (shadowed by this
        // local) is the fallback.
        String jobId = PublishModuleSingle.getInstance().getCurInfoId();
        if (TextUtils.isEmpty(jobId)) {
            jobId = this.jobId;
        }
        if (TextUtils.isEmpty(jobId)) {
            ZPToast.showToast("职位信息异常，请稍后重试");
            return;
        }
        String jobTitleText = "";
        String jobTitleSubmit = "";
        String jobDetailText = "";
        String jobDetailSubmit = "";
        // If several title or detail modules exist, the last of each in list order supplies the
        // values. Missing ones stay "".
        if (jobPublishListAdapter != null && ArrayUtils.notEmpty(jobPublishListAdapter.getData())) {
            List<PublishModuleVo> list = jobPublishListAdapter.getData();
            for (PublishModuleVo moduleVo : list) {
                if (moduleVo instanceof PublishModuleTitleVo) {
                    PublishModuleTitleVo titleVo = (PublishModuleTitleVo) moduleVo;
                    if (titleVo.actionInputVo != null) {
                        jobTitleText = titleVo.actionInputVo.currValue;
                        jobTitleSubmit = titleVo.actionInputVo.submitParam;
                    }
                    continue;
                }
                if (moduleVo instanceof PublishInfoDetailVo) {
                    PublishInfoDetailVo detailVo = (PublishInfoDetailVo) moduleVo;
                    if (detailVo.actionInfoVo != null) {
                        jobDetailText = detailVo.actionInfoVo.currValue;
                        jobDetailSubmit = detailVo.actionInfoVo.submitParam;
                    }
                }
            }
        }
        // Started with EDIT_KEY so the rewritten title and description come back to
        // onActivityResult.
        EditJobDescActivity.request(this, EDIT_KEY, jobId, jobTitleText, jobDetailText,
                PublishModuleSingle.getInstance().getCateId(), PublishModuleSingle.getInstance().getCateName(),
                jobTitleSubmit, jobDetailSubmit, 40, 2000);
    }

    @Override
    public String getTracePageName() {
        // The trace page name is derived from this activity through PageInfo.
        return new PageInfo(this).toPageInfoName();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful returns from EditJobDescActivity that carry data are applied.
        if (requestCode == EDIT_KEY && resultCode == RESULT_OK && data != null) {
            if (jobPublishListAdapter != null) {
                String resultTitleText = data.getStringExtra("result_title_text");
                String resultJDText = data.getStringExtra("result_jd_text");
                // When both results are empty there is nothing to apply, so the list and mirrors
                // stay untouched.
                if (TextUtils.isEmpty(resultTitleText) && TextUtils.isEmpty(resultJDText)) {
                    return;
                }
                List<PublishModuleVo> list = jobPublishListAdapter.getData();
                if (ArrayUtils.isEmpty(list)) {
                    return;
                }
                for (PublishModuleVo moduleVo : list) {
                    if (moduleVo instanceof PublishModuleTitleVo) {
                        PublishModuleTitleVo titleVo = (PublishModuleTitleVo) moduleVo;
                        // Only a non-empty title overwrites the value. The flag makes the next
                        // setRefreshCurrentMap call for this module rebuild the shared submit map.
                        if (titleVo.actionInputVo != null && !TextUtils.isEmpty(resultTitleText)) {
                            titleVo.actionInputVo.currValue = resultTitleText;
                            titleVo.isRefreshCurrentMap = true;
                        }
                        continue;
                    }
                    if (moduleVo instanceof PublishInfoDetailVo) {
                        PublishInfoDetailVo detailVo = (PublishInfoDetailVo) moduleVo;
                        // Only a non-empty description overwrites the value, and no refresh flag
                        // is set for detail modules.
                        if (detailVo.actionInfoVo != null && !TextUtils.isEmpty(resultJDText)) {
                            detailVo.actionInfoVo.currValue = resultJDText;
                        }
                    }
                }
                jobPublishListAdapter.notifyDataSetChanged();
                // The singleton is rebuilt from the adapter's list so it matches the rewritten
                // values.
                PublishModuleSingle.getInstance().clearPublishModuleMap();
                PublishModuleSingle.getInstance().initPublishEditModuleMap(list);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Clears the shared PublishModuleSingle state before leaving, both for the system back key
        // and the head bar's back button.
        PublishModuleSingle.getInstance().clear();
        super.onBackPressed();
    }

}
