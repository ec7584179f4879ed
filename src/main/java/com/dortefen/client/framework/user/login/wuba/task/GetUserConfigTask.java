/*
 * Loads per-user configuration after login and spreads it over in-memory and persisted state. The
 * function from getMapFunc reads the JSON result and writes the auth SDK id, function mark list
 * and comEnter flag into the current JobUserInfo. It saves the auth id and the avatar-guide switch
 * and interval in SpManager's user store, then posts "job_user_info_update". processParams adds no
 * parameters.
 */
package com.dortefen.client.framework.user.login.wuba.task;

import android.text.TextUtils;

import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.EmptyEvent;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.protoconfig.constant.config.JobRetrofitEncrptyInterfaceConfig;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.BaseEncryptTask;
import com.dortefen.client.framework.user.User;
import com.dortefen.client.framework.user.login.wuba.user.JobUserInfo;
import com.dortefen.client.framework.user.login.wuba.vo.ChatFunctionMark;
import com.dortefen.client.framework.utils.sp.SpManager;

import java.util.List;

import org.json.JSONObject;

import rx.functions.Func1;

/**
 * 获取用户配置信息（认证SDK id、功能标记、头像引导等）
 **/
public class GetUserConfigTask extends BaseEncryptTask<Void> {

    public GetUserConfigTask() {
        super(JobRetrofitEncrptyInterfaceConfig.USER_CONFIG_GET_INFO);
    }

    @Override
    protected void processParams() {
    }

    @Override
    public Func1<Wrapper02, Void> getMapFunc() {
        return new Func1<Wrapper02, Void>() {
            @Override
            public Void call(Wrapper02 wrapper02) {
                if (wrapper02 != null && wrapper02.result instanceof JSONObject) {

                    JSONObject object = (JSONObject) wrapper02.result;
                    String authid = object.optString("authid");
                    List<ChatFunctionMark> marklist = null;
                    // Without a "marklist" key the list stays null, and that null is still written
                    // to the info below, clearing any earlier list.
                    if (object.has("marklist")) {
                        marklist = JsonUtils.getListFromJson(object.optString("marklist"), ChatFunctionMark.class);
                    }
                    JobUserInfo info = (JobUserInfo) User.getInstance().getZcmInfo();
                    if (info != null) {
                        // An empty authid is neither set nor saved, so an id stored earlier
                        // survives a response that omits it.
                        if (!TextUtils.isEmpty(authid)) {
                            info.setAuthSdkID(authid);
                            SpManager.getUserSp().setString("AUTH_SDK_INIT_ID",
                                    authid);
                        }
                        info.setMarklist(marklist);
                        info.setComEnter(object.optBoolean("comEnter", false));
                    }

                    if (object.has("realiconguide")) {
                        JSONObject iconGuideObj = object.optJSONObject("realiconguide");
                        if (null != iconGuideObj) {
                            // The defaults of 1 for isshow and 15 for showcycle apply only when
                            // "realiconguide" is present but lacks those keys. When the object is
                            // absent, the stored values are left as they were.
                            int isShow = iconGuideObj.optInt("isshow", 1);
                            int showCycle = iconGuideObj.optInt("showcycle", 15);
                            SpManager.getUserSp().setInt("MY_TAB_USER_ICON_GUIDE_SHOW_SWITCH", isShow);
                            SpManager.getUserSp().setInt("MY_TAB_USER_ICON_GUIDE_SHOW_INTERVAL", showCycle);
                        }
                    }

                    RxBus.getInstance().postEvent(new EmptyEvent("job_user_info_update"));
                }
                return null;
            }
        };
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 1;
    }

}
