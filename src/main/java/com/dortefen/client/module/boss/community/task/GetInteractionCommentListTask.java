/*
 * Requests one page of interaction comments from "msg.commentlist" and turns the "list" field of
 * the mapped payload into a list of InteractionComment objects. The page number given to the
 * constructor is sent together with a fixed page size of 20. The mapping function returns null
 * when the payload is not a JSONObject.
 */
package com.dortefen.client.module.boss.community.task;

import com.google.gson.reflect.TypeToken;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.MapFunc2;
import com.dortefen.client.module.boss.community.vo.InteractionComment;

import java.util.List;

import org.json.JSONObject;

public class GetInteractionCommentListTask extends CommunityBaseTask<List<InteractionComment>> {

    public static final int PAGE_SIZE = 20;

    private int mPageNo;

    public GetInteractionCommentListTask(int page) {
        super("msg.commentlist");
        mPageNo = page;
    }

    @Override
    protected void processParams() {
        addParams("pageindex", mPageNo);
        addParams("pagesize", PAGE_SIZE);
    }

    @Override
    public MapFunc2 getMapFunc() {
        return new MapFunc2<Wrapper02,List<InteractionComment>>() {
            @Override
            public List<InteractionComment> transform(Object o) {
                // The instanceof test already rejects null, so any non-JSONObject payload falls
                // through to the null return instead of failing.
                if (o != null && o instanceof JSONObject) {
                    String json = ((JSONObject) o).optString("list");
                    // The anonymous TypeToken subclass keeps the List element type at runtime, so
                    // the elements are built as InteractionComment objects.
                    return JsonUtils.getDataFromJson(json, new TypeToken<List<InteractionComment>>(){}.getType());
                }
                return null;
            }
        };
    }

}
