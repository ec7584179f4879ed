/*
 * Request task for the job-tag info endpoint, typed to yield a GuideTagInfoVo. PublishTagHelper
 * runs it through exec1 to fill the guide dialog.
 */
package com.dortefen.zpb.settle.in.tagguide.task;

import com.dortefen.zpb.settle.in.common.net.SettleInBaseTask;
import com.dortefen.zpb.settle.in.tagguide.bean.GuideTagInfoVo;

/**
 * @Description 岗位引导弹层查询接口
 */
public class GetTagInfoTask extends SettleInBaseTask<GuideTagInfoVo> {

    public GetTagInfoTask(long infoId,String tagIds) {
        setUrl("https://api.recruit.example/app/jobtag/info");
        addParam("infoId",infoId);
        addParam("tagIds",tagIds);
    }
}
