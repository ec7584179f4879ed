/*
 * Hooks that receive each raw response text and its URL, plus the deserialized response for typed
 * tasks.
 */
package com.dortefen.hrg.zpb.zrequest.business;

import com.dortefen.hrg.zpb.zrequest.bean.IBaseResponse;

/**
 * 请求结果的业务回调，通过 ServiceProvider 动态加载实现，外部可通过实现本类
 * 的相关函数来处理请求结果
 */
public interface IZpbBusiness {

    /**
     * ZpStringTask calls this variant, passing the raw response text as reqTrace.
     */
    void callbackResponse(String reqTrace, String reqUrl);

    <DATA> void callbackResponse(IBaseResponse<DATA> response, String reqTrace, String reqUrl);

}
