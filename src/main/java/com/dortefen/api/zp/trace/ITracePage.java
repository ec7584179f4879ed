package com.dortefen.api.zp.trace;

/**
 * The page a trace record belongs to.
 */
public interface ITracePage {

  String getTracePageName();
}
