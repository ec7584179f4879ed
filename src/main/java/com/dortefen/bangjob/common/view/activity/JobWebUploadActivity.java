/*
 * Lets the user edit a grid of up to a limited number of pictures, seeded from the URLs passed in
 * the launching intent, by adding photos from the camera or album, previewing or deleting them,
 * and then returns the final URL list as the activity result. Starting pictures flow from the
 * intent params into mPageData and then into the adapter, and new ones enter the adapter through
 * PicSelectHelper callbacks and buildVo. On upload, local file paths are sent through an uploading
 * dialog, the returned server URLs replace those paths in the adapter, and the adapter's list goes
 * back to the caller. The adapter is the single holder of the picture list, and oldPicUrls keeps a
 * snapshot of it so that leaving the page can ask whether to save.
 */
package com.dortefen.bangjob.common.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.api.zp.permission.IPermissionCallback;
import com.dortefen.api.zp.permission.ZpPermission;
import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.view.actionsheet.JobWebUploadBomPicSheet;
import com.dortefen.bangjob.common.view.bean.SelectImgBean;
import com.dortefen.bangjob.common.webprotocol.UploadImgFunc;
import com.dortefen.client.core.utils.CompressUtils;
import com.dortefen.client.core.utils.FileUtil;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.protoconfig.constant.config.Config;
import com.dortefen.client.framework.rx.retrofit.ErrorResultHelper;
import com.dortefen.client.framework.utils.CollectionUtils;
import com.dortefen.client.framework.utils.FileProviderUtils;
import com.dortefen.client.framework.view.activity.SelectPictureActivity;
import com.dortefen.client.framework.view.adapter.JobWebAlbumPicVo;
import com.dortefen.client.framework.view.adapter.JobWebImgUploadingDialog;
import com.dortefen.client.framework.view.adapter.JobWebUploadPicAdapter;
import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.jobb.information.common.BInfoPermissionScene;
import com.dortefen.jobb.information.view.activity.JobCompPicPreviewActivity;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.zpb.platform.api.toast.ZPToast;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class JobWebUploadActivity extends RxActivity implements JobWebUploadPicAdapter.ItemClickListener {

    /**
     * Intent extra holding an UploadImgFunc.Params with the maximum count and the already selected
     * pictures; the same intent is reused to carry the result.
     */
    public static final String WEB_LOAD_KEY_EXTRA = "web_load_key_extra";
    /**
     * Result extra key; its value is the ArrayList of strings taken from the adapter after a
     * successful upload.
     */
    public static final String WEB_LOAD_KEY_RESULT = "web_load_key_result";

    private RecyclerView mPicRv;
    private IMHeadBar imHeadBar;
    private JobWebUploadPicAdapter mAdapter;

    /**
     * Fallback limit used whenever the caller supplies no positive maximum.
     */
    private final int MAX_PIC_SIZE = 9;
    /**
     * Starts at -1 and is always replaced in initData, either by the caller's maxCount or by
     * MAX_PIC_SIZE, so it is positive once onCreate finishes.
     */
    private int maxPicCountLimit = -1;
    /**
     * Snapshot of the adapter's URL string taken in loadData; hasChanged compares against it to
     * decide whether leaving needs a confirmation.
     */
    private String oldPicUrls = null;
    public static final String TAG = "JobStoreImgUploadActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order below matters: initData must set the limit and mPageData before loadData reads
        // them, and initView must create mAdapter before loadData uses it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_load_img_up);
        initData();
        initView();
        loadData();
    }

    /**
     * Starting pictures from the intent; these entries get only a URL, unlike buildVo entries,
     * which also get a type and a domain.
     */
    List<JobWebAlbumPicVo> mPageData = new ArrayList<JobWebAlbumPicVo>();

    private void initData() {
        if(getIntent().hasExtra(WEB_LOAD_KEY_EXTRA)){
            UploadImgFunc.Params params= (UploadImgFunc.Params) getIntent().getSerializableExtra(WEB_LOAD_KEY_EXTRA);
            if(params!=null){
                maxPicCountLimit=params.maxCount;
                if(CollectionUtils.isNotEmpty(params.selected)){
                    for (int i = 0; i < params.selected.size(); i++) {
                        JobWebAlbumPicVo vo=new JobWebAlbumPicVo();
                        vo.setUrl(params.selected.get(i).getUrl());
                        mPageData.add(vo);
                    }
                }
            }
        }
        // Covers a missing extra, null params and a non-positive maxCount, so for example a
        // maxCount of 0 becomes a limit of 9.
        if(maxPicCountLimit<=0){
            maxPicCountLimit=MAX_PIC_SIZE;
        }
    }

    private void initView() {
        mPicRv = findViewById(R.id.cmmp_img_rv);
        imHeadBar = findViewById(R.id.compHeader);
        imHeadBar.setTitle("上传照片");
        imHeadBar.setOnBackClickListener(new IMHeadBar.IOnBackClickListener() {
            @Override
            public void onBackClick(View v) {
                onFinishPage();
            }
        });
        imHeadBar.setRightButtonVisibility(View.VISIBLE);
        imHeadBar.setRightButtonText("上传");
        imHeadBar.setmRightBtnColor(R.color.white);
        imHeadBar.setRightButtonBackground(R.drawable.client_framework_rectangle_ff704f_14dp);
        imHeadBar.setOnRightBtnClickListener(new IMHeadBar.IOnRightBtnClickListener() {
            @Override
            public void onRightBtnClick(View v) {
                onCallUpload();
            }
        });
        initPicRecycleView();
    }

    private void initPicRecycleView() {
        mAdapter = new JobWebUploadPicAdapter();
        // Three columns, so nine pictures fill three rows.
        final GridLayoutManager manager = new GridLayoutManager(this, 3);
        mPicRv.setLayoutManager(manager);
        mPicRv.setAdapter(mAdapter);
        mAdapter.setItemClickListener(this);
    }

    private void loadData() {
        // The limit must be set before update so the adapter knows the cap when it lays out the
        // initial data.
        mAdapter.setMaxPicLimitCount(maxPicCountLimit);
        mAdapter.update(mPageData);
        // Taken right after the first update, so any add or delete afterwards makes hasChanged
        // return true.
        oldPicUrls = mAdapter.getPicUrls();
    }

    /**
     * Wraps a freshly picked local file path as type 0 with the current download base as its
     * domain.
     */
    private JobWebAlbumPicVo buildVo(String url) {
        JobWebAlbumPicVo vo = new JobWebAlbumPicVo();
        vo.setType(0);
        vo.setUrl(url);
        vo.setDomain(Config.getTargetDownloadUrl());
        return vo;
    }

    /**
     * Passed unchanged to the picture sheet on every selection; it starts as null.
     */
    SelectImgBean baseImgUrlVo = null;

    /**
     * Shows the busy state, uploads any local pictures, and on success returns the adapter's list
     * to the caller; on failure it clears the busy state, shows the error and stays on the page.
     */
    private void onCallUpload() {
        setOnBusy(true);
        uploadAndSyncData2Server().subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                setOnBusy(false);
                ErrorResultHelper.showErrorMsg(e);
            }

            @Override
            public void onNext(Boolean o) {
                // onNext runs for both true and false, so a list with no local pictures still
                // finishes with RESULT_OK.
                setOnBusy(false);
                ArrayList<String> data=mAdapter.getCompanyImageCustom();
                // Putting the result into the launching intent means the caller also gets back the
                // original extras alongside the result list.
                Intent intent =getIntent();
                intent.putStringArrayListExtra(WEB_LOAD_KEY_RESULT,data);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    /**
     * Room left for new pictures, clamped at zero; for example a limit of 9 with 7 pictures gives
     * 2, and 10 pictures gives 0 instead of -1.
     */
    private int getPicLimitCount() {
        int res = maxPicCountLimit - mAdapter.countPics();
        if (res <= 0) {
            return 0;
        }
        return res;
    }

    @Override
    public void onItemClick(int action, View view, final int pos, JobWebAlbumPicVo vo) {
        // 0: preview, 1: select pictures, 2: delete
        switch (action) {
            case 1:
                // A new helper is made for each tap; it registers itself for activity results in
                // its constructor and unregisters once selection ends.
                new PicSelectHelper(this, new BasePicSelectListener() {
                    @Override
                    public void onTakePic(String pic) {
                        // A camera shot adds a single entry, while an album pick is added as one
                        // batch below.
                        mAdapter.addData(buildVo(pic));
                    }

                    @Override
                    public void onSelectPicsFromAlbum(List<String> pics) {
                        List<JobWebAlbumPicVo> data = new ArrayList<>();
                        for (String pic : pics) {
                            data.add(buildVo(pic));
                        }
                        mAdapter.addListData(data);
                    }
                }).goSelect(getPicLimitCount(), baseImgUrlVo, false);
                break;
            case 2:
                showDeleteAlert(pos);
                break;
            case 0:
                Intent previewIntent = new Intent(this, JobCompPicPreviewActivity.class);
                String path;
                if (FileUtil.getFileSize(vo.getUrl()) <= 0) {
                    path = vo.getUrl().contains("http") ? vo.getUrl() : Config.getTargetDownloadUrl() + vo.getUrl();
                } else {
                    path = "file://" + vo.getUrl();
                }
                previewIntent.putExtra("picUrl", path);
                startActivity(previewIntent);
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // Back is routed through the same save prompt as the head bar's back button.
        onFinishPage();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    /**
     * Closes at once when nothing changed or the activity is already finishing; otherwise it asks,
     * where confirming runs the full upload path and cancelling finishes without a result.
     */
    private void onFinishPage() {
        IMAlert tempDialog = new IMAlert.Builder(this).setEditable(false).setTitle("退出后本次操作将无法保存，是否保存后退出？")
                .setPositiveButton("确定", new IMAlert.IOnClickListener() {
                    @Override
                    public void onClick(View view, int id) {
                        onCallUpload();
                    }
                }).setNegativeButton(R.string.cancel, new IMAlert.IOnClickListener() {
                    @Override
                    public void onClick(View view, int id) {
                        finish();
                    }
                }).create();
        if (!isFinishing() && hasChanged()) {
            tempDialog.show();
        } else {
            this.finish();
        }
    }

    /**
     * Deletion happens only after confirmation; the negative button does nothing in this class.
     */
    private void showDeleteAlert(final int position) {
        new IMAlert.Builder(mContext).setEditable(false).setTitle(R.string.job_image_pager_want_delete).setPositiveButton(R.string.ok, new IMAlert.IOnClickListener() {
            @Override
            public void onClick(View view, int which) {
                deleteCommon(position);
            }
        }).setNegativeButton(R.string.cancel, new IMAlert.IOnClickListener() {
            @Override
            public void onClick(View view, int which) {
            }
        }).create().show();
    }

    /**
     * Guards against a missing adapter or an empty list, but pos itself is passed through to
     * delData without a range check here.
     */
    public void deleteCommon(final int pos) {
        if (mAdapter != null && mAdapter.getPicsData() != null && !mAdapter.getPicsData().isEmpty()) {
            mAdapter.delData(pos);
        }
    }

    /**
     * 上传本地图片，
     * 然后将本地文件路径替换为服务器路径
     */
    public Observable<Boolean> uploadAndSyncData2Server() {
        // Only pictures the adapter reports as local need uploading; remote ones keep their URLs.
        List<JobWebAlbumPicVo> localpicData = mAdapter.getLocalPicData();

        if (localpicData == null || localpicData.isEmpty()) {
            // Emits false without any upload when there is nothing local, which the caller still
            // treats as success.
            return Observable.just(false);
        }

        // The order of paths matters: uploadImgFiles pairs each returned URL with the path at the
        // same position.
        ArrayList<String> paths = new ArrayList<String>();
        for (JobWebAlbumPicVo vo : localpicData) {
            paths.add(vo.getUrl());
        }

        return uploadImgFiles(paths).flatMap(new Func1<Map<String, String>, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(Map<String, String> paths) {

                // 更新数据转换，本地文件路径对应于，本地服务器路径，
                mAdapter.updateLocal2RemoteUrl(paths);


                return Observable.just(true);
            }
        });

    }

    /**
     * TextUtils.equals is null-safe, so two null strings count as unchanged.
     */
    private boolean hasChanged() {
        String newPicUrls = mAdapter.getPicUrls();
        //没有变化
        if (TextUtils.equals(oldPicUrls, newPicUrls)) {
            return false;
        }

        return true;
    }

    /**
     * hasChanged is evaluated once when this method is called, not when the result is subscribed
     * to, because Observable.just takes an already computed value.
     */
    public Observable<Boolean> syncData2Server() {
        return Observable.just(hasChanged()).flatMap(new Func1<Boolean, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(Boolean hasChanged) {
                // 无变化， 直接返回true
                if (!hasChanged) {
                    // With no change there is nothing to sync, so it reports success.
                    return Observable.just(true);
                }

                return Observable.create(new Observable.OnSubscribe<Boolean>() {
                    @Override
                    public void call(final Subscriber<? super Boolean> subscriber) {
                    }
                });
            }
        });
    }

    /**
     * Uploads through a progress dialog and emits one map from local path to server URL, or an
     * error; an empty or null list completes with no item.
     */
    public Observable<Map<String, String>> uploadImgFiles(final List<String> paths) {
        if (paths == null || paths.isEmpty()) {
            return Observable.empty();
        }
        return Observable.create(new Observable.OnSubscribe<Map<String, String>>() {
            @Override
            public void call(final Subscriber<? super Map<String, String>> subscriber) {
                // The dialog gets its own copy of the list, while the subscriber below still reads
                // the original paths for its index lookups.
                JobWebImgUploadingDialog webImgUploadingDialog = new JobWebImgUploadingDialog(JobWebUploadActivity.this, new ArrayList<>(paths));
                final Map<String, String> retMap = new HashMap<String, String>();
                // Upload work runs on the io scheduler and results arrive on the main thread, so
                // retMap and index are only touched there; the subscription is registered with the
                // activity through addSubscription.
                Subscription subscription = webImgUploadingDialog.showForData()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<String>() {
                            // Position of the next path to pair with an incoming URL, advanced
                            // once per emitted URL.
                            int index = 0;
                            // Set when more URLs arrive than there are paths; it turns completion
                            // into an error instead of emitting the map.
                            boolean hasError = false;

                            // Returns null instead of throwing for a null or empty list or an
                            // index out of range, which is how an extra URL gets detected.
                            private String safeGetItem(List<String> items, int index) {
                                if (items == null || items.isEmpty() || index < 0 || index >= items.size()) {
                                    return null;
                                } else {
                                    return items.get(index);
                                }
                            }

                            @Override
                            public void onCompleted() {
                                // For example, with paths [a, b] and URLs u1, u2 the map {a: u1,
                                // b: u2} is emitted, but a third URL sets hasError and the caller
                                // gets an error instead.
                                if (hasError) {
                                    subscriber.onError(new RuntimeException("has error"));
                                    subscriber.onCompleted();
                                } else {
                                    subscriber.onNext(retMap);
                                    subscriber.onCompleted();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (e != null) {
                                    Logger.e(TAG, e.getMessage());
                                }
                                // Upload failures are passed straight to the outer subscriber, so
                                // onCallUpload's error branch shows the message.
                                subscriber.onError(e);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onNext(String url) {
                                String currKey = safeGetItem(paths, index++);
                                if (currKey == null) {
                                    hasError = true;
                                } else {
                                    retMap.put(currKey, url);
                                }
                            }
                        });
                addSubscription(subscription);
            }
        });
    }


    /**
     * Callbacks for the outcome of one picture selection: a camera shot, a cropped picture, an
     * album batch, or a failure.
     */
    interface OnPicSelectListener {
        void onTakePic(String path);

        void onCropPic(String path);

        void onSelectPicsFromAlbum(List<String> path);

        void onSelectError();
    }

    /**
     * No-op base so callers override only the outcomes they care about; onItemClick handles the
     * camera and album cases only.
     */
    private class BasePicSelectListener implements OnPicSelectListener {

        @Override
        public void onTakePic(String pic) {

        }

        @Override
        public void onCropPic(String pic) {

        }

        @Override
        public void onSelectPicsFromAlbum(List<String> pics) {

        }

        @Override
        public void onSelectError() {

        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Runs one picture selection: shows the source sheet, asks for the needed permission, starts
     * the camera or album for a result, and turns that result into one callback. It stays
     * registered as an activity result listener from its constructor until a terminal path removes
     * it.
     */
    private static class PicSelectHelper implements PreferenceManager.OnActivityResultListener {
        /**
         * Request codes; the crop variants are picked only when needCrop is true.
         */
        private static final int SELECTED_PICTURE_CROP = 29;
        private static final int SELECTED_PICTURE = 30;
        private static final int TAKE_PICTURE = 31;
        private static final int TAKE_PICTURE_CROP = 32;

        private BaseActivity mContext;
        private OnPicSelectListener listener;
        /**
         * Target file for the camera; after compression it is replaced by the compressed file.
         */
        private File mPicFile;
        /**
         * Earlier selections passed to the album screen so they can be shown as already picked;
         * only the three-argument constructor sets it.
         */
        private ArrayList<String> oldRecord;

        /**
         * Wraps the caller's listener so each outcome first unregisters this helper from activity
         * results and then forwards, and a null listener is tolerated.
         */
        private OnPicSelectListener mDefListener = new OnPicSelectListener() {
            @Override
            public void onTakePic(String pic) {
                mContext.removeActivityResultListner(PicSelectHelper.this);
                if (listener != null) {
                    listener.onTakePic(pic);
                }
            }

            @Override
            public void onCropPic(String pic) {
                mContext.removeActivityResultListner(PicSelectHelper.this);
                if (listener != null) {
                    listener.onCropPic(pic);
                }
            }

            @Override
            public void onSelectPicsFromAlbum(List<String> pics) {
                mContext.removeActivityResultListner(PicSelectHelper.this);
                if (listener != null) {
                    listener.onSelectPicsFromAlbum(pics);
                }
            }

            @Override
            public void onSelectError() {
                mContext.removeActivityResultListner(PicSelectHelper.this);
                if (listener != null) {
                    listener.onSelectError();
                }
            }
        };


        public PicSelectHelper(BaseActivity context, OnPicSelectListener listener) {
            mContext = context;
            this.listener = listener;
            mContext.addActivityResultListner(this);
        }


        public PicSelectHelper(BaseActivity context, OnPicSelectListener listener, ArrayList<String> oldRecord) {
            mContext = context;
            this.listener = listener;
            this.oldRecord = oldRecord;
            mContext.addActivityResultListner(this);
        }


        /**
         * Each sheet action leads to exactly one next step, and cancel unregisters at once because
         * no result will come back.
         */
        void goSelect(final int countLimit, SelectImgBean baseImgUrlVo, final boolean needCrop) {
            JobWebUploadBomPicSheet picsheet = new JobWebUploadBomPicSheet(mContext, baseImgUrlVo);
            picsheet.setListener(new JobWebUploadBomPicSheet.PicASItemOnClick() {
                @Override
                public void cameraClick() {
                    getPicFromCamera(needCrop);
                }

                @Override
                public void albumClick() {
                    getPicFromAlbum(countLimit, needCrop);
                }

                @Override
                public void cancelClick() {
                    mContext.removeActivityResultListner(PicSelectHelper.this);
                }
            });
            picsheet.show();
        }

        private void getPicFromCamera(final boolean needCrop) {
            try {
                // Photos are written under the app's external files directory, and a failure to
                // create it aborts with a toast before any permission request.
                File tmpFile = new File(ServiceProvider.getApplication().getExternalFilesDir(null) + "/58bangjob/images");
                if (!tmpFile.exists()) {
                    if (!tmpFile.mkdirs()) {
                        ZPToast.showToast("打开相机失败！");
                        return;
                    }
                }
                // A millisecond timestamp name keeps successive shots from overwriting each other.
                String photoName = String.valueOf(System.currentTimeMillis()) + ".jpg";
                mPicFile = new File(tmpFile, photoName);
                ZpPermission.requestPermission(mContext, BInfoPermissionScene.CAMERA, new IPermissionCallback() {
                    @Override
                    public void onDenied(List<String> permissions) {
                        // Denial and cancel both unregister, because no camera result will follow.
                        mContext.removeActivityResultListner(PicSelectHelper.this);
                    }

                    @Override
                    public void onGranted(boolean all) {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // A FileProvider URI is used so the camera app can write into a file owned
                        // by this app.
                        Uri uri = FileProviderUtils.uriFromFile(mContext, mPicFile);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                        mContext.startActivityForResult(intent, (needCrop ? TAKE_PICTURE_CROP : TAKE_PICTURE));
                    }

                    @Override
                    public void onCancel() {
                        mContext.removeActivityResultListner(PicSelectHelper.this);
                    }
                });

            } catch (SecurityException s) {
                s.printStackTrace();
            }
        }

        /**
         * The album screen is limited to limit new pictures, which comes from getPicLimitCount in
         * the activity.
         */
        private void getPicFromAlbum(final int limit, final boolean needCrop) {
            ZpPermission.requestPermission(mContext, BInfoPermissionScene.READ_STORAGE, new IPermissionCallback() {
                @Override
                public void onDenied(List<String> permissions) {
                    // As with the camera, denial or cancel ends the selection by unregistering.
                    mContext.removeActivityResultListner(PicSelectHelper.this);
                }

                @Override
                public void onGranted(boolean all) {
                    Intent intent = new Intent(mContext, SelectPictureActivity.class);
                    Bundle bundle = new Bundle();
                    if (oldRecord != null && !oldRecord.isEmpty()) {
                        bundle.putStringArrayList("SELECTED_PICTURE", oldRecord);
                    }
                    bundle.putInt("SIZE", limit);
                    intent.putExtras(bundle);
                    mContext.startActivityForResult(intent, (needCrop ? SELECTED_PICTURE_CROP : SELECTED_PICTURE));
                }

                @Override
                public void onCancel() {
                    mContext.removeActivityResultListner(PicSelectHelper.this);
                }
            });
        }

        /**
         * Returns true for the two request codes it handles, consuming the result, and false for
         * any other code.
         */
        @Override
        public boolean onActivityResult(int requestCode, int resultCode, Intent data) {

            if (requestCode == TAKE_PICTURE) {
                if (resultCode == BaseActivity.RESULT_OK) {
                    // The file is checked first because the result can arrive with nothing set
                    // here to compress.
                    if (mPicFile == null || StringUtils.isNullOrEmpty(mPicFile.getPath())) {
                        mDefListener.onSelectError();
                        return true;
                    }
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Compression to at most 512 by 512 runs on a plain thread to keep it
                            // off the main thread, and the result is then delivered on the UI
                            // thread.
                            mPicFile = CompressUtils.getCompressedBitmapFileSyc(mPicFile.getPath(), 512, 512, "/58bangjob/images");
                            mContext.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Clears a busy state that may be showing on the activity
                                    // before the outcome is reported.
                                    mContext.setOnBusy(false);
                                    // A null result means compression failed, which is reported as
                                    // a selection error.
                                    if (mPicFile == null) {
                                        mDefListener.onSelectError();
                                        return;
                                    }
                                    mDefListener.onTakePic(mPicFile.getAbsolutePath());
                                }
                            });

                        }
                    }).start();
                } else {
                    mDefListener.onSelectError();
                }
                return true;
            } else if (requestCode == SELECTED_PICTURE) {

                // the picture picker reports success with result code 51201
                if (resultCode == 51201) {
                    if (data != null && data.hasExtra("dataList")) {
                        Bundle bundle = data.getExtras();
                        List<String> imgUrls = (ArrayList<String>) bundle.getSerializable("dataList");
                        if (imgUrls != null && !imgUrls.isEmpty()) {
                            // Entries whose file size is zero or less are dropped, so paths that
                            // do not point to readable files never reach the grid.
                            Iterator<String> iterator = imgUrls.iterator();
                            while (iterator.hasNext()) {
                                if (FileUtil.getFileSize(iterator.next()) <= 0) {
                                    iterator.remove();
                                }
                            }
                            // If filtering removed every entry, the selection is reported as an
                            // error instead of an empty batch.
                            if (imgUrls == null || imgUrls.isEmpty()) {
                                mDefListener.onSelectError();
                            } else {
                                mDefListener.onSelectPicsFromAlbum(imgUrls);
                            }
                        } else {
                            mDefListener.onSelectError();
                        }

                    }

                } else {
                    mDefListener.onSelectError();
                }
                return true;
            }
            return false;
        }

    }
}
