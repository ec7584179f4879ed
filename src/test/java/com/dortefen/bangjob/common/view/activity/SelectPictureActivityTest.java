package com.dortefen.bangjob.common.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dortefen.bangjob.StartHost;

import com.dortefen.bangjob.App;
import com.dortefen.bangjob.R;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.facebook.drawee.backends.pipeline.Fresco;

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

import java.util.ArrayList;
import java.util.List;

/**
 * The album of the licence page (one picture): the device's pictures show newest first, a second
 * one cannot be added, and "complete" hands the picked path back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class SelectPictureActivityTest {
    private boolean wasLive;

    /** The device's picture store: two pictures, no thumbnails. */
    public static class Pictures extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] cols, String sel, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(cols);
            if (uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
                c.addRow(new Object[]{2, "/sdcard/DCIM/new.jpg"});
                c.addRow(new Object[]{1, "/sdcard/DCIM/old.jpg"});
            }
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUp() {
        ShadowMMKV.reset();
        ServiceProvider.attach(RuntimeEnvironment.getApplication());
        Docker.attach(RuntimeEnvironment.getApplication());
        if (Fresco.getDraweeControllerBuilderSupplier() == null) {
            Fresco.initialize(RuntimeEnvironment.getApplication());
        }
        wasLive = App.isLive;
        App.isLive = true;
        Robolectric.buildContentProvider(Pictures.class).create(MediaStore.AUTHORITY);
    }

    @After
    public void tearDown() {
        App.isLive = wasLive;
    }

    /** the album as the licence page opens it (one picture), its pictures listed */
    private static SelectPictureActivity open() throws InterruptedException {
        return open(1, new ArrayList<>());
    }

    private static SelectPictureActivity open(int size, ArrayList<String> selected) throws InterruptedException {
        Bundle extras = new Bundle();
        extras.putStringArrayList("SELECTED_PICTURE", selected);
        extras.putInt("SIZE", size);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SelectPictureActivity.class).putExtras(extras);
        SelectPictureActivity page = Robolectric.buildActivity(SelectPictureActivity.class, start).setup().visible().get();
        GridView grid = page.findViewById(R.id.select_picture_grid_view);
        for (int i = 0; i < 1500 && grid.getAdapter().getCount() == 0; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return page;
    }

    @Test
    public void aPickedPictureGoesBackToTheCaller() throws Exception {
        SelectPictureActivity page = open();
        GridView grid = page.findViewById(R.id.select_picture_grid_view);
        assertEquals(2, grid.getAdapter().getCount());
        assertFalse(page.findViewById(R.id.complete).isEnabled());

        View first = grid.getAdapter().getView(0, null, grid);
        first.findViewById(R.id.select_picture_grid_item_normal).performClick();
        View second = grid.getAdapter().getView(1, null, grid);
        second.findViewById(R.id.select_picture_grid_item_normal).performClick();
        assertEquals(View.VISIBLE, second.findViewById(R.id.select_picture_grid_item_normal).getVisibility());

        page.findViewById(R.id.complete).performClick();
        assertTrue(page.isFinishing());
        assertEquals(SelectPictureActivity.BACK_PREV_ACTIVITY_SELETED_OK_RESULTCODE, shadowOf(page).getResultCode());
        List<String> picked = shadowOf(page).getResultIntent().getStringArrayListExtra("dataList");
        assertEquals(List.of("/sdcard/DCIM/new.jpg"), picked);
    }

    /** a picture already chosen shows its check even when more pictures are chosen than the album holds */
    @Test
    public void aPreselectedPictureShowsCheckedWhenMoreAreChosenThanListed() throws Exception {
        SelectPictureActivity page = open(9, new ArrayList<>(List.of("/sdcard/DCIM/new.jpg", "/x/a.jpg", "/x/b.jpg")));
        GridView grid = page.findViewById(R.id.select_picture_grid_view);
        View newest = grid.getAdapter().getView(0, null, grid);
        assertEquals(View.VISIBLE, newest.findViewById(R.id.select_picture_grid_item_check).getVisibility());
        assertEquals(View.GONE, newest.findViewById(R.id.select_picture_grid_item_normal).getVisibility());
    }

    /** the head bar's right button reads 取消 and closes the album with no picture */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void cancelClosesTheAlbum() throws Exception {
        SelectPictureActivity page = open();
        StartHost.png(page.getWindow().getDecorView(), "target/screens/licence-album.png");
        TextView cancel = page.findViewById(R.id.head_bar_right_button);
        assertEquals("取消", cancel.getText().toString());
        cancel.performClick();
        assertTrue(page.isFinishing());
    }

    /** the head bar's left button opens the folder list, whose 返回 leads back to the album */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void folderListGoesBack() throws Exception {
        SelectPictureActivity page = open();
        page.findViewById(R.id.head_bar_left_button).performClick();
        Intent folders = shadowOf(page).getNextStartedActivity();
        SelectPictureFolderActivity list = Robolectric.buildActivity(SelectPictureFolderActivity.class, folders).setup().visible().get();
        for (int i = 0; i < 1500 && ((ListView) list.findViewById(R.id.select_picture_folder_list)).getAdapter().getCount() == 0; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        StartHost.png(list.getWindow().getDecorView(), "target/screens/licence-album-folders.png");
        assertEquals("取消", ((TextView) list.findViewById(R.id.head_bar_right_button)).getText().toString());
        list.findViewById(R.id.head_bar_left_button).performClick();
        assertTrue(list.isFinishing());
        assertFalse(page.isFinishing());
    }
}
