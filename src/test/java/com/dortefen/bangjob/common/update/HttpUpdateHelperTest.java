package com.dortefen.bangjob.common.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import backend.BackendServer;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.model.bean.common.SettingEntity;
import com.dortefen.bangjob.common.view.activity.CommonSettingActivity;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.hrg.zrequest.BackendUrl;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


/**
 * Settings > "检查更新" asks the server for the newest version: a newer one opens the update
 * prompt with it (agreeing there downloads the package), the installed one tells the user there
 * is none.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowMiitManager.class})
public class HttpUpdateHelperTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        ShadowMMKV.reset();
        ServiceProvider.attach(RuntimeEnvironment.getApplication());
        Docker.attach(RuntimeEnvironment.getApplication());
        BaseActivity.isLive = true;
        server = new BackendServer(0).start();
        System.setProperty(BackendUrl.PROPERTY, server.getUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty(BackendUrl.PROPERTY);
        server.stop();
        BaseActivity.isLive = false;
    }

    private void tapCheck(CommonSettingActivity activity) {
        ListView list = activity.findViewById(R.id.mCommSettingLV);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (activity.getString(R.string.setting_update_title).equals(((SettingEntity) list.getAdapter().getItem(i)).getLeftTitle())) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                return;
            }
        }
        throw new AssertionError("no update row");
    }

    private Intent awaitStarted(Application app, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && UpdateDialogActivity.class.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void aNewerVersionOpensTheUpdatePromptAndTheSameOneSaysNone() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CommonSettingActivity activity = Robolectric.buildActivity(CommonSettingActivity.class).setup().get();
        server.release("99.0.0", "新版本");
        tapCheck(activity);
        Intent prompt = awaitStarted(app, 5000);
        assertTrue("no update prompt", prompt != null);
        UpdateInfo info = prompt.getParcelableExtra("info");
        assertEquals("99.0.0", info.getTargetVersion());
        // agreeing in the prompt downloads the package
        UpdateDialogActivity dialog = Robolectric.buildActivity(UpdateDialogActivity.class, prompt).setup().get();
        assertEquals("新版本", ((TextView) dialog.findViewById(R.id.update_alert_message)).getText().toString());
        assertEquals("以后再说", ((TextView) dialog.findViewById(R.id.update_alert_negative)).getText().toString());
        dialog.findViewById(R.id.update_alert_positive).performClick();
        ShadowLooper.idleMainLooper();
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertTrue(dialog.isFinishing());

        server.release(com.dortefen.client.core.utils.AndroidUtil.getVersionName(app), "当前版本");
        ShadowToast.reset();
        tapCheck(activity);
        long end = System.currentTimeMillis() + 15000;
        while (ShadowToast.getLatestToast() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
        assertEquals(null, awaitStarted(app, 200));
    }
}
