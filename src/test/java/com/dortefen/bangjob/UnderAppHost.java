package com.dortefen.bangjob;

import com.dortefen.bangjob.common.router.ZPRouterInit;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.user.User;
import com.dortefen.client.framework.user.UserComponent;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.hrg.zpb.zrequest.interfaces.IZpEncryptGenerator;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.wand.spi.android.TestServices;
import com.facebook.drawee.backends.pipeline.Fresco;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

/** The set-up the main screen's tests share: the App's services, router and web engine, a signed-in boss. */
public final class UnderAppHost {
    private UnderAppHost() {
    }

    public static void signInBoss() throws Exception {
        ShadowMMKV.reset();
        ServiceProvider.attach(RuntimeEnvironment.getApplication());
        Docker.attach(RuntimeEnvironment.getApplication());
        Docker.initModuleGlobalManager();
        // the app's web engine, which hands the pages' links to the router
        DockerInitialiser.init(RuntimeEnvironment.getApplication());
        ZPRouterInit.INSTANCE.initRouterConfig();
        BaseActivity.isLive = true;
        if (Fresco.getDraweeControllerBuilderSupplier() == null) {
            Fresco.initialize(RuntimeEnvironment.getApplication());
        }
        UserComponent.INSTANCE.onPrepareUser(
                User.fromJson(new JSONObject("{\"uid\":1001,\"username\":\"boss\",\"group\":{\"id\":1,\"zpinfo\":{}}}")));
        TestServices.restore(IZpEncryptGenerator.class);
    }
}
