/*
 * Runs the single-field edit of a posted item from fetch to save. callActionWidget requests the
 * module config for one infoId and moduleKey, parses it and shows that module's edit view. When
 * the edit is confirmed, commitServerData builds the parameter map and saveActionWidgetData posts
 * it, then turns the response's pageType into a boolean that goes to the ZpNumberPublish proxy. A
 * busy dialog appears only when the context is an Activity, and each request is hidden again by
 * both its success and its error handler. Subscriptions are tied to the lifecycle when the context
 * is a LifecycleOwner, and are unbound otherwise.
 */
package com.dortefen.client.module.number.publish.manager;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.dortefen.client.module.number.publish.Interface.IPublishRequestSource;
import com.dortefen.client.module.number.publish.ZpNumberPublish;
import com.dortefen.client.module.number.publish.bean.PublishModuleManager;
import com.dortefen.client.module.number.publish.bean.PublishModuleVo;
import com.dortefen.client.module.number.publish.bean.singlePublish.SinglePublishResult;
import com.dortefen.client.module.number.publish.net.manager.PublishUrlManager;
import com.dortefen.client.module.number.publish.net.model.ReqCmd;
import com.dortefen.client.module.number.publish.net.task.ZpPublishJobCateInfoTask;
import com.dortefen.client.module.number.publish.net.task.ZpPublishSaveTask;
import com.dortefen.zpb.resume.common.rx.RxLife;
import com.dortefen.client.module.number.publish.view.activity.base.BusyDialogHelper;
import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.hrg.zpb.zrequest.bean.IBaseResponse;
import com.dortefen.zpb.platform.api.toast.ZPToast;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 一键多发模块相关的管理类
 */
public class SinglePublishManager {

    /**
     * The TYPE_ constants are compared against the "pageType" field of the save response.
     */
    public static final String TAG = "SinglePublishManager";
    /** 错误 */
    public static final String TYPE_ERROR = "errorPage";
    /** 修改成功 */
    public static final String TYPE_MODIFY_SUCCESS = "modifySuccess";
    /** 发送成功 */
    public static final String TYPE_SUCCESS = "successPage";


