/*
 * Publish-form module for the category field. It reads the cateid unit, and an optional
 * secondCateId value, from the server's module JSON into a PublishActionCateVo. It then serves
 * that object's current id and name to the form display, the submit and AI parameter maps, and the
 * category picker. parseObject must run before the value and param methods for actionCateVo to
 * carry server data; until then it is an empty default instance. clearCurrentValue blanks the
 * chosen category only when its submit key is listed.
 */
package com.dortefen.client.module.number.publish.bean.cate;

import android.content.Context;
import android.text.TextUtils;

import com.dortefen.client.module.number.publish.bean.PublishModuleVo;
import com.dortefen.client.module.number.publish.bean.inter.PublishModuleCallback;
import com.dortefen.client.module.number.publish.util.ArrayUtils;
import com.dortefen.client.module.number.publish.util.JobCateManager;
import com.dortefen.client.module.number.publish.utils.PublishAIParamsHelper;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class PublishModuleCateVo extends PublishModuleVo {
    /**
     * Starts as an empty instance, and parseObject replaces it with whatever
     * PublishActionCateVo.parseObject returns, so every later use is guarded against null.
     */
    public PublishActionCateVo actionCateVo = new PublishActionCateVo();

    public PublishModuleCateVo() {
        super();
    }

    public PublishModuleCateVo(String modelTitle, String modulePlaceholder, String action, String actionTitle, String moduleType, String infoId) {
        super(modelTitle, modulePlaceholder, action, actionTitle, moduleType, infoId);
    }


    @Override
    public PublishModuleVo parseObject(JSONObject extraObject, JSONObject moduleObject) {
        PublishModuleVo publishModuleVo = super.parseObject(extraObject, moduleObject);
        JSONObject formUnitMap = extraObject.optJSONObject("formUnitMap");
        // If formUnitMap or the cateid unit is missing, actionCateVo is left as it was and the
        // base result is still returned.
        if (formUnitMap == null) {
            return publishModuleVo;
        }
        JSONObject cateIdSource = formUnitMap.optJSONObject("cateid");
        if (cateIdSource == null) {
            return publishModuleVo;
        }
        JSONObject secondCateObj = formUnitMap.optJSONObject("secondCateId");
        // Stays empty when the secondCateId unit is absent, so the category parser always gets a
        // string rather than null.
        String secondCateIdValue = "";
        if (secondCateObj != null) {
            secondCateIdValue = secondCateObj.optString("currValue");
        }
        actionCateVo = PublishActionCateVo.parseObject(cateIdSource, secondCateIdValue);
        return publishModuleVo;
    }

    @Override
    public void addParams(Map<String, Object> paramsMap) {
        if (actionCateVo != null) {
            // The category entry is added before the base class's params, so a base entry under
            // the same key would overwrite it.
            paramsMap.put(actionCateVo.submitParam, actionCateVo.currValue);
        }
        super.addParams(paramsMap);
    }

    @Override
    public void addAIParams(Map<String, Object> paramsMap) {
        // Adds the normal submit params first, then the text form of the category, and a fixed
        // cateidtext entry only when a name is set.
        addParams(paramsMap);
        if (actionCateVo != null) {
            PublishAIParamsHelper.putSubmitKeyWithText(paramsMap, actionCateVo.submitParam, actionCateVo.currValue, actionCateVo.currValueName);
            if (!TextUtils.isEmpty(actionCateVo.currValueName)) {
                paramsMap.put("cateidtext", actionCateVo.currValueName);
            }
        }
    }

    @Override
    public String getModuleValue() {
        if (actionCateVo != null) {
            return actionCateVo.currValueName;
        }
        return "";
    }


    @Override
    public void clearCurrentValue(List<String> tips) {
        // When ArrayUtils.notEmpty rejects tips, nothing is cleared.
        if (!ArrayUtils.notEmpty(tips)) {
            return;
        }
        if (actionCateVo != null && tips.contains(actionCateVo.submitParam)) {
            actionCateVo.currValue = "";
            actionCateVo.currValueName = "";
        }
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
    public void showView(Context mContext, PublishModuleCallback publishModuleCallback) {
        // Skips the picker when isSingleOpenAction is true; otherwise opens the category chooser
        // seeded with the current id and this module's infoId.
        if (isSingleOpenAction()) {
            return;
        }
        JobCateManager.startJobCateWithId(mContext, actionCateVo.currValue, infoId);
    }
}
