/*
 * Shows a rendered poster image from a file and lets the user share it to SharePlatform.WEIXIN or
 * WEIXIN_ZONE. start passes the template model id, the joined info ids and the file path. onCreate
 * closes the page when the id is 0, the ids are empty, the file is absent or its measured size is
 * not positive. The share buttons hand mShareInfo to ShareDevice, whose callbacks arrive in
 * ShareHandleResponse, which shows toasts and forwards to this activity's OnShareListener methods.
 * Only onCompleted does real work: it records the share on the server and then either offers an
 * award dialog or closes the page.
 */
package com.dortefen.bangjob.job.poster;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.CustomDialog;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.task.TaskManager;
import com.dortefen.bangjob.job.poster.task.SavePosterShareInfoTask;
import com.dortefen.bangjob.job.poster.vo.AwardVo;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.protoconfig.module.share.callback.OnShareListener;
import com.dortefen.client.framework.protoconfig.module.share.vo.ShareInfo;
import com.dortefen.client.framework.protoconfig.module.share.vo.SharePlatform;
import com.dortefen.client.framework.rx.retrofit.ErrorResultHelper;
import com.dortefen.client.framework.utils.ImageUtils;
import com.dortefen.client.share.core.OnHandleResponse;
import com.dortefen.client.share.core.ShareDevice;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.io.File;

