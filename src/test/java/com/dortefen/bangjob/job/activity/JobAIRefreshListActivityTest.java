package com.dortefen.bangjob.job.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
    private ScreenServer server;

    @Before
    public void setUp() throws Exception {
        ShadowMMKV.reset();
        ServiceProvider.attach(RuntimeEnvironment.getApplication());
        Docker.attach(RuntimeEnvironment.getApplication());
        TestServices.replaceInstance(IProductFlavorConfig.class, new AppFlavorConfig());
        BaseActivity.isLive = true;
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(RuntimeEnvironment.getApplication());
        }
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        server = new ScreenServer().answer("job.getairefreshjoblist", "{\"list\":[{\"jobId\":\"11\",\"jobName\":\"收银员\","
                + "\"seeNum\":\"浏览 30\",\"deliverNum\":\"投递 4\",\"btnText\":\"查看\",\"btnUrl\":\"zpb://bjob/ai_refresh_detail\"}]}");
        System.setProperty(BackendUrl.PROPERTY, server.url());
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
        JobAIRefreshListActivity activity = Robolectric.buildActivity(JobAIRefreshListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("1", server.last("job.getairefreshjoblist").get("page"));
        RecyclerView list = activity.findViewById(R.id.job_ai_refresh_list_recycler);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // the header, then the job row
        View row = list.getLayoutManager().findViewByPosition(1);
        assertEquals("收银员", ((TextView) row.findViewById(R.id.item_job_ai_refresh_list_pos)).getText().toString());
        assertEquals("浏览 30", ((TextView) row.findViewById(R.id.item_job_ai_refresh_list_see_num)).getText().toString());
        assertEquals("投递 4", ((TextView) row.findViewById(R.id.item_job_ai_refresh_list_deliver_num)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_none_data).getVisibility());
    }
}
