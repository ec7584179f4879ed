/*
 * Wraps the child modules of a parent action, built from JSON by handing its string form to
 * PublishModuleManager.childParseObject.
 */
package com.dortefen.client.module.number.publish.bean.parent;

import com.dortefen.client.module.number.publish.bean.PublishModuleManager;
import com.dortefen.client.module.number.publish.bean.PublishModuleVo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PublishParentActionVo implements Serializable {

    //子field
    public List<PublishModuleVo> childModuleList = new ArrayList<>();

    public static PublishParentActionVo parseObject(JSONObject childObj) {
        // A null object yields null, not a holder with an empty list.
        if (childObj == null) return null;
        PublishParentActionVo actionVo = new PublishParentActionVo();
        // Replaces the default empty list with whatever childParseObject returns for the
        // serialized JSON.
        actionVo.childModuleList = PublishModuleManager.childParseObject(childObj.toString(), null);
        return actionVo;
    }

    @Override
    public String toString() {
        return "PublishParentActionVo{" +
                "childModuleList=" + childModuleList +
                '}';
    }
}
