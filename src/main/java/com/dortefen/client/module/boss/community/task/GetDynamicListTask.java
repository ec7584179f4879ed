/*
 * Pages through one user's feed posts through "news.newslist", selected by targetUid, with a page
 * size of 30 set at construction. The reply is parsed into a DynamicListResponse and only its list
 * is passed on, so the response's other fields are dropped here.
 */
package com.dortefen.client.module.boss.community.task;

import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.MapFunc2;
import com.dortefen.client.module.boss.community.vo.DynamicListResponse;
import com.dortefen.client.module.boss.community.vo.Feed;

import java.util.List;

/**
 * 个人的
 */
public class GetDynamicListTask extends CommunityBaseTask<List<Feed>> {
    String mTargetUid;

    public GetDynamicListTask(String targetUid) {
        super("news.newslist");
        this.mTargetUid = targetUid;
        // Replaces the inherited page size before any request is built.
        pageSize = 30;
    }

    @Override
    public MapFunc2 getMapFunc() {
        return new MapFunc2<Wrapper02, List<Feed>>() {
            @Override
            public List<Feed> transform(Object wrapper02) {
                DynamicListResponse response = JsonUtils.getDataFromJson(wrapper02.toString(), DynamicListResponse.class);
                return response.list;
            }
        };
    }

    @Override
    protected void processParams() {
        addParams("pagesize", getPageSize());
        addParams("pageindex", getPageIndex());
        addParams("targetuid", mTargetUid);
    }
}
