package com.dortefen.client.framework.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.ListView;

import com.dortefen.bangbang.uicomponents.utils.JvmImageShadows;
import com.dortefen.bangjob.StartHost;
import com.dortefen.client.framework.R;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.utils.ShadowMMKV;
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
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The album the company photo upload opens (up to nine pictures), on the device's pictures. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, qualifiers = "w360dp-h760dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SelectPictureActivityTest {
    private static final List<String> PATHS = new ArrayList<>();
    private boolean wasLive;

    /** The device's picture store: the pictures written in setUp, no thumbnails. */
    public static class Pictures extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] cols, String sel, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(cols);
            for (int i = 0; uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI) && i < PATHS.size(); i++) {
                c.addRow(new Object[]{i + 1, PATHS.get(i)});
            }
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUp() throws Exception {
        ShadowMMKV.reset();
        ServiceProvider.attach(RuntimeEnvironment.getApplication());
        Docker.attach(RuntimeEnvironment.getApplication());
        JvmImageShadows.frescoOnJvm(RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        wasLive = BaseActivity.isLive;
        BaseActivity.isLive = true;
        PATHS.clear();
        for (int i = 0; i < 4; i++) {
            File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "DCIM/photo" + i + ".png");
            photo.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(photo)) {
                Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            PATHS.add(photo.getPath());
        }
        Robolectric.buildContentProvider(Pictures.class).create(MediaStore.AUTHORITY);
    }

    @After
    public void tearDown() {
        BaseActivity.isLive = wasLive;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper();
    }

    /** the album as the upload page opens it */
    private static SelectPictureActivity open() throws InterruptedException {
        Bundle extras = new Bundle();
        extras.putInt("SIZE", 9);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SelectPictureActivity.class).putExtras(extras);
        SelectPictureActivity page = Robolectric.buildActivity(SelectPictureActivity.class, start).setup().visible().get();
        GridView grid = page.findViewById(R.id.select_picture_grid_view);
        await(() -> grid.getAdapter().getCount() == PATHS.size());
        return page;
    }

    /** the pictures stand three a row, each a third of the width */
    @Test
    public void picturesStandThreeARow() throws Exception {
        SelectPictureActivity page = open();
        GridView grid = page.findViewById(R.id.select_picture_grid_view);
        StartHost.png(page.getWindow().getDecorView(), "target/screens/company-album.png");
        assertEquals(4, grid.getChildCount());
        assertEquals(grid.getChildAt(0).getTop(), grid.getChildAt(2).getTop());
        assertTrue(grid.getChildAt(3).getTop() >= grid.getChildAt(0).getBottom());
    }

    /** the head bar's left button opens the folder list, whose 返回 leads back to the album */
    @Test
    public void folderListGoesBack() throws Exception {
        SelectPictureActivity page = open();
        page.findViewById(R.id.head_bar_left_button).performClick();
        Intent folders = shadowOf(page).getNextStartedActivity();
        SelectPictureFolderActivity list = Robolectric.buildActivity(SelectPictureFolderActivity.class, folders).setup().visible().get();
        await(() -> ((ListView) list.findViewById(R.id.select_picture_folder_list)).getAdapter().getCount() > 0);
        StartHost.png(list.getWindow().getDecorView(), "target/screens/company-album-folders.png");
        list.findViewById(R.id.head_bar_left_button).performClick();
        assertTrue(list.isFinishing());
        assertFalse(page.isFinishing());
    }
}
