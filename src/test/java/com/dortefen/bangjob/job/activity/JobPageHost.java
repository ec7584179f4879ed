package com.dortefen.bangjob.job.activity;

import backend.BackendServer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortefen.bangjob.common.router.ZPRouterInit;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.hrg.zrequest.BackendUrl;
import com.dortefen.wand.spi.android.ServiceProvider;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import rx.plugins.RxJavaHooks;

/**
 * The app's start as the job pages need it (services, modules, routes) against the backend stand-in;
 * the given step runs once the docker is attached, for the modules a page needs besides.
 * Tests using it run with shadows ShadowMMKV, ShadowMiitManager and ShadowARouterClassUtils.
 */
public class JobPageHost extends ExternalResource {
    public BackendServer server;
    private final Runnable modules;

    public JobPageHost() {
        this(() -> { });
    }

    public JobPageHost(Runnable modules) {
        this.modules = modules;
    }

    @Override
    protected void before() throws Throwable {
        ShadowMMKV.reset();
        ServiceProvider.attach(RuntimeEnvironment.getApplication());
        Docker.attach(RuntimeEnvironment.getApplication());
        modules.run();
        BaseActivity.isLive = true;
        server = new BackendServer(0).start();
        System.setProperty(BackendUrl.PROPERTY, server.getUrl());
        ARouter.init(RuntimeEnvironment.getApplication());
        ZPRouterInit.INSTANCE.initRouterConfig();
    }

    @Override
    protected void after() {
        BaseActivity.isLive = false;
        System.clearProperty(BackendUrl.PROPERTY);
        RxJavaHooks.reset();
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        server.stop();
    }
}
