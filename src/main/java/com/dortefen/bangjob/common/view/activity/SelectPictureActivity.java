/*
 * Lets the user pick up to a set number of local images from a grid and returns their paths to the
 * caller. onCreate reads the limit, any earlier selection, a folder and a title from the intent
 * extras, then an AsyncTask queries the media store for every image and its mini thumbnail, fills
 * an ImageGallery, and shows either all images or those of the chosen folder. Grid taps go through
 * addPath and removePath, and changes made in the preview fragment come back through
 * onImageSelected; both keep selectedImagePathList within mTotalSize and refresh the bottom bar.
 * The back button opens SelectPictureFolderActivity for a result that either switches folder and
 * reloads, or closes this screen.
 */
package com.dortefen.bangjob.common.view.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.GridView;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.crouton.Crouton;
import com.dortefen.bangbang.uicomponents.crouton.Style;
import com.dortefen.bangbang.uicomponents.imselectpicture.ImageGallery;
import com.dortefen.bangbang.uicomponents.imselectpicture.LocalImage;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.common.view.adapter.SelectPictureGridAdapter;
import com.dortefen.bangjob.common.view.component.LocalImagePager;
import com.dortefen.bangjob.common.view.component.LocalImageView;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择图片页面
 */
public class SelectPictureActivity extends BaseActivity implements View.OnClickListener, IMHeadBar.IOnBackClickListener, IMHeadBar.IOnRightBtnClickListener, LocalImagePager.IImageRefresh {
    /**
     * Request code for the folder screen; onActivityResult acts only on results that carry it.
     */
    public static final int ENTER_FOLDER_ACTIVITY_REQUESTCODE = 52901;

    /**
     * Result code set by selectedComplete when the chosen paths are handed back.
     */
    public static final int BACK_PREV_ACTIVITY_SELETED_OK_RESULTCODE = 51201;

    /**
     * Extra key for an ArrayList<String> of paths that start out selected; onCreate uses it only
     * when the value is an ArrayList.
     */
    public static final String SELECTED_PICTURE = "SELECTED_PICTURE";

    /**
     * Extra key for the largest number of images that may be selected.
     */
    public static final String SIZE = "SIZE";

    public static final String TITLE = "TITLE";

    /**
     * Used both as an extra of the starting intent and as an extra of the folder screen's result.
     */
    public static final String FOLDER_PATH = "FOLDER_PATH";

    private GridView mGridView;

    private IMHeadBar mHeadBar;

    /**
     * False from the start of a refresh until its onPostExecute runs, which sets it true even when
     * the activity is finishing.
     */
    boolean mIsLoadingFinish = false;

    private SelectPictureGridAdapter mSelectPictureAdapter;

    private String mTitle;

    private ImageGallery mImageGallery;

    // 已选的图片路径
    private ArrayList<String> selectedImagePathList = new ArrayList<String>();

    /**
     * Images shown in the grid; refreshListView swaps the whole list, so positions from the
     * adapter always index the current one.
     */
    private ArrayList<LocalImage> mImagesList = new ArrayList<LocalImage>();

    /**
     * Selection limit; stays 1 when no SIZE extra is given.
     */
    private int mTotalSize = 1;

    private AdapterClickListener mAdapterClickListener;

    private IMTextView mReviewButt;

    private IMTextView mCompleteButt;

    private String mFolderPath;

    /**
     * Preview fragment opened by showReview; onImageSelected ignores callbacks when it was never
     * set or has been cleared.
     */
    private WeakReference<LocalImageView> mBigImageView;

