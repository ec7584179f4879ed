package com.dortefen.client.module.video.live.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 直播攻略：标题与几条攻略，每条有小标题与几行内容
 */
public class LiveGuideVo implements Serializable {

    public String title;
    public List<LiveGuideInfoVo> content;

    public static class LiveGuideInfoVo implements Serializable {
        public String title;
        public String subTitle;
        public List<String> content;
    }
}
