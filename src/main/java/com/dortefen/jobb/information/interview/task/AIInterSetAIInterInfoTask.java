/*
 * Builds the request that switches AI interviews on or off. The toggle is always sent; the button
 * name goes out as pagePosition only when a button type is given, and extra only when it is
 * non-empty.
 */
package com.dortefen.jobb.information.interview.task;

import android.text.TextUtils;

import com.dortefen.hrg.zpb.zrequest.base.ZpBaseTask;
import com.dortefen.jobb.information.interview.bean.AIInterInfoVo;
import com.dortefen.jobb.information.interview.manager.OpenAiInterViewManager;

// ai面试开关接口
public class AIInterSetAIInterInfoTask extends ZpBaseTask<AIInterInfoVo> {

    public static final int ACTION_CLOSE = 0;
    /**
     * ACTION_CLOSE and ACTION_OPEN match the 0 and 1 toggle values that callers pass in.
     */
    public static final int ACTION_OPEN = 1;

    private int mToggle = ACTION_CLOSE;

    public AIInterSetAIInterInfoTask(int toggle, OpenAiInterViewManager.PopupBtnType bt, String extra) {
        this.mToggle = toggle;

        addParam("toggle", toggle);
        if (bt != null) {
            addParam("pagePosition", bt.name());
        }
        if (!TextUtils.isEmpty(extra)) {
            addParam("extra", extra);
        }
    }

    @Override
    public String getUrl() {
        return "https://aiboss.example/aiinter/client/setaiinterinfo";
    }

    @Override
    public String getBusinessTag() {
        return "ZP_B_INFO";
    }
}
