package com.dortefen.bangjob.common.im;

import com.common.gmacs.core.ClientManager;
import com.dortefen.client.framework.user.User;
import com.dortefen.client.framework.user.UserComponent;
import com.dortefen.loginsdk.model.PassportCommonBean;
import com.dortefen.loginsdk.model.UserCenter;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import imserver.ImServer;

/** The set-up the IM call tests share: the recruiter signed in, and an IM server that knows the token the backend issues. */
public final class ImHost {
    private ImHost() {
    }

    public static ImServer start(BackendServer backend) throws Exception {
        UserComponent.INSTANCE.onPrepareUser(User.fromJson(new JSONObject("{\"uid\":1001,\"username\":\"boss\",\"group\":{\"id\":1,\"zpinfo\":{}}}")));
        PassportCommonBean passport = new PassportCommonBean();
        passport.setPpu("ppu-boss");
        passport.setUserId("1001");
        UserCenter.getUserInstance(RuntimeEnvironment.getApplication()).saveLogin(passport);
        ImServer im = new ImServer(0);
        im.addUser("1001", 2, backend.imToken("ppu-boss"), "Boss");
        ClientManager.getInstance().init(RuntimeEnvironment.getApplication(), "app_cat", "1.0", "key", false);
        ClientManager.getInstance().setServerAddress("127.0.0.1", im.getPort());
        return im;
    }

    public static void stop(ImServer im) throws Exception {
        ClientManager.getInstance().cleanup();
        im.close();
        UserComponent.INSTANCE.onPrepareUser(null);
        UserCenter.getUserInstance(RuntimeEnvironment.getApplication()).clearLogin();
    }
}
