/*
 * Runs a set of startup steps. On older version codes it clears two stored keys once, then
 * initialises WOS with three string resources, DockerInitialiser and WMDA. It then moves a saved
 * account name and last phone number into the newer history lists. Static helpers compare the
 * package's first-install and last-update times.
 */
package com.dortefen.bangjob.common.launch.task;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.dortefen.bangjob.DockerInitialiser;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.launch.LaunchTask;
import com.dortefen.bangjob.common.wmda.WMDAHelper;
import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.client.framework.user.UserComponent;
import com.dortefen.client.framework.user.login.wuba.vo.UserLoginHis;
import com.dortefen.client.framework.utils.MMKVHelper;
import com.dortefen.client.framework.wos.WOSUtils;

import java.util.ArrayList;
import java.util.List;

public class MainTask extends LaunchTask {

    private final String TAG = "MainTask";

    private Application application;

    public MainTask(Application cxt) {
        application = cxt;
    }

    @Override
    public void run() {
        // With a null application nothing is initialised.
        if (application == null) {
            return;
        }

        // Applies only when the version code is 9000001 or lower; the flag defaults to true, so on
        // the first such launch both keys are cleared and the flag is written false, and later
        // launches skip this block.
        if (AndroidUtil.getVersionCode(application) <= 9000001) {
            if (MMKVHelper.getKV().decodeBool("need_sp_synchronized_error_fix_clean_error_sp", true)) {
                MMKVHelper.getKV().encode("device_id", "");
                MMKVHelper.getKV().encode("phone_imei", "");

                MMKVHelper.getKV().encode("need_sp_synchronized_error_fix_clean_error_sp", false);
            }
        }

        String wosAppId = application.getString(R.string.wos_app_id_value);
        String zLogBucket = application.getString(R.string.wos_bucket_zlog_value);
        String videoBucket = application.getString(R.string.wos_bucket_video_value);
        WOSUtils.init(application, false, wosAppId, zLogBucket, videoBucket);

        DockerInitialiser.init(application);

        WMDAHelper.initWMDA();

        // Runs last, after the MMKV-based setup above.
        transformLoginAccount();
    }

    private void transformLoginAccount() {
        String accountName = MMKVHelper.getKV().decodeString("last_account_name","");
        String accountHisStr = MMKVHelper.getKV().decodeString("account_his_str","");
        // Migrates only when no history exists yet and an old account name is present; clearing
        // last_account_name afterwards keeps this from repeating on the next launch.
        if (TextUtils.isEmpty(accountHisStr) && !TextUtils.isEmpty(accountName)) {
            List<UserLoginHis> userLoginHisList = new ArrayList<>();
            userLoginHisList.add(new UserLoginHis(accountName, ""));
            UserComponent.saveAccountHistory(userLoginHisList);
            MMKVHelper.getKV().encode("last_account_name","");
        }
        String lastPhoneNum =  UserComponent.getLastPhoneNum();
        String hisAccountStr =  MMKVHelper.getKV().decodeString("phone_his_str","");
        // Same migration for the phone number; clearing it with saveLastPhoneNum("") stops a
        // second migration.
        if (TextUtils.isEmpty(hisAccountStr) && !TextUtils.isEmpty(lastPhoneNum)) {
            List<String> phones = new ArrayList<>();
            phones.add(lastPhoneNum);
            UserComponent.savePhoneHistory(phones);
            UserComponent.saveLastPhoneNum("");
        }
    }

    /**
     * Delegates to LaunchTask, so LaunchManager applies the base class's thread choice for this
     * task.
     */
    @Override
    public boolean isRunMainThread() {
        return super.isRunMainThread();
    }

    @Override
    public boolean isOnlyMainProcess() {
        return super.isOnlyMainProcess();
    }


    /**
     * Returns true when the given time is 0 or differs from the current last-update time; with a
     * stored 1000 and a last update of 1000 it returns false, and after an update to 2000 it
     * returns true. A null Long throws on unboxing.
     */
    public static boolean isNotLastTime(Context context, Long firstInstallTime) {
        return 0 == firstInstallTime || MainTask.getPackageLastUpdateTime(context) != firstInstallTime;
    }

    /**
     * 是否为首次安装
     */
    public static boolean isFirstInstall(Context context) {
        // Equal times mean the package has not been updated since install; if both lookups fail,
        // both return 0 and this still returns true.
        return getPackageFirstInstallTime(context) == getPackageLastUpdateTime(context);
    }

    /**
     * 获取软件安装时间
     */
    public static long getPackageFirstInstallTime(Context context) {
        // 获取自己的包名
        String pkname = context.getPackageName();
        // (毫秒)
        long firstInstallTime = 0;
        // If the lookup fails, the error is printed and 0 is returned.
        try {
            // 获取包信息
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                    pkname, 0);
            firstInstallTime = packageInfo.firstInstallTime;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return firstInstallTime;
    }

    /**
     * 获取软件最后一次安装/更新时间
     */
    public static long getPackageLastUpdateTime(Context context) {
        // 获取自己的包名
        String pkname = context.getPackageName();
        // (毫秒)
        long lastUpdateTime = 0;
        // If the lookup fails, the error is printed and 0 is returned, which isNotLastTime and
        // isFirstInstall then compare as a real time.
        try {
            // 获取包信息
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                    pkname, 0);
            lastUpdateTime = packageInfo.lastUpdateTime;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lastUpdateTime;
    }
}
