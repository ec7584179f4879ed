/*
 * Keeps one shared GanjiUserInfo in a lazily created singleton, so any code can read the current
 * user's details without passing them around.
 */
package com.dortefen.bangjob.ganji.common.model.user;

public class GanJiUserInfoHelper implements Cloneable {
    private static GanJiUserInfoHelper intsance = null;
    private GanjiUserInfo userInfo;

    public static GanJiUserInfoHelper getInstance() {
        if (intsance == null) {
            intsance = new GanJiUserInfoHelper();
        }
        return intsance;
    }

    public void setUserInfo(GanjiUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public GanjiUserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * Returns "-1" when no user info has been set, matching GanjiUserInfo's own default userType.
     */
    public static String getUserType() {
        GanjiUserInfo ganjiUserInfo = GanJiUserInfoHelper.getInstance().getUserInfo();
        return ganjiUserInfo == null ? "-1" : ganjiUserInfo.getUserType();
    }
}
