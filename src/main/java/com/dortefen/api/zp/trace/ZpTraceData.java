package com.dortefen.api.zp.trace;

import java.util.Map;

/**
 * One trace record, filled by ZpTrace.
 */
public final class ZpTraceData {
  private final ITracePage page;
  private final String actionId;
  private final String tagId;
  String ex1;
  String ex2;
  String ex3;
  String ex4;
  String ex5;
  String ex6;
  String ex7;
  String ex8;
  Map<String, Object> extMap;
  String businessTag;
  boolean _isUsed;

  ZpTraceData(ITracePage page, String actionId, String tagId) {
    this.page = page;
    this.actionId = actionId;
    this.tagId = tagId;
  }

  public ITracePage getPage() {
    return page;
  }

  public String getPageName() {
    return page == null ? null : page.getTracePageName();
  }

  public String getActionId() {
    return actionId;
  }

  public String getTagId() {
    return tagId;
  }

  public String getEx1() {
    return ex1;
  }

  public String getEx2() {
    return ex2;
  }

  public String getEx3() {
    return ex3;
  }

  public String getEx4() {
    return ex4;
  }

  public String getEx5() {
    return ex5;
  }

  public String getEx6() {
    return ex6;
  }

  public String getEx7() {
    return ex7;
  }

  public String getEx8() {
    return ex8;
  }

  public Map<String, Object> getExtMap() {
    return extMap;
  }

  public String getBusinessTag() {
    return businessTag;
  }
}
