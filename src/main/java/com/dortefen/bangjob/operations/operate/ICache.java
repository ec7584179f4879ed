package com.dortefen.bangjob.operations.operate;

/**
 * 按运营位类型存取数据
 */
public interface ICache<T> {

    T readData(String key);

    void writeData(String key, T data);

    void clearCache(String key);

    void clearAll();
}
