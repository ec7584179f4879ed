/*
 * Holds the settings PushManager uses to pick and register push channels: device and push ids,
 * alias, the app id and key set through setMiPush, request parameters and an optional
 * PushInitFilter. Values are collected on a Builder from newBuilder and copied across in build(),
 * which also fills defaults. Building writes the debug flag into the static PushConstants.DEBUG,
 * so the last config built decides debug logging for the whole process. PushManager reads these
 * fields directly and also writes alias.
 */
package com.dortefen.zhuanzhuan.push;

import android.content.Context;
import android.text.TextUtils;

import com.dortefen.zhuanzhuan.push.core.OnPushMessageListener;
import com.dortefen.zhuanzhuan.push.core.PushConstants;

import java.util.Map;

public class PushConfig {

    protected Context mContext;
    protected OnPushMessageListener mOnPushListener;
    protected PushInitFilter mPushInitFilter;
    protected String devicesID;
    protected int timeoutMillis;
    protected String alias;
    protected String userAccount;
    protected Map<String, String> requestParams;
    protected String pushId;
    protected String topic;
    protected String special;
    protected String appID;
    protected String appKey;


    /**
     * Private, so instances come only from Builder.build().
     */
    private PushConfig(PushConfig.Builder builder) {
        this.mContext = builder.mContext;
        // A null or empty device id becomes "", so code reading devicesID never gets null.
        this.devicesID = TextUtils.isEmpty(builder.devicesID) ? "" : builder.devicesID;
        // A zero or negative timeout falls back to 10; for example, a Builder that never set it
        // holds 0, which gives 10.
        this.timeoutMillis = builder.timeoutMillis > 0 ? builder.timeoutMillis : 10;
        this.alias = builder.alias;
        this.userAccount = builder.userAccount;
        this.pushId = builder.pushId;
        this.topic = builder.topic;
        this.appID = builder.appID;
        this.appKey = builder.appKey;
        this.requestParams = builder.requestParams;
        this.mPushInitFilter = builder.mPushInitFilter;
        this.mOnPushListener = builder.mOnPushListener;
        // Side effect on a process-wide static, applied each time a config is built.
        PushConstants.DEBUG = builder.debug;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }


    public static class Builder {
        private final Context mContext;
        private PushInitFilter mPushInitFilter;
        private OnPushMessageListener mOnPushListener;
        private String devicesID;
        private int timeoutMillis;
        private String alias;
        private String pushId;
        private String special;
        private String appID;
        private String appKey;
        private int timeDelayed;
        private Map<String, String> requestParams;
        private String topic;
        private String userAccount;
        private boolean debug;

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setPushInitFilter(PushInitFilter pushInitFilter) {
            this.mPushInitFilter = pushInitFilter;
            return this;
        }

        public Builder setOnPushDispatchListener(OnPushMessageListener onPushDispatchListener) {
            this.mOnPushListener = onPushDispatchListener;
            return this;
        }

        private Builder setUserAccount(String userAccount) {
            this.userAccount = userAccount;
            return this;
        }

        public Builder setTopic(String topic) {
            this.topic = topic;
            return this;
        }


        /**
         * Only newBuilder creates builders, and the context given here is the one build() copies.
         */
        private Builder(Context context) {
            this.mContext = context;
        }

        private Builder setTimeoutMillis(int timeoutMillis) {
            this.timeoutMillis = timeoutMillis;
            return this;
        }


        /**
         * Replaces any map set earlier rather than merging with it; the map is kept by reference
         * here and again in the config.
         */
        public Builder addRequestParams(Map<String, String> requestParams) {
            this.requestParams = requestParams;
            return this;
        }

        public Builder setDevicesID(String devicesID) {
            this.devicesID = devicesID;
            return this;
        }


        public Builder setAlias(String alias) {
            this.alias = alias;
            return this;
        }

        /**
         * This id and key are what PushManager passes to the XMPushClient register method.
         */
        public Builder setMiPush(String appID, String appKey) {
            this.appID = appID;
            this.appKey = appKey;
            return this;
        }

        public Builder setPushId(String pushId) {
            this.pushId = pushId;
            return this;
        }

        /**
         * Unlike the other setters, this returns nothing, so it cannot be chained. It writes
         * PushConstants.TAG at once, before build().
         */
        public void setTag(String tag) {
            PushConstants.TAG = tag;
        }

        public PushConfig build() {
            return new PushConfig(this);
        }
    }
}
