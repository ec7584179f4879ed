/*
 * Hosts a barcode scanner screen that subclasses extend by supplying an optional input view and
 * handling submitted codes. onCreate reads the title, flash-button, result-flag and view-config
 * extras, builds the views from base_capture_activity, wires listeners, then hands the scanner
 * view to a BOCaptureManager. The lifecycle, saved-state and permission callbacks are all
 * forwarded to that manager, so it must exist before any of them runs. Two flags are kept apart:
 * isFlashShowing decides whether the flash button is visible, while flashShowing tracks whether
 * the torch is currently on.
 */
package com.dortefen.capture.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dortefen.bangjob.permission.LogProxy;
import com.dortefen.capture.BarcodeViewConfig;
import com.dortefen.capture.inter.InputNumListener;
import com.dortefen.capture.utils.CommonMethod;
import com.dortefen.capture.view.BaseInputView;
import com.dortefen.capture.view.TitleTapSwitchView;
import com.dortefen.capture.view.embeded.BOCaptureManager;
import com.dortefen.capture.view.embeded.BODecoratedBarcodeView;
import com.dortefen.capture.zcm_capture.R;
import com.dortefen.wmda.autobury.WmdaAgent;

public abstract class BaseCaptureActivity extends BaseActivity {

    private TitleTapSwitchView mTitleSwitch ;

    private LinearLayout mViewRoot ;

    private BaseInputView mInputView ;

    private FrameLayout mScanView ;

    private BODecoratedBarcodeView barcodeScannerView ;

    private ImageView mFlashBtn ;

    private BOCaptureManager capture;

    /**
     * Torch state toggled by the flash button; it starts false, so the first accepted tap turns
     * the torch on.
     */
    private boolean flashShowing = false ;

    /**
     * Visibility of the flash button, taken from the SHOW_FLASH extra and defaulting to hidden.
     */
    private boolean isFlashShowing = false ;

    private String mTitleStr = "" ;

    /**
     * Optional title bar styling from the VIEW_CONFIG extra; it stays null when the extra is
     * absent, leaving the layout's defaults.
     */
    private BarcodeViewConfig viewConfig ;//self view config

    private static final String ACTIVITY_RESULT = "activity_result";

    public static final String TITLE = "title";

    public static final String SHOW_FLASH = "show_flash";

    public static final String NEED_INPUT = "need_input";

    public static final String VIEW_CONFIG = "view_config" ;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_capture_activity ) ;
        Intent intent = getIntent();
        // Stays true only when the activity has no intent; an intent that lacks ACTIVITY_RESULT
        // yields false.
        boolean result = true;
        if (intent != null) {
            result = intent.getBooleanExtra(ACTIVITY_RESULT, false);
            mTitleStr = intent.getStringExtra(TITLE) ;
            isFlashShowing = intent.getBooleanExtra(SHOW_FLASH , false) ;
            if (intent.hasExtra(VIEW_CONFIG)){
                viewConfig = (BarcodeViewConfig) intent.getSerializableExtra(VIEW_CONFIG) ;
            }
        }
        // Extras are read first because initTitle and initView consume viewConfig, mTitleStr and
        // isFlashShowing.
        initTitle() ;
        initView() ;
        bindListener() ;
        // Created after initView so that barcodeScannerView has already been found when it is
        // handed to the manager.
        capture = new BOCaptureManager(this, barcodeScannerView, result);
        capture.initializeFromIntent(getIntent(), savedInstanceState);
    }

    private void initTitle() {
        mViewRoot = findViewById(R.id.ll_base_capture_root) ;
        mTitleSwitch = findViewById(R.id.title_switch_view) ;
        mInputView = setInputView();
        if (mInputView != null){
            // addView appends, so the subclass's input view lands below the children already in
            // the root layout.
            mViewRoot.addView(mInputView);
        }
        if (viewConfig != null){
            mTitleSwitch.setViewConfig(viewConfig);
        }
    }


    private void initView() {
        mScanView = findViewById(R.id.fragment_container) ;
        barcodeScannerView = findViewById(R.id.zxing_barcode_scanner) ;
        mFlashBtn = findViewById(R.id.show_flash) ;
        barcodeScannerView.marginFraction(0.2);
        changeFlashStatus(isFlashShowing);
        changeTitleStr(mTitleStr);
    }


    private void bindListener(){

        if (mInputView != null){
            mInputView.setInputNumListener(new InputNumListener() {
                @Override
                public void onInputNum(String num) {
                    // Numbers typed or collected in the input view reach the subclass through
                    // onSubmitSerialNum.
                    onSubmitSerialNum(num);
                }
            });
        }

        mTitleSwitch.setSwitchListener(new TitleTapSwitchView.SwitchTitleListener() {
            @Override
            public void onBack() {
                Finish();
            }
        });

        mFlashBtn.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                // Rapid repeat taps are dropped, so one quick double tap cannot switch the torch
                // on and straight back off.
                if ( CommonMethod.isFastDoubleClick() ){
                    return ;
                }
                if (barcodeScannerView == null){
                    return;
                }
                if (flashShowing){
                    barcodeScannerView.setTorchOff();
                    flashShowing = false;//do close
                }else{
                    barcodeScannerView.setTorchOn();
                    flashShowing = true;//do open
                }
            }
        });


    }

    private void closeSoftInput(View view) {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Finish();
    }

    private void Finish(){
        finish();
    }

    /**
     * Like changeTitleStr and changeDes, this works only after initView has found the views in
     * onCreate.
     */
    public void changeFlashStatus(boolean status){
        mFlashBtn.setVisibility( status ? View.VISIBLE : View.GONE);
    }

    public void changeTitleStr(String title){
        if (!TextUtils.isEmpty(title)){
            mTitleSwitch.setCenterTitle(title);
        }
    }

    public void changeDes(String des){
        barcodeScannerView.setStatusText(des);
    }

    /**
     *
     * @return 为业务方自定义输入框
     */
    public abstract BaseInputView setInputView() ;

    /**
     * 输入框输入完成
     * @param num 采集的码
     */
    public abstract void onSubmitSerialNum(String num) ;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogProxy.e("capture", "resume");
        // Decoding is requested only after the manager has been resumed.
        capture.onResume();
        capture.decode();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        capture.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        capture.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The manager stores its own state in the same bundle, which it is given again through
        // initializeFromIntent when the activity is recreated.
        capture.onSaveInstanceState(outState);
    }

    /**
     * 在解析相机权限有关的代码时，需要调用CaptureManager对应的方法
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results are handed to the manager unchanged so it can act on the camera permission
        // answer.
        capture.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
