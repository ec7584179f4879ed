/*
 * Searches topics by keyword through "news.gettopicbykey", starting at page index 1.
 */
package com.dortefen.client.module.boss.community.task;

import com.dortefen.client.module.boss.community.vo.ListResponse;
import com.dortefen.client.module.boss.community.vo.Topic;

public class GetTopicListByKeyTask extends CommunityBaseTask<ListResponse<Topic>> {

    private final String keyword;

    public GetTopicListByKeyTask(String keyWork) {
        super("news.gettopicbykey");
        this.keyword = keyWork;
        pageIndex = 1;
    }

    @Override
    protected void processParams() {
        addParams("keyword", keyword);
        // The page size is inherited because this constructor never sets it. As in the category
        // task, "page" carries the size and "index" the position.
        addParams("page", pageSize);
        addParams("index", pageIndex);
    }
}
