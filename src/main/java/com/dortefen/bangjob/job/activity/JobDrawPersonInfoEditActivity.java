/*
 * Lets the signed-in recruiter edit their own profile: avatar, name, identity, email, phone and wx
 * ID. On creation it binds the views, sets up the click streams, and loads the profile behind a
 * busy indicator. A successful load fills the form, caches the values locally, and only then
 * attaches the watchers that mark the form as changed. An avatar click runs pick, size check, crop
 * and upload, and keeps the returned path in icon. Submit checks the audit state, may ask for
 * confirmation, sends every field in one save request, refreshes the local cache and bus
 * listeners, and finishes. Back with unsaved changes offers to save through the same submit click.
 */
package com.dortefen.bangjob.job.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;
import com.soundcloud.android.crop.Crop;
import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.RegularEditText;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.model.vo.AuditStateVo;
import com.dortefen.bangjob.job.model.vo.JobPersonInfoVo;
import com.dortefen.bangjob.job.proxy.GetPersonInfoTask;
import com.dortefen.bangjob.job.proxy.SetPersonInfoTask;
import com.dortefen.bangjob.job.task.CheckAuditStateTask;
import com.dortefen.bangjob.job.utils.JobFunctionalUtils;
import com.dortefen.bangjob.module.companydetail.view.widgets.JobCompanyEditView;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.EmptyEvent;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.retrofit.ErrorResultHelper;
import com.dortefen.client.framework.rx.view.component.RxAvatarActionSheet;
import com.dortefen.client.framework.service.imageupload.CFUploadConfig;
import com.dortefen.client.framework.upload.CFUploadInterface;
import com.dortefen.client.framework.user.UserComponent;
import com.dortefen.client.framework.user.login.wuba.user.JobUserInfo;
import com.dortefen.client.framework.utils.JobPublishParamsCheckUtils;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.io.File;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

@Deprecated
public class JobDrawPersonInfoEditActivity extends RxActivity implements IMHeadBar.IOnBackClickListener, View.OnClickListener{

    /**
     * Created in initView; bindAvaterEditClick shows it on each avatar click, and its result is
     * the local path of the picked image.
     */
    private RxAvatarActionSheet rxPicturesObtainActionSheet = null;
    /**
     * Path of the most recent cropped image. A pick that yields no crop URI leaves the previous
     * path in place, and the upload step reads this field.
     */
    private String localImageDir = "";

    private IMHeadBar mHeadBar;

    private View errorView;

    private View normalView;

    private SimpleDraweeView nameImg;

    private RegularEditText nameText;

    private View identityLayout;

    private IMTextView identityText;

    private JobCompanyEditView comEmailView;

    private JobCompanyEditView comPhoneView;

    private EditText wxText;

    private Button submitButton;

    /**
     * Holds the name and identity views, the only two fields that validation can highlight;
     * clearWarningView casts each one to TextView.
     */
    private View[] needWarningView;


    /**
     * Relative avatar path as the server returns it. It is sent back unchanged on save and
     * expanded with getFullPicUrl only for display and for the local cache.
     */
    private String icon ="";
    /**
     * Name, identity and wx ID as loaded. Identity is also replaced by the selection screen;
     * checkParams copies contact from the name field, while the save request reads name and wx
     * straight from their views.
     */
    private String contact = "";
    private String identity = "";
    private String wxId = "";

    private TextView mIconScore;
    private TextView mScoreBeyond;
    private TextView mIconTips;
    private TextView mEmptyTips;
    private LinearLayout mHeadTips;
    private ImageView mEditAvataBtn;


    /**
     * Set by the text watcher, by a returned identity selection and by a finished crop. onBack
     * reads it to decide whether to ask before leaving.
     */
    private boolean hasChange;

