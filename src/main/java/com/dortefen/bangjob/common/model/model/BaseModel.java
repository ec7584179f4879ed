/*
 * Keeps listeners per notify-type key and passes an incoming NotifyEntity to the listeners
 * registered under its type. Subclasses add and drop listeners through put and remove, which share
 * the mLock monitor, and route incoming notifications to callback, which calls the listeners for
 * the entity's type in the order they were added. Each model also takes the IMUserDaoMgr and
 * IMLogicManager singletons at construction and carries a flag that ModelManager reads before
 * hooking the model into the global dispatcher.
 */
package com.dortefen.bangjob.common.model.model;

import com.bangbang.imview.IMLogicManager;
import com.dortefen.bangjob.common.model.IMUserDaoMgr;
import com.dortefen.bangjob.common.model.notify.INotify;
import com.dortefen.bangjob.common.model.notify.NotifyEntity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

public abstract class BaseModel implements INotify {
    /**
     * Shared monitor for put and remove; it is private, so subclasses get that locking only by
     * going through these two methods.
     */
    private final String mLock = "mLock";
    protected final String mTag;
    protected final IMUserDaoMgr mUserDaoMgr;
    protected final HashMap<String, Vector<INotify>> mHashMap;
    protected final IMLogicManager mLogicManager;
    /**
     * Defaults to true, so a model built with the no-argument constructor is registered with the
     * dispatcher by ModelManager.
     */
    private boolean mIsRegisterNotify = true;

    public BaseModel() {
        mTag = this.getClass().getSimpleName();
        mUserDaoMgr = IMUserDaoMgr.getInstance();
        mHashMap = new HashMap<>();
        mLogicManager = IMLogicManager.getInstance();

    }

    public BaseModel(boolean isRegisterNotify) {
        this();
        mIsRegisterNotify = isRegisterNotify;
    }

    protected String getTag() {
        return mTag;
    }

    /**
     * Appends without checking for duplicates, so putting the same listener twice under one key
     * makes callback call it twice.
     */
    protected void put(String key, INotify notify) {
        synchronized (mLock) {
            if (mHashMap.containsKey(key)) {
                Vector<INotify> notifyList = mHashMap.get(key);
                if (notifyList == null) {
                    notifyList = new Vector<INotify>();
                    notifyList.add(notify);
                    mHashMap.put(key, notifyList);
                } else {
                    notifyList.add(notify);
                }
            } else {
                Vector<INotify> notifyList = new Vector<INotify>();
                notifyList.add(notify);
                mHashMap.put(key, notifyList);
            }
        }
    }

    /**
     * Vector.remove drops only the first matching entry; an unknown key or listener changes
     * nothing, and an emptied vector stays in the map.
     */
    protected void remove(String key, INotify notify) {
        synchronized (mLock) {
            if (mHashMap.containsKey(key)) {
                Vector<INotify> notifyList = mHashMap.get(key);
                if (notifyList != null) {
                    notifyList.remove(notify);
                }
            }
        }
    }

    protected void callback(NotifyEntity entity) {
        Set<String> keys = mHashMap.keySet();
        Iterator<String> iterator = keys.iterator();

        while (iterator.hasNext()) {
            String key = iterator.next();
            // Only the key equal to the entity's type is used, and the break after it ends the
            // scan because map keys are unique.
            if (!key.equals(entity.getNotifyType())) {
                continue;
            }
            Vector<INotify> list = mHashMap.get(key);
            if (list == null) {
                continue;
            }
            for (int i = 0; i < list.size(); i++) {
                INotify notify = list.get(i);
                notify.notify(entity);
            }
            break;
        }
    }

    public boolean isRegisterNotify() {
        return mIsRegisterNotify;
    }

    public void setIsRegisterNotify(boolean is) {
        mIsRegisterNotify = is;
    }

}
