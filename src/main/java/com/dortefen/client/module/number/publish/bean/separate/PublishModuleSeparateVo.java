/*
 * Defines a form module that only navigates: parsing adds the button label typeTitle to the base
 * fields, and showView starts AiJobNameEditActivity when the module-and-UI type is "separate". It
 * adds no submit params of its own and reports an empty value.
 */
package com.dortefen.client.module.number.publish.bean.separate;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dortefen.client.module.number.publish.bean.PublishModuleVo;
import com.dortefen.client.module.number.publish.bean.inter.PublishModuleCallback;
import com.dortefen.client.module.number.publish.util.JobCateManager;
import com.dortefen.client.module.number.publish.view.activity.AiJobNameEditActivity;

import java.io.Serializable;
import java.util.Map;

import org.json.JSONObject;

/**
 * @description 跳转AI职位名称编辑页的模块
 */
public class PublishModuleSeparateVo extends PublishModuleVo implements Serializable {
    //按钮文字
    public String typeTitle;

    public PublishModuleSeparateVo(String moduleType, String moduleTitle, String modulePlaceholder, String modelTitle, String isMust, String submitParam) {
        super(moduleType, moduleTitle, modulePlaceholder, modelTitle, isMust, submitParam);
    }

    public PublishModuleSeparateVo() {
    }

    @Override
    public PublishModuleVo parseObject(JSONObject jsonObject, JSONObject formUnitMap) {
        PublishModuleVo publishModuleVo = super.parseObject(jsonObject, formUnitMap);
        if (jsonObject != null) {
            // A missing typeTitle becomes "" rather than null.
            typeTitle = jsonObject.optString("typeTitle", "");
        }
        return publishModuleVo;
    }

    @Override
    public void addParams(Map<String, Object> paramMap) {
        super.addParams(paramMap);
    }

    @Override
    public String getModuleValue() {
        // Always empty; this module holds no entered value.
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
        // For any other type showView does nothing, and the callback is not used in either case.
        if (TextUtils.equals(getModuleAndUiType(), "separate")) {
            if (context != null) {
                // Sets the static AI_FLAG to 1, state shared across the process that stays set
                // after this call.
                JobCateManager.AI_FLAG = 1;
                // The intent carries no extras, so nothing from this module reaches the opened
                // screen.
                Intent intent = new Intent(context, AiJobNameEditActivity.class);
                context.startActivity(intent);
            }
        }

    }
}
