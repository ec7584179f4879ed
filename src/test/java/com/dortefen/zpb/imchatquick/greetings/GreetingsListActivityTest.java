package com.dortefen.zpb.imchatquick.greetings;

import com.dortefen.wand.spi.android.TestServices;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.api.zp.trace.ITraceSupport;
import com.dortefen.api.zp.trace.ZpTraceTest;
import com.dortefen.hrg.zpb.zrequest.base.ZpBaseTaskTest;
import com.dortefen.hrg.zpb.zrequest.interfaces.IZpEncryptGenerator;
import com.dortefen.hrg.zrequest.okhttp.LoopbackOkHttpFactory;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.zpb.imchatquick.ChatQuickHandlerActivityTest;
import com.dortefen.zpb.imchatquick.IChatQuickSupport;
import com.dortefen.zpb.imchatquick.R;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * The greetings page lists the template groups and their greetings, and picking another greeting
 * saves it.
 */
@RunWith(RobolectricTestRunner.class)
public class GreetingsListActivityTest {

    private HttpServer server;
    private final List<String> paths = new ArrayList<>();

    @Before
    public void start() throws Exception {
        TestServices.replace(IZpEncryptGenerator.class, ZpBaseTaskTest.TestGenerator.class);
        TestServices.replace(IChatQuickSupport.class, ChatQuickHandlerActivityTest.RecordingSupport.class);
        TestServices.replace(ITraceSupport.class, ZpTraceTest.Recorder.class);
        if (Fresco.getDraweeControllerBuilderSupplier() == null) {
            Fresco.initialize(RuntimeEnvironment.getApplication());
        }
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            paths.add(path);
            String data = path.endsWith("getAllTemplate")
                    ? "{\"greetingTip\":\"开聊时自动发送\",\"randomConfigText\":\"随机招呼语\",\"sendCardText\":\"同时发职位卡片\","
                    + "\"randomGreeting\":0,\"sendCard\":1,\"templates\":["
                    + "{\"greetingType\":0,\"greetingTypeName\":\"通用\",\"subTemplates\":["
                    + "{\"checked\":1,\"greetingType\":0,\"id\":11,\"template\":\"您好，方便聊聊吗\"},"
                    + "{\"checked\":0,\"greetingType\":0,\"id\":12,\"template\":\"您好，岗位还在招\"}]},"
                    + "{\"greetingType\":3,\"greetingTypeName\":\"自定义\",\"subTemplates\":[]}]}"
                    : "{}";
            byte[] body = ("{\"code\":0,\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8);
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

    private static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    @Test
    public void showsTemplatesAndSavesThePickedGreeting() {
        GreetingsListActivity activity = Robolectric.buildActivity(GreetingsListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(paths.get(0).endsWith("getAllTemplate"));
        assertEquals("开聊时自动发送", ((TextView) activity.findViewById(R.id.tv_tip)).getText().toString());

        RecyclerView left = activity.findViewById(R.id.left_recyclerview);
        RecyclerView right = activity.findViewById(R.id.right_recyclerview);
        layout(activity.getWindow().getDecorView());
        assertEquals(2, left.getAdapter().getItemCount());
        assertEquals(2, right.getAdapter().getItemCount());
        layout(right);
        View second = right.getChildAt(1);
        assertEquals("您好，岗位还在招", ((TextView) second.findViewById(R.id.textViewRight)).getText().toString());

        second.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, paths.size());
    }
}
