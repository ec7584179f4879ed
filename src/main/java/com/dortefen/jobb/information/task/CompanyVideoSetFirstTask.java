/*
 * Sends the entvideo.setfirstvideo command for one company video and types the server's reply as a
 * String. The video is identified by the video_id read from the given item when the task is
 * constructed.
 */
package com.dortefen.jobb.information.task;

import com.dortefen.hrg.zpb.zrequest.base.ZpBaseTask;
import com.dortefen.jobb.information.view.activity.video.vo.CompanyVideoListItemVo;

import java.util.HashMap;

public class CompanyVideoSetFirstTask extends ZpBaseTask<String> {
    private HashMap<String, Object> mParam = new HashMap<>();
    private CompanyVideoListItemVo videoVo;

    public CompanyVideoSetFirstTask(CompanyVideoListItemVo vo) {
        super();
        this.videoVo = vo;
        // vo must be non-null, because the id is read here at construction time.
        mParam.put("video_id", videoVo.getVideoId());
    }

    @Override
    protected void processParams() {
        // super.processParams() is not invoked, so the only parameter this task adds is video_id.
        if (mParam != null) {
            addParams(mParam);
        }
    }

    @Override
    public String getBusinessTag() {
        return "ZP_B_INFO";
    }

    @Override
    public String getUrl() {
        return "https://user.example/zcm/user/api/security";
    }

    @Override
    public String getCmd() {
        return "entvideo.setfirstvideo";
    }
}