    /**
     * Stays null until a load succeeds; setPersonInfo turns a save attempted while it is null into
     * an error.
     */
    private JobPersonInfoVo jobPersonInfoVo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: views must be bound before initListener and initRxEvent attach to
        // them, and the request comes last because its callbacks write into those views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.job_draw_company_person_info_edit);
        initView();
        initListener();
        initRxEvent();
        getPersonInfoTask();
    }

    private void initView() {
        mHeadBar = (IMHeadBar) findViewById(R.id.draw_company_person_info_header);
        errorView = findViewById(R.id.draw_company_person_info_no_data_view);
        normalView = findViewById(R.id.draw_company_person_info_normal_layout);
        nameImg = (SimpleDraweeView)findViewById(R.id.person_image_item);
        nameText = (RegularEditText)findViewById(R.id.draw_company_person_name_item);
        identityLayout = findViewById(R.id.draw_company_person_identity_layout);
        identityText = (IMTextView)findViewById(R.id.draw_company_person_identity_item);

        comEmailView = (JobCompanyEditView) findViewById(R.id.draw_company_person_setting_email);
        comEmailView.setTitle(getResources().getString(R.string.job_setting_email_title));
        comEmailView.setHintViewColor("#E1E8F0");

        comPhoneView = (JobCompanyEditView) findViewById(R.id.draw_company_cm_person_setting_phone);
        comPhoneView.setTitle(getResources().getString(R.string.job_setting_phone_title));
        comPhoneView.setHintViewColor("#E1E8F0");

        wxText = (EditText) findViewById(R.id.draw_company_wx_item);
        submitButton = (Button) findViewById(R.id.draw_company_person_info_done_btn);
        needWarningView = new View[]{nameText,identityText};

        mEditAvataBtn = (ImageView) findViewById(R.id.iv_edit_btn);
        mIconScore = (TextView)findViewById(R.id.tv_user_head_score);
        mScoreBeyond = (TextView)findViewById(R.id.tv_user_head_rank);
        mIconTips = (TextView)findViewById(R.id.tv_user_head_evaluate);
        mEmptyTips = (TextView)findViewById(R.id.tv_user_head_empty_tips);
        mHeadTips = (LinearLayout)findViewById(R.id.ll_head_tip_root);

        // One sheet is shared by both avatar triggers, the image and the edit button.
        rxPicturesObtainActionSheet = new RxAvatarActionSheet(this, 1);

    }

    private void initListener() {

        mHeadBar.setOnBackClickListener(this);
        mHeadBar.enableDefaultBackEvent(this);
        // The error view doubles as a retry button; onClick routes its id back to
        // getPersonInfoTask.
        errorView.setOnClickListener(this);


    }

    private void initRxEvent() {
        initHeadViewEvent();
        initIdentityEvent();
        initNameViewEvent();
        initSubmitEvent();
    }

    private void getPersonInfoTask() {
        GetPersonInfoTask getPersonInfoTask = new GetPersonInfoTask();
        // The request runs with the busy indicator, and its subscription is registered so it is
        // tied to the activity's lifetime.
        addSubscription(submitForObservableWithBusy(getPersonInfoTask).subscribe(new SimpleSubscriber<JobPersonInfoVo>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure only the retry view stays visible; hiding submit also blocks any save
                // attempt without loaded data.
                errorView.setVisibility(View.VISIBLE);
                normalView.setVisibility(View.GONE);
                submitButton.setVisibility(View.GONE);
            }

            @Override
            public void onNext(JobPersonInfoVo jobPersonInfoVo) {
                super.onNext(jobPersonInfoVo);
                // A null result leaves the visibilities and the form as they were, so the user
                // sees whatever state was showing before.
                if(jobPersonInfoVo == null){
                    return;
                }
                JobDrawPersonInfoEditActivity.this.jobPersonInfoVo = jobPersonInfoVo;
                errorView.setVisibility(View.GONE);
                normalView.setVisibility(View.VISIBLE);
                submitButton.setVisibility(View.VISIBLE);
                setViewData(jobPersonInfoVo);
                // Pushes the just-loaded name, avatar and identity into the shared user cache and
                // notifies listeners, before the user has edited anything.
                saveLocalUserInfo();

                // The watchers are attached only after setViewData, so filling the form
                // programmatically does not count as a user change.
                initTextChangedListener();
            }
        }));
    }

    private void initTextChangedListener() {
        nameText.addTextChangedListener(hasChangeTextWatcher);
        comEmailView.setEditListener(hasChangeTextWatcher);
        comPhoneView.setEditListener(hasChangeTextWatcher);
        wxText.addTextChangedListener(hasChangeTextWatcher);
    }

    @Override
    protected void onDestroy() {
        // Each view is null-checked because onDestroy can run even if initView never finished. The
        // watchers are removed from the same views they were added to.
        if (nameText != null) {
            nameText.removeTextChangedListener(hasChangeTextWatcher);
        }
        if (wxText != null) {
            wxText.removeTextChangedListener(hasChangeTextWatcher);
        }
        if (comEmailView != null) {
            comEmailView.removeEditListener(hasChangeTextWatcher);
        }
        if (comPhoneView != null) {
            comPhoneView.removeEditListener(hasChangeTextWatcher);
        }
        super.onDestroy();
    }

    /**
     * Name, avatar, identity and wx are written only when the server value is non-empty, so the
     * fields and their cached strings otherwise keep their defaults. Email and phone are always
     * set, falling back to an empty text with a hint.
     */
    private void setViewData(JobPersonInfoVo vo) {
        if(vo == null){
            return;
        }
        //姓名
        if(!StringUtils.isNullOrEmpty(vo.getContact())){
            nameText.setText(vo.getContact());
            contact = vo.getContact();
        }
        if(!StringUtils.isNullOrEmpty(vo.getUserUrl())){
            nameImg.setImageURI(Uri.parse(JobFunctionalUtils.getFullPicUrl(vo.getUserUrl())));
            icon = vo.getUserUrl();
        }

        if(!StringUtils.isNullOrEmpty(vo.getIdentify())){
            identityText.setText(vo.getIdentify());
            identity= vo.getIdentify();
        }

        //邮箱
        if(!StringUtils.isNullOrEmpty(vo.getEmail())){
            comEmailView.setEditText(vo.getEmail(), getResources().getString(R.string.job_setting_email_hint));
        }else{
            comEmailView.setEditText("", getResources().getString(R.string.job_setting_email_hint));
        }
        //接收电话
        if(!StringUtils.isNullOrEmpty(vo.getContactTel())){
            comPhoneView.setEditText(vo.getContactTel(), getResources().getString(R.string.job_setting_phone_hint));
        }else{
            comPhoneView.setEditText("", getResources().getString(R.string.job_setting_phone_hint));
        }
        //wx
        if(!StringUtils.isNullOrEmpty(vo.getWxId())){
            wxText.setText(vo.getWxId());
            wxId = vo.getWxId();
        }


        // A server-supplied empty-avatar tip takes precedence, and the score tips are then not
        // shown at all; each branch traces its own exposure event.
        if(!StringUtils.isNullOrEmpty(vo.getEmptyTips())){
            mEmptyTips.setText(vo.getEmptyTips());
            mEmptyTips.setVisibility(View.VISIBLE);
            mHeadTips.setVisibility(View.VISIBLE);
            ZCMTrace.trace(pageInfo(),"zcm_personal_info_has_avatar_show");
        }else {
            showHeadIconTips(vo);
        }


    }

    private void initHeadViewEvent() {
        bindAvaterEditClick(nameImg);
        bindAvaterEditClick(mEditAvataBtn);
    }


    /**
     * 姓名栏的事
     */
    private void initNameViewEvent(){
        // A click on the name field is only logged; the empty onNext keeps the stream subscribed
        // so the log action keeps running.
        Subscription subscription = RxView.clicks(nameText)
                .doOnNext(new LogAction("zcm_personal_info_name_click"))
                .subscribe(new SimpleSubscriber<Void>() {
            @Override
            public void onNext(Void aVoid) {

            }
        });
        addSubscription(subscription);
    }

    /**
     * 身份布局点击事件
     */
    private void initIdentityEvent(){
        // Opens the identity picker with the current value and with empty allowed. Only results
        // that pass intentIsNull reach the change flag and the field update.
        Subscription subscription = RxView.clicks(identityLayout)
                .doOnNext(new LogAction("zcm_personal_info_identify_click"))
                .flatMap(new Func1<Void, Observable<Intent>>() {
                    @Override
                    public Observable<Intent> call(Void aVoid) {
                        Intent intent = new Intent(JobDrawPersonInfoEditActivity.this, JobPersonalIdentitySelActivity.class);
                        intent.putExtra("param_string_init_value",identity);
                        intent.putExtra("could_be_empty",true);
                        return startActivityForObservable(intent, false).filter(intentIsNull);
                    }
                }).doOnNext(setChangeAction)
                .doOnNext(new LogAction("")).subscribe(new SimpleSubscriber<Intent>() {
                    @Override
                    public void onNext(Intent intent) {
                        // A missing "value" extra makes identity null; the label then shows an
                        // empty string, and saveLocalUserInfo later stores "" for it.
                        identity = intent.getStringExtra("value");
                        identityText.setText(identity == null? "": identity);
                    }
        });
        addSubscription(subscription);
    }

    /**
     * Declared as a raw Action1 so the same instance can sit in both the Intent stream for
     * identity and the Uri stream for the avatar.
     */
    private Action1 setChangeAction = new Action1() {
        @Override
        public void call(Object o) {
            hasChange = true;
        }
    };

    /**
     * Only afterTextChanged matters here; any edit in name, email, phone or wx sets the flag, and
     * nothing clears it.
     */
    private TextWatcher hasChangeTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            hasChange = true;
        }
    };

    /**
     * Resets both highlightable fields to the title style, so that setWarningView leaves at most
     * one field in the warning style.
     */
    private void clearWarningView(){
        for (View v :needWarningView) {
            ((TextView)v).setTextAppearance(this,R.style.person_info_title_style);
        }
    }

    private void setWarningView(View view){
        clearWarningView();
        ((TextView)view).setTextAppearance(this,R.style.person_info_warning_style);
    }

    /**
     * Checks name, then identity, then that the phone is non-empty, stopping at the first failure
     * so the user only sees one message. It also refreshes contact from the name field before
     * checking it.
     */
    private boolean checkParams() {
        contact = nameText.getText().toString();
        if (!checkContact()) {
            return false;
        } else if(!checkIdentity()){
            return false;
        }else if (StringUtils.isEmpty(comPhoneView.getEditText())) {
            showMsg(getResources().getString(R.string.job_setting_phone_tip));
            return false;
        }
        return true;
    }

    private boolean checkContact() {
        // A non-empty return from the checker is the error text; null or empty means the name is
        // valid.
        String error = JobPublishParamsCheckUtils.newCheckContact(contact);
        if (!StringUtils.isNullOrEmpty(error)) {
            IMCustomToast toastError = IMCustomToast.makeText(this, error, 2);
            toastError.show();
            setWarningView(nameText);
            return false;
        }
        return true;
    }

    private boolean checkIdentity(){
        String result = JobPublishParamsCheckUtils.checkIdentity(identity);
        if (!TextUtils.isEmpty(result)) {
            showMsg(result);
            setWarningView(identityText);
            return false;
        }
        return true;
    }

    /**
     * Only the retry view is handled here; any other clicked id falls through to default and
     * nothing happens.
     */
    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        super.onClick(v);
        switch (v.getId()){
            case R.id.draw_company_person_info_no_data_view:
                getPersonInfoTask();
                break;
            default:
                break;
        }
    }

    /**
     * 执行保存task
     */
    private Func1<Void,Observable<Wrapper02>> setPersonInfo(){
        return new Func1<Void, Observable<Wrapper02>>() {
            @Override
            public Observable<Wrapper02> call(Void aVoid) {
                if(jobPersonInfoVo == null){
                    return Observable.error(new Throwable());
                }
                SetPersonInfoTask setPersonInfoTask = new SetPersonInfoTask(icon, nameText.getText() == null?"": nameText.getText().toString(),
                        identity, comEmailView.getEditText(),comPhoneView.getEditText(), wxText.getEditableText().toString());
                return submitForObservable(setPersonInfoTask);
            }
        };
    }
    /**
     * Handles the save result on the main thread. Busy is cleared first in both branches; a
     * resultcode of -1 shows the field error and keeps the screen open. Anything else toasts
     * resultmsg if there is one, refreshes the cache, posts the refresh event and closes.
     */
    private SimpleSubscriber<Wrapper02> subscriberPersonInfo(){
        return new SimpleSubscriber<Wrapper02>() {
            @Override
            public void onNext(Wrapper02 wrapper02) {
                JobDrawPersonInfoEditActivity.this.setOnBusy(false);
                if (wrapper02.resultcode == -1) {
                    showErrorMsg(wrapper02);
                    return;
                }
                if (!TextUtils.isEmpty(wrapper02.resultmsg)) {
                    String msg = wrapper02.resultmsg;
                    IMCustomToast toastError = IMCustomToast.makeText(JobDrawPersonInfoEditActivity.this, msg, 1);
                    toastError.show();
                }

                saveLocalUserInfo();
                sendRefreshAnalysisEvent();
                finish();

            }

            @Override
            public void onError(Throwable e) {
                JobDrawPersonInfoEditActivity.this.setOnBusy(false);
                // A typed ErrorResult carries a server message and code; the code is traced so
                // failures can be told apart.
                if (e instanceof ErrorResult) {
                    showMsg(((ErrorResult) e).getMsg());
                    int code = ((ErrorResult) e).getCode();
                    ZCMTrace.trace(pageInfo(), "bjob_umc_upload_error_code", String.valueOf(code));
                } else {
                    showErrormsg();
                }
            }
        };
    }

    /**
     * Picks the first field error found in the fixed order email, phone, wx, contact. For example,
     * {"phone":"bad","wx":"x"} shows "bad". A JSONObject with none of these keys passes an empty
     * message to ErrorResultHelper.
     */
    public void showErrorMsg(Wrapper02 wrapper02) {
        if (wrapper02.result == null) {
            ErrorResultHelper.showErrorMsg();
            return;
        }
        try {
            if (wrapper02.result != null
                    && wrapper02.result instanceof JSONObject) {
                JSONObject data = (JSONObject) wrapper02.result;
                String errorMsg = "";
                if (data.has("email")) {
                    errorMsg = data.optString("email", "");
                } else if (data.has("phone")) {
                    errorMsg = data.optString("phone", "");
                } else if (data.has("wx")) {
                    errorMsg = data.optString("wx", "");
                } else if (data.has("contact")) {
                    errorMsg = data.optString("contact", "");
                }
                ErrorResult errorResult = new ErrorResult();
                errorResult.setMsg(errorMsg);
                ErrorResultHelper.showErrorMsg(errorResult);
            }
        } catch (Exception e) {
            // A failure while reading the result falls back to the generic error message.
            ErrorResultHelper.showErrorMsg();
            e.printStackTrace();
        }

    }

    /*保存本地用户信息，在本地缓存头像*/
    private void saveLocalUserInfo() {
        // Without a JobUserInfo instance nothing is cached and no update event is posted.
        JobUserInfo jobUserInfo = JobUserInfo.getInstance();

        if (jobUserInfo == null) {
            return;
        }

        jobUserInfo.setContact(StringUtils.isNullOrEmpty(contact) ? "" : contact);
        // The cache gets the full avatar URL, while the activity keeps the relative path in icon;
        // empty values are stored as "".
        jobUserInfo.setIcon(StringUtils.isNullOrEmpty(icon) ? "" : JobFunctionalUtils.getFullPicUrl(icon));
        jobUserInfo.setIdentity(StringUtils.isNullOrEmpty(identity) ? "" : identity);

        //更新UserApi缓存
        UserComponent.INSTANCE.updateZPInfo(jobUserInfo);
        // Other screens listening on RxBus for "job_user_info_update" can reload once the shared
        // cache holds the new values.
        RxBus.getInstance().postEvent(new EmptyEvent("job_user_info_update"));

    }

    /**
     * 发送分析页刷新事件
     **/
    private void sendRefreshAnalysisEvent() {
        // Posted only after a successful save, under the "job_analysis_refresh" key with the
        // payload shown.
        SimpleEvent<String> mSimpleEvent = new SimpleEvent<String>("job_analysis_refresh", "1013");
        RxBus.getInstance().postEvent(mSimpleEvent);
    }

    /**
     * viewClicksSafely hands over the submit click stream. The audit-state check decides whether
     * saveInfo subscribes that stream directly or only after the user confirms in a dialog.
     */
    private void initSubmitEvent(){
        viewClicksSafely(submitButton, new Action1<Observable<Void>>() {
            @Override
            public void call(final Observable<Void> observable) {
                Subscription subscription = (new CheckAuditStateTask("1")).exeForObservable().subscribe(new SimpleSubscriber<AuditStateVo>() {
                    @Override
                    public void onNext(AuditStateVo rlt) {
                        super.onNext(rlt);
                        // If the audit has succeeded, the dialog uses the server's title, text and
                        // button labels: the left button closes without saving and the right one
                        // saves. Any other result saves directly.
                        if (rlt != null && rlt.isAuditSuccess) {
                            new IMAlert.Builder(mContext).setEditable(false)
                                    .setTitle(rlt.promptTitle)
                                    .setMessage(rlt.promptDesc)
                                    .setNegativeButton(rlt.leftButtonDesc, new IMAlert.IOnClickListener() {
                                        @Override
                                        public void onClick(View view, int which) {
                                            finish();
                                        }
                                    })
                                    .setPositiveButton(rlt.rightButtonDesc, new IMAlert.IOnClickListener() {
                                        @Override
                                        public void onClick(View view, int which) {
                                            saveInfo(observable);
                                        }
                                    })
                                    .create().show();
                        } else {
                            saveInfo(observable);
                        }
                    }

                    // If the audit check itself fails, saving still goes ahead instead of blocking
                    // the user.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        saveInfo(observable);
                    }
                });
                addSubscription(subscription);
            }
        });
    }

    /**
     * Chain order: trace the click, pass through lastCheckParams, switch to the main thread to
     * show loading, run the save request, then switch back to the main thread for the result
     * subscriber, which touches views and finishes the activity.
     */
    private void saveInfo(Observable<Void> observable){
        addSubscription(observable.doOnNext(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                ZCMTrace.trace(pageInfo(), "zcm_personal_info_save_click");
            }
        }).flatMap(lastCheckParams()).observeOn(AndroidSchedulers.mainThread())
                .doOnNext(showLoadingAction1)
                .flatMap(setPersonInfo())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriberPersonInfo()));
    }

    /**
     * Emits a single null for each click, so every click goes straight on to the loading and save
     * steps.
     */
    private Func1<Void, Observable<Void>> lastCheckParams() {
        return new Func1<Void, Observable<Void>>() {
            @Override
            public Observable<Void> call(Void aVoid) {
                return Observable.just(null);
            }
        };
    }

    @Override
    public void onBackClick(View v) {
        onBack();
    }

    /**
     * The back click is always traced. Without changes the screen just closes; otherwise OK
     * triggers a submit click, so saving takes exactly the button's path including the audit
     * check, and Cancel discards the changes.
     */
    private void onBack(){
        ZCMTrace.trace(pageInfo(), "zcm_personal_info_back_click");
        if (!hasChange) {
            finish();
            return;
        }
        IMAlert alert = new IMAlert.Builder(this).setEditable(false)
                .setTitle(R.string.job_company_back_confirm)
                .setPositiveButton(R.string.ok, new IMAlert.IOnClickListener() {
                    @Override
                    public void onClick(View view, int which) {
                        submitButton.performClick();
                    }
                })
                .setNegativeButton(R.string.cancel, new IMAlert.IOnClickListener() {
                    @Override
                    public void onClick(View view, int which) {
                        finish();
                    }
                }).create();
        // The dialog is shown only while the activity is not finishing, so it is never attached to
        // a window that is going away.
        if(!isFinishing()){
            alert.show();
        }
    }

    /**
     * 显示头像提示文字
     */
    private void showHeadIconTips(JobPersonInfoVo vo) {
        boolean hasTipText = false;
        StringBuffer sb = new StringBuffer();
        if(!StringUtils.isNullOrEmpty(vo.getIconScore())){
            String score = vo.getIconScore();
            sb.append("得分: ");
            sb.append(score);
            mIconScore.setText(sb.toString());
            mIconScore.setVisibility(View.VISIBLE);
            mHeadTips.setVisibility(View.VISIBLE);
            hasTipText = true;

            sb.setLength(0);
        }
        if(!StringUtils.isNullOrEmpty(vo.getScoreBeyond())){
            String scoreBeyond = vo.getScoreBeyond();
            sb.append("头像得分超过");
            sb.append("<font color=\"#09D57E\">");
            sb.append(scoreBeyond);
            sb.append("%</font>");
            sb.append("招聘方");
            mScoreBeyond.setText(Html.fromHtml(sb.toString()));
            mScoreBeyond.setVisibility(View.VISIBLE);
            mHeadTips.setVisibility(View.VISIBLE);
            hasTipText = true;

            sb.setLength(0);
        }
        if(!StringUtils.isNullOrEmpty(vo.getIconTips())){

            mIconTips.setText(vo.getIconTips());
            mIconTips.setVisibility(View.VISIBLE);
            mHeadTips.setVisibility(View.VISIBLE);

            hasTipText = true;
        }

        // The trace fires once if any of the three tips was shown, and never if the server sent
        // none.
        if(hasTipText){
            ZCMTrace.trace(pageInfo(),"zcm_personal_info_has_not_avatar_show");
        }
    }

    /**
     * Crops the picked file into a square of at least 300 px, written under the app's external
     * files dir with a name of the current millis plus "cropped". The crop screen's result, if it
     * passes intentIsNull, becomes the output URI.
     */
    private Func1<String, Observable<Uri> > getPic2LocalFunction() {
        return new Func1<String, Observable<Uri> >() {
            @Override
            public Observable<Uri> call(String s) {
                if (TextUtils.isEmpty(s)) {
                    return null;
                }

                File tempPic = new File(ServiceProvider.getApplication().getExternalFilesDir(null) + "/58bangjob/images", String.valueOf(System.currentTimeMillis()) + "cropped");
                Uri uri = Uri.fromFile(tempPic);
                Intent croppedIntent = new Crop(Uri.fromFile(new File(s))).setMinSize(300).output(uri).asSquare().getIntent(JobDrawPersonInfoEditActivity.this);

                return startActivityForObservable(croppedIntent).filter(intentIsNull)
                        .map(new Func1<Intent, Uri>() {
                            @Override
                            public Uri call(Intent i) {
                                return Crop.getOutput(i);
                            }
                        });
            }
        };
    }

    /**
     * Per click: log, show the picker, keep images of at least 300 px on each side, crop on the
     * main thread, mark the form changed, then upload the cropped file. A non-empty server path
     * then replaces icon and the preview.
     */
    private void bindAvaterEditClick(View btn) {
        Subscription subscription =
                RxView.clicks(btn).doOnNext(new LogAction("zcm_personal_info_avatar_click"))
                        .flatMap(new Func1<Void, Observable<String>>() {
                            @Override
                            public Observable<String> call(Void aVoid) {
                                // The picker is wrapped so that its error resumes as an empty
                                // stream, which keeps the click subscription alive for the next
                                // click; a picker error therefore also shows the upload-failure
                                // toast.
                                return recoverUploadError(rxPicturesObtainActionSheet.show());
                            }
                        }).filter(s -> {
                            BitmapFactory.Options options=new BitmapFactory.Options();
                            // Only the bounds are decoded, so no full bitmap is loaded and
                            // decodeFile usually returns null. For example, 1080×720 passes, while
                            // 299×800 is rejected with the too-small toast and stops there.
                            options.inJustDecodeBounds=true;
                            Bitmap bitmap = BitmapFactory.decodeFile(s, options);
                            boolean res = true;
                            if (options.outWidth < 300 || options.outHeight < 300) {
                                IMCustomToast.showFail(JobDrawPersonInfoEditActivity.this,"头像图片过小保存失败，请重新上传");
                                res = false;
                            }
                            if ((bitmap != null)) {
                                bitmap.recycle();
                            }
                            return res;
                        }).observeOn(AndroidSchedulers.mainThread())
                        .flatMap(getPic2LocalFunction())
                        .doOnNext(setChangeAction)
                        .flatMap(new Func1<Uri, Observable<String>>() {
                    @Override
                    public Observable<String> call(Uri uri) {

                        // A null URI keeps the previous localImageDir, so the empty check below
                        // only fails if no crop has ever produced a path.
                        if (null != uri) {
                            localImageDir = uri.getPath();
                        }
                        if (!(TextUtils.isEmpty(localImageDir))) {
                            CFUploadInterface upload = ServiceProvider.getService(CFUploadInterface.class);
                            if (upload != null) {
                                return recoverUploadError(upload.execute(CFUploadConfig.UploadClientType.WUBA, localImageDir));
                            }
                        }
                        // With no path or no upload service, the upload errors and
                        // recoverUploadError shows the upload-failure toast.
                        return recoverUploadError(Observable.<String>error(null));
                    }
                }).subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                        // An empty upload result leaves the old avatar in place with no message.
                        if (!(TextUtils.isEmpty(s))) {
                            JobDrawPersonInfoEditActivity.this.icon =s;
                            nameImg.setImageURI(Uri.parse(JobFunctionalUtils.getFullPicUrl(icon)));

                            ZCMTrace.trace(pageInfo(), "bjob_company_edit_headimg_upload_success");
                        }
                    }

                    // Only errors outside the recoverUploadError-wrapped steps, such as in the
                    // size filter or the crop step, end up here, and they end this click
                    // subscription.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ZCMTrace.trace(pageInfo(), "bjob_company_edit_headimg_upload_fail");
                        IMCustomToast.makeText(JobDrawPersonInfoEditActivity.this, "头像上传失败，请检查网络稍后再试", 2).show();
                    }
                });

        addSubscription(subscription);

    }


    /**
     * Turns any error into a trace, a failure toast and an empty completion, so the surrounding
     * flatMap emits nothing for this click instead of terminating the click stream.
     */
    private Observable<String> recoverUploadError(Observable<String> source) {
        return source.onErrorResumeNext(e -> {
            ZCMTrace.trace(pageInfo(), "bjob_company_edit_headimg_upload_fail");
            IMCustomToast.makeText(JobDrawPersonInfoEditActivity.this, "头像上传失败，请检查网络稍后再试", 2).show();
            return Observable.<String>empty();
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes to onBack only when no fragment is on the back stack, and the event is
        // consumed; otherwise the default handling pops the fragment.
        if(keyCode == KeyEvent.KEYCODE_BACK && getSupportFragmentManager().getBackStackEntryCount() == 0){

            onBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
