package com.dortefen.jobb.information.view.activity.video.editor.commonview;

import org.json.JSONObject;

/**
 * 滤镜：名称、编辑特效json、封面处理json和预览图
 */
public class Filter {
    public String name;
    public JSONObject effectJson;
    public JSONObject bitmapJson;
    public int resourceId;
}
