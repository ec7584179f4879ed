/*
 * Abstract base for an HTTP request whose public fields carry the URL, timeouts, headers, cookie
 * and gzip flags, a cancel flag and a listener, while subclasses supply the content type and how a
 * response body is parsed. start() hands the request to HttpAsyncEngine, and run(), as a Runnable,
 * passes it to the engine built by HttpEngine unless isCancelled is set. getUrl() builds the final
 * address from url, adding a query separator and, when isHasSystemInfo is true, the system-info
 * parameters.
 */
package com.zenvelor.pushrequest.http;

import android.text.TextUtils;

import com.zenvelor.pushrequest.api.LogUtils;

import java.util.Map;

/**
 * 网络请求接口，用于数据网络请求，基础类。
 */
public abstract class NetRequest implements Runnable{
    private static final String TAG = "NetRequest";
    /**
     * -1 marks a request whose tag was never set; ResultRequestSync.toString prints it to identify
     * the request.
     */
    public int tag = -1; // 默认值
    public String url;
    public boolean isGzip = false;
    public int timeoutConnection;
    public int timeoutSocket;
    /**
     * Read by run() and NetRequestSync.requestData() just before the engine is called; once set
     * beforehand, no engine call is made.
     */
    public boolean isCancelled = false;

    public Map<String, String> header; // header包含Content_Type等报头。

    public Map<String ,String> respHeaders;//返回的报头。
    public HttpReqListener onHttpReqListener;

    // 可选参数。
    public boolean canDirectIp = true;
    public boolean isNeedCookie = false;
    public boolean isHasSystemInfo = false;
    public String extraInfo = null; // 预留字段。

    /**
     * 获得header，默认返回是Null。
     * @return 返回Header
     */
    public Map<String, String> getHeaders(){
        return header;
    }

    public String getUrl(){
        StringBuffer sb = new StringBuffer();
        if (this.url.contains("?")) {
            sb.append(this.url);
        }else{
            sb.append(this.url).append("?");
        }
        if(isHasSystemInfo) {
            String info = makeUrlWithSystemInfo();
            if(!TextUtils.isEmpty(info)) {
             sb.append(info);
            }
        }
        LogUtils.d(TAG,"url = "+sb.toString());
        return sb.toString();
    }

    /**
     * 在URL中包含有SystemInfo
     */
    protected String makeUrlWithSystemInfo(){
        // Builds "&os=android", replacing spaces and plus signs with underscores so the text can
        // sit in a query string. The leading '&' relies on getUrl having already placed a '?' or
        // other parameters before it. The result stays null if an exception occurs before it is
        // assigned.
        String urlWithSystemInfo = null;
        try{
            StringBuffer sb = new StringBuffer();
            sb.append("&os=android");
            urlWithSystemInfo = sb.toString();
            if(!TextUtils.isEmpty(urlWithSystemInfo)){
                urlWithSystemInfo = urlWithSystemInfo.replace(' ','_');
                urlWithSystemInfo = urlWithSystemInfo.replace('+','_');
            }
            LogUtils.d(TAG,"urlWithSystemInfo: "+urlWithSystemInfo);
        }catch(Exception e){
            LogUtils.e(TAG,"NetRequest makeUrlWithSystemInfo 错误"+e);
        }
        return urlWithSystemInfo;
    }

    @Override
    public void run() {
        // Cancellation is checked only here, once, before the request is passed to the engine's
        // requestData.
        if(!isCancelled) {
            com.zenvelor.pushrequest.http.HttpEngine.getInstance().createHttpEngine().requestData(this);
        }
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Asynchronous entry point: hands this request to HttpAsyncEngine instead of calling an engine
     * itself.
     */
    public void start() {
        com.zenvelor.pushrequest.http.HttpAsyncEngine.getInstance().startRequest(this);
    }

    /**
     * Subclasses give the request's content type and turn the response body string into their
     * result object.
     */
    public abstract String getContentType();
    public abstract Object parseData(String data);

    @Override
    public String toString() {
        return "NetRequest{" +
                "tag=" + tag +
                ", url='" + url + '\'' +
                ", isGzip=" + isGzip +
                ", timeoutConnection=" + timeoutConnection +
                ", timeoutSocket=" + timeoutSocket +
                ", isCancelled=" + isCancelled +
                ", header=" + header +
                ", respHeaders=" + respHeaders +
                ", onHttpReqListener=" + onHttpReqListener +
                ", canDirectIp=" + canDirectIp +
                ", isNeedCookie=" + isNeedCookie +
                ", isHasSystemInfo=" + isHasSystemInfo +
                ", extraInfo='" + extraInfo + '\'' +
                '}';
    }
}
