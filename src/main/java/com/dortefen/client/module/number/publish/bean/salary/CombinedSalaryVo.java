/*
 * Models a salary module whose value is picked from a wheel. The wheel data comes from
 * "formUnitMap.salary" into salaryUnit. addParams submits the chosen value under the wheel's
 * submit key, and updateValue lets a back-filled value overwrite it. When the activity is created,
 * a salary advice request is started, and its result is stored in salaryAdviceData before the
 * caller is told to refresh. The stored dialog is created fresh each time showView runs, and it
 * receives this module and the callback.
 */
package com.dortefen.client.module.number.publish.bean.salary;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.dortefen.client.module.number.publish.Interface.IAutoDispose;
import com.dortefen.client.module.number.publish.ai.vo.BackFillVo;
import com.dortefen.client.module.number.publish.bean.PublishModuleVo;
import com.dortefen.client.module.number.publish.bean.inter.PublishModuleCallback;
import com.dortefen.client.module.number.publish.bean.wheelpick.WheelPickVo;
import com.dortefen.client.module.number.publish.helper.SalaryAdviceHelper;
import com.dortefen.client.module.number.publish.net.task.ZpSalaryAdviceTask;
import com.dortefen.client.module.number.publish.utils.PublishAIParamsHelper;
import com.dortefen.client.module.number.publish.view.dialog.PublishCombinedSalaryDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CombinedSalaryVo extends PublishModuleVo implements Serializable{

    /**
     * 薪资信息
     */
    public WheelPickVo salaryUnit;
    /**
     * Cleared in onActivityCreate and set again when the advice request returns. It stays null
     * until then.
     */
    public ZpSalaryAdviceTask.SalaryAdviceData salaryAdviceData;

    PublishCombinedSalaryDialog publishSingleWheelDialog;

    @Override
    public PublishModuleVo parseObject(JSONObject moduleJsonObject, JSONObject seriesNoJsonObject) {
        // Unlike the phone module, a missing "formUnitMap" makes this return null even though
        // super has already parsed the base fields. A missing "salary" object still returns the
        // base module and keeps salaryUnit unchanged.
        PublishModuleVo moduleVo = super.parseObject(moduleJsonObject, seriesNoJsonObject);


        JSONObject formUnitMapObj = moduleJsonObject.optJSONObject("formUnitMap");
        if (formUnitMapObj == null) {
            return null;
        }

        JSONObject salaryObject = formUnitMapObj.optJSONObject("salary");
        if (salaryObject != null) {
            salaryUnit = WheelPickVo.parseObject(salaryObject);
        }


        return moduleVo;
    }

    @Override
    public void addParams(Map<String, Object> params) {
        // The base parameters go in first, so the wheel value overwrites any base entry with the
        // same key.
        super.addParams(params);

        if (salaryUnit == null) {
            return;
        }

        if (salaryUnit != null)
            params.put(salaryUnit.submitParam, salaryUnit.currValue);
    }

    @Override
    public void addAIParams(Map<String, Object> params) {
        // The AI parameters contain every normal submit parameter, plus what putWheelWithText adds
        // for the wheel.
        addParams(params);
        PublishAIParamsHelper.putWheelWithText(params, salaryUnit);
    }

    @Override
    public String getModuleValue() {
        // Both a null wheel and an empty selection return "". This keeps null out of the displayed
        // value.
        if (salaryUnit == null) {
            return "";
        }

        if (TextUtils.isEmpty(salaryUnit.currValue)) {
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
    public void showView(Context context, PublishModuleCallback callback) {
        publishSingleWheelDialog = new PublishCombinedSalaryDialog(context,this,callback);
        publishSingleWheelDialog.show();
    }

    @Override
    public void updateValue(BackFillVo backFillVo) {
        super.updateValue(backFillVo);
        // Only the wheel's current value changes, and only when both objects exist. A null
        // back-fill value is copied as it is.
        if (salaryUnit != null && backFillVo!=null) {
            salaryUnit.currValue = backFillVo.value;
        }
    }

    @Override
    public void onActivityCreate(FragmentActivity activity, PublishModuleCallback callback) {
        super.onActivityCreate(activity, callback);
        salaryAdviceData = null;

        // An activity that does not implement IAutoDispose gives null, and that null is passed on
        // to the helper.
        IAutoDispose iAutoDispose = activity instanceof IAutoDispose ? (IAutoDispose) activity : null;
        SalaryAdviceHelper salaryAdviceHelper = new SalaryAdviceHelper();
        // The lambda captures the callback. Each result replaces salaryAdviceData and makes the
        // caller redraw this module.
        salaryAdviceHelper.getSalaryAdvice(iAutoDispose, adviceData -> {
            salaryAdviceData = adviceData;
            if (callback != null) {
                callback.moduleCallback(CombinedSalaryVo.this);
            }
        });
    }

    @Override
    public List<String> getRequestKey() {
        List<String> list = new ArrayList<>();
        if (salaryUnit != null)
            list.add(salaryUnit.submitParam);
        return list;
    }
}
