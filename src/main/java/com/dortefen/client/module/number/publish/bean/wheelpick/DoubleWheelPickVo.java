/*
 * Models a range module picked from two wheels, with no combined field or negotiable option.
 * parseObject fills leftUnit and rightUnit from formUnitMap, addParams submits each wheel's
 * currValue under its submitParam, and getModuleValue builds display text from the selected item
 * names. showView opens a PublishDoubleWheelDialog with this module and the caller's callback.
 */
package com.dortefen.client.module.number.publish.bean.wheelpick;

import android.content.Context;
import android.text.TextUtils;

import com.dortefen.client.module.number.publish.bean.PublishActionListVo;
import com.dortefen.client.module.number.publish.bean.PublishModuleVo;
import com.dortefen.client.module.number.publish.bean.inter.PublishModuleCallback;
import com.dortefen.client.module.number.publish.utils.PublishAIParamsHelper;
import com.dortefen.client.module.number.publish.view.dialog.PublishDoubleWheelDialog;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class DoubleWheelPickVo extends PublishModuleVo implements Serializable {

    public WheelPickVo leftUnit;
    public WheelPickVo rightUnit;

    PublishDoubleWheelDialog publishDoubleWheelDialog;

    @Override
    public PublishModuleVo parseObject(JSONObject jsonObject, JSONObject specialComponentDataObj){
        PublishModuleVo moduleVo = super.parseObject(jsonObject, specialComponentDataObj);
        // jsonObject must be non-null here, and a missing formUnitMap returns null rather than the
        // parent's result.
        JSONObject formUnitMapObj = jsonObject.optJSONObject("formUnitMap");

        if(formUnitMapObj == null) {
            return null;
        }

        JSONObject leftJsonObj = formUnitMapObj.optJSONObject("leftUnit");
        JSONObject rightJsonObj = formUnitMapObj.optJSONObject("rightUnit");
        // A side whose JSON object is absent keeps its previous wheel.
        if(leftJsonObj != null) {
            leftUnit = WheelPickVo.parseObject(leftJsonObj);
        }
        if(rightJsonObj != null) {
            rightUnit = WheelPickVo.parseObject(rightJsonObj);
        }

        return moduleVo;
    }

    @Override
    public void addParams(Map<String, Object> params) {
        super.addParams(params);
        // Both wheels must exist; otherwise only the parent's params are added.
        if(leftUnit == null || rightUnit == null) {
            return;
        }
        params.put(leftUnit.submitParam, leftUnit.currValue);
        params.put(rightUnit.submitParam, rightUnit.currValue);
    }

    @Override
    public void addAIParams(Map<String, Object> params) {
        addParams(params);
        PublishAIParamsHelper.putDoubleWheelWithText(params, leftUnit, rightUnit);
    }

    @Override
    public String getModuleValue() {
        if(leftUnit == null || rightUnit == null) {
            return "";
        }
        String firstLimit = getCurData(leftUnit.unitDataList, leftUnit.currValue);
        String lastLimit = getCurData(rightUnit.unitDataList, rightUnit.currValue);

        // Either side with no matching item name makes the whole display empty.
        if(TextUtils.isEmpty(firstLimit) || TextUtils.isEmpty(lastLimit)) {
            return "";
        }

        // Each side carries its own prefix and suffix; for example, empty prefixes, names 3 and 5,
        // and suffix "k" give "3k-5k".
        return leftUnit.unitPrefix + firstLimit + leftUnit.unitSuffix + "-" + rightUnit.unitPrefix + lastLimit + rightUnit.unitSuffix;
    }

    /**
     * Returns the name of the item whose dataValue equals currId, or "" when the list is null or
     * nothing matches. Items and their dataValue must be non-null.
     */
    private String getCurData(List<PublishActionListVo> list, String currId) {
        String cur = "";
        if(list ==null ) {
            return cur;
        }
        for(PublishActionListVo actionListVo : list){
            if(actionListVo.dataValue.equals(currId)){
                return actionListVo.dataName;
            }
        }
        return cur;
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
        publishDoubleWheelDialog = new PublishDoubleWheelDialog(context, this, publishModuleCallback);
        publishDoubleWheelDialog.show();
    }
}
