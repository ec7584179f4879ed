/*
 * Form module for the address type field. parseObject lets the base class parse the module, then
 * fills addressType from the leftUnit entry of formUnitMap. addParams submits the current value
 * under its server-given key. getModuleValue shows the label of the selected option, and showView
 * opens a selection dialog bound to this module and the callback.
 */
package com.dortefen.client.module.number.publish.bean.addressType;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.dortefen.client.module.number.publish.bean.PublishModuleVo;
import com.dortefen.client.module.number.publish.bean.inter.PublishModuleCallback;
import com.dortefen.client.module.number.publish.utils.DialogUtils;
import com.dortefen.client.module.number.publish.view.dialog.PublishAddressTypeDialog;

import java.io.Serializable;
import java.util.Map;

import org.json.JSONObject;

/*
 * 地址类型
 */
public class PublishAddressTypeVo extends PublishModuleVo implements Serializable {
    public static final String TAG = "PublishAddressTypeVo";

    public PublishAddressTypeItemVo addressType = new PublishAddressTypeItemVo();

    @Override
    public PublishModuleVo parseObject(JSONObject jsonObject, JSONObject moduleDataJson) {
        PublishModuleVo vo = super.parseObject(jsonObject, moduleDataJson);
        JSONObject propertyObj = jsonObject.optJSONObject("formUnitMap");
        // Without formUnitMap the whole module yields null, even though the base class has already
        // parsed its part.
        if (propertyObj == null) {
            return null;
        }
        PublishAddressTypeItemVo addressTypeItemVo = null;
        try {
            Gson gson = new Gson();
            // A missing leftUnit gives an empty string, for which Gson returns null. That null and
            // any swallowed parse error both leave the default empty item in place.
            addressTypeItemVo = gson.fromJson(propertyObj.optString("leftUnit"), PublishAddressTypeItemVo.class);
        } catch (Exception exception) {
        }
        if (addressTypeItemVo != null) {
            addressType = addressTypeItemVo;
        }
        return vo;
    }

    @Override
    public void addParams(Map<String, Object> params) {
        super.addParams(params);
        if (addressType == null) {
            return;
        }
        // currValue is sent as it is, even when empty, under the key the server supplied.
        params.put(addressType.submitParam, addressType.currValue);
    }

    @Override
    public String getModuleValue() {
        //获取到当前选中的value

        if (addressType == null) {
            return "";
        }
        return addressType.getCurData();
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
        PublishAddressTypeDialog publishAddressTypeDialog = new PublishAddressTypeDialog(context, this, callback);
        // The dialog is shown only from an Activity context; for any other context it is created
        // but never displayed.
        if (context instanceof Activity) {
            DialogUtils.showDialog(publishAddressTypeDialog, (Activity) context);
        }
    }
}
