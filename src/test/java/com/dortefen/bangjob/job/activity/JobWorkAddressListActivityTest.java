package com.dortefen.bangjob.job.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.model.vo.JobWorkAddress;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.protoconfig.module.locationmap.vo.JobAreaVo;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.wand.spi.android.ServiceProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * Choosing the work address of a job: the employer makes a new address on the map page and the
 * list hands it back to the job form at once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class JobWorkAddressListActivityTest {

    @Before
    public void setUp() {
        ShadowMMKV.reset();
        ServiceProvider.attach(RuntimeEnvironment.getApplication());
        Docker.attach(RuntimeEnvironment.getApplication());
        BaseActivity.isLive = true;
        // offline: the saved-address list is not requested, the map page is the way to add one
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    @After
    public void tearDown() {
        BaseActivity.isLive = false;
    }

    private JobWorkAddressListActivity open() {
        return Robolectric.buildActivity(JobWorkAddressListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), JobWorkAddressListActivity.class)).setup().get();
    }

    @Test
    public void newMapAddressIsReturnedToTheJobForm() {
        JobWorkAddressListActivity activity = open();
        activity.findViewById(R.id.btn_new_work_addr).performClick();
        ShadowActivity.IntentForResult map = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(JobAreaSelectorWithMapActivity.class.getName(), map.intent.getComponent().getClassName());

        JobAreaVo area = new JobAreaVo();
        area.cityId = 1;
        area.cityName = "北京";
        area.dispLocalId = 1142;
        area.dispLocalName = "朝阳";
        area.address = "望京街1号";
        area.addressId = "88";
        area.latitude = 39.99;
        area.longitude = 116.47;
        shadowOf(activity).receiveResult(map.intent, Activity.RESULT_OK, new Intent().putExtra("resultVo", area));

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        JobWorkAddress picked = JobWorkAddressListActivity.getResultData(shadowOf(activity).getResultIntent());
        assertEquals("北京", picked.getCityname());
        assertEquals("1142", picked.getLocalid());
        assertEquals("望京街1号", picked.getAddress());
        assertEquals("88", picked.getAddressid());
        assertEquals(39.99, picked.getLatitudeDouble(), 0);
        assertEquals(116.47, picked.getLongitudeDouble(), 0);
    }

    @Test
    public void cancelledOrEmptyMapResultKeepsTheListOpen() {
        JobWorkAddressListActivity activity = open();
        activity.findViewById(R.id.btn_new_work_addr).performClick();
        Intent map = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(map, Activity.RESULT_CANCELED, new Intent().putExtra("resultVo", new JobAreaVo()));
        shadowOf(activity).receiveResult(map, Activity.RESULT_OK, new Intent());
        assertFalse(activity.isFinishing());
    }
}
