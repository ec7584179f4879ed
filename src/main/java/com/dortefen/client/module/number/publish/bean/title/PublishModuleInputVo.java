/*
 * Wraps the input settings for a plain text-input module. After the base parse, it replaces those
 * settings with the ones under formUnitMap.inputUnit. It adds the current value to the submit map
 * under its own key and opens a title dialog whose result goes back through the caller's callback.
 * The reported value comes from the input settings, while title, placeholder and required flag
 * come from base class fields.
 */
package com.dortefen.client.module.number.publish.bean.title;

import android.content.Context;

import com.dortefen.client.module.number.publish.bean.PublishModuleVo;
import com.dortefen.client.module.number.publish.bean.inter.PublishModuleCallback;
import com.dortefen.client.module.number.publish.view.dialog.PublishTitleDialog;

import java.util.Map;

import org.json.JSONObject;

/**
 * 发布数据实体类 - 输入框组件
 */
public class PublishModuleInputVo extends PublishModuleVo {
    /**
     * Starts as an empty instance so the getters work before parsing; it is replaced only when
     * inputUnit exists.
     */
    public PublishActionInputVo actionInputVo = new PublishActionInputVo();

    public PublishModuleInputVo() {
        super();
    }

    public PublishModuleInputVo(String title, String pName,
                                String placeholder, String desc, String mandatory, String moduleAndUiType) {
        super(title, pName, placeholder, desc, mandatory, moduleAndUiType);
    }

    @Override
    public PublishModuleVo parseObject(JSONObject obj, JSONObject propertyText) {
        PublishModuleVo moduleVo = super.parseObject(obj, propertyText);
        JSONObject jsonObject = obj.optJSONObject("formUnitMap");
        // Without formUnitMap or inputUnit, the earlier settings are kept and the base result is
        // still returned.
        if (jsonObject == null) {
            return moduleVo;
        }
        JSONObject unit = jsonObject.optJSONObject("inputUnit");
        if (unit == null) {
            return moduleVo;
        }
        actionInputVo = PublishActionInputVo.parseObject(unit);
        return moduleVo;
    }

    @Override
    public void addParams(Map<String, Object> params) {
        if (actionInputVo != null) {
            // This pair is put before the base class adds its entries, so a base entry with the
            // same key would overwrite it.
            params.put(actionInputVo.submitParam, actionInputVo.currValue);
        }
        super.addParams(params);
    }

    @Override
    public String getModuleValue() {
        if (actionInputVo != null) {
            return actionInputVo.currValue;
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
        // The callback may be null, in which case the dialog's result is dropped.
        PublishTitleDialog dialog = new PublishTitleDialog(context, inputVo -> {
            if (callback != null) {
                callback.moduleCallback(inputVo);
            }
        });
        dialog.setModuleTitleInfo(this);
        dialog.show();
    }

}
