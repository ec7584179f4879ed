package com.dortefen.bangjob.common.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.dortefen.bangjob.R;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.constant.JobCache;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.protoconfig.module.locationmap.vo.City;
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
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * The city picker as the resume search opens it (the cities the VIP service covers): typing part
 * of a name lists the matching cities, and the tapped one goes back to the caller.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowMiitManager.class})
public class SelectCityActivityTest {

    @Before
    public void setUp() {
        ShadowMMKV.reset();
        ServiceProvider.attach(RuntimeEnvironment.getApplication());
        Docker.attach(RuntimeEnvironment.getApplication());
        BaseActivity.isLive = true;
        JobCache.getInstance().vipCities = new ArrayList<>(List.of(
                new City("1", "北京", "B", "beijing", "bj"),
                new City("2", "上海", "S", "shanghai", "sh"),
                new City("3", "北海", "B", "beihai", "bh")));
    }

    @After
    public void tearDown() {
        BaseActivity.isLive = false;
        JobCache.getInstance().vipCities = null;
    }

    @Test
    public void aSearchedCityIsHandedBack() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SelectCityActivity.class)
                .putExtra(SelectCityActivity.USE_CACHE, true);
        SelectCityActivity page = Robolectric.buildActivity(SelectCityActivity.class, start).setup().get();
        ((EditText) page.findViewById(R.id.job_local_name_txt)).setText("北");
        ListView found = page.findViewById(R.id.search_locaion_list);
        for (int i = 0; i < 750 && found.getAdapter().getCount() == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(2, found.getAdapter().getCount());
        City picked = (City) found.getAdapter().getItem(1);
        assertTrue(picked.getName(), picked.getName().startsWith("北"));

        found.performItemClick(found.getAdapter().getView(1, null, found), 1, 1);
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals(picked.getId(), ((City) shadowOf(page).getResultIntent().getSerializableExtra("city_out")).getId());
    }
}
