package com.dortefen.wchat.api.internal;

import com.dortefen.wchat.api.Define;
import com.dortefen.wchat.api.bean.GroupInfo;
import com.dortefen.wchat.api.utils.NativeUtils;

/**
 * 创建群组
 */
final class CreateGroupTask implements Runnable {
    private final GroupImp imp;
    private final String groupName, brief, avatar, notice;
    private final int privileges, type;
    private final GroupInfo.MemberInfo[] members;
    private final Define.CreateGroupCb cb;

    CreateGroupTask(GroupImp imp, String groupName, String brief, int privileges, int type, String avatar, String notice, GroupInfo.MemberInfo[] members, Define.CreateGroupCb cb) {
        this.imp = imp;
        this.groupName = groupName;
        this.brief = brief;
        this.privileges = privileges;
        this.type = type;
        this.avatar = avatar;
        this.notice = notice;
        this.members = members;
        this.cb = cb;
    }

    @Override
    public void run() {
        try {
            imp.createGroup(groupName, brief, privileges, type, avatar, notice, members, cb);
        } catch (Throwable e) {
            // 群组请求由原生库处理，这里没有原生库时以错误结束
            NativeUtils.handleException(e);
            imp.deliver(24577, 0, cb, new Define.ErrorInfo(Define.ERROR_NOT_CONNECTED, "group service unavailable"), null);
        }
    }
}
