package com.dortefen.jobb.audit.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.dortefen.wand.spi.android.ServiceProvider;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class CFUploadServiceTest {

    private HttpServer server;
    private final AtomicReference<String> picPath = new AtomicReference<>();
    private final AtomicInteger bodySize = new AtomicInteger();
    private volatile int status = 200;

    @Before
    public void start() throws Exception {
        ServiceProvider.attach(RuntimeEnvironment.getApplication());
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/upload", exchange -> {
            picPath.set(exchange.getRequestHeaders().getFirst("Pic-Path"));
            try (InputStream in = exchange.getRequestBody()) {
                bodySize.set(in.readAllBytes().length);
            }
            byte[] body = "n_abc.jpg".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty(CFUploadService.UPLOAD_URL_KEY, "http://127.0.0.1:" + server.getAddress().getPort() + "/upload");
    }

    @After
    public void stop() {
        System.clearProperty(CFUploadService.UPLOAD_URL_KEY);
        server.stop(0);
    }

    private static String photo() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "door.jpg");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    @Test
    public void photoIsSentAndTheServerNameComesBackUnderTheNoWatermarkPath() throws Exception {
        String path = new CFUploadService().execute(CFUploadConfig.UploadClientType.WUBA, photo())
                .toBlocking().single();

        assertEquals("/userauth/pp/n_abc.jpg", path);
        assertEquals("/userauth/pp/", picPath.get());
        assertTrue(bodySize.get() > 0);
    }

    @Test
    public void aRefusedUploadFailsAndAMissingFileIsNeverSent() throws Exception {
        status = 500;
        boolean failed = false;
        try {
            new CFUploadService().execute(CFUploadConfig.UploadClientType.WUBA, photo()).toBlocking().single();
        } catch (RuntimeException e) {
            failed = true;
        }
        assertTrue(failed);

        picPath.set(null);
        failed = false;
        try {
            new CFUploadService().execute(CFUploadConfig.UploadClientType.WUBA, "/no/such.jpg").toBlocking().single();
        } catch (RuntimeException e) {
            failed = true;
        }
        assertTrue(failed);
        assertFalse(picPath.get() != null);
    }
}
