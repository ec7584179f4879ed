/*
 * Runs the business-licence screen, where the user adds one licence image, has its fields read
 * back, then corrects and submits them. An image from the gallery or camera replaces dataList.
 * checkAndUploadImage reads the image's size on an io thread, uploads it, and either sends the
 * upload path to OCR or submits directly. OCR results fill the form through OCRLicenceObserver. On
 * submit, checkInfoIsComplete validates the fields in a fixed order and copies them into
 * publishLicenseVO. mResultType, read once in initView, chooses between the proxy path (answered
 * in onResponse) and the Rx task path (answered in SubmitLicenceObserver), and sets the "from"
 * value on every trace.
 */
package com.dortefen.bangjob.job.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.IMButton;
import com.dortefen.bangbang.uicomponents.IMEditText;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.crouton.Crouton;
import com.dortefen.bangbang.uicomponents.crouton.Style;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.model.config.ResultCode;
import com.dortefen.client.framework.protoconfig.module.locationmap.vo.City;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.EmptyEvent;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.bangjob.common.rx.retrofit.been.Wrapper02;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.bangjob.common.rx.task.job.OCRLicenceInfo;
import com.dortefen.bangjob.common.rx.task.job.SubmitLicenceInfo;
import com.dortefen.bangjob.common.rx.view.RxActivity;
import com.dortefen.bangjob.common.utils.DateUtil;
import com.dortefen.bangjob.common.utils.DialogFactory;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.common.view.activity.SelectCityActivity;
import com.dortefen.bangjob.common.view.activity.SelectPictureActivity;
import com.dortefen.bangjob.common.view.component.JobCompanyLocalImagePager;
import com.dortefen.bangjob.common.view.component.JobCompanyLocalImageView;
import com.dortefen.bangjob.common.view.component.JobCompanySelectView2;
import com.dortefen.bangjob.job.model.vo.JobPublishLicenseVO;
import com.dortefen.bangjob.job.model.vo.LicenceInfoVo;
import com.dortefen.bangjob.job.proxy.JobVerifyLicenseProxy;
import com.dortefen.bangjob.job.utils.JobImageUploader;
import com.dortefen.bangjob.job.utils.JobPublishParamsCheckUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Works as its own head-bar back listener, image-pager callback and date-picker listener, so
 * dialogs and pickers call straight back into this screen's state.
 */
public class JobVerifyLicenseActivity extends RxActivity implements IMHeadBar.IOnBackClickListener, JobCompanyLocalImagePager.IImageRefresh, DialogFactory.IRefreshUIListener {
    public static final String RESULT_TYPE = "result_type";//启动参数：决定提交营业执照后的处理方式
    /**
     * Also the default when the extra is absent. onCreate finishes the screen at once when the
     * type ends up as this value.
     */
    public static final int RESULT_OCR = 0;
    public static final int RESULT_SUBMIT = 1;//仅提交营业执照
    public static final int RESULT_PUBLISH = 2;//提交营业执照后，可跳转到职位发布
    public static final int RESULT_AUTH = 3;//提交营业执照后，跳转到认证页
    public static final int RESULT_DEFAULT = 4;
    /**
     * Shares the value 1 with RESULT_SUBMIT.
     */
    public static final int RESULT_DIALOG = 1;

    /**
     * Holds one of the RESULT_* values. It decides which submit path runs, which dialog follows
     * success, and the trace "from" value.
     */
    private int mResultType;//跳转类型

//S1-1 基础控件
    private IMHeadBar verify_license_headbar;
    private IMTextView spot_city_txt, term_of_operation_end;
    private IMEditText register_num_text, company_name_txt, leal_person_txt;//注册号，公司名称，法人
    private ViewGroup spot_city_layout;//城市
    private IMButton next_step_publish;
    private View upload_licence_pic, licence_pic_layout, licence_info_layout, licence_ex, view_ex_pic_bt;//营业执照图片，执照图片，填写信息视图，示例图，示例按钮

    private JobCompanySelectView2 add_license_picture; //营业执照图片列表：增加，删除
    private JobVerifyLicenseProxy mProxy;

    /**
     * The field that failed the last validation. Its red border is removed at the start of the
     * next checkInfoIsComplete run.
     */
    private View currentErrorView;
    private String isStartActivityJs = "";

    /**
     * A weak reference, so this screen does not hold the preview fragment alive. Every use checks
     * get() for null first.
     */
    private WeakReference<JobCompanyLocalImageView> mJobCompanyImageViewReference;//大图预览

    /**
     * The local paths of the chosen licence images. It holds at most one entry, and the first
     * entry is the one that gets uploaded.
     */
    private ArrayList<String> dataList;
    private final int mMaxPictureCount = 1;//营业执照最多上传1张
    /**
     * Written in the size check before upload and read in the upload's onNext. With value 1 the
     * OCR step is skipped and the "too small" dialog is shown.
     */
    private int state;//图片校验状态：1 表示图片尺寸过小

