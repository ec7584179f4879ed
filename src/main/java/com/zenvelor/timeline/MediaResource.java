package com.zenvelor.timeline;

/**
 * 时间线引用的一个素材：id、名称和文件路径
 */
public class MediaResource {
  public String resourceId;
  public String name;
  public String path;
  // 素材上屏后所在纹理的key
  public String textureKey;
}
