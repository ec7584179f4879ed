package com.zenvelor.timeline;

import com.zenvelor.core.util.JsonUtil;

import org.json.JSONObject;

public class ImageResource extends MediaResource {

  public ImageResource(JSONObject json) {
    resourceId = JsonUtil.getParameterFromJson(json, "id", "");
    name = JsonUtil.getParameterFromJson(json, "name", "");
    path = JsonUtil.getParameterFromJson(json, "path", "");
    textureKey = resourceId;
  }
}
