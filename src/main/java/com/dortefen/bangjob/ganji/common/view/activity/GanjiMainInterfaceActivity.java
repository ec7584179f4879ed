package com.dortefen.bangjob.ganji.common.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dortefen.bangjob.job.activity.JobMainInterfaceActivity;

/**
 * 赶集用户登录后的主页：与招聘主页相同，tab名也相同
 */
public class GanjiMainInterfaceActivity extends JobMainInterfaceActivity {
    public static final String TAB_TANLENT = "tanlent";

    public static void start(Context context) {
        Intent intent = new Intent(context, GanjiMainInterfaceActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
