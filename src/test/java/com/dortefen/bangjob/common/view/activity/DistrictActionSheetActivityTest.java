package com.dortefen.bangjob.common.view.activity;

import com.dortefen.bangjob.StartHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.dortefen.bangjob.R;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.protoconfig.module.bangjob.vo.JobDistrictVo;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.hrg.zrequest.BackendUrl;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * The work-area picker of the work-address page: the city's districts from the server (without
 * "不限"), then the picked district's areas; the area chosen goes back with its district.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowMiitManager.class})
public class DistrictActionSheetActivityTest {
    private HttpServer server;
    private volatile String reply;

    @Before
    public void setUp() throws Exception {
        ShadowMMKV.reset();
        ServiceProvider.attach(RuntimeEnvironment.getApplication());
        Docker.attach(RuntimeEnvironment.getApplication());
        BaseActivity.isLive = true;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = ("{\"resultcode\":0,\"resultmsg\":\"\",\"result\":" + reply + "}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty(BackendUrl.PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void tearDown() {
        BaseActivity.isLive = false;
        System.clearProperty(BackendUrl.PROPERTY);
        server.stop(0);
    }

    private static void await(ListView list) throws InterruptedException {
        for (int i = 0; i < 1500 && (list.getAdapter() == null || list.getAdapter().getCount() == 0); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }


    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theChosenAreaGoesBackWithItsDistrict() throws Exception {
        reply = "[{\"districtid\":0,\"districtname\":\"不限\"},"
                + "{\"districtid\":11,\"districtname\":\"朝阳\"},{\"districtid\":12,\"districtname\":\"海淀\"}]";
        // as the work-address page opens it for Beijing
        Intent start = new Intent(RuntimeEnvironment.getApplication(), DistrictActionSheetActivity.class)
                .putExtra("show_my_local", 1).putExtra("cid", 1);
        DistrictActionSheetActivity sheet = Robolectric.buildActivity(DistrictActionSheetActivity.class, start).setup().get();
        Dialog shown = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            shown = d.findViewById(R.id.job_district_selector_list) != null ? d : shown;
        }
        ListView districts = shown.findViewById(R.id.job_district_selector_list);
        await(districts);
        assertEquals(2, districts.getAdapter().getCount());
        // with no located district, no empty button stands above the districts
        assertFalse(shown.findViewById(R.id.district_local_btn).isShown());
        View content = (View) districts.getParent();
        assertEquals(((View) content.getParent()).getPaddingTop(), content.getTop());
        StartHost.png(shown.getWindow().getDecorView(), "target/screens/district-sheet.png");

        reply = "[{\"districtid\":1101,\"districtname\":\"望京\"}]";
        districts.performItemClick(districts.getAdapter().getView(0, null, districts), 0, 0);
        ListView areas = shown.findViewById(R.id.job_area_selector_list);
        await(areas);
        areas.performItemClick(areas.getAdapter().getView(0, null, areas), 0, 0);

        assertTrue(sheet.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(sheet).getResultCode());
        JobDistrictVo picked = (JobDistrictVo) shadowOf(sheet).getResultIntent().getSerializableExtra("resultVo");
        assertEquals("朝阳", picked.getDistrictName());
        assertEquals(1101, picked.getCommerialGroupId());
        assertEquals("望京", picked.getCommerialGroupName());
    }
}
