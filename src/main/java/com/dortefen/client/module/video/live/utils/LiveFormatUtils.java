package com.dortefen.client.module.video.live.utils;

import com.dortefen.client.module.video.live.vo.LiveDataItemVo;
import com.dortefen.client.module.video.live.vo.LiveResultDataVo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 直播数据的展示格式
 */
public class LiveFormatUtils {

    /**
     * 一万以下原样显示，一万及以上显示 "1.2w"
     */
    public static String getFormatCount(int count) {
        if (count < 10000) {
            return String.valueOf(Math.max(count, 0));
        }
        return String.format(Locale.getDefault(), "%.1fw", count / 10000f);
    }

    /**
     * 单场直播数据的五格：观看人数、评论数、点赞数、聊天数、投递数，带上直播 id 与主播类型
     */
    public static List<LiveDataItemVo> prepareSessionData(LiveResultDataVo data) {
        List<LiveDataItemVo> list = new ArrayList<>();
        if (data == null) {
            return list;
        }
        list.add(item("观看人数", data.userCount, data));
        list.add(item("评论数", data.commentCount, data));
        list.add(item("点赞数", data.praiseCount, data));
        list.add(item("聊天数", data.chatCount, data));
        list.add(item("投递数", data.resumeCount, data));
        return list;
    }

    private static LiveDataItemVo item(String title, int count, LiveResultDataVo data) {
        LiveDataItemVo item = new LiveDataItemVo();
        item.title = title;
        item.count = count;
        item.liveId = data.liveId;
        item.anchorType = data.anchorType;
        return item;
    }
}
