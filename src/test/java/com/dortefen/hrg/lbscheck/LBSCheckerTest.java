package com.dortefen.hrg.lbscheck;

import com.dortefen.wand.spi.android.TestServices;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.dortefen.hrg.zpb.zrequest.base.ZpBaseTaskTest;
import com.dortefen.hrg.zpb.zrequest.interfaces.IZpEncryptGenerator;
import com.dortefen.hrg.zrequest.exception.ServerApiException;
import com.dortefen.hrg.zrequest.okhttp.LoopbackOkHttpFactory;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.zpb.platform.api.location.IZPBLocationObserver;
import com.dortefen.zpb.platform.api.location.IZPLocationSupport;
import com.dortefen.zpb.platform.api.location.ZPBSafetyLocation;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class LBSCheckerTest {

    /** Answers with the coordinates the test sets, or fails when they are null. */
    public static class FixedLocation implements IZPLocationSupport {
        static final FixedLocation INSTANCE = new FixedLocation();
        static double[] latLon;

        @Override
        public void getIZPLocationObserver(Context context, IZPBLocationObserver observer) {
            ZPBSafetyLocation location = new ZPBSafetyLocation();
            if (latLon == null) {
                observer.onFail(location);
            } else {
                location.lat = latLon[0];
                location.lon = latLon[1];
                observer.onSuccess(location);
            }
        }

        @Override
        public void getIZPLocationObserver(Context context, boolean isNeedAddress, IZPBLocationObserver observer) {
            getIZPLocationObserver(context, observer);
        }

        @Override
        public void initBaiduMap() {
        }
    }

    private HttpServer server;
    private final Map<String, String> replies = new HashMap<>();
    private final Map<String, Map<String, String>> received = new HashMap<>();

    @Before
    public void start() throws Exception {
        // The one generator the test run shares; it leaves parameters plain unless its own test asks.
        TestServices.replace(IZpEncryptGenerator.class, ZpBaseTaskTest.TestGenerator.class);
        TestServices.replaceInstance(IZPLocationSupport.class, FixedLocation.INSTANCE);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        FixedLocation.latLon = null;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> form = new HashMap<>();
            String body = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next();
            for (String pair : body.split("&")) {
                String[] kv = pair.split("=", 2);
                form.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
            received.put(path, form);
            String reply = replies.get(path);
            byte[] bytes = (reply == null ? "" : reply).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(reply == null ? 500 : 200, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        LoopbackOkHttpFactory.route(server.getAddress().getPort());
    }

    @After
    public void stop() {
        server.stop(0);
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void silentCollectLocatesAndReportsTheCoordinates() {
        replies.put("/lbs/isNeedCollect", "{\"code\":0,\"data\":{\"collectType\":3,\"lbsToken\":\"tk\"}}");
        replies.put("/lbs/report", "{\"code\":0,\"data\":\"ok\"}");
        FixedLocation.latLon = new double[]{31.25, 121.5};
        Map<String, Object> ext = new HashMap<>();
        ext.put("cateId", 9);

        LBSResultData result = LBSChecker.checkAndReport(RuntimeEnvironment.getApplication(), 156, ext).blockingFirst();

        assertTrue(result.isFinish());
        assertEquals("tk", result.getLbsToken());
        assertEquals(121.5, result.getLon(), 0);
        assertEquals("156", received.get("/lbs/isNeedCollect").get("sceneId"));
        assertEquals("9", received.get("/lbs/isNeedCollect").get("cateId"));
        Map<String, String> report = received.get("/lbs/report");
        assertEquals("tk", report.get("lbsToken"));
        assertEquals("121.5", report.get("longitude"));
        assertEquals("31.25", report.get("latitude"));
        assertEquals("0", report.get("eventType"));
        assertEquals("9", report.get("cateId"));
    }

    @Test
    public void sceneWithoutCollectFinishesAtOnceAndReportsNothing() {
        replies.put("/lbs/isNeedCollect", "{\"code\":0,\"data\":{\"collectType\":0}}");
        assertTrue(LBSChecker.checkAndReport(null, 160).blockingFirst().isFinish());
        assertNull(received.get("/lbs/report"));
    }

    @Test
    public void refusingTheDialogStopsTheBusinessAndReportsTheRefusal() {
        replies.put("/lbs/isNeedCollect", "{\"code\":0,\"data\":{\"collectType\":1,\"lbsToken\":\"tk\","
                + "\"authorizationTitle\":\"需要位置\"}}");
        replies.put("/lbs/report", "{\"code\":0}");
        FixedLocation.latLon = new double[]{1, 2};
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        TestObserver<LBSResultData> observer = LBSChecker.checkAndReport(activity, 160).test();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("需要位置", ((TextView) dialog.findViewById(R.id.comm_dialog_title)).getText().toString());
        observer.assertNoValues();
        dialog.findViewById(R.id.comm_dialog_btn_left).performClick();

        observer.assertValueCount(1);
        assertFalse(observer.values().get(0).isFinish());
        assertEquals(String.valueOf(LBSChecker.ERR_USER_REFUSE), received.get("/lbs/report").get("eventType"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void failedLocationOrFailedReportStillGivesAResultButAFailedCheckIsAnError() {
        replies.put("/lbs/isNeedCollect", "{\"code\":0,\"data\":{\"collectType\":3,\"lbsToken\":\"tk\"}}");
        LBSResultData noLocation = LBSChecker.checkAndReport(RuntimeEnvironment.getApplication(), 156).blockingFirst();
        assertFalse(noLocation.isFinish());
        assertEquals(LBSChecker.ERR_LOCATION_FAIL, noLocation.getErrCode());

        replies.remove("/lbs/isNeedCollect");
        LBSChecker.checkAndReport(null, 156).test().assertError(ServerApiException.class);
    }
}
