/*
 * Holds a job-title module whose input settings come from formUnitMap.inputUnit and whose assoCate
 * flag comes from the property text. Its current value feeds submit maps and request keys, and it
 * can be cleared by key or back-filled. showView picks a route. With an Activity and an infoId it
 * starts the job-description editor, passing this title plus the first detail module of the
 * current step. Otherwise it opens the AI title dialog, the new title dialog or the title
 * activity, depending on UI type and open mode.
 */
package com.dortefen.client.module.number.publish.bean.title;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.dortefen.client.module.number.publish.ai.vo.BackFillVo;
import com.dortefen.client.module.number.publish.bean.PublishModuleSingle;
import com.dortefen.client.module.number.publish.bean.PublishModuleVo;
import com.dortefen.client.module.number.publish.bean.inter.PublishModuleCallback;
import com.dortefen.client.module.number.publish.bean.jobDetail.PublishInfoDetailVo;
import com.dortefen.client.module.number.publish.util.ArrayUtils;
import com.dortefen.client.module.number.publish.view.activity.EditJobDescActivity;
import com.dortefen.client.module.number.publish.view.activity.PublishTitleActivity;
import com.dortefen.client.module.number.publish.view.dialog.PublishAiJdTitleDialog;
import com.dortefen.client.module.number.publish.view.dialog.PublishNewTitleDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 发布数据实体类 - 职位标题组件，数据取自 formUnitMap.inputUnit
 */
public class PublishModuleTitleVo extends PublishModuleVo implements Serializable {
    public PublishActionInputVo actionInputVo = new PublishActionInputVo();
    /**
     * Defaults to true and keeps that value when propertyText is null or lacks the key.
     */
    public boolean assoCate = true;
    public boolean isRefreshCurrentMap = false;

    public PublishModuleTitleVo() {
        super();
    }

    public PublishModuleTitleVo(String title, String pName,
                                String placeholder, String desc, String mandatory, String moduleAndUiType) {
        super(title, pName, placeholder, desc, mandatory, moduleAndUiType);
    }

    @Override
    public PublishModuleVo parseObject(JSONObject obj, JSONObject propertyText) {
        PublishModuleVo moduleVo = super.parseObject(obj, propertyText);
        if (propertyText != null) {
            assoCate = propertyText.optBoolean("assoCate", true);
        }
        JSONObject jsonObject = obj.optJSONObject("formUnitMap");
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
    public void clearCurrentValue(List<String> titleCurrentList) {
        if (ArrayUtils.notEmpty(titleCurrentList)) {
            if (actionInputVo != null && titleCurrentList.contains(actionInputVo.submitParam)) {
                actionInputVo.currValue = "";
            }
        }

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
        // Only an Activity context with a non-empty infoId takes this path. It returns before any
        // dialog or title activity is considered.
        if (context instanceof Activity && !TextUtils.isEmpty(infoId)) {
            PublishInfoDetailVo detailVo = null;
            List<PublishModuleVo> list = PublishModuleSingle.getInstance().getCurrentStepModuleList(100);
            if (ArrayUtils.notEmpty(list)) {
                // The first PublishInfoDetailVo in the step list supplies the detail text and its
                // key; without one, both are passed as empty strings.
                for (PublishModuleVo vo : list) {
                    if (vo instanceof PublishInfoDetailVo) {
                        detailVo = (PublishInfoDetailVo) vo;
                        break;
                    }
                }
            }
            String labelValue = "";
            String labelParam = "";
            if (detailVo != null && detailVo.actionInfoVo != null) {
                labelValue = detailVo.actionInfoVo.currValue;
                labelParam = detailVo.actionInfoVo.submitParam;
            }
            // The shared cateId wins when it is non-empty; otherwise this module's own cateId is
            // passed. The category name always comes from the shared instance.
            String cateId = PublishModuleSingle.getInstance().getCateId();
            String cateName = PublishModuleSingle.getInstance().getCateName();
            EditJobDescActivity.request((Activity) context, 100, infoId,
                    actionInputVo == null ? "" : actionInputVo.currValue,
                    labelValue,
                    TextUtils.isEmpty(cateId) ? this.cateId : cateId,
                    cateName,
                    actionInputVo == null ? "" : actionInputVo.submitParam,
                    labelParam, 40, 2000);
            return;
        }

        // The UI type is checked first, so an AI title module opens its own dialog even when
        // isSingleOpenAction is true.
        if ("title_v3_AIJD".equals(getModuleAndUiType())) {
            PublishAiJdTitleDialog commonDialog = new PublishAiJdTitleDialog(context, inputVo -> {
                if (callback != null) {
                    callback.moduleCallback(inputVo);
                }
            });
            commonDialog.setPublishModuleTitleVo(this);
            commonDialog.show();
        } else if (isSingleOpenAction()) {
            PublishNewTitleDialog dialog = new PublishNewTitleDialog(context, inputVo -> {
                if (callback != null) {
                    callback.moduleCallback(inputVo);
                }
            });
            dialog.setModuleTitleInfo(this);
            dialog.show();
        } else if (context instanceof Activity) {
            PublishTitleActivity.request(context, this, callback);
        }
    }

    @Override
    public void updateValue(BackFillVo backFillVo) {
        // The base update runs first. A null backFillVo then leaves the current value untouched;
        // otherwise the back-filled value replaces it.
        super.updateValue(backFillVo);
        if (actionInputVo != null && backFillVo != null) {
            actionInputVo.currValue = backFillVo.value;
        }
    }

    @Override
    public List<String> getRequestKey() {
        List<String> parma = new ArrayList<>();
        if (actionInputVo != null) {
            parma.add(actionInputVo.submitParam);
        }
        return parma;
    }
}