public class JobPosterShareActivity extends RxActivity implements IMHeadBar.IOnBackClickListener,
        OnShareListener {

    public static final String EXTRA_MODEL_ID = "extra_model_id";
    public static final String EXTRA_INFO_IDS = "extra_info_ids";
    public static final String EXTRA_IMAGE_PATH = "extra_image_path";
    private final ShareDevice mShareDevice = new ShareDevice();
    /**
     * Created once and attached to mShareDevice again before every share.
     */
    private final OnHandleResponse mShareResp = new ShareHandleResponse();
    private ShareInfo mShareInfo;
    /**
     * Points at this activity, so ShareHandleResponse forwards to the onSharing, onCompleted,
     * onCanceled and onFailed methods below.
     */
    private OnShareListener mOnShareListener = this;
    /**
     * A click less than 1000 ms after the last accepted one is ignored; mLastClickTime starts at
     * 0, so the first click always passes.
     */
    private static final int MIN_CLICK_INTERVAL = 1000;
    private long mLastClickTime;

    private int modelId;
    private String infoIds;
    private Rect imageSize;
    private SimpleDraweeView imgPoster;


    /**
     * file must not be null, because its absolute path is read here.
     */
    public static void start(Activity activity, int modelId, String infoids, File file) {
        Intent intent = new Intent(activity, JobPosterShareActivity.class);
        intent.putExtra(EXTRA_MODEL_ID, modelId);
        intent.putExtra(EXTRA_INFO_IDS, infoids);
        intent.putExtra(EXTRA_IMAGE_PATH, file.getAbsolutePath());
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        modelId = intent.getIntExtra(EXTRA_MODEL_ID, 0);
        infoIds = intent.getStringExtra(EXTRA_INFO_IDS);
        String imagePath = intent.getStringExtra(EXTRA_IMAGE_PATH);
        if (modelId == 0 || TextUtils.isEmpty(infoIds)) {
            finish();
            return;
        }
        File file = new File(imagePath);
        if (!file.exists()) {
            finish();
            return;
        }
        // right and bottom are used as the image's width and height; a zero height is rejected
        // here so that the aspect-ratio division in initView never divides by zero.
        imageSize = ImageUtils.getImageSize(file);
        if (imageSize.right <= 0 || imageSize.bottom <= 0) {
            finish();
            return;
        }
        // mShareInfo is only created once every check has passed; the share handlers in onClick
        // return early while it is null.
        mShareInfo = new ShareInfo();
        mShareInfo.setShareType(1);
        mShareInfo.setImageUrl(file.getAbsolutePath());
        initView(file);
    }

    private void initView(File file) {
        setContentView(R.layout.activity_job_poster_share);
        IMHeadBar headBar = findViewById(R.id.head_bar);
        headBar.setOnBackClickListener(this);
        imgPoster = findViewById(R.id.img_poster);
        // Once laid out (the page's height below the buttons), keep the view height and fit the width to the
        // image's aspect ratio, no wider than the page; the image fits in it, centred
        imgPoster.post(new Runnable() {
            @Override
            public void run() {
                // Example: a 1000 by 2000 image in a view measured 1200 px high gives
                // 1000*1200/2000 = 600 px wide, capped at the view's current width; the height
                // stays 1200.
                int vheight = imgPoster.getBottom() - imgPoster.getTop();
                int vwidth = Math.min(imageSize.right * vheight / imageSize.bottom, imgPoster.getWidth());
                ViewGroup.LayoutParams params = imgPoster.getLayoutParams();
                params.width = vwidth;
                params.height = vheight;
                imgPoster.requestLayout();
                imgPoster.setImageURI(file.toURI().toString());
            }
        });
        findViewById(R.id.btn_share_weixin_zone).setOnClickListener(this);
        findViewById(R.id.btn_share_weixin).setOnClickListener(this);
        findViewById(R.id.img_close).setOnClickListener(this);
    }

    @Override
    public void onBackClick(View v) {
        onBackPressed();
    }


    /**
     * Handles all three buttons after the fast-click filter. Close behaves like back, and each
     * share button sets its platform on mShareInfo before handing a ShareInfo built from it to
     * mShareDevice.
     */
    @Override
    public void onClick(View view) {
        WmdaAgent.onViewClick(view);
        if (isFastClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.img_close) {
            onBackPressed();
        } else if (id == R.id.btn_share_weixin_zone) {
            if (mShareInfo == null) {
                return;
            }
            mShareInfo.setSharePlatform(SharePlatform.WEIXIN_ZONE);
            mShareDevice.setOnHandleResponse(mShareResp);
            mShareDevice.share(this, 1, ShareInfo.getShareInfo(mShareInfo));
        } else if (id == R.id.btn_share_weixin) {
            if (mShareInfo == null) {
                return;
            }
            mShareInfo.setSharePlatform(SharePlatform.WEIXIN);
            mShareDevice.setOnHandleResponse(mShareResp);
            mShareDevice.share(this, 0, ShareInfo.getShareInfo(mShareInfo));
        }
    }

    /**
     * Example: after a click accepted at 5000 ms, a click at 5600 gives 600 < 1000 and is dropped
     * without moving mLastClickTime; a click at 6000 gives exactly 1000 and passes.
     */
    private boolean isFastClick() {
        long time = System.currentTimeMillis();
        long timeD = time - mLastClickTime;
        if (timeD < MIN_CLICK_INTERVAL) {
            return true;
        }
        mLastClickTime = time;
        return false;
    }

    /**
     * Receives ShareDevice results. While mOnShareListener is set, it shows a sharing, cancelled
     * or failed toast before forwarding; completion is forwarded with no toast, because the
     * activity's onCompleted handles the outcome.
     */
    class ShareHandleResponse implements OnHandleResponse {

        @Override
        public void onSharing(int type) {
            if (mOnShareListener != null) {
                IMCustomToast.show(Docker.getApplication(), Docker.getApplication().getText(R.string.sharing));
                mOnShareListener.onSharing(type);
            }
        }

        @Override
        public void onCompleted(int type) {
            if (mOnShareListener != null) {
                mOnShareListener.onCompleted(type);
            } else {
                IMCustomToast.showSuccess(Docker.getApplication(), getResources()
                        .getText(R.string.share_success));
            }
        }

        @Override
        public void onCanceled(int type) {
            if (mOnShareListener != null) {
                IMCustomToast.show(Docker.getApplication(), getResources()
                        .getText(R.string.share_cansol));
                mOnShareListener.onCanceled(type);
            }
        }

        @Override
        public void onFailed(int sharePlatform, String errorMsg) {
            if (mOnShareListener != null) {
                IMCustomToast.showFail(Docker.getApplication(), getResources()
                        .getText(R.string.share_failed));
                mOnShareListener.onFailed(sharePlatform, errorMsg);
            }
        }
    }

    /**
     * Sharing, failure and cancellation need no action here beyond the toasts that
     * ShareHandleResponse shows.
     */
    @Override
    public void onSharing(int sharePlatform) {
    }

    /**
     * Runs on each completed share. The save task is tied to the activity's composite
     * subscription, and on error its message is shown and the page stays open. The trace and the
     * task commit go out at once, without waiting for the save result.
     */
    @Override
    public void onCompleted(int sharePlatform) {
        SavePosterShareInfoTask task = new SavePosterShareInfoTask(modelId, infoIds);
        task.exec(getCompositeSubscription(), new SimpleSubscriber<AwardVo>() {

            @Override
            public void onError(Throwable e) {
                ErrorResultHelper.showErrorMsg(e);
            }

            @Override
            public void onNext(AwardVo awardVo) {
                // A result with an award opens the award dialog, and both of its buttons finish
                // the page; any other result closes the page at once.
                if (awardVo != null && awardVo.hasAward()) {
                    showAwandDialog(awardVo);
                } else {
                    finish();
                }
            }
        });

        ZCMTrace.trace(pageInfo(), "bjob_job_poster_share_success", String.valueOf(modelId), String.valueOf(sharePlatform));

        TaskManager.commitTask("10066");

    }

    private void showAwandDialog(AwardVo awardVo) {
        new CustomDialog.Builder(this)
                .setLayout(R.layout.dialog_job_poster_awand)
                .setPositiveButton("填写收货地址", (DialogInterface dialog, int which) -> {
                    WmdaAgent.onDialogClick(dialog, which);
                    // Opens the address page with the award id, then closes this one.
                    JobPosterAddrActivity.start(mContext, awardVo.awardid);
                    finish();
                })
                .setNegativeButton("", (DialogInterface dialog, int which) -> {
                    WmdaAgent.onDialogClick(dialog, which);
                    finish();
                })
                .create()
                .show();
        ZCMTrace.trace(pageInfo(), "bjob_job_poster_awand");
    }

    @Override
    public void onFailed(int sharePlatform, String errorMsg) {
    }

    @Override
    public void onCanceled(int sharePlatform) {
    }
}
