/*
 * Holds a contact module that parses a phone input item and a contact-type item from formUnitMap
 * and writes both into the submit params. It opens the contact selection flow through
 * ContactSelectFlowHelper, and its displayed value is the phone input's current text only.
 */
package com.dortefen.client.module.number.publish.bean.address;

import android.content.Context;

import com.dortefen.client.module.number.NRPublish.view.dialog.ContactSelectFlowHelper;
import com.dortefen.client.module.number.publish.bean.PublishModuleVo;
import com.dortefen.client.module.number.publish.bean.inter.PublishModuleCallback;
import com.dortefen.client.module.number.publish.bean.phone.ContactTypeVo;
import com.dortefen.client.module.number.publish.bean.phone.PublishActionPhoneVo;

import java.io.Serializable;
import java.util.Map;

import org.json.JSONObject;

public class PublishModuleContactBindVo extends PublishModuleVo implements Serializable {
    /**
     * Both items start as empty objects and are replaced only when formUnitMap holds a phone or a
     * showphone object, so a missing key keeps the previous item.
     */
    public PublishActionPhoneVo actionInputVo = new PublishActionPhoneVo();
    public ContactTypeVo contactTypeVo = new ContactTypeVo();

    @Override
    public PublishModuleVo parseObject(JSONObject jsonObject, JSONObject jsonErrMsg) {
        // Unlike the address module, a missing formUnitMap still returns the parsed base module.
        PublishModuleVo baseVo = super.parseObject(jsonObject, jsonErrMsg);
        JSONObject jsonObjFormUnit = jsonObject.optJSONObject("formUnitMap");
        if (jsonObjFormUnit == null) {
            return baseVo;
        }
        JSONObject phoneJSONObject = jsonObjFormUnit.optJSONObject("phone");
        if (phoneJSONObject != null) {
            actionInputVo = PublishActionPhoneVo.parseObject(phoneJSONObject);
        }
        JSONObject showphoneJSONObject = jsonObjFormUnit.optJSONObject("showphone");
        if (showphoneJSONObject != null) {
            //选择电话接收类型
            contactTypeVo = ContactTypeVo.parseObject(showphoneJSONObject);
        }
        return baseVo;
    }

    @Override
    public void addParams(Map<String, Object> params) {
        //添加输入输入框的参数值
        if (actionInputVo != null)
            params.put(actionInputVo.submitParam, actionInputVo.currValue);

        if (contactTypeVo != null)
            params.put(contactTypeVo.submitParam, contactTypeVo.currValue);
        // The module's own entries go in before super.addParams, the reverse of the order the
        // address module uses. A null item is skipped entirely.
        super.addParams(params);
    }

    @Override
    public String getModuleValue() {
        //获取输入框的文本内容
        if (actionInputVo != null) {
            // The displayed value comes from the phone input alone; the contact type is not shown.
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

        // Returns without showing anything when isSingleOpenAction is true. Otherwise the helper
        // is called with the given context as is, with no Activity check.
        if (isSingleOpenAction()) {
            return;
        }

        ContactSelectFlowHelper.showForEditModule(context, this, callback);

    }
}
