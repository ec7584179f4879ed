package com.dortefen.client.framework.docker;

/**
 * 服务配置基类
 */
public class ServiceConfig {
}
