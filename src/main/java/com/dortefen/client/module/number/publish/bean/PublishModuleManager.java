/*
 * Turns server JSON that describes the job-publish form into PublishModuleVo objects, and runs the
 * network calls that follow: save, edit-save, per-step check and success page. A static registry
 * maps each module key, as produced by PublishModuleVo.getModuleAndUiTypeFromJson, to a class.
 * init must fill that registry before parseObject, childParseObject or parseSingleModule can build
 * anything, because entries with unregistered keys are skipped. The save methods mark the activity
 * busy, send the request through a task, and on the main thread route the reply by its pageType:
 * error pages go through errorData, which picks a dialog or toast from errorData.errorCode, and a
 * publish success chains into getPublishSuccessTask. Each request's disposable is handed to the
 * activity, and a developer trace records the outcome under one event name per flow.
 */
package com.dortefen.client.module.number.publish.bean;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.dortefen.api.zp.trace.ITracePage;
import com.dortefen.api.zp.trace.ZpTrace;
import com.dortefen.client.module.number.publish.Interface.IPublishCallBack;
import com.dortefen.client.module.number.publish.ZpNumberPublish;
import com.dortefen.client.module.number.publish.ai.vo.BackFillVo;
import com.dortefen.client.module.number.publish.bean.address.PublishModuleAddressVo;
import com.dortefen.client.module.number.publish.bean.address.PublishModuleContactBindVo;
import com.dortefen.client.module.number.publish.bean.address.PublishModuleContactsVo;
import com.dortefen.client.module.number.publish.bean.addressType.PublishAddressTypeVo;
import com.dortefen.client.module.number.publish.bean.agentCompany.PublishAgentCompanyVo;
import com.dortefen.client.module.number.publish.bean.carmode.PublishModuleCarModeVo;
import com.dortefen.client.module.number.publish.bean.cate.PublishModuleCateVo;
import com.dortefen.client.module.number.publish.bean.category.CategoryDialogVo;
import com.dortefen.client.module.number.publish.bean.category.EditCategoryDialogVo;
import com.dortefen.client.module.number.publish.bean.contentError.PublishContentErrorVo;
import com.dortefen.client.module.number.publish.bean.employmenttype.PublishModuleEmploymentTypeVo;
import com.dortefen.client.module.number.publish.bean.flowWater.PublishBasicWaterVo;
import com.dortefen.client.module.number.publish.bean.jobDetail.PublishInfoDetailVo;
import com.dortefen.client.module.number.publish.bean.parent.PublishModuleParentVo;
import com.dortefen.client.module.number.publish.bean.phone.PublishActionPhoneVo;
import com.dortefen.client.module.number.publish.bean.phone.PublishModulePhoneVo;
import com.dortefen.client.module.number.publish.bean.salary.CombinedSalaryVo;
import com.dortefen.client.module.number.publish.bean.salary.PublishBasicSalaryVo;
import com.dortefen.client.module.number.publish.bean.salary.PublishModuleSalaryVo;
import com.dortefen.client.module.number.publish.bean.salary.PublishParttimeSalaryVo;
import com.dortefen.client.module.number.publish.bean.separate.PublishModuleSeparateVo;
import com.dortefen.client.module.number.publish.bean.step.PublishStepCheckVo;
import com.dortefen.client.module.number.publish.bean.store.PublishModuleStoreVo;
import com.dortefen.client.module.number.publish.bean.tag.PublishModuleTagVo;
import com.dortefen.client.module.number.publish.bean.tip.PublishModuleTipVo;
import com.dortefen.client.module.number.publish.bean.title.PublishModuleInputVo;
import com.dortefen.client.module.number.publish.bean.title.PublishModuleTitleVo;
import com.dortefen.client.module.number.publish.bean.welfare.PublishModuleWelfareVo;
import com.dortefen.client.module.number.publish.bean.wheelpick.DoubleWheelLimitPickVo;
import com.dortefen.client.module.number.publish.bean.wheelpick.DoubleWheelPickVo;
import com.dortefen.client.module.number.publish.bean.wheelpick.SalarySingleWheelPickVo;
import com.dortefen.client.module.number.publish.bean.wheelpick.SingleWheelPickVo;
import com.dortefen.client.module.number.publish.bean.worktimenew.PublishModuleWorkTimeVo;
import com.dortefen.client.module.number.publish.net.manager.PublishUrlManager;
import com.dortefen.client.module.number.publish.net.model.ReqCmd;
import com.dortefen.client.module.number.publish.net.task.ZpPublishPostCheckTask;
import com.dortefen.client.module.number.publish.net.task.ZpPublishSaveTask;
import com.dortefen.client.module.number.publish.net.task.ZpPublishSuccessTask;
import com.dortefen.zpb.common.business.devtrace.PageInfo;
import com.dortefen.client.module.number.publish.util.ArrayUtils;
import com.dortefen.client.module.number.publish.util.JobCateManager;
import com.dortefen.client.module.number.publish.util.rxbus.RxBus;
import com.dortefen.client.module.number.publish.utils.NetUtils;
import com.dortefen.client.module.number.publish.utils.StringUtils;
import com.dortefen.client.module.number.publish.view.activity.NumberPublishActivity;
import com.dortefen.client.module.number.publish.view.activity.base.BaseActivity;
import com.dortefen.client.module.number.publish.view.dialog.ButtonType;
import com.dortefen.client.module.number.publish.view.dialog.DataLRVo;
import com.dortefen.client.module.number.publish.view.dialog.EditCategoryDialog;
import com.dortefen.client.module.number.publish.view.dialog.JobPublishCountLimitDialog;
import com.dortefen.client.module.number.publish.view.dialog.PublishCommonDialogNew;
import com.dortefen.client.module.number.publish.view.dialog.PublishSelectCateDialog;
import com.dortefen.client.module.number.publish.view.dialog.ZCMPublishGokuValidatePhoneDlg;
import com.dortefen.client.module.number.publish.view.toast.IMCustomToast;
import com.dortefen.hrg.api.router.ZPRouterProvider;
import com.dortefen.hrg.utils.json.JsonUtils;
import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.hrg.zpb.zrequest.bean.IBaseResponse;
import com.dortefen.wmda.autobury.WmdaAgent;
import com.dortefen.zpb.common.business.devtrace.JobBDevLogTrace;
import com.dortefen.zpb.common.business.devtrace.ZPBNetMapTools;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 职位发布模块管理类,用来管理一些发布模块操作
 */
