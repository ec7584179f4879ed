package com.zenvelor.videocache;

/**
 * what: 0 开始, 1 达到预加载时长, 2 完成, 3 已在队列, 4 移除, 400/401/402 出错
 */
public interface OnPreLoadInfoListener {

    void onInfo(int what, String url, String error);
}
