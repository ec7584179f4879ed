/*
 * Groups the JobGuideAuthOperate codes, one int for each operation from which an authentication
 * guide can be shown.
 */
package com.dortefen.client.framework.protoconfig.module.jobauth.vo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class JobGuideAuthData {

    /**
     * Retained only in source, so it works as a compile-time marker on int parameters and fields
     * and leaves nothing at runtime. The codes run from 1 to 24 with 15 unused, and each operation
     * has its own value, so a new operation needs an unused number.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface JobGuideAuthOperate {
        int GUIDE_FOR_AUTH_LOGIN = 1;
        int GUIDE_FOR_AUTH_POST_NEAR = 2;
        int GUIDE_FOR_AUTH_ALL_PUBLISH = 3;
        int GUIDE_FOR_AUTH_JIJIAN_PUBLISH = 4;
        int GUIDE_FOR_AUTH_POST_EDIT = 5;
        int GUIDE_FOR_AUTH_RESUME_FILTER = 6;
        int GUIDE_FOR_AUTH_ME = 7;
        int GUIDE_FOR_AUTH_TOP = 8;
        int GUIDE_FOR_AUTH_CAT_COIN = 9;
        int GUIDE_FOR_AUTH_INVITATION_CLICK = 10;
        int GUIDE_FOR_AUTH_REFRESH = 11;
        int GUIDE_FOR_AUTH_PUSH_WIDE = 12;
        int GUIDE_FOR_AUTH_DOWNlOAD_RESUME = 13;
        int GUIDE_FOR_AUTH_SHARE = 14;
        int GUIDE_FOR_AUTH_BUY_RESUME = 16;
        int GUIDE_FOR_AUTH_JINGZHUN = 17;
        int GUIDE_FOR_AUTH_YOUXUAN = 18;
        int GUIDE_FOR_AUTH_RESERVATION_REFRESH = 19;
        int GUIDE_FOR_AUTH_NOBLE_BUSINESS = 20;
        int GUIDE_FOR_AUTH_SMART_INVITE_CLICK = 21;
        int GUIDE_FOR_AUTH_LIVE_PUSHER = 22;
        int GUIDE_FOR_AUTH_RECOMMEND_PAGE = 23;
        int GUIDE_FOR_PHONE_CARD = 24;
    }


}
