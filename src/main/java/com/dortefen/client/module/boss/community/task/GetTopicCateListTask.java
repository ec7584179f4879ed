/*
 * Requests the topic category list from "news.alltopictype". It sends no parameters and relies on
 * base-class mapping.
 */
package com.dortefen.client.module.boss.community.task;

import com.dortefen.client.module.boss.community.vo.ListResponse;
import com.dortefen.client.module.boss.community.vo.TopicCategory;

public class GetTopicCateListTask extends CommunityBaseTask<ListResponse<TopicCategory>> {

    public GetTopicCateListTask() {
        super("news.alltopictype");
    }

    @Override
    protected void processParams() {
    }
}
