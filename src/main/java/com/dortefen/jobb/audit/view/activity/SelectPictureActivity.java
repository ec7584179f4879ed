/*
 * Lets the user pick up to a set number of local images from a grid and returns the chosen paths
 * to the caller. onCreate reads the limit, the preselected paths, a folder and a title from the
 * intent extras. After storage permission is granted, a background task queries MediaStore for
 * every image, fills an ImageGallery, and shows either all images or only the chosen folder's
 * images. selectedImagePathList is the shared selection: grid icon clicks, the preview fragment's
 * callbacks and the bottom bar all read or change it, and enableBottomBar is called after each
 * change so the counter and buttons stay in step. The header back button opens the folder picker,
 * whose result either reloads the grid or closes this screen, and completing returns the paths
 * both as a string list and as JSON.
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
import android.widget.GridView;
import android.widget.TextView;

import com.dortefen.api.zp.permission.IPermissionCallback;
import com.dortefen.api.zp.permission.ZpPermission;
import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.jobb.audit.R;
import com.dortefen.jobb.audit.base.RxActivity;
import com.dortefen.jobb.audit.common.BInfoPermissionScene;
import com.dortefen.jobb.audit.interfaces.ZpBAuditProxy;
import com.dortefen.client.core.utils.FileUtil;
import com.dortefen.client.core.utils.NumberUtils;
import com.dortefen.jobb.audit.view.adapter.SelectPictureGridAdapter;
import com.dortefen.jobb.audit.view.widgets.IMHeadBar;
import com.dortefen.bangjob.common.view.component.LocalImagePager;
import com.dortefen.jobb.information.view.widgets.view.LocalImageView;
import com.dortefen.bangbang.uicomponents.imselectpicture.ImageGallery;
import com.dortefen.bangbang.uicomponents.imselectpicture.LocalImage;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectPictureActivity extends RxActivity implements View.OnClickListener, IMHeadBar.IOnBackClickListener, IMHeadBar.IOnRightBtnClickListener, LocalImagePager.IImageRefresh {
    //标题
    public static final String TITLE = "TITLE";
    //相册路径
    public static final String FOLDER_PATH = "FOLDER_PATH";
    //返回上一个activity并且选择相片完成的result code
    public static final int BACK_PREV_ACTIVITY_SELETED_OK_RESULTCODE = 51201;
    //默认已经选中照片的传递参数的Key
    public static final String SELECTED_PICTURE = "SELECTED_PICTURE";
    //图片的数量限制
    public static final String SIZE = "SIZE";

    //跳转到选择文件夹页面的request code
    public static final int ENTER_FOLDER_ACTIVITY_REQUESTCODE = 52901;
    /**
     * activity参数
     */
    //图片文件夹的全路径
    private String mFolderPath;
    //title
    private String mTitle;
    /**
     * Set to false when a media load starts and to true when its results reach the main thread.
     */
    boolean mIsLoadingFinish = false;

    /**
     * view组件
     */
    private IMHeadBar mHeadBar;
    private GridView mGridView;

    /**
     * Recreated at the start of each load, filled by listAllDir on the background thread, then
     * read in onPostExecute to get one folder's images.
     */
    private ImageGallery mImageGallery;
    private SelectPictureGridAdapter mSelectPictureAdapter;

    /**
     * 照片点击事件类
     */
    private AdapterClickListener mAdapterClickListener;

    /**
     * 底部按钮栏
     */
    private TextView mReviewButt;
    private TextView mCompleteButt;

    /**
     * Holds the most recent preview fragment; onImageSelected ignores callbacks when it was never
     * set or has been cleared.
     */
    private WeakReference<LocalImageView> mBigImageView;

    /**
     * Selected paths in the order they were picked; these can include images from folders other
     * than the one now shown. Replaced by the caller's list when the SELECTED_PICTURE extra holds
     * an ArrayList.
     */
    private ArrayList<String> selectedImagePathList = new ArrayList<>();
    /**
     * Images currently in the grid. refreshListView replaces this list as a whole, so an adapter
     * position always indexes whatever list is current.
     */
    private ArrayList<LocalImage> mImagesList = new ArrayList<>();
    /**
     * Maximum number of selections; stays 1 unless a SIZE extra is passed.
     */
    private int mTotalSize = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zpb_audit_activity_select_picture);

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // hasExtra returning true means the intent has extras, so bundle is non-null in each of
        // these branches.
        if (intent.hasExtra(SIZE)) {
            mTotalSize = bundle.getInt(SIZE, 1);
        }
        if (intent.hasExtra(SELECTED_PICTURE)) {
            // Only the container type is checked before the unchecked cast; the element type is
            // assumed to be String.
            if (bundle.getSerializable(SELECTED_PICTURE) != null && bundle.getSerializable(SELECTED_PICTURE) instanceof ArrayList) {
                selectedImagePathList = (ArrayList<String>) bundle.getSerializable(SELECTED_PICTURE);
            }
        }
        if (intent.hasExtra(FOLDER_PATH)) {
            mFolderPath = bundle.getString(FOLDER_PATH);
        }
        if (intent.hasExtra(TITLE)) {
            mTitle = bundle.getString(TITLE);
        }

        init();
    }

    /**
     * The adapter starts with the empty initial list, and refreshData later swaps in the scanned
     * images. The bottom bar shows any preselected count straight away.
     */
    private void init() {
        mHeadBar = (IMHeadBar) findViewById(R.id.select_picture_head_bar);
        mHeadBar.setOnBackClickListener(this);
        mHeadBar.setOnRightBtnClickListener(this);

        if (mTitle != null) {
            mHeadBar.setTitle(mTitle);
        }

        mAdapterClickListener = new AdapterClickListener();
        mSelectPictureAdapter = new SelectPictureGridAdapter(this, mImagesList, mAdapterClickListener);
        mGridView = (GridView) findViewById(R.id.select_picture_grid_view);
        mGridView.setAdapter(mSelectPictureAdapter);

        refreshData();
        initBottomBar();
    }

    /**
     * Marks grid items whose path is in the selection. Flags are only set here, never cleared.
     */
    private void setSelectedItem() {
        if (mImagesList == null || selectedImagePathList == null) {
            return;
        }
        for (LocalImage image : mImagesList) {
            if (selectedImagePathList.contains(image.path)) {
                image.isSelected = true;
            }
        }
    }

    private void initBottomBar() {
        mReviewButt = (TextView) findViewById(R.id.review);
        mCompleteButt = (TextView) findViewById(R.id.complete);

        mReviewButt.setOnClickListener(this);
        mCompleteButt.setOnClickListener(this);
        enableBottomBar();
    }

    /**
     * Both buttons are enabled only while at least one path is selected. The complete label shows
     * the count over the limit, so 2 picked with a limit of 9 appends "(2/9)".
     */
    private void enableBottomBar() {
        boolean isEnable = selectedImagePathList.size() > 0;
        mReviewButt.setEnabled(isEnable);
        mCompleteButt.setEnabled(isEnable);
        mCompleteButt.setText(getResources().getString(R.string.zpb_audit_complete) + "(" + selectedImagePathList.size() + "/" + mTotalSize + ")");
        if (isEnable) {
            mReviewButt.setTextColor(getResources().getColor(R.color.zpb_audit_hard_gray_text));
            mCompleteButt.setTextColor(getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_primary_color));
        } else {
            mReviewButt.setTextColor(getResources().getColor(R.color.zpb_audit_hard_gray_alpha_text));
            mCompleteButt.setTextColor(getResources().getColor(R.color.zpb_audit_hard_yellow_alpha_text));
        }
    }

    /**
     * Closes the screen without setting a result.
     */
    @Override
    public void onRightBtnClick(View view) {
        finish();
    }

    /**
     * The header back button does not finish this screen; it opens the folder picker, and the
     * answer comes back through onActivityResult.
     */
    @Override
    public void onBackClick(View view) {
        Intent intent = new Intent(this, SelectPictureFolderActivity.class);
        startActivityForResult(intent, ENTER_FOLDER_ACTIVITY_REQUESTCODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the two codes from SelectPictureFolderActivity are handled. Any other result code,
        // for example from the system back key on the folder list, leaves this screen as it was.
        if (requestCode == ENTER_FOLDER_ACTIVITY_REQUESTCODE) {
            switch (resultCode) {
                case SelectPictureFolderActivity.BACK_SELECT_PICTURE_ACTIVITY_RESULTCODE:
                    //用户选择了某个文件夹,刷新页面
                    if (data != null) {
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
                        // Reloads the whole MediaStore scan, not just the folder. The selection
                        // survives because refreshListView reapplies the selected flags.
                        refreshData();
                    }
                    break;
                case SelectPictureFolderActivity.CLOSE_SELECT_PICTURE_ACTIVITY_RESULTCODE:
                    //文件夹页面被关闭,一并关闭本页面
                    finish();
                    break;
            }
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        // Every startActivityForResult from this screen uses the slide-from-left animation; the
        // folder screen plays the mirrored pair when it finishes.
        overridePendingTransition(R.anim.zpb_audit_slide_in_from_left, R.anim.zpb_audit_slide_out_to_right);
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.review) {
            // Review previews only the selected images, starting at the first one.
            showReview(selectedImagePathList, 0);
        } else if (id == R.id.complete) {
            Logger.d(getTag(), "点击完成");
            selectedComplete();
        }
    }

    /**
     * Builds a new preview fragment in select mode with the paths to page through, the current
     * selection and the limit. The weak reference lets onImageSelected reach it later. Any
     * exception is swallowed, so a failed preview leaves the screen unchanged.
     */
    private void showReview(ArrayList<String> paths, int position) {
        if (paths == null || paths.size() == 0) return;
        try {
            LocalImageView bigImageView = new LocalImageView();
            mBigImageView = new WeakReference<>(bigImageView);
            bigImageView.setMode("SELECT_MODE");
            bigImageView.setImages(paths, selectedImagePathList, mTotalSize);
            bigImageView.setInitPosition(position);
            bigImageView.show(getSupportFragmentManager());
        } catch (Exception e) {
        }
    }

    /**
     * Refuses with a toast and returns false once the selection has reached mTotalSize; with a
     * limit of 3 and 3 picked, the fourth is rejected. The adapter's can-add flag is updated on
     * both branches.
     */
    private boolean addPath(int position) {
        boolean canAdd = true;
        if (selectedImagePathList.size() >= mTotalSize) {
            mSelectPictureAdapter.setCanAdd(false);
            ServiceProvider.getService(ZpBAuditProxy.class).showCommonToast(this, "只能选择" + mTotalSize + "张图片");
            canAdd = false;
        } else {
            mSelectPictureAdapter.setCanAdd(true);
            String path = mImagesList.get(position).path;
            selectedImagePathList.add(path);
            enableBottomBar();
        }
        return canAdd;
    }

    /**
     * Removes only the first entry equal to the grid item's path and refreshes the bar; nothing
     * happens if that path is not selected.
     */
    private void removePath(int position) {
        String path = mImagesList.get(position).path;
        for (int i = 0; i < selectedImagePathList.size(); i++) {
            if (selectedImagePathList.get(i).equals(path)) {
                selectedImagePathList.remove(i);
                enableBottomBar();
                return;
            }
        }
    }

    /**
     * Does nothing when the selection is empty. Otherwise it returns the paths twice, as a string
     * list under "dataList" and as the JSON text {"dataList":[...]} under BUNDLE_RESULT_DATA, with
     * result code BACK_PREV_ACTIVITY_SELETED_OK_RESULTCODE.
     */
    private void selectedComplete() {
        if (selectedImagePathList == null || selectedImagePathList.size() == 0) {
            return;
        }

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("dataList", selectedImagePathList);
        JSONArray jsonArray = new JSONArray();
        for (String path : selectedImagePathList) {
            jsonArray.put(path);
        }
        JSONObject temp = new JSONObject();
        try {
            temp.put("dataList", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // If the put failed, temp is still empty and the string stored is "{}".
        bundle.putString("BUNDLE_RESULT_DATA", temp.toString());

        intent.putExtras(bundle);
        setResult(BACK_PREV_ACTIVITY_SELETED_OK_RESULTCODE, intent);
        finish();
    }

    @Override
    public void onImageSelected(String path, boolean isSelect) {
        Logger.d(getTag(), "onImageSelected:" + path + " " + isSelect);
        if (mImagesList == null || mBigImageView == null || mBigImageView.get() == null) return;
        // getImagePosition returns 0 when nothing matches, so the next check compares the path at
        // that index to tell a real match from the default.
        int position = getImagePosition(path);
        // A path not in the current folder only changes the selected path list.
        if (position >= mImagesList.size() || !mImagesList.get(position).path.equals(path)) {
            // Deselecting removes the path, and selecting adds it only while under the limit. A
            // selection over the limit is dropped here with no toast and no update to the preview.
            if (!isSelect) {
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
        // Paths shown in the grid go through addPath or removePath so the limit toast and adapter
        // flag apply. On refusal, neither the grid flag nor the preview is touched.
        if (isSelect) {
            if (!addPath(position)) {
                return;
            }
        } else {
            removePath(position);
        }
        setImageSeleted(position, isSelect);
        // Passes the updated list back so the preview's check marks match the selection.
        mBigImageView.get().setSelectedChange(selectedImagePathList);
    }

    @Override
    public void onComplete() {
        Logger.d(getTag(), "onComplete!");
        // The preview's complete action returns the result the same way as the bottom-bar button.
        selectedComplete();
    }

    @Override
    public void onEdit(String path, int position) {

    }

    @Override
    public void onImageDelete(List<String> paths, int position) {

    }

    /**
     * Linear scan for the first image with this path; returns 0 when there is no match or the list
     * is empty.
     */
    private int getImagePosition(String path) {
        int position = 0;
        for (int i = 0; i < mImagesList.size(); i++) {
            if (mImagesList.get(i).path.equals(path)) {
                position = i;
                break;
            }
        }
        return position;
    }

    /**
     * Paths of the whole grid in display order, so tapping the image at position n previews the
     * folder starting from n.
     */
    private ArrayList<String> getImagePathList() {
        ArrayList<String> mImagePathList = new ArrayList<>();
        for (int i = 0; i < mImagesList.size(); i++) {
            mImagePathList.add(mImagesList.get(i).path);
        }
        return mImagePathList;
    }

    /**
     * Sets the flag on that item and redraws the whole grid.
     */
    private void setImageSeleted(int position, boolean isSelect) {
        mImagesList.get(position).isSelected = isSelect;
        mSelectPictureAdapter.notifyDataSetChanged();
    }

    /**
     * Images load only after storage permission is granted; on denial or cancel the grid keeps
     * whatever it showed before.
     */
    private void refreshData() {
        ZpPermission.requestPermission(this, BInfoPermissionScene.ALL_STORAGE, new IPermissionCallback() {
            @Override
            public void onGranted(boolean always) {
                refreshDataWithPermission();
            }

            @Override
            public void onDenied(List<String> deninedPermissions) {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 获取图片
     */
    private void refreshDataWithPermission() {
        new AsyncTask<Void, Void, ArrayList<LocalImage>>() {

            @Override
            protected void onPreExecute() {
                mIsLoadingFinish = false;
                if (mImageGallery != null) {
                    mImageGallery = null;
                }
                // A fresh gallery for each load means folder lookups see only this scan.
                mImageGallery = new ImageGallery();
                setOnBusy(true);
            }

            @Override
            protected ArrayList<LocalImage> doInBackground(Void... params) {
                // Any failure during the query becomes an empty list, which leads to the "no
                // images" toast and finish below.
                try {
                    return listAllDir();
                } catch (Exception e) {
                    return new ArrayList<LocalImage>();
                }
            }

            @Override
            protected void onPostExecute(ArrayList<LocalImage> dataList) {
                mIsLoadingFinish = true;
                // Skips UI updates if the activity is already closing.
                if (isFinishing()) {
                    return;
                }

                if (dataList == null || dataList.size() == 0) {
                    ServiceProvider.getService(ZpBAuditProxy.class).showCommonToast(SelectPictureActivity.this, "本地暂无图片");
                    finish();
                } else {
                    // Stores the full list under a fixed key, the same key the folder screen uses.
                    mImageGallery.add("&/*/%/$/@/#folder_all_images", dataList);
                }
                setOnBusy(false);
                // With no folder chosen, all images are shown. Otherwise the folder's images come
                // from the gallery, and the grid is left unchanged if that lookup returns null.
                if (mFolderPath == null) {
                    refreshListView(dataList);
                } else {
                    ArrayList<LocalImage> localImages = (ArrayList<LocalImage>) mImageGallery.getImagesByFolderPath(mFolderPath);
                    if (localImages != null) {
                        refreshListView(localImages);
                    }
                }
            }
        }.execute();
    }

    /**
     * Swaps in the new list, then reapplies the selection flags so images already in the selection
     * show as checked. The list is passed to the adapter because the adapter was constructed with
     * the old one.
     */
    private void refreshListView(ArrayList<LocalImage> dataList) {
        if (mSelectPictureAdapter != null) {
            mImagesList = dataList;
            setSelectedItem();
            mSelectPictureAdapter.notifyDataSetChanged(mImagesList);
        }
    }

    /**
     * Runs on the background thread and makes two queries. The first reads every external image,
     * newest first by DATE_ADDED, and skips rows with an empty path or a file size of 0 or less.
     * Each kept image goes into the result list, the gallery, and an id map. The second query
     * reads mini thumbnails and, through the id map, sets each matching image's thumbnail path;
     * images with no thumbnail keep null.
     */
    private ArrayList<LocalImage> listAllDir() throws Exception {
        SparseArray<LocalImage> ids = new SparseArray<LocalImage>();
        ArrayList<LocalImage> mAllImages = new ArrayList<LocalImage>();
        //返回所有图片信息
        String[] projections = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};

        Cursor cursorId = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projections,
                null, null, MediaStore.Images.Media.DATE_ADDED + " desc");
        if (cursorId != null) {
            while (cursorId.moveToNext()) {
                LocalImage image = new LocalImage();
                // Column indexes follow the projection order: 0 is _ID and 1 is DATA.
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

    /**
     * Reads the clicked view's tag as the item position, then dispatches on the view id. Tapping
     * the image previews the whole grid from that position, the unchecked icon adds the path, and
     * the checked icon removes it.
     */
    private class AdapterClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            WmdaAgent.onViewClick(v);
            Integer position = NumberUtils.parseInt(v.getTag().toString());
            Logger.d(getTag(), "点击第" + position + "项");
            int id = v.getId();
            if (id == R.id.select_picture_grid_item_image) {
                Logger.d(getTag(), "点击图片， 进入预览页");
                showReview(getImagePathList(), position);
            } else if (id == R.id.select_picture_grid_item_normal) {
                Logger.d(getTag(), "点击未选图标");
                addPath(position);
            } else if (id == R.id.select_picture_grid_item_check) {
                Logger.d(getTag(), "点击已选图标");
                removePath(position);
            }
        }
    }
}
