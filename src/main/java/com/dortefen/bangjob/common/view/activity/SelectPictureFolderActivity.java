/*
 * Lists the folders that hold local images so the user can switch the folder shown by
 * SelectPictureActivity. onCreate binds the list, then an AsyncTask queries the media store for
 * all images and their mini thumbnails, fills an ImageGallery, and gives it to
 * SelectFolderAdapter. Tapping a folder returns its path and display name with
 * BACK_SELECT_PICTURE_ACTIVITY_RESULTCODE; cancel returns CLOSE_SELECT_PICTURE_ACTIVITY_RESULTCODE
 * so the caller closes too; every finish plays a right-to-left slide.
 */
package com.dortefen.bangjob.common.view.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangbang.uicomponents.crouton.Crouton;
import com.dortefen.bangbang.uicomponents.crouton.Style;
import com.dortefen.bangbang.uicomponents.imselectpicture.ImageGallery;
import com.dortefen.bangbang.uicomponents.imselectpicture.LocalImage;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.view.adapter.SelectFolderAdapter;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;

/**
 * 选择图片/文件夹 页面
 *
 */
public class SelectPictureFolderActivity extends BaseActivity implements IMHeadBar.IOnRightBtnClickListener {
    /**
     * Matched by SelectPictureActivity.onActivityResult, which then reads FOLDER_PATH and TITLE
     * and reloads.
     */
    public static final int BACK_SELECT_PICTURE_ACTIVITY_RESULTCODE = 153601;

    /**
     * Makes SelectPictureActivity finish as well, so cancel here ends the whole picking flow.
     */
    public static final int CLOSE_SELECT_PICTURE_ACTIVITY_RESULTCODE = 163401;

    private IMHeadBar mHeadBar;

    private IMListView mFolderList;

    // 加载数据适配器
    private SelectFolderAdapter mSelectFolderAdapter;

    /**
     * Created once in onCreate and filled by listAllDir on the background thread before the
     * adapter receives it.
     */
    private ImageGallery mImageGallery;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity_select_picture_folder);
        mHeadBar = (IMHeadBar) findViewById(R.id.select_picture_folder_head_bar);
        mHeadBar.setOnRightBtnClickListener(this);
        mHeadBar.setRightButtonText(R.string.cancel);
        mHeadBar.enableDefaultBackEvent(this);

        mFolderList = (IMListView) findViewById(R.id.select_picture_folder_list);
        mSelectFolderAdapter = new SelectFolderAdapter(this);
        mFolderList.setAdapter(mSelectFolderAdapter);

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
        // No intent is attached; the caller needs only the result code.
        setResult(CLOSE_SELECT_PICTURE_ACTIVITY_RESULTCODE);
        finish();
    }

    // 初始化监听函数
    private void initListener() {
        mFolderList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                WmdaAgent.onItemClick(parent, view, position, id);
                // Each adapter item is a folder path string; a null item is ignored.
                String folderPath = (String) ((SelectFolderAdapter) (parent.getAdapter())).getItem(position);
                if (folderPath != null) {
                    enterSelectPictureActivity(folderPath);
                }
            }

        });
    }

    /**
     * 从选择图片/文件夹页面，进入选择图片页面
     *
     * @param activateFolderPath
     *            将要激活文件夹路径
     */
    private void enterSelectPictureActivity(String activateFolderPath) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString(SelectPictureActivity.FOLDER_PATH,
                activateFolderPath);
        // The display name comes from ImageGallery, and the caller shows it as its head bar title.
        bundle.putString(SelectPictureActivity.TITLE, ImageGallery.getFolderNameByPath(this, activateFolderPath));

        intent.putExtras(bundle);
        setResult(BACK_SELECT_PICTURE_ACTIVITY_RESULTCODE, intent);
        finish();
    }

    /**
     * 定义切换画面，动画效果，从右往左切换
     */
    @Override
    public void finish() {
        // Every exit, whether a folder is picked, cancel is pressed or no images are found, goes
        // through here and gets the slide.
        super.finish();
        overridePendingTransition(R.anim.slide_in_from_right,
                R.anim.slide_out_to_left);
    }

    private void refreshData() {
        new AsyncTask<Void, Void, ArrayList<LocalImage>>() {

            @Override
            protected void onPreExecute() {
                setOnBusy(true);
            }

            @Override
            protected ArrayList<LocalImage> doInBackground(Void... params) {
                // Unlike the picker screen, exceptions from the queries are not caught here.
                return listAllDir();
            }

            @Override
            protected void onPostExecute(ArrayList<LocalImage> tmpList) {
                // Results that arrive after the user has left are dropped.
                if (isFinishing()) {
                    return;
                }
                // With no images on the device there is nothing to choose, so the alert is shown
                // and the screen closes.
                if (tmpList == null || tmpList.size() == 0) {
                    Crouton.makeText(SelectPictureFolderActivity.this, "本地暂无图片", Style.ALERT).show();
                    finish();
                } else {
                    // All images are also stored under one fixed folder key, the same key
                    // SelectPictureActivity uses.
                    mImageGallery.add("&/*/%/$/@/#folder_all_images", tmpList);
                }
                setOnBusy(false);
                refreshListView();
            }
        }.execute();
    }

    /**
     * 刷新ListView
     */
    private void refreshListView() {
        if (mSelectFolderAdapter != null) {
            // The adapter gets the whole gallery, not the flat list.
            mSelectFolderAdapter.setData(mImageGallery);
            mSelectFolderAdapter.notifyDataSetChanged();
        }
    }

    // 从手机查询所有图片信息
    private ArrayList<LocalImage> listAllDir() {
        SparseArray<LocalImage> mImagePathMap = new SparseArray<LocalImage>();
        ArrayList<LocalImage> list = new ArrayList<LocalImage>();
        String[] proj = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA};
        String sortOrder = MediaStore.MediaColumns.DATE_ADDED + " desc";
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                proj, null, null, sortOrder);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                LocalImage temp = new LocalImage();
                temp.path = cursor.getString(1);
                temp.thumbnails = null;
                list.add(temp);
                mImagePathMap.put(cursor.getInt(0), temp);
                mImageGallery.put(temp);
            }
        }
        if (cursor != null) {
            cursor.close();
        }

        String[] prom = {MediaStore.Images.Thumbnails.IMAGE_ID, MediaStore.MediaColumns.DATA};
        cursor = this.getContentResolver().query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, prom, MediaStore.Images.Thumbnails.KIND + " = ?",
                new String[]{String.valueOf(MediaStore.Images.Thumbnails.MINI_KIND)}, null);

        if (cursor != null) {
            while (cursor.moveToNext()) {
                LocalImage temp = mImagePathMap.get(cursor.getInt(0));
                if (temp != null) {
                    temp.thumbnails = cursor.getString(1);
                }
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        // The id map is needed only for the thumbnail join, so it is emptied once that is done.
        mImagePathMap.clear();
        return list;
    }
}
