/*
 * Holds the contact module of the publish form. It parses a phone input item and a contact-type
 * item from formUnitMap, submits both under their own submitParam keys, and opens
 * PublishContactsActivity to edit them. Parsing, params and the displayed value follow the same
 * steps as the contact-bind module; only showView differs, because it requires an Activity
 * context.
 */
package com.dortefen.client.module.number.publish.bean.address;

import android.app.Activity;
import android.content.Context;

import com.dortefen.client.module.number.publish.bean.PublishModuleVo;
import com.dortefen.client.module.number.publish.bean.inter.PublishModuleCallback;
import com.dortefen.client.module.number.publish.bean.phone.ContactTypeVo;
import com.dortefen.client.module.number.publish.bean.phone.PublishActionPhoneVo;
import com.dortefen.client.module.number.publish.view.activity.PublishContactsActivity;

import java.io.Serializable;
import java.util.Map;

import org.json.JSONObject;

/**
 * 联系人数据实体
 */
public class PublishModuleContactsVo extends PublishModuleVo implements Serializable {

    //联系人输入框
    public PublishActionPhoneVo actionInputVo = new PublishActionPhoneVo();

    /**
     * Contact-type item filled from the showphone object. Like the phone input, it is replaced
     * only when that object is present.
     */
    public ContactTypeVo contactTypeVo = new ContactTypeVo();

    public PublishModuleContactsVo() {
    }

    public PublishModuleContactsVo(String modelId, String modelKey, String modelParam, String modelPlaceholder, String serviceCodeForLP, String bizCode) {
        super(modelId, modelKey, modelParam, modelPlaceholder, serviceCodeForLP, bizCode);
    }

    @Override
    public PublishModuleVo parseObject(JSONObject jsonObject, JSONObject jsonErrMsg) {
        // A missing formUnitMap still returns the parsed base, leaving both items at their
        // defaults or at their previous values.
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

        // A null item is skipped; otherwise its submitParam and currValue are put even when empty.
        // super.addParams runs last.
        if (contactTypeVo != null)
            params.put(contactTypeVo.submitParam, contactTypeVo.currValue);
        super.addParams(params);
    }

    @Override
    public String getModuleValue() {
        //获取输入框的文本内容
        if (actionInputVo != null) {
            // Only the phone input's text is shown as the module value, not the contact type.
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

        if (isSingleOpenAction()) {
            return;
        }

        // Any context that is not an Activity makes this call do nothing, and no callback is
        // invoked here.
        if (context instanceof Activity) {
            PublishContactsActivity.request(context, this, callback);
        }
    }
}
