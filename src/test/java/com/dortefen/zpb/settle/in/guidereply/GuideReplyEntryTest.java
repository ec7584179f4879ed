package com.dortefen.zpb.settle.in.guidereply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.dortefen.hrg.zpb.zrequest.base.ZpBaseTaskTest;
import com.dortefen.hrg.zpb.zrequest.interfaces.IZpEncryptGenerator;
import com.dortefen.hrg.zrequest.exception.ServerApiException;
import com.dortefen.hrg.zrequest.okhttp.LoopbackOkHttpFactory;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.zpb.settle.in.guidereply.bean.ResultDeliveryVo;
import com.dortefen.zpb.settle.in.userguide.selectcity.bean.City;
import com.dortefen.zpb.settle.in.userguide.selectcity.task.GetCityListTask;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class GuideReplyEntryTest {

    private static class Owner implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    private HttpServer server;
    private String reply;
    private String path;

    @Before
    public void start() throws Exception {
        ServiceProvider.register(IZpEncryptGenerator.class, ZpBaseTaskTest.TestGenerator.class);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            path = exchange.getRequestURI().getPath();
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        LoopbackOkHttpFactory.route(server.getAddress().getPort());
    }

    @After
    public void stop() {
        RxJavaPlugins.reset();
        server.stop(0);
    }

    private static class Listener implements IResultDeliveryListener {
        ResultDeliveryVo result;
        Throwable error;

        @Override
        public void onSuccess(@NonNull ResultDeliveryVo resultVo) {
            result = resultVo;
        }

        @Override
        public void onFail(@NonNull Throwable e) {
            error = e;
        }
    }

    @Test
    public void resultDeliveryGuideArrivesOnMainWhileOwnerLives() {
        reply = "{\"code\":0,\"data\":{\"content\":\"投递成功\",\"frequencyControlToastId\":\"t1\",\"animationType\":\"1\"}}";
        Owner owner = new Owner();
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        Listener listener = new Listener();
        GuideReplyEntry.INSTANCE.requestResultDelivery(owner, listener);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("/zpeffect/window", path);
        assertEquals("投递成功", listener.result.getContent());
        assertTrue(listener.result.isValid());
        assertTrue(listener.result.isLottieAnimation());
    }

    @Test
    public void serverErrorCodeReachesOnFailAndDestroyedOwnerGetsNothing() {
        reply = "{\"code\":302,\"message\":\"limited\",\"data\":null}";
        Owner owner = new Owner();
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        Listener listener = new Listener();
        GuideReplyEntry.INSTANCE.requestResultDelivery(owner, listener);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(302, ((ServerApiException) listener.error).getCode());

        reply = "{\"code\":0,\"data\":{\"content\":\"late\"}}";
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        Listener late = new Listener();
        GuideReplyEntry.INSTANCE.requestResultDelivery(owner, late);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(late.result);
        assertNull(late.error);
    }

    @Test
    public void cityListGetsIndexLettersFromPinyin() {
        reply = "{\"code\":0,\"data\":[{\"id\":\"1\",\"name\":\"北京\",\"pinyinName\":\"beijing\"},"
                + "{\"id\":\"2\",\"name\":\"某地\",\"pinyinName\":\"\",\"letter\":\"#\"}]}";
        TestObserver<List<City>> observer = new GetCityListTask().exec1().test();
        shadowOf(Looper.getMainLooper()).idle();
        List<City> cities = observer.values().get(0);
        assertEquals("/address/city/list", path);
        assertEquals("B", cities.get(0).getLetter());
        assertEquals("#", cities.get(1).getLetter());
    }
}
