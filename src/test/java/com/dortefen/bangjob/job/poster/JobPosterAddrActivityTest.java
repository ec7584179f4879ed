package com.dortefen.bangjob.job.poster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.activity.ScreenServer;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.hrg.zrequest.BackendUrl;
import com.dortefen.wand.spi.android.ServiceProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Map;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/** The poster award's delivery address: sent once all four fields are filled. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowMiitManager.class})
public class JobPosterAddrActivityTest {
    private ScreenServer server;

    @Before
    public void setUp() throws Exception {
        ShadowMMKV.reset();
        ServiceProvider.attach(RuntimeEnvironment.getApplication());
        Docker.attach(RuntimeEnvironment.getApplication());
        BaseActivity.isLive = true;
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        server = new ScreenServer().answer("jobposter.postdeliveryinfo", "\"\"");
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
    public void addressIsSentWhenComplete() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JobPosterAddrActivity.class)
                .putExtra(JobPosterAddrActivity.EXTRA_AWARD_ID, "a9");
        JobPosterAddrActivity activity = Robolectric.buildActivity(JobPosterAddrActivity.class, intent).setup().get();
        TextView commit = activity.findViewById(R.id.txt_commit);
        ((EditText) activity.findViewById(R.id.edit_area)).setText("北京 朝阳");
        ((EditText) activity.findViewById(R.id.edit_detail_addr)).setText("望京街 1 号");
        ((EditText) activity.findViewById(R.id.edit_name)).setText("王经理");
        assertFalse(commit.isEnabled());
        ((EditText) activity.findViewById(R.id.edit_phone)).setText("13800000000");
        assertTrue(commit.isEnabled());

        commit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Map<String, String> sent = server.last("jobposter.postdeliveryinfo");
        assertEquals("a9", sent.get("awardid"));
        assertEquals("王经理", sent.get("name"));
        assertEquals("13800000000", sent.get("phone"));
        assertEquals("北京 朝阳", sent.get("area"));
        assertEquals("望京街 1 号", sent.get("address"));
        assertTrue(activity.isFinishing());
    }
}
