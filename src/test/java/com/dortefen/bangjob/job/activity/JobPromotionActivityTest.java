package com.dortefen.bangjob.job.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import com.dortefen.bangjob.AppFlavorConfig;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.business.activity.BusinessProductWebActivity;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.protoconfig.flavor.IProductFlavorConfig;
import com.dortefen.client.framework.protoconfig.module.bangjob.vo.JobPromotionVo;
import com.dortefen.client.framework.user.User;
import com.dortefen.client.framework.user.UserComponent;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.hrg.zrequest.BackendUrl;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.wand.spi.android.TestServices;
import com.facebook.drawee.backends.pipeline.Fresco;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/**
 * The promotion page the management tab opens: the product tabs from the server, and for the
 * chosen tab the jobs it can promote, each with a button to the product's purchase page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowMiitManager.class})
public class JobPromotionActivityTest {
    private ScreenServer server;
    private BackendServer backend;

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
        User user = User.fromJson(new JSONObject("{\"uid\":1001,\"username\":\"boss\",\"group\":{\"id\":1,\"zpinfo\":{\"userType\":\"0\"}}}"));
        UserComponent.INSTANCE.onPrepareUser(user);
    }

    @After
    public void tearDown() {
        BaseActivity.isLive = false;
        UserComponent.INSTANCE.onPrepareUser(null);
        System.clearProperty(BackendUrl.PROPERTY);
        RxJavaHooks.reset();
        if (server != null) {
            server.stop();
        }
        if (backend != null) {
            backend.stop();
        }
    }

    @Test
    public void chosenTabListsItsJobsAndTheButtonOpensThePurchasePage() throws Exception {
        backend = new BackendServer(0).start();
        System.setProperty(BackendUrl.PROPERTY, backend.getUrl());
        String job = backend.postJob("服务员", "北京", "4000");
        backend.view(job);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JobPromotionActivity.class)
                .putExtra("vo", new JobPromotionVo(8, "17131512", 2));
        JobPromotionActivity activity = Robolectric.buildActivity(JobPromotionActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));

        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.job_promotion_top_recycler_view)).getAdapter().getItemCount());
        // the server's selected tab (the first) shows the jobs in recruitment
        View page = activity.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView jobs = page.findViewById(R.id.job_promotion_job_list);
        jobs.measure(0, 0);
        jobs.layout(0, 0, 1080, 1920);
        View row = jobs.getLayoutManager().findViewByPosition(0);
        assertEquals("服务员", ((TextView) row.findViewById(R.id.job_promotion_item_name)).getText().toString());
        assertEquals("7日浏览 1", ((TextView) row.findViewById(R.id.job_promotion_item_browse)).getText().toString());
        row.findViewById(R.id.job_promotion_item_right_btn).performClick();

        Intent buy = shadowOf(activity).getNextStartedActivity();
        assertEquals(BusinessProductWebActivity.class.getName(), buy.getComponent().getClassName());
        assertTrue(buy.getStringExtra("url").endsWith("/business/buy?tabId=3&infoId=" + job));
    }

    @Test
    public void noProductTabsShowsTheRetryViewWhichReloads() throws Exception {
        server = new ScreenServer();
        System.setProperty(BackendUrl.PROPERTY, server.url());
        server.answer("businessaggreation.topaggreation", "{\"selectTab\":-1,\"tabList\":[]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JobPromotionActivity.class)
                .putExtra("vo", new JobPromotionVo(8, "17131512", 2));
        JobPromotionActivity activity = Robolectric.buildActivity(JobPromotionActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View error = activity.findViewById(R.id.error_view);
        assertEquals(View.VISIBLE, error.getVisibility());

        server.answer("businessaggreation.topaggreation", "{\"selectTab\":-1,\"tabList\":[{\"tabId\":3,\"tabName\":\"置顶\"}]}");
        error.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.job_promotion_top_recycler_view)).getAdapter().getItemCount());
    }
}
