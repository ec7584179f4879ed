package com.dortefen.zlog.abs;

/**
 * 日志记录策略
 */
public interface IZLogRecordPolicy {

}
