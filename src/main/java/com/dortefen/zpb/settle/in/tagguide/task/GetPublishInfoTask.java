/*
 * Request task for the job-tag secondinfo endpoint, typed to yield a GuideInfoVo. Unlike
 * GetTagInfoTask, it takes the posting id as a String.
 */
package com.dortefen.zpb.settle.in.tagguide.task;

import com.dortefen.zpb.settle.in.common.net.SettleInBaseTask;
import com.dortefen.zpb.settle.in.tagguide.bean.GuideInfoVo;

/**
 * @Description 岗位引导组建查询接口
 */
public class GetPublishInfoTask extends SettleInBaseTask<GuideInfoVo> {

    public GetPublishInfoTask(String infoId,String tagIds) {
        setUrl("https://api.recruit.example/app/jobtag/secondinfo");
        addParam("infoId",infoId);
        addParam("tagIds",tagIds);
    }
}
