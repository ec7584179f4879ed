package com.dortefen.api.zp.trace;

/**
 * Implementations are resolved through ServiceProvider; ZpTrace hands each record here.
 */
public interface ITraceSupport {

  /**
   * @param fire true to send the record at once instead of with the next batch
   */
  void trace(boolean fire, ITracePage page, ZpTraceData data);

  void startReportService();
}
