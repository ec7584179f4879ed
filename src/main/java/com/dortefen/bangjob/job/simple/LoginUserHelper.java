/*
 * After a successful login, clears the not-logged-in flag, starts LaunchActivity as the root of a
 * fresh task and finishes the calling activity.
 */
package com.dortefen.bangjob.job.simple;

import android.content.Intent;

import com.dortefen.bangjob.common.login.activity.LaunchActivity;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.utils.AgreePrivacyHelper;

public class LoginUserHelper {

    /**
     * 用户登录成功的后续处理
     */
    public static void doLoginSuccessAction(RxActivity activity) {
        Logger.te("LoginUserHelper", "doLoginSuccessAction");
        AgreePrivacyHelper.setNotLogin(false);
        Intent intent = new Intent(activity, LaunchActivity.class);
        // NEW_TASK with CLEAR_TASK drops every activity in the old task, so Back cannot return to
        // the login screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);

        activity.finish();
    }

}
