/*
 * Models a salary module that holds one free salary value of type BasicSalaryVo, taken from
 * "formUnitMap.salary". A value containing "面议" is treated as empty everywhere through
 * getCurrentValue. That single rule feeds the submitted parameter, the AI text and the displayed
 * value, and the displayed value gets unitSuffix appended. As in the combined salary module,
 * onActivityCreate requests salary advice, stores it and asks the caller to refresh. The back-fill
 * path writes straight into salaryUnit.currValue.
 */
package com.dortefen.client.module.number.publish.bean.salary;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.dortefen.client.module.number.publish.Interface.IAutoDispose;
import com.dortefen.client.module.number.publish.ai.vo.BackFillVo;
import com.dortefen.client.module.number.publish.bean.PublishModuleVo;
import com.dortefen.client.module.number.publish.bean.inter.PublishModuleCallback;
import com.dortefen.client.module.number.publish.helper.SalaryAdviceHelper;
import com.dortefen.client.module.number.publish.net.task.ZpSalaryAdviceTask;
import com.dortefen.client.module.number.publish.utils.PublishAIParamsHelper;
import com.dortefen.client.module.number.publish.view.dialog.PublishBasicSalaryDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class PublishBasicSalaryVo extends PublishModuleVo implements Serializable
{
    public BasicSalaryVo salaryUnit;
    public ZpSalaryAdviceTask.SalaryAdviceData salaryAdviceData;
    PublishBasicSalaryDialog mPublishBasicSalaryDialog;

    @Override
    public PublishModuleVo parseObject(JSONObject moduleJsonObject, JSONObject seriesNoJsonObject)
    {
        // The base fields are parsed first. Without "formUnitMap" the method returns null, and
        // without "salary" it returns the base module with salaryUnit unchanged.
        PublishModuleVo moduleVo = super.parseObject(moduleJsonObject, seriesNoJsonObject);
        JSONObject formUnitMapObj = moduleJsonObject.optJSONObject("formUnitMap");
        if (formUnitMapObj == null)
        {
            return null;
        }

        JSONObject salaryObject = formUnitMapObj.optJSONObject("salary");
        if (salaryObject != null)
        {
            salaryUnit = BasicSalaryVo.parseObject(salaryObject);
        }
        return moduleVo;
    }

    @Override
    public void addParams(Map<String, Object> params)
    {
        // Runs after super, so the salary key wins over a base entry with the same name. The value
        // submitted is the filtered one, which can be "".
        super.addParams(params);
        if (salaryUnit != null)
            params.put(salaryUnit.submitParam, getCurrentValue());
    }

    @Override
    public void addAIParams(Map<String, Object> params)
    {
        addParams(params);
        if (salaryUnit != null)
        {
            // putSubmitKeyWithText receives the key, the filtered raw value and the display text
            // with its suffix. For example, "8000" and "/m" give a raw value of "8000" and a
            // display text of "8000/m".
            PublishAIParamsHelper.putSubmitKeyWithText(params, salaryUnit.submitParam, getCurrentValue(), getModuleValue());
        }
    }

    @Override
    public String getModuleValue()
    {
        if (salaryUnit == null)
        {
            return "";
        }
        // An empty filtered value gets no suffix, so the result is "" rather than the suffix
        // alone.
        String salary = getCurrentValue();
        if (!TextUtils.isEmpty(salary) && !TextUtils.isEmpty(salaryUnit.unitSuffix))
        {
            salary += salaryUnit.unitSuffix;
        }
        return salary;

    }

    /**
     * Returns currValue only when salaryUnit exists, currValue is non-empty and it does not
     * contain "面议". Otherwise it returns "". For example, "8000" passes, while any value
     * containing "面议" becomes "".
     */
    private String getCurrentValue()
    {
        if (salaryUnit != null && !TextUtils.isEmpty(salaryUnit.currValue) && !salaryUnit.currValue.contains("面议"))
        {
            return  salaryUnit.currValue;
        }
        return "";
    }


    @Override
    public String getModuleDefaultValue()
    {
        return modulePlaceholder;
    }

    @Override
    public String getModuleTitle()
    {
        return modelTitle;
    }

    @Override
    public boolean getIsMust()
    {
        return isMust;
    }

    @Override
    public void showView(Context context, PublishModuleCallback callback)
    {
        mPublishBasicSalaryDialog = new PublishBasicSalaryDialog(context,this,callback);
        mPublishBasicSalaryDialog.show();
    }

    @Override
    public void updateValue(BackFillVo backFillVo)
    {
        super.updateValue(backFillVo);
        // The raw value is overwritten without any check. A "面议" value set here is still filtered
        // out later by getCurrentValue.
        if (salaryUnit != null && backFillVo!=null)
        {
            salaryUnit.currValue = backFillVo.value;
        }
    }

    @Override
    public void onActivityCreate(FragmentActivity activity, PublishModuleCallback callback)
    {
        super.onActivityCreate(activity, callback);
        salaryAdviceData = null;

        // When the activity does not implement IAutoDispose, the helper receives null.
        IAutoDispose iAutoDispose = activity instanceof IAutoDispose ? (IAutoDispose) activity : null;
        SalaryAdviceHelper salaryAdviceHelper = new SalaryAdviceHelper();
        // The callback gets this module after salaryAdviceData is set, so a dialog opened
        // afterwards can read the advice.
        salaryAdviceHelper.getSalaryAdvice(iAutoDispose, adviceData ->
        {
            salaryAdviceData = adviceData;
            if (callback != null)
            {
                callback.moduleCallback(PublishBasicSalaryVo.this);
            }
        });
    }

    @Override
    public List<String> getRequestKey()
    {
        // Holds the single salary submit key, or nothing when no salary object was parsed.
        List<String> list = new ArrayList<>();
        if (salaryUnit != null)
        {
            list.add(salaryUnit.submitParam);
        }
        return list;
    }

}
