package com.dortefen.client.core.xmpermission;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * 无界面的 Fragment，代为申请权限并把结果交给回调与 mSubjects
 */
public class PermissionFragment extends Fragment {

    private static final String PERMISSION_GROUP = "permission_group";
    private static final String REQUEST_CONSTANT = "request_constant";
    private static final int REQUEST_CODE = 0x4D50;

    private final PublishSubject<List<PermissionState>> mSubjects = PublishSubject.create();
    private OnPermission mCallback;

    public static PermissionFragment newInstant(ArrayList<String> permissions, boolean constant) {
        PermissionFragment fragment = new PermissionFragment();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(PERMISSION_GROUP, permissions);
        bundle.putBoolean(REQUEST_CONSTANT, constant);
        fragment.setArguments(bundle);
        return fragment;
    }

    public Observable<List<PermissionState>> getmSubjects() {
        return mSubjects;
    }

    public void prepareRequest(FragmentActivity activity, OnPermission call) {
        mCallback = call;
        activity.getSupportFragmentManager().beginTransaction().add(this, getClass().getName()).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestPermission();
    }

    private void requestPermission() {
        ArrayList<String> permissions = getArguments().getStringArrayList(PERMISSION_GROUP);
        if (permissions == null || permissions.isEmpty()) {
            return;
        }
        requestPermissions(permissions.toArray(new String[0]), REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        List<PermissionState> states = new ArrayList<>();
        List<PermissionState> denied = new ArrayList<>();
        boolean canAskAgain = false;
        for (int i = 0; i < permissions.length; i++) {
            boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
            PermissionState state = new PermissionState(permissions[i], granted);
            states.add(state);
            if (!granted) {
                denied.add(state);
                canAskAgain |= shouldShowRequestPermissionRationale(permissions[i]);
            }
        }
        // 一直申请模式：用户没有选择“不再询问”时再申请一次
        if (!denied.isEmpty() && canAskAgain && getArguments().getBoolean(REQUEST_CONSTANT)) {
            requestPermission();
            return;
        }
        mSubjects.onNext(states);
        mSubjects.onCompleted();
        if (mCallback != null) {
            if (denied.isEmpty()) {
                mCallback.hasPermission();
            } else {
                mCallback.noPermission(denied);
            }
        }
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