    /**
     * Every start-for-result from this screen, including the folder screen, plays the slide
     * animation.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ENTER_FOLDER_ACTIVITY_REQUESTCODE) {
            // Result codes other than the two below, such as when the folder screen finishes
            // without setting one, change nothing.
            switch (resultCode) {
                // 返回到本页，刷新Grid并改变标题
                case SelectPictureFolderActivity.BACK_SELECT_PICTURE_ACTIVITY_RESULTCODE:
                    // A result with no data leaves the folder and title as they were and skips the
                    // reload.
                    if (data == null) {
                        return;
                    }

                    Bundle bundle = data.getExtras();
                    if (data.hasExtra(FOLDER_PATH)) {
                        mFolderPath = bundle.getString(FOLDER_PATH);
                    }
                    if (data.hasExtra(TITLE)) {
                        mTitle = bundle.getString(TITLE);
                        if (mTitle != null) {
                            mHeadBar.setTitle(mTitle);
                        }
                    }
                    // Reloads the whole media store; onPostExecute then filters by the folder path
                    // just stored.
                    refreshData();
                    break;
                // 关闭整个选择图片流程
                case SelectPictureFolderActivity.CLOSE_SELECT_PICTURE_ACTIVITY_RESULTCODE:
                    finish();
                    break;
            }
        }
    }

    /**
     * 向已选择图片列表中添加图片路径
     *
     * @param position
     */
    private boolean addPath(int position) {
        // With mTotalSize 3 and three paths already chosen, a fourth tap shows the alert, tells
        // the adapter no more may be added and returns false, which onImageSelected uses to leave
        // the image unmarked.
        if (selectedImagePathList.size() >= mTotalSize) {
            mSelectPictureAdapter.setCanAdd(false);
            Crouton.makeText(this, "只能选择" + mTotalSize + "张图片", Style.ALERT).show();
            return false;
        } else {
            mSelectPictureAdapter.setCanAdd(true);
        }
        LocalImage localImage = mImagesList.get(position);
        String str = localImage.path;
        selectedImagePathList.add(str);
        enableBottomBar();
        return true;
    }

    /**
     * 激活/反激活预览/完成按钮
     */
    private void enableBottomBar() {
        // Both buttons are enabled only with at least one path; the complete label shows count
        // over limit, for example 2 of 9 gives the complete text followed by "(2/9)".
        boolean mBoolean = selectedImagePathList.size() > 0 ?
                                   true : false;
        mReviewButt.setEnabled(mBoolean);
        mCompleteButt.setEnabled(mBoolean);
        mCompleteButt.setText(getResources().getString(R.string.complete) + "("
                                      + selectedImagePathList.size() + "/" + mTotalSize + ")");
        // 根据按钮状态，改变按钮字体颜色
        if (mBoolean) {
            mReviewButt.setTextColor(getResources().getColor(R.color.hard_gray_text));
            mCompleteButt.setTextColor(getResources().getColor(R.color.hard_yellow_text));
        } else {
            mReviewButt.setTextColor(getResources().getColor(R.color.hard_gray_alpha_text));
            mCompleteButt.setTextColor(getResources().getColor(R.color.hard_yellow_alpha_text));
        }
    }

    /**
     * 返回本地所有图片路径
     *
     * @return
     */
    private ArrayList<String> getImagePathList() {
        // Paths come out in grid order, so a grid position is also the start index in the preview.
        ArrayList<String> mList = new ArrayList<String>();
        for (int i = 0; i < mImagesList.size(); i++) {
            mList.add(mImagesList.get(i).path);
        }
        return mList;
    }

    /**
     * 获取图片位置，找不到时返回0
     *
     * @param uri
     * @return
     */
    private int getImagePosition(String uri) {
        // Returns 0 when the path is absent, which looks the same as a match on the first image;
        // callers must check the path at that index, as onImageSelected does.
        int posInList = 0;
        for (int i = 0; i < mImagesList.size(); i++) {
            LocalImage image = mImagesList.get(i);
            if (image.path.equals(uri)) {
                posInList = i;
                break;
            }
        }
        return posInList;
    }

    /**
     * 初始化
     */
    private void init() {
        mHeadBar = (IMHeadBar) findViewById(R.id.select_picture_head_bar);
        mHeadBar.setOnBackClickListener(this);
        mHeadBar.setOnRightBtnClickListener(this);
        mHeadBar.setRightButtonText(R.string.cancel);

        if (mTitle != null) {
            mHeadBar.setTitle(mTitle);
        }

        mAdapterClickListener = new AdapterClickListener();
        mSelectPictureAdapter = new SelectPictureGridAdapter(this, mImagesList, mAdapterClickListener);
        mGridView = (GridView) findViewById(R.id.select_picture_grid_view);
        mGridView.setAdapter(mSelectPictureAdapter);
        // 加载数据
        refreshData();
        initBottomBar();
    }

