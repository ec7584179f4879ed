/*
 * Declares the push operations a provider implements. Aliases, topic subscriptions and user
 * accounts come in set and unset pairs, with an accept-time window given as start and end hour and
 * minute, plus pause and resume. Each call takes a Context and an app id.
 */
package com.dortefen.zhuanzhuan.push.core;

import android.content.Context;

public interface PushInterface {
    void setAlias(Context mContext, String alias, String appId);

    void subscribe(Context mContext, String topic, String appId);

    void setAcceptTime(Context mContext, int startHour, int startMin, int endHour, int endMin, String appId);

    void unSubscribe(Context mContext, String topic, String appId);

    void unsetAlias(Context mContext, String alias, String appId);

    void pausePush(Context mContext, String appId);

    void resumePush(Context mContext, String appId);

    void setUserAccount(Context mContext, String userAccount, String appId);

    void unsetUserAccount(Context mContext, String userAccount, String appId);
}
