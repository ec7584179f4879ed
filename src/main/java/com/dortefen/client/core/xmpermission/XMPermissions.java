package com.dortefen.client.core.xmpermission;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;

/**
 * 动态权限申请：with(activity).permission(...).request(...)
 */
public class XMPermissions {

    protected FragmentActivity mActivity;
    protected List<String> mPermissions = new ArrayList<>();
    /** 被拒绝后是否继续申请（用户未勾选“不再询问”时） */
    protected boolean mConstant;

    protected XMPermissions(FragmentActivity activity) {
        mActivity = activity;
    }

    public static XMPermissions with(FragmentActivity activity) {
        return new XMPermissions(activity);
    }

    public XMPermissions permission(String... permissions) {
        if (permissions != null) {
            mPermissions.addAll(Arrays.asList(permissions));
        }
        return this;
    }

    public XMPermissions permission(List<String> permissions) {
        if (permissions != null) {
            mPermissions.addAll(permissions);
        }
        return this;
    }

    public XMPermissions constantRequest() {
        mConstant = true;
        return this;
    }

    /**
     * 以 Observable 形式申请，发出每个权限的结果
     */
    public Observable<List<PermissionState>> request(String... permissions) {
        permission(permissions);
        return requestImplementation();
    }

    protected Observable<List<PermissionState>> requestImplementation() {
        ArrayList<String> failPermissions = PermissionUtils.getFailPermissions(mActivity, mPermissions);
        if (failPermissions.isEmpty()) {
            return Observable.just(PermissionUtils.getGrantedPermissions(mPermissions));
        }
        PermissionUtils.checkPermissions(mActivity, mPermissions);
        PermissionFragment fragment = PermissionFragment.newInstant(new ArrayList<>(mPermissions), mConstant);
        fragment.prepareRequest(mActivity, null);
        return fragment.getmSubjects();
    }

    public void request(OnPermission call) {
        checkNull(call);
        ArrayList<String> failPermissions = PermissionUtils.getFailPermissions(mActivity, mPermissions);
        if (failPermissions.isEmpty()) {
            call.hasPermission();
            return;
        }
        PermissionUtils.checkPermissions(mActivity, failPermissions);
        PermissionFragment.newInstant(failPermissions, mConstant).prepareRequest(mActivity, call);
    }

    protected void checkNull(OnPermission call) {
        if (mActivity == null) {
            throw new IllegalArgumentException("The activity is empty");
        }
        if (call == null) {
            throw new IllegalArgumentException("The permission request callback interface must be implemented");
        }
    }

    public static boolean isHasPermission(Context context, String... permissions) {
        return PermissionChecker.hasSelfPermissions(context, permissions);
    }

    /**
     * 跳转到应用详情页，用户可在其中开启权限
     */
    public static void gotoPermissionSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
