/*
 * Shows the signed-in user's profile next to one proof photo, lets the user replace or remove that
 * photo, and submits it for review. The intent supplies the photo path and a source key. That key
 * is matched against the three SOURCE_* constants of JobWorkAuthActivity, and it picks the trace
 * events and the numeric type sent with the submission. The field imagePath is shared state that
 * every load, replace, delete and failure path updates; an empty value means no photo and blocks
 * submission. Submitting runs two steps in order: upload the local file, then send the resulting
 * URL with SubmitBusinessInfo, after which a success dialog leads on to JobAuthenticationActivity.
 */
package com.dortefen.bangjob.job.activity;

import static com.dortefen.bangjob.job.activity.JobWorkAuthActivity.SOURCE_BUSINESS_CARD;
import static com.dortefen.bangjob.job.activity.JobWorkAuthActivity.SOURCE_WORK_CARD;
import static com.dortefen.bangjob.job.activity.JobWorkAuthActivity.SOURCE_WORK_IMPROVE;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;
import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.IMButton;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.crouton.Crouton;
import com.dortefen.bangbang.uicomponents.crouton.Style;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.model.bean.user.JobUserInfo;
import com.dortefen.bangjob.common.model.config.ResultCode;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.bangjob.common.rx.retrofit.been.Wrapper02;
import com.dortefen.bangjob.common.rx.task.job.GetLocalImage;
import com.dortefen.bangjob.common.rx.task.job.SubmitBusinessInfo;
import com.dortefen.bangjob.common.rx.view.RxActivity;
import com.dortefen.bangjob.common.rx.view.component.RxPicturesObtainActionSheet;
import com.dortefen.bangjob.common.task.TaskManager;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.job.utils.JobImageUploader;
import com.dortefen.bangjob.job.utils.JobUserInfoHelper;
import com.dortefen.wmda.autobury.WmdaAgent;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * 提交用户信息
 */
public class JobSubmitAuthInfoActivity extends RxActivity implements IMHeadBar.IOnBackClickListener {

    /**
     * Intent extra keys read in dealIntentData; JobWorkAuthActivity fills both when it starts this
     * screen.
     */
    public final static String IMAGE_PATH = "path";
    public final static String SOURCE = "source";

    private IMHeadBar submitInfoHeadBar;
    private SimpleDraweeView sdvPortrait;
    private IMTextView tvUserName;
    private IMTextView tvUserPosition;
    private IMTextView tvShopName;
    private IMButton btnEdit;
    private IMImageView ivReplacePic, ivPic, ivDelete;
    private IMButton btnSubmitCheck;
    /**
     * Shared uploader instance that uploadImage uses to turn the local imagePath into a
     * server-relative URL.
     */
    private final JobImageUploader jobImageUploader = JobImageUploader.INSTANCE;
    /**
     * Built once in initViewById; each click on ivReplacePic shows it, and its result stream
     * supplies a new local path.
     */
    private RxPicturesObtainActionSheet picturesObtainActionSheet;

