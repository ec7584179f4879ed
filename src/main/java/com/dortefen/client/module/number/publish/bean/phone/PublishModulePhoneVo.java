/*
 * Binds the phone step of a publish form to its phone input data and its dialog. parseObject lets
 * the base class read the common module fields, then takes "formUnitMap.phone" into actionInputVo.
 * addParams and getModuleValue read the phone's submit key and current value from that object.
 * showView opens PublishPhoneDialog on this module and passes the edited module back through the
 * caller's callback.
 */
package com.dortefen.client.module.number.publish.bean.phone;

import android.content.Context;

import com.dortefen.client.module.number.publish.bean.PublishModuleVo;
import com.dortefen.client.module.number.publish.bean.inter.PublishModuleCallback;
import com.dortefen.client.module.number.publish.view.dialog.PublishPhoneDialog;

import java.util.Map;

import org.json.JSONObject;

public class PublishModulePhoneVo extends PublishModuleVo {
    /**
     * Starts as an empty instance so the getters work before parseObject runs. parseObject
     * replaces it only when the "phone" object exists, and then the result is never null.
     */
    public PublishActionPhoneVo actionInputVo = new PublishActionPhoneVo();

    public PublishModulePhoneVo() {
    }

    public PublishModulePhoneVo(String modelTitle, String modelValue, String modulePlaceholder, String moduleAlert, String moduleType, String moduleKey) {
        super(modelTitle, modelValue, modulePlaceholder, moduleAlert, moduleType, moduleKey);
    }

    @Override
    public PublishModuleVo parseObject(JSONObject moduleJsonObject, JSONObject seriesNoJsonObject) {
        // The base fields are parsed first and always returned. A missing "formUnitMap" or "phone"
        // only leaves actionInputVo as it was.
        PublishModuleVo moduleVo = super.parseObject(moduleJsonObject, seriesNoJsonObject);

        JSONObject formUnitMapObj = moduleJsonObject.optJSONObject("formUnitMap");
        if (formUnitMapObj == null) {
            return moduleVo;
        }

        JSONObject phoneJsonObject = formUnitMapObj.optJSONObject("phone");
        if (phoneJsonObject == null) {
            return moduleVo;
        }
        actionInputVo = PublishActionPhoneVo.parseObject(phoneJsonObject);
        return moduleVo;
    }

    @Override
    public void addParams(Map<String, Object> params) {
        if (actionInputVo != null) {
            // Put before super.addParams, so a base entry with the same key overwrites the phone
            // value.
            params.put(actionInputVo.submitParam, actionInputVo.currValue);
        }

        super.addParams(params);
    }

    @Override
    public String getModuleValue() {
        // The displayed value is the raw phone value. It can be an empty string after parsing, and
        // "" is returned only when actionInputVo is null.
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
        // The dialog hands back a PublishModulePhoneVo, which is forwarded as a PublishModuleVo. A
        // null callback means the result is dropped.
        PublishPhoneDialog publishPhoneDialog = new PublishPhoneDialog(context, new PublishPhoneDialog.PublishTileDialogCallback() {
            @Override
            public void moduleCallback(PublishModulePhoneVo moduleVo) {
                if (callback != null) {
                    callback.moduleCallback(moduleVo);
                }
            }
        });
        // The dialog receives this same instance, so its edits land on this module's
        // actionInputVo.
        publishPhoneDialog.setModulePhoneInfo(this);
        publishPhoneDialog.show();
    }
}
