/*
 * Stores a job position name for each IM peer uid in shared preferences. The store name is the
 * IM_USER_POSITION prefix plus the logged-in user's uid, so each account keeps its own entries.
 */
package com.dortefen.bangjob.common.im.userinfo;

import android.text.TextUtils;

import com.dortefen.client.core.sp.SPUtils;
import com.dortefen.client.framework.user.UserHelper;
import com.dortefen.client.framework.utils.sp.SpManager;

public class IMUserPositionRepository {

    public static final String IM_USER_POSITION = "im_user_position_";
    /**
     * im 存储用户职业信息
     *
     * @param uid
     * @return
     */
    public static String getPosition(String uid) {
        if(TextUtils.isEmpty(uid)){
            return null;
        }
        return getSp().getString(uid);
    }

    public static void savePosition(String uid, String positionName) {
        if(TextUtils.isEmpty(uid)){
            return;
        }
        if(positionName == null){
            positionName = "";
        }
        getSp().setString(uid,positionName);
    }

    /**
     * Resolved on every call, so a change of logged-in user switches stores.
     */
    private static SPUtils getSp(){
        return SpManager.getSP(IM_USER_POSITION+ UserHelper.getUid());
    }
}
