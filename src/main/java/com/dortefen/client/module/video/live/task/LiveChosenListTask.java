package com.dortefen.client.module.video.live.task;

import com.dortefen.client.module.video.live.vo.LiveChosenVo;

/**
 * 单场直播的观众或评论列表（path 为 /zplive/audiencelist 或 /zplive/commentlist）
 */
public class LiveChosenListTask extends LiveBaseEncryptTask<LiveChosenVo> {
    public static final String AUDIENCE = "/zplive/audiencelist";
    public static final String COMMENT = "/zplive/commentlist";

    private long liveId;

    public LiveChosenListTask(String path, long liveId) {
        super(path);
        this.liveId = liveId;
    }

    @Override
    protected void processParams() {
        addParams("liveId", liveId);
    }
}
