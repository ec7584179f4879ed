/*
 * Carries the parameters one RTC call session is set up with: twelve strings for app ids, user,
 * token, business, category, scene, room, device and business data, plus a flag for TextureView
 * rendering. Instances are fixed once built, since every field is private, assigned only in the
 * full constructor and exposed only through getters. Values reach that constructor in one of two
 * ways. The two public constructors check nothing. The nested Builder's create() rejects an
 * instance that is missing any of six required strings.
 */
package com.dortefen.wsrtc.api;

import android.text.TextUtils;

public class WRTCConfiguration {

    /**
     * Shorter form for callers that do not choose a renderer: it forwards every argument unchanged
     * and fixes useTextureView to false. No field is checked for null or empty here.
     */
    public WRTCConfiguration(String rtcAppId,
                             String imAppId,
                             String userId,
                             String source,
                             String clientType,
                             String imToken,
                             String biz,
                             String cateId,
                             String scene,
                             String roomId,
                             String deviceId,
                             String bsParam) {
        this(rtcAppId, imAppId, userId, source, clientType, imToken, biz, cateId, scene, roomId, deviceId, bsParam, false);
    }

    /**
     * Stores each argument as given, nulls and empty strings included; only Builder.create()
     * enforces required values, so code that calls this constructor directly must supply them
     * itself.
     */
    public WRTCConfiguration(String rtcAppId,
                             String imAppId,
                             String userId,
                             String source,
                             String clientType,
                             String imToken,
                             String biz,
                             String cateId,
                             String scene,
                             String roomId,
                             String deviceId,
                             String bsParam,
                             boolean useTextureView) {
        this.rtcAppId = rtcAppId;
        this.imAppId = imAppId;
        this.userId = userId;
        this.source = source;
        this.clientType = clientType;
        this.imToken = imToken;
        this.biz = biz;
        this.cateId = cateId;
        this.scene = scene;
        this.roomId = roomId;
        this.deviceId = deviceId;
        this.bsParam = bsParam;
        this.useTextureView = useTextureView;
    }

    /**
     * rtc的appId
     */
    private String rtcAppId;
    /**
     * im的appId
     */
    private String imAppId;
    /**
     * 当前端用户的userId
     */
    private String userId;
    /**
     * 来源
     */
    private String source;
    /**
     * 客户端类型
     */
    private String clientType;
    /**
     * im服务的用户token
     */
    private String imToken;
    /**
     * 业务类型
     */
    private String biz;
    /**
     * 品类id
     */
    private String cateId;
    /**
     * 场景id
     */
    private String scene;
    /**
     * 房间id
     */
    private String roomId;
    /**
     * 设备id
     */
    private String deviceId;
    /**
     * 业务参数
     */
    private String bsParam;
    /**
     * 是否使用TextureView渲染
     */
    private boolean useTextureView;

    public String getBiz() {
        return biz;
    }

    public String getBsParam() {
        return bsParam;
    }

    public String getCateId() {
        return cateId;
    }

