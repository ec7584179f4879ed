/*
 * Lists image folders so the user can pick one for SelectPictureActivity. On create it scans
 * MediaStore on a background task, using the same two-query pass as the picture screen, and hands
 * the filled ImageGallery to the list adapter. Tapping a folder returns its path and display name
 * with BACK_SELECT_PICTURE_ACTIVITY_RESULTCODE. The right header button returns
 * CLOSE_SELECT_PICTURE_ACTIVITY_RESULTCODE so the picture screen closes as well.
 */
package com.dortefen.jobb.audit.view.activity;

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

import com.dortefen.jobb.audit.R;
import com.dortefen.jobb.audit.base.RxActivity;
import com.dortefen.jobb.audit.interfaces.ZpBAuditProxy;
import com.dortefen.client.core.utils.FileUtil;
import com.dortefen.jobb.audit.view.adapter.SelectFolderAdapter;
import com.dortefen.jobb.audit.view.widgets.IMHeadBar;
import com.dortefen.bangbang.uicomponents.imselectpicture.ImageGallery;
import com.dortefen.bangbang.uicomponents.imselectpicture.LocalImage;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;

public class SelectPictureFolderActivity extends RxActivity implements IMHeadBar.IOnRightBtnClickListener {
    /**
     * Read by SelectPictureActivity.onActivityResult. This code carries FOLDER_PATH and TITLE
     * extras, while the close code carries no data.
     */
    public static final int BACK_SELECT_PICTURE_ACTIVITY_RESULTCODE = 153601;
    public static final int CLOSE_SELECT_PICTURE_ACTIVITY_RESULTCODE = 163401;

    private IMHeadBar mHeadBar;
    private ListView mFolderList;
    private SelectFolderAdapter mSelectFolderAdapter;
    /**
     * Filled by listAllDir on the background thread and given to the adapter once loading ends.
     */
    private ImageGallery mImageGallery;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zpb_audit_activity_select_picture_folder);

        mHeadBar = (IMHeadBar) findViewById(R.id.select_picture_folder_head_bar);
        mHeadBar.setOnRightBtnClickListener(this);
        mHeadBar.enableDefaultBackEvent(this);
        mFolderList = (ListView) findViewById(R.id.select_picture_folder_list);
        mSelectFolderAdapter = new SelectFolderAdapter(this);
        mFolderList.setAdapter(mSelectFolderAdapter);

        // Must exist before refreshData starts, because listAllDir puts each image into it.
        mImageGallery = new ImageGallery();
        refreshData();
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRightBtnClick(View view) {
        // Finishes with the close code and no data, so the picture screen finishes too.
        setResult(CLOSE_SELECT_PICTURE_ACTIVITY_RESULTCODE);
        finish();
    }

    private void initListener() {
        mFolderList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                WmdaAgent.onItemClick(parent, view, position, id);
                SelectFolderAdapter adapter = (SelectFolderAdapter) parent.getAdapter();
                // The adapter item at a position is read as a folder path; null items are ignored.
                String folderPath = (String) adapter.getItem(position);
                if (folderPath != null) {
                    enterSelectPictureActivity(folderPath);
                }
            }
        });
    }

    /**
     * Returns the folder path and a title taken from ImageGallery.getFolderNameByPath as extras
     * under SelectPictureActivity's keys, then closes.
     */
    private void enterSelectPictureActivity(String path) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString(SelectPictureActivity.FOLDER_PATH, path);
        bundle.putString(SelectPictureActivity.TITLE, ImageGallery.getFolderNameByPath(this, path));
        intent.putExtras(bundle);
        setResult(BACK_SELECT_PICTURE_ACTIVITY_RESULTCODE, intent);
        finish();
    }

    /**
     * Every finish, including the result and empty-data paths, plays the slide-out animation that
     * mirrors the one used when this screen was opened.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.zpb_audit_slide_in_from_right, R.anim.zpb_audit_slide_out_to_left);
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
            protected void onPostExecute(ArrayList<LocalImage> dataList) {
                if (isFinishing()) {
                    return;
                }

                // When no images are found, a toast is shown and the screen finishes.
                if (dataList == null || dataList.size() == 0) {
                    ServiceProvider.getService(ZpBAuditProxy.class).showCommonToast(SelectPictureFolderActivity.this, "本地暂无图片");
                    finish();
                } else {
                    // Adds the full list under the same fixed key the picture screen uses.
                    mImageGallery.add("&/*/%/$/@/#folder_all_images", dataList);
                }
                setOnBusy(false);
                refreshListView();
            }
        }.execute();
    }

    /**
     * Gives the adapter the whole gallery and redraws the list.
     */
    private void refreshListView() {
        if (mSelectFolderAdapter != null) {
            mSelectFolderAdapter.setData(mImageGallery);
            mSelectFolderAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Runs on the background thread. It first queries external images newest first, skipping empty
     * paths and files of size 0 or less, and records each kept image in the list, the id map and
     * the gallery. It then fills thumbnail paths from the mini-kind thumbnail query by matching
     * image ids.
     */
    private ArrayList<LocalImage> listAllDir() {
        SparseArray<LocalImage> ids = new SparseArray<LocalImage>();
        ArrayList<LocalImage> mAllImages = new ArrayList<LocalImage>();
        //返回所有图片信息
        String[] projections = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};

        Cursor cursorId = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projections,
                null, null, MediaStore.Images.Media.DATE_ADDED + " desc");
        if (cursorId != null) {
            while (cursorId.moveToNext()) {
                LocalImage image = new LocalImage();
                image.path = cursorId.getString(1);

                if (TextUtils.isEmpty(image.path) || FileUtil.getFileSize(image.path) <= 0) {
                    continue;
                }
                image.thumbnails = null;
                mAllImages.add(image);
                ids.put(cursorId.getInt(0), image);
                mImageGallery.put(image);
            }
        }

        if (cursorId != null) {
            cursorId.close();
        }

        String[] projection = {MediaStore.Images.Thumbnails.IMAGE_ID, MediaStore.Images.Thumbnails.DATA};

        Cursor cursor = getContentResolver().query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, projection,
                MediaStore.Images.Thumbnails.KIND + " = ?", new String[]{String.valueOf(MediaStore.Images.Thumbnails.MINI_KIND)}, null);

        if (cursor != null) {
            while (cursor.moveToNext()) {
                LocalImage image = ids.get(cursor.getInt(0));
                if (image != null) {
                    image.thumbnails = cursor.getString(1);
                }
            }
        }

        if (cursor != null) {
            cursor.close();
        }
        ids.clear();
        return mAllImages;
    }
}