    /**
     * Source key from the intent, or empty when the extra is missing. An empty or unknown key
     * matches no branch, so no trace is logged and submitBusinessInfo sends type -1.
     */
    private String source;
    /**
     * Local path of the current photo. Empty means none is selected, which checkImageExsits
     * rejects.
     */
    private String imagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the intent must be read before the click streams use source and
        // imagePath, and the views must be inflated before listeners are attached and the photo is
        // loaded.
        dealIntentData();
        initViewById();
        initRxClick();
        setListener();
        doLogic();
    }

    private void doLogic() {
        // Loads the photo passed in by the intent as soon as the screen is created.
        getBitmapByPath();
    }

    /**
     * Copies both extras into fields and turns missing values into empty strings. With no intent
     * at all, both fields stay null, which the constant-first equals calls and TextUtils.isEmpty
     * also tolerate.
     */
    private void dealIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            imagePath = intent.getStringExtra(IMAGE_PATH);
            if (imagePath == null) {
                imagePath = "";
            }
            source = intent.getStringExtra(SOURCE);
            if (source == null) {
                source = "";
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume, not only on create, so the header shows whatever
        // JobUserInfoHelper holds when the user returns, for example from the screen opened by the
        // edit button.
        initUserInfo();
    }

    /**
     * Fills the header from the cached user info; if none is cached, the views keep their layout
     * contents. An empty contact or identity shows a placeholder text instead of a blank.
     */
    private void initUserInfo() {
        if (JobUserInfoHelper.getInstance().getJobUserInfo() != null) {
            JobUserInfo info = JobUserInfoHelper.getInstance().getJobUserInfo();
            // A null icon leaves the portrait view unchanged.
            if (info.getIcon() != null) {
                Uri uri = Uri.parse(info.getIcon());
                sdvPortrait.setImageURI(uri);
            }
            if (TextUtils.isEmpty(info.getContact())) {
                tvUserName.setText("未填写");
            } else {
                tvUserName.setText(info.getContact());
            }
            if (TextUtils.isEmpty(info.getIdentity())) {
                tvUserPosition.setText("未填写");
            } else {
                tvUserPosition.setText(info.getIdentity());
            }
            tvShopName.setText(info.getCompanyname());
        }
    }

    /**
     * Runs GetLocalImage for the current imagePath through submitForObservableWithBusy and hands
     * the result to GetImageBitmapObserver. It is called on create and after each successful
     * replace, and the subscription is registered so the activity can manage it.
     */
    private void getBitmapByPath() {
        addSubscription(submitForObservableWithBusy(new GetLocalImage(imagePath)).subscribe(new GetImageBitmapObserver()));
    }

    private void initViewById() {

        setContentView(R.layout.activity_job_submit_auth_info);

        submitInfoHeadBar = (IMHeadBar) findViewById(R.id.submit_info_headbar);

        sdvPortrait = (SimpleDraweeView) findViewById(R.id.sdv_portrait);
        tvUserName = (IMTextView) findViewById(R.id.tv_user_name);
        tvUserPosition = (IMTextView) findViewById(R.id.tv_user_position);
        tvShopName = (IMTextView) findViewById(R.id.tv_shop_name);

        btnEdit = (IMButton) findViewById(R.id.btn_edit);

        ivReplacePic = (IMImageView) findViewById(R.id.iv_replace_pic);
        ivPic = (IMImageView) findViewById(R.id.iv_pic);
        ivDelete = (IMImageView) findViewById(R.id.iv_delete);

        btnSubmitCheck = (IMButton) findViewById(R.id.btn_submit_check);

        picturesObtainActionSheet = new RxPicturesObtainActionSheet(this, getSupportFragmentManager(), 1);
    }

    private void initRxClick() {
        // Each click flatMaps into a fresh action-sheet observable, so this one subscription
        // serves every click for the life of the screen.
        addSubscription(RxView.clicks(ivReplacePic).flatMap(new Func1<Void, Observable<String>>() {
            @Override
            public Observable<String> call(Void aVoid) {
                // Only the three known sources log a trace; any other key logs nothing.
                if (SOURCE_BUSINESS_CARD.equals(source)) {
                    Logger.trace("bjob_rz_mingpian_cxsc_click");
                } else if (SOURCE_WORK_IMPROVE.equals(source)) {
                    Logger.trace("bjob_rz_zzzm_cxsc_click");
                } else if (SOURCE_WORK_CARD.equals(source)) {
                    Logger.trace("bjob_rz_gongka_cxsc_click");
                }
                // Picker errors become an empty path here, so they reach onNext as a failure
                // instead of ending the outer click stream, which would stop later clicks from
                // doing anything.
                return picturesObtainActionSheet.show().onErrorReturn(new Func1<Throwable, String>() {
                    @Override
                    public String call(Throwable throwable) {
                        return "";
                    }
                });
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<String>() {
            @Override
            public void onNext(String path) {
                // A non-empty path replaces imagePath and reloads the preview. An empty one, from
                // a cancelled or failed pick, shows the placeholder and an alert but leaves
                // imagePath as it was.
                if (!TextUtils.isEmpty(path)) {
                    imagePath = path;
                    getBitmapByPath();
                } else {
                    setReplaceVisible();
                    Crouton.makeText(JobSubmitAuthInfoActivity.this, "照片获取失败", Style.ALERT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Reached only if the stream itself fails; after that the click subscription has
                // ended.
                setReplaceVisible();
                Crouton.makeText(JobSubmitAuthInfoActivity.this, "照片获取失败", Style.ALERT).show();
            }
        }));
    }

    /**
     * Receives the decoded bitmap from GetLocalImage. A null bitmap and an error both clear
     * imagePath, so a photo that could not be displayed cannot be submitted.
     */
    private class GetImageBitmapObserver extends Subscriber<Bitmap> {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            imagePath = "";
            setReplaceVisible();
            Crouton.makeText(JobSubmitAuthInfoActivity.this, "照片获取失败", Style.ALERT).show();
        }

        @Override
        public void onNext(Bitmap bitmap) {
            if (bitmap != null) {
                // Swaps the placeholder for the preview and its delete button.
                ivReplacePic.setVisibility(View.GONE);
                ivPic.setImageBitmap(bitmap);
                ivPic.setVisibility(View.VISIBLE);
                ivDelete.setVisibility(View.VISIBLE);
            } else {
                imagePath = "";
                setReplaceVisible();
                Crouton.makeText(JobSubmitAuthInfoActivity.this, "照片获取失败", Style.ALERT).show();
            }
        }
    }

    private void setListener() {
        // The head bar reports back presses through IOnBackClickListener, and the other three
        // views route to onClick below. ivReplacePic is not registered here because initRxClick
        // handles its clicks.
        submitInfoHeadBar.setOnBackClickListener(this);
        btnEdit.setOnClickListener(this);
        ivDelete.setOnClickListener(this);
        btnSubmitCheck.setOnClickListener(this);
    }

    @Override
    public void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Passes the click to WmdaAgent before dispatching by view id.
        WmdaAgent.onViewClick(v);
        switch (v.getId()) {
            case R.id.btn_edit:
                if (SOURCE_BUSINESS_CARD.equals(source)) {
                    Logger.trace("bjob_rz_mingpian_edit_click");
                } else if (SOURCE_WORK_IMPROVE.equals(source)) {
                    Logger.trace("bjob_rz_zzzm_edit_click");
                } else if (SOURCE_WORK_CARD.equals(source)) {
                    Logger.trace("bjob_rz_gongka_edit_click");
                }
                // The header is re-read in onResume when the user comes back from this screen.
                startActivity(new Intent(this, JobCompanyDetailActivity.class));
                break;
            case R.id.iv_delete:
                if (SOURCE_BUSINESS_CARD.equals(source)) {
                    Logger.trace("bjob_rz_mingpian_delete_click");
                } else if (SOURCE_WORK_IMPROVE.equals(source)) {
                    Logger.trace("bjob_rz_zzzm_delete_click");
                } else if (SOURCE_WORK_CARD.equals(source)) {
                    Logger.trace("bjob_rz_gongka_delete_click");
                }
                // Delete only clears the path and the preview, so the user must pick a new photo
                // before submitting.
                imagePath = "";
                setReplaceVisible();
                break;
            case R.id.btn_submit_check:
                if (SOURCE_BUSINESS_CARD.equals(source)) {
                    Logger.trace("bjob_rz_mingpian_submit_click");
                } else if (SOURCE_WORK_IMPROVE.equals(source)) {
                    Logger.trace("bjob_rz_zzzm_submit_click");
                } else if (SOURCE_WORK_CARD.equals(source)) {
                    Logger.trace("bjob_rz_gongka_submit_click");
                }
                // The busy state is switched on here and stays on across the upload; the upload
                // error path turns it off again.
                if (checkImageExsits()) {
                    setOnBusy(true);
                    uploadImage();
                }
                break;
        }
    }

    /**
     * Shows the placeholder that accepts a new photo and hides the preview and its delete button;
     * each caller decides whether imagePath is cleared too.
     */
    private void setReplaceVisible() {
        ivPic.setVisibility(View.GONE);
        ivDelete.setVisibility(View.GONE);
        ivReplacePic.setVisibility(View.VISIBLE);
    }

    /**
     * Returns true when a photo path is set; otherwise it alerts the user and returns false.
     */
    private boolean checkImageExsits() {
        boolean result = false;
        if (TextUtils.isEmpty(imagePath)) {
            Crouton.makeText(this, "请选择图片上传", Style.ALERT).show();
        } else {
            result = true;
        }
        return result;
    }

    /**
     * First step of submission. It uploads the local file and, on success, appends the returned
     * string directly to the file host with no separator added, then passes the full URL to
     * submitBusinessInfo.
     */
    private void uploadImage() {
        jobImageUploader.execute(imagePath, "https://upload.images.example", "/enterprise/license/")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<String>() {

                    @Override
                    public void onError(Throwable e) {
                        // An upload failure ends the busy state started in onClick and shows the
                        // generic error text from ResultCode.
                        setOnBusy(false);
                        Crouton.makeText(JobSubmitAuthInfoActivity.this, ResultCode.getError(800001), Style.ALERT).show();
                    }

                    @Override
                    public void onNext(String url) {
                        String picUrl = "https://files.images.example" + url;
                        submitBusinessInfo(picUrl);
                    }
                });
    }

    /**
     * Second step of submission. It maps source to the numeric type sent with the picture URL:
     * business card 0, work improve 1, work card 2, and -1 for any other key. It then submits
     * through SubmitBusinessInfo.
     */
    private void submitBusinessInfo(String picUrl) {
        int type = -1;
        if (SOURCE_BUSINESS_CARD.equals(source)) {
            type = 0;
        } else if (SOURCE_WORK_IMPROVE.equals(source)) {
            type = 1;
        } else if (SOURCE_WORK_CARD.equals(source)) {
            type = 2;
        }
        addSubscription(submitForObservableWithBusy(new SubmitBusinessInfo(picUrl, type))
                .subscribe(new SimpleSubscriber<Wrapper02>() {
                    @Override
                    public void onNext(Wrapper02 wrapper02) {
                        // A non-null response logs the success trace even when resultcode reports
                        // a failure. Only resultcode 0 opens the success dialog and commits task
                        // ids 1019 and 1003 to TaskManager; any other code shows the server's
                        // resultmsg.
                        if (wrapper02 != null) {
                            if (SOURCE_BUSINESS_CARD.equals(source)) {
                                Logger.trace("bjob_rz_mingpian_submit_suc");
                            } else if (SOURCE_WORK_IMPROVE.equals(source)) {
                                Logger.trace("bjob_rz_zzzm_submit_suc");
                            } else if (SOURCE_WORK_CARD.equals(source)) {
                                Logger.trace("bjob_rz_gongka_submit_suc");
                            }
                            if (wrapper02.resultcode == 0) {
                                showNoteDialog("提交成功", wrapper02.resultmsg, "确定");
                                TaskManager.commitTask("1019");
                                TaskManager.commitTask("1003");
                            } else {
                                Crouton.makeText(JobSubmitAuthInfoActivity.this, wrapper02.resultmsg, Style.ALERT).show();
                            }
                        } else {
                            // A null response is treated like a request failure: it logs the fail
                            // trace and shows the generic error.
                            if (SOURCE_BUSINESS_CARD.equals(source)) {
                                Logger.trace("bjob_rz_mingpian_submit_fail");
                            } else if (SOURCE_WORK_IMPROVE.equals(source)) {
                                Logger.trace("bjob_rz_zzzm_submit_fail");
                            } else if (SOURCE_WORK_CARD.equals(source)) {
                                Logger.trace("bjob_rz_gongka_submit_fail");
                            }
                            Crouton.makeText(JobSubmitAuthInfoActivity.this, ResultCode.getError(800001), Style.ALERT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same fail trace and generic error as the null-response branch.
                        if (SOURCE_BUSINESS_CARD.equals(source)) {
                            Logger.trace("bjob_rz_mingpian_submit_fail");
                        } else if (SOURCE_WORK_IMPROVE.equals(source)) {
                            Logger.trace("bjob_rz_zzzm_submit_fail");
                        } else if (SOURCE_WORK_CARD.equals(source)) {
                            Logger.trace("bjob_rz_gongka_submit_fail");
                        }
                        Crouton.makeText(JobSubmitAuthInfoActivity.this, ResultCode.getError(800001), Style.ALERT).show();
                    }
                }));
    }

    /**
     * Shows a non-editable alert. Its only button, or a first back press, opens
     * JobAuthenticationActivity and finishes this screen, so the submitted form is removed from
     * the back stack.
     */
    private void showNoteDialog(String title, String message, String buttonText) {
        IMAlert.Builder imWarmSmsDialog = new IMAlert.Builder(this);
        imWarmSmsDialog.setEditable(false);
        imWarmSmsDialog.setTitle(title);
        imWarmSmsDialog.setMessage(message);
        imWarmSmsDialog.setNegativeButton(buttonText, new IMAlert.IOnClickListener() {

            @Override
            public void onClick(View view, int which) {
                redirect();
                finish();
            }
        });
        IMAlert malert = imWarmSmsDialog.create();
        malert.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                // A repeat count of 0 limits this to the first event of a back press, so holding
                // the key does not start the next screen repeatedly. Returning false leaves the
                // event unconsumed.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    dialog.dismiss();
                    redirect();
                    finish();
                }
                return false;
            }
        });
        malert.show();
    }

    /**
     * Opens the authentication screen. Both dialog exits call this just before finish.
     */
    private void redirect() {
        startActivity(new Intent(this, JobAuthenticationActivity.class));
    }
}
