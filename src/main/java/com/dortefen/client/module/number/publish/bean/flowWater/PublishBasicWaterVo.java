/*
 * Publish-form module for a turnover amount. parseObject reads the submit_turnoverac unit into a
 * BasicSalaryVo. The display and request methods derive their strings from its currValue and treat
 * an empty value, or one containing 面议, as unset. The request value is the raw stored text, while
 * the display value swaps underscores for hyphens and appends unitSuffix. showView opens a fresh
 * PublishWaterDialog that gets this module and the callback.
 */
package com.dortefen.client.module.number.publish.bean.flowWater;

import android.content.Context;
import android.text.TextUtils;

import com.dortefen.client.module.number.publish.bean.PublishModuleVo;
import com.dortefen.client.module.number.publish.bean.inter.PublishModuleCallback;
import com.dortefen.client.module.number.publish.bean.salary.BasicSalaryVo;
import com.dortefen.client.module.number.publish.utils.PublishAIParamsHelper;
import com.dortefen.client.module.number.publish.view.dialog.PublishWaterDialog;

import java.io.Serializable;
import java.util.Map;

import org.json.JSONObject;

public class PublishBasicWaterVo extends PublishModuleVo implements Serializable {
    public BasicSalaryVo salaryUnit;

    @Override
    public PublishModuleVo parseObject(JSONObject extraObject, JSONObject moduleObject) {
        PublishModuleVo publishModuleVo = super.parseObject(extraObject, moduleObject);
        JSONObject formUnitMap = extraObject.optJSONObject("formUnitMap");
        // Unlike the cases below, a missing formUnitMap returns null instead of the base result.
        if(formUnitMap == null){
            return null;
        }
        JSONObject salaryUnit = formUnitMap.optJSONObject("submit_turnoverac");
        // Without the submit_turnoverac unit, salaryUnit stays unchanged; if it is still null,
        // every value method returns empty and addParams adds no turnover entry.
        if (salaryUnit != null) {
            this.salaryUnit = BasicSalaryVo.parseObject(salaryUnit);
        }
        return publishModuleVo;
    }


    @Override
    public void addParams(Map<String, Object> paramsMap) {
        super.addParams(paramsMap);
        if (salaryUnit != null) {
            // Added after the base params, so this entry wins over any base entry with the same
            // key.
            paramsMap.put(salaryUnit.submitParam, getRequestValue());
        }
    }


    @Override
    public void addAIParams(Map<String, Object> paramsMap) {
        addParams(paramsMap);
        if(salaryUnit!=null){
            PublishAIParamsHelper.putSubmitKeyWithText(paramsMap,salaryUnit.submitParam,getRequestValue(), getCurrentValue());
        }
    }

    @Override
    public String getModuleValue() {
        return getCurrentValue();
    }

    private String getCurrentValue() {
        // Example: a currValue of 3000_5000 with a unitSuffix of /month displays as
        // 3000-5000/month, while getRequestValue still returns 3000_5000.
        if (salaryUnit == null || TextUtils.isEmpty(salaryUnit.currValue) || salaryUnit.currValue.contains("面议")) {
            return "";
        }
        String salaryUnitString = salaryUnit.currValue;
        if (salaryUnitString.contains("_")) {
            salaryUnitString = salaryUnitString.replace("_", "-");
        }
        // A null or empty unitSuffix leaves the hyphenated range without a suffix.
        if (!TextUtils.isEmpty(salaryUnitString) && !TextUtils.isEmpty(salaryUnit.unitSuffix)) {
            salaryUnitString = salaryUnitString + salaryUnit.unitSuffix;
        }
        return salaryUnitString;
    }

    private String getRequestValue() {
        // Uses the same unset rule as getCurrentValue, so the submitted and displayed values are
        // empty in exactly the same cases.
        if (salaryUnit == null || TextUtils.isEmpty(salaryUnit.currValue) || salaryUnit.currValue.contains("面议")) {
            return "";
        }
        return salaryUnit.currValue;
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
    public void showView(Context mContext, PublishModuleCallback publishModuleCallback) {
        // Each call builds a new dialog and replaces the earlier reference.
        mPublishWaterDialog = new PublishWaterDialog(mContext, this, publishModuleCallback);
        mPublishWaterDialog.show();
    }

    PublishWaterDialog mPublishWaterDialog;
}
