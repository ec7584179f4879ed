/*
 * Fetches one page of incoming friend requests through "msg.applyfriendlist". The page number is
 * fixed per instance and the size is always PAGE_SIZE, so each further page needs a new task.
 */
package com.dortefen.client.module.boss.community.task;

import com.google.gson.reflect.TypeToken;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.MapFunc2;
import com.dortefen.client.module.boss.community.vo.FriendApplyVo;

import java.util.List;

import org.json.JSONObject;

/**
 * 获取好友请求
 */
public class GetFriendsApplyTask extends CommunityBaseTask<List<FriendApplyVo>> {
    private int mPageNo;
    public static final int PAGE_SIZE = 20;

    public GetFriendsApplyTask(int mPageNo) {
        super("msg.applyfriendlist");
        this.mPageNo = mPageNo;
    }

    @Override
    public MapFunc2 getMapFunc() {
        return new MapFunc2<Wrapper02, List<FriendApplyVo>>() {
            @Override
            public List<FriendApplyVo> transform(Object wrapper02) {
                // Only a JSONObject value is handled: its "list" field is read as a string and
                // parsed with a TypeToken into a List of FriendApplyVo; any other value, including
                // null, yields null.
                if (wrapper02 != null && wrapper02 instanceof JSONObject) {
                    JSONObject json = (JSONObject) wrapper02;
                    String list = json.optString("list");
                    return JsonUtils.getDataFromJson(list, new TypeToken<List<FriendApplyVo>>() {
                    }.getType());
                } else {
                    return null;
                }
            }
        };
    }

    @Override
    protected void processParams() {
        addParams("pageindex", mPageNo);
        addParams("pagesize", PAGE_SIZE);
    }
}
