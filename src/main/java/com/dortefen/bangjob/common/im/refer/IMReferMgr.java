package com.dortefen.bangjob.common.im.refer;

/**
 * 会话 refer 的过滤结果按消息 id 缓存；登录后换了账号，上一个账号的缓存不再适用
 */
public class IMReferMgr {

    private static final IMReferMgr INSTANCE = new IMReferMgr();

    public static IMReferMgr getInstance() {
        return INSTANCE;
    }

    private IMReferMgr() {
    }

    public void init() {
        ImMsgFilterHelper.clearReferCache();
    }
}
