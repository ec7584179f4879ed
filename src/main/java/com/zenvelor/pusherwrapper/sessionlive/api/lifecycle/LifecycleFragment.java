/*
 * Relays the platform Fragment lifecycle to a single LifecycleListener and reports resume, pause,
 * hidden and visibility changes to WmdaAgent. A caller first sets the listener. After that, each
 * callback from onCreate to onDestroy runs the superclass step, forwards the event to the listener
 * if one is set, and then logs it. requestCapturePermissions is a separate entry point: it asks,
 * through the privacy access API, for whichever of the camera, microphone and storage-read
 * permissions are not yet granted.
 */
package com.zenvelor.pusherwrapper.sessionlive.api.lifecycle;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import com.zenvelor.pusher.rtmp.util.LogUtils;
import com.dortefen.sdk.privacy.IPrivacyAccessApi;
import com.dortefen.sdk.privacy.PrivateAccessApiManager;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;

public class LifecycleFragment extends Fragment {
    private static final String TAG = "LifecycleFragment";

    /**
     * Holds at most one listener, so a second setLifecycleListener call replaces the first. Events
     * that fired before a listener was set are not replayed, so a listener attached after onCreate
     * never receives onCreate.
     */
    private LifecycleListener mLifecycleListener;

    public void setLifecycleListener(LifecycleListener listener) {
        this.mLifecycleListener = listener;
        LogUtils.d(TAG, "setLifecycleListener: " + listener);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener runs after super.onCreate, so the fragment is already created when the
        // listener hears about it. With a null listener the forward is simply skipped.
        if (mLifecycleListener != null) {
            mLifecycleListener.onCreate(savedInstanceState);
        }
        LogUtils.d(TAG, "onCreate: " + savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mLifecycleListener != null) {
            mLifecycleListener.onStart();
        }
        LogUtils.d(TAG, "onStart: ");
    }

    @Override
    public void onResume() {
        // WmdaAgent is notified before the superclass step here, and onPause keeps the same order.
        WmdaAgent.onFragmentResumed(this);
        super.onResume();
        if (mLifecycleListener != null) {
            mLifecycleListener.onResume();
        }
        LogUtils.d(TAG, "onResume: ");
    }

    @Override
    public void onPause() {
        WmdaAgent.onFragmentPaused(this);
        super.onPause();
        if (mLifecycleListener != null) {
            mLifecycleListener.onPause();
        }
        LogUtils.d(TAG, "onPause: ");
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mLifecycleListener != null) {
            mLifecycleListener.onStop();
        }
        LogUtils.d(TAG, "onStop: ");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLifecycleListener != null) {
            mLifecycleListener.onDestroy();
        }
        LogUtils.d(TAG, "onDestroy: ");
    }

    /**
     * Does nothing if the fragment is not attached to an activity, or if the device is below API
     * 23, which has no runtime permission requests.
     */
    public void requestCapturePermissions() {
        Activity activity = getActivity();
        if (activity != null) {
            if (Build.VERSION.SDK_INT >= 23) {
                ArrayList permissions = new ArrayList();
                PackageManager manager = getActivity().getPackageManager();
                if (manager.checkPermission(
                        Manifest.permission.CAMERA, activity.getPackageName()) != PackageManager.PERMISSION_GRANTED) {
                    permissions.add(Manifest.permission.CAMERA);
                }
                if (manager.checkPermission(
                        Manifest.permission.RECORD_AUDIO, activity.getPackageName()) != PackageManager.PERMISSION_GRANTED) {
                    permissions.add(Manifest.permission.RECORD_AUDIO);
                }
                if (manager.checkPermission(
                        Manifest.permission.READ_EXTERNAL_STORAGE, activity.getPackageName()) != PackageManager.PERMISSION_GRANTED) {
                    permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                }
                // Only missing permissions are requested. For example, if camera is granted but
                // audio and storage are not, the array holds RECORD_AUDIO then
                // READ_EXTERNAL_STORAGE. If all three are granted, no request is made.
                if (permissions.size() > 0) {
                    String[] permissionArr = new String[permissions.size()];
                    permissions.toArray(permissionArr);
                    PrivateAccessApiManager mAccessApiManager = PrivateAccessApiManager.Companion.getInstance();
                    IPrivacyAccessApi mPrivacyApi = mAccessApiManager.getPrivacyAccessApi();
                    // If the privacy manager has no API instance, the request is dropped without
                    // any log.
                    if (mPrivacyApi != null) {
                        mPrivacyApi.requestPermission(activity, null, permissionArr, null);
                    }
                }
            }
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        WmdaAgent.onFragmentHiddenChanged(this, hidden);
        super.onHiddenChanged(hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        WmdaAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
    }
}
