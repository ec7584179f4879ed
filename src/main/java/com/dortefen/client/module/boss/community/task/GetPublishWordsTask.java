/*
 * Fetches the forbidden-word data from "news.forbiddenword" without any parameters. The full
 * mapped payload is deserialized into a single PublishWordResponse.
 */
package com.dortefen.client.module.boss.community.task;

import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.MapFunc2;
import com.dortefen.client.module.boss.community.vo.PublishWordResponse;

public class GetPublishWordsTask extends CommunityBaseTask<PublishWordResponse> {

    public GetPublishWordsTask() {
        super("news.forbiddenword");
    }

    @Override
    protected void processParams() {

    }

    @Override
    public MapFunc2 getMapFunc() {
        return new MapFunc2<Wrapper02, PublishWordResponse>() {

            @Override
            public PublishWordResponse transform(Object o) {

                // The payload goes through toString before parsing, so it must be non-null; a null
                // payload raises NullPointerException inside transform.
                return JsonUtils.getDataFromJson(o.toString(), PublishWordResponse.class);
            }


        };
    }
}