public class PublishModuleManager {

    /**
     * Log tag for every Logger call here, including parse failures that otherwise only show up as
     * an empty list or a null result.
     */
    public static final String TAG = "PublishModuleManager";

    /**
     * Static, so every instance and every static parse method share it. Keys are the strings built
     * by getModuleAndUiTypeFromJson, and values are created by reflection with newInstance. A
     * registered class therefore needs an accessible no-argument constructor; otherwise its
     * entries are skipped after a printed stack trace.
     */
    private static HashMap<String, Class<? extends PublishModuleVo>> moduleMap = new HashMap<>();

    /**
     * Values of the reply's pageType. savePublishData reacts to error and success, and
     * savePublishEditData to error, modify success and success; any other value shows nothing and
     * is only traced.
     */
    public static final String TYPE_ERROR = "errorPage";//错误弹窗
    public static final String TYPE_SUCCESS = "successPage";//发布成功弹窗
    public static final String TYPE_MODIFY_SUCCESS = "modifySuccess";//修改成功弹窗


    /**
     * Fills the registry; call it before any parse method. The map is static and registration
     * ignores keys already present, so repeated calls or calls from new instances add nothing.
     */
    public void init() {
        setPublishModuleParsers();
    }

    /**
     * Several wire keys share one class, for example salary_structure and salary_structure_input
     * both build PublishModuleSalaryVo, so such a class must tell the variants apart from the JSON
     * it parses.
     */
    private void setPublishModuleParsers() {
        registerModuleParser("text_desc", PublishModuleTipVo.class);
        registerModuleParser("jianzhi_salary", PublishParttimeSalaryVo.class);
        registerModuleParser("salary_structure", PublishModuleSalaryVo.class);
        registerModuleParser("salary_structure_input", PublishModuleSalaryVo.class);
        registerModuleParser("checkbox", PublishModuleWelfareVo.class);
        registerModuleParser("job_description", PublishInfoDetailVo.class);
        registerModuleParser("job_description_AIJD", PublishInfoDetailVo.class);
        registerModuleParser("input", PublishModuleInputVo.class);
        registerModuleParser("app_phone", PublishModulePhoneVo.class);
        registerModuleParser("single_select", SingleWheelPickVo.class);
        registerModuleParser("double_select", DoubleWheelPickVo.class);
        registerModuleParser("double_select_one", DoubleWheelLimitPickVo.class);
        registerModuleParser("job_category", PublishModuleCateVo.class);
        registerModuleParser("salary", CombinedSalaryVo.class);
        registerModuleParser("work_address", PublishModuleAddressVo.class);
        registerModuleParser("separate", PublishModuleSeparateVo.class);
        registerModuleParser("separate_AIJD", PublishModuleSeparateVo.class);
        registerModuleParser("parent_page", PublishModuleParentVo.class);
        // 标签
        registerModuleParser("category_rel_tag", PublishModuleTagVo.class);
        // 门店地址
        registerModuleParser("storeAddress", PublishModuleStoreVo.class);
        // 车型
        registerModuleParser("vehicleModelNames", PublishModuleCarModeVo.class);
        // title_v3
        registerModuleParser("title_v3", PublishModuleTitleVo.class);
        registerModuleParser("title_v3_AIJD", PublishModuleTitleVo.class);
        // 代招公司
        registerModuleParser("app_daizhaoCompany", PublishAgentCompanyVo.class);
        // 基础薪资范围
        registerModuleParser("salary_range", PublishBasicSalaryVo.class);
        // 流水范围
        registerModuleParser("turnover_range", PublishBasicWaterVo.class);
        // 选择联系人
        registerModuleParser("app_phone_phoneList", PublishModuleContactsVo.class);
        registerModuleParser("app_phone_contactBind", PublishModuleContactBindVo.class);
        // 工作地址
        registerModuleParser("workAddressType", PublishAddressTypeVo.class);
        // 薪资结构   底薪项目选择
        registerModuleParser("salary_structure_single_select", SalarySingleWheelPickVo.class);
        // 工作时间
        registerModuleParser("worktimenew", PublishModuleWorkTimeVo.class);
        registerModuleParser("employmenttype", PublishModuleEmploymentTypeVo.class);

    }

    /**
     * First registration wins: a later call with the same key keeps the earlier class instead of
     * replacing it.
     */
    private void registerModuleParser(String source, Class<? extends PublishModuleVo> c) {
        if (moduleMap.containsKey(source))
            return;
        moduleMap.put(source, c);
    }

    /**
     * Same as the two-argument form, with no keys to clear.
     */
    public static List<PublishModuleVo> parseObject(String s) {
        return parseObject(s, null);
    }

