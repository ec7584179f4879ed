package com.dortefen.jobb.audit.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortefen.bangjob.common.router.ZPRouterInit;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.jobb.BackendHost;
import com.dortefen.jobb.audit.R;
import com.dortefen.jobb.audit.task.CompanySaveMainInfoTask;
import com.dortefen.jobb.audit.view.widgets.picture.AuditImageGridLayout;
import com.dortefen.wand.spi.android.ServiceProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class ZPBAuditActivityTest {

    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = BackendHost.start();
        ShadowMMKV.reset();
        ServiceProvider.attach(RuntimeEnvironment.getApplication());
        Docker.attach(RuntimeEnvironment.getApplication());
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

    private static AuditImageGridLayout grid(View view) {
        for (int i = 0; view instanceof ViewGroup && !(view instanceof AuditImageGridLayout) && i < ((ViewGroup) view).getChildCount(); i++) {
            AuditImageGridLayout found = grid(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return view instanceof AuditImageGridLayout ? (AuditImageGridLayout) view : null;
    }

    /** The route 'bjob:hand_up_audit' opens the audit page; the server's form shows its first group in the self-edit form. */
    @Test
    public void handUpAuditRouteOpensSelfAuditForm() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ZPRouterInit.INSTANCE.initRouterConfig();

        ZPRouter.jump(host, "bjob:hand_up_audit", "{\"source\":\"3\",\"operateCode\":0}");
        idle(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(ZPBAuditActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(0, opened.getIntExtra("operateCode", 2));

        ZPBAuditActivity audit = Robolectric.buildActivity(ZPBAuditActivity.class, opened).setup().get();
        idle(() -> "门头".contentEquals(((TextView) audit.findViewById(R.id.zpb_audit_step_title)).getText()));
        assertFalse(audit.isFinishing());
        assertEquals("门头", ((TextView) audit.findViewById(R.id.zpb_audit_step_title)).getText().toString());
        assertEquals("拍摄公司门头", ((TextView) audit.findViewById(R.id.zpb_audit_step_sub_title)).getText().toString());
    }

    /**
     * With the device's location known, the form's own buttons submit a new audit (door photo from
     * the album, the company's address); the route 'bjob:hand_up_self_audit' on it, once refused,
     * shows its preview: the review state, the reason and the filled groups.
     */
    @Test
    public void formSubmitsWithTheDeviceLocationAndTheRefusedAuditShowsItsPreview() throws Exception {
        new CompanySaveMainInfoTask(Map.of("addressInfo", "{\"cityId\":1,\"cityName\":\"北京\",\"plocalid\":1142,"
                + "\"localName\":\"朝阳\",\"sqId\":0,\"address\":\"建国路88号\"}")).method("POST").exec().blockingFirst();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.908);
        here.setLongitude(116.397);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        Activity start = Robolectric.buildActivity(Activity.class).setup().get();
        ZPRouterInit.INSTANCE.initRouterConfig();
        ZPRouter.jump(start, "bjob:hand_up_audit", "{\"source\":\"3\",\"operateCode\":0}");
        idle(() -> shadowOf(start).peekNextStartedActivity() != null);
        ZPBAuditActivity form = Robolectric.buildActivity(ZPBAuditActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
        idle(() -> grid(form.getWindow().getDecorView()) != null);
        AuditImageGridLayout grid = grid(form.getWindow().getDecorView());
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.zpb_audit_pictures_album).performClick();
        idle(() -> shadowOf(form).peekNextStartedActivity() != null);
        File photo = new File(app.getCacheDir(), "door.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("dataList", new ArrayList<>(List.of(photo.getPath()))));
        idle(() -> server.pictures().size() == 1);
        form.findViewById(R.id.submit_button_right).performClick();
        idle(() -> "办公环境".contentEquals(((TextView) form.findViewById(R.id.zpb_audit_step_title)).getText()));
        assertEquals("办公环境", ((TextView) form.findViewById(R.id.zpb_audit_step_title)).getText().toString());
        form.findViewById(R.id.submit_button_right).performClick();
        idle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.im_alert_positive) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.im_alert_positive).performClick();
        idle(form::isFinishing);
        assertTrue(form.isFinishing());
        assertEquals("建国路88号", ((Map<?, ?>) server.companyAndAi.audit().get("surveyAddress")).get("detailAddress"));

        server.companyAndAi.reviewAudit(false, "门头照不清晰");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ZPRouterInit.INSTANCE.initRouterConfig();

        ZPRouter.jump(host, "bjob:hand_up_self_audit", "{\"source\":\"3\",\"operateCode\":1}");
        idle(() -> shadowOf(host).peekNextStartedActivity() != null);
        ZPBAuditActivity audit = Robolectric.buildActivity(ZPBAuditActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        idle(() -> "审核未通过".contentEquals(((TextView) audit.findViewById(R.id.audit_status_txt)).getText())
                && ((android.view.ViewGroup) audit.findViewById(R.id.audit_content_layout)).getChildCount() == 2);
        assertEquals("审核未通过", ((TextView) audit.findViewById(R.id.audit_status_txt)).getText().toString());
        assertEquals("门头照不清晰", ((TextView) audit.findViewById(R.id.audit_status_desc_txt)).getText().toString());
        assertEquals("重新申请", ((TextView) audit.findViewById(R.id.audit_status_btn_txt)).getText().toString());
        assertEquals(2, ((android.view.ViewGroup) audit.findViewById(R.id.audit_content_layout)).getChildCount());
    }
}
