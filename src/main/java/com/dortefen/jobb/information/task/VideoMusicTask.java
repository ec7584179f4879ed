package com.dortefen.jobb.information.task;

import com.dortefen.hrg.zpb.zrequest.base.ZpBaseTask;

/**
 * 视频配乐列表，data为json：musicList数组，每项有name、icon_url、url
 */
public class VideoMusicTask extends ZpBaseTask<String> {

    @Override
    public String getUrl() {
        return "https://user.example/zcm/user/api/security";
    }

    @Override
    public String getBusinessTag() {
        return "ZP_B_INFO";
    }

    @Override
    public String getCmd() {
        return "entvideo.getmusiclist";
    }
}
