package com.dortefen.jobb.information.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soundcloud.android.crop.Crop;
import com.dortefen.jobb.information.utils.subscriber.SimpleSubscriber;
import com.dortefen.hrg.utils.json.JsonUtils;
import com.dortefen.client.core.utils.UUIDUtils;
import com.dortefen.client.framework.service.imageupload.CFUploadConfig;
import com.dortefen.client.framework.upload.CFUploadInterface;
import com.dortefen.hrg.zpb.zrequest.bean.IBaseResponse;
import com.dortefen.jobb.audit.base.RxActivity;
import com.dortefen.jobb.audit.task.CompanySaveMainInfoTask;
import com.dortefen.jobb.audit.view.widgets.picture.JobImageSourse;
import com.dortefen.jobb.information.R;
import com.dortefen.jobb.information.vo.protoconfig.CompanyLogoVo;
import com.dortefen.jobb.information.utils.ErrorResultHelper;
import com.dortefen.wand.spi.android.ServiceProvider;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.functions.Func1;

/**
 * LOGO 预览：可重新选图裁剪，保存时先上传本地图片再保存企业信息，
 * 成功后以 KEY_LOGO_DATA 带回新的 CompanyLogoVo（RESULT_OK）
 */
public class JobCompLogoOverviewActivity extends RxActivity {

    public static final String KEY_LOGO_DATA = "key_logo_data";

    private TextView mSaveBtn;
    private SimpleDraweeView sdvLogoIcon;
    private CompanyLogoVo mLogoData;
    /**
     * Local file waiting to be saved; empty means there is nothing to save.
     */
    private String localImageDir = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zpb_information_comp_logo_overview_act);
        mLogoData = getIntent().getParcelableExtra(KEY_LOGO_DATA);
        if (mLogoData == null) {
            mLogoData = new CompanyLogoVo();
        }
        findViewById(R.id.btn_title_cancel).setOnClickListener(this);
        mSaveBtn = findViewById(R.id.btn_title_save);
        mSaveBtn.setOnClickListener(this);
        findViewById(R.id.tv_upload_btn).setOnClickListener(this);
        sdvLogoIcon = findViewById(R.id.sdv_logo_icon);

        String url = mLogoData.getUrl();
        // A url without a domain is a local file picked on the company page, not yet saved.
        if (!TextUtils.isEmpty(url) && TextUtils.isEmpty(mLogoData.getDomain())) {
            localImageDir = url;
            sdvLogoIcon.setImageURI(Uri.fromFile(new File(url)));
        } else if (!TextUtils.isEmpty(url)) {
            String finUrl = mLogoData.getDomain() + url;
            CFUploadInterface upload = ServiceProvider.getService(CFUploadInterface.class);
            sdvLogoIcon.setImageURI(upload != null ? upload.getNewIconUrl(finUrl, 2) : finUrl);
            mSaveBtn.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.btn_title_cancel) {
            finish();
        } else if (id == R.id.btn_title_save) {
            saveLogo();
        } else if (id == R.id.tv_upload_btn) {
            openAlbum();
        }
    }

    private void saveLogo() {
        if (TextUtils.isEmpty(localImageDir)) {
            return;
        }
        CFUploadInterface upload = ServiceProvider.getService(CFUploadInterface.class);
        if (upload == null) {
            return;
        }
        setOnBusy(true);
        addSubscription(upload.execute(CFUploadConfig.UploadClientType.WUBA, localImageDir)
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onNext(String remoteUrl) {
                        super.onNext(remoteUrl);
                        saveMainInfo(remoteUrl);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        setOnBusy(false);
                        ErrorResultHelper.showErrorMsg(throwable);
                    }
                }));
    }

    /**
     * The server gets the logo as JSON of a CompanyLogoVo under "companyLogo", with only the url
     * set.
     */
    private void saveMainInfo(String remoteUrl) {
        CompanyLogoVo logoVo = new CompanyLogoVo();
        logoVo.setUrl(remoteUrl);
        Map<String, Object> params = new HashMap<>();
        params.put("companyLogo", JsonUtils.toJson(logoVo));
        addDisposable(new CompanySaveMainInfoTask(params).method("POST").exec()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((IBaseResponse<String> response) -> {
                    setOnBusy(false);
                    mLogoData.setUrl(remoteUrl);
                    Intent intent = new Intent();
                    intent.putExtra(KEY_LOGO_DATA, mLogoData);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }, throwable -> {
                    setOnBusy(false);
                    ErrorResultHelper.showErrorMsg(throwable);
                }));
    }

    /**
     * One picture from the album, cropped to a square into a new file; Save then shows.
     */
    private void openAlbum() {
        JobImageSourse imageSourse = new JobImageSourse(this);
        imageSourse.setMaxPictureCount(1);
        addSubscription(imageSourse.getFromSelectPicture(null)
                .flatMap(new Func1<String, Observable<Uri>>() {
                    @Override
                    public Observable<Uri> call(String picPath) {
                        if (TextUtils.isEmpty(picPath)) {
                            return Observable.empty();
                        }
                        Uri saveUri = Uri.fromFile(new File(ServiceProvider.getApplication().getExternalFilesDir(null)
                                + "/58bangjob/images", UUIDUtils.get12UUID() + "cropped"));
                        Intent intent = Crop.of(Uri.fromFile(new File(picPath)), saveUri).asSquare().getIntent(mContext);
                        return startActivityForObservable(intent)
                                .filter(intentIsNull)
                                .map(new Func1<Intent, Uri>() {
                                    @Override
                                    public Uri call(Intent data) {
                                        return Crop.getOutput(data);
                                    }
                                });
                    }
                }).subscribe(new SimpleSubscriber<Uri>() {
                    @Override
                    public void onNext(Uri uri) {
                        if (uri != null) {
                            localImageDir = uri.getPath();
                            sdvLogoIcon.setImageURI(uri);
                            mSaveBtn.setVisibility(View.VISIBLE);
                        }
                    }
                }));
    }
}
