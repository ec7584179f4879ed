package com.dortefen.wchat.api.internal;

import com.dortefen.wchat.api.Define;
import com.dortefen.wchat.api.utils.NativeUtils;

/**
 * 退出群组
 */
final class QuitGroupTask implements Runnable {
    private final GroupImp imp;
    private final String groupId;
    private final int timeout;
    private final Define.GroupCb cb;

    QuitGroupTask(GroupImp imp, String groupId, int timeout, Define.GroupCb cb) {
        this.imp = imp;
        this.groupId = groupId;
        this.timeout = timeout;
        this.cb = cb;
    }

    @Override
    public void run() {
        try {
            imp.quitGroup(groupId, timeout, cb);
        } catch (Throwable e) {
            // 群组请求由原生库处理，这里没有原生库时以错误结束
            NativeUtils.handleException(e);
            imp.deliver(24582, 0, cb, new Define.ErrorInfo(Define.ERROR_NOT_CONNECTED, "group service unavailable"), null);
        }
    }
}