    //S1-2 数据
    private String authEndTime = "";//认证终止时间
    /**
     * Gathers the values that are submitted. images stays empty until an upload succeeds, and
     * checkInfoIsComplete uses that emptiness to decide whether to upload first.
     */
    private JobPublishLicenseVO publishLicenseVO;

    /**
     * Set just before the camera intent is launched, so it must still hold the same file when the
     * TAKE_PICTURE result arrives.
     */
    protected File picFile;// 拍照返回的file
    /**
     * Request codes for the two image sources. Request code 1 is used separately for the city
     * picker.
     */
    private static final int SELECTED_PICTURE = 20;// 从图库选择
    private static final int TAKE_PICTURE = 21;// 单个拍照

    //S1-3 图片上传
    private final JobImageUploader jobImageUploader = JobImageUploader.INSTANCE;//图片上传

    /**
     * Wires the picture grid's callbacks to this screen: gallery pick, camera capture, large
     * preview and add-button tracing. The grid is limited to mMaxPictureCount images.
     */
    public void initImageGridView(JobCompanySelectView2 mAddCompanyImg) {
        mAddCompanyImg.setMaxPicture(mMaxPictureCount);
        mAddCompanyImg.setFragmentManager(getSupportFragmentManager());
        mAddCompanyImg.setListener(new JobCompanySelectView2.ISelectPictureListener() {
            @Override
            public void onSelectPicture() {//从图库选取图片
                Intent intent = new Intent(JobVerifyLicenseActivity.this, SelectPictureActivity.class);
                Bundle bundle = new Bundle();
                // Passes the current list so the picker can show what is already chosen. SIZE of 1
                // matches the one-image limit.
                bundle.putStringArrayList("SELECTED_PICTURE", dataList);
                bundle.putInt("SIZE", 1);
                intent.putExtras(bundle);
                startActivityForResult(intent, SELECTED_PICTURE);
            }

            @Override
            public void onClickPicture(List<String> images, String selectedItemUrl) {//点击某张图片，打开大图预览
                JobCompanyLocalImageView imageView = new JobCompanyLocalImageView();
                mJobCompanyImageViewReference = new WeakReference<>(imageView);
                imageView.setImages(images);
                // Matches the tapped image by file name, so the preview opens on the right page
                // even when paths differ only in their directories.
                final int pos = getPosition(selectedItemUrl, images);
                imageView.setInitPosition(pos);
                imageView.show(getSupportFragmentManager());
            }

            @Override
            public void onClickTakePicture() {//有拍照动作
                // The camera writes the photo to this file through EXTRA_OUTPUT. Its name is the
                // current millisecond timestamp, so each capture gets a new file.
                File pictureDir = new File(Environment.getExternalStorageDirectory() + "/58bangjob/images");
                String pictureName = String.valueOf(System.currentTimeMillis()) + ".jpg";
                picFile = new File(pictureDir, pictureName);
                Intent takePictureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(picFile));
                startActivityForResult(takePictureIntent, TAKE_PICTURE);
            }

            @Override
            public void onFinishImageLoaderAllPictureSuccess() {

            }

            @Override
            public void onFinishImageLoaderAllPictureFail() {

            }

            @Override
            public void onAddPicBtnClick() {
                // Traces this event only while the image area is hidden, that is, once the form
                // has replaced the upload area.
                if (licence_pic_layout.getVisibility() != View.VISIBLE){
                    the_trace("bjob_rz_license_two_photo_click");
                }
            }
        });
    }

    /**
     * Must run after initView, because the proxy and the VO are only used by click handlers that
     * initListener installs afterwards.
     */
    private void initData() {//J 初始化数据
        publishLicenseVO = new JobPublishLicenseVO();
        mProxy = new JobVerifyLicenseProxy(getProxyCallbackHandler(), this);
    }

    private void initListener() {
        verify_license_headbar.setOnBackClickListener(this);
        // All of these route to onClick(View), which switches on the view id.
        spot_city_layout.setOnClickListener(this);
        term_of_operation_end.setOnClickListener(this);
        add_license_picture.setOnClickListener(this);
        next_step_publish.setOnClickListener(this);
        upload_licence_pic.setOnClickListener(this);
        licence_ex.setOnClickListener(this);
        view_ex_pic_bt.setOnClickListener(this);
    }

    private void initView() {//J 初始化布局单元
        verify_license_headbar = (IMHeadBar) findViewById(R.id.verify_license_headbar);
        register_num_text = (IMEditText) findViewById(R.id.register_num_text);
        company_name_txt = (IMEditText) findViewById(R.id.company_name_txt);
        leal_person_txt = (IMEditText) findViewById(R.id.leal_person_txt);
        spot_city_layout = (ViewGroup) findViewById(R.id.spot_city_layout);
        term_of_operation_end = (IMTextView) findViewById(R.id.term_of_operation_end);
        add_license_picture = (JobCompanySelectView2) findViewById(R.id.add_license_picture);
        next_step_publish = (IMButton) findViewById(R.id.next_step_publish);
        spot_city_txt = (IMTextView) findViewById(R.id.spot_city_txt);
        licence_pic_layout = findViewById(R.id.licence_pic_layout);
        licence_ex = findViewById(R.id.licence_ex);
        view_ex_pic_bt = findViewById(R.id.view_ex_pic_bt);
        upload_licence_pic = findViewById(R.id.upload_licence_pic);
        licence_info_layout = findViewById(R.id.licence_info_layout);
        // A caller that sets isStartActivityJs passes the type as a string. A parse failure leaves
        // mResultType at 0 (RESULT_OCR), so onCreate then closes the screen.
        isStartActivityJs = getIntent().getStringExtra("isStartActivityJs");
        if (!TextUtils.isEmpty(isStartActivityJs)) {
            try {
                mResultType = Integer.parseInt(getIntent().getStringExtra(RESULT_TYPE));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // An intent without the extra also yields RESULT_OCR, which closes the screen in
            // onCreate.
            mResultType = getIntent().getIntExtra(RESULT_TYPE, RESULT_OCR);
        }
        add_license_picture.setTipText(getString(R.string.business_license_hint));
        add_license_picture.setLeftTextGone();
        add_license_picture.setTipVisibility(View.GONE);
        add_license_picture.setTextLeft();
        add_license_picture.setNumColumns(3);
        add_license_picture.hasHeadIcon(false);
        initImageGridView(add_license_picture);
    }

//S4 布局控件点击跳转
    @Override
    public void onBackClick(View view) {
        finish();
    }

    @Override
    public void onImageDelete(List<String> selectedPictures, int position) {
        // Traces the deletion, then syncs the list and the preview. checkAndUploadImage also calls
        // this with (null, 0) to clear a rejected image.
        the_trace("bjob_rz_license_photo_delete");
        handleImageDelete(selectedPictures, position);
    }
    //S4 网络请求
    @Override
    protected void onResponse(ProxyEntity proxyEntity) {
        super.onResponse(proxyEntity);
        if ("action_publish_license".equals(proxyEntity.getAction())) {
            // Clears the busy state set in submitKZLicenceInfo, for both success and error
            // replies.
            setOnBusy(false);
            if (proxyEntity.getErrorCode() == 0) {
                if (mResultType == RESULT_SUBMIT) {
                    // On success the dialog depends on the type: SUBMIT shows a confirm-and-close
                    // dialog, and PUBLISH asks whether to go on to publishing.
                    submitSuccessDialog((String) proxyEntity.getData());
                } else if (mResultType == RESULT_PUBLISH) {//提交完营业执照，询问是否去发布
                    goToPublishDialog();
                }
            } else {
                Crouton.makeText(this, proxyEntity.getData().toString() , Style.ALERT).show();
            }
        }
    }

//S2-1 更新UI
    private void handleImageDelete(List<String> images, int position) {
        // This cast assumes the grid passes an ArrayList or null.
        dataList = (ArrayList<String>) images;
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        refreshLicensePicView();
        if (mJobCompanyImageViewReference != null && mJobCompanyImageViewReference.get() != null) {//图片删光时关闭大图浏览
            if (dataList.size() <= 0) {
                mJobCompanyImageViewReference.get().dismiss();
            } else {
                mJobCompanyImageViewReference.get().onImageDelete(images, position);
            }
        }
    }

    @Override
    public void onImagePositionChanged(List<String> list, int position) {
        // Copies into a new list so dataList never shares the caller's list. A null list becomes
        // empty.
        final List<String> delList = new ArrayList<>();
        if (list != null) {
            delList.addAll(list);
        }
        dataList = (ArrayList<String>) delList;
        refreshLicensePicView();
        if (mJobCompanyImageViewReference != null && mJobCompanyImageViewReference.get() != null) {//进行position切换，相应更改大图浏览
            mJobCompanyImageViewReference.get().onImagePositionChanged(dataList, position);
        }
    }
    //S7 信息校验
    private boolean isPassed(String checkedMsg, View targetView) {
        if (!StringUtils.isNullOrEmpty(checkedMsg)) {
            targetView.setBackgroundResource(R.drawable.red_edittext_border_background);
            targetView.requestFocus();
            try {
                if (targetView instanceof EditText) {
                    EditText editText = (EditText) targetView;
                    Editable etext = editText.getText();
                    if (etext instanceof Spannable) {
                        Selection.setSelection((Spannable) etext, etext.length());
                    }
                }
            } catch (Exception e) {
            }
            currentErrorView = targetView;
            Crouton.makeText(this, checkedMsg, Style.ALERT).show();
            return false;
        }
        return true;
    }

    private void refreshLicensePicView() {//按照图片列表刷新 add_license_picture
        if (add_license_picture != null) {
            // Replaces the grid contents with dataList on each call. A null grid is skipped.
            add_license_picture.addPictureData(dataList, true);
        }
    }

    private void redirect() {//跳转到企业认证页
        startActivity(new Intent(this, JobAuthenticationActivity.class));
    }

    /**
     * Marks a failure in the image size check so that onError in checkAndUploadImage can tell it
     * apart from upload errors and clear the image.
     */
    class ImageErrorResult extends RuntimeException{
        private String msg;
        public ImageErrorResult(String msg){
            this.msg=msg;
        }
        public void setMsg(String msg){
            this.msg=msg;
        }
        public String getMsg(){
            return msg;
        }
    }
    /**
     * The proxy path. Busy is cleared in onResponse when the "action_publish_license" reply
     * arrives.
     */
    private void submitKZLicenceInfo(){//通过代理提交营业执照
        setOnBusy(true);
        mProxy.verifyLicense(publishLicenseVO);
    }
    /**
     * Shown after a successful task submit. Its single button closes the screen and, for
     * RESULT_AUTH, opens the enterprise authentication page first.
     */
    private void showNoteDialog(String title, String content, String btnContent) {//通知弹层
        IMAlert.Builder builder = new IMAlert.Builder(this);
        builder.setEditable(false);
        builder.setTitle(title);
        builder.setMessage(content);
        builder.setNegativeButton(btnContent, new IMAlert.IOnClickListener() {
            @Override
            public void onClick(View view, int which) {
                if(mResultType==RESULT_AUTH) {
                    redirect();
                }
                finish();
            }
        });
        IMAlert showPortraitDialog = builder.create();
        // For RESULT_AUTH the first Back press closes the dialog, opens the authentication page
        // and finishes. Returning false leaves the event unconsumed.
        if(mResultType==RESULT_AUTH){
            showPortraitDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                        dialog.dismiss();
                        redirect();
                        finish();
                    }
                    return false;
                }
            });
        }else {
            // For other types only touches outside the dialog are blocked, so it can be closed
            // only by its button or by Back.
            showPortraitDialog.setCanceledOnTouchOutside(false);
        }
        showPortraitDialog.show();
    }

    //S3 网络请求与回调
    private void submitLicenceInfo(){
            // Falls back to 1 when the city tag is null or not numeric, for example when OCR
            // filled the city with a non-numeric id.
            int cityId = 1;
            try{
                cityId = Integer.parseInt(publishLicenseVO.city);
            }catch (Exception e){

            }
        SubmitLicenceInfo param = new SubmitLicenceInfo(
                publishLicenseVO.regnum,
                publishLicenseVO.company,
                publishLicenseVO.otherName,
                publishLicenseVO.legal,
                cityId,
                authEndTime,
                publishLicenseVO.isLongTime,
                publishLicenseVO.images);
        // The task path, used for RESULT_AUTH and RESULT_DEFAULT. Replies arrive in
        // SubmitLicenceObserver.
        addSubscription(submitForObservableWithBusy(param).subscribe(new SubmitLicenceObserver()));
    }

    /**
     * Picks the submit path by type. RESULT_OCR and unknown values submit nothing.
     */
    private void submitLicence(int type) {//提交营业执照
        switch (type) {
            case RESULT_SUBMIT:
            case RESULT_PUBLISH:
                submitKZLicenceInfo();//通过代理提交
                break;
            case RESULT_AUTH:
            case RESULT_DEFAULT:
                submitLicenceInfo();//通过任务提交
                break;
        }
    }

    /**
     * Sends the uploaded path to OCR. The extracted fields arrive in OCRLicenceObserver.
     */
    private void ocrLicence(String url){
        OCRLicenceInfo param = new OCRLicenceInfo(url);
        addSubscription(submitForObservableWithBusy(param).subscribe(new OCRLicenceObserver()));
    }

    private class SubmitLicenceObserver extends Subscriber<Wrapper02>{

        @Override
        public void onCompleted(){
        }

        @Override
        public void onError(Throwable e){
            the_trace("bjob_rz_license_submit_fail");
            Crouton.makeText(JobVerifyLicenseActivity.this, ResultCode.getError(800001), Style.ALERT).show();
        }

        /**
         * Only resultcode 0 counts as success. It shows the note dialog and posts "auth_success"
         * on RxBus so other listeners learn of the completed submit. Any other code shows the
         * server's message, and a null reply shows ResultCode.getError(800001).
         */
        @Override
        public void onNext(Wrapper02 resultVO){
            if(resultVO != null){
                the_trace("bjob_rz_license_submit_suc");
                if(resultVO.resultcode == 0){
                    showNoteDialog("提交成功", resultVO.resultmsg, "确定");//提交成功
                    EmptyEvent event = new EmptyEvent("auth_success");
                    RxBus.getInstance().postEvent(event);
                }else{
                    Crouton.makeText(JobVerifyLicenseActivity.this, resultVO.resultmsg, Style.ALERT).show();
                }
            }else{
                the_trace("bjob_rz_license_submit_fail");
                Crouton.makeText(JobVerifyLicenseActivity.this, ResultCode.getError(800001), Style.ALERT).show();
            }
        }
    }

    /**
     * Whether OCR succeeds or fails, the editable form is shown and the image area is hidden, so
     * the user can always type the fields by hand.
     */
    private class OCRLicenceObserver extends Subscriber<LicenceInfoVo>{

        @Override
        public void onCompleted(){
            if (licence_info_layout.getVisibility() != View.VISIBLE){
                licence_info_layout.setVisibility(View.VISIBLE);
            }

            if (licence_pic_layout.getVisibility() == View.VISIBLE){
                licence_pic_layout.setVisibility(View.GONE);
            }
        }

        @Override
        public void onError(Throwable e){
            if (e instanceof ErrorResult) {
                showMsg(((ErrorResult)e).getMsg());
                Log.e("ocr", "errorMsg: "+((ErrorResult)e).getMsg());
            }

            if (licence_info_layout.getVisibility() != View.VISIBLE){
                licence_info_layout.setVisibility(View.VISIBLE);
            }

            if (licence_pic_layout.getVisibility() == View.VISIBLE){
                licence_pic_layout.setVisibility(View.GONE);
            }
        }

        @Override
        public void onNext(LicenceInfoVo resultVO){
            // Writes only non-empty OCR values, so the user's earlier input is kept for fields OCR
            // could not read.
            if(resultVO != null){
                if (StringUtils.isNotEmpty(resultVO.regnum)) {
                    register_num_text.setText(resultVO.regnum);
                }

                if (StringUtils.isNotEmpty(resultVO.company)) {
                    company_name_txt.setText(resultVO.company);
                }

                if (StringUtils.isNotEmpty(resultVO.legal)) {
                    leal_person_txt.setText(resultVO.legal);
                }

                if (StringUtils.isNotEmpty(resultVO.endtime)) {
                    term_of_operation_end.setText(resultVO.endtime);
                    // Keeps the submit value separate from the shown text, since the task path
                    // sends authEndTime and not the label.
                    authEndTime = DateUtil.strFormatDate(resultVO.endtime);
                }

                // The city is set only when both name and id are present, because the id goes into
                // the tag that submitLicenceInfo parses.
                if (StringUtils.isNotEmpty(resultVO.city) && StringUtils.isNotEmpty(resultVO.cityId)) {
                    spot_city_txt.setText(resultVO.city);
                    spot_city_txt.setTag(resultVO.cityId);
                }
            }
        }
    }

