package com.dortefen.bangjob.common.smartservice.vo.remotedata;

/**
 * Remote smart-service entry; generateContent returns a serialized string built from the entry.
 */
public interface ISmartRemoteData {
    //类型
    int getType();

    //问题
    String getKey();

    //关联 阿拉丁
    String getMsg();

    //聚合内容
    String generateContent();


}
