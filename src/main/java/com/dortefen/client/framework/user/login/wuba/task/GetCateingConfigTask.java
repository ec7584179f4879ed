/*
 * Fetches a category configuration for the current user and stores it on the job user info. The
 * JSON result is converted to a GjCateingConfigVo and attached to the JobUserInfo held by User. A
 * "job_user_info_update" event is then posted so listeners can reread that info.
 */
package com.dortefen.client.framework.user.login.wuba.task;

import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.EmptyEvent;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;
import com.dortefen.client.framework.user.User;
import com.dortefen.client.framework.user.login.wuba.user.JobUserInfo;
import com.dortefen.client.framework.user.login.wuba.vo.GjCateingConfigVo;

import org.json.JSONObject;

public class GetCateingConfigTask extends AbsEncryptTask<Void> {


    @Override
    public String getCmd() {
        return "job.getState";
    }


    public GetCateingConfigTask() {
        super("https://user-config.example", "/zcm/user/api/security");
    }

    /**
     * Only a JSONObject result is handled; any other shape stores nothing and posts no event. The
     * return value is always null because the task's value type is Void.
     */
    @Override
    public Void deserializeByGenericType(Wrapper02 wrapper, String dataJson) {
        if (wrapper != null && wrapper.result instanceof JSONObject) {
            JSONObject result = (JSONObject) wrapper.result;
            GjCateingConfigVo cateingConfigVo = null;
            if (result != null) {
                cateingConfigVo = JsonUtils.getDataFromJson(result.toString(), GjCateingConfigVo.class);
            }
            JobUserInfo info = (JobUserInfo) User.getInstance().getZcmInfo();
            if (info != null) {
                info.setCateingConfigVo(cateingConfigVo);
            }
            // The event is posted even when no JobUserInfo exists and nothing was stored.
            RxBus.getInstance().postEvent(new EmptyEvent("job_user_info_update"));
        }
        return null;
    }
}
