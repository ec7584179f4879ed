/*
 * Builds a User from the identity LoginClient currently exposes, with its group taken from
 * GroupFactory.buildWubaGroup, and returns null when the user id is empty or does not parse as a
 * long.
 */
package com.dortefen.client.framework.user;

import android.text.TextUtils;

import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.user.group.GroupFactory;
import com.dortefen.loginsdk.external.LoginClient;

public final class UserFactory {

    public static User buildWubaUser() {
        String userId = LoginClient.getUserID();
        long uid = 0;
        // An empty id is traced and yields null, so callers must handle a null result.
        if (TextUtils.isEmpty(userId)) {
            ZCMTrace.traceDev("dev_login_user_id_empty", userId);
            return null;
        } else {
            try {
                uid = Long.parseLong(userId);
                ZCMTrace.traceDev("dev_login_user_id_empty", userId);
            } catch (NumberFormatException e) {
                return null;
            }

        }
        return new User.Build()
                .setUid(uid)
                .setUserName(LoginClient.getUserName())
                .setUserNickName(LoginClient.getNickname())
                .setUserHead(LoginClient.getUserHeaderImageUrl())
                .setGroup(GroupFactory.buildWubaGroup())
                .build();
    }

}
