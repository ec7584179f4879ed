/*
 * Pages through recommended friends from "friend.recommendlist", 30 per page, against base-URL
 * selector 4. The readtag from the first page's response is stored in the shared field and sent
 * back on every later page. This ties later pages to the same result set.
 */
package com.dortefen.client.module.boss.community.task;

import android.text.TextUtils;

import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.MapFunc2;
import com.dortefen.client.module.boss.community.vo.ContactFriendVo;

public class GetRecommendListTask extends CommunityBaseTask<ContactFriendVo> {

    public static final int MAX_ITEM = 30;

    public GetRecommendListTask() {
        super("friend.recommendlist");
    }

    @Override
    protected void processParams() {
        addParams("pageindex", getPageIndex());
        addParams("pagesize", MAX_ITEM);
        // On a fresh task readtag is still empty, so the first request goes out without it. Later
        // pages include whatever tag page 0 returned.
        if (!TextUtils.isEmpty(readtag))
            addParams("readtag", readtag);
    }

    @Override
    public MapFunc2 getMapFunc() {
        return new MapFunc2<Wrapper02, ContactFriendVo>() {
            @Override
            public ContactFriendVo transform(Object o) {
                ContactFriendVo data = JsonUtils.getDataFromJson(o.toString(), ContactFriendVo.class);
                if (data != null) {
                    // Only page 0 refreshes readtag. For example, page 0 returns tag T, and pages
                    // 1 and 2 then send T unchanged. A null parse result leaves the previous tag
                    // in place.
                    if (pageIndex == 0) {
                        readtag = data.getReadtag();
                    }
                }
                return data;
            }
        };
    }

    @Override
    protected int getRetrofitBaseUrl() {
        // Returns the same base-URL selector that UploadContactTask and PostUploadViewTask use.
        return 4;
    }
}
