package com.dortefen.zlog.workers;

/**
 * 上传/导出日志回调
 */
public interface IZLogUploadCallback {

}
