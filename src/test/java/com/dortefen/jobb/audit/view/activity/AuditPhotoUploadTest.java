package com.dortefen.jobb.audit.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dortefen.bangjob.StartHost;
import com.dortefen.bangjob.common.router.ZPRouterInit;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.jobb.BackendHost;
import com.dortefen.jobb.audit.R;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.ArrayList;
import java.util.Map;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class AuditPhotoUploadTest {

    private BackendServer backend;

    @Before
    public void start() throws Exception {
        backend = BackendHost.start();
        ShadowMMKV.reset();
        ServiceProvider.attach(RuntimeEnvironment.getApplication());
        Docker.attach(RuntimeEnvironment.getApplication());
    }

    @After
    public void stop() {
        BackendHost.stop(backend);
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

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * On the self-audit form the user adds the door photo from the album: the picture is posted to
     * the picture server (the backend stand-in), which keeps it under the no-watermark folder, and
     * the form shows it in place of the add button.
     */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void albumPhotoIsUploadedAndShownInTheForm() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ZPRouterInit.INSTANCE.initRouterConfig();
        ZPRouter.jump(host, "bjob:hand_up_audit", "{\"source\":\"3\",\"operateCode\":0}");
        idle(() -> shadowOf(host).peekNextStartedActivity() != null);
        ZPBAuditActivity audit = Robolectric.buildActivity(ZPBAuditActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        idle(() -> find(audit.getWindow().getDecorView(), AuditImageGridLayout.class) != null);

        AuditImageGridLayout grid = find(audit.getWindow().getDecorView(), AuditImageGridLayout.class);
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.zpb_audit_pictures_album).performClick();
        idle(() -> shadowOf(audit).peekNextStartedActivity() != null);
        Intent picker = shadowOf(audit).getNextStartedActivity();
        assertEquals(SelectPictureActivity.class.getName(), picker.getComponent().getClassName());

        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "door.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(photo.getPath());
        shadowOf(audit).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("dataList", chosen));
        idle(() -> backend.pictures().size() == 1 && grid.getChildCount() == 1 && grid.getChildAt(0).findViewById(R.id.img_up_item_audit) != null);

        Map<String, byte[]> pictures = backend.pictures();
        assertEquals(1, pictures.size());
        String kept = pictures.keySet().iterator().next();
        assertTrue(kept, kept.startsWith("/userauth/pp/"));
        assertTrue(pictures.get(kept).length > 0);
        assertEquals(1, grid.getChildCount());
        assertTrue(grid.getChildAt(0).findViewById(R.id.img_up_item_audit) != null);
        // the photo's delete mark, worded and a finger's size: the one photo allowed can be taken away and replaced
        StartHost.png(audit.getWindow().getDecorView(), "target/screens/audit-photo.png");
        ImageView delete = grid.getChildAt(0).findViewById(R.id.img_up_item_aduit_del);
        assertEquals("删除", delete.getContentDescription());
        assertTrue(delete.getDrawable() != null && delete.getHeight() >= 40 * delete.getResources().getDisplayMetrics().density);
    }
}
