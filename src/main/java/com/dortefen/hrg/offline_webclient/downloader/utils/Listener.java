package com.dortefen.hrg.offline_webclient.downloader.utils;

/**
 * 下载结果回调，在主线程调用
 */
public abstract class Listener implements IListener {
}
