package com.dortefen.bangjob.common.qa;

/**
 * 调试用的服务注册检查：服务索引把它登记为自身的实现，取到实例即说明索引生效。
 */
public class TestSpi {

    public TestSpi() {
    }
}
