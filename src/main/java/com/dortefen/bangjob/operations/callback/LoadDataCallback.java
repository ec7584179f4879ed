package com.dortefen.bangjob.operations.callback;

import com.dortefen.bangjob.operations.model.OperationItem;

/**
 * 按类型取运营位数据的回调；有缓存时先回调缓存，请求成功后再回调一次
 */
public interface LoadDataCallback {

    void onLoadComplete(String type, OperationItem item);
}
