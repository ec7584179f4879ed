/*
 * Notifies "news.shareinfo" that one info item was shared, sending its id as "infoid" and ignoring
 * the response type.
 */
package com.dortefen.client.module.boss.community.task;

public class UpdateShareNumTask extends CommunityBaseTask<Object> {
    private final String infoId;

    public UpdateShareNumTask(String newsId) {
        super("news.shareinfo");
        this.infoId = newsId;
    }

    @Override
    protected void processParams() {
        addParams("infoid", infoId);
    }
}
