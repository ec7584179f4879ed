/*
 * Shows a company logo passed in through the intent, lets the user pick a replacement from the
 * album and crop it to a square, then uploads it and saves it as the company logo. getIntentData
 * reads the CompanyLogoVo, and initView then renders the suggestion text and the current image,
 * either as a local file or as a remote URL. initView also sets isNoValue, which later picks which
 * trace event names are sent. openPicLogoEdit asks for storage permission before openAlbum runs
 * the picker and cropper, and the cropped file path is kept in localImageDir. saveLogo uploads
 * that file, keeps the returned remote URL in serverImageUrl, sends it to the save task and on
 * success returns the updated logo to the caller as the activity result.
 */
package com.dortefen.bangjob.module.companydetail.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soundcloud.android.crop.Crop;
import com.dortefen.bangbang.uicomponents.CustomBottomDialog;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.module.companydetail.task.CompanySaveMainInfoTask;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.core.utils.UUIDUtils;
import com.dortefen.client.core.xmpermission.OnPermission;
import com.dortefen.client.core.xmpermission.PermissionState;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.protoconfig.constant.config.Config;
import com.dortefen.jobb.information.vo.protoconfig.CompanyLogoVo;
import com.dortefen.client.framework.service.imageupload.CFUploadConfig;
import com.dortefen.client.framework.upload.CFUploadInterface;
import com.dortefen.client.framework.utils.JobImageSourse;
import com.dortefen.client.framework.utils.PermissionAllowDialog;
import com.dortefen.client.framework.utils.ZCMPermissionTextUtils;
import com.dortefen.client.framework.utils.ZCMPermissions;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class JobCompLogoOverviewActivity extends RxActivity {

    /**
     * Intent extra key used for the incoming CompanyLogoVo and also for the updated one that
     * saveDesValue puts in the result intent.
     */
    public static final String KEY_LOGO_DATA = "key_logo_data";

    private TextView mCancelBtn;
    private TextView mSaveBtn;

    private TextView mDesTitle;
    private TextView mDesContent;
    private SimpleDraweeView sdvLogoIcon;

    private TextView mReuploadBtn;

    private CompanyLogoVo mLogoData;

    /**
     * Path of a local image waiting to be uploaded; while it is empty saveLogo does nothing. It is
     * set from a /storage URL in initView or from the cropped output in openAlbum.
     */
    private String localImageDir = "";
    /**
     * Remote URL returned by the upload; it is written inside the upload chain before
     * getLogoRequestParam and saveDesValue read it.
     */
    private String serverImageUrl = "";
    /**
     * Prefix that marks a logo URL as a local file path rather than a path relative to the domain.
     */
    private final String localImgStartStr = "/storage";

    /**
     * Stays true when the logo is a local file or when no URL was given, and becomes false only
     * for a remote logo. It selects the no_value variant of each trace event name.
     */
    private boolean isNoValue = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Requests dark status-bar icons for the light page background.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        super.onCreate(savedInstanceState);
        setContentView(com.dortefen.bangjob.module.companydetail.R.layout.cm_comp_dtl_logo_overview_act);
        // The intent data must be read before initView, which renders from mLogoData.
        getIntentData();
        initView();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        mLogoData = intent.getParcelableExtra(KEY_LOGO_DATA);
        // An empty domain is filled with the configured download URL, so that initView can prefix
        // relative logo paths with it.
        if (TextUtils.isEmpty(mLogoData.getDomain())) {
            mLogoData.setDomain(Config.getTargetDownloadUrl());
        }
    }

    private void initView() {
        mCancelBtn = findViewById(com.dortefen.bangjob.module.companydetail.R.id.btn_title_cancel);
        mSaveBtn = findViewById(com.dortefen.bangjob.module.companydetail.R.id.btn_title_save);

        mDesTitle = findViewById(com.dortefen.bangjob.module.companydetail.R.id.tv_des_title);
        mDesContent = findViewById(com.dortefen.bangjob.module.companydetail.R.id.tv_des_content);
        sdvLogoIcon = findViewById(com.dortefen.bangjob.module.companydetail.R.id.sdv_logo_icon);

        mReuploadBtn = findViewById(com.dortefen.bangjob.module.companydetail.R.id.tv_upload_btn);

        // All three clicks are handled in this activity's onClick.
        mCancelBtn.setOnClickListener(this);
        mSaveBtn.setOnClickListener(this);
        mReuploadBtn.setOnClickListener(this);

        if (mLogoData != null) {
            //Logo建议标题
            String suggestTitle = mLogoData.getSuggestTitle();
            if (!TextUtils.isEmpty(suggestTitle)) {
                mDesTitle.setText(suggestTitle);
            }

            //Logo建议
            String suggest = mLogoData.getSuggest();
            if (!TextUtils.isEmpty(suggest)) {
                try {
                    // The suggestion arrives URL-encoded; it is decoded as UTF-8 and then rendered
                    // as HTML. If decoding throws, the description keeps its layout text.
                    String decode = URLDecoder.decode(suggest, "utf-8");
                    if (!TextUtils.isEmpty(decode)) {
                        mDesContent.setText(Html.fromHtml(decode));
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            //logo URL
            String url = mLogoData.getUrl();
            if (!TextUtils.isEmpty(url) && url.startsWith(localImgStartStr)) {
                //本地图片路径
                localImageDir = url;
                Uri uri = Uri.parse("file://" + url);
                sdvLogoIcon.setImageURI(uri);
                isNoValue = true;

                ZCMTrace.trace(pageInfo(), "bjob_comp_logo_no_value_open_overview");

            } else if (!TextUtils.isEmpty(url)) {

                // Any other URL is treated as relative: domain "d/" plus url "p.png" gives
                // "d/p.png", which the upload service then turns into an icon URL. This logo is
                // already saved, so the save button is hidden until a new image is picked.
                String finUrl = mLogoData.getDomain() + url;
                String newIconUrl = ServiceProvider.getService(CFUploadInterface.class).getNewIconUrl(finUrl, 2);
                sdvLogoIcon.setImageURI(newIconUrl);
                isNoValue = false;

                ZCMTrace.trace(pageInfo(), "bjob_comp_logo_open_overview");
                mSaveBtn.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        super.onClick(v);
        int i = v.getId();
        if (i == com.dortefen.bangjob.module.companydetail.R.id.btn_title_cancel) {
            // The trace name depends on whether the page opened with a logo that is not yet on the
            // server.
            String cancelTarget = isNoValue ? "bjob_comp_logo_no_value_cancel" : "bjob_comp_logo_cancel";
            ZCMTrace.trace(pageInfo(), cancelTarget);
            finish();

        } else if (i == com.dortefen.bangjob.module.companydetail.R.id.btn_title_save) {
            // saveLogo only starts an asynchronous chain, so the trace calls below run at once,
            // even when there is nothing to upload.
            saveLogo();

            String updateTarget = isNoValue ? "bjob_comp_logo_no_value_update" : "bjob_comp_logo_update";
            ZCMTrace.trace(pageInfo(), updateTarget);
            ZCMTrace.trace(pageInfo(), "zcm_company_page_avatar_update");

        } else if (i == com.dortefen.bangjob.module.companydetail.R.id.tv_upload_btn) {
            openPicLogoEdit();
        }
    }

    private void saveLogo() {
        // There is nothing new to upload: the intent gave no local path and no image has been
        // cropped yet.
        if (TextUtils.isEmpty(localImageDir)) {
            return;
        }

        // The busy state stays on until the chain ends in onNext or onError.
        setOnBusy(true);
        // Uploads the local file first, then runs the save task with the returned remote URL. A
        // failure in either step goes to onError, and the chain is registered through
        // addSubscription.
        addSubscription(ServiceProvider.getService(CFUploadInterface.class)
                .execute(CFUploadConfig.UploadClientType.WUBA, localImageDir)
                .flatMap(new Func1<String, Observable<String>>() {
                    @Override
                    public Observable<String> call(String remoteUrl) {
                        // Must be stored before the task is built, because getLogoRequestParam
                        // reads this field.
                        serverImageUrl = remoteUrl;
                        return new CompanySaveMainInfoTask(getLogoRequestParam()).exeForObservable();
                    }
                }).subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onNext(String serviceInfo) {
                        super.onNext(serviceInfo);
                        setOnBusy(false);
                        // The result is set before finish so that the caller receives the new URL.
                        saveDesValue();
                        finish();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        setOnBusy(false);
                        showErrormsg();
                    }
                }));
    }

    /**
     * Builds the save request: a single companyLogo entry holding a CompanyLogoVo as JSON, with
     * only the uploaded URL set on it here.
     */
    private Map<String, String> getLogoRequestParam() {
        Map<String, String> map = new HashMap<>();

        CompanyLogoVo companyLogoVo = new CompanyLogoVo();
        companyLogoVo.setUrl(serverImageUrl);
        String logo = JsonUtils.toJson(companyLogoVo);
        map.put("companyLogo", logo);
        return map;
    }

    /**
     * Writes the remote URL into the original CompanyLogoVo, keeping its suggestion and domain
     * fields, and returns it with RESULT_OK. It also shows a success toast and commits a
     * task-manager entry.
     */
    private void saveDesValue() {

        Intent intent = new Intent();
        mLogoData.setUrl(serverImageUrl);
        intent.putExtra(KEY_LOGO_DATA, mLogoData);

        IMCustomToast.makeText(JobCompLogoOverviewActivity.this, "保存成功", 1).show();

        setResult(Activity.RESULT_OK, intent);
        Docker.getGlobalVisitor().commit2TaskManager("10065");
    }

    private void openPicLogoEdit() {
        // Reuploading is traced under a separate name depending on isNoValue.
        if (isNoValue) {
            ZCMTrace.trace(pageInfo(), "bjob_comp_logo_no_value_reupload");
        } else {
            ZCMTrace.trace(pageInfo(), "bjob_comp_logo_reupload");
        }

        CustomBottomDialog.Builder builder = new CustomBottomDialog.Builder(JobCompLogoOverviewActivity.this);
        // Bottom sheet whose positive button is the album option; the negative button has no
        // listener and only closes the sheet.
        builder.setLayout(com.dortefen.bangjob.module.companydetail.R.layout.cm_comp_dtl_logo_select_dialog)
                .setNegativeButton("取消", null)
                .setPositiveButton("从相册选择", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        WmdaAgent.onDialogClick(dialog, which);
                        // Both storage permissions are requested, and openAlbum runs only when
                        // they are granted.
                        ZCMPermissions.with(JobCompLogoOverviewActivity.this).permission(Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE).request(new OnPermission() {
                            @Override
                            public void hasPermission() {
                                openAlbum();
                            }

                            @Override
                            public void noPermission(List<PermissionState> denied) {
                                String tips = ZCMPermissionTextUtils.getPermissionStr(denied);
                                // A null view from the dialog callback sends the user to the
                                // system permission settings; any other view shows the permission
                                // text as an alert.
                                PermissionAllowDialog.show(JobCompLogoOverviewActivity.this, view -> {
                                    if (view == null) {
                                        ZCMPermissions.gotoPermissionSettings(JobCompLogoOverviewActivity.this);
                                    } else {
                                        IMCustomToast.showAlert(JobCompLogoOverviewActivity.this, tips);
                                    }
                                }, tips);
                            }
                        });
                    }
                });
        CustomBottomDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Opens the picker for one image, crops it to a square into a new UUID-named file in an images
     * folder under the app's external files directory, and shows the result. Each pick writes its
     * own file, so an earlier crop is not overwritten.
     */
    public void openAlbum() {
        JobImageSourse imageSourse = new JobImageSourse((RxActivity) mContext);
        imageSourse.setMaxPictureCount(1);
        addSubscription(imageSourse.getFromSelectPicture(null)
                .flatMap(new Func1<String, Observable<Uri>>() {
                    @Override
                    public Observable<Uri> call(String picPath) {
                        if (TextUtils.isEmpty(picPath)) {
                            return null;
                        }
                        Uri saveUri = Uri.fromFile(new File(ServiceProvider.getApplication().getExternalFilesDir(null)
                                + "/58bangjob/images", UUIDUtils.get12UUID() + "cropped"));
                        Crop crop = new Crop(Uri.fromFile(new File(picPath))).output(saveUri).asSquare();
                        Intent intent = crop.getIntent(mContext);

                        // Starts the crop screen and waits for its result. Results that pass
                        // intentIsNull are mapped to the saved output URI with Crop.getOutput.
                        return JobCompLogoOverviewActivity.this.startActivityForObservable(intent)
                                .filter(intentIsNull)
                                .map(new Func1<Intent, Uri>() {
                                    @Override
                                    public Uri call(Intent intent) {
                                        return Crop.getOutput(intent);
                                    }
                                });
                    }
                }).subscribe(new SimpleSubscriber<Uri>() {
                    @Override
                    public void onNext(Uri uri) {
                        // Stores the cropped file's path for saveLogo and shows the save button so
                        // that the new logo can be uploaded.
                        if (uri != null) {
                            localImageDir = uri.getPath();
                            Logger.in(getTag(), "img==>" + localImageDir);
                            sdvLogoIcon.setImageURI(uri);
                            mSaveBtn.setVisibility(View.VISIBLE);
                        }
                    }
                }));
    }
}
