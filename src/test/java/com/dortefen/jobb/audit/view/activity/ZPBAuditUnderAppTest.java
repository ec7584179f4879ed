package com.dortefen.jobb.audit.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerImpl;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dortefen.bangjob.AppStartTest;
import com.dortefen.bangjob.ShadowBuglyCrashReport;
import com.dortefen.bangjob.StartHost;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.hrg.zpb.zrequest.interfaces.IZpEncryptGenerator;
import com.dortefen.hrg.zrequest.BackendUrl;
import com.dortefen.hrg.zrequest.okhttp.OkHttpFactory;
import com.dortefen.jobb.audit.R;
import com.dortefen.jobb.audit.task.CompanySaveMainInfoTask;
import com.dortefen.jobb.audit.view.widgets.picture.AuditImageGridLayout;
import com.dortefen.jobb.audit.view.widgets.view.AuditAddressView;
import com.dortefen.wand.spi.android.TestServices;
import com.dortefen.zpb.platform.api.location.IZPLocationSupport;
import com.dortefen.zpb.platform.api.toast.IZPToast;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** The self audit under the App and the services it registers, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.FreshInstallApp.class, shadows = {ShadowMMKV.class, ShadowMiitManager.class, ShadowBuglyCrashReport.class})
public class ZPBAuditUnderAppTest {

    private BackendServer server;

    @Before
    public void start() throws Exception {
        TestServices.restore(IZpEncryptGenerator.class);
        TestServices.restore(OkHttpFactory.class);
        TestServices.restore(IZPLocationSupport.class);
        TestServices.restore(IZPToast.class);
        server = new BackendServer(0).start();
        System.setProperty(BackendUrl.PROPERTY, server.getUrl());
    }

    @After
    public void stop() {
        System.clearProperty(BackendUrl.PROPERTY);
        server.stop();
    }

