package com.dortefen.zpb.imchatquick;

import com.dortefen.wand.spi.android.TestServices;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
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
import com.dortefen.zpb.imchatquick.block.task.BlockInfo;
import com.dortefen.zpb.imchatquick.card.base.QuickMessage;
import com.dortefen.zpb.imchatquick.vo.ChatUserVO;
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
import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import kotlin.Pair;

@RunWith(RobolectricTestRunner.class)
public class ChatQuickHandlerActivityTest {

    /** The IM side as the quick page sees it: records what the page sends. */
    public static class RecordingSupport implements IChatQuickSupport {
        static final List<String> sent = new ArrayList<>();

        public Observable<List<String>> fetchQuickReply(Activity activity) {
            return Observable.just(Collections.singletonList("您好，方便面试吗"));
        }

        public void openQuickReply(Activity activity) {
        }

        public Observable<List<ChatUserVO>> fetchLocalQuickChat() {
            return Observable.just(Collections.emptyList());
        }

        public Observable<Pair<Integer, List<QuickMessage>>> fetchUnReadTextMsg(Activity activity, ChatUserVO item) {
            return Observable.just(new Pair<>(0, Collections.emptyList()));
        }

        public Observable<Boolean> openChat(Context activity, ChatUserVO item) {
            return Observable.just(true);
        }

        public Observable<Boolean> sendTextMsg(Activity activity, ChatUserVO item, String msg) {
            sent.add(item.getCChatId() + ":" + msg);
            return Observable.just(true);
        }

        public Observable<String> fetchSessionInfo(Activity activity, ChatUserVO itemId) {
            return Observable.just("");
        }

        public Observable<Boolean> router(Activity activity, String imId) {
            return Observable.just(true);
        }

        public Observable<Boolean> setStatusMark(Activity activity, ChatUserVO itemId, int chatState, String markLabel) {
            return Observable.just(true);
        }

        public Observable<Boolean> removeBlock(Activity activity, BlockInfo itemId) {
            return Observable.just(true);
        }

        public void setIMChatRead(ChatUserVO item) {
        }
    }

    private HttpServer server;
    private volatile String reply;

    @Before
    public void start() throws Exception {
        TestServices.replace(IZpEncryptGenerator.class, ZpBaseTaskTest.TestGenerator.class);
        TestServices.replace(IChatQuickSupport.class, RecordingSupport.class);
        TestServices.replace(ITraceSupport.class, ZpTraceTest.Recorder.class);
        RecordingSupport.sent.clear();
        if (Fresco.getDraweeControllerBuilderSupplier() == null) {
            Fresco.initialize(RuntimeEnvironment.getApplication());
        }
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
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
    public void quickReplyAnswersTheCandidateAndRemovesTheCard() {
        reply = "{\"code\":0,\"data\":{\"grayUser\":true,\"replySessionCount\":1,"
                + "\"replySessionList\":[{\"cChatId\":\"c1\",\"cSource\":2,\"infoId\":\"9\"}]}}";
        ChatQuickHandlerActivity activity = Robolectric.buildActivity(ChatQuickHandlerActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView cards = activity.findViewById(R.id.quick_card_rv);
        TextView progress = activity.findViewById(R.id.quick_title_un_handle_num_tv);
        cards.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        cards.layout(0, 0, 1080, 1920);
        assertEquals(1, cards.getAdapter().getItemCount());
        assertEquals("0/1", progress.getText().toString());

        RecyclerView replies = cards.getChildAt(0).findViewById(R.id.replay_msg_list);
        replies.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        replies.layout(0, 0, 1000, 600);
        replies.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Collections.singletonList("c1:您好，方便面试吗"), RecordingSupport.sent);
        assertEquals("1/1", progress.getText().toString());
    }

    @Test
    public void serverFailureShowsTheEmptyPage() {
        reply = "{\"code\":500,\"message\":\"busy\",\"data\":null}";
        ChatQuickHandlerActivity activity = Robolectric.buildActivity(ChatQuickHandlerActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_data_layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.quick_card_rv).getVisibility());
    }
}
