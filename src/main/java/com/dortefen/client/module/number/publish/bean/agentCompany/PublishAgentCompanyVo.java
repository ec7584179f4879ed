/*
 * Form module for the agent recruiting company field. parseObject reads the field state from the
 * daizhaogongsiid entry of formUnitMap, and addParams and addAIParams put the chosen id into the
 * submit maps. showView first fetches the company list for the current job, then shows a pick
 * dialog. The fetch runs as an RxJava chain whose results are handled on the main thread. The
 * hosting BaseActivity shows a busy state while it runs and is handed the subscription.
 */
package com.dortefen.client.module.number.publish.bean.agentCompany;

import android.content.Context;

import com.google.gson.Gson;
import com.dortefen.client.module.number.publish.bean.PublishModuleVo;
import com.dortefen.client.module.number.publish.bean.inter.PublishModuleCallback;
import com.dortefen.client.module.number.publish.net.manager.PublishUrlManager;
import com.dortefen.client.module.number.publish.net.model.ReqCmd;
import com.dortefen.client.module.number.publish.net.task.ZpAgentCompanyTask;
import com.dortefen.client.module.number.publish.util.ArrayUtils;
import com.dortefen.client.module.number.publish.utils.PublishAIParamsHelper;
import com.dortefen.client.module.number.publish.view.activity.base.BaseActivity;
import com.dortefen.client.module.number.publish.view.dialog.PublishAgentCompanyDialog;
import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.hrg.zpb.zrequest.bean.IBaseResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.Map;

import org.json.JSONObject;

/**
 * 代招公司
 */
public class PublishAgentCompanyVo extends PublishModuleVo implements Serializable {
    public static final String TAG = "PublishAgentCompanyVo";

    public PublishAgentCompanyItemVo agentCompany = new PublishAgentCompanyItemVo();

    @Override
    public PublishModuleVo parseObject(JSONObject jsonObject, JSONObject moduleDataJson) {
        PublishModuleVo vo = super.parseObject(jsonObject, moduleDataJson);
        JSONObject propertyObj = jsonObject.optJSONObject("formUnitMap");
        if (propertyObj == null) {
            // A missing formUnitMap makes parsing return null rather than the module the base
            // class parsed.
            return null;
        }
        PublishAgentCompanyItemVo agentCompanyItemVo = null;
        try {
            Gson gson = new Gson();
            // Parse errors are swallowed. A missing entry gives "", which Gson maps to null, so
            // either case keeps the default empty item.
            agentCompanyItemVo = gson.fromJson(propertyObj.optString("daizhaogongsiid"), PublishAgentCompanyItemVo.class);
        } catch (Exception exception) {
        }
        if (agentCompanyItemVo != null) {
            agentCompany = agentCompanyItemVo;
        }
        return vo;
    }

    @Override
    public void addParams(Map<String, Object> params) {
        super.addParams(params);
        if (agentCompany == null) {
            return;
        }
        // Submits the chosen company id, not its name, under the key given by the server.
        params.put(agentCompany.submitParam, agentCompany.currValue);
    }

    @Override
    public void addAIParams(Map<String, Object> params) {
        // Calls addParams first so the plain key and id entry is in place before the helper adds
        // the entry carrying the display name.
        addParams(params);
        if (agentCompany != null) {
            PublishAIParamsHelper.putSubmitKeyWithText(params, agentCompany.submitParam, agentCompany.currValue, agentCompany.currValueName);
        }
    }

    @Override
    public String getModuleValue() {

        if (agentCompany == null) {
            return "";
        }
        // Returns the stored label instead of looking it up in unitDataList, because that list is
        // only loaded when the dialog opens.
        return agentCompany.currValueName;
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
        // Request config 36 supplies the url, params and method for the company list; without it
        // the field does nothing when tapped.
        ReqCmd reqCmd = PublishUrlManager.getPublishUrl(36);
        if (reqCmd == null) return;
        // Busy is switched on before the request and off again in both the success and the error
        // handler.
        setOnBusy(context, true);
        ZpAgentCompanyTask task = new ZpAgentCompanyTask(reqCmd.reqUrl, reqCmd.reqParam);
        // infoId is sent as the job id, and the resulting Disposable is passed to the hosting
        // activity.
        addDisposable(context, task.setJobId(infoId)
                .method(reqCmd.reqMethod)
                .exec()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<IBaseResponse<AgentCompanyVo>>() {
                    @Override
                    public void accept(IBaseResponse<AgentCompanyVo> iBaseResponse) throws Exception {
                        // Busy is cleared first, so it also ends when the data is empty and no
                        // dialog opens.
                        setOnBusy(context, false);
                        if (iBaseResponse != null && iBaseResponse.getData() != null) {
                            AgentCompanyVo agentCompanyVo = iBaseResponse.getData();
                            // An empty or missing list stops here silently, and the user sees no
                            // dialog.
                            if (ArrayUtils.isEmpty(agentCompanyVo.list)) return;
                            // The options are replaced on every open, so the dialog shows the list
                            // from the latest response.
                            agentCompany.unitDataList = agentCompanyVo.list;
                            PublishAgentCompanyDialog dialog = new PublishAgentCompanyDialog(context, PublishAgentCompanyVo.this, callback);
                            dialog.show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors only clear busy and log the message; the user gets no dialog or
                        // other feedback.
                        setOnBusy(context, false);
                        if (throwable != null) {
                            Logger.d(TAG, throwable.getMessage());
                        }
                    }
                }));
    }

    /**
     * Only a BaseActivity context gets the busy state; any other context is ignored.
     */
    public void setOnBusy(Context context, boolean isOn) {
        if (context != null && context instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) context;
            activity.setOnBusy(isOn);
        }
    }

    /**
     * The subscription is tracked only when the context is a BaseActivity; otherwise nothing keeps
     * the Disposable.
     */
    public void addDisposable(Context context, Disposable disposable) {
        if (context != null && context instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) context;
            activity.addDisposable(disposable);
        }
    }
}
