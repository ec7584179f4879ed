/*
 * Requests one page of recent likes from "msg.praiselist" and decodes the payload's "list" field
 * into Like objects. The constructor's page number is sent with a page size of 20. Anything other
 * than a JSONObject payload maps to null.
 */
package com.dortefen.client.module.boss.community.task;

import com.google.gson.reflect.TypeToken;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.MapFunc2;
import com.dortefen.client.module.boss.community.vo.Like;

import java.util.List;

import org.json.JSONObject;

public class GetRecentLikeListTask extends CommunityBaseTask<List<Like>> {

    public static final int PAGE_SIZE = 20;

    private int mPageNo;

    public GetRecentLikeListTask(int page) {
        super("msg.praiselist");
        mPageNo = page;
    }

    @Override
    protected void processParams() {
        addParams("pageindex", mPageNo);
        addParams("pagesize", PAGE_SIZE);
    }

    @Override
    public MapFunc2 getMapFunc() {
        return new MapFunc2<Wrapper02,List<Like>>() {
            @Override
            public List<Like> transform(Object o) {
                // A null or non-JSONObject payload skips parsing and yields null, so callers must
                // handle a null list.
                if (o != null && o instanceof JSONObject) {
                    String json = ((JSONObject) o).optString("list");
                    // The TypeToken subclass preserves the generic List<Like> type for
                    // deserialization.
                    return JsonUtils.getDataFromJson(json, new TypeToken<List<Like>>(){}.getType());
                }
                return null;
            }
        };
    }
}
