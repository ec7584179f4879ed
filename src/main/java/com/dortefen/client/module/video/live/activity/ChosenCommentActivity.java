package com.dortefen.client.module.video.live.activity;

import android.content.Context;
import android.content.Intent;

import com.dortefen.client.module.video.live.task.LiveChosenListTask;

/**
 * 单场直播评论
 */
public class ChosenCommentActivity extends ChosenAudienceActivity {

    public static void start(Context context, long liveId) {
        Intent intent = new Intent(context, ChosenCommentActivity.class);
        intent.putExtra(KEY_LIVE_ID, liveId);
        context.startActivity(intent);
    }

    @Override
    protected String pageTitle() {
        return "单场直播评论";
    }

    @Override
    protected String showTrace() {
        return "zcm_live_chosen_comment_show";
    }

    @Override
    protected String listPath() {
        return LiveChosenListTask.COMMENT;
    }
}
