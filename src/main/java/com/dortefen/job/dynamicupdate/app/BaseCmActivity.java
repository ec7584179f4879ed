package com.dortefen.job.dynamicupdate.app;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * js页面的宿主Activity，页面名、脚本路径、布局地址由启动参数带入
 */
public class BaseCmActivity extends FragmentActivity {

    private String mJsClassName;
    private String mJsPath;
    private String mViewUrl;
    private String mInstanceName;
    private PreferenceManager.OnActivityResultListener mActivityResultListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            mJsClassName = intent.getStringExtra("JS_CLASS_NAME");
            mJsPath = intent.getStringExtra("JS_PATH");
            mViewUrl = intent.getStringExtra("VIEW_URL");
            mInstanceName = intent.getStringExtra("JS_CLASS_INSTANCE_NAME");
        }
    }

    public String getJsClassName() {
        return mJsClassName;
    }

    public String getJsPath() {
        return mJsPath;
    }

    public String getViewUrl() {
        return mViewUrl;
    }

    public String getInstanceName() {
        return mInstanceName;
    }

    /**
     * js布局里的控件以字符串id为tag
     */
    public View findDUViewById(String viewId) {
        View content = findViewById(android.R.id.content);
        return content == null || viewId == null ? null : content.findViewWithTag(viewId);
    }

    public Fragment findFragmentByName(String fragmentName) {
        return getSupportFragmentManager().findFragmentByTag(fragmentName);
    }

    public void setOnActivityResultListener(PreferenceManager.OnActivityResultListener listener) {
        mActivityResultListener = listener;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mActivityResultListener != null
                && mActivityResultListener.onActivityResult(requestCode, resultCode, data)) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
