/*
 * Lets dynamically loaded code read or replace the current user. "get" converts the User singleton
 * into the du.vo User form and returns it as JSON. "save" parses JSON from objects[1] into a User
 * and hands it to UserComponent.
 */
package com.dortefen.bangjob.du.extensible;

import com.dortefen.bangjob.permission.LogProxy;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.user.User;
import com.dortefen.client.framework.user.UserComponent;
import com.dortefen.job.dynamicupdate.extensible.ICallback;
import com.dortefen.job.dynamicupdate.extensible.IGeneral;

public class UserInfoImpl extends IGeneral {

    @Override
    public void call(ICallback iCallback, Object... objects) throws Exception {
        String oper = (String) objects[0];
        if ("get".equals(oper)) {
            LogProxy.d("userinfo_dev", "UserInfoImpl  getUser");
            User user = User.getInstance();
            com.dortefen.bangjob.du.vo.User u = com.dortefen.bangjob.du.vo.User.getUser(user);
            iCallback.callBack(JsonUtils.toJson(u));
        } else if ("save".equals(oper)) {
            LogProxy.d("userinfo_dev", "UserInfoImpl  save");
            String data = (String) objects[1];
            User user = JsonUtils.getDataFromJson(data, User.class);
            UserComponent.INSTANCE.onPrepareUser(user);
            // "success" is sent only after onPrepareUser returns. An exception from parsing or
            // saving propagates out of call without any callback, and an unknown operation also
            // sends nothing.
            iCallback.callBack("success");
        }
    }
}
