/*
 * Pages through the feed of one topic via "news.topiclistv2". It sends the topic id, an integer
 * type taken from the constructor's isfollow argument, page index, page size 30, and the readtag
 * captured from page 0. Requests begin at page 0.
 */
package com.dortefen.client.module.boss.community.task;

import android.text.TextUtils;

import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.module.boss.community.vo.TopicResponse;

public class GetTopicListTask extends CommunityBaseTask<TopicResponse> {
    private final String topicid;
    private final int type;

    public GetTopicListTask(String topicId, int isfollow) {
        super("news.topiclistv2");
        this.topicid = topicId;
        this.type = isfollow;
        pageSize = 30;
        pageIndex = 0;
    }

    @Override
    protected void processParams() {
        addParams("topicid", topicid);
        addParams("type", type);
        addParams("pageindex", getPageIndex());
        addParams("pagesize", pageSize);
        // The readtag is added only once page 0 has supplied a non-empty tag.
        if (!TextUtils.isEmpty(readtag))
            addParams("readtag", readtag);
    }

    @Override
    protected void onDeserialized(Wrapper02 wrapper, TopicResponse response) {
        // Only the first page sets readtag, so later pages reuse it. The response is dereferenced
        // without a null check.
        if (pageIndex == 0) {
            readtag = response.readtag;
        }
    }
}
