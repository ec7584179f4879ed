package com.dortefen.jobb.information.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.dortefen.jobb.LoopbackServer;
import com.dortefen.jobb.audit.publishmap.bean.JobDistrictVo;
import com.dortefen.jobb.information.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class JobInfoActionSheetActivityTest {

    private static final String PATH = "/zcm/ajax/targetarea";
    private LoopbackServer server;

    @Before
    public void start() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        server = new LoopbackServer();
    }

    @After
    public void stop() {
        RxJavaPlugins.reset();
        server.stop();
    }

    private static String reply(String list) {
        return "{\"code\":0,\"data\":\"" + list.replace("\"", "\\\"") + "\"}";
    }

    private Activity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JobInfoActionSheetActivity.class);
        intent.putExtra("cid", 5);
        Activity activity = Robolectric.buildActivity(JobInfoActionSheetActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static ListView list(int id) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.findViewById(id) != null) {
                return (ListView) dialog.findViewById(id);
            }
        }
        return null;
    }

    @Test
    public void pickingAnAreaReturnsItsDistrictWithTheArea() {
        server.replies.put(PATH, reply("[{\"districtId\":11,\"districtName\":\"朝阳\",\"cityId\":5},"
                + "{\"districtId\":12,\"districtName\":\"海淀\",\"cityId\":5}]"));
        Activity activity = open();
        ListView districts = list(R.id.job_district_selector_list);
        assertEquals(2, districts.getAdapter().getCount());

        server.replies.put(PATH, reply("[{\"districtId\":301,\"districtName\":\"望京\",\"latitude\":40.0,\"longitude\":116.4}]"));
        districts.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        ListView areas = list(R.id.job_area_selector_list);
        assertEquals(1, areas.getAdapter().getCount());
        areas.performItemClick(null, 0, 0);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        JobDistrictVo vo = (JobDistrictVo) shadowOf(activity).getResultIntent().getSerializableExtra("resultVo");
        assertEquals(11, vo.getDistrictId());
        assertEquals("望京", vo.getCommerialGroupName());
        assertEquals(301, vo.getCommerialGroupId());
    }

    @Test
    public void aDistrictWithoutAreasIsReturnedAtOnce() {
        server.replies.put(PATH, reply("[{\"districtId\":12,\"districtName\":\"海淀\",\"cityId\":5}]"));
        Activity activity = open();
        server.replies.put(PATH, reply("[]"));
        list(R.id.job_district_selector_list).performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        JobDistrictVo vo = (JobDistrictVo) shadowOf(activity).getResultIntent().getSerializableExtra("resultVo");
        assertEquals("海淀", vo.getDistrictName());
        assertEquals(JobDistrictVo.DEFAULT_BUSINESS_ID, vo.getCommerialGroupId());
    }
}
