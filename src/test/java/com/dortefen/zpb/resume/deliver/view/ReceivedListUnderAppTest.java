package com.dortefen.zpb.resume.deliver.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.dortefen.bangjob.AppStartTest;
import com.dortefen.bangjob.ShadowBuglyCrashReport;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.hrg.zpb.zrequest.interfaces.IZpEncryptGenerator;
import com.dortefen.hrg.zrequest.okhttp.LoopbackOkHttpFactory;
import com.dortefen.wand.spi.android.TestServices;
import com.dortefen.zpb.resume.R;
import com.dortefen.zpb.resume.support.IResumeSupport;
import com.dortefen.zpb.resume.support.ResumeTestHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Under the App and the services it registers, the received list shows what job seekers sent (its font loaded from the backend). */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.FreshInstallApp.class, shadows = {ShadowMMKV.class, ShadowMiitManager.class, ShadowBuglyCrashReport.class})
public class ReceivedListUnderAppTest {
    private BackendServer server;

    @Before
    public void start() throws Exception {
        TestServices.restore(IZpEncryptGenerator.class);
        TestServices.restore(IResumeSupport.class);
        server = new BackendServer(0).start();
        LoopbackOkHttpFactory.route(server.getPort());
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void resumesSentToAPostedJobShowOnTheReceivedList() throws Exception {
        String job = server.postJob("厨师", "北京", "6000");
        server.deliver(server.addResume("张三", "厨师", "北京", "6000"), job);
        server.deliver(server.addResume("李四", "帮厨", "北京", "4000"), job);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DeliverResumeFragment fragment = new DeliverResumeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.setUserVisibleHint(true);
        RecyclerView list = fragment.getView().findViewById(R.id.rv_content);
        ResumeTestHost.await(() -> list.getChildCount() == 2);
        TextView name = list.getChildAt(0).findViewById(R.id.tv_name);
        assertEquals("李四", name.getText().toString());
        // the time stands on the name's line, to its right
        TextView time = list.getChildAt(0).findViewById(R.id.tv_down_time);
        assertEquals(name.getTop(), time.getTop());
        assertTrue(time.getLeft() > name.getRight());
    }
}
