package com.dortefen.wchat.api.bean;

/**
 * 群组成员信息
 */
public class GroupInfo {

    public static class MemberInfo {
        public String userId;
        public int userSource;
        /** 成员角色 */
        public int role;
    }

    public static class MemberChange {
        public String userId;
        public int userSource;
        /** 变更后的角色 */
        public int role;
    }
}
