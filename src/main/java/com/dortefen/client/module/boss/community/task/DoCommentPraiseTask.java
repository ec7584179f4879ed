/*
 * Likes a comment through "news.commentpraise". setData must run first; both ids are held as
 * strings and only converted to longs by NumberUtils.parseLong when the params are built.
 */
package com.dortefen.client.module.boss.community.task;

import com.dortefen.client.core.utils.NumberUtils;

public class DoCommentPraiseTask extends CommunityBaseTask<String> {

    private String infoid;
    private String commentId;

    public DoCommentPraiseTask() {
        super("news.commentpraise");
    }

    public void setData(String infoid, String commentId) {
        this.infoid = infoid;
        this.commentId = commentId;
    }

    @Override
    protected void processParams() {
        addParams("infoid", NumberUtils.parseLong(infoid));
        addParams("commentId", NumberUtils.parseLong(commentId));
    }
}
