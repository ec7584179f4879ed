package com.dortefen.apmsdk.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;

import apmcollector.ApmCollector;

import com.dortefen.apmsdk.GreenDaoManager;
import com.dortefen.apmsdk.OkHttpUtils;
import com.dortefen.apmsdk.WAPM;
import com.dortefen.apmsdk.WAPMConfig;
import com.dortefen.apmsdk.monitor.yhook.LoggerInterceptor;
import com.dortefen.apmsdk.net.model.DaoSaveData;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CaptureNetManagerTest {

    @Test
    public void capturedRequestIsStoredUnderTheShownPageAndSdkUploadsAreNot() throws Exception {
        ApmCollector server = new ApmCollector(0);
        try {
            Application app = RuntimeEnvironment.getApplication();
            WAPM.init(new WAPMConfig(app, "20261215"));
            CaptureNetManager.init(app);
            Robolectric.buildActivity(Activity.class).setup();

            // What the OkHttp hook adds to each client.
            OkHttpClient client = new OkHttpClient.Builder().addNetworkInterceptor(new LoggerInterceptor()).build();
            client.newCall(new Request.Builder().url(server.getUrl() + "/page?id=1").build()).execute().close();
            Thread.sleep(5);
            client.newCall(new Request.Builder().url(server.getUrl() + "/apmNetwork")
                    .tag(OkHttpUtils.UPLOAD_TAG).build()).execute().close();

            List<DaoSaveData> list = null;
            for (int i = 0; i < 150; i++) {
                list = GreenDaoManager.getInstance().queryTopList(100);
                if (!list.isEmpty()) {
                    break;
                }
                Thread.sleep(100);
            }
            Thread.sleep(200);
            list = GreenDaoManager.getInstance().queryTopList(100);
            assertEquals(1, list.size());
            DaoSaveData data = list.get(0);
            assertEquals(server.getUrl() + "/page?id=1", data.url);
            assertEquals(200, data.code);
            assertEquals("GET", data.methord);
            assertEquals(Activity.class.getName(), data.className);
            assertEquals(app.getPackageName(), data.pkgName);
            assertNotNull(data.id);

            GreenDaoManager.getInstance().delDaoList(list);
            assertEquals(0, GreenDaoManager.getInstance().queryTopList(100).size());
        } finally {
            server.stop();
        }
    }
}
