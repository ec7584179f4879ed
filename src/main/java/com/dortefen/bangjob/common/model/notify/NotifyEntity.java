/*
 * Serializable carrier for one parsed push. The category holds the cmd, the type holds the subCmd,
 * and the object holds the parsed payload. Parsers fill it through the setters, or it is built
 * whole through the three-argument constructor.
 */
package com.dortefen.bangjob.common.model.notify;

import java.io.Serializable;

public class NotifyEntity implements Serializable {


    private static final long serialVersionUID = 6370207002143594020L;
    /**
     * proto推送的类别 msg file user web
     */
    private String mNotifyCategory;
    /**
     * Plain int codes. Nothing in this class ties them to mIsNameExist, which starts at 0, the
     * same value as NAME_UNEXIST.
     */
    public static final int NAME_EXIST = 1;
    public static final int NAME_UNEXIST = 0;

    /**
     * proto推送协议的subcmd
     * 文件发送通知 notify
     */
    private String mNotifyType;
    /**
     * proto解析后的protocolcontent
     */
    private Object mObject;

    public int getmIsNameExist() {
        return mIsNameExist;
    }

    public void setmIsNameExist(int mIsNameExist) {
        this.mIsNameExist = mIsNameExist;
    }

    private int mIsNameExist;

    /**
     * Serializing the entity works only when the object passed here or to setObject is itself
     * serializable.
     */
    public NotifyEntity(String notifyCategory, String
            notifyType, Object object) {
        mNotifyCategory = notifyCategory;
        mNotifyType = notifyType;
        mObject = object;
    }

    public NotifyEntity() {
    }


    public String getNotifyCategory() {
        return mNotifyCategory;
    }

    public void setNotifyCategory(String notifyCategory) {
        mNotifyCategory = notifyCategory;
    }

    public String getNotifyType() {
        return mNotifyType;
    }

    public void setNotifyType(String notifyType) {
        mNotifyType = notifyType;
    }

    public Object getObject() {
        return mObject;
    }

    public void setObject(Object object) {
        mObject = object;
    }

}
