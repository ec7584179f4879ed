/*
 * Community task that fetches fresh messages for the current user and maps the reply into
 * `InteractiveNetVo`. It adds only the uid as a parameter. Its map function turns the raw result
 * into a JSON string and deserializes it with `JsonUtils`.
 */
package com.dortefen.bangjob.job.proxy;

import com.dortefen.bangjob.job.model.vo.InteractiveNetVo;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.MapFunc2;
import com.dortefen.client.framework.user.User;
import com.dortefen.client.module.boss.community.task.CommunityBaseTask;

public class MsgFlowInteractiveTask extends CommunityBaseTask<InteractiveNetVo> {
    public MsgFlowInteractiveTask() {
        super("msg.freshmsg");
    }

    @Override
    public MapFunc2 getMapFunc() {
        return new MapFunc2<Wrapper02, InteractiveNetVo>() {
            @Override
            public InteractiveNetVo transform(Object result) {
                // Depends on the result's `toString()` being JSON that matches `InteractiveNetVo`;
                // a null result would fail here.
                return JsonUtils.getDataFromJson(result.toString(), InteractiveNetVo.class);
            }

        };
    }

    @Override
    protected void processParams() {
        // Reads the uid from the `User` singleton when parameters are processed, not when the task
        // is constructed.
        addParams("uid", User.getInstance().getUid());
    }
}
