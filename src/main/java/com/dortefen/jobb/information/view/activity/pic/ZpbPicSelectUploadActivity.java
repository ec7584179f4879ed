/*
 * Lets the user pick pictures from the device's image store, up to a limit set by the caller, then
 * uploads them and returns the outcome to the caller. Once storage permission is granted, a
 * background MediaStore query builds the image list, and the grid adapter shows it with already
 * chosen paths marked again. Taps in the grid and selection callbacks from the preview both edit
 * one ordered list of selected paths, and each change refreshes the bottom bar's enabled state and
 * counter. Completing hands that list to ZpbPicSelectUploadViewModel, whose progress and result
 * LiveData drive the loading overlay and the activity result.
 */
package com.dortefen.jobb.information.view.activity.pic;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.dortefen.api.zp.permission.IPermissionCallback;
import com.dortefen.api.zp.permission.ZpPermission;
import com.dortefen.api.zp.trace.ZpTrace;
import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.hrg.utils.ui.ScreenUtils;
import com.dortefen.hrg.utils.ui.StatusBarHelper;
import com.dortefen.jobb.information.R;
import com.dortefen.jobb.audit.base.BaseActivity;
import com.dortefen.jobb.information.common.BInfoPermissionScene;
import com.dortefen.client.core.utils.FileUtil;
import com.dortefen.client.core.utils.NumberUtils;
import com.dortefen.jobb.information.view.activity.video.vo.PicPickResponse;
import com.dortefen.jobb.information.view.activity.viewmodel.ZpbPicSelectUploadViewModel;
import com.dortefen.jobb.information.view.adapter.SelectPictureGridAdapter;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangjob.common.view.component.LocalImagePager;
import com.dortefen.jobb.information.view.widgets.view.LocalImageView;
import com.dortefen.bangbang.uicomponents.imselectpicture.ImageGallery;
import com.dortefen.bangbang.uicomponents.imselectpicture.LocalImage;
import com.dortefen.wmda.autobury.WmdaAgent;
import com.dortefen.zpb.platform.api.toast.ZPToast;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ZpbPicSelectUploadActivity extends BaseActivity implements
        View.OnClickListener,
        IMHeadBar.IOnBackClickListener,
        IMHeadBar.IOnRightBtnClickListener,
        LocalImagePager.IImageRefresh {
    public static final String TAG = ZpbPicSelectUploadActivity.class.getSimpleName();
    /**
     * Read only when the intent has this extra; otherwise the cap stays 1, so a caller that omits
     * it allows a single picture.
     */
    public static final String KEY_COMP_IMG_SIZE = "key_comp_img_size";
    public static final String KEY_COMP_IMG_TRACE = "key_comp_img_trace";
    public static final String KEY_COMP_IMG_TOKEN_SOURCE = "key_comp_img_token_source";
    /**
     * Key for the PicPickResponse returned with RESULT_OK, both after a successful upload and,
     * holding an empty list, when the user backs out.
     */
    public static final String SELECT_UPLOAD_RESULT = "select_upload_Result";

    /**
     * Paths in pick order; the add paths below stop it at mTotalSize, and it may hold paths that
     * are not in mImagesList, a case onImageSelected handles.
     */
    private ArrayList<String> selectedImagePathList = new ArrayList<>();
    private RelativeLayout layoutLoading;
    private ProgressBar progress;
    private TextView tvLoadingText;
    /**
     * Replaced wholesale by refreshListView after each load; the adapter is built with the initial
     * empty list and receives each new one through notifyDataSetChanged(list).
     */
    private ArrayList<LocalImage> mImagesList = new ArrayList<>();
    private ZpbPicSelectUploadViewModel mSelectUploadViewModel;
    private int mTotalSize = 1;
    private String mSourceTrace = "";
    private String mTokenSource;
    private SelectPictureGridAdapter mSelectPictureAdapter;
    private GridView mGridView;
    private View statusBar;
    private ImageView headBarLeftButton;
    private TextView stvRight;
    private TextView tvTitle;
    private TextView mCompleteButt;
    private TextView mReviewButt;
    private AdapterClickListener mAdapterClickListener;
    /**
     * Weak, so the activity alone does not keep a preview alive; onImageSelected does nothing once
     * it is cleared.
     */
    private WeakReference<LocalImageView> mBigImageView;
    /**
     * When null the grid shows every image; otherwise getTargetImageList asks mImageGallery for
     * that folder's images.
     */
    private String mFolderPath;
    private ImageGallery mImageGallery;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zpb_information_activity_select_upload_picture);
        Intent intent = getIntent();
        Bundle bundle = null;
        if (null != intent) {
            bundle = intent.getExtras();
        }
        // Without extras there is nothing to configure, so the screen finishes before any view or
        // permission work starts.
        if (null == bundle) {
            Logger.e(TAG, "Invalid null intent bundle");
            finish();
        } else {
            mTotalSize = intent.hasExtra(KEY_COMP_IMG_SIZE) ? bundle.getInt(KEY_COMP_IMG_SIZE, 1) : 1;
            mSourceTrace = intent.getStringExtra(KEY_COMP_IMG_TRACE);
            mTokenSource = intent.getStringExtra(KEY_COMP_IMG_TOKEN_SOURCE);
            init();
            initView();
        }
    }

    private void init() {
        statusBar = findViewById(R.id.status_bar);
        headBarLeftButton = findViewById(R.id.head_bar_left_button);
        tvTitle = findViewById(R.id.tv_title);
        stvRight = findViewById(R.id.stv_right);
        mAdapterClickListener = new AdapterClickListener();
        mGridView = findViewById(R.id.select_picture_grid_view);
        mSelectPictureAdapter = new SelectPictureGridAdapter(ZpbPicSelectUploadActivity.this, mImagesList, mAdapterClickListener, computingPicWidth());
        layoutLoading = findViewById(R.id.layout_loading);
        progress = findViewById(R.id.progress);
        tvLoadingText = findViewById(R.id.tv_loading_text);
        mGridView.setAdapter(mSelectPictureAdapter);
        // refreshData only asks for permission, and the query result is delivered later on the
        // main thread, so the bottom bar and observers set up next exist before any images arrive.
        initStatusBar();
        refreshData();
        initBottomBar();
        setupObservers();

        ZpTrace.build(this, "albumPage_show", "zp_b_corporate_information").trace();

        headBarLeftButton.setOnClickListener(this);
        stvRight.setOnClickListener(this);
    }


    private void initStatusBar() {
        int statusHeight = StatusBarHelper.getStatusBarHeight(this);
        statusBar.getLayoutParams().height = statusHeight + ScreenUtils.dp2px(10);
    }

    /**
     * Splits the screen width into three cells after two 2dp gaps; if dp2px(2) gives 6, a
     * 1080-pixel screen yields (1080 - 12) / 3 = 356 pixels, with the fraction cut by the int
     * cast.
     */
    public int computingPicWidth() {
        float margin = ScreenUtils.dp2px(2);
        return (int) ((ScreenUtils.getScreenWidth(this) - 2 * margin) / 3);
    }

    private void initView() {
    }

    /**
     * Lazily fetched from this activity's ViewModelProvider, so every caller shares the one
     * instance tied to the activity.
     */
    private ZpbPicSelectUploadViewModel getVm() {
        if (mSelectUploadViewModel == null) {
            mSelectUploadViewModel = new ViewModelProvider(this)
                    .get(ZpbPicSelectUploadViewModel.class);
        }
        return mSelectUploadViewModel;
    }

    private void setupObservers() {
        // Progress text goes straight into the loading label; the observer is bound to this
        // activity's lifecycle.
        getVm().getUploadProgress().observe(this, progress -> {
            Logger.d(TAG, "UploadProgress:" + progress);
            if (tvLoadingText != null) {
                tvLoadingText.setText(progress);
            }
        });

        // On failure the overlay is hidden and a toast shown, but the selection stays so the user
        // can complete again; any other state returns the response with RESULT_OK and closes the
        // screen.
        getVm().getUploadResult().observe(this, picPickResponse -> {
            if (layoutLoading != null) {
                layoutLoading.setVisibility(View.GONE);
            }
            if (picPickResponse.state == PicPickResponse.ERROR_CODE) {
                ZPToast.showToast("上传失败");
                return;
            }

            Intent intent = new Intent();
            intent.putExtra(SELECT_UPLOAD_RESULT, picPickResponse);
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
    }

    /**
     * Only sets flags and never clears them.
     */
    private void setSelectedItem() {
        if (mImagesList != null
                && selectedImagePathList != null) {
            // Called after each reload so pictures chosen earlier appear checked in the fresh
            // list.
            for (LocalImage image : mImagesList) {
                if (selectedImagePathList.contains(image.path)) {
                    image.isSelected = true;
                }
            }
        }
    }

    private void initBottomBar() {
        mReviewButt = findViewById(R.id.review);
        mCompleteButt = findViewById(R.id.complete);
        mReviewButt.setOnClickListener(this);
        mCompleteButt.setOnClickListener(this);
        enableBottomBar();
    }

    /**
     * Both buttons are enabled only while at least one path is selected; the complete label gets a
     * "(selected/total)" suffix, such as "(2/3)" with two of three allowed pictures chosen, and
     * the colours switch between full and faded variants.
     */
    private void enableBottomBar() {
        boolean enable = selectedImagePathList.size() > 0;
        mReviewButt.setEnabled(enable);
        mCompleteButt.setEnabled(enable);
        mCompleteButt.setText(getResources().getString(R.string.zpb_information_complete) + "(" + selectedImagePathList.size() + "/" + mTotalSize + ")");
        if (enable) {
            mReviewButt.setTextColor(getResources().getColor(R.color.zpb_information_hard_gray_text));
            mCompleteButt.setTextColor(getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_primary_color));
        } else {
            mReviewButt.setTextColor(getResources().getColor(R.color.zpb_information_hard_gray_alpha_text));
            mCompleteButt.setTextColor(getResources().getColor(R.color.zpb_information_hard_yellow_alpha_text));
        }
    }

    @Override
    public void onBackClick(View view) {
    }

    @Override
    public void onRightBtnClick(View view) {
    }

    /**
     * Backing out still reports RESULT_OK, with an empty list in the response, so the caller must
     * look at the list rather than the result code.
     */
    private void emptyBack() {
        Intent intent = new Intent();
        intent.putExtra(SELECT_UPLOAD_RESULT, new PicPickResponse(new ArrayList<>()));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // Every activity launched for a result from here uses the slide-in-from-left and
        // slide-out-to-right animations.
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.zpb_information_slide_in_from_left, R.anim.zpb_information_slide_out_to_right);
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.review) {
            ZpTrace.build(ZpbPicSelectUploadActivity.this, "albumPage_imagePreview_click", "zp_b_corporate_information").trace();
            // The preview opens on the selected paths only, starting at the first.
            showReview(selectedImagePathList, 0);
        } else if (id == R.id.complete) {   // 图片选择完成
            Logger.d(getTag(), "点击完成");
            ZpTrace.build(ZpbPicSelectUploadActivity.this, "albumPage_sure_click", "zp_b_corporate_information").trace();
            selectedComplete();
        } else if (id == R.id.head_bar_left_button) {
            emptyBack();
        } else if (id == R.id.stv_right) {
            emptyBack();
        }

    }

    /**
     * Does nothing for a null or empty list, and any exception while building or showing the
     * preview is swallowed, leaving no preview open. The preview gets the current selection and
     * the cap along with the paths to show.
     */
    private void showReview(ArrayList<String> paths, int index) {
        if (null != paths && paths.size() != 0) {
            try {
                LocalImageView bigImageView = new LocalImageView();
                mBigImageView = new WeakReference<>(bigImageView);
                bigImageView.setMode("SELECT_MODE");
                bigImageView.setImages(paths, selectedImagePathList, mTotalSize);
                bigImageView.setInitPosition(index);
                bigImageView.show(getSupportFragmentManager());
                ZpTrace.build(ZpbPicSelectUploadActivity.this, "albumImagePage_show", "zp_b_corporate_information").trace();
            } catch (Exception ignored) {

            }
        }
    }

    /**
     * Refuses when the list already holds mTotalSize paths: it sets the adapter's canAdd to false,
     * shows a toast with the cap and returns false, so with a cap of 3 and three chosen, a fourth
     * tap changes nothing. Only the path is recorded; the image's isSelected flag is left to the
     * caller.
     */
    private boolean addPath(int index) {
        boolean isAdd = true;
        if (selectedImagePathList.size() >= mTotalSize) {
            mSelectPictureAdapter.setCanAdd(false);
            ZPToast.showToast(" 该分类下最多上传" + mTotalSize + "张图");
            isAdd = false;
        } else {
            mSelectPictureAdapter.setCanAdd(true);
            String addPath = mImagesList.get(index).path;
            selectedImagePathList.add(addPath);
            enableBottomBar();
        }
        return isAdd;
    }


    /**
     * Removes only the first entry equal to the tapped image's path and refreshes the bar; an
     * unselected path changes nothing and leaves the bar as it was.
     */
    private void removePath(int index) {
        String currentPath = mImagesList.get(index).path;
        for (int i = 0; i < selectedImagePathList.size(); i++) {
            if (selectedImagePathList.get(i).equals(currentPath)) {
                selectedImagePathList.remove(i);
                enableBottomBar();
                return;
            }
        }
    }

    /**
     * Ignores the tap when nothing is selected; otherwise the overlay stays visible until the
     * upload-result observer hides it.
     */
    private void selectedComplete() {
        if (selectedImagePathList == null || selectedImagePathList.isEmpty()) {
            return;
        }
        layoutLoading.setVisibility(View.VISIBLE);
        getVm().startUpload(selectedImagePathList, mTokenSource);
    }

    @Override
    public void onEdit(String path, int position) {

    }

    @Override
    public void onImageDelete(List<String> newImageList, int position) {

    }

    /**
     * Acts on selection changes from the preview only while that preview is still referenced.
     */
    @Override
    public void onImageSelected(String imagePath, boolean isSelect) {
        Logger.d(getTag(), "onImageSelected:" + imagePath + " " + isSelect);
        if (mImagesList != null && mBigImageView != null && mBigImageView.get() != null) {
            ZpTrace.build(ZpbPicSelectUploadActivity.this, "albumImagePage_select_click", "zp_b_corporate_information").trace();
            // getImagePosition returns 0 for an unknown path, so the path at that index is
            // compared to tell a real first-item match from a miss; the size test covers an empty
            // list, where 0 is already out of range.
            int mPosition = getImagePosition(imagePath);
            // A path not in the current folder only changes the selected path list.
            if (mPosition >= mImagesList.size() || !mImagesList.get(mPosition).path.equals(imagePath)) {
                if (!isSelect) {
                    selectedImagePathList.remove(imagePath);
                } else if (selectedImagePathList.size() < mTotalSize) {
                    selectedImagePathList.add(imagePath);
                } else {
                    return;
                }
                enableBottomBar();
                mBigImageView.get().setSelectedChange(selectedImagePathList);
                return;
            }
            // For grid images the path list and the image's flag change together before the
            // preview gets the new selection; a refused add returns before either changes.
            if (isSelect) {
                if (!addPath(mPosition)) {
                    return;
                }
            } else {
                removePath(mPosition);
            }
            setImageSeleted(mPosition, isSelect);
            mBigImageView.get().setSelectedChange(selectedImagePathList);
        }
    }

    @Override
    public void onComplete() {
        Logger.d(getTag(), "onComplete!");
        ZpTrace.build(ZpbPicSelectUploadActivity.this, "albumImagePage_sure_click", "zp_b_corporate_information").trace();
        selectedComplete();
    }

    /**
     * Linear scan for the first image with this path; a miss also returns 0, so callers must check
     * the path at the result.
     */
    private int getImagePosition(String imagePath) {
        int position = 0;
        for (int i = 0; i < mImagesList.size(); i++) {
            if (mImagesList.get(i).path.equals(imagePath)) {
                position = i;
                break;
            }
        }
        return position;
    }

    /**
     * Paths of all loaded images in grid order, so a tapped cell opens the preview at the same
     * index.
     */
    private ArrayList<String> getImagePathList() {
        ArrayList<String> pathList = new ArrayList<>();
        for (int i = 0; i < mImagesList.size(); i++) {
            pathList.add(mImagesList.get(i).path);
        }
        return pathList;
    }

    private void setImageSeleted(int position, boolean isSelect) {
        mImagesList.get(position).isSelected = isSelect;
        mSelectPictureAdapter.notifyDataSetChanged();
    }

    @SuppressLint("CheckResult")
    private void refreshData() {
        ZpPermission.requestPermission(ZpbPicSelectUploadActivity.this, BInfoPermissionScene.ALL_STORAGE, new IPermissionCallback() {
            @Override
            public void onGranted(boolean allGranted) {
                startImageLoading();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onDenied(List<String> grantFailedPermissions) {

            }
        });
    }

    /**
     * A fresh gallery is made before the query because listAllDir puts each found image into
     * mImageGallery while it runs on an io thread. The result comes back on the main thread, and
     * the busy state is set on subscribe and cleared when the stream ends, fails or is disposed.
     */
    private void startImageLoading() {
        if (null != mImageGallery) {
            mImageGallery = null;
        }
        mImageGallery = new ImageGallery();

        addDisposable(
                Observable.fromCallable(this::listAllDir)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> setOnBusy(true))
                        .doFinally(() -> setOnBusy(false))
                        .subscribe(
                                this::handleImageResult,
                                this::handleImageError
                        )
        );
    }

    /**
     * The result can arrive after the user has left, so a finishing or destroyed activity skips
     * the update.
     */
    private void handleImageResult(ArrayList<LocalImage> imageResult) {
        if (isFinishing() || isDestroyed()) return;
        updateImageGallery(imageResult);

        ArrayList<LocalImage> targetList = getTargetImageList(imageResult);
        refreshListView(targetList);
    }

    // 按文件夹存储图片
    private void updateImageGallery(ArrayList<LocalImage> imageResult) {
        // Builds a new gallery holding the full list under one fixed key, replacing the one filled
        // during the query.
        mImageGallery = new ImageGallery();
        mImageGallery.add("&/*/%/$/@/#folder_all_images", imageResult);
    }

    /**
     * Always returns a new list, so the adapter does not hold the query result or the gallery's
     * own list; a null result from the gallery becomes an empty list.
     */
    private ArrayList<LocalImage> getTargetImageList(ArrayList<LocalImage> imageResult) {
        List<LocalImage> targetList = imageResult;
        if (mFolderPath != null) {
            targetList = mImageGallery.getImagesByFolderPath(mFolderPath);
        }
        return new ArrayList<>(targetList == null ? Collections.<LocalImage>emptyList() : targetList);
    }

    /**
     * Logs the error and shows a retry toast unless the screen is closing; the grid keeps what it
     * showed before.
     */
    private void handleImageError(Throwable throwable) {
        Logger.e(TAG, "图片加载失败", throwable);

        if (!isFinishing()) {
            ZPToast.showToast("图片加载失败，请重试");
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    private void refreshListView(ArrayList<LocalImage> imageResult) {
        if (mSelectPictureAdapter != null) {
            mImagesList = imageResult;
            setSelectedItem();
            mSelectPictureAdapter.notifyDataSetChanged(mImagesList);
        }
    }

    /**
     * Each clickable view in a cell carries its position as a tag, parsed back into an index into
     * mImagesList; the view id picks the action: the picture opens the preview there, the check
     * mark deselects and the empty mark selects.
     */
    private class AdapterClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            WmdaAgent.onViewClick(v);
            String tagString = v.getTag().toString();
            Integer position = NumberUtils.parseInt(tagString);
            Logger.d(getTag(), "点击第" + position + "项");
            int id = v.getId();
            if (id == R.id.select_picture_grid_item_image) {
                Logger.d(getTag(), "点击图片， 进入预览页");
                ZpTrace.build(ZpbPicSelectUploadActivity.this, "albumPage_imageCover_click", "zp_b_corporate_information").trace();
                showReview(getImagePathList(), position);
            } else if (id == R.id.select_picture_grid_item_check) {
                Logger.d(getTag(), "点击已选图标");
                // Grid taps change only the path list and bottom bar; the image's isSelected flag
                // is not touched in this listener.
                removePath(position);
            } else if (id == R.id.select_picture_grid_item_normal) {
                Logger.d(getTag(), "点击未选图标");
                ZpTrace.build(ZpbPicSelectUploadActivity.this, "albumPage_select_click", "zp_b_corporate_information").trace();
                addPath(position);
            }
        }
    }

    /**
     * Runs on an io thread, so it must not touch views. Reads every external image newest first by
     * DATE_ADDED, keeps those with a non-empty path and a positive file size, then joins mini-kind
     * thumbnail paths from a second query.
     */
    private ArrayList<LocalImage> listAllDir() {
        SparseArray<LocalImage> imageCollection = new SparseArray<>();
        ArrayList<LocalImage> imageList = new ArrayList<>();

        String[] originalProjection = {
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATA
        };

        Cursor originalCursor = getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                originalProjection,
                null, null,
                MediaStore.Images.Media.DATE_ADDED + " desc"
        );

        if (originalCursor != null) {
            while (originalCursor.moveToNext()) {
                LocalImage image = new LocalImage();
                // Column 1 is DATA and column 0 is _ID, following the projection order above.
                image.path = originalCursor.getString(1);

                if (!TextUtils.isEmpty(image.path) && (FileUtil.getFileSize(image.path) > 0)) {
                    // Starts null, so an image without a matching mini thumbnail keeps null.
                    image.thumbnails = null;
                    imageList.add(image);
                    // Keyed by media id so the thumbnail query can find the same LocalImage object
                    // and set its field in place.
                    imageCollection.put(originalCursor.getInt(0), image);
                    mImageGallery.put(image);
                }
            }
        }

        if (originalCursor != null) {
            originalCursor.close();
        }

        String[] thumbProjection = {
                MediaStore.Images.Thumbnails.IMAGE_ID,
                MediaStore.Images.Thumbnails.DATA
        };

        Cursor thumbCursor = getContentResolver().query(
                MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,
                thumbProjection,
                MediaStore.Images.Thumbnails.KIND + " = ?",
                new String[]{String.valueOf(MediaStore.Images.Thumbnails.MINI_KIND)},
                null
        );

        if (thumbCursor != null) {
            while (thumbCursor.moveToNext()) {
                // Thumbnail IMAGE_ID matches the _ID key; thumbnails of images skipped above find
                // nothing and are ignored.
                LocalImage image = imageCollection.get(thumbCursor.getInt(0));
                if (image != null) {
                    image.thumbnails = thumbCursor.getString(1);
                }
            }
        }

        if (thumbCursor != null) {
            thumbCursor.close();
        }

        // The id index is needed only for the join; the returned list holds the same image
        // objects.
        imageCollection.clear();
        return imageList;
    }


}
