/*
 * Sends the assembled publish form to the server and routes the reply. An error-page reply is
 * dispatched by errorCode to dialogs, toasts or traces. A success-page reply starts a second
 * request whose result opens the native success guide. Both requests are registered with the
 * activity's disposables, mark the activity busy while in flight and handle results on the main
 * thread. The handlers below errorData parse their payload with Gson or JsonUtils and just return
 * when nothing usable comes out.
 */
package com.dortefen.client.module.number.NRPublish.manager;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.dortefen.api.zp.trace.ITracePage;
import com.dortefen.client.module.number.publish.Interface.IPublishCallBack;
import com.dortefen.client.module.number.publish.ZpNumberPublish;
import com.dortefen.client.module.number.publish.bean.PublishModuleManager;
import com.dortefen.client.module.number.publish.bean.category.CategoryDialogVo;
import com.dortefen.client.module.number.publish.bean.category.EditCategoryDialogVo;
import com.dortefen.client.module.number.publish.bean.contentError.PublishContentErrorVo;
import com.dortefen.client.module.number.publish.bean.gray.PublishGrayVo;
import com.dortefen.client.module.number.publish.bean.step.PublishStepCheckVo;
import com.dortefen.client.module.number.publish.net.manager.PublishUrlManager;
import com.dortefen.client.module.number.publish.net.model.ReqCmd;
import com.dortefen.client.module.number.publish.net.task.ZpPublishSaveTask;
import com.dortefen.client.module.number.publish.net.task.ZpPublishSuccessTask;
import com.dortefen.zpb.common.business.devtrace.PageInfo;
import com.dortefen.client.module.number.publish.util.ArrayUtils;
import com.dortefen.client.module.number.publish.utils.NetUtils;
import com.dortefen.client.module.number.publish.utils.StringUtils;
import com.dortefen.client.module.number.publish.view.activity.base.BaseActivity;
import com.dortefen.client.module.number.publish.view.dialog.ButtonType;
import com.dortefen.client.module.number.publish.view.dialog.DataLRVo;
import com.dortefen.client.module.number.publish.view.dialog.EditCategoryDialog;
import com.dortefen.client.module.number.publish.view.dialog.PublishCommonDialogNew;
import com.dortefen.client.module.number.publish.view.dialog.PublishSelectCateDialog;
import com.dortefen.client.module.number.publish.view.toast.IMCustomToast;
import com.dortefen.hrg.utils.json.JsonUtils;
import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.hrg.zpb.zrequest.bean.IBaseResponse;
import com.dortefen.zpb.common.business.devtrace.JobBDevLogTrace;
import com.dortefen.zpb.common.business.devtrace.ZPBNetMapTools;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public class NRManager {
    /**
     * These are the values of the reply's pageType field that savePublishData branches on; any
     * other value shows nothing and only writes the trace.
     */
    public static final String TYPE_SUCCESS = "successPage";
    public static final String TYPE_ERROR = "errorPage";
    public static final String TAG = "NRManager";

    public static void savePublishData(final BaseActivity activity, Map<String, Object> data, final IPublishCallBack callBack) {
        if (activity == null) {
            return;
        }
        // Busy is set before the URL lookup, so any early return after this point has to clear it
        // again, as the null-URL branch does.
        activity.setOnBusy(true);
        // 保存发布数据的请求地址
        ReqCmd url = PublishUrlManager.getPublishUrl(3);
        if (url == null) {
            activity.setOnBusy(false);
            return;
        }
        // Built before the request and filled in by whichever callback runs, then written as the
        // publish_success dev trace together with the category id and flags.
        final Map<String, Object> devTraceMap = new HashMap<>();
        devTraceMap.put("job_publish_cateId", PageDataManager.INSTANCE.getCateId());
        devTraceMap.put("job_publish_ai_flag", 2);
        devTraceMap.put("job_publish_gray_type", PublishGrayVo.RN_PUBLISH_FLAG);
        activity.addDisposable(new ZpPublishSaveTask(url.reqUrl, url.reqParam)
                .setParam(data)
                .method(url.reqMethod)
                .exec()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<IBaseResponse<String>>) response -> {
                    // Busy is cleared first so that every branch below, including the early
                    // return, leaves the activity usable.
                    activity.setOnBusy(false);
                    devTraceMap.putAll(ZPBNetMapTools.getLogSuccessMap(response.getData()));
                    // An empty body counts as bad data: a failure toast is shown, and the trace
                    // carries only the fields taken from the response.
                    if (TextUtils.isEmpty(response.getData())) {
                        IMCustomToast.showFail(activity, "数据异常");
                        JobBDevLogTrace.trace(activity, "publish_success", devTraceMap);
                        return;
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(response.getData());
                        String pageType = jsonObject.optString("pageType");
                        if (TYPE_ERROR.equals(pageType)) {
                            errorData(activity, jsonObject, callBack);
                            // The error code is errorData.errorCode, or "-1" when errorData is
                            // missing; a success records 0.
                            devTraceMap.put("job_publish_code", getErrorCodeValue(jsonObject));
                        } else if (TYPE_SUCCESS.equals(pageType)) {
                            //跳转到成功页
                            String infoId = jsonObject.optString("infoId");
                            // Starts the follow-up request, passing successData along as extra
                            // request params.
                            getPublishSuccessTask(activity, infoId, jsonObject.optJSONObject("successData"));
                            devTraceMap.put("job_publish_code", 0);
                        }
                        JobBDevLogTrace.trace(activity, "publish_success", devTraceMap);
                    } catch (Exception e) {

                    }
                }, (Consumer<Throwable>) throwable -> {
                    // On a network or task failure, busy is cleared, the shared error tip is
                    // shown, and the trace gets the error fields.
                    activity.setOnBusy(false);
                    NetUtils.INSTANCE.netErrorTip(throwable);
                    devTraceMap.putAll(ZPBNetMapTools.getLogErrorMap(throwable));
                    JobBDevLogTrace.trace(activity, "publish_success", devTraceMap);
                }));
    }

    /**
     * 获取成功数据
     */
    public static void getPublishSuccessTask(BaseActivity activity, String infoId, JSONObject successData) {
        // Without an infoId the follow-up request is skipped and the activity stays open.
        if (activity == null || TextUtils.isEmpty(infoId)) {
            return;
        }
        activity.setOnBusy(true);
        // 发布成功数据的请求地址
        ReqCmd url = PublishUrlManager.getPublishUrl(19);
        if (url == null) {
            activity.setOnBusy(false);
            // From here on, every exit finishes the activity: a missing URL, a successful response
            // or a failed one.
            activity.finish();
            return;
        }
        ZpPublishSuccessTask task = new ZpPublishSuccessTask(url.reqUrl, url.reqParam);
        task.setInfoId(infoId);
        // onlyId is read from the shared PageDataManager singleton, the same source
        // savePublishData uses for the category id.
        task.setOnlyId(PageDataManager.INSTANCE.getOnlyId());
        Map<String, Object> resultMap = null;
        try {
            if (successData != null && successData.keys() != null) {
                Iterator<String> keys = successData.keys();
                while (keys.hasNext()) {
                    // The map is created lazily, so a null or key-less successData adds no
                    // successData param at all.
                    if (resultMap == null) {
                        resultMap = new HashMap<>();
                    }
                    String key = keys.next();
                    // Values are copied as JSONObject.get returns them, so nested values stay
                    // JSONObject or JSONArray instances.
                    resultMap.put(key, successData.get(key));
                }
            }
        } catch (Exception e) {

        }
        if (resultMap != null) {
            task.addParam("successData", resultMap);
        }
        activity.addDisposable(task.method(url.reqMethod)
                .exec()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<IBaseResponse<String>>) response -> {
                    activity.setOnBusy(false);
                    // The activity is finished before the guide opens, and it is still the context
                    // passed to launchOriginalSuccessGuide.
                    activity.finish();
                    if (TextUtils.isEmpty(response.getData())) {
                        IMCustomToast.showFail(activity, "数据异常");
                        return;
                    }
                    //打开原生页面
                    ZpNumberPublish.getmProxy().launchOriginalSuccessGuide(activity, response.getData());
                }, (Consumer<Throwable>) throwable -> {
                    activity.setOnBusy(false);
                    activity.finish();
                    NetUtils.INSTANCE.netErrorTip(throwable);
                }));
    }

    public static String getErrorCodeValue(JSONObject object) {
        // "-1" is the default when errorData is absent; if errorData has no numeric errorCode,
        // optInt gives 0, so {"errorData":{}} yields "0".
        String errorCode = "-1";
        JSONObject errorData = object.optJSONObject("errorData");
        if (errorData != null) {
            errorCode = String.valueOf(errorData.optInt("errorCode"));
        }
        return errorCode;
    }

    /**
     * 发布失败错误处理
     *
     * @param activity   上下文环境
     * @param jsonObject json  data
     * @param callBack   IPublishCallBack
     */
    public static void errorData(final Activity activity, JSONObject jsonObject, IPublishCallBack callBack) {

        if (activity == null || jsonObject == null) {
            return;
        }
        // infoId is read from the outer object, while errorCode and data come from the nested
        // errorData.
        final JSONObject errorData = jsonObject.optJSONObject("errorData");
        String infoId = jsonObject.optString("infoId");
        if (errorData == null) return;
        int errorCode = errorData.optInt("errorCode");
        String data = errorData.optString("data");
        // The 504 and 710 handlers get the whole errorData object; the category and content
        // handlers get only its data string, which they parse as JSON.
        if (errorCode == 504) {
            //今日发布条数不足 弹框
            PublishModuleManager.showCountLimitDialog(errorData, activity);
        } else if (errorCode == 505) {
            //跨类别发布校验
            handlerPublishCategory(data, activity, callBack);
        } else if (errorCode == 506) {
            //编辑时 跨类别校验
            handlerEditCategory(data, infoId, activity, callBack);
        } else if (errorCode == 708) {
            //内容安全提示
            handlerContentError(data, activity);
        } else if (errorCode == 710) {
            //步骤校验弹框
            handlerStepCheck(errorData, infoId, activity);
        } else if (errorCode == -71001) {
            //联系人变更
            IMCustomToast.showFail(activity, TextUtils.isEmpty(data) ? "联系人已失效，请重新选择" : data);
        } else {
            //其他失败
            if (!TextUtils.isEmpty(data)) {
                // Any other code with a non-empty data string is traced as an error toast and then
                // shown; without data, only a debug log is written.
                Map<String, Object> toastParams = new LinkedHashMap<>();
                toastParams.put("toast", data);
                // The anonymous ITracePage supplies the trace page name from a PageInfo built on
                // this activity.
                NRTrace.build(new ITracePage() {
                    @Override
                    public String getTracePageName() {
                        return new PageInfo(activity).toPageInfoName();
                    }
                }, "zp_publish_job_error_toast_show", "zp_b_step_publish", toastParams).trace();

                IMCustomToast.showFail(activity, data);
            } else {
                Logger.d(TAG, "errorData data is null !!!");
            }

        }

    }


    /***
     * 发布时跨类别发布处理
     * @param data JSON串
     * @param activity 上下文环境
     */
    private static void handlerPublishCategory(String data, final Activity activity, IPublishCallBack callBack) {
        if (activity == null || StringUtils.isNullOrEmpty(data)) {
            return;
        }
        CategoryDialogVo dialogVo = null;
        try {
            dialogVo = new Gson().fromJson(data, CategoryDialogVo.class);
        } catch (Exception e) {

        }
        // The dialog needs both a non-empty category list and a non-empty button list; otherwise
        // only a debug log is written.
        if (dialogVo == null || !ArrayUtils.notEmpty(dialogVo.list) || !ArrayUtils.notEmpty(dialogVo.buttons)) {
            Logger.d(TAG, "dialogvo为空，data=" + data);
            return;
        }
        Logger.d(TAG, "触发跨类校验弹窗");
        PublishSelectCateDialog cateDialog = new PublishSelectCateDialog(activity, dialogVo, true, callBack);
        cateDialog.show();


    }

    /**
     * 编辑时跨类别发布处理
     * @param activity
     */
    private static void handlerEditCategory(String data, String infoId, final Activity activity, IPublishCallBack callBack) {
        if (activity == null || StringUtils.isNullOrEmpty(data)) {
            return;
        }
        EditCategoryDialogVo dialogVo = null;
        try {
            dialogVo = new Gson().fromJson(data, EditCategoryDialogVo.class);
        } catch (Exception e) {

        }
        // Unlike the publish case, only buttons is required here, and the infoId of the post being
        // edited is handed to the dialog.
        if (dialogVo == null || dialogVo.buttons == null) {
            Logger.d(TAG, "dialogvo为空，data=" + data);
            return;
        }
        Logger.d(TAG, "触发跨类校验弹窗");
        EditCategoryDialog cateDialog = new EditCategoryDialog(activity, dialogVo, infoId, true, callBack);
        cateDialog.show();
    }


    private static void handlerStepCheck(JSONObject errorData, String infoId, final Activity activity) {
        // infoId is required because it is put into every trace event sent for this alert.
        if (activity == null || errorData == null || StringUtils.isNullOrEmpty(infoId)) {
            return;
        }
        // The whole errorData object is parsed, and the alert text and buttons come from its popup
        // field.
        PublishStepCheckVo stepCheckVo = JsonUtils.fromJson(errorData.toString(), PublishStepCheckVo.class);
        if (stepCheckVo == null || stepCheckVo.popup == null) {
            return;
        }
        final PublishStepCheckVo.PublishAlertVo alertVo = stepCheckVo.popup;
        final Map<String, Object> alertParams = new LinkedHashMap<>();
        alertParams.put("infoid", infoId);
        // A missing type is traced as an empty string, so the type param is present in all three
        // events.
        alertParams.put("type", TextUtils.isEmpty(alertVo.type) ? "" : alertVo.type);
        NRTrace.build(new ITracePage() {
            @Override
            public String getTracePageName() {
                return new PageInfo(activity).toPageInfoName();
            }
        }, "zp_publish_sheet_alert_show", "zp_b_step_publish", alertParams).trace();

        // The same alertParams map is reused for the show, left-click and right-click traces; the
        // dialog is dismissed before tracing, and any other button type is only dismissed.
        PublishCommonDialogNew.show(activity, new DataLRVo(alertVo.title, alertVo.content, alertVo.leftButtonText, alertVo.rightButtonText, false), ((type, view, pcdn) -> {
            pcdn.dismiss();
            if (type == ButtonType.LEFT) {
                NRTrace.build(new ITracePage() {
                    @Override
                    public String getTracePageName() {
                        return new PageInfo(activity).toPageInfoName();
                    }
                }, "zp_publish_sheet_alert_left_click", "zp_b_step_publish", alertParams).trace();
            } else if (type == ButtonType.RIGHT) {
                NRTrace.build(new ITracePage() {
                    @Override
                    public String getTracePageName() {
                        return new PageInfo(activity).toPageInfoName();
                    }
                }, "zp_publish_sheet_alert_right_click", "zp_b_step_publish", alertParams).trace();
            }
            return null;
        }));
    }

    private static void handlerContentError(String data, final Activity activity) {
        if (activity == null || StringUtils.isNullOrEmpty(data)) {
            return;
        }
        PublishContentErrorVo contentErrorVo = JsonUtils.fromJson(data, PublishContentErrorVo.class);
        if (contentErrorVo == null || TextUtils.isEmpty(contentErrorVo.toastMsg)) {
            return;
        }
        // The toast is shown first, then the same message is traced under the content policy
        // event.
        IMCustomToast.showFail(activity, contentErrorVo.toastMsg);
        Map<String, Object> logParams = new LinkedHashMap<>();
        logParams.put("toast", contentErrorVo.toastMsg);
        NRTrace.build(new ITracePage() {
            @Override
            public String getTracePageName() {
                return new PageInfo(activity).toPageInfoName();
            }
        }, "zp_b_publish_content_policy_view", "zp_b_step_publish", logParams).trace();
    }

}
