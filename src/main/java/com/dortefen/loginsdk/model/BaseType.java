package com.dortefen.loginsdk.model;

/**
 * 可由接口返回解析的实体标记
 */
public interface BaseType {
}
