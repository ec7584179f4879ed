package com.dortefen.apmsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import apmcollector.ApmCollector;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WAPMUploadTest {

    @Test
    public void uploadsGoToTheCollectorNamedBySettingAndAdbCheckReadsItsAnswer() throws Exception {
        ApmCollector collector = new ApmCollector(0);
        System.setProperty(WAPM.COLLECTOR_URL_SETTING, collector.getUrl());
        try {
            WAPMConfig config = new WAPMConfig(RuntimeEnvironment.getApplication(), "20261214");
            WAPM.init(config);
            assertTrue(config.getUploadBlockInfoUrl().startsWith(collector.getUrl() + "/"));

            OkHttpUtils.newInstance().uploadPackageData("[{\"url\":\"/job/list\"}]", new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) {
                    response.close();
                }
            });
            Map<String, String> form = collector.awaitForm("/apmNetwork", 5000);
            assertNotNull(form);
            assertEquals("[{\"url\":\"/job/list\"}]", form.get("apm"));

            assertTrue(OkHttpUtils.checkAdbConnect(RuntimeEnvironment.getApplication(), config.getAdbConnUrl()));
        } finally {
            System.clearProperty(WAPM.COLLECTOR_URL_SETTING);
            collector.stop();
        }
    }

    @Test
    public void heapDumpIsKeptInTheAppsOwnFolder() throws Exception {
        ApmCollector collector = new ApmCollector(0);
        try {
            Application app = RuntimeEnvironment.getApplication();
            DumpHeapService.report(app, collector.getUrl() + "/heap", collector.getUrl() + "/adb");
            Map<String, String> form = collector.awaitForm("/heap", 10000);
            assertNotNull(form);
            assertTrue(form.get("heapFileName"), form.get("heapFileName").startsWith(app.getExternalFilesDir(null).getParent()));
        } finally {
            collector.stop();
        }
    }
}
