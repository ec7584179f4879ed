/*
 * Integer codes stored in JobResultEntry.resultType: 0 for success and a distinct negative
 * multiple of 1000 for each failure source.
 */
package com.dortefen.client.retrofit.entry;

/**
 * http 结果类型
 */
public class JobHttpResultType {
    public  static int SUCCESS =  0;
    /**
     * 自己后台的错误
     */
    public  static int BB_SERVER_ERROR =  -1000;
    /**
     * 其它后台的错误,如sso的错误等
     */
    public  static int OTHER_SERVER_ERROR =  -2000;
    /**
     * http错误
     */
    public  static int HTTP_ERROR =  -3000;
    /**
     * json转换错误
     */
    public  static int JSON_CONVERT_ERROR =  -4000;
    /**
     * 没有转换
     */
    public  static int NO_CONVERT =  -5000;
}
