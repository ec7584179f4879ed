package com.dortefen.wchat.api;

import com.dortefen.wchat.api.bean.GroupInfo;

/**
 * 群组api
 */
public interface GroupApi {
    void createGroup2(String groupName, String brief, int privileges, int type, String avatar, String notice, GroupInfo.MemberInfo[] members, Define.CreateGroupCb cb);

    void applyJoinGroup2(String group_id, int timeout, Define.GroupCb cb);

    void inviteJoinGroup2(String[] user_names, String user_id, int timeout, Define.GroupCb cb);

    void quitGroup2(String user_id, int timeout, Define.GroupCb cb);

    void updateGroup2(String type, int timeout, String[] broadcast, Define.GroupCb cb);

    void manageGroupMember2(String group_id, int manage_type, GroupInfo.MemberChange[] member_info, Define.GroupCb cb);
}
