/*
 * Shows a recruiting poster built from the JobShareInfoVo in the launching intent, with a QR code
 * of its url and a randomly picked background and title image, and lets the user save or share it.
 * The first click captures the root view into mPosterBitmap, which saveBitmap writes as a PNG
 * under DCIM once storage permission is granted, storing the path in mShareImgUrl. Share buttons
 * first fetch share info from JobOfferShareHelper, then openSDK saves the poster if no path is
 * known and hands the file to ShareDevice, whose OnHandleResponse callbacks return here;
 * completion toasts and closes the screen.
 */
package com.dortefen.client.module.share.poster;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.open.utils.ThreadManager;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.xmpermission.OnPermission;
import com.dortefen.client.core.xmpermission.PermissionState;
import com.dortefen.client.core.xmpermission.XMPermissions;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.protoconfig.module.share.vo.JobRequestWxShareResultVo;
import com.dortefen.client.framework.protoconfig.module.share.vo.ShareInfo;
import com.dortefen.client.framework.user.User;
import com.dortefen.client.framework.utils.AndroidUtil;
import com.dortefen.client.framework.utils.JobQRCodeUtil;
import com.dortefen.client.framework.utils.PermissionAllowDialog;
import com.dortefen.client.module.share.R;
import com.dortefen.client.module.share.model.JobShareInfoVo;
import com.dortefen.client.share.core.OnHandleResponse;
import com.dortefen.client.share.core.ShareDevice;
import com.dortefen.client.share.core.info.PicInfo;
import com.dortefen.client.share.utils.Util;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Random;

public class ResumePosterActivity extends RxActivity implements OnHandleResponse {
    private static final String TAG = "ResumePosterActivity";
    /**
     * Minimum gap in milliseconds between two shares handed to ShareDevice; openSDK enforces it.
     */
    private static final int MIN_CLICK_INTERVAL = 1000;
    /**
     * Time of the last share that passed the throttle; it starts at 0, so the first share is never
     * blocked.
     */
    private long mLastClickTime;
    private View rootView;
    private ImageView mPosterTitleImg;
    private Button mSaveBtn;
    private ImageView mTDCView;
    private Button mWXShareBtn;
    private Button mWXShareGroup;
    private Button mQQFriendShareBtn;
    private Button mQZoneShareBtn;
    private Button mCancelBnt;

    private TextView mInterviewer;
    private TextView mJobTitle;
    private TextView mJobSalary;
    private TextView mJobWalfare;
    private TextView mJobLocation;
    private String mJobID;

    /**
     * Local path of the last successfully saved poster file; null or empty until a save succeeds,
     * and cleared again at the start of each save attempt.
     */
    private String mShareImgUrl;

    /**
     * Snapshot of the poster view taken on the first click and reused for every later save or
     * share; recycled in onDestroy.
     */
    private Bitmap mPosterBitmap;

    /**
     * Backgrounds and title images are parallel arrays: setView uses one index for both, so each
     * background gets its matching title, and both arrays must keep the three entries that
     * getRadomNum's range 0..2 indexes.
     */
    private int[] bgArr = {R.drawable.bg_user_poster_1, R.drawable.bg_user_poster_2, R.drawable.bg_user_poster_3};
    private int[] titleResArr = {R.drawable.icon_poster_title_1,
            R.drawable.icon_poster_title_2, R.drawable.icon_poster_title_3};

    /**
     * Each save deletes and overwrites this same file name under DCIM.
     */
    private final String POSTER_IMG_NAME = "ZcmUserPoster.png";

    private ShareDevice mShareDevice;

    private Tencent mTencentClient;

