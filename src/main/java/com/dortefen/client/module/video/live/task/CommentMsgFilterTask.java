/*
 * Builds the request for the /zplive/message path: the constructor fixes the path and keeps the
 * live id, and processParams hands that id to addParams under the key liveId.
 */
package com.dortefen.client.module.video.live.task;

import com.dortefen.client.module.video.live.vo.CommentMsgFilterVo;

public class CommentMsgFilterTask extends LiveBaseEncryptTask<CommentMsgFilterVo> {

    private long liveId;

    public CommentMsgFilterTask(long liveId){
        super("/zplive/message");
        this.liveId = liveId;
    }

    @Override
    protected void processParams() {

        addParams("liveId", liveId);



    }
}
