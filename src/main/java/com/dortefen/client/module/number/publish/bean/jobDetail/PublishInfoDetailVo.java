/*
 * Form module for a job description field. parseObject reads the "cateid" and "content" units
 * under "formUnitMap" into cateId and actionInfoVo, and addParams, getModuleValue and
 * getRequestKey then expose actionInfoVo's submitParam and currValue. showView opens a dedicated
 * description editor when an info id and an Activity are available, and the generic info screen
 * otherwise. checkModuleValid posts the content to a verification endpoint and reports a bitmask
 * result to the callback. cateId is kept on this object and copied into JobCateManager's singleton
 * by both parseObject and clearCurrentValue, so the two stay in step.
 */
package com.dortefen.client.module.number.publish.bean.jobDetail;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.dortefen.client.module.number.publish.Interface.IZPVerifyDataCallback;
import com.dortefen.client.module.number.publish.ai.vo.BackFillVo;
import com.dortefen.client.module.number.publish.bean.PublishModuleSingle;
import com.dortefen.client.module.number.publish.bean.PublishModuleVo;
import com.dortefen.client.module.number.publish.bean.check.DataVerifyVo;
import com.dortefen.client.module.number.publish.bean.inter.PublishModuleCallback;
import com.dortefen.client.module.number.publish.bean.title.PublishModuleTitleVo;
import com.dortefen.client.module.number.publish.net.manager.PublishUrlManager;
import com.dortefen.client.module.number.publish.net.model.ReqCmd;
import com.dortefen.client.module.number.publish.net.task.ZpPublishDataVerifyTask;
import com.dortefen.client.module.number.publish.util.ArrayUtils;
import com.dortefen.client.module.number.publish.util.JobCateManager;
import com.dortefen.client.module.number.publish.view.activity.EditJobDescActivity;
import com.dortefen.client.module.number.publish.view.activity.PublishJobInfoActivity;
import com.dortefen.client.module.number.publish.view.activity.base.BaseActivity;
import com.dortefen.client.module.number.publish.view.activity.base.BusyDialogHelper;
import com.dortefen.hrg.utils.log.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class PublishInfoDetailVo extends PublishModuleVo implements Serializable {
    public static final String TAG = PublishInfoDetailVo.class.getSimpleName();
    /**
     * Starts as an empty instance and is replaced in parseObject when a "content" unit exists. The
     * null checks in the methods below cover it being set to null from outside, since the field is
     * public.
     */
    public PublishInfoActionVo actionInfoVo = new PublishInfoActionVo();
    public PublishModuleCallback publishModuleCallback;
    /**
     * Holds the tipDesc of the last failed verification. It is reset to "" whenever a verification
     * response carries data.
     */
    public String errorTv;

    public PublishInfoDetailVo() {
        super();
    }

    public PublishInfoDetailVo(String keyName, String modelType, String uiType, String modelTitle, String modulePlaceholder, String actionTitle) {
        super(keyName, modelType, uiType, modelTitle, modulePlaceholder, actionTitle);
    }

    @Override
    public PublishModuleVo parseObject(JSONObject object, JSONObject customerData) {
        PublishModuleVo publishModuleVo = super.parseObject(object, customerData);

        JSONObject formUnitMapObj = object.optJSONObject("formUnitMap");
        // Without formUnitMap, cateId and actionInfoVo keep whatever values they already had.
        if (formUnitMapObj == null) {
            return publishModuleVo;
        }

        // The local cateId stays "" when there is no "cateid" unit, and that "" is what the action
        // VO receives, while this.cateId is left unchanged in that case.
        String cateId = "";
        JSONObject obj = formUnitMapObj.optJSONObject("cateid");
        if (obj != null) {
            cateId = obj.optString("currValue");
            // Both branches write this.cateId and the global manager, so an empty currValue clears
            // a stale global category instead of leaving it in place.
            if (!TextUtils.isEmpty(cateId)) {
                this.cateId = cateId;
                JobCateManager.getInstance().setCateId(cateId);
            } else {
                this.cateId = "";
                JobCateManager.getInstance().setCateId("");
            }
        }

        JSONObject contentObj = formUnitMapObj.optJSONObject("content");
        if (contentObj != null) {
            actionInfoVo = PublishInfoActionVo.parseObject(contentObj, cateId);
        }

        return publishModuleVo;
    }

    @Override
    public void addParams(Map<String, Object> params) {
        // super.addParams runs afterwards, so any entry it writes under the same key replaces this
        // one.
        if (actionInfoVo != null) {
            params.put(actionInfoVo.submitParam, actionInfoVo.currValue);
        }
        super.addParams(params);
    }

    @Override
    public String getModuleValue() {
        if (actionInfoVo != null) {
            return actionInfoVo.currValue;
        }
        return "";
    }

    @Override
    public String getModuleDefaultValue() {
        return modulePlaceholder;
    }

    @Override
    public String getModuleTitle() {
        return modelTitle;
    }

    @Override
    public boolean getIsMust() {
        return isMust;
    }

    @Override
    public void showView(Context context, PublishModuleCallback callback) {

        // The dedicated editor needs an Activity to launch from and a non-empty infoId. If either
        // is missing, the generic screen is used instead.
        if (actionInfoVo != null && context instanceof Activity && !TextUtils.isEmpty(infoId)) {
            // 单独处理 职位描述
            PublishModuleTitleVo titleVo = null;
            // Finds the first title module in the step list so that the current title and its
            // submit key can be passed to the editor. If none is found, both stay empty strings.
            List<PublishModuleVo> moduleVoList = PublishModuleSingle.getInstance().getCurrentStepModuleList(100);
            if (ArrayUtils.notEmpty(moduleVoList)) {
                for (PublishModuleVo moduleVo : moduleVoList) {
                    if (moduleVo instanceof PublishModuleTitleVo) {
                        titleVo = (PublishModuleTitleVo) moduleVo;
                        break;
                    }
                }
            }

            String title = "";
            String titleSubmitParam = "";
            if (titleVo != null && titleVo.actionInputVo != null) {
                title = titleVo.actionInputVo.currValue;
                titleSubmitParam = titleVo.actionInputVo.submitParam;
            }
            // The global category id wins. This module's cateId is used only when the global one
            // is empty. For example, a global "" with a module "12" passes "12".
            String cate = PublishModuleSingle.getInstance().getCateId();
            String cateName = PublishModuleSingle.getInstance().getCateName();
            // 如果 全局 cateId值存在
            EditJobDescActivity.request((Activity) context, 100, infoId, title, actionInfoVo.currValue,
                    TextUtils.isEmpty(cate) ? cateId : cate, cateName, titleSubmitParam, actionInfoVo.submitParam, 40, 2000);
        } else {
            // When actionInfoVo is null, neither screen is opened.
            if (actionInfoVo != null) {
                PublishJobInfoActivity.request(context, this, callback);
            }
        }
    }

    @Override
    public void updateValue(BackFillVo backFillVo) {
        super.updateValue(backFillVo);
        // The base update runs first, then currValue is overwritten with the back-filled value.
        if (actionInfoVo != null && backFillVo != null) {
            actionInfoVo.currValue = backFillVo.value;
        }
    }

    @Override
    public void clearCurrentValue(List<String> list) {
        // Clears only when the list names this module's submitParam. It also wipes the local and
        // global category ids, because the category is read from the same form.
        if (ArrayUtils.notEmpty(list)) {
            if (actionInfoVo != null && list.contains(actionInfoVo.submitParam)) {
                actionInfoVo.currValue = "";
                cateId = "";
                JobCateManager.getInstance().setCateId("");
            }
        }
    }

    @Override
    public void checkModuleValid(Context context, IZPVerifyDataCallback callback) {
        // If context or callback is null, no callback is made at all.
        if (context != null && callback != null) {
            // 只做校验， 不是 AI的UI type，或者ajaxRuleFunction 为空，直接return
            if (actionInfoVo == null
                    || TextUtils.isEmpty(actionInfoVo.ajaxRuleFunction)
                    || !TextUtils.equals(getModuleAndUiType(), "job_description_AIJD")) {
                // Skipping validation counts as success, so a missing rule, an empty actionInfoVo
                // or any UI type other than "job_description_AIJD" never blocks submission.
                callback.callback(ZPPublishVerifyDataType.ZPPublishVerifyDataTypeSuccess.getDataType(), null);
                return;
            }

            ReqCmd publishUrl = PublishUrlManager.getPublishUrl(8);
            // A missing endpoint configuration is also reported as plain success.
            if (publishUrl == null) {
                callback.callback(ZPPublishVerifyDataType.ZPPublishVerifyDataTypeSuccess.getDataType(), null);
                return;
            }

            // The busy dialog is shown only when the context is an Activity. The final copy exists
            // because the lambdas below can capture only effectively final variables.
            BusyDialogHelper busyDialogHelper = null;
            if (context instanceof android.app.Activity) {
                busyDialogHelper = new BusyDialogHelper((android.app.Activity) context);
                busyDialogHelper.setOnBusy(true, true);
            }
            BusyDialogHelper finalBusyDialogHelper = busyDialogHelper;
            Map<String, Object> param = new HashMap<>();
            if (actionInfoVo != null) {
                param.put("content", actionInfoVo.currValue);
            }
            // The verification runs with the rule name and the content. Results are observed on
            // the main thread, so the dialog updates and the callback run on the UI thread.
            Disposable subscribe = new ZpPublishDataVerifyTask(publishUrl.reqUrl, publishUrl.reqParam)
                    .setFunction(actionInfoVo.ajaxRuleFunction)
                    .setParam(param)
                    .method(publishUrl.reqMethod)
                    .exec()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(mCommonResponse -> {
                        if (finalBusyDialogHelper != null) {
                            finalBusyDialogHelper.setOnBusy(false, true);
                        }
                        // The default is plain success. If the response or its data is null,
                        // typeNum stays like that, without the refresh flag, and errorTv is left
                        // untouched.
                        int typeNum = ZPPublishVerifyDataType.ZPPublishVerifyDataTypeSuccess.getDataType();
                        if (mCommonResponse != null && mCommonResponse.getData() != null) {
                            errorTv = "";
                            DataVerifyVo dataVerifyVo = mCommonResponse.getData();
                            // A nonzero state with a non-empty tipDesc gives Failed|NeedRefresh
                            // and stores the tip. A nonzero state with an empty tipDesc still
                            // returns plain success, with errorTv cleared. A state of 0 gives
                            // Success|NeedRefresh.
                            if (dataVerifyVo.state != 0) {
                                if (!TextUtils.isEmpty(dataVerifyVo.tipDesc)) {
                                    errorTv = dataVerifyVo.tipDesc;
                                    typeNum = ZPPublishVerifyDataType.ZPPublishVerifyDataTypeFailed.getDataType() | ZPPublishVerifyDataType.ZPPublishVerifyDataTypeNeedRefresh.getDataType();
                                }
                            } else {
                                errorTv = "";
                                typeNum = ZPPublishVerifyDataType.ZPPublishVerifyDataTypeSuccess.getDataType() | ZPPublishVerifyDataType.ZPPublishVerifyDataTypeNeedRefresh.getDataType();
                            }
                        }
                        callback.callback(typeNum, null);
                    }, (Throwable e) -> {
                        // On error, the callback receives Failed|NeedToast together with the
                        // throwable before the dialog is dismissed.
                        callback.callback(ZPPublishVerifyDataType.ZPPublishVerifyDataTypeFailed.getDataType() | ZPPublishVerifyDataType.ZPPublishVerifyDataTypeNeedToast.getDataType(), e);
                        if (finalBusyDialogHelper != null) {
                            finalBusyDialogHelper.setOnBusy(false, true);
                        }
                        if (e != null) {
                            Logger.d(TAG, e.getMessage());
                        }
                    });
            // The subscription is registered only when the context is a BaseActivity. Otherwise it
            // is not tracked anywhere in this code.
            if (context instanceof BaseActivity) {

                ((BaseActivity) context).addDisposable(subscribe);
            }
        }
    }

    @Override
    public List<String> getRequestKey() {
        // The list holds one key, submitParam, or is empty when actionInfoVo is null.
        List<String> list = new ArrayList<>();
        if (actionInfoVo != null) {
            list.add(actionInfoVo.submitParam);
        }
        return list;
    }
}
