package com.dortefen.client.framework.docker;

/**
 * Docker管理的服务标记接口，具体实现需继承{@link BaseService}
 */
public interface DockerService {
}
