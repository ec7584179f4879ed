/*
 * Maps web bridge action names to CustomAction handlers and forwards activity results to the
 * face-verify handler. injectCustomActions registers this presenter as the setter's matcher, after
 * which onMatchAction is called with action names. The Activity is held only through a
 * WeakReference, so getActivity can return null.
 */
package com.dortefen.loginsdk.hybrid;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.dortefen.loginsdk.bridge.action.ActionMatcher;
import com.dortefen.loginsdk.bridge.action.ActionSetter;
import com.dortefen.loginsdk.bridge.action.CustomAction;
import com.dortefen.loginsdk.mvp.RxPresenter;
import com.dortefen.loginsdk.webview.LoginWubaWebview;

import java.lang.ref.WeakReference;

public class CommonWebPresenter extends RxPresenter implements ActionMatcher {
    public interface ResultCallback {
        void onResult(int requestCode, int resultCode, Intent data, LoginWubaWebview mWebview);
    }

    private WeakReference<Activity> mActivity;
    private ResultCallback mResult;

    /**
     * Returns this so the call can be chained.
     */
    public RxPresenter setActivity(Activity activity) {
        mActivity = new WeakReference<>(activity);
        return this;
    }

    @Nullable
    public Activity getActivity() {
        return mActivity != null ? mActivity.get() : null;
    }



    public void injectCustomActions(ActionSetter setter) {
        setter.setActionMatcher(CommonWebPresenter.this);
    }

    @Override
    public CustomAction onMatchAction(String action) {
        CustomAction customAction = null;
        // Names match ignoring case, and an unknown name returns null.
        if ("callPhoneLogin".equalsIgnoreCase(action)) {
            customAction = new PhoneLoginAction();
        }else if ("faceVerify".equalsIgnoreCase(action)) {
            customAction = new FaceVerifyAction(mActivity);
            // Only the most recently created FaceVerifyAction is kept as mResult, and
            // onActivityResult delivers results to it alone.
            mResult = (ResultCallback) customAction;
        }else if ("doRequest".equalsIgnoreCase(action)) {
            customAction = new DoRequestAction();
        } else if ("offAccount".equalsIgnoreCase(action)) {
            customAction = new OffAccountAction();
        }

        return customAction;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data, LoginWubaWebview mLoginWubaWebview) {
        if(null!=mResult&&mResult instanceof FaceVerifyAction){
            mResult.onResult(requestCode,resultCode,data,mLoginWubaWebview);
        }
    }
}