    /**
     * Reads respNewData from the reply and builds one module per entry whose key is registered,
     * keeping the array order. Each module gets the top-level infoId before its own parseObject
     * runs and receives the whole reply as parent. Editability is applied next, then
     * clearCurrentValue when clearStr has entries. Malformed JSON is logged and yields whatever
     * was built so far; a missing respNewData yields an empty list.
     */
    public static List<PublishModuleVo> parseObject(String s,  List<String> clearStr) {
        List<PublishModuleVo> list = new ArrayList<>();
        String curKeyName;
        try {
            JSONObject parent = new JSONObject(s);
            JSONArray array = parent.optJSONArray("respNewData");
            // optString gives an empty string when infoId is absent, so modules receive an empty
            // string rather than null here.
            String infoId =parent.optString("infoId");

            if (array == null) {
                return list;
            }

            // Read once and applied to all modules; null when the reply carries no canotEditList.
            List<String> canotEditList = extractNotEditList(parent.optJSONArray("canotEditList"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.optJSONObject(i);
                // The lookup key comes from the entry through getModuleAndUiTypeFromJson and must
                // equal a registered string exactly.
                curKeyName = PublishModuleVo.getModuleAndUiTypeFromJson(obj);
                // Entries whose key is not registered are dropped without any log.
                if (moduleMap.containsKey(curKeyName)) {
                    Class c;

                    try {
                        c = moduleMap.get(curKeyName);
                        if (c == null) {
                            continue;
                        }
                        // A class that cannot be instantiated is reported through printStackTrace
                        // and skipped, and the rest of the list is still built.
                        PublishModuleVo module = (PublishModuleVo)c.newInstance();
                        module.infoId = infoId;
                        // The module parses its own entry and can also read the whole reply
                        // through the parent argument.
                        module.parseObject(obj,parent);
                        // Runs after parseObject, so the server's canotEditList overrides whatever
                        // editability the module parsed for itself.
                        parseEditableField(canotEditList,module);
                        // Clearing comes last, after editability has been set.
                        if(ArrayUtils.notEmpty(clearStr)){
                            module.clearCurrentValue(clearStr);
                        }
                        list.add(module);
                    } catch (InstantiationException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            }

        } catch (JSONException e) {
            Logger.e(TAG, e.toString());
        }
        return list;
    }

    /**
     * Returns null when the array is absent, and a list, possibly empty, when it is present;
     * optString turns non-string elements into their string form.
     */
    private static List<String> extractNotEditList(JSONArray canotEditArray){
        List<String> canotEditList = null;
        if(canotEditArray!=null){
            canotEditList = new ArrayList<>();
            int len = canotEditArray.length();
            for (int i = 0; i < len; i++) {
                String key = canotEditArray.optString(i);
                if(key!=null) {
                    canotEditList.add(key);
                }
            }
        }
        return canotEditList;
    }

    /**
     * Only overwrites isEditable when ArrayUtils.isEmpty reports the list as non-empty; then a
     * module is editable exactly when its keyName is not listed. Example: with ["title"], a module
     * keyed title becomes non-editable and one keyed salary becomes editable, even if it had
     * parsed as non-editable.
     */
    private static void parseEditableField(List<String> notEditList,PublishModuleVo module){
        if(!ArrayUtils.isEmpty(notEditList) && module!=null)
            module.isEditable = !notEditList.contains(module.keyName);
    }





    /**
     * Builds child modules from childModuleList inside s, the same way parseObject builds
     * top-level ones. It differs in three ways: it passes parentObj rather than the parsed s as
     * parent, takes canotEditList from parentObj, and sets no infoId and clears no values. With a
     * null parentObj no editability rule is applied.
     */
    public static List<PublishModuleVo> childParseObject(String s,JSONObject parentObj) {
        List<PublishModuleVo> list = new ArrayList<>();
        String curKeyName;
        try {
            JSONObject parent = new JSONObject(s);
            JSONArray array = parent.optJSONArray("childModuleList");
            if (array == null)
                return list;

            List<String> canotEditList = null;
            if(parentObj!=null){
                canotEditList = extractNotEditList(parentObj.optJSONArray("canotEditList"));
            }

            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.optJSONObject(i);
                curKeyName = PublishModuleVo.getModuleAndUiTypeFromJson(obj);
                if (moduleMap.containsKey(curKeyName)) {
                    Class c;

                    try {
                        c = moduleMap.get(curKeyName);
                        if (c == null) {
                            continue;
                        }
                        PublishModuleVo module = (PublishModuleVo)c.newInstance();
                        // parentObj, which may be null, is what each child module sees as its
                        // parent.
                        module.parseObject(obj,parentObj);
                        parseEditableField(canotEditList,module);
                        list.add(module);
                    } catch (InstantiationException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            }

        } catch (JSONException e) {
            Logger.e(TAG, e.toString());
        }
        return list;
    }


    /**
     * Writes phone into the action input of every PublishModulePhoneVo and returns a new list
     * holding the same non-null module objects, now changed, in source order. An empty source or
     * an empty phone returns an empty list, not source.
     */
    public static List<PublishModuleVo> modifyPhone(List<PublishModuleVo> source,String phone){
        List<PublishModuleVo> publishModules = new ArrayList<>();
        if(source.isEmpty() || TextUtils.isEmpty(phone)){
            return publishModules;
        }
        for(PublishModuleVo vo:source){
            if(vo!=null){
                // Only phone modules that have an actionInputVo are changed; every other non-null
                // module passes through untouched.
                if(vo instanceof PublishModulePhoneVo){
                    PublishActionPhoneVo actionInputVo = ((PublishModulePhoneVo) vo).actionInputVo;
                    if(actionInputVo!=null){
                        actionInputVo.currValue = phone;
                    }
                }

                publishModules.add(vo);
            }
        }

        return publishModules;
    }

    /**
     *涵义: 职位数据保存，成功与错误的
     */
    public static void savePublishData(BaseActivity activity, Map<String, Object> data , IPublishCallBack callBack) {
        if (activity == null) {
            return;
        }
        // Busy stays on until one of the subscribe callbacks clears it, or until the request
        // command turns out to be missing just below.
        activity.setOnBusy(true);
        // The command comes from PublishUrlManager for 3; its URL, base parameters and HTTP method
        // configure the save task.
        final ReqCmd reqCmd = PublishUrlManager.getPublishUrl(3);
        if (reqCmd == null) {
            activity.setOnBusy(false);
            return;
        }
        // Collects trace fields for this one request. Both callbacks add the response or error
        // details and send them as publish_success, whatever the outcome.
        final HashMap<String, Object> devTraceMap = new HashMap<>();
        // A missing cateid is recorded as an empty string rather than null.
        devTraceMap.put("job_publish_cateId", data.get("cateid") == null ? "" : data.get("cateid"));
        devTraceMap.put("job_publish_ai_flag", String.valueOf(JobCateManager.AI_FLAG));
        devTraceMap.put("job_publish_gray_type", String.valueOf(JobCateManager.GRAY_TYPE));

        ZpPublishSaveTask publishSaveTask = new ZpPublishSaveTask(reqCmd.reqUrl,reqCmd.reqParam);
        publishSaveTask.setParam(data);
        publishSaveTask.method(reqCmd.reqMethod);
        // observeOn moves both callbacks to the main thread, which the toasts, dialogs and
        // activity calls need. Registering the disposable with the activity ties the request's
        // lifetime to it.
        activity.addDisposable(publishSaveTask.exec()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<IBaseResponse<String>>() {
                    @Override
                    public void accept(IBaseResponse<String> response) throws Exception {
                        activity.setOnBusy(false);
                        // Response details are merged before the empty check, so even an empty
                        // body is traced with them.
                        devTraceMap.putAll(ZPBNetMapTools.getLogSuccessMap(response.getData()));
                        if (TextUtils.isEmpty(response.getData())) {
                            // An empty body shows a generic data-error toast and still traces the
                            // attempt; the activity stays open.
                            IMCustomToast.showFail(activity, "数据异常");
                            JobBDevLogTrace.trace(activity, "publish_success", devTraceMap);
                            return;
                        }
                        // A body that fails to parse ends in the catch below, which logs it,
                        // shows a toast and traces it.
                        try {
                            JSONObject jsonObject = new JSONObject(response.getData());
                            String pageType = jsonObject.optString("pageType");
                            // Error pages show the dialog or toast chosen by errorCode, with
                            // isPublish true, and trace the code that getErrorCodeValue reports.
                            if (TYPE_ERROR.equals(pageType)) {// 发布错误弹窗
                                errorData(activity, jsonObject, true,callBack);
                                devTraceMap.put("job_publish_code", getErrorCodeValue(jsonObject));
                            } else if (TYPE_SUCCESS.equals(pageType)) {//发布成功弹窗
                                // The success-page request is started before the finish event and
                                // the proxy callback fire. It runs asynchronously and finishes the
                                // activity itself when it returns; the trace records code 0.
                                String infoId = jsonObject.optString("infoId");
                                getPublishSuccessTask(activity, infoId,jsonObject.optJSONObject("successData"));
                                RxBus.getInstance().postEmptyEvent("job_publish_finish");
                                ZpNumberPublish.getmProxy().publishSuccess();
                                devTraceMap.put("job_publish_code", 0);
                            }
                            // Reached for every parsed pageType, including unknown ones, which are
                            // traced without job_publish_code.
                            JobBDevLogTrace.trace(activity, "publish_success", devTraceMap);
                        } catch (Exception e) {
                            Logger.e(TAG, e.toString());
                            IMCustomToast.showFail(activity, "数据异常");
                            JobBDevLogTrace.trace(activity, "publish_success", devTraceMap);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A network failure clears busy, shows the NetUtils tip and traces the
                        // throwable's details under the same event.
                        activity.setOnBusy(false);
                        NetUtils.INSTANCE.netErrorTip(throwable);
                        devTraceMap.putAll(ZPBNetMapTools.getLogErrorMap(throwable));
                        JobBDevLogTrace.trace(activity, "publish_success", devTraceMap);
                    }
                })
        );
    }

    /**
     * Same flow as savePublishData, with the differences that follow. It uses the command
     * PublishUrlManager returns for 4, trace keys starting with job_edit_ under the event
     * publish_edit_success, and isPublish false for errorData. A success is accepted from either
     * modifySuccess or successPage.
     */
    public static void savePublishEditData(final BaseActivity activity, Map<String, Object> data , IPublishCallBack callback) {
        if (activity == null) {
            return;
        }
        activity.setOnBusy(true);
        final ReqCmd reqCmd = PublishUrlManager.getPublishUrl(4);
        if (reqCmd == null) {
            return;
        }
        final HashMap<String, Object> devTraceMap = new HashMap<>();
        devTraceMap.put("job_edit_cateId", data.get("cateid") == null ? "" : data.get("cateid"));

        ZpPublishSaveTask publishEditSaveTask = new ZpPublishSaveTask(reqCmd.reqUrl,reqCmd.reqParam);
        publishEditSaveTask.setParam(data);
        publishEditSaveTask.method(reqCmd.reqMethod);

        activity.addDisposable(publishEditSaveTask.exec()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<IBaseResponse<String>>() {

                    @Override
                    public void accept(IBaseResponse<String> response) throws Exception {
                        activity.setOnBusy(false);
                        devTraceMap.putAll(ZPBNetMapTools.getLogSuccessMap(response.getData()));
                        // Empty body: trace first, then the toast; the activity stays open.
                        if (TextUtils.isEmpty(response.getData())) {
                            JobBDevLogTrace.trace(activity, "publish_edit_success", devTraceMap);
                            IMCustomToast.showFail(activity, "数据异常");
                            return;
                        }

                        try {
                            JSONObject jsonObject = new JSONObject(response.getData());
                            String pageType = jsonObject.optString("pageType");
                            if (TYPE_ERROR.equals(pageType)) {
                                errorData(activity, jsonObject, false, callback);
                                devTraceMap.put("job_edit_code", getErrorCodeValue(jsonObject));
                            } else if (TYPE_MODIFY_SUCCESS.equals(pageType) || TYPE_SUCCESS.equals(pageType)) {
                                final String jumpUrl = jsonObject.optString("url", "");
                                ZpTrace.build(new ITracePage() {
                                              @Override
                                              public String getTracePageName() {
                                                  return new PageInfo(activity).toPageInfoName();
                                              }
                                          },
                                        "zp_publish_edit_page_save_success_show",
                                        "zp_b_publish_edit").trace();
                                ZpNumberPublish.getmProxy().editSuccess();
                                ZpNumberPublish.getmProxy().openRouter(activity,jumpUrl);
                                activity.finish();
                                devTraceMap.put("job_edit_code", 0);
                            }
                            JobBDevLogTrace.trace(activity, "publish_edit_success", devTraceMap);

                        } catch (Exception e) {
                            Logger.e(TAG, e.toString());
                            IMCustomToast.showFail(activity, "数据异常");
                            JobBDevLogTrace.trace(activity, "publish_edit_success", devTraceMap);
                        }
                    }
                }, new Consumer<Throwable>() {

                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        activity.setOnBusy(false);
                        NetUtils.INSTANCE.netErrorTip(throwable);
                        devTraceMap.putAll(ZPBNetMapTools.getLogErrorMap(throwable));
                        JobBDevLogTrace.trace(activity, "publish_edit_success", devTraceMap);
                    }
                })
        );
    }

    /**
     * Asks the server to check the current step's data before moving on, and checkCode in the
     * reply decides what follows. Code 1 with text shows that text as a toast, 2 with a popup
     * shows a two-button dialog, and 0 opens the next step. Any other code, 1 with empty text, or
     * 2 without a popup only clears busy.
     */
    public static void publishStepPostCheck(final BaseActivity activity, final int currentStep, Map<String, Object> data) {
        if (activity == null) {
            return;
        }
        activity.setOnBusy(true);
        final ReqCmd postUrl = PublishUrlManager.getPublishUrl(28);
        if (postUrl == null) {
            return;
        }

        ZpPublishPostCheckTask publishPostCheckTask = new ZpPublishPostCheckTask(postUrl.reqUrl,postUrl.reqParam);
        // The task receives the step being checked together with the form data.
        publishPostCheckTask.setCurStep(currentStep);
        publishPostCheckTask.setParam(data);
        publishPostCheckTask.method(postUrl.reqMethod);

        activity.addDisposable(publishPostCheckTask.exec()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<IBaseResponse<PublishStepCheckVo>>() {
                    @Override
                    public void accept(IBaseResponse<PublishStepCheckVo> response) throws Exception {
                        activity.setOnBusy(false);
                        // A missing response or body is reported as a data error.
                        if (response == null || response.getData() == null) {
                            IMCustomToast.showFail(activity, "数据异常");
                            return;
                        }
                        PublishStepCheckVo data = response.getData();
                        // The toast text is also traced as JSON in ex1 before it is shown.
                        if (1 == data.checkCode && !TextUtils.isEmpty(data.checkRes)) {
                            LinkedHashMap<String, String> map = new LinkedHashMap<>();
                            map.put("toast", data.checkRes);
                            ZpTrace.build(new ITracePage() {
                                              @Override
                                              public String getTracePageName() {
                                                  return new PageInfo(activity).toPageInfoName();
                                              }
                                          },
                                    "zp_publish_check_error_toast_show",
                                    "zp_b_publish").withEx1(JsonUtils.toJson(map))
                                    .trace();
                            IMCustomToast.showFail(activity, data.checkRes);
                        } else if (2 == data.checkCode) {
                            if (data.popup != null) {
                                final PublishStepCheckVo.PublishAlertVo popupVo = data.popup;
                                final LinkedHashMap<String, String> map = new LinkedHashMap<>();
                                // infoid is traced as an empty string here, unlike the popup in
                                // errorData, which passes the reply's infoId.
                                map.put("infoid", "");
                                map.put("type", popupVo.type);
                                ZpTrace.build(new ITracePage() {
                                                  @Override
                                                  public String getTracePageName() {
                                                      return new PageInfo(activity).toPageInfoName();
                                                  }
                                              },
                                        "zp_publish_sheet_alert_show",
                                        "zp_b_publish").withEx1(JsonUtils.toJson(map))
                                        .trace();
                                DataLRVo dialogVo = new DataLRVo( popupVo.title,   popupVo.content,  popupVo.leftButtonText,  popupVo.rightButtonText, false);
                                // The dialog only dismisses itself and traces which button was
                                // pressed; neither button changes state or navigates. The lambda
                                // returns null as the callback's result.
                                PublishCommonDialogNew.show(activity, dialogVo, (buttonType, view, pcdn) -> {
                                    pcdn.dismiss();
                                    if (buttonType == ButtonType.LEFT) {
                                        ZpTrace.build(new ITracePage() {
                                                          @Override
                                                          public String getTracePageName() {
                                                              return new PageInfo(activity).toPageInfoName();
                                                          }
                                                      },
                                                "zp_publish_sheet_alert_left_click",
                                                "zp_b_publish").withEx1(JsonUtils.toJson(map))
                                                .trace();
                                    }else if (buttonType == ButtonType.RIGHT) {
                                        ZpTrace.build(new ITracePage() {
                                                          @Override
                                                          public String getTracePageName() {
                                                              return new PageInfo(activity).toPageInfoName();
                                                          }
                                                      },
                                                "zp_publish_sheet_alert_right_click",
                                                "zp_b_publish").withEx1(JsonUtils.toJson(map))
                                                .trace();
                                    }
                                    return null;
                                });
                            }
                        }else if (0 == data.checkCode) {
                            // Opens a new NumberPublishActivity one step further; for example, a
                            // check that passes at step 2 starts step 3. This activity is not
                            // finished, so it stays below the new one.
                            Intent intent = new Intent();
                            intent.setClass(activity, NumberPublishActivity.class);
                            intent.putExtra("param_current_step", currentStep + 1);
                            // With AI_FLAG equal to 1, the next step also receives, through
                            // PublishExParam in param_ex, the simple class name of the activity
                            // that opened it.
                            if (JobCateManager.AI_FLAG == 1){
                                PublishExParam publishExParam = new PublishExParam();
                                publishExParam.aiParentPage = activity.getClass().getSimpleName();
                                intent.putExtra("param_ex",publishExParam);
                            }
                            activity.startActivity(intent);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures only clear busy and show the network tip; no trace is sent for
                        // this flow.
                        activity.setOnBusy(false);
                        NetUtils.INSTANCE.netErrorTip(throwable);
                    }
                })
        );
    }


    /**
     * 发布成功后请求成功页数据，并展示成功引导
     */

    public static void getPublishSuccessTask(final BaseActivity activity, String infoid,JSONObject obj) {
        if (activity == null || TextUtils.isEmpty(infoid)) {
            return;
        }
        activity.setOnBusy(true);
        final ReqCmd reqCmd = PublishUrlManager.getPublishUrl(19);
        if(reqCmd == null){
            activity.setOnBusy(false);
            activity.finish();
            return;
        }

        ZpPublishSuccessTask task = new ZpPublishSuccessTask(reqCmd.reqUrl,reqCmd.reqParam);
        task.setInfoId(infoid);
        // Sends the policy alert id held by PublishModuleSingle along with the request.
        task.setOnlyId(PublishModuleSingle.getInstance().getPublishPolicyAlertId());

        // params stays null until a key is found, so an empty successData object adds no
        // successData parameter at all. Example: {"a":1,"b":"x"} becomes a map with a→1 and b→"x",
        // the values kept as org.json objects.
        Map<String,Object> params = null;
        if(obj!=null){
            try{
                if(obj.keys()!=null){
                    Iterator<String> ite = obj.keys();
                    while(ite.hasNext()){
                        if(params == null ){
                            params = new HashMap<>();
                        }
                        String key = ite.next();
                        params.put(key,obj.get(key));
                    }
                }

            }catch (Exception e){

            }
        }

        if(params!=null){
            task.addParam("successData",params);
        }
        task.method(reqCmd.reqMethod);

        activity.addDisposable(task.exec()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<IBaseResponse<String>>() {
                    @Override
                    public void accept(IBaseResponse<String> response) throws Exception {
                        // The success event, the clearing of the shared PublishModuleSingle state
                        // and finish all run before the body is checked, so they happen even when
                        // the body is empty. The guide is then launched with the activity that
                        // finish was just called on as its context.
                        activity.setOnBusy(false);
                        RxBus.getInstance().postEmptyEvent("job_publish_success");
                        PublishModuleSingle.getInstance().clear();
                        activity.finish();
                        if (TextUtils.isEmpty(response.getData())) {
                            IMCustomToast.showFail(activity, "数据异常");
                            return;
                        }
                        ZpNumberPublish.getmProxy().launchOriginalSuccessGuide(activity,response.getData());

                    }
                }, new Consumer<Throwable>() {

                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure the activity is finished too, so the publish flow ends either
                        // way.
                        activity.setOnBusy(false);
                        activity.finish();
                        NetUtils.INSTANCE.netErrorTip(throwable);
                    }
                })
        );
    }

