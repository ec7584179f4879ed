/*
 * Models a salary module picked from one wheel, plus an optional text area. parseObject reads
 * formUnitMap.leftUnit into selectUnit and formUnitMap.textarea into salaryText. addParams submits
 * the wheel's currValue, getModuleValue shows the selected item's name with its prefix and suffix,
 * and updateValue writes a back-filled value into the wheel. showView opens a
 * PublishSalarySingleWheelDialog with this module and the caller's callback.
 */
package com.dortefen.client.module.number.publish.bean.wheelpick;

import android.content.Context;
import android.text.TextUtils;

import com.dortefen.client.module.number.publish.ai.vo.BackFillVo;
import com.dortefen.client.module.number.publish.bean.PublishActionListVo;
import com.dortefen.client.module.number.publish.bean.PublishModuleVo;
import com.dortefen.client.module.number.publish.bean.inter.PublishModuleCallback;
import com.dortefen.client.module.number.publish.utils.PublishAIParamsHelper;
import com.dortefen.client.module.number.publish.view.dialog.PublishSalarySingleWheelDialog;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SalarySingleWheelPickVo extends PublishModuleVo implements Serializable {

    public WheelPickVo selectUnit;
    public PublishTextVo salaryText;

    PublishSalarySingleWheelDialog publishSingleWheelDialog;

    @Override
    public PublishModuleVo parseObject(JSONObject jsonObject, JSONObject specialComponentDataObj){
        PublishModuleVo moduleVo = super.parseObject(jsonObject, specialComponentDataObj);
        // jsonObject must be non-null, and without formUnitMap the method returns null.
        JSONObject formUnitMapObj = jsonObject.optJSONObject("formUnitMap");

        if(formUnitMapObj == null) {
            return null;
        }

        // The single wheel is read from the leftUnit key.
        JSONObject leftJsonObj = formUnitMapObj.optJSONObject("leftUnit");
        if(leftJsonObj != null) {
            selectUnit = WheelPickVo.parseObject(leftJsonObj);
        }

        JSONObject salaryTextObj = formUnitMapObj.optJSONObject("textarea");
        if(salaryTextObj != null) {
            salaryText = PublishTextVo.parseObject(salaryTextObj);
        }
        return moduleVo;
    }



    @Override
    public void addParams(Map<String, Object> params) {
        super.addParams(params);

        if(selectUnit == null) {
            return;
        }
        params.put(selectUnit.submitParam, selectUnit.currValue);
    }

    @Override
    public void addAIParams(Map<String, Object> params) {
        addParams(params);
        PublishAIParamsHelper.putWheelWithText(params, selectUnit);
    }

    @Override
    public String getModuleValue() {
        if(selectUnit == null) {
            return "";
        }
        // When currValue matches no item, the raw value is shown instead, such as a value set by
        // updateValue that is not in the list. With an empty suffix it is returned bare, without
        // the prefix either.
        if(TextUtils.isEmpty(getCurData())) {
            if (TextUtils.isEmpty(selectUnit.currValue)) {
                return "";
            }
            //后缀为空时不用拼接，直接返回当前值
            if (TextUtils.isEmpty(selectUnit.unitSuffix)) {
                return selectUnit.currValue;
            }
            return selectUnit.unitPrefix + selectUnit.currValue + selectUnit.unitSuffix;
        }

        // A matched item is shown as prefix + name + suffix; for example, name "6k" with suffix
        // "/month" gives "6k/month".
        return selectUnit.unitPrefix + getCurData() + selectUnit.unitSuffix;
    }

    /**
     * Returns the name of the item whose dataValue equals selectUnit.currValue, or "" when there
     * is no list or no match. Items must have a non-null dataValue.
     */
    private String getCurData() {
        if(selectUnit == null) {
            return "";
        }
        List<PublishActionListVo> list = selectUnit.unitDataList;
        if(list ==null ) {
            return "";
        }
        for(PublishActionListVo actionListVo : list){
            if(actionListVo.dataValue.equals(selectUnit.currValue)){
                return actionListVo.dataName;
            }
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
        publishSingleWheelDialog = new PublishSalarySingleWheelDialog(context, this, publishModuleCallback);
        publishSingleWheelDialog.show();
    }

    @Override
    public void updateValue(BackFillVo backFillVo) {
        // The parent update runs first; the back-filled value then replaces the wheel's currValue
        // without being checked against unitDataList.
        super.updateValue(backFillVo);
        if(selectUnit != null && backFillVo != null) {
            selectUnit.currValue = backFillVo.value;
        }
    }
}
