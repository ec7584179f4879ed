/*
 * Caches the current user's AuthInfo in a static field, built from UserHelper. getCurAuthInfo
 * fills it only while it is null, load58AuthInfo(true) rebuilds it, and cleanAuth empties it so
 * the next read rebuilds.
 */
package com.dortefen.client.framework.user;

import android.text.TextUtils;

import com.dortefen.client.core.logger.core.Logger;

public final class AuthStorage {

    private static AuthInfo mAuthInfo;

    public static AuthInfo getCurAuthInfo() {
        if (mAuthInfo == null) {
            Logger.d("AuthStorage","mAuthInfo == null");
            // A null result leaves the cache null, so while logged out every call reads UserHelper
            // again.
            mAuthInfo = getCurAuthFormSp();
        }
        return mAuthInfo;
    }

    public static AuthInfo getCurAuthFormSp(){
        boolean hasLogin = UserHelper.isLogin();
        Logger.d("AuthStorage","[hasLogin]==" + hasLogin);
        if(!hasLogin){
            return null;
        }
        String uid = UserHelper.getUid();
        String ppu = UserHelper.getAuth();
        Logger.d("AuthStorage", "[ppu isEmpty]==" + TextUtils.isEmpty(ppu));
        Logger.d("AuthStorage", "[UID]==" + uid);

        // Both uid and token must be non-empty. The group is fixed at 1, the same value as
        // GroupType.GROUP_ID_WUBA.
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(ppu)) {
            return null;
        }
        return new AuthInfo(1, uid, ppu);
    }

    public static void load58AuthInfo() {
      load58AuthInfo(false);
    }


    public static void load58AuthInfo(boolean isCleanCache){
        // true rebuilds even a filled cache and can set it back to null; false only fills a null
        // cache.
        if(isCleanCache){
            mAuthInfo = getCurAuthFormSp();
        }else{
            getCurAuthInfo();
        }
    }

    public static void cleanAuth() {
        mAuthInfo = null;
    }
}
