package com.dortefen.zpb.imchatquick.block;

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

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class IMBlockListActivityTest {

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
            paths.add(exchange.getRequestURI().getPath());
            byte[] body = ("{\"code\":0,\"data\":{\"hasNextPage\":false,\"lastVersion\":7,\"blackUserInfo\":["
                    + "{\"name\":\"张三\",\"age\":25,\"education\":\"本科\",\"targetCity\":\"北京\",\"cChatId\":\"c1\"},"
                    + "{\"name\":\"李四\",\"cChatId\":\"c2\"}]}}").getBytes(StandardCharsets.UTF_8);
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

    @Test
    public void listsBlockedUsersAndRemovesOne() {
        IMBlockListActivity activity = Robolectric.buildActivity(IMBlockListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = activity.findViewById(R.id.im_block_rv);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        assertEquals("/im/blackList", paths.get(0));
        assertEquals(2, rv.getAdapter().getItemCount());
        View first = rv.getChildAt(0);
        assertEquals("张三", ((TextView) first.findViewById(R.id.imb_item_tv_name)).getText().toString());
        assertEquals("25 | 本科", ((TextView) first.findViewById(R.id.imb_item_tv_desc)).getText().toString());

        first.findViewById(R.id.imb_item_btn_remove).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, rv.getAdapter().getItemCount());
        assertTrue(activity.findViewById(R.id.im_block_empty).getVisibility() != View.VISIBLE);
    }
}
