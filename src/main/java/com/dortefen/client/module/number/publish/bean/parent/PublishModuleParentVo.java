/*
 * Composite form module whose children are parsed from the same JSON object. It merges its
 * children's submit params, AI params and request keys, and it takes its displayed value and
 * placeholder from the child whose keyName equals viewChildModule. showView stores this instance
 * in PublishModuleSingle.currentChildPublishModule before starting the parent screen, which is how
 * that screen can reach it. updateChildValue sends back-filled values to children by matching
 * keyName.
 */
package com.dortefen.client.module.number.publish.bean.parent;

import android.content.Context;
import android.text.TextUtils;

import com.dortefen.client.module.number.publish.ai.vo.BackFillVo;
import com.dortefen.client.module.number.publish.bean.PublishModuleManager;
import com.dortefen.client.module.number.publish.bean.PublishModuleSingle;
import com.dortefen.client.module.number.publish.bean.PublishModuleVo;
import com.dortefen.client.module.number.publish.bean.inter.PublishModuleCallback;
import com.dortefen.client.module.number.publish.bean.wheelpick.DoubleWheelLimitPickVo;
import com.dortefen.client.module.number.publish.util.ArrayUtils;
import com.dortefen.client.module.number.publish.view.activity.NumberPublishParentActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Desc: 父层需要看能否和原子层统一
 */
public class PublishModuleParentVo extends PublishModuleVo implements Serializable {
    /**
     * Replaced entirely on each parseObject call, not merged with earlier contents.
     */
    public List<PublishModuleVo> childModuleList = new ArrayList<>();

    public PublishModuleParentVo() {
        super();
    }

    public PublishModuleParentVo(String keyName, String modelType, String uiType, String modelTitle, String modulePlaceholder, String actionTitle) {
        super(keyName, modelType, uiType, modelTitle, modulePlaceholder, actionTitle);
    }

    @Override
    public PublishModuleVo parseObject(JSONObject object, JSONObject customerData) {
        PublishModuleVo publishModuleVo = super.parseObject(object, customerData);
        // The whole object is turned back into a string and parsed again for its children, after
        // the parent fields have been read.
        childModuleList = PublishModuleManager.childParseObject(object.toString(), customerData);
        return publishModuleVo;
    }

    @Override
    public void addParams(Map<String, Object> params) {
        // The parent's params are written first, so a child using the same key overwrites the
        // parent's entry.
        super.addParams(params);
        for (PublishModuleVo moduleVo : childModuleList) {
            moduleVo.addParams(params);
        }
    }

    @Override
    public void addAIParams(Map<String, Object> aiParams) {
        // Null children are skipped here. The AI params follow the same parent-then-children order
        // as addParams.
        super.addAIParams(aiParams);
        for (PublishModuleVo moduleVo : childModuleList) {
            if (moduleVo != null) {
                moduleVo.addAIParams(aiParams);
            }
        }
    }

    @Override
    public String getModuleValue() {
        // Returns the value of the first child whose keyName equals viewChildModule. A
        // DoubleWheelLimitPickVo child gives its parent summary instead of its raw value. With no
        // match, or an empty viewChildModule, the result is "".
        if (!TextUtils.isEmpty(viewChildModule) && !viewChildModule.isEmpty()) {
            for (PublishModuleVo moduleVo : childModuleList) {
                if (moduleVo != null && viewChildModule.equals(moduleVo.keyName)) {
                    if (moduleVo instanceof DoubleWheelLimitPickVo) {
                        return ((DoubleWheelLimitPickVo) moduleVo).getParentSummaryValue();
                    }
                    return moduleVo.getModuleValue();
                }
            }
        }
        return "";
    }

    @Override
    public String getModuleDefaultValue() {
        // Uses the same child lookup as getModuleValue, but falls back to the parent's own
        // placeholder when no child matches.
        if (!TextUtils.isEmpty(viewChildModule) && !viewChildModule.isEmpty()) {
            for (PublishModuleVo moduleVo : childModuleList) {
                if (moduleVo != null && viewChildModule.equals(moduleVo.keyName)) {
                    return moduleVo.getModuleDefaultValue();
                }
            }
        }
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
        // A single-open action opens nothing from here.
        if (isSingleOpenAction()) {
            return;
        }
        // This must be set before the request call, so the screen it starts can find the module.
        PublishModuleSingle.getInstance().currentChildPublishModule = this;
        NumberPublishParentActivity.request(context, callback);
    }

    @Override
    public List<String> getRequestKey() {
        // Only the children's keys are collected, not the parent's own. Children returning null or
        // empty lists add nothing.
        List<String> keyList = new ArrayList<>();
        for (PublishModuleVo moduleVo : childModuleList) {
            if (moduleVo != null && ArrayUtils.notEmpty(moduleVo.getRequestKey())) {
                keyList.addAll(moduleVo.getRequestKey());
            }
        }
        return keyList;
    }

    /**
     * Children whose keyName is not in the map are left untouched. Nothing happens for a null map
     * or an empty child list.
     */
    public void updateChildValue(Map<String, BackFillVo> map) {
        if (map != null && !ArrayUtils.isEmpty(childModuleList)) {
            for (PublishModuleVo moduleVo : childModuleList) {
                if (moduleVo != null && map.containsKey(moduleVo.keyName)) {
                    moduleVo.updateValue(map.get(moduleVo.keyName));
                }
            }
        }
    }

    @Override
    public String toString() {
        // Includes every child's toString and then the superclass output, so the result grows with
        // the number of children.
        return "PublishModuleParentVo{" +
                "keyName='" + keyName + '\'' +
                ", modelType='" + modelType + '\'' +
                ", uiType='" + uiType + '\'' +
                ", modelTitle='" + modelTitle + '\'' +
                ", modulePlaceholder='" + modulePlaceholder + '\'' +
                ", actionTitle='" + actionTitle + '\'' +
                ", isMust=" + isMust +
                ", infoId='" + infoId + '\'' +
                ", cateId='" + cateId + '\'' +
                ", isHide=" + isHide +
                ", moduleLayout='" + moduleLayout + '\'' +
                ", childModuleList=" + childModuleList +
                "} " + super.toString();
    }
}
