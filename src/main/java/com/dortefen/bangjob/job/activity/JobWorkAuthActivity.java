/*
 * Shows the instructions and a sample image for one of three proof types, chosen by the source
 * extra, and lets the user pick a photo for it. The SOURCE_* constants are public so
 * JobSubmitAuthInfoActivity can branch on the same keys. A picked photo's path is forwarded with
 * the source to JobSubmitAuthInfoActivity, which handles the preview and submission, while this
 * screen stays on the back stack underneath.
 */
package com.dortefen.bangjob.job.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.jakewharton.rxbinding.view.RxView;
import com.dortefen.bangbang.uicomponents.IMButton;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.crouton.Crouton;
import com.dortefen.bangbang.uicomponents.crouton.Style;
import com.dortefen.bangjob.R;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.bangjob.common.rx.view.RxActivity;
import com.dortefen.bangjob.common.rx.view.component.RxPicturesObtainActionSheet;
import com.dortefen.bangjob.common.utils.log.Logger;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * 职业认证
 */
public class JobWorkAuthActivity extends RxActivity implements IMHeadBar.IOnBackClickListener {

    /**
     * Intent extra key that holds one of the three source values below.
     */
    public static final String SOURCE = "source";
    /**
     * Source keys. Each one selects a title, sample image, note and set of trace event names here,
     * and a submission type in JobSubmitAuthInfoActivity.
     */
    public static final String SOURCE_BUSINESS_CARD = "business_card";
    public static final String SOURCE_WORK_IMPROVE = "work_improve";
    public static final String SOURCE_WORK_CARD = "work_card";

    private RxPicturesObtainActionSheet picturesObtainActionSheet;
    private IMHeadBar workAuthHeadBar;
    private IMImageView ivSample;
    private IMTextView tvNote;
    private IMButton btnChoose;

    /**
     * Empty when the extra is missing. An unmatched value leaves the layout defaults in place and
     * logs no traces.
     */
    private String source;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read first because the page trace, the click handler and initViewContentBySource all
        // branch on source.
        dealIntentData();
        if (SOURCE_BUSINESS_CARD.equals(source)) {
            Logger.trace("bjob_rz_mingpian_page_show");
        } else if (SOURCE_WORK_CARD.equals(source)) {
            Logger.trace("bjob_rz_gongka_page_show");
        } else if (SOURCE_WORK_IMPROVE.equals(source)) {
            Logger.trace("bjob_rz_zzzm_page_show");
        }
        initViewById();
        initRxClick();
        setListener();
        doLogic();
    }

    /**
     * Missing extras become an empty string; with no intent, source stays null, which the
     * constant-first equals checks still handle.
     */
    private void dealIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            source = intent.getStringExtra(SOURCE);
            if (source == null) {
                source = "";
            }
        }
    }

    private void initViewById() {
        setContentView(R.layout.activity_job_work_auth);
        workAuthHeadBar = (IMHeadBar) findViewById(R.id.work_auth_headbar);
        ivSample = (IMImageView) findViewById(R.id.iv_sample);
        tvNote = (IMTextView) findViewById(R.id.tv_note);
        btnChoose = (IMButton) findViewById(R.id.btn_choose);
        picturesObtainActionSheet = new RxPicturesObtainActionSheet(this, getSupportFragmentManager(), 1);
    }

    private void initRxClick() {
        // Each click opens the picker. Errors become an empty path so the click stream survives
        // and later clicks still open the picker.
        Subscription subscription = RxView.clicks(btnChoose).flatMap(new Func1<Void, Observable<String>>() {
            @Override
            public Observable<String> call(Void aVoid) {
                if (SOURCE_BUSINESS_CARD.equals(source)) {
                    Logger.trace("bjob_rz_mingpian_xzsc_click");
                } else if (SOURCE_WORK_CARD.equals(source)){
                    Logger.trace("bjob_rz_gongka_xzsc_click");
                } else if (SOURCE_WORK_IMPROVE.equals(source)){
                    Logger.trace("bjob_rz_zzzm_xzsc_click");
                }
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
                // A non-empty path is passed on together with source. This activity is not
                // finished, so pressing back on the next screen returns here.
                if (!TextUtils.isEmpty(path)) {
                    Intent intent = new Intent(JobWorkAuthActivity.this, JobSubmitAuthInfoActivity.class);
                    intent.putExtra(JobSubmitAuthInfoActivity.SOURCE, source);
                    intent.putExtra(JobSubmitAuthInfoActivity.IMAGE_PATH, path);
                    startActivity(intent);
                } else {
                    Crouton.makeText(JobWorkAuthActivity.this, "照片获取失败", Style.ALERT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Reached only if the click stream itself fails, after which further clicks are no
                // longer handled.
                Crouton.makeText(JobWorkAuthActivity.this, "照片获取失败", Style.ALERT).show();
            }
        });
        addSubscription(subscription);
    }

    private void setListener() {
        workAuthHeadBar.setOnBackClickListener(this);
    }

    private void doLogic() {
        initViewContentBySource();
    }

    @Override
    public void onBackClick(View view) {
        // Closes only this screen; unlike the submit screen, no other activity is started.
        finish();
    }

    /**
     * If source matches none of the keys, nothing is set, so the layout's own title, image and
     * note remain.
     */
    private void initViewContentBySource() {
        if (SOURCE_BUSINESS_CARD.equals(source)) {
            workAuthHeadBar.setTitle(getResources().getString(R.string.business_card_auth));
            ivSample.setImageResource(R.drawable.business_card);
            tvNote.setText(R.string.business_card_note);
        } else if (SOURCE_WORK_CARD.equals(source)) {
            workAuthHeadBar.setTitle(getResources().getString(R.string.work_card_auth));
            ivSample.setImageResource(R.drawable.work_card);
            tvNote.setText(R.string.work_card_note);
        } else if (SOURCE_WORK_IMPROVE.equals(source)) {
            workAuthHeadBar.setTitle(getResources().getString(R.string.work_improve_auth));
            ivSample.setImageResource(R.drawable.work_improve);
            tvNote.setText(R.string.work_improve_note);
        }
    }
}
