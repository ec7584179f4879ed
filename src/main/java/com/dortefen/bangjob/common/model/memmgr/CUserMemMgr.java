package com.dortefen.bangjob.common.model.memmgr;

import com.dortefen.client.framework.user.UserHelper;

import java.util.HashMap;

/**
 * 当前登录用户的内存缓存：按 key 保存的对象和简历筛选已选条件；切换用户后清空。
 */
public class CUserMemMgr {

    private static final CUserMemMgr INSTANCE = new CUserMemMgr();

    private final HashMap<String, Object> mUserObjs = new HashMap<>();
    private HashMap<String, Object> mResumeChosenFilterMap = new HashMap<>();
    private long mUid = -1;

    private CUserMemMgr() {
    }

    public static CUserMemMgr getInstance() {
        return INSTANCE;
    }

    private void checkUser() {
        long uid = UserHelper.getUidLong();
        if (uid != mUid) {
            mUid = uid;
            mUserObjs.clear();
            mResumeChosenFilterMap = new HashMap<>();
        }
    }

    public synchronized Object getUserKeyObj(String key) {
        checkUser();
        return mUserObjs.get(key);
    }

    public synchronized void saveUserKeyObj(String key, Object obj) {
        checkUser();
        mUserObjs.put(key, obj);
    }

    public synchronized HashMap<String, Object> getResumeChosenFilterMap() {
        checkUser();
        return mResumeChosenFilterMap;
    }

    /**
     * 合并新选的筛选条件（同一标题的旧值被替换）。
     */
    public synchronized void setResumeChosenFilterMap(HashMap<String, Object> map) {
        checkUser();
        if (map != null) {
            mResumeChosenFilterMap.putAll(map);
        }
    }

    public synchronized void clearResumeChosenFilterMap() {
        checkUser();
        mResumeChosenFilterMap.clear();
    }
}
