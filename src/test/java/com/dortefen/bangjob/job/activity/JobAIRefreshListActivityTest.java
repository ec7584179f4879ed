package com.dortefen.bangjob.job.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import com.dortefen.bangjob.AppFlavorConfig;
import com.dortefen.bangjob.R;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.protoconfig.flavor.IProductFlavorConfig;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.hrg.zrequest.BackendUrl;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.wand.spi.android.TestServices;
import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/** The list of jobs under smart refresh, below its header, with each job's views and deliveries. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowMiitManager.class})
public class JobAIRefreshListActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        ShadowMMKV.reset();
        ServiceProvider.attach(RuntimeEnvironment.getApplication());
        Docker.attach(RuntimeEnvironment.getApplication());
        TestServices.replaceInstance(IProductFlavorConfig.class, new AppFlavorConfig());
        BaseActivity.isLive = true;
        if (Fresco.getDraweeControllerBuilderSupplier() == null) {
            Fresco.initialize(RuntimeEnvironment.getApplication());
        }
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        server = new BackendServer(0).start();
        System.setProperty(BackendUrl.PROPERTY, server.getUrl());
    }

    @After
    public void tearDown() {
        BaseActivity.isLive = false;
        System.clearProperty(BackendUrl.PROPERTY);
        RxJavaHooks.reset();
        server.stop();
    }

    @Test
    public void jobsUnderSmartRefreshAreListedBelowTheHeader() {
        server.postJob("厨师", "北京", "5000");
        String job = server.postJob("收银员", "北京", "4000");
        // smart refresh is bought for one job only once paid
        assertFalse(server.buySmartRefresh(job));
        server.setPaid(true);
        assertTrue(server.buySmartRefresh(job));
        server.view(job);
        server.deliver(server.addResume("张三", "收银员", "北京", "4000"), job);
        JobAIRefreshListActivity activity = Robolectric.buildActivity(JobAIRefreshListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = activity.findViewById(R.id.job_ai_refresh_list_recycler);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // the header, the one job, the footer
        assertEquals(3, list.getAdapter().getItemCount());
        View row = list.getLayoutManager().findViewByPosition(1);
        assertEquals("收银员", ((TextView) row.findViewById(R.id.item_job_ai_refresh_list_pos)).getText().toString());
        assertEquals("浏览 1", ((TextView) row.findViewById(R.id.item_job_ai_refresh_list_see_num)).getText().toString());
        assertEquals("投递 1", ((TextView) row.findViewById(R.id.item_job_ai_refresh_list_deliver_num)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_none_data).getVisibility());
    }
}
