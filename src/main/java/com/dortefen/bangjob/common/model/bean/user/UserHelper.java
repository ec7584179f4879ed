/*
 * Keeps the user group as an int in shared preferences under the key "user_group", where 0 is both
 * the default when unset and the cleared value.
 */
package com.dortefen.bangjob.common.model.bean.user;

import com.dortefen.bangjob.common.utils.SharedPreferencesUtil;

public class UserHelper {

    public static int getUserGroup() {
        return SharedPreferencesUtil.getInstance().getInt("user_group", 0);
    }

    public static void clearUserGroup() {
        SharedPreferencesUtil.getInstance().setInt("user_group", 0);
    }

    public static void saveUserGroup(int type) {
        SharedPreferencesUtil.getInstance().setInt("user_group", type);
    }
}
