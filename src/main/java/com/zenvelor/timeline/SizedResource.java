package com.zenvelor.timeline;

import com.zenvelor.core.util.JsonUtil;

import org.json.JSONObject;

/**
 * 通用文件素材，带文件大小（字节）
 */
public class SizedResource {
  public String resourceId;
  public String filePath;
  public long size;
  public String textureKey;

  public SizedResource(JSONObject json) {
    resourceId = JsonUtil.getParameterFromJson(json, "id", "");
    filePath = JsonUtil.getParameterFromJson(json, "path", "");
    size = JsonUtil.getParameterFromJson(json, "size", 0L);
    textureKey = resourceId;
  }
}
