package com.dortefen.bangjob.job.font;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.dortefen.client.framework.protoconfig.module.font.vo.FontBean;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FontManagerTest {

    @Test
    public void failedOrIncompleteDownloadsReportFalseAndTextStaysPlain() throws Exception {
        ServiceProvider.attach(RuntimeEnvironment.getApplication());
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        try {
            FontManager manager = FontManager.getInstance();
            manager.fontInit(RuntimeEnvironment.getApplication().getCacheDir().getAbsolutePath() + "/fonttest");
            List<Boolean> results = new ArrayList<>();
            FontBean bean = new FontBean();
            bean.setFontKey("k404");
            bean.setFontUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/f.ttf");
            manager.downloadFont(bean, results::add);
            manager.downloadFont(new FontBean(), results::add);
            long end = System.currentTimeMillis() + 15000;
            while (results.size() < 2 && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertEquals(2, results.size());
            assertEquals(Boolean.FALSE, results.get(0));
            assertEquals(Boolean.FALSE, results.get(1));

            TextView tv = new TextView(RuntimeEnvironment.getApplication());
            manager.setCustomFontText("k404", tv, "张三");
            assertEquals("张三", tv.getText().toString());
            assertNotNull(manager.fontPath("k404"));
        } finally {
            server.stop(0);
        }
    }
}
