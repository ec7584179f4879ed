package com.dortefen.bangjob.job.authentication;

import android.app.Activity;
import android.content.Intent;

import com.dortefen.bangjob.job.authentication.activity.AuthenticationFailedResultActivity;
import com.dortefen.bangjob.job.authentication.activity.AuthenticationSuccessResultActivity;
import com.dortefen.bangjob.job.authentication.activity.AuthenticationingActivity;

/**
 * 营业执照认证结束后打开对应的结果页
 */
class AuthenticationResultHelper {

    static void openAuthenticateSucceedPage(Activity activity) {
        activity.startActivity(new Intent(activity, AuthenticationSuccessResultActivity.class));
    }

    static void openAuthenticatingPage(Activity activity) {
        activity.startActivity(new Intent(activity, AuthenticationingActivity.class));
    }

    static void openAuthenticateFailedPage(Activity activity) {
        activity.startActivity(new Intent(activity, AuthenticationFailedResultActivity.class));
    }
}