    public String getClientType() {
        return clientType;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getImAppId() {
        return imAppId;
    }

    public String getImToken() {
        return imToken;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRtcAppId() {
        return rtcAppId;
    }

    public String getScene() {
        return scene;
    }

    public String getSource() {
        return source;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * The only non-string setting; it is false whenever the shorter constructor is used or the
     * builder never called setUseTextureView.
     */
    public boolean isUseTextureView() {
        return useTextureView;
    }

    /**
     * Builds a one-line text of the twelve string fields in declaration order, each wrapped in
     * single quotes; a null field prints as the word null inside the quotes.
     */
    @Override
    public String toString() {
        return "WRTCConfiguration{" +
                "rtcAppId='" + rtcAppId + '\'' +
                ", imAppId='" + imAppId + '\'' +
                ", userId='" + userId + '\'' +
                ", source='" + source + '\'' +
                ", clientType='" + clientType + '\'' +
                ", imToken='" + imToken + '\'' +
                ", biz='" + biz + '\'' +
                ", cateId='" + cateId + '\'' +
                ", scene='" + scene + '\'' +
                ", roomId='" + roomId + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", bsParam='" + bsParam + '\'' +
                '}';
    }

    /**
     * Mutable collector for the same thirteen settings. Each setter stores its value and returns
     * this builder, so calls can be chained in any order, and a later call to the same setter
     * overwrites the earlier value. Nothing is validated until create(), and changing the builder
     * afterwards does not alter an instance already created.
     */
    public static class Builder {
        /**
         * rtc的appId
         */
        private String rtcAppId;
        /**
         * im的appId
         */
        private String imAppId;
        /**
         * 当前端用户的userId
         */
        private String userId;
        /**
         * 来源
         */
        private String source;
        /**
         * 客户端类型
         */
        private String clientType;
        /**
         * im服务的用户token
         */
        private String imToken;
        /**
         * 业务类型
         */
        private String biz;
        /**
         * 品类id
         */
        private String cateId;
        /**
         * 场景id
         */
        private String scene;
        /**
         * 房间id
         */
        private String roomId;
        /**
         * 设备id
         */
        private String deviceId;
        /**
         * 业务参数
         */
        private String bsParam;
        /**
         * 是否使用TextureView
         */
        private boolean useTextureView;

        /**
         * Leaves every string null and useTextureView false, so a value never set counts as
         * missing for the six fields create() checks.
         */
        public Builder() {
        }

        public Builder setBiz(String biz) {
            this.biz = biz;
            return this;
        }

        public Builder setBsParam(String bsParam) {
            this.bsParam = bsParam;
            return this;
        }

        public Builder setCateId(String cateId) {
            this.cateId = cateId;
            return this;
        }

        public Builder setClientType(String clientType) {
            this.clientType = clientType;
            return this;
        }

        public Builder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder setImAppId(String imAppId) {
            this.imAppId = imAppId;
            return this;
        }

        public Builder setImToken(String imToken) {
            this.imToken = imToken;
            return this;
        }

        public Builder setRoomId(String roomId) {
            this.roomId = roomId;
            return this;
        }

        public Builder setRtcAppId(String rtcAppId) {
            this.rtcAppId = rtcAppId;
            return this;
        }

        public Builder setScene(String scene) {
            this.scene = scene;
            return this;
        }

        public Builder setSource(String source) {
            this.source = source;
            return this;
        }

        /**
         * Unlike most string settings this one has no required value; leaving it unset yields
         * false.
         */
        public Builder setUseTextureView(boolean useTextureView) {
            this.useTextureView = useTextureView;
            return this;
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        /**
         * Checks the required fields one at a time in a fixed order: rtcAppId, imAppId, userId,
         * imToken, biz, cateId. TextUtils.isEmpty treats null and a zero-length string alike, so
         * either fails. Only the first failing field is reported, through a RuntimeException whose
         * message ends in "is null" even for an empty string. For example, with rtcAppId "a",
         * imAppId unset and userId "", the message is "imAppId is null". source, clientType,
         * scene, roomId, deviceId and bsParam may stay null.
         */
        public WRTCConfiguration create() throws Exception {
            if (TextUtils.isEmpty(rtcAppId)) {
                throw new RuntimeException("rtcAppId is null");
            } else if (TextUtils.isEmpty(imAppId)) {
                throw new RuntimeException("imAppId is null");
            } else if (TextUtils.isEmpty(userId)) {
                throw new RuntimeException("userId is null");
            } else if (TextUtils.isEmpty(imToken)) {
                throw new RuntimeException("imToken is null");
            } else if (TextUtils.isEmpty(biz)) {
                throw new RuntimeException("biz is null");
            } else if (TextUtils.isEmpty(cateId)) {
                throw new RuntimeException("cateId is null");
            }
            // Reached only when all six checks pass; uses the thirteen-argument constructor so the
            // builder's useTextureView value is carried over instead of the false the shorter
            // constructor would force.
            return new WRTCConfiguration(
                    rtcAppId,
                    imAppId,
                    userId,
                    source,
                    clientType,
                    imToken,
                    biz,
                    cateId,
                    scene,
                    roomId,
                    deviceId,
                    bsParam,
                    useTextureView
            );
        }

        /**
         * Same format as the built object's text but prefixed Builder, so it can show a partly
         * filled builder, nulls included, before create() runs.
         */
        @Override
        public String toString() {
            return "Builder{" +
                    "rtcAppId='" + rtcAppId + '\'' +
                    ", imAppId='" + imAppId + '\'' +
                    ", userId='" + userId + '\'' +
                    ", source='" + source + '\'' +
                    ", clientType='" + clientType + '\'' +
                    ", imToken='" + imToken + '\'' +
                    ", biz='" + biz + '\'' +
                    ", cateId='" + cateId + '\'' +
                    ", scene='" + scene + '\'' +
                    ", roomId='" + roomId + '\'' +
                    ", deviceId='" + deviceId + '\'' +
                    ", bsParam='" + bsParam + '\'' +
                    '}';
        }
    }
}
