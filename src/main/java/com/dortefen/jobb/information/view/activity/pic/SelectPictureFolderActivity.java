/*
 * Lists the device's local image folders so the user can pick one, and returns that choice to the
 * activity that started this one. onCreate wires the list, the adapter and the gallery, then
 * refreshData runs listAllDir off the main thread. listAllDir fills the shared ImageGallery and
 * attaches thumbnail paths, and onPostExecute then pushes that gallery into the adapter. Tapping a
 * folder ends the activity with BACK_SELECT_PICTURE_ACTIVITY_RESULTCODE plus the folder path and
 * title, while the head bar's right button ends it with CLOSE_SELECT_PICTURE_ACTIVITY_RESULTCODE
 * and no data.
 */
package com.dortefen.jobb.information.view.activity.pic;

import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dortefen.jobb.information.R;
import com.dortefen.jobb.audit.base.BaseActivity;
import com.dortefen.jobb.information.interfaces.ZpBInfoProxy;
import com.dortefen.client.core.utils.FileUtil;
import com.dortefen.jobb.information.view.adapter.SelectFolderAdapter;
import com.dortefen.jobb.information.view.widgets.IMHeadBar;
import com.dortefen.bangbang.uicomponents.imselectpicture.ImageGallery;
import com.dortefen.bangbang.uicomponents.imselectpicture.LocalImage;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;

public class SelectPictureFolderActivity extends BaseActivity implements
        IMHeadBar.IOnRightBtnClickListener {

    /**
     * Two distinct result codes let the caller tell a folder choice, which carries extras, apart
     * from a plain close, which carries none.
     */
    public static final int BACK_SELECT_PICTURE_ACTIVITY_RESULTCODE = 153601;
    public static final int CLOSE_SELECT_PICTURE_ACTIVITY_RESULTCODE = 163401;

    private ListView mFolderList;
    private IMHeadBar mHeadBar;

    private SelectFolderAdapter mSelectFolderAdapter;
    /**
     * Shared by the background query, which puts every usable image into it, and refreshListView,
     * which hands it to the adapter.
     */
    private ImageGallery mImageGallery;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.zpb_information_activity_select_picture_folder);

        mHeadBar = findViewById(R.id.select_picture_folder_head_bar);
        mHeadBar.setOnRightBtnClickListener(this);
        mFolderList = findViewById(R.id.select_picture_folder_list);

        mSelectFolderAdapter = new SelectFolderAdapter(this);
        mFolderList.setAdapter(mSelectFolderAdapter);

        // Must exist before refreshData starts, because listAllDir puts images into it from the
        // worker thread.
        mImageGallery = new ImageGallery();

        // The adapter is already attached here, so refreshListView in onPostExecute has a target
        // when the query finishes.
        refreshData();
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRightBtnClick(View v) {
        setResult(CLOSE_SELECT_PICTURE_ACTIVITY_RESULTCODE);
        finish();
    }

    private void initListener() {
        mFolderList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                WmdaAgent.onItemClick(parent, view, position, id);
                SelectFolderAdapter adapter = (SelectFolderAdapter) parent.getAdapter();
                // The adapter's item at the tapped position is read as a folder path; a null item
                // is ignored and the activity stays open.
                String folderPath = (String) adapter.getItem(position);

                if (folderPath != null) {
                    enterSelectPictureActivity(folderPath);
                }
            }
        });
    }

    private void enterSelectPictureActivity(String folderPath) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("FOLDER_PATH", folderPath);

        // The title is derived from the path through ImageGallery, so the caller gets a folder
        // name alongside the raw path.
        String title = ImageGallery.getFolderNameByPath(this, folderPath);
        bundle.putString("TITLE", title);
        intent.putExtras(bundle);

        setResult(BACK_SELECT_PICTURE_ACTIVITY_RESULTCODE, intent);
        finish();
    }

    /**
     * A folder tap, the right button and an empty media store all exit through here, so every exit
     * plays the slide animations. overridePendingTransition has to follow super.finish() to apply
     * to this exit.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.zpb_information_slide_in_from_right,
                R.anim.zpb_information_slide_out_to_left);
    }

    private void refreshData() {
        new AsyncTask<Void, Void, ArrayList<LocalImage>>() {

            @Override
            protected void onPreExecute() {
                setOnBusy(true);
            }

            @Override
            protected ArrayList<LocalImage> doInBackground(Void... params) {
                return listAllDir();
            }

            @Override
            protected void onPostExecute(ArrayList<LocalImage> tmpList) {
                // The activity may already be closing when the query returns, so the result is
                // dropped instead of touching its views.
                if (isFinishing()) {
                    return;
                }

                // With no usable image, a toast reports that there are no local pictures and the
                // activity closes. setOnBusy(false) and refreshListView below still run in that
                // case.
                if (tmpList == null || tmpList.size() == 0) {
                    ZpBInfoProxy zpBInfoProxy = ServiceProvider.getService(ZpBInfoProxy.class);
                    zpBInfoProxy.showCommonToast(SelectPictureFolderActivity.this, "本地暂无图片");
                    finish();
                } else {
                    // The full list is also stored under this fixed key, on top of the per-image
                    // puts made in listAllDir.
                    mImageGallery.add("&/*/%/$/@/#folder_all_images", tmpList);
                }
                setOnBusy(false);
                refreshListView();
            }

        }.execute();
    }

    private void refreshListView() {
        if (mSelectFolderAdapter != null) {
            mSelectFolderAdapter.setData(mImageGallery);
            mSelectFolderAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Runs on the AsyncTask worker thread. It reads images newest first by date_added and keeps
     * only rows with a non-empty path and a file size above zero, registering each one with
     * mImageGallery. A second query over mini thumbnails then fills in thumbnail paths by matching
     * image IDs. The kept images come back in newest-first order, or as an empty list if nothing
     * qualifies.
     */
    private ArrayList<LocalImage> listAllDir() {
        // Maps each MediaStore _ID to its kept LocalImage, so the thumbnail pass finds the
        // matching image in one lookup.
        final SparseArray<LocalImage> sparseArray = new SparseArray<>();
        ArrayList<LocalImage> tmpList = new ArrayList<>();
        final String[] columnsImage = new String[]{
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATA
        };
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                columnsImage, null, null, "date_added desc");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                LocalImage image = new LocalImage();
                image.path = cursor.getString(1);
                if (!TextUtils.isEmpty(image.path) && FileUtil.getFileSize(image.path) > 0) {
                    // Cleared first, so an image that has no mini thumbnail row keeps a null
                    // thumbnail.
                    image.thumbnails = null;
                    tmpList.add(image);
                    sparseArray.put(cursor.getInt(0), image);
                    mImageGallery.put(image);
                }
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        final String[] columnsTh = new String[]{
                MediaStore.Images.Thumbnails.IMAGE_ID,
                MediaStore.Images.Thumbnails.DATA
        };

        cursor = getContentResolver().query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,
                columnsTh, MediaStore.Images.Thumbnails.KIND + " = ?", new String[]{String.valueOf(MediaStore.Images.Thumbnails.MINI_KIND)}, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Thumbnail rows whose image was filtered out give null and are skipped. For
                // example, if the image with _ID 42 was kept, a row with IMAGE_ID 42 sets that
                // image's thumbnail path.
                LocalImage id = sparseArray.get(cursor.getInt(0));
                if (id != null) {
                    id.thumbnails = cursor.getString(1);
                }
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        sparseArray.clear();
        return tmpList;
    }
}
