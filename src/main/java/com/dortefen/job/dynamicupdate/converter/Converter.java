package com.dortefen.job.dynamicupdate.converter;

/**
 * 把 JS 传来的参数文本转成 Java 参数；getType 给出反射查找方法时用的参数类型
 */
public interface Converter<T> {
    T convert(String value);

    Class getType(String type);
}
