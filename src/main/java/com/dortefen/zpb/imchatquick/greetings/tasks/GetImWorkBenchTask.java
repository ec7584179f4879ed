/*
 * Request task for the workbench endpoint, sent with a scene parameter set to the constant below;
 * exec1 yields the payload as a ZpbWorkBenchVo.
 */
package com.dortefen.zpb.imchatquick.greetings.tasks;

import com.dortefen.zpb.imchatquick.base.ChatQuickBaseTask;
import com.dortefen.zpb.imchatquick.greetings.tasks.bean.ZpbWorkBenchVo;

public class GetImWorkBenchTask extends ChatQuickBaseTask<ZpbWorkBenchVo> {
    public final static String SCENE_FIND_TALENTS = "haveChat";

    public GetImWorkBenchTask() {
        setUrl("https://workbench-api.example/workbench/get");
    }

    @Override
    protected void processParams() {
        // The parent's parameters are processed first, and scene is added after them.
        super.processParams();
        addParam("scene", SCENE_FIND_TALENTS);
    }

}