    /**
     * Returns errorCode as a string for tracing: "-1" when errorData is absent, and "0", optInt's
     * default, when errorData has no numeric errorCode.
     */
    public static String getErrorCodeValue(JSONObject jsonObject) {
        JSONObject errorData = jsonObject.optJSONObject("errorData");
        int errorCodeI = -1;
        if (errorData != null) {
            errorCodeI = errorData.optInt("errorCode");
        }
        return String.valueOf(errorCodeI);
    }


    /**
     * 获取错误数据
     * @param activity
     * @param jsonObject
     * @param callBack
     */
    public static void errorData(final Activity activity, JSONObject jsonObject, boolean isPublish, IPublishCallBack callBack) {
        if (activity == null || jsonObject == null) {
            return;
        }
        JSONObject errorData = jsonObject.optJSONObject("errorData");
        String infoId = jsonObject.optString("infoId");
        if (errorData != null) {
            // optInt yields 0 when errorCode is missing; 0 matches no branch and falls through to
            // the data toast.
            int errorCodeI = errorData.optInt("errorCode");
            // optString turns an object or array value into its JSON text, so the category, popup
            // and content-error parsers below can read data even when the server sends a nested
            // object.
            String data = errorData.optString("data");
            if (errorCodeI == 502) {
                JSONObject objectdata = errorData.optJSONObject("data");
                if (objectdata != null) {
                    String phone = objectdata.optString("phone");
                    // isPublish, the extracted phone and callBack are passed on to the validation
                    // dialog.
                    new ZCMPublishGokuValidatePhoneDlg(activity, isPublish, phone, callBack).show();
                    return;
                }
            }
            if (errorCodeI == 505) {
                handlerPublishCategory(data, activity, callBack);
                return;
            }
            if (errorCodeI == 506) {
                handlerEditCategory(data, infoId, activity,callBack, false);
                return;
            }
            if (errorCodeI == 507) {
                handlerEditCategory(data, infoId, activity, callBack, true);
                return;
            }
            if (errorCodeI == 710) {
                // Unlike 708, this parses the entire errorData rather than its data field, so
                // popup must sit directly inside errorData. Without a popup nothing is shown, but
                // the branch still returns.
                PublishStepCheckVo stepCheckVo = JsonUtils.fromJson(errorData.toString(), PublishStepCheckVo.class);
                if (stepCheckVo != null && stepCheckVo.popup != null) {
                    PublishStepCheckVo.PublishAlertVo popupVo = stepCheckVo.popup;
                    final LinkedHashMap<String, String> map = new LinkedHashMap<>();
                    map.put("infoid", infoId);
                    map.put("type", !TextUtils.isEmpty(popupVo.type) ? popupVo.type : "");
                    ZpTrace.build(new ITracePage() {
                                      @Override
                                      public String getTracePageName() {
                                          return new PageInfo(activity).toPageInfoName();
                                      }
                                  },
                            "zp_publish_sheet_alert_show",
                            "zp_b_publish").withEx1(JsonUtils.toJson(map))
                            .trace();
                    DataLRVo dialogVo = new DataLRVo( popupVo.title,   popupVo.content,  popupVo.leftButtonText,  popupVo.rightButtonText, false);
                    // As in publishStepPostCheck, the buttons only dismiss the dialog and trace
                    // the click.
                    PublishCommonDialogNew.show(activity, dialogVo, (buttonType, view, pcdn) -> {
                        pcdn.dismiss();
                        if (buttonType == ButtonType.LEFT) {
                            ZpTrace.build(new ITracePage() {
                                              @Override
                                              public String getTracePageName() {
                                                  return new PageInfo(activity).toPageInfoName();
                                              }
                                          },
                                    "zp_publish_sheet_alert_left_click",
                                    "zp_b_publish").withEx1(JsonUtils.toJson(map))
                                    .trace();
                        }else if (buttonType == ButtonType.RIGHT) {
                            ZpTrace.build(new ITracePage() {
                                              @Override
                                              public String getTracePageName() {
                                                  return new PageInfo(activity).toPageInfoName();
                                              }
                                          },
                                    "zp_publish_sheet_alert_right_click",
                                    "zp_b_publish").withEx1(JsonUtils.toJson(map))
                                    .trace();
                        }
                        return null;
                    });
                }
                return;
            }

            if (errorCodeI == 708) {
                // Parsed from the data string; if the result is null, nothing is shown and the
                // branch still returns.
                PublishContentErrorVo stepCheckVo = JsonUtils.fromJson(data, PublishContentErrorVo.class);
                if (stepCheckVo != null) {
                    final LinkedHashMap<String, String> map = new LinkedHashMap<>();
                    map.put("infoid", infoId);
                    map.put("type", !TextUtils.isEmpty(stepCheckVo.alertType) ? stepCheckVo.alertType : "");
                    // The policy alert id from PublishModuleSingle, or an empty string, is added
                    // so that the show and click traces carry it.
                    map.put("alertUniqId", !TextUtils.isEmpty(PublishModuleSingle.getInstance().getPublishPolicyAlertId()) ? PublishModuleSingle.getInstance().getPublishPolicyAlertId() : "");
                    trace(activity, "zp_b_publish_risk_control_violation_alert_show", map);
                    DataLRVo dialogVo = new DataLRVo( stepCheckVo.alertTitle, stepCheckVo.alertMsg,  stepCheckVo.leftBtnTitle,  stepCheckVo.rightBtnTitle, false);
                    PublishCommonDialogNew.show(activity, dialogVo, (buttonType, view, pcdn) -> {
                        pcdn.dismiss();
                        // Either button traces its click, opens its URL through the router when
                        // one is set, and then reports publish_edit_content_error_alert_change
                        // with the parsed content to callBack, when there is one.
                        if (buttonType == ButtonType.LEFT) {
                            trace(activity, "zp_b_publish_risk_control_violation_alert_left_click", map);
                            if (!TextUtils.isEmpty(stepCheckVo.leftUrl)) {
                                ZPRouterProvider.INSTANCE.jump(activity, stepCheckVo.leftUrl);
                            }
                            if (callBack != null) {
                                callBack.callback("publish_edit_content_error_alert_change", stepCheckVo);
                            }
                        } else if (buttonType == ButtonType.RIGHT) {
                            trace(activity, "zp_b_publish_risk_control_violation_alert_right_click", map);
                            if (!TextUtils.isEmpty(stepCheckVo.rightUrl)) {
                                ZPRouterProvider.INSTANCE.jump(activity, stepCheckVo.rightUrl);
                            }
                            if (callBack != null) {
                                callBack.callback("publish_edit_content_error_alert_change", stepCheckVo);
                            }

                        }
                        return null;
                    });
                }
                return;
            }

            // Fallback for every code not handled above: non-empty data is traced and shown
            // verbatim as a toast.
            if (!TextUtils.isEmpty(data)) {
                final LinkedHashMap<String, String> map = new LinkedHashMap<>();
                map.put("toast", data);
                ZpTrace.build(new ITracePage() {
                                  @Override
                                  public String getTracePageName() {
                                      return new PageInfo(activity).toPageInfoName();
                                  }
                              },
                        "zp_publish_job_error_toast_show",
                        "zp_b_publish").withEx1(JsonUtils.toJson(map))
                        .trace();
                IMCustomToast.showFail(activity, data);
            } else {
                // Only reached when data is empty; 504 opens the count-limit dialog built from
                // errorData's own fields.
                if (errorCodeI == 504) {
                    showCountLimitDialog(errorData, activity);
                }
                // Since data is empty on this path, the fixed fallback message is the one shown.
                if(errorCodeI == -71001){// 联系人已失效，重新选择联系人
                    IMCustomToast.showFail(activity, TextUtils.isEmpty(data) ? "联系人已失效，请重新选择" : data);
                }
            }
        }
    }


