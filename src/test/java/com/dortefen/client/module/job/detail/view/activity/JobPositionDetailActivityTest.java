package com.dortefen.client.module.job.detail.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import backend.BackendServer;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.dortefen.bangjob.AppFlavorConfig;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.protoconfig.flavor.IProductFlavorConfig;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.client.module.job.detail.R;
import com.dortefen.hrg.zrequest.BackendUrl;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.wand.spi.android.TestServices;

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

/** The job detail page against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowMiitManager.class})
public class JobPositionDetailActivityTest {
    private BackendServer server;

    @Before
    public void start() throws Exception {
        ShadowMMKV.reset();
        ServiceProvider.attach(RuntimeEnvironment.getApplication());
        Docker.attach(RuntimeEnvironment.getApplication());
        TestServices.replaceInstance(IProductFlavorConfig.class, new AppFlavorConfig());
        // The launch page marks the process live; screens opened without it restart the app.
        BaseActivity.isLive = true;
        if (Fresco.getDraweeControllerBuilderSupplier() == null) {
            Fresco.initialize(RuntimeEnvironment.getApplication());
        }
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        server = new BackendServer(0).start();
        System.setProperty(BackendUrl.PROPERTY, server.getUrl());
    }

    @After
    public void stop() {
        BaseActivity.isLive = false;
        System.clearProperty(BackendUrl.PROPERTY);
        RxJavaHooks.reset();
        server.stop();
    }

    private JobPositionDetailActivity open(String jobId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JobPositionDetailActivity.class);
        intent.putExtra("jobId", jobId);
        JobPositionDetailActivity activity = Robolectric.buildActivity(JobPositionDetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void aPostedJobShowsItsTitleSalaryAndDeliveries() {
        String job = server.postJob("厨师", "北京", "5000-8000");
        server.deliver(server.addResume("张三", "厨师", "北京", "6000"), job);

        JobPositionDetailActivity activity = open(job);

        assertEquals(View.VISIBLE, activity.mPositionDetailRoot.getVisibility());
        assertEquals("厨师", text(activity.jobDetailTopDes, R.id.tv_title_des));
        assertEquals("5000-8000", text(activity.jobDetailTopDes, R.id.tv_title_price));
        assertEquals("投递 1人", text(activity.jobDetailTopDes, R.id.tv_top_des_item_deliver));
        assertEquals("北京", activity.jobDetailLocationView.getLocation());
    }

    @Test
    public void anUnknownJobShowsTheRetryView() {
        JobPositionDetailActivity activity = open("404");

        assertEquals(View.GONE, activity.mPositionDetailRoot.getVisibility());
        assertEquals(View.VISIBLE, activity.noDataRoot.getVisibility());
    }
}
