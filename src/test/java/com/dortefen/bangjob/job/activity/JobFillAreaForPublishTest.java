package com.dortefen.bangjob.job.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.dortefen.bangjob.R;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;
import com.dortefen.client.framework.protoconfig.module.locationmap.vo.JobAreaVo;
import com.dortefen.wand.spi.android.ServiceProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * Publishing a job without a work address: the employer picks the address on the map page and
 * confirms it, which hands the address step back to the publish page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class JobFillAreaForPublishTest {

    @Before
    public void setUp() {
        ShadowMMKV.reset();
        ServiceProvider.attach(RuntimeEnvironment.getApplication());
        // The launch page marks the process live; screens opened without it restart the app.
        BaseActivity.isLive = true;
    }

    @After
    public void tearDown() {
        BaseActivity.isLive = false;
    }

    private static JobAreaVo area(String address) {
        JobAreaVo vo = new JobAreaVo();
        vo.address = address;
        return vo;
    }

    @Test
    public void pickedAddressIsConfirmedToThePublishPage() {
        JobFillAreaForPublish.startFillAreaActivity(RuntimeEnvironment.getApplication(),
                JobFillAreaForPublish.FROM_NORMAL_PUBLISH, area("朝阳区望京街1号"));
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        JobFillAreaForPublish activity = Robolectric.buildActivity(JobFillAreaForPublish.class, start).setup().get();
        TextView address = activity.findViewById(R.id.fill_area_tv_name);
        assertEquals("朝阳区望京街1号", address.getText().toString());

        // the address row opens the map page with the current address
        activity.findViewById(R.id.fill_area_name).performClick();
        Intent map = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(JobCompanyAddressMapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("朝阳区望京街1号", ((JobAreaVo) map.getSerializableExtra("vo")).address);

        // the map page answers with the new address
        shadowOf(activity).receiveResult(map, Activity.RESULT_OK,
                new Intent().putExtra("resultVo", area("海淀区中关村大街2号")));
        assertEquals("海淀区中关村大街2号", address.getText().toString());

        List<Object> confirmed = new ArrayList<>();
        Subscription sub = RxBus.getInstance().toObservable("update_company_home")
                .subscribe((Event e) -> confirmed.add(((SimpleEvent<?>) e).getAttachObj()));
        try {
            activity.findViewById(R.id.fill_area_publish).performClick();
        } finally {
            sub.unsubscribe();
        }
        assertEquals(1, confirmed.size());
        assertEquals(JobFillAreaForPublish.FROM_NORMAL_PUBLISH, confirmed.get(0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void confirmingWithoutAddressKeepsThePageOpen() {
        JobFillAreaForPublish activity = Robolectric.buildActivity(JobFillAreaForPublish.class,
                new Intent(RuntimeEnvironment.getApplication(), JobFillAreaForPublish.class)).setup().get();
        activity.findViewById(R.id.fill_area_publish).performClick();
        assertFalse(activity.isFinishing());
    }
}
