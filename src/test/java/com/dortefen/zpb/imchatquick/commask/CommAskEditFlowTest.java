package com.dortefen.zpb.imchatquick.commask;

import com.dortefen.wand.spi.android.TestServices;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.api.zp.trace.ITraceSupport;
import com.dortefen.api.zp.trace.ZpTraceTest;
import com.dortefen.hrg.zpb.zrequest.base.ZpBaseTaskTest;
import com.dortefen.hrg.zpb.zrequest.interfaces.IZpEncryptGenerator;
import com.dortefen.hrg.zrequest.okhttp.LoopbackOkHttpFactory;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.zpb.imchatquick.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class CommAskEditFlowTest {

    private HttpServer server;
    private final List<String> requests = new ArrayList<>();

    @Before
    public void start() throws Exception {
        TestServices.replace(IZpEncryptGenerator.class, ZpBaseTaskTest.TestGenerator.class);
        TestServices.replace(ITraceSupport.class, ZpTraceTest.Recorder.class);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String query = exchange.getRequestURI().getRawQuery();
            String sent = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            requests.add(path + " " + (query == null ? "" : query) + sent);
            String reply = path.endsWith("/get")
                    ? "{\"code\":0,\"data\":{\"maxSize\":20,\"maxLength\":100,\"list\":["
                    + "{\"content\":\"您好\",\"messageId\":3},{\"content\":\"方便面试吗\",\"messageId\":5}]}}"
                    : "{\"code\":0,\"data\":\"ok\"}";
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

    @Test
    public void editedQuestionIsSavedAndShownInTheList() {
        CommAskMgrActivity mgr = Robolectric.buildActivity(CommAskMgrActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = mgr.findViewById(R.id.recycler_view);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        // two questions and the trailing add row
        assertEquals(3, rv.getAdapter().getItemCount());

        rv.getChildAt(1).findViewById(R.id.txt_reply_edit).performClick();
        ShadowActivity.IntentForResult open = shadowOf(mgr).getNextStartedActivityForResult();
        assertEquals(CommAskEditActivity.CODE_REQ_MODIFY, open.requestCode);

        CommAskEditActivity edit = Robolectric.buildActivity(CommAskEditActivity.class, open.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        EditText text = edit.findViewById(R.id.edit_text);
        assertEquals("方便面试吗", text.getText().toString());
        assertEquals("/100", ((TextView) edit.findViewById(R.id.txt_count_max)).getText().toString());
        text.setText("明天上午方便面试吗");
        edit.findViewById(R.id.ask_top_right_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        String update = requests.get(requests.size() - 1);
        assertTrue(update, update.startsWith("/fastReply/update"));
        assertTrue(update, update.contains("messageId=5"));
        assertTrue(edit.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());

        Intent result = shadowOf(edit).getResultIntent();
        shadowOf(mgr).receiveResult(open.intent, Activity.RESULT_OK, result);
        assertEquals(3, mgr.getAdapter().getItemCount());
        assertEquals("明天上午方便面试吗", mgr.getAdapter().getData().get(1).getContent());
    }
}
