/*
 * Static helpers for the job app: VIP refresh and promotion URLs, a full logout sequence, packing
 * and parsing company picture URL lists, switching image URLs between tiny and big forms, EditText
 * length and whitespace filters, and opening picture input streams. logout is the hub. The
 * no-argument overload, cancellation and the user listener's logout callbacks all reach it. It
 * queues logoutTask on the disk IO executor, shuts down IM, calling and uploads, clears caches and
 * then starts the login screen on the UI thread.
 */
package com.dortefen.bangjob.job.utils;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.webkit.WebStorage;
import android.widget.EditText;

import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.App;
import com.dortefen.bangjob.AppLike;
import com.dortefen.bangjob.common.im.core.IMSDKMgr;
import com.dortefen.bangjob.common.im.helper.WRTCHelper;
import com.dortefen.bangjob.common.im.utils.IMWorker;
import com.dortefen.bangjob.common.model.imservice.IMServiceManager;
import com.dortefen.bangjob.common.rx.db.AccesserFactory;
import com.dortefen.bangjob.common.utils.download.FileDevice;
import com.dortefen.bangjob.job.activity.JobMsgFlowActivity;
import com.dortefen.client.core.download.ITask;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.constant.JobCache;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.jump.webviews.CookieUtils;
import com.dortefen.client.framework.protoconfig.constant.ResultCode;
import com.dortefen.client.framework.protoconfig.constant.actions.JobActions;
import com.dortefen.client.framework.protoconfig.constant.config.Config;
import com.dortefen.client.framework.protoconfig.constant.config.JobInterfaceConfig;
import com.dortefen.client.framework.service.notify.CFTimingPush;
import com.dortefen.client.framework.upload.CFUploadInterface;
import com.dortefen.client.framework.user.User;
import com.dortefen.client.framework.user.UserComponent;
import com.dortefen.client.framework.user.login.PushSchemeManager;
import com.dortefen.client.framework.user.login.wuba.user.JobUserInfo;
import com.dortefen.client.framework.util.AppExecutors;
import com.dortefen.client.framework.utils.AgreePrivacyHelper;
import com.dortefen.client.framework.utils.AndroidUtil;
import com.dortefen.client.framework.utils.MMKVHelper;
import com.dortefen.client.framework.utils.OpFromHelper;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.bangjob.ganji.common.model.user.GanjiCache;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.wmda.api.WMDA;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class JobFunctionalUtils {

    private static final String TAG = "JobFunctionalUtils";

    /**
     * publishStatus is ignored, so both overloads build the same URL.
     */
    public static String getVipRefreshUrl(String infoId, String publishStatus) {
        return getVipRefreshUrl(infoId);
    }

    /**
     * 获取返回的url
     */
    public static String getVipRefreshUrl(String infoId) {
        // The query carries infoId, a fixed from=7, systemName=android and the device IMEI from
        // AndroidUtil.
        return JobInterfaceConfig.JOB_VIP_REFRESH + "?infoId=" + infoId + "&from=7&systemName=" + "android" +
                "&imei=" + AndroidUtil.getImei(App.getApp());
    }

    public static String getSetPromotionUrl(String infoId) {
        return "https://promotion.example/m/promotionPage?infoId=" + infoId +
                "&source=7&systemName=android" +
                "&imei=" + AndroidUtil.getImei(App.getApp());
    }

    public static void logout(Context context) {
        logout(context, false);
    }

    /**
     * A null context returns at once, and nothing is torn down. IM logout, cache clearing and
     * UserComponent.logout all run before the login screen is started, which is queued last on the
     * UI thread.
     */
    public static void logout(Context context, boolean isKictOutLogin) {

        if (context == null) {
            return;
        }

        Logger.d(TAG, "logout kickOut=" + isKictOutLogin);

        // logoutTask runs on the disk IO executor, so its cleanup can finish before or after the
        // steps that follow here.
        AppExecutors.getInstance().diskIO().execute(new logoutTask());

        RxBus.getInstance().postEmptyEvent("user_kick_out_login");

        // 退出登录时停止所有的文件上传任务
        ServiceProvider.getService(CFUploadInterface.class).stopAll();

        PushSchemeManager.getInstance().traceLaunchAndLoginGuide(PageInfo.get(context),"zcm_app_login_page");

        // 登出IM平台
        IMSDKMgr.getInstance().logout(1);
        // 登出wRTC
        WRTCHelper.getInstance().hangup();
        // 登出IM服务
        IMServiceManager.getInstance().closeService();

        //清掉所有通知栏通知
        IMWorker.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Logger.d(TAG, "Docker.getService(CFTimingPush.class)");
                Docker.getService(CFTimingPush.class).cleanAllNotification();
            }
        });

        GanjiCache.getInstance().clear();
        JobCache.getInstance().clear();

        Logger.d(TAG, "UserComponent  logout");
        UserComponent.INSTANCE.logout();
        OpFromHelper.clearOpFrom();
        UserComponent.getLoginPageState();
        // Login page state 3 is set only when the privacy agreement has been accepted. Otherwise
        // it is left as it was.
        if (AgreePrivacyHelper.isAgreePrivacy()) {
            UserComponent.setLoginPageState(3);
        }
        IMWorker.getInstance().runOnUiThread(() -> {
            // An Activity context, or the absence of any tracked top activity, launches login from
            // the given context. An application context with a visible activity launches it from
            // AppLike.topActivity instead.
            if (context instanceof Activity || AppLike.topActivity == null) {
                Logger.d(TAG, "startLoginActivity else kickOut = " + isKictOutLogin);
                UserComponent.startLoginActivity(context, isKictOutLogin);
            } else {
                Logger.d(TAG, "startLoginActivity kickOut = " + isKictOutLogin);
                UserComponent.startLoginActivity(AppLike.topActivity, isKictOutLogin);
            }
        });
    }

    public static void cancellation(Context context) {
        if (context == null) {
            return;
        }
        UserComponent.setLoginPageState(UserComponent.getLoginPageState());
        // Cancellation is a logout with kick-out false, followed by a success toast on the global
        // context.
        JobFunctionalUtils.logout(context);
        IMCustomToast.makeText(Docker.getGlobalContext(), "注销成功", IMCustomToast.TYPE_SUCCESS).show();
    }

    /**
     * 组装上传的urls的String值.
     */
    public static String assembleCompanyUploadUrls(final List<String> urls) {
        // Each URL is followed by "||-", and then one trailing character is dropped. For example,
        // ["a","b"] gives "a||-b||". An empty list gives "", and urls must not be null.
        StringBuilder builder = new StringBuilder();
        String result;
        for (int i = 0; i < urls.size(); i++) {
            builder.append(urls.get(i));
            builder.append("||-");
        }
        result = builder.toString();
        if (result.length() > 0) {
            result = result.substring(0, result.length() - 1);
        }
        builder.setLength(0);
        return result;
    }

    /**
     * 单独处理公司图片相关。组装url，和标签
     */
    public static Map<String, String> getCompanyUrlsParams(final List<String> urls) {
        // For ["x","y"] this gives urls "x,y", picLabels "-1,-1" (one label per URL) and
        // segmentkey "2". A null or empty list returns an empty map.
        Map<String, String> params = new HashMap<String, String>();
        if (urls == null || urls.isEmpty()) {
            return params;
        }
        StringBuilder builder = new StringBuilder();
        for (String url : urls) {
            builder.append(url);
            builder.append(",");
        }
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }
        params.put("urls", builder.toString());
        builder.setLength(0);
        for (String url : urls) {
            builder.append("-1,");
        }
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }
        params.put("picLabels", builder.toString());
        params.put("segmentkey", String.valueOf(2));

        return params;
    }

    /**
     * Splits on "-" and keeps the text before the first "|" of each piece. For example, "a||-b||"
     * becomes ["a||","b||"] and then ["a","b"], which reverses assembleCompanyUploadUrls. Null or
     * empty input returns null, not an empty list.
     */
    public static List<String> analysisCompanyUploadUrls(final String uploadUrl) {
        if (TextUtils.isEmpty(uploadUrl)) {
            return null;
        }
        String[] urls = uploadUrl.split("\\-");
        List<String> result = new ArrayList<>(urls.length);
        String[] tempUrls;
        for (int i = 0; i < urls.length; i++) {
            tempUrls = urls[i].split("\\|");
            result.add(tempUrls[0]);
        }
        return result;
    }


    public static void updateLogo(String imageUrl) {
        final JobUserInfo jobUserInfo = JobUserInfo.getInstance();
        // The image URL is set only when the user info exists and getLogo() returns false.
        if (jobUserInfo == null || jobUserInfo.getLogo()) {
            return;
        }
        jobUserInfo.setImageUrl(imageUrl);
    }


    public static void clearWebCookie() {
        CookieUtils.clearWebCookie();
    }

    public static void showCommError(Activity activity) {
        final String errorStr = ResultCode.getError(800003);
        IMCustomToast.makeText(activity, errorStr, IMCustomToast.TYPE_FAIL).show();
    }

    /**
     * ITask whose cancel does nothing and whose isDead and isRunning always report false, so all
     * of its work happens in run.
     */
    private static class logoutTask implements ITask {

        @Override
        public void run() {
            Logger.d(TAG,"[logoutTask] (run)-start");

            RxBus.getInstance().postEmptyEvent(JobActions.FINISH_ALL_ACTIVITY_AND_CLEAN_DATA);
            if (User.getInstance().isWuba()) {
                JobMsgFlowActivity.uniquelyVo = null;
            }
            // WMDA calls are wrapped so that an exception there does not skip the cookie, web
            // storage, database and download cleanup below.
            try {
                WMDA.setUserID(null);
                WMDA.setUS1("usertype", "");
            } catch (Exception ex) {
            }
            App.isUpdateNotificated = false;
            CookieUtils.clearWebCookie();
            WebStorage.getInstance().deleteAllData();
            AccesserFactory.clean();
            // The stored kick-out flag is reset to false for the next session.
            MMKVHelper.getKV().encode("key_user_kickout_flag", false);
            FileDevice.stopAll();
            Logger.d(TAG,"[logoutTask] (run)-end");
        }

        @Override
        public void cancel() {
        }

        @Override
        public boolean isDead() {
            return false;
        }

        @Override
        public boolean isRunning() {
            return false;
        }
    }

    /**
     * 给图片url添加大图标志，无url返回空串
     */
    public static String getBigUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // For example, ".../tiny/p.jpg?w=200" becomes ".../big/p.jpg". getTinyUrl does the reverse
        // replacement.
        url = url.replace("/tiny/", "/big/");
        return url.replace("?w=200", "");
    }

    public static String getTinyUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        url = url.replace("/big/", "/tiny/");
        // The width suffix is added only to "/userauth/pp/" URLs that lack it. For example,
        // ".../big/userauth/pp/a.jpg" becomes ".../tiny/userauth/pp/a.jpg?w=200".
        if (url.contains("/userauth/pp/") &&
                !url.contains("?w=200")) {
            url = url + "?w=200";
        }
        return url;
    }

    /**
     * 获取本地图片路径
     */
    public static String getValidLocalUrl(String localPath) {
        if (TextUtils.isEmpty(localPath)) {
            return "";
        }
        return "file://" + localPath;
    }

    /**
     * EditText设置的最大长度，（1个中文字符等于两个英文字符）
     */
    public static void setEditMaxLength(final EditText editText, final int maxLength) {
        if (editText == null) {
            return;
        }
        editText.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Length is counted on the trimmed text. A character whose default-charset
                // encoding is longer than one byte counts 2, and any other counts 1. With
                // maxLength 4 and "ab中c" the count goes 1, 2, 4, 5, so the text is cut to "ab中".
                // setText fires this watcher again, but the shortened text fits, so it stops
                // there.
                String editable = s.toString().trim();
                int len = 0;
                for (int i = 0; i < editable.length(); i++) {
                    String str = "" + editable.charAt(i);
                    if (str.getBytes().length > 1) {
                        len += 2;
                    } else {
                        len += 1;
                    }
                    if (len > maxLength) {
                        editText.setText(editable.subSequence(0, i));
                        editText.setSelection(editText.getText().length());
                        return;
                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 过滤空格的效果
     */
    public static void filterEmptyInput(final EditText editText) {
        if (editText == null) {
            return;
        }
        editText.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s == null) {
                    return;
                }

                String editable = s.toString();
                // Spaces and newlines are removed. The equality check ends the loop, because
                // setText fires this watcher again with text that is already clean.
                String str = editable.replace(" ", "").replace("\n", "");
                if (editable.equals(str)) {
                    return;
                }

                editText.setText(str);
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 过滤掉非法字符
     */
    public static boolean isEnglishOrChinese(String any_string) {
        // True only for a non-empty string of ASCII letters, digits or CJK ideographs in U+4E00 to
        // U+9FA5. An empty string returns false.
        return Pattern.compile("^[a-zA-Z0-9\u4e00-\u9fa5]+$").matcher(any_string).matches();
    }

    public static String getFullPicUrl(String url) {
        if (StringUtils.isNullOrEmpty(url)) {
            return "";
        } else if (StringUtils.isHttpOrHttpsUrl(url)) {
            return url;
        } else {
            return Config.getTargetDownloadUrl() + url;
        }
    }

    /**
     * 根据本地或者网络图片的路径.返回输入流
     */
    public static InputStream getFileInPutStream(String picPath) {
        try {

            InputStream input = null;

            if (StringUtils.isNullOrEmpty(picPath)) {
                return input;
            }

            File file = null;
            //判断是否是assets文件
            if (picPath.startsWith("file:///android_asset/")) {
                //URL 本地assets文件
                input = App.getApp().getApplicationContext().getAssets().open(picPath.substring(22));
                return input;
            }
            if (StringUtils.isHttpOrHttpsUrl(picPath)) {
                //URL
                URL url = new URL(picPath);
                input = url.openStream();
                return input;
            } else if ("file://".equals(picPath.substring(0, 7))) {
                //本地file
                file = new File(picPath.substring(7));
            }

            if (file != null && file.exists()) {
                //文件存在，使用输入流读出文件
                input = new FileInputStream(file);
                return input;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
