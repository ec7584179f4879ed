package com.dortefen.zhuanzhuan.push;

import java.util.Map;

/**
 * When a filter is set, filterRequest takes the place of the server lookup. Otherwise the other
 * two methods adjust the request and the reply.
 */
public abstract class PushInitFilter {

    /**
     *
     * @param params
     * @return 推送通道类型
     */
    public abstract int filterRequest(Map<String,String> params);


    /**
     * 过滤请求参数
     */
    public abstract Map<String,String> filterRequestParams(Map<String,String> maps);


    /**
     *
     * @param channel 服务端返回的通道类型
     * @return 过滤后的通道类型
     */
    public abstract int filterResponse(int channel);


}
