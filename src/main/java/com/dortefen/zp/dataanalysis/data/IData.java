package com.dortefen.zp.dataanalysis.data;

/**
 * 一条性能统计数据
 */
public interface IData {
}
