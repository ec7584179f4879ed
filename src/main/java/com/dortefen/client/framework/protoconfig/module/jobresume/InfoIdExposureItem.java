package com.dortefen.client.framework.protoconfig.module.jobresume;

/**
 * 带信息id的曝光item父类
 */
public abstract class InfoIdExposureItem extends ExposureItem implements InfoIdExposureBaseItem {
}
