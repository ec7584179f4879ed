/*
 * Plain data describing one stage on the timeline: its source and rotation, its id, where it
 * starts and how long it lasts on the timeline, the start and length of its video portion, its
 * type, the original source length, its playback speed, and the transition lengths on each side.
 * The fields are package-private, so classes in this package set them directly while outside code
 * reads them through getters. Only the stage type has a setter.
 */
package com.zenvelor.timeline;

import com.zenvelor.core.IUnProguard;

public class StageInfo implements IUnProguard {

  /**
   * stageType is compared against these two values; any other value makes both isVideoType and
   * isImageType return false.
   */
  public static final int TYPE_VIDEO = 0;//video类型
  public static final int TYPE_IMAGE = 1;//图片类型


  String sourceUrl;
  int degree; // 角度
  String stageHash; // id
  long absoluteStartPoint; // 在时间轴中的开始时间
  long absoluteLength; // 在时间轴中的占用时间
  long absoluteVideoStartPoint;
  long absoluteVideoLength;
  int stageType;
  long videoOriginalLength; // 原始素材时间
  /**
   * Defaults to 1.0, so a stage whose speed is never set plays at normal rate; values above 1
   * speed it up and values below 1 slow it down.
   */
  float speed = 1.0f; // 加速 / 减速 > 1 : 加速 ; < 1 : 减速

  float leftTransitDuration;
  float rightTransitDuration;


  public int getSourceWidth() {
    return sourceWidth;
  }

  public String getSourceUrl() {
    return sourceUrl;
  }

  public int getDegree() {
    return degree;
  }

  public String getStageHash() {
    return stageHash;
  }

  public long getAbsoluteStartPoint() {
    return absoluteStartPoint;
  }

  public long getAbsoluteLength() {
    return absoluteLength;
  }

  public long getAbsoluteVideoStartPoint() {
    return absoluteVideoStartPoint;
  }

  public long getAbsoluteVideoLength() {
    return absoluteVideoLength;
  }

  public int getStageType() {
    return stageType;
  }

  public boolean isVideoType() {
    return stageType == TYPE_VIDEO;
  }

  public void setStageType(int type) {
    stageType = type;
  }

  public boolean isImageType() {
    return stageType == TYPE_IMAGE;
  }



  public long getVideoOriginalLength() {
    return videoOriginalLength;
  }

  public float getSpeed() {
    return speed;
  }

  public float getLeftTransitDuration() {
    return leftTransitDuration;
  }

  public float getRightTransitDuration() {
    return rightTransitDuration;
  }


  int sourceWidth;


  @Override
  public String toString() {

    StringBuilder result = new StringBuilder();
    result.append(stageHash).append(", ")
        .append("absoluteStartPoint:").append(absoluteStartPoint).append(", ")
        .append("absoluteLength:").append(absoluteLength).append(" ")
        .append("leftTransitDuration:").append(leftTransitDuration).append(" ")
        .append("rightTransitDuration:").append(rightTransitDuration);

    return result.toString();
  }
}
