/*
 * Form module for the vehicle model field. parseObject reads formUnitMap.vehiclemode into a
 * PublishActionCarModeVo. addParams submits its value under its key, addAIParams also passes the
 * label, and getModuleValue shows the label. showView opens PublishCarModeActivity with this
 * module, and setActionCarModeVo writes a new value and label back into the same state object.
 */
package com.dortefen.client.module.number.publish.bean.carmode;

import android.app.Activity;
import android.content.Context;

import com.dortefen.client.module.number.publish.bean.PublishModuleVo;
import com.dortefen.client.module.number.publish.bean.inter.PublishModuleCallback;
import com.dortefen.client.module.number.publish.utils.PublishAIParamsHelper;
import com.dortefen.client.module.number.publish.view.activity.PublishCarModeActivity;

import java.io.Serializable;
import java.util.Map;

import org.json.JSONObject;

public class PublishModuleCarModeVo extends PublishModuleVo implements Serializable {

    /**
     * Package-private and replaced as a whole by parseObject. The empty default lets the getters
     * and setActionCarModeVo work before any parsing.
     */
    PublishActionCarModeVo actionCarModeVO = new PublishActionCarModeVo();


    public String getCurrValue() {
        // Returns the raw value, whereas getModuleValue returns the label.
        return actionCarModeVO != null ? actionCarModeVO.currValue : "";
    }

    @Override
    public String getModuleValue() {
        return actionCarModeVO != null ? actionCarModeVO.currValueName : "";
    }

    @Override
    public void addParams(Map<String, Object> params) {
        super.addParams(params);
        if (actionCarModeVO == null) {
            return;
        }

        params.put(actionCarModeVO.submitParam, actionCarModeVO.currValue);
    }

    @Override
    public void addAIParams(Map<String, Object> params) {
        addParams(params);
        if (actionCarModeVO != null) {
            PublishAIParamsHelper.putSubmitKeyWithText(params, actionCarModeVO.submitParam, actionCarModeVO.currValue, actionCarModeVO.currValueName);
        }
    }

    @Override
    public PublishModuleVo parseObject(JSONObject jsonObject, JSONObject extendJson) {
        PublishModuleVo moduleVo = super.parseObject(jsonObject, extendJson);
        JSONObject formUnitMap = jsonObject.optJSONObject("formUnitMap");
        if (formUnitMap == null) {
            return null;
        }
        JSONObject vehicleModeJson = formUnitMap.optJSONObject("vehiclemode");
        if (vehicleModeJson == null) {
            // Both formUnitMap and its vehiclemode object are required; if either is missing,
            // parsing returns null and the previous state is kept.
            return null;
        }
        // Unlike the Gson-based modules, this always replaces the state, so any missing key
        // becomes an empty string.
        actionCarModeVO = PublishActionCarModeVo.parseObject(vehicleModeJson);
        return moduleVo;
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

    /**
     * Changes only the value and label, so the submitParam read during parsing is kept.
     */
    public void setActionCarModeVo(String currValue, String currValueName) {
        if (actionCarModeVO != null) {
            actionCarModeVO.currValue = currValue;
            actionCarModeVO.currValueName = currValueName;
        }
    }

    @Override
    public void showView(Context context, PublishModuleCallback callback) {
        if (isSingleOpenAction()) return;
        if (context instanceof Activity) {
            // Started only from an Activity context; the activity receives this module and the
            // callback.
            PublishCarModeActivity.request(context, this, callback);
        }
    }

}
