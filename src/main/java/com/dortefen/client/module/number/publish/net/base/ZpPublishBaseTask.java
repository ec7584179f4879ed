package com.dortefen.client.module.number.publish.net.base;

import com.dortefen.client.module.number.publish.net.model.ReqCmd;
import com.dortefen.hrg.platform.api.network.IHeaderFactory;
import com.dortefen.hrg.zpb.zrequest.base.ZpBaseTask;
import com.dortefen.hrg.zrequest.BackendUrl;
import com.dortefen.hrg.zrequest.exception.ServerApiException;
import com.dortefen.wand.spi.android.ServiceProvider;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * Every publish request built on this class carries the SDK version parameter.
 */
public class ZpPublishBaseTask<DATA> extends ZpBaseTask<DATA> {

    private final int RESULT_SUCCESS = 0;

    /**
     * The subclass constructor runs after this one, so the parameter is always present unless a
     * subclass overwrites it.
     */
    public ZpPublishBaseTask() {
        //携带发布SDK版本参数
        addParam(ReqCmd.KEY_PB_SDK_VERSION, ReqCmd.PBSDK_VERSION);
    }

    /**
     * Unwraps the response envelope. Any code other than 0 is emitted as a ServerApiException
     * through onError. RxJava 2 rejects a null return from map, so a success response with null
     * data also ends in an error.
     */
    public Observable<DATA> exe1() {
        return super.exec()
                .map(response -> {
                    if (response.getCode() != RESULT_SUCCESS) {
                        throw new ServerApiException(response.getCode(), response.getMessage());
                    }
                    return response.getData();
                });
    }

    /**
     * 按当前的url、方法、参数和公共头组装请求，给不走exec()的请求（如SSE）用；地址同exec()一样改指到后端配置
     */
    protected Request buildRequest() {
        HttpUrl httpUrl = BackendUrl.rebase(HttpUrl.parse(getUrl()));
        if (httpUrl == null) {
            throw new IllegalStateException("bad url: " + getUrl());
        }
        Request.Builder builder = new Request.Builder();
        if (POST.equalsIgnoreCase(getMethod())) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> entry : getParams().entrySet()) {
                form.add(entry.getKey(), String.valueOf(entry.getValue()));
            }
            builder.url(httpUrl).post(form.build());
        } else {
            HttpUrl.Builder query = httpUrl.newBuilder();
            for (Map.Entry<String, Object> entry : getParams().entrySet()) {
                query.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
            }
            builder.url(query.build()).get();
        }
        IHeaderFactory headerFactory = ServiceProvider.getService(IHeaderFactory.class);
        Map<String, String> headers = headerFactory == null ? null : headerFactory.getHeaders(getUrl());
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    builder.header(entry.getKey(), entry.getValue());
                }
            }
        }
        return builder.build();
    }

    @Override
    public boolean isZCM() {
        return true;
    }

    @Override
    public String getBusinessTag() {
        return "ZP_B_PUBLISH";
    }

}