//S1-4 图片预校验，尺寸过小时弹出提示
    private void checkAndUploadImage(final String path, final boolean needCommit){
        setOnBusy(true);
        addSubscription(Observable.create(new Observable.OnSubscribe<String>(){
            @Override
            public void call(Subscriber<? super String> subscriber){
                try{
                    BitmapFactory.Options newOpts = new BitmapFactory.Options();
                    //只读取图片尺寸，不解码像素
                    newOpts.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(path, newOpts);
                    newOpts.inJustDecodeBounds = false;

                    int w = newOpts.outWidth;
                    int h = newOpts.outHeight;
                    Log.d("license_img", "checkAndUploadImage call: w = " + w + " h = " + h);
                    // Requires at least 800 wide and 1000 high. For example, 750x1200 sets state
                    // to 1 and 900x1100 sets it to 0. The upload runs either way, and the flag
                    // only matters in onNext.
                    if (w < 800 || h < 1000){
                        state = 1;
                    }else{
                        state = 0;
                    }

                    subscriber.onNext(path);
                }catch(Exception e){
                    the_trace("bjob_rz_license_photo_too_small");
                    subscriber.onError(new ImageErrorResult(getString(R.string.licence_pic_small_tips)));
                }
            }
        }).subscribeOn(Schedulers.io()).flatMap(new Func1<String, Observable<String>>(){
            @Override
            public Observable<String> call(String s){
                // Runs on the io thread because subscribeOn applies upstream. It emits the
                // uploaded path that onNext receives.
                return jobImageUploader.execute(s, "https://upload.images.example", "/enterprise/license/", 1000.0F, 1000.0F);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<String>(){
            @Override
            public void onError(Throwable e){
                setOnBusy(false);
                // A size-check failure always clears the image through onImageDelete, which also
                // records the delete trace.
                if (e instanceof ImageErrorResult){
                    Crouton.makeText(JobVerifyLicenseActivity.this, ((ImageErrorResult) e).getMsg(), Style.ALERT).show();

                    onImageDelete(null, 0);
                }else{
                    // While the form is still hidden, any upload error shows a message by error
                    // type and clears the image, so the user starts again from the empty upload
                    // area.
                    if (licence_info_layout.getVisibility() != View.VISIBLE){
                        if (e instanceof JobImageUploader.UploadException){
                            Crouton.makeText(JobVerifyLicenseActivity.this, "网络不给力哦～", Style.ALERT).show();
                        }else if (e instanceof ErrorResult){
                            Crouton.makeText(JobVerifyLicenseActivity.this, ((ErrorResult)e).getMsg(), Style.ALERT).show();
                        }else{
                            Crouton.makeText(JobVerifyLicenseActivity.this, ResultCode.getError(800001), Style.ALERT).show();
                        }

                        handleImageDelete(null, 0);
                    }else{
                        // Once the form is visible, the image is kept. An error is shown only for
                        // a submit-triggered upload, since a failed OCR-stage upload needs no
                        // message there.
                        if (needCommit){
                            if (e instanceof JobImageUploader.UploadException){
                                Crouton.makeText(JobVerifyLicenseActivity.this, "网络不给力哦～", Style.ALERT).show();
                            }else if (e instanceof ErrorResult){
                                Crouton.makeText(JobVerifyLicenseActivity.this, ((ErrorResult)e).getMsg(), Style.ALERT).show();
                            }else{
                                Crouton.makeText(JobVerifyLicenseActivity.this, ResultCode.getError(800001), Style.ALERT).show();
                            }
                        }
                    }
                }
            }

            @Override
            public void onNext(String s){
                Log.d("license_img", "onNext: url = " + s);
                if (needCommit){
                    // The images URL is set only after a successful upload, which makes
                    // checkInfoIsComplete pass its images check next time.
                    publishLicenseVO.images = "https://nocdn.images.example" + s;
                    // Completes the submit that checkInfoIsComplete postponed. This runs whatever
                    // the size flag says.
                    submitLicence(mResultType);
                }else{
                    if (state == 1){
                        // For a small image on the OCR path, the uploaded path is not stored, so
                        // submitting later uploads the image again with needCommit true.
                        showAuthPicDialog();
                    }else{
                        publishLicenseVO.images = "https://nocdn.images.example" + s;
                        ocrLicence(s);
                    }
                }
            }
        }));

    }

    /**
     * Lets the user either replace a small image or keep it. Keeping it skips OCR and shows the
     * empty form for manual entry.
     */
    private void showAuthPicDialog(){
        setOnBusy(false);
        Logger.trace("bjob_rz_license_photo_too_small2");
        IMAlert.Builder editBuilder = new IMAlert.Builder(this);
        editBuilder.setEditable(false);
        editBuilder.setMessage("上传图片过小，可能会影响审核结果。建议重新拍照上传");
        editBuilder.setPositiveButton("确定", new IMAlert.IOnClickListener() {
            @Override
            public void onClick(View v, int which) {
                Logger.trace("bjob_rz_license_photo_too_small_ok");

                // Clears the image before reopening the picker, so the grid stays within its
                // one-image limit.
                handleImageDelete(null, 0);

                add_license_picture.forceClick();
            }
        });

        editBuilder.setNegativeButton("取消", new IMAlert.IOnClickListener() {
            @Override
            public void onClick(View v, int which) {
                Logger.trace("bjob_rz_license_photo_too_small_cancel");

                if (licence_info_layout.getVisibility() != View.VISIBLE){
                    licence_info_layout.setVisibility(View.VISIBLE);
                }

                if (licence_pic_layout.getVisibility() == View.VISIBLE){
                    licence_pic_layout.setVisibility(View.GONE);
                }
            }
        });


        IMAlert dialog = editBuilder.create();
        dialog.show();
    }

//S1-5 清空已填写的执照信息
    private void clearLicenceData(){
        publishLicenseVO = new JobPublishLicenseVO();
        register_num_text.setText("");
        company_name_txt.setText("");
        leal_person_txt.setText("");
        term_of_operation_end.setText("");
        spot_city_txt.setText("");
        spot_city_txt.setTag("");
        authEndTime = "";
    }

    /**
     * Returns RESULT_OK with "action" set to 1 when the user chooses to publish and 0 when they
     * choose to finish, then closes the screen.
     */
    private void goToPublishDialog() {//提交成功后询问是否去发布职位
        final Intent data = new Intent();
        IMAlert.Builder builder = new IMAlert.Builder(this);
        builder.setTitle(getString(R.string.upload_license_success));
        builder.setMessage(getString(R.string.upload_license_success_msg));
        builder.setEditable(false);
        builder.setPositiveButton(getString(R.string.go_publish), new IMAlert.IOnClickListener() {
            @Override
            public void onClick(View v, int which) {
                data.putExtra("action", 1);
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        });
        builder.setNegativeButton(getString(R.string.complete), new IMAlert.IOnClickListener() {
            @Override
            public void onClick(View v, int which) {
                data.putExtra("action", 0);
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        });
        builder.create().show();
    }

    private void submitSuccessDialog(String msg) {
        IMAlert.Builder builder = new IMAlert.Builder(this);
        builder.setTitle(getString(R.string.upload_license_success));
        builder.setMessage("营业执照会在2-3个工作日内审核");
        builder.setEditable(false);
        builder.setIsShowNegativeButton(View.GONE);
        builder.setPositiveButton(getString(R.string.ok), new IMAlert.IOnClickListener() {
            @Override
            public void onClick(View v, int which) {
                finish();
            }
        });
        builder.create().show();
    }
    //S5 信息校验

        private String checkRegisterNum() {//注册号校验
            String regNum = register_num_text.getText().toString();
            String errorHint = JobPublishParamsCheckUtils.checkRegisterNum(regNum);
            if (!StringUtils.isNullOrEmpty(errorHint)) {

            }
            return errorHint;
        }

        private String checkCompanyName(EditText company_name_txt) {//公司全称校验
            String companyName = company_name_txt.getText().toString();
            String errorText = JobPublishParamsCheckUtils.checkCompanyName(companyName);
            if (!StringUtils.isNullOrEmpty(errorText)) {

            }
            return errorText;
        }

        /**
         * Returns "" or an error message, like the other check methods, so their results can be
         * passed straight to isPassed.
         */
        private String checkLicensePic() {//营业执照图片：列表不为空
            if (dataList == null || dataList.isEmpty()) {
                return "请上传营业执照图片";
            }
            return "";
        }

        //法人姓名校验
        private String checkLegalName() {
            String linkName = leal_person_txt.getText().toString();
            String errorHint = JobPublishParamsCheckUtils.checkLegalName(linkName);
            if (!StringUtils.isNullOrEmpty(errorHint)) {
            }
            return errorHint;
        }

        private String checkCityName() {//城市
            String spotCity = spot_city_txt.getText().toString();
            if (StringUtils.isNullOrEmpty(spotCity)) {
                return "请选择城市";
            }
            return "";
        }

        /**
         * Only checks that a value is shown. It does not check the date or whether it lies in the
         * past.
         */
        private String checkTime(TextView validTime) {//有效时间
            String time = validTime.getText().toString();
            if (StringUtils.isNullOrEmpty(time)) {
                return "请选择时间";
            }
            return "";
        }

        /**
         * Validates company name, registration number, legal person, city, expiry and image, in
         * that order, and copies each value into publishLicenseVO once it passes. It stops at the
         * first failure, so only one field is marked at a time. If no upload URL exists yet, it
         * starts an upload that submits by itself and returns false.
         */
        private boolean checkInfoIsComplete() {//检查必填信息是否完整  
            try {
                // Clears the red border left by the previous failed check before any new check
                // runs.
                if (currentErrorView != null) {
                    currentErrorView.setBackgroundResource(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!isPassed(checkCompanyName(company_name_txt), company_name_txt)) {
                return false;
            }
            publishLicenseVO.company = company_name_txt.getText().toString();

            if (!isPassed(checkRegisterNum(), register_num_text)) {
                return false;
            }
            publishLicenseVO.regnum = register_num_text.getText().toString();

            if (!isPassed(checkLegalName(), leal_person_txt)) {
                return false;
            }
            publishLicenseVO.legal = leal_person_txt.getText().toString();

            if (!isPassed(checkCityName(), spot_city_txt)) {
                return false;
            }
            // Takes the city id from the tag, which the city picker or OCR set, and not the shown
            // name.
            publishLicenseVO.city = (String)spot_city_txt.getTag();
            if (!isPassed(checkTime(term_of_operation_end), term_of_operation_end)) {
                return false;
            }
            publishLicenseVO.endtime = term_of_operation_end.getText().toString();
            // The long_term label maps isLongTime to 0, and any real date maps it to 1.
            if (getString(R.string.long_term).equals(publishLicenseVO.endtime)){
                publishLicenseVO.isLongTime = 0;
            }else{
                publishLicenseVO.isLongTime = 1;
            }
            if (!isPassed(checkLicensePic(), add_license_picture)) {
                return false;
            }
            if (StringUtils.isEmpty(publishLicenseVO.images)){
                //图片尚未上传，先上传，上传成功后再提交
                uploadLicenceImage(true);

                return false;
            }

            return true;
        }

    /**
     * Uploads only the first path in dataList. An empty or null list shows a message and redraws
     * the grid instead.
     */
    private void uploadLicenceImage(final boolean needCommit){
        if (dataList != null && dataList.size() > 0){
            checkAndUploadImage(dataList.get(0), needCommit);
        }else{
            Crouton.makeText(this, "图片不存在，请重新添加营业执照图片", Style.ALERT).show();
            refreshLicensePicView();
        }
    }

        /**
         * Compares only the text after the last "/". The last match wins and no match gives 0. For
         * example, "a/x.jpg" in ["c/x.jpg","d/y.jpg"] gives 0.
         */
        public int getPosition(String url, List<String> allUrl) {//按文件名查找图片位置
            String[] urls = url.split("/");
            String surl = urls[urls.length - 1];
            int pos = 0;
            for (int i = 0; i < allUrl.size(); i++) {
                String[] allurl = allUrl.get(i).split("/");
                String allsurl = allurl[allurl.length - 1];
                if (TextUtils.equals(surl, allsurl)) {
                    pos = i;
                }
            }
            return pos;
        }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the city picker launched from onClick. The chosen city's name is shown
        // and its id is stored in the tag for submission.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                the_trace("bjob_rz_license_submit_suc");
                City city = (City) data.getSerializableExtra("city_out");
                if (city != null ){
                    spot_city_txt.setText(city.getName());
                    spot_city_txt.setTag(city.getId());
                }
            }else{
                the_trace("bjob_rz_license_submit_fail");
            }
        }else if (requestCode == TAKE_PICTURE && resultCode == Activity.RESULT_OK){
            setOnBusy(true);
            if (picFile != null && StringUtils.isNotEmpty(picFile.getPath())) {
                dataList = new ArrayList<>();
                dataList.add(picFile.getPath());
                refreshLicensePicView();

                uploadLicenceImage(false);
            }
        }else if (requestCode == SELECTED_PICTURE && resultCode == 51201 &&
                data != null &&
                data.hasExtra("dataList")) {
            // A null list keeps the current dataList, which is then re-uploaded.
            ArrayList<String> images = (ArrayList<String>) data.getExtras().getSerializable("dataList");
            if (images != null) {
                dataList = new ArrayList<>();
                dataList.addAll(images);
            }
            refreshLicensePicView();
            uploadLicenceImage(false);
        }
    }

    /**
     * 打开营业执照认证页
     *
     * @param context
     * @param mResultType 对应 RESULT_* 常量
     */
    public static void startActivity(Context context, int mResultType) {
        // A null context is ignored. The type goes in as an int extra and is read in initView's
        // non-JS branch.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, JobVerifyLicenseActivity.class);
        intent.putExtra(RESULT_TYPE, mResultType);
        context.startActivity(intent);
    }

    /**
     * 以 RESULT_DEFAULT 打开
     *
     * @param context
     */
    public static void startActivity(Context context) {
        JobVerifyLicenseActivity.startActivity(context, RESULT_DEFAULT);
    }

    /**
     * Use this launcher when the caller needs the "action" result that goToPublishDialog sets for
     * RESULT_PUBLISH.
     */
    public static void startActivityForResult(Activity mActivity, int requestCode, int type) {
        if (mActivity == null) {
            return;
        }
        Intent intent = new Intent(mActivity, JobVerifyLicenseActivity.class);
        intent.putExtra(RESULT_TYPE, type);
        mActivity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_verify_license);
        the_trace("bjob_rz_license_page_show");
        the_trace("bjob_verify_licence_show");
        // initView must come first, since it looks up the views and reads mResultType, which
        // initData, initListener and the check below depend on.
        initView();
        initData();
        initListener();
        // Closes the screen right after setup when no usable type was given.
        if (mResultType == RESULT_OCR) {//类型为 RESULT_OCR 时直接关闭
            finish();
        }
    }
    //S7 日期选择回调
    @Override
    public void refreshUI(String year, int yearPosition, String month, int monthPosition) {

    }

    @Override
    public void refreshThreeUI(String year, int yearPosition, String month, int monthPosition, String day, int dayPosition) {

    }

    @Override
    public void refreshThreeUIWithButton(String year, int yearPosition, String month, int monthPosition, String day, int dayPosition, boolean longTime){
        // Long term stores the label as both the shown text and authEndTime. Otherwise the shown
        // text uses a Chinese date pattern and authEndTime uses "yyyy-MM-dd", for example
        // 2030-05-01.
        if (longTime){
            term_of_operation_end.setText(getString(R.string.long_term));
            authEndTime = getString(R.string.long_term);
        }else {
            String displayTime = DateUtil.formatDate(year, month, day, new SimpleDateFormat("yyyy年MM月dd日"));
            authEndTime = DateUtil.formatDate(year, month, day, new SimpleDateFormat("yyyy-MM-dd"));
            term_of_operation_end.setText(displayTime);
        }
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        switch (v.getId()) {
            case R.id.spot_city_layout:
                Intent loginIntent = new Intent(this, SelectCityActivity.class);
                startActivityForResult(loginIntent, 1);
                break;
            case R.id.term_of_operation_end:
                // Starts the date picker at today's date as "yyyy-MM-dd", with "-" as the
                // separator.
                String endTime = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Calendar.getInstance().getTime());
                DialogFactory.createJobDatePickerDialog(endTime, "-", this, this).show();
                break;
            case R.id.next_step_publish:
                the_trace("bjob_rz_license_auth_click");
                // Submits here only when every check passes and the image URL already exists.
                // Otherwise checkInfoIsComplete has either marked an error or started an upload
                // that submits by itself.
                if (checkInfoIsComplete()) {
                    submitLicence(mResultType);
                }
                break;
            case R.id.licence_ex:
            case R.id.view_ex_pic_bt:
                the_trace("bjob_rz_license_ex_click_big");
                startActivity(new Intent(this, LicenceExampleActivity.class));
                overridePendingTransition(0, 0);
                break;
            case R.id.upload_licence_pic:
                if (add_license_picture != null){
                    the_trace("bjob_rz_license_one_photo_click");
                    // Opens the grid's picture source options as if its add button had been
                    // tapped.
                    add_license_picture.forceClick();
                }
                break;
            default:
                break;
        }
    }


//S8 埋点
    public void the_trace(String actionTrace) {

        if(RESULT_SUBMIT == mResultType || RESULT_PUBLISH == mResultType){

            Logger.trace(actionTrace, "", "from", "1");
        } else if (RESULT_AUTH == mResultType){
            Logger.trace(actionTrace, "", "from", "0" );
        } else{

            Logger.trace(actionTrace, "", "from", "");
        }
    }
}
