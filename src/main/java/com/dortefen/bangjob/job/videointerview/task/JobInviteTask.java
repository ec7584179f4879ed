/*
 * Sends a room invitation to "multiinter.invite" with a source type, room id and user list, and
 * emits the raw reply as a String after logging it.
 */
package com.dortefen.bangjob.job.videointerview.task;

import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.BaseEncryptTask;
import com.dortefen.client.framework.rx.task.MapFunc2;

public class JobInviteTask extends BaseEncryptTask<String> {

    public JobInviteTask(String sourceType, String roomId, String userList) {
        super("multiinter.invite");
        addParams("sourceType", sourceType);
        addParams("roomId", roomId);
        addParams("userList", userList);

    }

    @Override
    public MapFunc2 getMapFunc() {
        return new MapFunc2<Wrapper02, String>() {
            @Override
            public String transform(Object o) {
                Logger.dn("JobInviteTask",o.toString());
                // This succeeds only when the payload is already a String; any other type throws
                // ClassCastException.
                return (String) o;
            }
        };
    }

    @Override
    protected void processParams() {

    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 1;
    }
}
