package com.common.gmacs.parse.contact;

/**
 * 用户信息
 */
public class UserInfo {
    protected String id;
    protected int source;
    public String name;
    public String avatar;
    /** 会话是否免打扰 */
    public boolean isSilent;
    /** 会话是否置顶 */
    public boolean isStickPost;
    public Remark remark;
    /** 业务扩展信息（json串） */
    public String userExtension;

    public UserInfo() {
    }

    public UserInfo(String id, int source) {
        this.id = id;
        this.source = source;
    }

    public String getId() {
        return id;
    }

    public int getSource() {
        return source;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public Remark getRemark() {
        return remark;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + id + ":" + source + ", " + name + '}';
    }
}
