package com.dortefen.client.module.video.live.filter;

import org.json.JSONObject;

/**
 * 直播滤镜：名称、图标，以及无美颜和带美颜两套特效配置
 */
public class Filter {
    public String name;
    public int resourceId;
    public JSONObject effectJson;
    public JSONObject beautyEffectJson;
}
