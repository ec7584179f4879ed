package com.dortefen.client.module.job.publish.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.router.ShadowARouterClassUtils;
import com.dortefen.bangjob.common.router.ZPRouterInit;
import com.dortefen.bangjob.job.activity.JobPublishActivity;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.client.module.job.publish.application.JobPublishModuleApplication;
import com.dortefen.hrg.zrequest.BackendUrl;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Base64;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/** The publish key opens the publish form the program builds, which starts from the address of the last job posted. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowMiitManager.class, ShadowARouterClassUtils.class})
public class PublishKeyOpensFormTest {
    private HttpServer server;

    @After
    public void stop() {
        BaseActivity.isLive = false;
        System.clearProperty(BackendUrl.PROPERTY);
        RxJavaHooks.reset();
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        server.stop(0);
    }

    @Test
    public void publishKeyOpensTheFormWithTheLastAddress() throws Exception {
        ShadowMMKV.reset();
        ServiceProvider.attach(RuntimeEnvironment.getApplication());
        Docker.attach(RuntimeEnvironment.getApplication());
        Docker.initModuleGlobalManager();
        new JobPublishModuleApplication().onDockerCreate();
        BaseActivity.isLive = true;
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        String check = "{\"resultcode\":0,\"resultmsg\":\"\",\"result\":{\"canpublish\":\"true\",\"ptcode\":0,\"createfirm\":true}}";
        String last = "{\"resultcode\":0,\"resultmsg\":\"\",\"result\":{\"address\":\"望京SOHO T1\",\"addressid\":\"31\","
                + "\"cityid\":1,\"cityName\":\"北京\",\"localid\":\"1142\",\"localName\":\"朝阳\",\"sqid\":\"1195\",\"sqName\":\"望京\"}}";
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            exchange.getRequestBody().readAllBytes();
            String path = exchange.getRequestURI().getPath();
            byte[] body = path.endsWith("/commoncheckpublish") ? Base64.getEncoder().encode(check.getBytes(StandardCharsets.UTF_8))
                    : path.endsWith("/batchpublishaddress") ? ("{\"respCode\":0,\"respData\":" + JSONObject.quote(last) + "}").getBytes(StandardCharsets.UTF_8)
                    : new byte[0];
            exchange.sendResponseHeaders(body.length > 0 ? 200 : 404, body.length > 0 ? body.length : -1);
            if (body.length > 0) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        server.start();
        System.setProperty(BackendUrl.PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
        ARouter.init(RuntimeEnvironment.getApplication());
        ZPRouterInit.INSTANCE.initRouterConfig();
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();

        ZPRouter.jump(host, "zp_post");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull(started);
        JobPublishActivity form = Robolectric.buildActivity(JobPublishActivity.class, started).setup().get();
        TextView workPlace = form.findViewById(R.id.template_work_place_txt);
        // the last publish info comes back on OkHttp's own thread
        for (long end = System.currentTimeMillis() + 15000; !"望京SOHO T1".contentEquals(workPlace.getText()) && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("望京SOHO T1", workPlace.getText().toString());
        assertEquals("北京-朝阳-望京", ((TextView) form.findViewById(R.id.template_work_area_txt)).getText().toString());
    }
}
