/*
 * Encrypted request for user.iconselect with no parameters, mapping the response payload into a
 * CheckAdvataVo.
 */
package com.dortefen.bangjob.job.task;

import com.dortefen.bangjob.job.userprofile.model.CheckAdvataVo;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.BaseEncryptTask;
import com.dortefen.client.framework.rx.task.MapFunc2;

public class CheckUserAvatarTask extends BaseEncryptTask<CheckAdvataVo> {

    public CheckUserAvatarTask() {
        super("user.iconselect");
    }

    @Override
    protected void processParams() {

    }

    @Override
    public MapFunc2 getMapFunc() {
        return new MapFunc2<Wrapper02, CheckAdvataVo>() {
            @Override
            public CheckAdvataVo transform(Object wrapper) {
                // There is no JSONObject cast here: the payload's toString() output is parsed
                // directly, so any object whose string form is JSON is accepted.
                return JsonUtils.getDataFromJson(wrapper.toString(), CheckAdvataVo.class);
            }
        };
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 1;
    }
}
