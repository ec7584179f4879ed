/*
 * Supplies the logging library's environment with this app's context, log directory, debug flag,
 * network state, permission check and user identity. Each value is read from app-wide helpers on
 * every call rather than cached. getUid tries several sources and falls back to fixed marker
 * strings, so callers such as the upload task always get a non-empty id.
 */
package com.dortefen.client.framework.zlog;

import android.app.Application;
import android.text.TextUtils;

import com.dortefen.client.core.utils.NetworkDetection;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.user.AuthInfo;
import com.dortefen.client.framework.user.AuthStorage;
import com.dortefen.client.framework.user.UserHelper;
import com.dortefen.client.framework.utils.AgreePrivacyHelper;
import com.dortefen.client.framework.utils.ZCMPermissions;
import com.dortefen.zlog.ZLogBaseAppEnv;

import java.io.File;

public class ZLogAppEnv extends ZLogBaseAppEnv {

    @Override
    protected String getProductName() {
        // Also names the subdirectory under the app's internal files directory that getZLogRootDir
        // returns.
        return "zcm_zlog";
    }

    @Override
    public Application getApplication() {
        return Docker.getGlobalContext();
    }

    @Override
    public File getZLogRootDir() {
        return new File(getApplication().getFilesDir(), getProductName());
    }

    @Override
    public String getUid() {
        // Declared outside the try so the catch block can still return any id found before the
        // failure.
        String uid = null;
        try {
            if (UserHelper.isLogin()){
                uid = UserHelper.getUid();
            }
            if (!TextUtils.isEmpty(uid)){
                return uid;
            }else {
                //如果UserHelper里没有getUid，则去AuthStorage的缓存的AuthInfo里去取uid
                AuthInfo authInfo = AuthStorage.getCurAuthInfo();
                // A missing AuthInfo yields "102", while an AuthInfo with an empty uid yields
                // "103" below, so the two cases stay distinguishable.
                uid =  (authInfo == null ? "102" : authInfo.uid);
                if (TextUtils.isEmpty(uid)){
                    return "103";
                }else {
                    return uid;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            // For example, if isLogin throws, uid is still null and "104" is returned; if a later
            // step throws after a non-empty uid was found, that uid is kept.
            if (TextUtils.isEmpty(uid)){
                return "104";
            }else {
                return uid;
            }
        }
    }

    @Override
    public boolean isDebug() {
        return Docker.isDebug();
    }

    @Override
    public int getCurNetType() {
        return NetworkDetection.getNetworkState(Docker.getGlobalContext());
    }

    @Override
    public boolean isNetAvailable() {
        return NetworkDetection.getIsConnected(Docker.getGlobalContext());
    }

    @Override
    public boolean isUserLogin() {
        // Reports the privacy-agreement state, not the login state that getUid checks.
        return AgreePrivacyHelper.isAgreePrivacy();
    }

    @Override
    public boolean checkHasPermission(String[]... permissionsCheckArray) {
        return ZCMPermissions.isHasPermission(Docker.getGlobalContext(), permissionsCheckArray);
    }
}