    /**
     * Toast text shown when a share completes; SDKShareImg replaces it with the server's mission
     * message unless the coin code is -2.
     */
    private String shareSucsText = "分享成功";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        hideBottomUIMenu();
        setContentView(R.layout.fragment_poster);
        // Views must be bound before initData fills them; initData may call finish(), but onCreate
        // still continues, so setView and bindListener run either way.
        initView();
        initData();
        setView();
        bindListener();
    }

    private void setView() {
        // One index from 0 to 2 picks both the background and its title image.
        int posterNum = getRadomNum();
        rootView.setBackgroundResource(bgArr[posterNum]);
        mPosterTitleImg.setBackgroundResource(titleResArr[posterNum]);

        ZCMTrace.trace("bjob_poster_create_poster_success");
    }

    /**
     * 产生随机数
     *
     * @return 随机数
     */
    private int getRadomNum() {
        // With a fixed seed, nextInt returns the same number on every call, so the choice varies
        // only with the current time.
        Random random = new Random(5);
        // The cast applies to the whole product modulo 3, which lies in -2..2 even if the long
        // multiplication overflows; abs then maps it to 0..2, so for example a remainder of -2
        // gives index 2.
        return Math.abs((int) (System.currentTimeMillis() * random.nextInt() % 3) % 3);
    }

    private void initView() {
        rootView = findViewById(R.id.ll_poster_root);
        mSaveBtn = (Button) findViewById(R.id.btn_save);
        mTDCView = (ImageView) findViewById(R.id.iv_tdc);
        mWXShareBtn = (Button) findViewById(R.id.btn_share_wx);
        mWXShareGroup = (Button) findViewById(R.id.btn_share_group);
        mQQFriendShareBtn = (Button) findViewById(R.id.btn_share_qfriend);
        mQZoneShareBtn = (Button) findViewById(R.id.btn_share_qzone);
        mCancelBnt = (Button) findViewById(R.id.btn_cancel);
        mPosterTitleImg = (ImageView) findViewById(R.id.iv_poster_title);

        mInterviewer = (TextView) findViewById(R.id.tv_user_name_a_count);
        mJobTitle = (TextView) findViewById(R.id.tv_job_position);
        mJobSalary = (TextView) findViewById(R.id.tv_job_salary);
        mJobWalfare = (TextView) findViewById(R.id.tv_job_welfare);
        mJobLocation = (TextView) findViewById(R.id.tv_job_location);
    }


    public void initData() {
        // The poster needs posterVo with a non-empty url, otherwise the screen closes at once;
        // jobID is read either way and later tags share traces and the share-info request.
        JobShareInfoVo JobVo = (JobShareInfoVo) getIntent().getSerializableExtra("posterVo");
        String url = JobVo != null ? JobVo.url : null;
        mJobID = getIntent().getStringExtra("jobID");
        if (JobVo != null && !TextUtils.isEmpty(url)) {
            mInterviewer.setText(getInterviewerTitle(JobVo));
            setItemValue(mJobTitle, JobVo.infoName);
            setItemValue(mJobSalary, JobVo.salary);
            setItemValue(mJobWalfare, JobVo.welfare);
            setItemValue(mJobLocation, JobVo.local);
            // Encodes url as a 500-pixel QR code with the app's small notification icon as its
            // logo.
            Bitmap bit = JobQRCodeUtil.createQRCodeWithLogo(url, 500, BitmapFactory.decodeResource(getResources(), AndroidUtil.getSmallNotificationIcon()));
            mTDCView.setImageBitmap(bit);
        } else {
            Finish();
        }
    }

    private void setItemValue(TextView textView, String value) {
        if (!TextUtils.isEmpty(value)) {
            textView.setText(value);
        } else {
            // INVISIBLE rather than GONE keeps the row's space, so the poster layout does not
            // shift when a field is missing.
            textView.setVisibility(View.INVISIBLE);
        }
    }

    private String getInterviewerTitle(JobShareInfoVo vo) {
        // A missing company name or headcount falls back to a fixed default text; for example name
        // "A" and people "3" give "A诚聘3名：".
        String talister = "若干";
        if (!TextUtils.isEmpty(vo.people)) {
            talister = vo.people;
        }
        String from = "58商家";
        if (!TextUtils.isEmpty(vo.name)) {
            from = vo.name;
        }
        return String.format("%s诚聘%s名：", from, talister);
    }

    private void bindListener() {
        // All buttons route to this activity's onClick, which dispatches on the view id.
        mSaveBtn.setOnClickListener(this);
        mWXShareBtn.setOnClickListener(this);
        mWXShareGroup.setOnClickListener(this);
        mQQFriendShareBtn.setOnClickListener(this);
        mQZoneShareBtn.setOnClickListener(this);
        mCancelBnt.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        WmdaAgent.onViewClick(view);
        super.onClick(view);
        // The poster is captured only once, on the first click of any button including cancel;
        // later clicks reuse that bitmap, so later changes to the view are not reflected.
        if (mPosterBitmap == null) {
            rootView.setDrawingCacheEnabled(true);
            rootView.buildDrawingCache();
            mPosterBitmap = rootView.getDrawingCache();
        }
        // getDrawingCache can return null; in that case the view is drawn onto a fresh bitmap
        // instead.
        if (mPosterBitmap == null) {
            mPosterBitmap = getViewBitmap(rootView);
        }
        // Share types passed on: 0 for the WeChat button, 1 for group, 2 for QQ friend, 3 for QQ
        // zone; each click also traces its own platform code.
        int i = view.getId();
        if (i == R.id.btn_cancel) {
            Finish();
        } else if (i == R.id.btn_save) {
            ZCMTrace.trace("bjob_poster_save_btn_click");
            saveBitmap(mPosterBitmap, POSTER_IMG_NAME);
        } else if (i == R.id.btn_share_wx) {
            ZCMTrace.trace("bjob_poster_share_2_platform_click", "2");
            // mShareImgUrl is read now, at click time; an empty value makes openSDK save the
            // poster before sharing.
            SDKShareImg(0, mShareImgUrl);
        } else if (i == R.id.btn_share_group) {
            ZCMTrace.trace("bjob_poster_share_2_platform_click", "1");
            SDKShareImg(1, mShareImgUrl);
        } else if (i == R.id.btn_share_qfriend) {
            ZCMTrace.trace("bjob_poster_share_2_platform_click", "4");
            SDKShareImg(2, mShareImgUrl);
        } else if (i == R.id.btn_share_qzone) {
            ZCMTrace.trace("bjob_poster_share_2_platform_click", "3");
            SDKShareImg(3, mShareImgUrl);
        }
    }

    private String checkShareImgUrl(String url) {
        // With no saved path, this saves the poster and then reads mShareImgUrl; the result stays
        // empty when permission was denied, the bitmap was null, the write failed, or the
        // permission callback has not run yet by the time saveBitmap returns.
        if (TextUtils.isEmpty(url)) {
            saveBitmap(mPosterBitmap, POSTER_IMG_NAME);
            url = mShareImgUrl;
        }
        return url;
    }

    private void SDKShareImg(final int shareType, final String url) {

        // The share goes ahead whether the share-info request succeeds or fails; success only
        // changes the toast text shown when sharing completes.
        JobOfferShareHelper.createJobShareInfo(mJobID, "", new GetShareInfoListener() {
            @Override
            public void onSuccess(ShareInfo shareInfo, JobRequestWxShareResultVo jobRequestWxShareResultVo) {
                // Coin code -2 keeps the default success text; any other code replaces it with the
                // mission message.
                if (jobRequestWxShareResultVo.getCoincode() != -2) {
                    shareSucsText = jobRequestWxShareResultVo.getMissionmsg();
                }
                openSDK(shareType,url);
            }

            @Override
            public void onError(String errorString) {
                openSDK(shareType,url);
            }
        });
    }

    private void openSDK(final int shareType,final String url){
        String localPicPath = checkShareImgUrl(url);
        // With no local file there is nothing to share, so the click does nothing.
        if (!TextUtils.isEmpty(localPicPath)) {
            PicInfo picInfo = new PicInfo();
            picInfo.setImageUrl(localPicPath);
            long currentClickTime = System.currentTimeMillis();
            // Shares closer than MIN_CLICK_INTERVAL apart are dropped: with the last share at t, a
            // request at t+600 ms is ignored and one at t+1000 ms goes through.
            if (currentClickTime - mLastClickTime >= MIN_CLICK_INTERVAL) {
                mLastClickTime = currentClickTime;

                // One ShareDevice is created lazily and reused; the response listener is set again
                // before every share so results come back to this activity's OnHandleResponse
                // methods.
                if (mShareDevice == null) {
                    mShareDevice = new ShareDevice();
                }
                mShareDevice.setOnHandleResponse(ResumePosterActivity.this);

                mShareDevice.shareImg(ResumePosterActivity.this, shareType, picInfo);
            }
        }
    }

    /**
     * 分享到QQ
     *
     * @param isFriend 是否分享给好友
     * @param imgPath  分享图片本地路径
     */
    private void sharePoster2QQ(boolean isFriend, String imgPath) {
        if (TextUtils.isEmpty(imgPath)) {
            return;
        }
        if (mTencentClient == null) {
            mTencentClient = Tencent.createInstance("YOUR_QQ_APP_ID", this.getApplicationContext());
        }
        final Bundle params = new Bundle();
        params.putString("imageLocalUrl", imgPath);
        params.putInt("req_type", 5);
        if (!isFriend) {
            params.putInt("cflag", 1);
        }
        ThreadManager.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                mTencentClient.shareToQQ(ResumePosterActivity.this, params, new IUiListener() {
                    @Override
                    public void onComplete(Object o) {
                        Logger.te("QQ", "onComplete");
                    }

                    @Override
                    public void onError(UiError uiError) {
                        Logger.te("QQ", "onError");
                    }

                    @Override
                    public void onCancel() {
                        Logger.te("QQ", "onCancel");
                    }
                });
            }
        });
    }

    /**
     * 分享文件到微信
     *
     * @param isFriend 是否分享给好友
     * @param bitmap   分享图片
     */
    private void sharePoster2WX(boolean isFriend, Bitmap bitmap) {
        if (bitmap.getWidth() > 1000) {
            bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 2, bitmap.getHeight() / 2, true);
        }
        WXImageObject imgObj = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        //压缩图片
        int rate = getScaleRate(bitmap.getWidth(), bitmap.getHeight());
        int thumWidth = bitmap.getWidth() / rate;
        int thumbHeight = bitmap.getHeight() / rate;
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, thumWidth, thumbHeight, true);
        msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = isFriend ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        final IWXAPI wxApi = WXAPIFactory.createWXAPI(ResumePosterActivity.this, "YOUR_WX_APP_ID");
        wxApi.sendReq(req);
    }

    /**
     * WX缩放比例
     *
     * @param width
     * @param height
     * @return 缩放比例
     */
    private int getScaleRate(int width, int height) {
        int size = width;
        int width_size = 150;
        int rate = 1;
        while (size > width_size) {
            size /= 2;
            rate++;
        }
        return rate;
    }

    /**
     * Asks for storage read and write permission, then writes the bitmap as PNG; the path is
     * stored in mShareImgUrl only after a successful compress, and a denial shows an explanatory
     * dialog instead.
     */
    public void saveBitmap(final Bitmap bitmap, final String bitName) {
        XMPermissions.with(this)
                .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                .request(new OnPermission() {
                    @Override
                    public void hasPermission() {
                        // A null bitmap means the view could not be captured; the user is told the
                        // device does not support this, and any earlier path is dropped.
                        if (bitmap == null) {
                            IMCustomToast.makeText(ResumePosterActivity.this, "设备暂不支持该功能", 2).show();
                            mShareImgUrl = "";
                            return;
                        }
                        String fileName;
                        // One device brand gets the file under DCIM/Camera, all others directly
                        // under DCIM; the file name is the same each time.
                        if (Build.BRAND.equals("Xiaomi")) { // 小米手机
                            fileName = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + bitName;
                        } else {
                            fileName = Environment.getExternalStorageDirectory().getPath() + "/DCIM/" + bitName;
                        }
                        // The path is cleared before writing and recorded only once the write
                        // below succeeds.
                        mShareImgUrl = "";
                        File file = new File(fileName);
                        // An older poster with the same name is deleted so the new one replaces
                        // it.
                        if (file.exists()) {
                            file.delete();
                        }
                        FileOutputStream fos = null;
                        try {
                            fos = new FileOutputStream(file);
                            boolean saved = false;
                            try {
                                // PNG is lossless, so the quality value 100 has no effect.
                                if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                                    fos.flush();
                                    // saved is set before insertImage, so an exception while
                                    // adding the gallery entry is caught below but still counts as
                                    // a successful save.
                                    saved = true;
                                    MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), bitName, null);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (saved) {
                                // mShareImgUrl is set only here, so it names a file that was fully
                                // written.
                                mShareImgUrl = fileName;
                                IMCustomToast.makeText(ResumePosterActivity.this, "保存成功", 1).show();
                                // 最后通知图库更新
                                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                        Uri.parse("file://" + fileName)));
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } finally {
                            // The stream is closed on every path, including when compress or the
                            // write fails.
                            try {
                                if (fos != null)
                                    fos.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void noPermission(List<PermissionState> deniedPermissions) {
                        // On denial, the dialog display is traced and a dialog offering to open
                        // settings is shown.
                        ZCMTrace.trace("dev_zcm_permission_dialog_show_storage", "shareresumeposter");
                        PermissionAllowDialog.show(ResumePosterActivity.this, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                WmdaAgent.onViewClick(v);
                                // A null view is treated as the settings choice and opens the
                                // app's permission settings; any non-null view counts as cancel
                                // and shows a hint toast.
                                if (v == null) {
                                    ZCMTrace.trace("dev_zcm_permission_dialog_gosetting_storage", "shareresumeposter");
                                    XMPermissions.gotoPermissionSettings(ResumePosterActivity.this);
                                } else {
                                    ZCMTrace.trace("dev_zcm_permission_dialog_cancel_storage", "shareresumeposter");
                                    IMCustomToast.makeText(ResumePosterActivity.this,
                                            "在设置中开启招才猫存储权限，才能使用招聘海报相关功能哦~", 3).show();
                                }
                            }
                        }, "开启存储权限，才能正常使用相关功能哦~");
                    }
                });
    }

    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : (type + System.currentTimeMillis());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the snapshot's pixel memory; the field is cleared so nothing later uses a recycled
        // bitmap.
        if (mPosterBitmap != null) {
            mPosterBitmap.recycle();
            mPosterBitmap = null;
        }
    }

    /**
     * 隐藏虚拟按键，并且全屏
     */
    protected void hideBottomUIMenu() {
        // API 12 to 18 hide the navigation and status bars; from 19 on, IMMERSIVE_STICKY also lets
        // bars revealed by a swipe hide again on their own; API 11 and lower get no change.
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN);
        } else if (Build.VERSION.SDK_INT >= 19) {//19表示4.4
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    private void Finish() {
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Finish();
    }


    public static Bitmap getViewBitmap(View addViewContent) {
        // Draws the view at its current size into a new ARGB_8888 bitmap; the view must already be
        // laid out, since a zero width or height makes createBitmap throw
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(addViewContent.getWidth(), addViewContent.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        addViewContent.draw(canvas);
        return bitmap;
    }

    @Override
    public void onSharing(int resId) {
        // Sharing progress, cancel and failure are only logged; the screen stays open so the user
        // can try again.
        Logger.te(TAG,resId);
    }

    @Override
    public void onCompleted(int resId) {
        // Only completion traces the share with the job id and user id, shows shareSucsText and
        // closes the poster screen.
        String userId = String.valueOf(User.getInstance().getUid());
        ZCMTrace.trace("bjob_share_job_poster_success",mJobID,userId);
        IMCustomToast.makeText(this, shareSucsText, 1).show();
        Finish();
    }

    @Override
    public void onCanceled(int resId) {
        Logger.te(TAG,resId);
    }

    @Override
    public void onFailed(int resId, String msg) {
        Logger.e(TAG,msg);
    }
}
