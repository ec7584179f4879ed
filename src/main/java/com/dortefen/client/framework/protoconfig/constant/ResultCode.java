package com.dortefen.client.framework.protoconfig.constant;

import android.content.Context;

import com.dortefen.client.framework.R;
import com.dortefen.client.framework.docker.Docker;

/**
 * 请求结果码：1000xx客户端，500000网络，600001解析，8000xx服务端
 */
public class ResultCode {
    public static final int SUCCESS = 0;
    public static final int TIMEOUT = 9;
    public static final int FAIL_TRY_CATCH = 100;
    public static final int FAIL_CLIENT = 100000;
    public static final int FAIL_OFFLINE = 100001;
    public static final int FAIL_NETWORK = 500000;
    public static final int ERROR_JSON_PARSE = 600001;
    /**
     * 返回数据转换失败
     */
    public static final int JSON_CONVERT_ERROR = 600002;
    public static final int FAIL_SERVER = 800000;
    public static final int FAIL_SERVER_DATA = 800001;
    public static final int FAIL_OTHER_SERVER = 800002;
    public static final int FAIL_OTHER_SERVER_DATA = 800003;

    /**
     * 状态码对应的可直接显示的描述
     */
    public static String getError(int code) {
        Context context = Docker.getGlobalContext();
        if (context == null) {
            return String.valueOf(code);
        }
        switch (code) {
            case FAIL_NETWORK:
                return context.getString(R.string.cf_fail_network);
            case FAIL_CLIENT:
                return context.getString(R.string.cf_client_error);
            case FAIL_OFFLINE:
                return context.getString(R.string.cf_client_offline);
            case FAIL_TRY_CATCH:
                return context.getString(R.string.cf_unknown_error);
            case FAIL_SERVER:
                return context.getString(R.string.cf_fail_server);
            case FAIL_SERVER_DATA:
                return context.getString(R.string.cf_fail_server_data);
            case FAIL_OTHER_SERVER:
            case FAIL_OTHER_SERVER_DATA:
                return context.getString(R.string.cf_fail_common_error);
            case TIMEOUT:
                return context.getString(R.string.cf_request_timeout);
            case ERROR_JSON_PARSE:
            case JSON_CONVERT_ERROR:
                return "json 解析失败";
            default:
                return context.getString(R.string.cf_error_code) + ":" + code;
        }
    }

    public static String getServerDataError() {
        return getError(FAIL_SERVER_DATA);
    }
}
