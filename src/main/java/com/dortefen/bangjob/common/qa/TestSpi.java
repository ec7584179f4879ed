package com.dortefen.bangjob.common.qa;

/**
 * 调试用的 SPI：注册为自身的实现，用来检查服务索引是否加载
 */
public class TestSpi {
}
