/*
 * Represents a display-only tip module whose text comes from the textDescUnit entry of
 * formUnitMap, parsed into actionInputVo after the base class reads the shared fields. It adds no
 * submit parameters and showView does nothing, so its only output is the text returned by
 * getModuleValue.
 */
package com.dortefen.client.module.number.publish.bean.tip;

import android.content.Context;

import com.dortefen.client.module.number.publish.bean.PublishModuleVo;
import com.dortefen.client.module.number.publish.bean.inter.PublishModuleCallback;
import com.dortefen.client.module.number.publish.bean.title.PublishActionInputVo;

import java.util.Map;

import org.json.JSONObject;

public class PublishModuleTipVo extends PublishModuleVo {
    /**
     * Starts as an empty object and is replaced only when textDescUnit exists.
     */
    public PublishActionInputVo actionInputVo = new PublishActionInputVo();

    public PublishModuleTipVo() {

    }

    public PublishModuleTipVo(String title, String submitValue, String placeHolder, String defaultValue, String modelType, String defaultValType) {
        super(title, submitValue, placeHolder, defaultValue, modelType, defaultValType);
    }

    @Override
    public PublishModuleVo parseObject(JSONObject jsonObject, JSONObject publish) {
        PublishModuleVo publishModuleVo = super.parseObject(jsonObject, publish);
        JSONObject formUnitMap = jsonObject.optJSONObject("formUnitMap");
        // A missing formUnitMap or textDescUnit leaves actionInputVo unchanged and still returns
        // the base result.
        if (formUnitMap == null)  return publishModuleVo;
        JSONObject textDesc = formUnitMap.optJSONObject("textDescUnit");
        if (textDesc == null) return publishModuleVo;
        actionInputVo = PublishActionInputVo.parseObject(textDesc);
        return publishModuleVo;
    }

    @Override
    public void addParams(Map<String, Object> params) {
    }

    @Override
    public String getModuleValue() {
        if (actionInputVo != null) {
            // Returns the parsed appTextDesc directly; the empty string is used only when
            // actionInputVo is null.
            return actionInputVo.appTextDesc;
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
    public void showView(Context context, PublishModuleCallback publishModuleCallback) {

    }


}
