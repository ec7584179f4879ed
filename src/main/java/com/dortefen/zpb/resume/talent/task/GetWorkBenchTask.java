/*
 * Fetches workbench data for a scene and a job info id. Both values are sent as request parameters
 * after the base parameters.
 */
package com.dortefen.zpb.resume.talent.task;

import com.dortefen.zpb.resume.common.net.ResumeBaseTask;
import com.dortefen.zpb.resume.talent.bean.WorkBenchVo;

public class GetWorkBenchTask extends ResumeBaseTask<WorkBenchVo> {
    //找人场景
    public static final String SCENE_FIND_TALENTS = "findTalents";

    /**
     * Scene name, such as SCENE_FIND_TALENTS for the talent search page.
     */
    private final String scene;
    private final String infoId;

    public GetWorkBenchTask(String scene, String infoId) {
        setUrl("https://kh.example/workbench/get");
        this.scene = scene;
        this.infoId = infoId;
    }

    @Override
    protected void processParams() {
        super.processParams();
        addParam("scene", scene);
        addParam("infoId", infoId);
    }
}
