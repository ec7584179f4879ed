package com.dortefen.client.module.video.live.comment;

import android.text.TextUtils;

import com.dortefen.client.module.video.live.vo.CommentMsgFilterVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论过滤词，由直播间配置接口下发
 */
public class CommentMsgConfig {
    private static final List<String> sFilterWords = new ArrayList<>();

    public static synchronized void updataCommentMsgFilter(CommentMsgFilterVo vo) {
        sFilterWords.clear();
        if (vo != null && vo.filterWords != null) {
            for (String word : vo.filterWords) {
                if (!TextUtils.isEmpty(word)) {
                    sFilterWords.add(word);
                }
            }
        }
    }

    public static synchronized boolean isFiltered(String content) {
        if (TextUtils.isEmpty(content)) {
            return false;
        }
        for (String word : sFilterWords) {
            if (content.contains(word)) {
                return true;
            }
        }
        return false;
    }
}
