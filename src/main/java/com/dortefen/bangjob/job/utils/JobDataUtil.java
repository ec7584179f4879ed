package com.dortefen.bangjob.job.utils;

/**
 * 页面之间传递大列表用的临时数据：打开页面前放入，目标页面取出后清空
 */
public class JobDataUtil {
    private static final JobDataUtil INSTANCE = new JobDataUtil();

    public Object data;
    public String action = "";

    private JobDataUtil() {
    }

    public static JobDataUtil getInstance() {
        return INSTANCE;
    }
}