    /**
     * 初始化底部按钮
     */
    private void initBottomBar() {
        mReviewButt = (IMTextView) findViewById(R.id.review);
        mCompleteButt = (IMTextView) findViewById(R.id.complete);
        mReviewButt.setOnClickListener(this);
        mCompleteButt.setOnClickListener(this);
        enableBottomBar();
    }

    /**
     * Runs two queries joined by media id: all external images newest first by DATE_ADDED, then
     * the mini thumbnails. Each image with a non-empty path is added to the returned list, to
     * mImageGallery and to a SparseArray keyed by its _ID. Images without a mini thumbnail keep a
     * null thumbnail path.
     */
    private ArrayList<LocalImage> listAllDir() throws Exception {
        SparseArray<LocalImage> mImagePathMap = new SparseArray<LocalImage>();
        ArrayList<LocalImage> list = new ArrayList<LocalImage>();

        String[] proj = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA};
        String sortOrder = MediaStore.MediaColumns.DATE_ADDED + " desc";

        Cursor cursor;
        cursor = this.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, proj, null, null, sortOrder);

        if (cursor != null) {
            while (cursor.moveToNext()) {
                LocalImage temp = new LocalImage();
                temp.path = cursor.getString(1);
                // Rows with no file path are left out of the list, the id map and the gallery.
                if (TextUtils.isEmpty(temp.path)) {
                    continue;
                }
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
        cursor = this.getContentResolver().query(
                MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, prom,
                MediaStore.Images.Thumbnails.KIND + " = ?",
                new String[]{String.valueOf(MediaStore.Images.Thumbnails.MINI_KIND)}, null);

        if (cursor != null) {
            while (cursor.moveToNext()) {
                // The thumbnail row's IMAGE_ID points back to the _ID stored in the first pass;
                // thumbnails of skipped or unknown images find nothing and are ignored.
                LocalImage temp = mImagePathMap.get(cursor.getInt(0));
                if (temp != null) {
                    temp.thumbnails = cursor.getString(1);
                }
            }
        }

        if (cursor != null) {
            cursor.close();
        }
        mImagePathMap.clear();

        return list;
    }

    private void refreshData() {
        // onPreExecute runs on the UI thread before doInBackground, so each refresh fills a fresh
        // ImageGallery and folders from a previous load do not pile up.
        new AsyncTask<Void, Void, ArrayList<LocalImage>>() {

            @Override
            protected void onPreExecute() {
                mIsLoadingFinish = false;
                if (mImageGallery != null) {
                    mImageGallery = null;
                }
                mImageGallery = new ImageGallery();
                setOnBusy(true);
            }

            @Override
            protected ArrayList<LocalImage> doInBackground(Void... params) {
                ArrayList<LocalImage> list = new ArrayList<LocalImage>();
                // The list is created before the call, so if listAllDir throws, an empty list is
                // returned and onPostExecute shows the no-images alert.
                try {
                    list = listAllDir();
                } catch (Exception e) {
                }
                return list;
            }

            @Override
            protected void onPostExecute(ArrayList<LocalImage> tmpList) {
                mIsLoadingFinish = true;
                // The loader can finish after the user has left; results for a finishing activity
                // are dropped.
                if (isFinishing()) {
                    return;
                }
                if (tmpList == null || tmpList.size() == 0) {
                    Crouton.makeText(SelectPictureActivity.this, "本地暂无图片", Style.ALERT).show();
                    finish();
                } else {
                    // All loaded images are also stored in the gallery under one fixed folder key.
                    mImageGallery.add("&/*/%/$/@/#folder_all_images", tmpList);
                }
                setOnBusy(false);

                // With no folder chosen the grid shows every image; otherwise it shows the
                // gallery's images for that folder, and keeps its previous content when the
                // gallery returns null.
                if (mFolderPath == null) {
                    refreshListView(tmpList);
                }
                else {
                    ArrayList<LocalImage> temp = (ArrayList<LocalImage>)mImageGallery.getImagesByFolderPath(mFolderPath);
                    if (temp != null) {
                        refreshListView(temp);
                    }
                }
            }

        }.execute();
    }

    /**
     * 刷新ListView
     */
    private void refreshListView(ArrayList<LocalImage> mImagesList) {
        // The parameter shadows the field; the field is replaced, the new images are marked from
        // the selected paths, and the adapter is given the new list. Before init creates the
        // adapter nothing changes.
        if (mSelectPictureAdapter != null) {
            this.mImagesList = mImagesList;
            setSelectedItem();
            mSelectPictureAdapter.notifyDataSetChanged(this.mImagesList);
        }
    }

    /**
     * 从已选择图片列表中删除图片路径
     *
     * @param position
     */
    private void removePath(int position) {
        // Only the first matching path is removed, and the bottom bar is refreshed only when one
        // was found.
        LocalImage localImage = mImagesList.get(position);
        String str = localImage.path;
        for (int i = 0; i < selectedImagePathList.size(); i++) {
            if (selectedImagePathList.get(i).equals(str)) {
                selectedImagePathList.remove(i);
                enableBottomBar();
                return;
            }
        }
    }

    /**
     * 完成选择
     */
    private void selectedComplete() {
        // With nothing selected, completing does nothing and the screen stays open.
        if (selectedImagePathList == null || selectedImagePathList.size() == 0) {
            return;
        }

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The same paths are returned twice: as a string list under "dataList", and as a JSON
        // string under "BUNDLE_RESULT_DATA"; for paths a and b the JSON is {"dataList":["a","b"]}.
        bundle.putStringArrayList("dataList", selectedImagePathList);

        JSONArray jsonArray = new JSONArray();
        for (String path : selectedImagePathList) {
            jsonArray.put(path);
        }

        JSONObject json = new JSONObject();
        try {
            json.put("dataList", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        bundle.putString("BUNDLE_RESULT_DATA", json.toString());

        intent.putExtras(bundle);
        setResult(BACK_PREV_ACTIVITY_SELETED_OK_RESULTCODE, intent);

        finish();
    }

    /**
     * 设置图片为选中或未选中
     */
    private void setImageSeleted(int position, boolean seleted) {
        // Sets the selection flag on the grid's model object and redraws the whole grid.
        LocalImage localImage = mImagesList.get(position);
        localImage.isSelected = seleted;
        mSelectPictureAdapter.notifyDataSetChanged();
    }

    /**
     * 将已选中Item挂上标签
     */
    private void setSelectedItem() {
        // Only sets marks, never clears them.
        if (mImagesList != null
                    && selectedImagePathList != null) {
            Iterator<LocalImage> it = mImagesList.iterator();
            while (it.hasNext()) {
                LocalImage imageElement = it.next();
                if (selectedImagePathList.contains(imageElement.path)) {
                    imageElement.isSelected = true;
                }
            }
        }
    }

    /**
     * 打开预览界面
     */
    private void showReview(ArrayList<String> imageList, int pos) {
        // A null or empty list opens nothing, so review with no selection has no effect; any
        // exception while building or showing the preview is swallowed.
        if (imageList == null || imageList.size() == 0) {
            return;
        }
        try {
            LocalImageView bigImageView = new LocalImageView();
            // The reference is taken before show so that callbacks from the preview can reach it.
            mBigImageView = new WeakReference<LocalImageView>(bigImageView);
            bigImageView.setMode("SELECT_MODE");
            // The preview gets the list to page through, the selected paths and the limit, so it
            // can show and change the selection.
            bigImageView.setImages(imageList, selectedImagePathList, mTotalSize);
            bigImageView.setInitPosition(pos);
            bigImageView.show(getSupportFragmentManager());
        } catch (Exception e) {
            return;
        }
    }

    /**
     * Dispatches by the id of the tapped child view; the position is parsed from the view's tag,
     * so the adapter must tag each child with its position as text.
     */
    private class AdapterClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            WmdaAgent.onViewClick(v);
            Integer position = Integer.parseInt(v.getTag().toString());
            Logger.d(getTag(), "点击第" + position + "项");
            switch (v.getId()) {
                case R.id.select_picture_grid_item_image:
                    Logger.d(getTag(), "点击图片， 进入预览页");
                    // Tapping a thumbnail pages through every grid image, starting at the tapped
                    // one.
                    showReview(getImagePathList(), position);
                    Logger.trace("common_chat_upload_pic_preview_btn_click");
                    break;
                case R.id.select_picture_grid_item_normal:
                    Logger.d(getTag(), "点击未选图标");
                    addPath(position);
                    break;
                case R.id.select_picture_grid_item_check:
                    Logger.d(getTag(), "点击已选图标");
                    removePath(position);
                    break;
            }
        }
    }

    @Override
    public void onBackClick(View view) {
        Logger.trace("bjob_chat_upload_pic_back_btn_click");
        Intent intent = new Intent(this, SelectPictureFolderActivity.class);
        startActivityForResult(intent, ENTER_FOLDER_ACTIVITY_REQUESTCODE);
    }

    /**
     * Cancel closes the screen without setting a result.
     */
    @Override
    public void onRightBtnClick(View view) {
        Logger.trace("bjob_chat_upload_pic_cancle_btn_click");
        finish();
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        super.onClick(v);
        switch (v.getId()) {
            case R.id.review:
                Logger.trace("bjob_chat_upload_pic_preview_btn_click");
                // Review pages through the selected images only, starting at the first.
                showReview(selectedImagePathList, 0);
                break;
            case R.id.complete:
                Logger.d(getTag(), "点击完成");
                selectedComplete();
                Logger.trace("bjob_chat_upload_pic_done_btn_click");
                break;
        }
    }

    @Override
    public void onComplete() {
        Logger.d(getTag(), "onComplete!");
        selectedComplete();
    }

    @Override
    public void onEdit(String path, int index) {
    }

    @Override
    public void onImageDelete(List<String> deleteListPath, int index) {
    }

    @Override
    public void onImageSelected(String path, boolean isSelected) {
        Logger.d(getTag(), "onImageSelected:" + path + " " + isSelected);
        // Callbacks are ignored unless a grid list exists and the preview is still reachable.
        if (mImagesList == null || mBigImageView == null || mBigImageView.get() == null) {
            return;
        }
        // A path not in the current list only changes the selected path list.
        int pos = getImagePosition(path);
        // Needed because getImagePosition returns 0 for a missing path; a real match must have the
        // same path at that index.
        boolean inList = pos < mImagesList.size() && mImagesList.get(pos).path.equals(path);
        if (!inList) {
            if (!isSelected) {
                selectedImagePathList.remove(path);
            } else if (selectedImagePathList.size() < mTotalSize) {
                selectedImagePathList.add(path);
            } else {
                return;
            }
            enableBottomBar();
            mBigImageView.get().setSelectedChange(selectedImagePathList);
            return;
        }
        // For a grid image, addPath applies the limit and its alert; only on success is the grid's
        // flag set and the preview given the new selection.
        if (isSelected) {
            // 如果图片数量已经达到上限，那么添加图片失败
            if (addPath(pos) == false) {
                return;
            }
        } else {
            removePath(pos);
        }
        setImageSeleted(pos, isSelected);
        mBigImageView.get().setSelectedChange(selectedImagePathList);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity_select_picture);

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (intent.hasExtra(SIZE)) {
            // Falls back to 1 when the bundle holds no int under SIZE.
            mTotalSize = bundle.getInt(SIZE, 1);
        }
        // The earlier selection replaces the empty default only when it is an ArrayList; its
        // elements are used as path strings.
        if (intent.hasExtra(SELECTED_PICTURE) && bundle.getSerializable(SELECTED_PICTURE) != null
                    && bundle.getSerializable(SELECTED_PICTURE) instanceof ArrayList) {
            selectedImagePathList = (ArrayList<String>) bundle.getSerializable(SELECTED_PICTURE);
        }
        if (intent.hasExtra(FOLDER_PATH)) {
            mFolderPath = bundle.getString(FOLDER_PATH);
        }
        if (intent.hasExtra(TITLE)) {
            mTitle = bundle.getString(TITLE);
        }

        // Must run after the extras are read, because init sets the title and starts refreshData,
        // which reads mFolderPath.
        init();
    }
}
