/*
 * Defines the extra keys and the request and result codes shared with JobFaceAuthActivity. That
 * activity starts this one with FACE_AUTH_REQUEST_CODE, treats FACE_AUTH_RESULT_CODE as success
 * and FACE_AUTH_RESULT_CANCEL_CODE as cancellation. The lifecycle methods here only call through
 * and log.
 */
package com.dortefen.bangjob.job.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dortefen.bangjob.common.utils.log.Logger;

public class JobFaceAuthSDKActivity extends Activity {

    public static final String FACE_AUTH_PARAM = "FACE_AUTH_PARAM";
    public static final String FACE_AUTH_APP_ID = "FACE_AUTH_APP_ID";
    public static final String FACE_AUTH_SIGN = "FACE_AUTH_SIGN";
    public static final int FACE_AUTH_REQUEST_CODE = 90;
    public static final int FACE_AUTH_RESULT_CODE = 100;
    public static final int FACE_AUTH_RESULT_CANCEL_CODE = 101;
    private static final String TAG = "JobFaceAuthSDKActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Returns FACE_AUTH_RESULT_CODE with no result Intent, so the caller's onActivityResult
     * receives null data, then closes the screen.
     */
    private void completeAuthAndBack() {
        setResult(FACE_AUTH_RESULT_CODE);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Logger.d(TAG,"onstop");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.d(TAG,"onDestroy");
    }
}
