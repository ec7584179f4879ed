package com.dortefen.zp.dataanalysis.data;

/**
 * 页面渲染耗时：从页面创建到首次可交互（onResume），毫秒
 */
public class PageRenderDurationData implements IData {

  private final String pageName;
  private final long renderDuration;

  public PageRenderDurationData(String pageName, long renderDuration) {
    this.pageName = pageName;
    this.renderDuration = renderDuration;
  }

  public String getPageName() {
    return pageName;
  }

  public long getRenderDuration() {
    return renderDuration;
  }

  @Override
  public String toString() {
    return "PageRenderDurationData{page=" + pageName + ", renderDuration=" + renderDuration + "}";
  }
}
