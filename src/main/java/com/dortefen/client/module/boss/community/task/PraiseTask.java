/*
 * Sends a "news.praise" request carrying the uid and a post id, and maps any reply to null after
 * writing it to the debug log.
 */
package com.dortefen.client.module.boss.community.task;

import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.MapFunc2;

public class PraiseTask extends CommunityBaseTask<String>{
    String infoid;

    /**
     * Call this before the params are built, otherwise null is passed as the infoid param.
     */
    public void setInfoid(String infoid) {
        this.infoid = infoid;
    }

    public PraiseTask() {
        super("news.praise");
    }

    @Override
    public MapFunc2 getMapFunc(){
        return new MapFunc2<Wrapper02, String>() {
            @Override
            public String transform(Object jsonObject) {
                Logger.d("praise:"+jsonObject);
                // Every reply becomes null, so callers learn only whether the request succeeded,
                // not any value from it.
                return null;
            }
        };
    }

    @Override
    protected void processParams() {
        addParams("uid", mUid);
        this.addParams("infoid", infoid);
    }

}
