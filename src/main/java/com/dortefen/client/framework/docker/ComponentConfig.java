package com.dortefen.client.framework.docker;

/**
 * 组件配置基类
 */
public interface ComponentConfig {
}
