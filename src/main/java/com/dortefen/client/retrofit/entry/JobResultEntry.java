package com.dortefen.client.retrofit.entry;

import java.io.Serializable;

/**
 * json 解析结果
 */
public class JobResultEntry<T> implements Serializable {
    /**
     * 结果类型，见 JobHttpResultType
     */
    public  int resultType;
    /**
     * 返回的状态码
     */
    public  int resultCode;
    /**
     * 返回的失败消息
     */
    public  String resultMsg="";
    /**
     * 解析后的数据
     */
    public  T resultData;


    /**
     * 是否为缓存数据
     */
    public  boolean isCache;

    /**
     * 返回的响应string
     */
    public String responseString = "";
}
