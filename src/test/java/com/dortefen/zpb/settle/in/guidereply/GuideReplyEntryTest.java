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

import com.dortefen.hrg.zpb.zrequest.interfaces.IZpEncrypt;
import com.dortefen.hrg.zpb.zrequest.interfaces.IZpEncryptGenerator;
import com.dortefen.hrg.zrequest.exception.ServerApiException;
import com.dortefen.hrg.zrequest.okhttp.OkHttpFactory;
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
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

@RunWith(RobolectricTestRunner.class)
public class GuideReplyEntryTest {

    /** No encryption. */
    public static class PlainGenerator implements IZpEncryptGenerator {
        @Override
        public IZpEncrypt generation() {
            return null;
        }
    }

    /** The base-URL setting: every request goes to the loopback server, whatever host the task names. */
    public static class LoopbackFactory implements OkHttpFactory {
        static int port;

        @Override
        public OkHttpClient getOkHttpClient() {
            return new OkHttpClient.Builder().addInterceptor(chain -> {
                HttpUrl url = chain.request().url();
                if (!"127.0.0.1".equals(url.host())) {
                    url = url.newBuilder().scheme("http").host("127.0.0.1").port(port).build();
                }
                return chain.proceed(chain.request().newBuilder().url(url).build());
            }).build();
        }
    }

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
        registerIfFree(IZpEncryptGenerator.class, PlainGenerator.class);
        registerIfFree(OkHttpFactory.class, LoopbackFactory.class);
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
        LoopbackFactory.port = server.getAddress().getPort();
    }

    /** The registry lives for the whole run: another test class may have set this service already. */
    private static <T> void registerIfFree(Class<T> api, Class<? extends T> impl) {
        try {
            ServiceProvider.register(api, impl);
        } catch (IllegalStateException registeredElsewhere) {
            // kept as it is
        }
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
