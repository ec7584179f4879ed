package com.dortefen.bangjob.common.model.bean.common;

import com.bangbang.bean.BaseCallbackEntity;

/**
 * 请求返回后的回调
 */
public interface IRequest {

    /**
     * @param handle 请求返回的数据
     */
    void requestCallback(BaseCallbackEntity handle);
}