    /** idles at least a second (the form's buttons take no second tap within one), then on until {@code done} holds */
    private static void idle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 320 && !(done.getAsBoolean() && i >= 20); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static <T extends View> T find(View view, Class<T> type) {
        for (int i = 0; view instanceof ViewGroup && !type.isInstance(view) && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return type.isInstance(view) ? type.cast(view) : null;
    }

    /** the app's toasts are views added to the window manager */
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

    /** the device's pictures as MediaStore lists them: the given photos, no thumbnails */
    public static class Pictures extends ContentProvider {
        private final String[] paths;

        public Pictures(String... paths) {
            this.paths = paths;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor rows = new MatrixCursor(projection);
            for (int i = 0; uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI) && i < paths.length; i++) {
                rows.addRow(new Object[]{i + 1, paths[i]});
            }
            return rows;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static AuditImageGridLayout grid(View view) {
        return find(view, AuditImageGridLayout.class);
    }

    private ZPBAuditActivity openForm() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.908);
        here.setLongitude(116.397);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        new CompanySaveMainInfoTask(Map.of("addressInfo", "{\"cityId\":1,\"cityName\":\"北京\",\"plocalid\":1142,"
                + "\"localName\":\"朝阳\",\"sqId\":0,\"address\":\"建国路88号\"}")).method("POST").exec().blockingFirst();
        Activity start = Robolectric.buildActivity(Activity.class).setup().get();
        ZPRouter.jump(start, "bjob:hand_up_audit", "{\"source\":\"3\",\"operateCode\":0}");
        idle(() -> shadowOf(start).peekNextStartedActivity() != null);
        ZPBAuditActivity form = Robolectric.buildActivity(ZPBAuditActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
        idle(() -> grid(form.getWindow().getDecorView()) != null);
        return form;
    }

    /** the door photo's add tile, then 相册 in its sheet: the album's start */
    private static Intent albumOf(ZPBAuditActivity form) throws Exception {
        AuditImageGridLayout grid = grid(form.getWindow().getDecorView());
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        idle(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.zpb_audit_pictures_album).performClick();
        idle(() -> shadowOf(form).peekNextStartedActivity() != null);
        Intent album = shadowOf(form).getNextStartedActivity();
        assertEquals(SelectPictureActivity.class.getName(), album.getComponent().getClassName());
        return album;
    }

    /** the album opened from the form on four photos of the device, listed */
    private SelectPictureActivity openAlbum() throws Exception {
        Intent album = albumOf(openForm());
        String[] paths = new String[4];
        for (int i = 0; i < paths.length; i++) {
            File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "DCIM/photo" + i + ".jpg");
            photo.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(photo)) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            paths[i] = photo.getPath();
        }
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new Pictures(paths));
        SelectPictureActivity picker = Robolectric.buildActivity(SelectPictureActivity.class, album).setup().visible().get();
        GridView pictures = picker.findViewById(R.id.select_picture_grid_view);
        idle(() -> pictures.getAdapter().getCount() == paths.length);
        return picker;
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * The album's head bar names what it shows; its 返回 opens the folder list and its 取消 closes it. The folder
     * list's head bar is worded too, and its 返回 leads back to the album.
     */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void albumAndFolderListHeadBarsAreWorded() throws Exception {
        SelectPictureActivity picker = openAlbum();
        StartHost.png(picker.getWindow().getDecorView(), "target/screens/audit-album.png");
        assertEquals("全部图片", text(picker, R.id.head_bar_text_view));
        assertEquals("返回", text(picker, R.id.head_bar_left_button));
        assertEquals("取消", text(picker, R.id.head_bar_right_button));
        picker.findViewById(R.id.head_bar_left_button).performClick();
        Intent folders = shadowOf(picker).getNextStartedActivity();
        SelectPictureFolderActivity list = Robolectric.buildActivity(SelectPictureFolderActivity.class, folders).setup().visible().get();
        idle(() -> ((ListView) list.findViewById(R.id.select_picture_folder_list)).getAdapter().getCount() > 0);
        StartHost.png(list.getWindow().getDecorView(), "target/screens/audit-album-folders.png");
        assertEquals("取消", text(list, R.id.head_bar_right_button));
        list.findViewById(R.id.head_bar_left_button).performClick();
        assertTrue(list.isFinishing());
        picker.findViewById(R.id.head_bar_right_button).performClick();
        assertTrue(picker.isFinishing());
    }

    /** the album's pictures stand three a row */
    @Test
    public void albumShowsThreePicturesARow() throws Exception {
        GridView pictures = openAlbum().findViewById(R.id.select_picture_grid_view);
        assertEquals(4, pictures.getChildCount());
        assertEquals(pictures.getChildAt(0).getTop(), pictures.getChildAt(2).getTop());
        assertTrue(pictures.getChildAt(3).getTop() >= pictures.getChildAt(0).getBottom());
    }

    /**
     * The form starts from the company's saved address; the door photo from the album is
     * uploaded, the steps advance and the audit is stored with that address.
     */
    @Test
    public void doorPhotoFromTheAlbumIsUploadedAndTheAuditSubmitted() throws Exception {
        ZPBAuditActivity form = openForm();
        AuditAddressView address = find(form.getWindow().getDecorView(), AuditAddressView.class);
        assertEquals("建国路88号", ((TextView) address.findViewById(R.id.tv_audit_address_work)).getText().toString());
        assertEquals(View.VISIBLE, address.findViewById(R.id.tv_audit_address_work).getVisibility());
        assertEquals("北京-朝阳", ((TextView) address.findViewById(R.id.tv_audit_address_business)).getText().toString());
        Intent album = albumOf(form);
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "door.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // the album lists the device's pictures (MediaStore); the user ticks the door photo and taps done
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new Pictures(photo.getPath()));
        SelectPictureActivity picker = Robolectric.buildActivity(SelectPictureActivity.class, album).setup().get();
        GridView pictures = picker.findViewById(R.id.select_picture_grid_view);
        idle(() -> pictures.getAdapter().getCount() == 1);
        pictures.getAdapter().getView(0, null, pictures).findViewById(R.id.select_picture_grid_item_normal).performClick();
        picker.findViewById(R.id.complete).performClick();
        assertTrue(picker.isFinishing());
        shadowOf(form).receiveResult(album, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle(() -> server.pictures().size() == 1);
        assertEquals(1, server.pictures().size());
        form.findViewById(R.id.submit_button_right).performClick();
        idle(() -> "办公环境".contentEquals(((TextView) form.findViewById(R.id.zpb_audit_step_title)).getText()));
        assertEquals("办公环境", ((TextView) form.findViewById(R.id.zpb_audit_step_title)).getText().toString());
        form.findViewById(R.id.submit_button_right).performClick();
        idle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.im_alert_positive) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.im_alert_positive).performClick();
        idle(form::isFinishing);
        assertTrue(form.isFinishing());
        Map<?, ?> stored = (Map<?, ?>) server.companyAndAi.audit().get("surveyAddress");
        assertEquals("建国路88号", stored.get("detailAddress"));
        // the district as the form reads it (localId, localName)
        assertEquals(1142, ((Number) stored.get("localId")).intValue());
        assertEquals("朝阳", stored.get("localName"));
    }

    /** the step with no door photo stays, with the form's notice, and nothing is submitted */
    @Test
    public void stepWithoutTheDoorPhotoShowsItsNotice() throws Exception {
        ZPBAuditActivity form = openForm();
        form.findViewById(R.id.submit_button_right).performClick();
        boolean[] told = {false};
        idle(() -> told[0] |= toastShown("缺少门头照, 需补充拍摄"));
        assertTrue(told[0]);
        assertEquals("门头", ((TextView) form.findViewById(R.id.zpb_audit_step_title)).getText().toString());
        assertNull(server.companyAndAi.audit());
    }
}
