/*
 * Shared helpers for IHttpEngine implementations. They pull a host out of a URL string or URL
 * object, offer a host-to-IP lookup that only logs, map engine result codes to display text, and
 * decide whether a direct-IP request should be retried. The class is abstract and leaves
 * IHttpEngine's request methods to subclasses.
 */
package com.zenvelor.pushrequest.http;

import android.text.TextUtils;

import com.zenvelor.pushrequest.api.LogUtils;

import java.net.URI;
import java.net.URL;

public abstract class BaseHttpEngine implements IHttpEngine {

	private static final String TAG = BaseHttpEngine.class.getSimpleName();

    /**
     *  解析URL的host名称.
     * @param strURL 解析的URL.
     * @return <code>String</code> URL的host名称.
     */
    protected String getHostFromUrl(String strURL) {
        String host = null;
        if(!TextUtils.isEmpty(strURL)) {
            try {
                URI uri = new URI(strURL);
                host = uri.getHost();
            } catch (Exception e) {
                LogUtils.e(TAG, "getHostFromUrl: " + e);
            }
        }
        return host;
    }

    /**
     *  获取指定host名称的ip地址，当前不做解析，只记录日志.
     * @param host 需要获取IP地址的host名称.
     * @return <code>String</code> 总是返回null.
     */
    protected String getIpFromHost(String host){
        // ipAddress is never assigned, so the result is null for every input; a non-empty host is
        // only logged.
        String ipAddress = null;
        if(!TextUtils.isEmpty(host)){
            LogUtils.d(TAG, "host: " + host + ", resultIp: " + ipAddress);
        }
        return ipAddress;
    }

    protected String getHostFromUrl(URL url) {
        if (url != null) {
            return url.getHost();
        }
        return null;
    }

    /**
     * Codes without a case, such as SYSTEM_CANCELLED (-7) or ERROR_UNKNOWN (-14), keep the default
     * text, which equals ERROR_UNKNOW_MSG.
     */
    protected String getRetMsg(int retCode) {
        String retMsg = "未知错误";
        switch (retCode) {
            case STATUS_OK: {
                retMsg = STATUS_OK_MSG;
                break;
            }
            case ERROR_NO_CONNECT: {
                retMsg = ERROR_NO_CONNECT_MSG;
                break;
            }
            case ERROR_NET_ACCESS: {
                retMsg = ERROR_NET_ACCESS_MSG;
                break;
            }
            case ERROR_NET_TIMEOUT: {
                retMsg = ERROR_NET_TIMEOUT_MSG;
                break;
            }
            case ERROR_API_RETURN: {
                retMsg = ERROR_API_RETURN_MSG;
                break;
            }
            case ERROR_UNKNOWN_HOST: {
                retMsg = ERROR_UNKNOWN_HOST_MSG;
                break;
            }
            case ERROR_DATA_PARSE: {
                retMsg = ERROR_DATA_PARSE_MSG;
                break;
            }
            case ERROR_WRONG_URL: {
                retMsg = ERROR_WRONG_URL_MSG;
                break;
            }
            case ERROR_IO_ERROR: {
                retMsg = ERROR_IO_ERROR_MSG;
                break;
            }
        }
        return retMsg;
    }

    /**
     * This compares HTTP status codes, not engine codes. (true, 502) gives true, while (false,
     * 500) and (true, 404) give false.
     */
    protected boolean isNeedRetry(boolean useDirectIp, int statusCode){
        return useDirectIp && (statusCode == 500
                || statusCode == 502 || statusCode == 403);
    }

    /**
     * Empty hook that subclasses can override to react to a finished request.
     */
    public void onRespComplete(final NetRequest mRequest, int reqRet, Object retObj) {
    }
}
