package com.dortefen.bangjob.job.utils;

/**
 * 旧式 http 请求的结果类型、结果和回调
 */
public class JobHttpUtils {

    /**
     * 结果类型：成功为 0，各类错误为负数
     */
    public static class JobHttpResultType {
        public static final int SUCCESS = 0;
        public static final int BB_SERVER_ERROR = -1000;
        public static final int OTHER_SERVER_ERROR = -2000;
        public static final int HTTP_ERROR = -3000;
        public static final int JSON_CONVERT_ERROR = -4000;
        public static final int NO_CONVERT = -5000;
    }

    public static class JobHttpResultVO {
        public int resultType;
        public int resultCode;
        public String resultMessage;
        public Object result;
        public String cmd;
    }

    public interface IJobHttpCallback {
        void onResult(JobHttpResultVO result);
    }
}
