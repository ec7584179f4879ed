package com.zenvelor.timeline;

/**
 * 按id查到的素材：类型和文件路径
 */
public class ResourceItem {
  public final String resourceId;
  public final String type;
  public final String path;

  public ResourceItem(String resourceId, String type, String path) {
    this.resourceId = resourceId;
    this.type = type;
    this.path = path;
  }
}