    /**
     *
     * @param activity
     * @param eventName
     * @param map
     */
    private static void trace(final Activity activity, String eventName, LinkedHashMap<String, String> map) {
        if (activity == null || TextUtils.isEmpty(eventName)) {
            return;
        }
        if (map == null || map.isEmpty()) {
            ZpTrace.build(new ITracePage() {
                              @Override
                              public String getTracePageName() {
                                  return new PageInfo(activity).toPageInfoName();
                              }
                          },
                    eventName,
                    "zp_b_publish").trace();
            return;
        }
        ZpTrace.build(new ITracePage() {
                          @Override
                          public String getTracePageName() {
                              return new PageInfo(activity).toPageInfoName();
                          }
                      },
                eventName,
                "zp_b_publish").withEx1(JsonUtils.toJson(map))
                .trace();
    }

    /**
     * Parses data into a CategoryDialogVo; a Gson failure is swallowed and leaves it null. The
     * dialog is only shown when both list and buttons are present; otherwise data is logged at
     * debug level.
     */
    private static void handlerPublishCategory(String data, Activity activity, IPublishCallBack callBack) {
        if (activity == null || StringUtils.isNullOrEmpty(data))
            return;
        CategoryDialogVo dialogVo = null;
        try {
            dialogVo = new Gson().fromJson(data, CategoryDialogVo.class);
        } catch (Exception e) {
        }

        if (dialogVo == null || dialogVo.list == null || dialogVo.buttons == null) {
            Logger.d(TAG, "dialogvo为空，data=" + data);
            return;
        }
        Logger.d(TAG, "触发跨类校验弹窗");
        new PublishSelectCateDialog(activity, dialogVo, false,callBack).show();
    }

