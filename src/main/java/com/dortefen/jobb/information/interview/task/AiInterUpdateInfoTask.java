/*
 * Updates the focus items of one info for one delivery, posting infoId, deliverId and the
 * InfoCaseUpdateBean list; these keys use camel case, unlike deliverid in the sibling tasks.
 */
package com.dortefen.jobb.information.interview.task;

import com.dortefen.jobb.information.interview.bean.InfoCaseUpdateBean;

import java.util.List;

public class AiInterUpdateInfoTask extends AiInterBaseTask<String>{

    public AiInterUpdateInfoTask(String infoId, String deliverId, List<InfoCaseUpdateBean> focusItems) {
        addParam("infoId",infoId);
        addParam("deliverId",deliverId);
        addParam("focusItems",focusItems);
    }

    @Override
    public String getUrl() {
        return "https://aiboss.example/aiinter/client/updateSingleInfoFocus";
    }
}
