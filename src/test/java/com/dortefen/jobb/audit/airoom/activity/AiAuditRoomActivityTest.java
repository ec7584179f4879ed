package com.dortefen.jobb.audit.airoom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerImpl;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dortefen.bangjob.AppStartTest;
import com.dortefen.bangjob.ShadowBuglyCrashReport;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.jobb.BackendHost;
import com.dortefen.jobb.audit.airoom.AiAuditEntry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.FreshInstallApp.class, shadows = {ShadowMMKV.class, ShadowMiitManager.class, ShadowBuglyCrashReport.class})
public class AiAuditRoomActivityTest {

    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = BackendHost.start();
    }

    @After
    public void stop() {
        BackendHost.stop(server);
    }

    private void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** idles as {@link #idle()} does, then on until {@code done} holds, at most about 15 s more */
    private void idle(BooleanSupplier done) throws InterruptedException {
        idle();
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The app's toasts are views added to the window manager. */
    private static boolean toastShown(String text) {
        WindowManagerImpl wm = (WindowManagerImpl) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews()) {
            if (view instanceof ViewGroup && ((ViewGroup) view).getChildAt(0) instanceof TextView
                    && text.equals(((TextView) ((ViewGroup) view).getChildAt(0)).getText().toString())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The entry asks for the room's permissions and opens the room; the room loads its meeting and
     * material configs, then joins the RTC room. This machine has no RTC engine: the join fails,
     * the user is told, and the room closes.
     */
    @Test
    public void roomLoadsConfigsThenLeavesWhenTheJoinFails() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        AiAuditEntry.launchAiAuditRoom(host, "{\"surveyTypeId\":7}");
        idle(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(AiAuditRoomActivity.class.getName(), opened.getComponent().getClassName());
        AiAuditRoomActivity room = Robolectric.buildActivity(AiAuditRoomActivity.class, opened).setup().get();
        idle(room::isFinishing);
        assertTrue(toastShown("加入房间失败，请稍后再试"));
        assertTrue(room.isFinishing());
    }
}
