/*
 * Pages through the recommended feed through "news.recommendlist", 30 posts per request. Each
 * parsed response also updates isAuth and, on page 0, the readtag that later pages send back, so
 * the task keeps state between pages and should be reused for one scroll session.
 */
package com.dortefen.client.module.boss.community.task;

import android.text.TextUtils;

import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.MapFunc2;
import com.dortefen.client.module.boss.community.vo.DynamicResponse;
import com.dortefen.client.module.boss.community.vo.Feed;

import java.util.List;

/**
 * 获取招聘圈的动态信息
 */
public class GetFeedsTask extends CommunityBaseTask<List<Feed>> {
    private int isAuth;


    public GetFeedsTask() {
        super("news.recommendlist");
    }

    @Override
    protected void processParams() {
        addParams("pageindex", getPageIndex());
        // The literal 30 is sent here instead of the inherited page size.
        addParams("pagesize", 30);
        if (!TextUtils.isEmpty(readtag)) {
            addParams("readtag", readtag);
        }
    }

    public int isAuth() {
        return isAuth;
    }

    @Override
    public MapFunc2 getMapFunc() {
        return new MapFunc2<Wrapper02, List<Feed>>() {
            @Override
            public List<Feed> transform(Object wrapper02) {
                DynamicResponse response = JsonUtils.getDataFromJson(wrapper02.toString(), DynamicResponse.class);
                // isAuth is overwritten by every response and reads 0 before the first one
                // arrives.
                isAuth = response.isAuth;
                if (pageIndex == 0) {
                    readtag = response.readtag;
                }
                return response.list;
            }
        };
    }
}
