/*
 * Requests topics of one category from "news.gettopicbytype", starting at page index 1 with a page
 * size of 30.
 */
package com.dortefen.client.module.boss.community.task;

import com.dortefen.client.module.boss.community.vo.ListResponse;
import com.dortefen.client.module.boss.community.vo.Topic;

public class GetTopicListByCateTask extends CommunityBaseTask<ListResponse<Topic>> {

    public final String cateid;

    public GetTopicListByCateTask(String cateId) {
        super("news.gettopicbytype");
        this.cateid = cateId;
        pageIndex = 1;
        pageSize = 30;
    }

    @Override
    protected void processParams() {
        addParams("cateid", cateid);
        // The key names are swapped relative to their meaning: "page" carries the page size (30)
        // and "index" carries the page index (starting at 1).
        addParams("page", pageSize);
        addParams("index", pageIndex);
    }
}
