/*
 * Lets the user pick an image folder and returns the choice to the calling activity as a result.
 * onCreate wires the head bar and list, then refreshData runs listAllDir on an AsyncTask.
 * listAllDir queries the media store for image paths, newest first, keeps those whose file size is
 * above zero, puts each into mImageGallery, and attaches mini-kind thumbnail paths by image id.
 * When the scan finishes, the full list is added to the gallery under a fixed key and the adapter
 * is refreshed from the gallery. A tap returns the folder path and title with
 * BACK_SELECT_PICTURE_ACTIVITY_RESULTCODE, and the cancel button returns
 * CLOSE_SELECT_PICTURE_ACTIVITY_RESULTCODE with no data.
 */
package com.dortefen.client.framework.view.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangbang.uicomponents.imselectpicture.ImageGallery;
import com.dortefen.bangbang.uicomponents.imselectpicture.LocalImage;
import com.dortefen.bangbang.uicomponents.v2.adapter.SelectFolderAdapter;
import com.dortefen.client.core.utils.FileUtil;
import com.dortefen.client.framework.R;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;

/**
 * 选择图片的图片文件夹选择页面
 */
public class SelectPictureFolderActivity extends BaseActivity implements IMHeadBar.IOnRightBtnClickListener {
    // 切换到选择图片页面的返回码
     public static final int BACK_SELECT_PICTURE_ACTIVITY_RESULTCODE = 153601;
    // 关闭选择图片页面的返回码，此页面不用返回
    public static final int CLOSE_SELECT_PICTURE_ACTIVITY_RESULTCODE = 163401;
    /**
     * The background scan fills this image by image, and the UI thread later hands it to the
     * adapter.
     */
    private ImageGallery mImageGallery;
    private IMHeadBar mHeadBar;
    private IMListView mFolderList;
    private SelectFolderAdapter mSelectFolderAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.client_framework_activity_select_picture_folder);
        mHeadBar = (IMHeadBar) findViewById(R.id.select_picture_folder_head_bar);
        mHeadBar.setOnRightBtnClickListener(this);
        mHeadBar.setRightButtonText(R.string.cancel);
        mHeadBar.enableDefaultBackEvent(this);
        mFolderList = (IMListView) findViewById(R.id.select_picture_folder_list);
        mSelectFolderAdapter = new SelectFolderAdapter(this);
        mFolderList.setAdapter(mSelectFolderAdapter);

        // Must exist before refreshData starts, because listAllDir puts every valid image into it.
        mImageGallery = new ImageGallery();
        refreshData();
        initListener();
        ZCMTrace.trace(pageInfo(),"zcm_video_select_photos_show");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRightBtnClick(View view) {
        ZCMTrace.trace(pageInfo(),"zcm_select_picture_folder_cancel_clk");
        // No intent is attached; the result code alone tells the caller to close the whole picking
        // flow.
        setResult(CLOSE_SELECT_PICTURE_ACTIVITY_RESULTCODE);
        finish();
    }

    /**
     * 监听点击选择的相册事件
     *
     */
    private void initListener() {
        mFolderList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                WmdaAgent.onItemClick(parent, view, position, id);
                ZCMTrace.trace(pageInfo(),"zcm_select_picture_folder_clk");
                // The adapter's item at a position is the folder path string; a null item is
                // ignored, so no result is set and the page stays open.
                String folder = (String) ((SelectFolderAdapter)parent.getAdapter()).getItem(position);
                if (folder != null) {
                    enterSelectPictureActivity(folder);
                }
            }
        });
    }

    /**
     * 点击选择的相册后进入选择图片页面
     *
     * @param folder
     *            用户选择的相册路径
     */
    private void enterSelectPictureActivity(String folder) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("FOLDER_PATH", folder);
        // FOLDER_PATH keeps the raw path for the caller, while TITLE is the display name that
        // ImageGallery derives from that path.
        bundle.putString("TITLE", ImageGallery.getFolderNameByPath(this, folder));
        intent.putExtras(bundle);
        setResult(BACK_SELECT_PICTURE_ACTIVITY_RESULTCODE, intent);
        finish();
    }

    /**
     * 关闭页面的动画效果
     */
    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the slide animation replaces the default exit transition;
        // every exit here goes through finish and so gets it.
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
    }

    /**
     * 扫描文件夹，刷新数据
     */
    private void refreshData() {
        AsyncTask<Void, Void, ArrayList<LocalImage>> task = new AsyncTask<Void, Void, ArrayList<LocalImage>>() {

            @Override
            protected ArrayList<LocalImage> doInBackground(Void... arg0) {
                return listAllDir();
            }

            @Override
            protected void onPreExecute() {
                SelectPictureFolderActivity.this.setOnBusy(true);
            }

            @Override
            protected void onPostExecute(ArrayList<LocalImage> arrayList) {
                // The activity may have been closed while the scan ran; in that case no views are
                // touched.
                if (isFinishing())
                    return;
                // With zero valid images a toast is shown and the page closes; the busy flag is
                // still cleared and the list refreshed below.
                if (arrayList == null || arrayList.size() == 0) {
                    IMCustomToast.makeText(SelectPictureFolderActivity.this, "本地暂无图片", 2).show();
                    SelectPictureFolderActivity.this.finish();
                } else {
                    // The whole newest-first list goes in under a fixed key, next to the entries
                    // put one at a time during the scan.
                    mImageGallery.add("&/*/%/$/@/#folder_all_images", arrayList);
                }

                SelectPictureFolderActivity.this.setOnBusy(false);
                refreshListView();
            }
        };

        task.execute();
    }

    /**
     * 刷新文件夹列表
     *
     */
    private void refreshListView() {
        if (mSelectFolderAdapter != null) {
            mSelectFolderAdapter.setData(mImageGallery);
            mSelectFolderAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取本地所有图片，并按文件夹放入图库
     *
     */
    private ArrayList<LocalImage> listAllDir() {
        // Maps the media store _ID to its LocalImage so the thumbnail pass finds each image with
        // one lookup; it is cleared before returning.
        SparseArray<LocalImage> key2LocalImage = new SparseArray();
        ArrayList<LocalImage> getUrlList = new ArrayList<LocalImage>();
        String[] projImage = new String[] { MediaStore.Images.Media._ID , MediaStore.Images.Media.DATA };
        // Sorting by date_added descending makes getUrlList and the gallery see the newest images
        // first.
        Cursor mCursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projImage, null,
                null, "date_added desc");
        if(mCursor!=null){
            while (mCursor.moveToNext()) {
                LocalImage localImage = new LocalImage();
                // Column 1 is DATA (the file path) and column 0 is _ID, following the order of
                // projImage.
                localImage.path = mCursor.getString(1); // 获取图片的路径
                // Rows are dropped if their path is empty or FileUtil reports a size that is not
                // above zero.
                if (!TextUtils.isEmpty(localImage.path) && FileUtil.getFileSize(localImage.path) > 0) {
                    // Each image starts without a thumbnail; the second query fills one in only
                    // where a mini thumbnail exists.
                    localImage.thumbnails = null;
                    getUrlList.add(localImage);
                    key2LocalImage.put(mCursor.getInt(0), localImage);
                    mImageGallery.put(localImage);
                }
            }
        }
        if (mCursor != null) {
            mCursor.close();

        }

        String[] projThum = { MediaStore.Images.Thumbnails.IMAGE_ID,MediaStore.Images.Thumbnails.DATA };
        // Only MINI_KIND thumbnails are requested, through a bound argument; IMAGE_ID links each
        // row back to key2LocalImage.
        Cursor mCursorThum = getContentResolver().query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, projThum,
                MediaStore.Images.Thumbnails.KIND + " = ?", new String[] { String.valueOf(MediaStore.Images.Thumbnails.MINI_KIND) }, null);
        if(mCursorThum!=null){
            while (mCursorThum.moveToNext()) {
                // A thumbnail whose image was skipped above finds no entry and is ignored; if one
                // image has several rows, the last row wins.
                LocalImage localImage = key2LocalImage.get(mCursorThum.getInt(0));
                if (null != localImage) {
                    localImage.thumbnails = mCursorThum.getString(1); // 获取缩略图路径

                }
            }
        }
        if (mCursorThum != null) {
            mCursorThum.close();

        }
        key2LocalImage.clear();
        return getUrlList;
    }
}