    /**
     * 拉取单字段编辑模块并展示编辑弹框
     * @param context
     * @param infoId
     * @param moduleKey
     */
    public static void callActionWidget(final Context context, final String infoId, final String moduleKey){
        final ReqCmd reqCmd = PublishUrlManager.getPublishUrl(1);
        // A null request command or context returns before any dialog or request.
        if(reqCmd == null || context == null){
            return;
        }
        BusyDialogHelper dialogHelper = null;
        if(context instanceof Activity){
            dialogHelper = new BusyDialogHelper((Activity) context);
            // The dialog opens before the request starts; each of the two consumers below closes
            // it first.
            dialogHelper.setOnBusy(true,true);
        }
        final BusyDialogHelper finalDialogHelper = dialogHelper;
        // The fetch is marked with template source "singleFieldUpdate". Results are observed on
        // the main thread so toasts and dialogs can be touched directly.
        Observable<IBaseResponse<String>> responseObservable = new ZpPublishJobCateInfoTask(reqCmd.reqUrl, reqCmd.reqParam).selectJobId(infoId).
                setModuleKey(moduleKey).setTemplateSource("singleFieldUpdate").method(reqCmd.reqMethod).exec().observeOn(AndroidSchedulers.mainThread());
        Consumer<IBaseResponse<String>> onNext = new Consumer<IBaseResponse<String>>() {
            @Override
            public void accept(IBaseResponse<String> responseBean) throws Exception {
                if(finalDialogHelper != null){
                    finalDialogHelper.setOnBusy(false,true);
                }
                if(TextUtils.isEmpty(responseBean.getData())){
                    ZPToast.showToast("数据异常");
                }else{
                    JSONObject jsonObject = new JSONObject(responseBean.getData());
                    // A non-empty singleModuleMsg takes precedence: it is shown as a toast and no
                    // editor opens.
                    String hintMsg = jsonObject.optString("singleModuleMsg","");
                    if(!TextUtils.isEmpty(hintMsg)){
                        ZPToast.showToast(hintMsg);
                    }else{
                        Logger.d(TAG,"---data:"+ jsonObject.toString());
                        actionWeight(context,responseBean.getData(),infoId);
                    }
                }
            }
        };
        Consumer<Throwable> onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if(finalDialogHelper != null){
                    finalDialogHelper.setOnBusy(false,true);
                }
                if(throwable != null){
                    Logger.d(TAG,throwable.getMessage());
                }
                ZPToast.showToast("加载失败，请重试");
            }
        };
        // Binding to the owner's lifecycle lets the subscription end with the screen; other
        // contexts subscribe with no binding.
        if(context instanceof LifecycleOwner){
            responseObservable.as(RxLife.asOnMain((LifecycleOwner) context)).subscribe(onNext, onError);
        }else{
            responseObservable.subscribe(onNext, onError);
        }
    }

    private static void actionWeight(final Context context, final String data, final String infoId){
        // A null parse result ends the flow silently; otherwise the module's view calls
        // commitServerData with the edited module when it is confirmed.
        PublishModuleVo apply = PublishModuleManager.parseSingleModule(data);
        if (apply == null) {
            return;
        }
        apply.showView(context, vo -> commitServerData(context, vo, infoId));
    }

    /**
     * 力度编辑弹框结果提交
     * @param context
     * @param moduleVo
     * @param infoId
     */
    private static void commitServerData(Context context, PublishModuleVo moduleVo, String infoId) {
        // The map starts with the post id and the single-edit request source, and the module then
        // adds its own edited fields.
        Map<String, Object> data = new HashMap<>();
        data.put("infoId", infoId);
        data.put("yijianduofa", IPublishRequestSource.RequestSource.SINGLE_PUBLISH_EDIT.getValue());
        moduleVo.addParams(data);
        //上传数据
        saveActionWidgetData(context,data);
    }


    /**
     * 力度编辑提交
     *
     * @param context
     */
    public static void saveActionWidgetData(final Context context, Map<String,Object> params) {
        // Uses the same guard, dialog and lifecycle handling as callActionWidget, but with a
        // different publish URL slot.
        final ReqCmd reqCmd = PublishUrlManager.getPublishUrl(5);
        if (reqCmd == null || context == null) {
            return;
        }
        BusyDialogHelper dialogHelper = null;
        if(context instanceof Activity){
            dialogHelper = new BusyDialogHelper((Activity) context);
            dialogHelper.setOnBusy(true,true);
        }
        final BusyDialogHelper finalDialogHelper = dialogHelper;
        ZpPublishSaveTask responseObservable = new ZpPublishSaveTask(reqCmd.reqUrl, reqCmd.reqParam);
        responseObservable.setParam(params);
        responseObservable.method(reqCmd.reqMethod);
        Observable<IBaseResponse<String>> changeObservable = responseObservable.exec().observeOn(AndroidSchedulers.mainThread());
        Consumer<IBaseResponse<String>> onNext = new Consumer<IBaseResponse<String>>() {
            @Override
            public void accept(IBaseResponse<String> responseBean) throws Exception {
                if(finalDialogHelper != null){
                    finalDialogHelper.setOnBusy(false,true);
                }

                if(TextUtils.isEmpty(responseBean.getData())){
                    ZPToast.showToast("数据异常");
                }else{
                    try {
                        JSONObject jsonObject = new JSONObject(responseBean.getData());
                        String pageType = jsonObject.optString("pageType");
                        SinglePublishResult singlePublishResult = new SinglePublishResult();
                        boolean result = false;
                        // On an error page, errorData.data is shown only when it is a non-empty
                        // plain value. For example, "data":"abc" shows "abc", while "data":{"k":1}
                        // or an empty value shows the generic edit-failure text. A missing
                        // errorData throws here and is swallowed by the catch, so no result is
                        // reported.
                        if(SinglePublishManager.TYPE_ERROR.equals(pageType)){
                            JSONObject errorData = jsonObject.optJSONObject("errorData");
                            Object optJsonObject = errorData.opt("data");
                            // optString would turn a nested object or array into its JSON text,
                            // which is why the instanceof checks below replace such values.
                            String hintMsg = errorData.optString("data");
                            if(TextUtils.isEmpty(hintMsg) || optJsonObject instanceof JSONObject || optJsonObject instanceof JSONArray){
                                hintMsg = "编辑异常，请前往职位详情查看";
                            }
                            ZPToast.showToast(hintMsg);
                        } else if(SinglePublishManager.TYPE_MODIFY_SUCCESS.equals(pageType) || SinglePublishManager.TYPE_SUCCESS.equals(pageType)){
                            result = true;
                        }
                        singlePublishResult.setResultCode(result);
                        // A result is reported for every parsed response, with false for error and
                        // unknown pages.
                        ZpNumberPublish.getmProxy().actionWidgetEditResult(singlePublishResult);
                    }catch (Exception e){
                        // 解析失败时不回调结果
                    }

                }

            }
        };
        Consumer<Throwable> onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if(finalDialogHelper != null){
                    finalDialogHelper.setOnBusy(false,true);
                }
                if(throwable != null){
                    // Network errors show the raw throwable message, and no result is sent to the
                    // proxy.
                    ZPToast.showToast(throwable.getMessage());
                    Logger.d(TAG,throwable.getMessage());
                }

            }
        };
        if(context instanceof LifecycleOwner){
            changeObservable.as(RxLife.asOnMain((LifecycleOwner) context)).subscribe(onNext, onError);
        }else{
            changeObservable.subscribe(onNext, onError);
        }
    }
}
