/*
 * Keeps Ganji login state in shared preferences as two JSON records: a per-user copy of
 * GanjiUserInfo and one sscode record holding a uid and session code. The user-info key is
 * SAVE_USER_DATA followed by the uid currently held by User.getInstance(), so saving and reading
 * must happen while the same uid is set. The sscode record sits under one fixed key and is
 * overwritten on every save. logOut clears both records, the user group, web cookies and the
 * in-memory user info, while loginSuccess runs the post-login initialisation.
 */
package com.dortefen.bangjob.ganji.login;

import com.dortefen.bangjob.App;
import com.dortefen.bangjob.SystemInitialiser;
import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.bangjob.common.model.bean.user.UserHelper;
import com.dortefen.bangjob.common.nlogin.LoginHelper;
import com.dortefen.bangjob.common.utils.JsonUtils;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.ganji.authentication.GanjiAuthenticationHelper;
import com.dortefen.bangjob.ganji.common.model.user.GanJiUserInfoHelper;
import com.dortefen.bangjob.ganji.common.model.user.GanjiUserInfo;
import com.dortefen.bangjob.ganji.common.utils.GanjiSharedPreferencesUtil;
import com.dortefen.bangjob.ganji.login.vo.SSCodeVO;
import com.dortefen.client.framework.jump.webviews.CookieUtils;

public class GanjiLoginHelper {
    /**
     * Bound to the application context once, when the class is first loaded, and shared by every
     * method here.
     */
    private static GanjiSharedPreferencesUtil spUtil = GanjiSharedPreferencesUtil.getInstance(App.getApp());

    public static final String SAVE_USER_DATA = "ganji_save_user_data";
    public static final String GANJI_LOCAL_SSCODE = "ganji_local_sscode";

    /**
     * 缓存职场猫用户信息到sp
     */
    public static void saveUserInfoBySp(GanjiUserInfo userInfo) {
        if (userInfo != null) {
            String userData = JsonUtils.makeDataToJson(userInfo);
            // For a uid of 42 the key is "ganji_save_user_data42"; a null userInfo writes nothing.
            spUtil.setString(SAVE_USER_DATA + User.getInstance().getUid(), userData);
        }
    }

    private static void clearUserInfoFromSP() {
        // A uid of 0 or below skips the clear, so no key is written for a user who has no uid.
        if (User.getInstance().getUid() > 0) {
            spUtil.setString(SAVE_USER_DATA + User.getInstance().getUid(), "");
        }
    }

    public static String getUserInfoBySp() {
        // Returns "" when nothing was stored for the current uid.
        return spUtil.getString(SAVE_USER_DATA + User.getInstance().getUid(), "");
    }


    /**
     * 缓存sscode信息
     */
    public static void saveCurrentSSCode() {
        Logger.d("保存用户sscode");
        SSCodeVO sscodeVO = new SSCodeVO();
        sscodeVO.uid = User.getInstance().getUid();

        String sscode = User.getInstance().getPPU();
        // Strips the cookie-style prefix, so "PPU=abc" becomes "abc" through substring(4).
        if (!StringUtils.isNullOrEmpty(sscode) && sscode.startsWith("PPU=")) {
            sscode = sscode.substring(4);
        }
        sscodeVO.sscode = sscode;

        // Only one sscode record exists at a time, whatever the uid.
        spUtil.setString(GANJI_LOCAL_SSCODE, JsonUtils.makeDataToJson(sscodeVO));
    }

    /**
     * 拿到缓存的SSCode
     */
    public static SSCodeVO getLocalSSCode() {
        String sSCodeDataJson = spUtil.getString(GANJI_LOCAL_SSCODE, "");
        SSCodeVO sscodeVO = null;
        // A missing or empty record makes this return null without parsing anything.
        if (!StringUtils.isNullOrEmpty(sSCodeDataJson)) {
            sscodeVO = JsonUtils.getDataFromJson(sSCodeDataJson, SSCodeVO.class);
        }

        if (sscodeVO != null) {
            String sscode = sscodeVO.sscode;
            // The prefix is stripped again on read, so a stored value that still carries "PPU="
            // comes back bare.
            if (!StringUtils.isNullOrEmpty(sscode) && sscode.startsWith("PPU=")) {
                sscode = sscode.substring(4);
            }
            sscodeVO.sscode = sscode;
        }
        // only the uid is logged, the sscode is a session secret
        Logger.d("ganjiLogin", "获取本地sscode ==》" + (sscodeVO != null ? String.valueOf(sscodeVO.uid) : "null"));

        return sscodeVO;
    }

    public static void clearSSCode() {
        spUtil.setString(GANJI_LOCAL_SSCODE, "");
    }


    /**
     * 登出
     */
    public static void logOut() {
        // The user-info key is built from the current uid, so this clears only the record of the
        // user who is set at call time.
        clearUserInfoFromSP();
        UserHelper.clearUserGroup();
        clearSSCode();
        CookieUtils.clearWebCookie();
        GanJiUserInfoHelper.getInstance().setUserInfo(null);
    }

    public static void loginSuccess() {
        Logger.trace("gj_login_success");
        SystemInitialiser.getInstance().initSystemParametersAfterLogin(App.getApp());
        LoginHelper.setLoginPageState(1);
        GanjiAuthenticationHelper.init(App.getApp());
    }
}
