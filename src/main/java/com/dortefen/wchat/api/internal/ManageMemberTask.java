package com.dortefen.wchat.api.internal;

import com.dortefen.wchat.api.Define;
import com.dortefen.wchat.api.bean.GroupInfo;
import com.dortefen.wchat.api.utils.NativeUtils;

/**
 * 管理群成员
 */
final class ManageMemberTask implements Runnable {
    private final GroupImp imp;
    private final String groupId;
    private final int manageType;
    private final GroupInfo.MemberChange[] members;
    private final Define.GroupCb cb;

    ManageMemberTask(GroupImp imp, String groupId, int manageType, GroupInfo.MemberChange[] members, Define.GroupCb cb) {
        this.imp = imp;
        this.groupId = groupId;
        this.manageType = manageType;
        this.members = members;
        this.cb = cb;
    }

    @Override
    public void run() {
        try {
            imp.manageGroupMember(groupId, manageType, members, cb);
        } catch (Throwable e) {
            // 群组请求由原生库处理，这里没有原生库时以错误结束
            NativeUtils.handleException(e);
            imp.deliver(24592, 0, cb, new Define.ErrorInfo(Define.ERROR_NOT_CONNECTED, "group service unavailable"), null);
        }
    }
}
