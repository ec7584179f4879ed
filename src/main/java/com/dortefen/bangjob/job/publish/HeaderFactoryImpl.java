package com.dortefen.bangjob.job.publish;

import com.dortefen.hrg.platform.api.network.IHeaderFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * 公共头和 Cookie 已由 OkHttpFactoryImpl 给出的客户端（JobInterceptor）加上，这里不再按地址追加
 */
public class HeaderFactoryImpl implements IHeaderFactory {

    @Override
    public Map<String, String> getHeaders(String url) {
        return new HashMap<>();
    }
}
