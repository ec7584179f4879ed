package com.dortefen.jobb.information.view.activity.video.recoder.commonview;

import org.json.JSONObject;

/**
 * 录制滤镜：名称、关闭美颜时的特效json、打开美颜时的特效json
 */
public class Filter {
    public String name;
    public JSONObject effectJson;
    public JSONObject beauty_effectJson;
}
