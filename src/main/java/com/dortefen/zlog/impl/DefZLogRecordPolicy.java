package com.dortefen.zlog.impl;

import com.dortefen.zlog.abs.IZLogRecordPolicy;

/**
 * 日志记录策略实现
 */
public class DefZLogRecordPolicy implements IZLogRecordPolicy {

}
