/*
 * Shows a grid of device images read from MediaStore so the user can pick up to a limit and return
 * the chosen paths. onCreate reads the extras for the limit, preselected paths, folder and title,
 * then init builds the grid and calls refreshData. After storage permission is granted,
 * refreshData loads every image on an AsyncTask and shows either all of them or one folder's
 * subset. Selection lives in selectedImagePathList and in each LocalImage.isSelected flag. Grid
 * taps and LocalImageView preview callbacks change it through addPath and removePath, and
 * enableBottomBar redraws the counter. Back opens the folder picker, whose result triggers a
 * reload, and completing returns the paths.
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
import android.widget.GridView;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangbang.uicomponents.imselectpicture.ImageGallery;
import com.dortefen.bangbang.uicomponents.imselectpicture.LocalImage;
import com.dortefen.bangbang.uicomponents.utils.ScreenUtils;
import com.dortefen.bangbang.uicomponents.v2.adapter.SelectPictureGridAdapter;
import com.dortefen.bangbang.uicomponents.v2.custom.LocalImagePager;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.utils.FileUtil;
import com.dortefen.client.core.xmpermission.OnPermission;
import com.dortefen.client.core.xmpermission.PermissionState;
import com.dortefen.client.framework.R;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.utils.PermissionAllowDialog;
import com.dortefen.client.framework.utils.ZCMPermissionTextUtils;
import com.dortefen.client.framework.utils.ZCMPermissions;
import com.dortefen.client.framework.view.fragment.LocalImageView;
import com.dortefen.jobb.information.common.BInfoPermissionScene;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectPictureActivity extends BaseActivity
    implements View.OnClickListener, IMHeadBar.IOnBackClickListener, IMHeadBar.IOnRightBtnClickListener,
      LocalImagePager.IImageRefresh{

    /**
     * Extra keys read from the launching intent; TITLE and FOLDER_PATH are also read back from the
     * folder picker's result.
     */
    public static final String TITLE = "TITLE";

    public static final String SIZE = "SIZE";

    /**
     * This extra is applied only when it holds an ArrayList, which is then used as the list of
     * selected path strings.
     */
    public static final String SELECTED_PICTURE = "SELECTED_PICTURE";

    public static final String FOLDER_PATH = "FOLDER_PATH";

    /**
     * Request code for SelectPictureFolderActivity; onActivityResult matches it.
     */
    public static final int ENTER_FOLDER_ACTIVITY_REQUESTCODE = 52901;

    /**
     * Result code that selectedComplete sets together with the chosen paths.
     */
    public static final int BACK_PREV_ACTIVITY_SELETED_OK_RESULTCODE = 51201;

    /**
     * 是否加载完成
     */
    boolean mIsLoadingFinish = false;

    private AdapterClickListener mAdapterClickListener;

    /**
     * The preview is held weakly, so this field alone does not keep it reachable; onImageSelected
     * does nothing once the reference is null or cleared.
     */
    private WeakReference<LocalImageView> mBigImageView;

    private SelectPictureGridAdapter mSelectPictureAdapter;

    /** 选择项 */
    private ArrayList<String> selectedImagePathList = new ArrayList<>();

    /**
     * The images currently in the grid; grid positions index into this list, and refreshListView
     * replaces the reference on each load.
     */
    private ArrayList<LocalImage> mImagesList = new ArrayList<>();

    private IMHeadBar mHeadBar;

    private GridView mGridView;

    /**
     * Recreated at the start of every load, filled image by image in listAllDir, and then queried
     * by folder path.
     */
    private ImageGallery mImageGallery;

    /**
     * When null, the grid shows all images; otherwise it shows only that folder's images.
     */
    private String mFolderPath;

    private String mTitle;

    private IMTextView mReviewButt;

    private IMTextView mCompleteButt;

    /**
     * 最多可选图片
     */
    private int mTotalSize = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.client_framework_activity_select_picture);
        //获取启动activity时传的参数
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // getExtras can be null only when there are no extras, in which case hasExtra is false, so
        // each read below is guarded by its hasExtra check.
        if (intent.hasExtra(SIZE)) {
            mTotalSize = bundle.getInt(SIZE, 1);
        }

        // The empty default list is replaced only when the extra is an ArrayList; otherwise
        // selection starts empty.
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

        // init must run after the extras are read, because it uses mTitle for the head bar,
        // mFolderPath in the load and the selected list in the bottom bar.
        init();
        ZCMTrace.trace(pageInfo(), "zcm_select_picture_page_create");
    }

    private void init() {
        mHeadBar = (IMHeadBar) findViewById(R.id.select_picture_head_bar);
        mHeadBar.setOnBackClickListener(this);
        mHeadBar.setOnRightBtnClickListener(this);
        // The right button shows "cancel"; onRightBtnClick handles it by finishing.
        mHeadBar.setRightButtonText(R.string.cancel);
        if (mTitle != null) {
            mHeadBar.setTitle(mTitle);
        }
        mAdapterClickListener = new AdapterClickListener();
        // The adapter starts on the empty list; each later load hands it the new list through
        // notifyDataSetChanged(list).
        mSelectPictureAdapter = new SelectPictureGridAdapter(this, mImagesList, mAdapterClickListener, computingPicWidth());

        mGridView = (GridView) findViewById(R.id.select_picture_grid_view);

        mGridView.setAdapter(mSelectPictureAdapter);
        //加载本地图片
        refreshData();
        initBottomBar();
    }

    /**
     * Three columns with a 2 dp margin counted twice; for example, a 1080 px screen at density 3
     * gives (1080 - 12) / 3 = 356 px per image.
     */
    public int computingPicWidth() {
        float margin = ScreenUtils.dp2px(2);
        return (int) ((ScreenUtils.getScreenWidth(this) - margin * 2) / 3);
    }

    /**
     * 设置已经选择了选项
     */
    private void setSelectedItem() {
        // This only sets flags to true and never clears them.
        if (null != mImagesList && selectedImagePathList != null) {
            // This runs after every list swap, so paths chosen earlier or passed in show as
            // checked in a newly loaded folder.
            for (LocalImage image : mImagesList) {
                if (selectedImagePathList.contains(image.path)) {
                    image.isSelected = true;
                }
            }
        }

    }


    private void initBottomBar(){
        mReviewButt = (IMTextView)findViewById(R.id.review);
        mCompleteButt = (IMTextView)findViewById(R.id.complete);

        mReviewButt.setOnClickListener(this);
        mCompleteButt.setOnClickListener(this);
        enableBottomBar();
    }

    private void enableBottomBar(){
        // For example, with a limit of 9 and 2 selected, the label reads complete text + "(2/9)"
        // and both buttons are enabled; with 0 selected both are disabled and use the faded
        // colors.
        boolean enable = selectedImagePathList.size() > 0;
        mReviewButt.setEnabled(enable);
        mCompleteButt.setEnabled(enable);
        String strComplete = getResources().getString(R.string.complete) + "(" + selectedImagePathList.size() +"/"+mTotalSize+")";
        mCompleteButt.setText(strComplete);
        if (enable) {
            mReviewButt.setTextColor(getResources().getColor(R.color.client_framework_hard_gray_text));
            mCompleteButt.setTextColor(getResources().getColor(R.color.jobb_primary_color));
        } else {
            mReviewButt.setTextColor(getResources().getColor(R.color.client_framework_hard_gray_alpha_text));
            mCompleteButt.setTextColor(getResources().getColor(R.color.jobb_outline_color));
        }
    }

    @Override
    public void onRightBtnClick(View view) {
        // Finishing without setResult leaves the caller with RESULT_CANCELED and no paths.
        ZCMTrace.trace(pageInfo(), "bjob_chat_upload_pic_cancle_btn_click");
        finish();
    }

    @Override
    public void onBackClick(View view) {
        ZCMTrace.trace(pageInfo(), "bjob_chat_upload_pic_back_btn_click");
        // Back does not close this screen; it opens the folder picker, and the picked folder comes
        // back through onActivityResult.
        Intent intent = new Intent(this, SelectPictureFolderActivity.class);
        startActivityForResult(intent, ENTER_FOLDER_ACTIVITY_REQUESTCODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case ENTER_FOLDER_ACTIVITY_REQUESTCODE:
                // Result 153601 with data adopts the returned folder path and title and then
                // reloads; result 163401 closes this screen as well.
                if (resultCode == 153601) {
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        if (data.hasExtra(FOLDER_PATH)) {
                            mFolderPath = bundle.getString(FOLDER_PATH);
                        }
                        if (data.hasExtra(TITLE)) {
                            mTitle = bundle.getString(TITLE);
                            if (mTitle != null)
                                mHeadBar.setTitle(mTitle);
                        }
                        // The reload asks for permission and scans MediaStore again, then filters
                        // by the new mFolderPath.
                        refreshData();
                    }
                } else if (resultCode == 163401) {
                    finish();
                }
                break;
        }
    }

    @Override
    public void startActivityForResult(Intent i, int requestCode) {
        super.startActivityForResult(i, requestCode);
        // Every startActivityForResult from this activity, including the folder picker launch,
        // uses the slide-from-left transition.
        overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
    }

    @Override
    public void onClick(View view) {
        WmdaAgent.onViewClick(view);
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.review) {
            //预览按钮
            ZCMTrace.trace(pageInfo(), "bjob_chat_upload_pic_preview_btn_click");
            // The preview shows only the selected images and starts at the first one.
            showReview(selectedImagePathList, 0);
        } else if (id == R.id.complete) {
            Logger.td(getTag(),"点击完成");
            selectedComplete();
            ZCMTrace.trace(pageInfo(), "bjob_chat_upload_pic_done_btn_click");
        }
    }

    /**
     * 查看大图
     *
     */
    private void showReview(final ArrayList<String> imagePathList , final int curIndex){
        // A null or empty list opens nothing, and any exception while building or showing the
        // preview is swallowed.
        if (imagePathList != null && imagePathList.size() != 0){
            try {
                LocalImageView bigImageView = new LocalImageView();
                // Kept so that onImageSelected can push selection changes back into the open
                // preview.
                mBigImageView = new WeakReference<>(bigImageView);
                bigImageView.setMode("SELECT_MODE");
                // The preview receives the shared selected list and the limit so it can check and
                // uncheck against the same rules.
                bigImageView.setImages(imagePathList, selectedImagePathList,mTotalSize);
                bigImageView.setInitPosition(curIndex);
                bigImageView.show(getSupportFragmentManager());
            }catch (Exception e){

            }
        }
    }

    /**
     * 检查是否还可以添加照片
     */
    private boolean addPath(int position){
        boolean result = true;
        // For example, with a limit of 3 and 3 already selected, a toast appears, nothing is added
        // and false is returned; setCanAdd tells the adapter which state it is in.
        if (selectedImagePathList.size() >= mTotalSize){
           //当前已选有mTotalSize个，提示用户最多选择mTotalSize个
            mSelectPictureAdapter.setCanAdd(false);
            IMCustomToast.makeText(this,"只能选择" + mTotalSize + "张图片",2).show();
            result = false;
        }else {
            mSelectPictureAdapter.setCanAdd(true);
            String path = mImagesList.get(position).path;
            selectedImagePathList.add(path);
            enableBottomBar();
        }
       return result;
    }

    private void removePath(int position){
        // Removes only the first entry with a matching path, and redraws the bar only when a match
        // was found.
        String path = mImagesList.get(position).path;
        for (int i = 0;i < selectedImagePathList.size();i++){
            if (selectedImagePathList.get(i).equals(path)){
                selectedImagePathList.remove(i);
                enableBottomBar();
                break;
            }
        }
    }

    /**
     * 完成按钮被点击
     */
    private void selectedComplete(){

        // Nothing is returned while the selection is empty; the complete button is disabled in
        // that state as well.
        if (selectedImagePathList == null || selectedImagePathList.size() == 0)
            return;

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The same paths are sent in two forms: as a string list under "dataList" and as JSON text
        // {"dataList":[...]} under "BUNDLE_RESULT_DATA".
        bundle.putStringArrayList("dataList", selectedImagePathList);
        JSONArray imagePathList = new JSONArray();
        for (String path: selectedImagePathList) {
            imagePathList.put(path);
        }
        JSONObject picListJsonObject = new JSONObject();
        try {
            picListJsonObject.put("dataList",imagePathList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        bundle.putString("BUNDLE_RESULT_DATA", picListJsonObject.toString());
        intent.putExtras(bundle);
        setResult(SelectPictureActivity.BACK_PREV_ACTIVITY_SELETED_OK_RESULTCODE, intent);
        finish();
    }

    @Override
    public void onImageSelected(String path , boolean check) {
        Logger.td(getTag(),"onImageSelected:" + path + " " + check);
        if (mImagesList != null && mBigImageView != null && mBigImageView.get() != null) {
            // getImagePosition falls back to 0 when the path is absent, so the check below
            // compares the path at that index to detect that case.
            int componentIndex = getImagePosition(path);
            // A path not in the current folder only changes the selected path list.
            if (componentIndex >= mImagesList.size() || !mImagesList.get(componentIndex).path.equals(path)) {
                if (!check) {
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
            // For images in the grid, addPath enforces the limit and may show the toast; when it
            // refuses, neither the flag nor the preview changes.
            if (check){
                if (!addPath(componentIndex)){
                    return;
                }
            }else {
                removePath(componentIndex);
            }
            // Sets the LocalImage flag and redraws the grid so that grid and preview agree.
            setImageSeleted(componentIndex,check);
            mBigImageView.get().setSelectedChange(selectedImagePathList);
        }
    }

    @Override
    public void onImageDelete(List<String> pathList , int position) {
    }

    @Override
    public void onEdit(String path, int position) {

    }

    @Override
    public void onComplete() {
        // Completing from the preview ends the same way as the complete button.
        Logger.td(getTag(),"onComplete!");
        selectedComplete();
    }

    /**
     * Handles taps inside grid cells; the cell position is read from the clicked view's tag and
     * parsed as an integer.
     */
    private class AdapterClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            WmdaAgent.onViewClick(v);
            int position = Integer.parseInt(v.getTag().toString());
            Logger.td(getTag(),"点击第" + position + "项");
            int id = v.getId();
            if (id == R.id.select_picture_grid_item_image) {
                Logger.td(getTag(),"点击图片， 进入预览页");
                // The preview covers every image in the current grid list in grid order, so the
                // tapped position maps directly to the preview index.
                showReview(getImagePathList(), position);
                ZCMTrace.trace(pageInfo(), "common_chat_upload_pic_preview_btn_click");
            } else if (id == R.id.select_picture_grid_item_check) {
                //删除点击
                Logger.td(getTag(),"点击已选图标");
                ZCMTrace.trace(pageInfo(), "zcm_cancel_select_picture_clk");
                // Here only the path list and the bottom bar are updated through removePath; the
                // grid is not redrawn in this method.
                removePath(position);
            } else if (id == R.id.select_picture_grid_item_normal) {
                Logger.td(getTag(),"点击未选图标");
                ZCMTrace.trace(pageInfo(), "zcm_select_picture_clk");
                // addPath applies the limit check and may show the "limit reached" toast.
                addPath(position);
            }
        }
    }

    /**
     * A linear scan that returns the first match; it returns 0 when nothing matches or the list is
     * empty, so callers must verify the path at that index.
     */
    private int getImagePosition(String path){
        int componentIndex = 0;
        for (int i = 0;i < mImagesList.size();i ++){
            if (mImagesList.get(i).path.equals(path)){
                componentIndex = i;
                break;
            }
        }
        return componentIndex;
    }

    /**
     * A new list of paths in grid order, so preview indexes match grid positions.
     */
    private ArrayList<String> getImagePathList() {
        ArrayList<String> pathList = new ArrayList<String>();
        for (int i = 0; i < mImagesList.size(); i++) {
            pathList.add(mImagesList.get(i).path);
        }
        return pathList;
    }

    private void setImageSeleted(int position , boolean select){
        mImagesList.get(position).isSelected = select;
        mSelectPictureAdapter.notifyDataSetChanged();
    }

    /**
     * 异步查找所有的文件夹
     */
    private void refreshData() {
        // Images load only after READ_STORAGE is granted; on denial, the dialog callback opens
        // system settings when given a null view and otherwise shows a toast naming the
        // permissions.
        ZCMPermissions.with(this).permission(BInfoPermissionScene.READ_STORAGE)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission() {
                        refreshDataWithPermission();
                    }

                    @Override
                    public void noPermission(List<PermissionState> permissionList) {
                        String permissionStr = ZCMPermissionTextUtils.getPermissionStr(permissionList);
                        PermissionAllowDialog.show(SelectPictureActivity.this, view -> {
                            if (view == null) {
                                ZCMPermissions.gotoPermissionSettings(SelectPictureActivity.this);
                            } else {
                                IMCustomToast.showAlert(SelectPictureActivity.this, permissionStr);
                            }
                        }, permissionStr);
                    }
                });
    }
    private void refreshDataWithPermission() {
        AsyncTask<Void, Void, ArrayList<LocalImage>> asyncTask = new AsyncTask<Void, Void, ArrayList<LocalImage>>() {

            @Override
            protected void onPreExecute() {
                // Runs on the main thread before the query, so the gallery is fresh before
                // listAllDir fills it.
                mIsLoadingFinish = false;
                if (mImageGallery != null)
                    mImageGallery = null;
                mImageGallery = new ImageGallery();
                setOnBusy(true);
            }

            @Override
            protected ArrayList<LocalImage> doInBackground(Void... params) {
                // Any exception from the queries becomes an empty list, which onPostExecute treats
                // the same as "no images".
                ArrayList<LocalImage> tempList = null;
                try{
                    tempList = listAllDir();
                }catch (Exception e){
                    tempList = new ArrayList<LocalImage>();
                }
                return tempList;
            }

            @Override
            protected void onPostExecute( ArrayList<LocalImage> result) {
                mIsLoadingFinish = true;
                // If the activity is finishing, the UI is skipped, but mIsLoadingFinish has
                // already been set.
                if (isFinishing())
                    return;
                // finish() does not return early, so the busy state is still cleared and the list
                // is refreshed below.
                if (result == null || result.size() == 0) {
                    IMCustomToast.makeText(SelectPictureActivity.this,"本地暂无图片",2).show();
                    finish();
                } else {
                    // The full result is registered under a fixed key string.
                    mImageGallery.add("&/*/%/$/@/#folder_all_images", result);
                }
                setOnBusy(false);

                // A null folder shows everything; otherwise the folder's subset is shown, and a
                // null lookup leaves the grid as it was.
                if (mFolderPath == null) {
                    refreshListView(result);
                } else {
                    ArrayList<LocalImage> firstList = (ArrayList<LocalImage>) mImageGallery.getImagesByFolderPath(mFolderPath);
                    if (firstList != null) {
                        refreshListView(firstList);
                    }
                }
            }
        };

        asyncTask.execute();

    }

    /**
     * 刷新listview
     */
    private void refreshListView(final ArrayList<LocalImage> list) {
        if (mSelectPictureAdapter != null) {
            mImagesList = list;
            setSelectedItem();
            // Flags are set before the adapter is notified so that checked states appear on the
            // first redraw.
            mSelectPictureAdapter.notifyDataSetChanged(mImagesList);
        }
    }

    /**
     * Makes two MediaStore queries. The first lists images newest first by DATE_ADDED and keeps
     * only those with a non-empty path whose FileUtil.getFileSize is above zero, indexing them by
     * _ID. The second attaches MINI_KIND thumbnail paths through that SparseArray in one pass.
     */
    private ArrayList<LocalImage> listAllDir() throws Exception {
        SparseArray<LocalImage> idmapping = new SparseArray<LocalImage>();
        ArrayList<LocalImage> result = new ArrayList<LocalImage>();
        String[] IMAGE_PROJECTION = new String[] { MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA };
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_PROJECTION,
                null, null, MediaStore.Images.Media.DATE_ADDED + " desc");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                LocalImage image = new LocalImage();
                // Column 1 is DATA and column 0 is _ID, following the projection order.
                image.path = cursor.getString(1);
                if (!TextUtils.isEmpty(image.path) && FileUtil.getFileSize(image.path) > 0) {
                    // The thumbnail stays null unless the second query finds a mini thumbnail for
                    // this image.
                    image.thumbnails = null;
                    result.add(image);
                    idmapping.put(cursor.getInt(0), image);
                    mImageGallery.put(image); // 加入Gallery
                }
            }
        }
        if (cursor != null)
            cursor.close();

        String[] THUMBNAIL_PROJECTION = new String[] { MediaStore.Images.Thumbnails.IMAGE_ID,
                MediaStore.Images.Thumbnails.DATA };
        cursor = getContentResolver().query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, THUMBNAIL_PROJECTION,
                MediaStore.Images.Thumbnails.KIND + " = ?", new String[] { String.valueOf(MediaStore.Images.Thumbnails.MINI_KIND) },
                null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Thumbnails whose image was skipped or is missing from the first query find no
                // entry and are ignored.
                LocalImage image = idmapping.get(cursor.getInt(0));
                if (image != null) {
                    image.thumbnails = cursor.getString(1);
                }
            }
        }
        if (cursor != null)
            cursor.close();
        idmapping.clear();
        return result;
    }

}