    /**
     * Same as handlerPublishCategory but for the edit flow: only buttons is required, and infoId
     * and the isEnterpriseUser flag are passed to the dialog. The flag also selects which code,
     * 506 or 507, appears in the log.
     */
    private static void handlerEditCategory(String data, String infoId, Activity activity,IPublishCallBack callBack, boolean isEnterpriseUser) {
        if (activity == null || StringUtils.isNullOrEmpty(data))
            return;
        EditCategoryDialogVo dialogVo = null;
        try {
            dialogVo = new Gson().fromJson(data, EditCategoryDialogVo.class);
        } catch (Exception e) {
        }

        if (dialogVo == null || dialogVo.buttons == null) {
            Logger.d(TAG, "dialogvo为空，data=" + data);
            return;
        }
        Logger.d(TAG, "触发跨类校验弹窗 code=" + (isEnterpriseUser ? "507" : "506"));
        new EditCategoryDialog(activity, dialogVo, infoId, false, isEnterpriseUser,callBack).show();
    }


    /**
     * Builds the count-limit dialog from limitmsg, buyurl and urltitle; optString turns any
     * missing field into an empty string.
     */
    public static void showCountLimitDialog(JSONObject jsonObject, final Activity activity) {
        if (activity == null || jsonObject == null) {
            return;
        }

        String limitContent = jsonObject.optString("limitmsg");
        final String buyUrl = jsonObject.optString("buyurl");
        final String urlTitle = jsonObject.optString("urltitle");

        JobPublishCountLimitDialog dialog = new JobPublishCountLimitDialog(activity, limitContent, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                // The clicked view's tag must be an Integer. 2 opens buyurl through the proxy's
                // openH5 with urltitle; 1 opens management, posts job_publish_finish and finishes
                // the activity; other values do nothing.
                int type = (int) view.getTag();
                // 2：购买，1：去管理
                if (type == 2) {
                    ZpNumberPublish.getmProxy().openH5(activity, urlTitle, buyUrl);
                } else if (type == 1) {
                    ZpNumberPublish.getmProxy().openManage();
                    RxBus.getInstance().postEmptyEvent("job_publish_finish");
                    activity.finish();
                }
            }
        });
        dialog.show();
    }

    /**
     * 解析singleModule
     *
     * @param data
     * @return
     */
    public static PublishModuleVo parseSingleModule(String data) {

        String curKeyName;
        try {
            JSONObject parent = new JSONObject(data);
            JSONObject obj = parent.optJSONObject("singleModule");
            if (obj == null)
                return null;

            curKeyName = PublishModuleVo.getModuleAndUiTypeFromJson(obj);
            if (moduleMap.containsKey(curKeyName)) {
                Class c;

                try {
                    c = moduleMap.get(curKeyName);
                    if (c == null)
                        return null;

                    PublishModuleVo module = (PublishModuleVo) c.newInstance();
                    module.parseObject(obj, null);
                    return module;
                } catch (InstantiationException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        } catch (JSONException e) {
            Logger.e(TAG, e.toString());
        }
        return null;
    }


    /**
     * 更新管理者的回填信息到每个Vo
     * @param backFillVos
     */
    public static void updateBackFill(List<BackFillVo> backFillVos){
        if(ArrayUtils.isEmpty(backFillVos)){
            return;
        }
        if(PublishModuleSingle.getInstance().getPublishModuleMap()==null || PublishModuleSingle.getInstance().getPublishModuleMap().size() == 0){
            return;
        }
        // Indexes by each keyName; when two BackFillVo list the same key, the later one wins.
        // Example: A with keys [title, salary] followed by B with [salary] gives title→A and
        // salary→B.
        Map<String, BackFillVo> map = new HashMap<>();
        // 按keyName建立索引
        for (BackFillVo backFillVo: backFillVos){
            if (backFillVo != null && backFillVo.keyNames != null && backFillVo.keyNames.size() > 0){
                for (String key: backFillVo.keyNames){
                    map.put(key, backFillVo);
                }
            }
        }

        for (Map.Entry<Integer, List<PublishModuleVo>> entry : PublishModuleSingle.getInstance().getPublishModuleMap().entrySet()) {
            List<PublishModuleVo> fullModuleVos = entry.getValue();
            if(fullModuleVos!=null && !fullModuleVos.isEmpty()){
                for(PublishModuleVo vo:fullModuleVos){
                    if(vo != null){
                        // A module is updated only when its keyName appears in the index; modules
                        // with other keys keep their values.
                        if(map.containsKey(vo.keyName)) {
                            vo.updateValue(map.get(vo.keyName));
                        }
                        // Parent modules receive the full index whether or not their own key
                        // matched, so their children are filled from the same keys.
                        if(vo instanceof PublishModuleParentVo){
                            ((PublishModuleParentVo) vo).updateChildValue(map);
                        }
                    }
                }
            }
        }
    }


}
