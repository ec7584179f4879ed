/*
 * Models the store-selection form module: parseObject reads formUnitMap.storeId into one
 * PublishActionStoreVo, addParams and addAIParams write its id and name into the submit maps, and
 * getModuleValue shows the store name. showView opens the store list screen with this instance and
 * the callback, and setActionStoreVo updates the chosen store.
 */
package com.dortefen.client.module.number.publish.bean.store;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.dortefen.client.module.number.publish.bean.PublishModuleVo;
import com.dortefen.client.module.number.publish.bean.inter.PublishModuleCallback;
import com.dortefen.client.module.number.publish.utils.PublishAIParamsHelper;
import com.dortefen.client.module.number.publish.view.activity.PublishStoreListActivity;

import java.io.Serializable;
import java.util.Map;

import org.json.JSONObject;

/**
 * 所属店铺
 */
public class PublishModuleStoreVo extends PublishModuleVo implements Serializable {
    /**
     * The default instance is replaced only when the response holds a storeId entry.
     */
    public PublishActionStoreVo actionStoreVo = new PublishActionStoreVo();

    public PublishModuleStoreVo() {
    }

    public PublishModuleStoreVo(String moduleType, String moduleTitle, String modulePlaceholder, String modelTitle, String isMust, String submitParam) {
        super(moduleType, moduleTitle, modulePlaceholder, modelTitle, isMust, submitParam);
    }

    @Override
    public PublishModuleVo parseObject(JSONObject jsonObject, JSONObject formUnitMap) {
        PublishModuleVo publishModuleVo = super.parseObject(jsonObject, formUnitMap);

        // jsonObject is used without a null check, so a null argument throws here after the base
        // parse.
        JSONObject storeIdJson = jsonObject.optJSONObject("formUnitMap");
        if (storeIdJson == null) {
            return publishModuleVo;
        }
        // If formUnitMap or storeId is missing, the previous selection is kept.
        storeIdJson = storeIdJson.optJSONObject("storeId");
        if (storeIdJson == null) {
            return publishModuleVo;
        }

        actionStoreVo = PublishActionStoreVo.parseObject(storeIdJson);


        return publishModuleVo;
    }

    @Override
    public void addParams(Map<String, Object> paramMap) {
        // Base params go first, so the store entry overwrites a base key with the same name.
        super.addParams(paramMap);

        if (actionStoreVo == null) {
            return;
        }

        paramMap.put(actionStoreVo.submitParam, actionStoreVo.currValue);
    }

    @Override
    public void addAIParams(Map<String, Object> paramMap) {
        addParams(paramMap);
        if (actionStoreVo != null) {
            PublishAIParamsHelper.putSubmitKeyWithText(paramMap, actionStoreVo.submitParam, actionStoreVo.currValue, actionStoreVo.currValueName);
            if (!TextUtils.isEmpty(actionStoreVo.submitParam)) {
                // The fixed key "storeIdtext" gets the store name whatever submitParam is, as long
                // as submitParam is non-empty.
                paramMap.put("storeIdtext", actionStoreVo.currValueName);
            }
        }
    }

    @Override
    public String getModuleValue() {
        if (actionStoreVo != null) {
            // Returns the name, not the id; it is "" if the response had no currValueName.
            return actionStoreVo.currValueName;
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

    public int getMaxLimit() {
        if (actionStoreVo != null) {
            return actionStoreVo.textMaxLimit;
        }

        // Same as the parse default, so a missing store and a missing limit both mean no limit.
        return Integer.MAX_VALUE;
    }

    public String getCurrValue() {
        if (actionStoreVo != null) {
            return actionStoreVo.currValue;
        }

        return "";
    }

    /**
     * Ignored when actionStoreVo is null, so the selection is not stored.
     */
    public void setActionStoreVo(String currValue, String currValueName) {
        if (actionStoreVo != null) {
            actionStoreVo.currValue = currValue;
            actionStoreVo.currValueName = currValueName;
        }
    }

    @Override
    public void showView(Context context, PublishModuleCallback callback) {
        // When the base class flags a single open action, nothing opens here.
        if (isSingleOpenAction()) {
            return;
        }
        // Only an Activity context opens the list; any other context does nothing.
        if (context instanceof Activity) {
            PublishStoreListActivity.request(context, this, callback);
        }
    }
}
