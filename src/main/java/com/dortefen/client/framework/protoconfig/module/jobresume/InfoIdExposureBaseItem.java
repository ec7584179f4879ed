package com.dortefen.client.framework.protoconfig.module.jobresume;

/**
 * 带信息id的曝光item
 */
public interface InfoIdExposureBaseItem extends ExposureBaseItem {
    long infoId();
}
