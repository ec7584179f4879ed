/*
 * Reports a click on a guide card to an absolute URL, sending the session info and a
 * request-parameter JSON string, and returns a DynamicAction.
 */
package com.dortefen.bangjob.common.im.view.task;

import com.dortefen.client.framework.rx.task.AbsEncryptTask;
import com.dortefen.hrg.minicard.beans.DynamicAction;

public class ImGuideClickTask extends AbsEncryptTask<DynamicAction> {

    public interface RequestParams {
        /**
         * A ready-made requestParams value that callers can pass to the constructor for the unlock
         * action.
         */
        String UnLockRequestParams = "{\"lockChat\":\"unlock\",\"businessType\":\"invitation\"}";
    }

    public ImGuideClickTask(String sessionInfo, String requestParams) {
        super("https://zpim.58.com/zcmim/mes/recCard/guideClick");
        addParams("sessionInfo", sessionInfo);
        addParams("requestParams", requestParams);
    }
}
