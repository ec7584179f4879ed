package com.dortefen.client.framework.protoconfig.module.jobdetail.listener;

/**
 * 极速购买/极速使用的结果
 */
public interface QuickResultListener {
    void onSuccess();

    void onFailure();
}
