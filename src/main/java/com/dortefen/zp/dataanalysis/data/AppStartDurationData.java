package com.dortefen.zp.dataanalysis.data;

/**
 * App 启动耗时，毫秒；startType 为 COLD（进程新起）、WARM（进程还在，页面重建）、HOT（从后台回到前台）
 */
public class AppStartDurationData implements IData {

  public static final int COLD = 1;
  public static final int WARM = 2;
  public static final int HOT = 3;

  private final int startType;
  private final long duration;
  private final String page;

  public AppStartDurationData(int startType, long duration, String page) {
    this.startType = startType;
    this.duration = duration;
    this.page = page;
  }

  public int getStartType() {
    return startType;
  }

  public long getDuration() {
    return duration;
  }

  /**
   * 启动后第一个可交互的页面
   */
  public String getPage() {
    return page;
  }

  @Override
  public String toString() {
    return "AppStartDurationData{type=" + startType + ", duration=" + duration + ", page=" + page + "}";
  }
}
