/*
 * Keeps the single logged-in User for the process, along with two volatile flags, isLogined and
 * shouldRecovery, and passes login lifecycle events to the OnUserInfoChangeListener service
 * obtained from ServiceProvider. Login-success callbacks set the flags, record the uid in MMKV and
 * notify the listener. Adapter and cache callbacks attach info to the user's Group, persist the
 * user through UserLocalCache and post an update notice. When the flags show a login but the user
 * object is missing, recoveryUser restores the cached user whose uid matches the stored AuthInfo,
 * and it may rerun an auto-login chain that opens LoginActivity if that chain fails. Static
 * helpers keep the login page state, the phone and account history (at most five entries each) and
 * the last phone number in MMKV, while the gateway phone and operator are held only in memory.
 */
package com.dortefen.client.framework.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.core.utils.NetworkDetection;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.user.login.wuba.LoginHelper;
import com.dortefen.client.framework.user.login.wuba.task.GetUserJobInfo;
import com.dortefen.client.framework.user.login.wuba.user.JobUserInfo;
import com.dortefen.client.framework.user.login.wuba.view.LoginActivity;
import com.dortefen.client.framework.user.login.wuba.vo.LoginGiftVo;
import com.dortefen.client.framework.user.login.wuba.vo.UserLoginHis;
import com.dortefen.client.framework.utils.AgreePrivacyHelper;
import com.dortefen.client.framework.utils.MMKVHelper;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.loginsdk.model.GatewayInfoBean;
import com.dortefen.wand.spi.android.ServiceProvider;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public enum UserComponent {
    INSTANCE;
    /**
     * Bound to the main looper, so onZpInfoUpdate delivers listener notices on the UI thread
     * whatever thread calls it.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private final static String TAG = "UserComponent";
    /**
     * Set by recoveryUserFromNet and by getUser; cleared by both login-success callbacks, logout
     * and destory. recoveryUser proceeds only when this flag and isLogined are both true.
     */
    private volatile boolean shouldRecovery = false;// 是否应该需要恢复user
    /**
     * Set by a login-success callback and cleared by logout or destory; getUser uses it to tell
     * "never logged in" apart from "logged in but the user object is lost".
     */
    private volatile boolean isLogined = false;
    //登录页状态
    public static final String LOGIN_PAGE_STATE = "login_page_state";
    //登录引导页
    public static final int LOGIN_GUIDE_PAGE = 0;
    //登录主页
    public static final int LOGIN_PAGE = 1;
    //手机号登陆页
    public static final int LOGIN_PHONE_PAGE = 2;
    //网络授权页
    public static final int LOGIN_GATEWAY = 3;
    /**
     * Not final; this is the MMKV key under which the uid of the last successful login is stored
     * as a decimal string.
     */
    public static String LAST_PASSPORT_LOGIN_SUCCESS_UID = "last_passport_login_success_uid";
    //登录回显的电话号
    public static final String LAST_PHONE_NUM = "last_phone_num";
    //登录回显的用户名
    public static final String LAST_ACCOUNT_NAME = "last_account_name";
    //回显手机号
    public static final String PHONE_HIS_STR = "phone_his_str";
    //回显联系人
    public static final String ACCOUNT_HIS_STR = "account_his_str";

    private String gateWayNum = "";//网关授权的手机号
    private int gatewayBrand = -1;//网关运营商

    //接收通知、对外接口，比如获取当前的用户

    // 已登陆的用户
    private User user;

    UserComponent() {
        Logger.d(TAG, "UserComponent init");
    }

    /**
     * Only assigns the in-memory user. Nothing is persisted or flagged here; persistence happens
     * later in onAfterLoginSuccess or updateZPInfo.
     */
    public void onPrepareUser(User newUser) {
        this.user = newUser;
    }

    /**
     * adapter后的用户信息是确定的，不可改变的，在其用户uid，name都要求唯一确定
     */
    public void onAfterLoginSuccess(Object adapterUser) {
        // With no prepared user, or with a null or EMPTY group, the adapter info is silently
        // dropped. Otherwise it is stored on the group, the whole user is saved to UserLocalCache
        // and listeners are notified.
        if (user == null) {
            return;
        }
        Group group = user.getGroup();
        if (group == null || group == Group.EMPTY) {
            return;
        }
        user.getGroup().setZcmInfo(adapterUser);
        UserLocalCache.saveCacheUser(user);
        onZpInfoUpdate();
    }

    /**
     * Same guard as onAfterLoginSuccess, but the user is not saved again because this info already
     * came from the cache.
     */
    public void onAfterCacheSuccess(Object cache) {
        if (user == null || user.getGroup() == null || user.getGroup() == Group.EMPTY) {
            return;
        }
        user.getGroup().setZcmInfo(cache);
        onZpInfoUpdate();
    }

    public void onLoginsuccess(Context context, boolean isSwitchLogin, boolean fromUI) {
        // Clears any pending recovery and marks the session as logged in. The uid is recorded only
        // when a user has been prepared, and the listener and LoginHelper cid refresh run in
        // either case.
        shouldRecovery = false;
        isLogined = true;
        Logger.d(TAG, "[onLoginsuccess] start");
        if (user != null) {
            MMKVHelper.getKV().encode(LAST_PASSPORT_LOGIN_SUCCESS_UID, String.valueOf(user.getUid()));
        }
        ServiceProvider.getService(OnUserInfoChangeListener.class).onLoginSuccess(context, isSwitchLogin, fromUI);
        LoginHelper.updateXXZLCid();
    }

    /**
     * Same as onLoginsuccess, except that the listener always receives fromUI as true and
     * LoginHelper.updateXXZLCid is not called.
     */
    public void onAutoLoginsuccess(Context context, boolean isSwitchLogin) {
        Logger.d(TAG, "[onAutoLoginsuccess] start");
        shouldRecovery = false;
        isLogined = true;
        if (user != null) {
            MMKVHelper.getKV().encode(LAST_PASSPORT_LOGIN_SUCCESS_UID, String.valueOf(user.getUid()));
        }
        ServiceProvider.getService(OnUserInfoChangeListener.class).onLoginSuccess(context, isSwitchLogin, true);
    }

    public void onAutoLoginFail() {
        Logger.d(TAG, "[onAutoLoginFail] start");
        ServiceProvider.getService(OnUserInfoChangeListener.class).onAutoLoginFail();
    }

    private void do58AutoLoginAction(final boolean fromUI, final Context context) {
        Logger.te("UserComponent", "do58AutoLoginAction  start.fromUI:" + fromUI);
        // The checkPPU result feeds a GetUserJobInfo request for the context's page, and the
        // outcome is observed on the main thread.
        UserHelper.checkPPU().flatMap(new Func1<Boolean, Observable<Wrapper02>>() {
            @Override
            public Observable<Wrapper02> call(Boolean isCheckSuccess) {
                // A false check still goes on to the job-info request; only
                // LoginHelper.prepareUser is skipped.
                if (isCheckSuccess) {
                    LoginHelper.prepareUser();
                }
                Logger.te("UserComponent", "do58AutoLoginAction request GetUserJobInfo");
                return GetUserJobInfo.exeGetUserJobInfoTask(PageInfo.get(context));
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<Wrapper02>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Logger.te("UserComponent", "[do58AutoLoginAction]  onError.fromUI." + fromUI);
                // Listeners always hear of the failure. The login screen is opened only when the
                // call did not come from the UI, as in the call from recoveryUser, and it uses the
                // global context, which receives FLAG_ACTIVITY_NEW_TASK.
                UserComponent.this.onAutoLoginFail();
                if (!fromUI) {
                    Logger.te("UserComponent", "recoverUser error.fromUI." + fromUI);
                    UserComponent.startLoginActivity(Docker.getGlobalContext());
                }

            }

            @Override
            public void onNext(Wrapper02 wrapper02) {
                super.onNext(wrapper02);
                Logger.te("UserComponent", "[do58AutoLoginAction]  onNext.fromUI:" + fromUI);
                // Success is always reported with isSwitchLogin false.
                UserComponent.this.onAutoLoginsuccess(context, false);
            }
        });
    }


    /**
     * 从网络上恢复一个登录user
     *
     * @param from 触发来源
     */

    public void recoveryUserFromNet(String from) {
        // Until privacy is agreed this returns without touching shouldRecovery.
        if (!AgreePrivacyHelper.isAgreePrivacy()) {
            return;
        }
        // The flag is set before the call so that the gate in recoveryUser can pass; that gate
        // still also requires isLogined.
        shouldRecovery = true;
        Logger.td(TAG, String.format("[recoveryUserFromNet] from:%s, isLogined:%s", from, isLogined));
        recoveryUser(from);
    }

    /**
     * 触发网络恢复的流程，期间有可能被kill，所以仅单次触发
     *
     * @param from 触发来源
     */
    private void recoveryUser(final String from) {

        Logger.td(TAG, String.format("[recoveryUser] from:%s, shouldRecovery:%s, isLogined:%s", from, shouldRecovery, isLogined));
        // The flags are read under the same instance lock that getUser uses to set shouldRecovery.
        // For example, after recoveryUserFromNet with isLogined true the check passes, while with
        // isLogined false nothing happens.
        synchronized (this) {
            if (!(shouldRecovery && isLogined)) {
                return;
            }
        }


        // Returning here leaves shouldRecovery true. Later getUser calls then see trigger false
        // and do not retry, but recoveryUserFromNet still can.
        if (!NetworkDetection.getIsConnected(Docker.getGlobalContext())) {
            return;
        }
        final AuthInfo authInfo = AuthStorage.getCurAuthInfo();
        // Without stored auth there is no identity to restore, so the login screen is opened
        // instead; any exception from starting it is caught and printed.
        if (authInfo == null) {
            try {
                startLoginActivity(Docker.getGlobalContext());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        // This runs only when there is no user or its uid equals EMPTY's. A cached user is adopted
        // only when its uid, as a string, equals authInfo.uid; for example, cached uid 123 matches
        // "123".
        if (user == null || user.getUid() == User.EMPTY.getUid()) {
            User cached = UserLocalCache.getCacheUser();
            if (cached != null && String.valueOf(cached.getUid()).equals(authInfo.uid)) {
                user = cached;
            }
            Logger.dn(TAG, String.format("startRecovery:cached:%s", user));
            // Auto-login runs only for group 1 while UserHelper reports a login; in the other
            // cases shouldRecovery simply stays true.
            if (authInfo.group == 1 && UserHelper.isLogin()) {
                do58AutoLoginAction(false, Docker.getGlobalContext());
            }

        }
    }

    /**
     * Loads the auth info, wraps the JSON in a JobUserInfo carrying the parsed gift, and hands it
     * to INSTANCE.onAfterLoginSuccess, which drops it if no user has been prepared.
     */
    public static void getUserInfoSuccess(JSONObject object) {
        Logger.td(TAG, "[getUserInfoSuccess] " + object.toString());

        AuthStorage.load58AuthInfo();
        JobUserInfo jobAdapter = new JobUserInfo(object);
        jobAdapter.setLoginGiftVo(LoginGiftVo.parse(object));
        INSTANCE.onAfterLoginSuccess(jobAdapter);
    }

    public void onZpInfoUpdate() {
        // Always posted, so listeners run later on the UI thread even when this is called from the
        // main thread.
        mHandler.post(() -> {
            //通知
            ServiceProvider.getService(OnUserInfoChangeListener.class).onZpInfoUpdate();
        });

    }

    public void logout() {
        Logger.d(TAG, "[logout] start");
        // Auth and cache are cleared first, and LoginHelper.logOut runs only if a user was held.
        // Resetting the flags means later getUser calls return EMPTY without starting a recovery.
        AuthStorage.cleanAuth();
        UserLocalCache.clearCache();
        if (user != null) {
            LoginHelper.logOut();
        }
        user = null;
        shouldRecovery = false;
        isLogined = false;
        LoginHelper.updateXXZLCid();
    }

    public void updateZPInfo(Object zpInfoAdapter) {
        // Requires a prepared user with a non-null group; unlike onAfterLoginSuccess, there is no
        // guard here.
        user.getGroup().setZcmInfo(zpInfoAdapter);
        UserLocalCache.saveCacheUser(user);
        onZpInfoUpdate();
    }

    public User getUserNotRecovery() {
        // A plain read that never starts a recovery and returns EMPTY instead of null.
        return user == null ? User.EMPTY : user;

    }


    public User getUser() {
        // A null user with isLogined true is an inconsistent state. Under the lock, only the
        // caller that finds shouldRecovery false starts recoveryUser. EMPTY is returned even if
        // that recovery has just assigned a cached user; the next call sees it.
        if (user == null) {
            if (isLogined) {
                //说明状态错乱，登录了却没有user，尝试恢复一次
                boolean trigger;
                synchronized (this) {
                    trigger = !shouldRecovery;
                    shouldRecovery = true;
                }
                if (trigger) {
                    recoveryUser("from getUser");
                }
            }
            return User.EMPTY;
        }
        return user;
    }


    /**
     * 主要作为一个分发通知的总管  由于当前已有登录的关系
     * 所以这个登录方法会触发LoginActivity
     *
     * @param context     ActicityContext
     * @param showRecover 是否由被踢引发
     */
    public static void startLoginActivity(Context context, boolean showRecover) {
        Logger.d(TAG, "[startLogin](context)-start");
        Intent intent = new Intent(context, LoginActivity.class);
        // A non-Activity context, such as the global context passed from recoveryUser, needs
        // FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (showRecover) {
            // The extra "showKickDialog" is added with value 1 only when showRecover is true.
            intent.putExtra("showKickDialog", 1);
        }
        context.startActivity(intent);
    }

    public static void startLoginActivity(Context context) {
        startLoginActivity(context, false);
    }

    public void destory() {
        // Resets only the in-memory state; unlike logout, the auth storage, the cache and
        // LoginHelper are left untouched.
        user = null;
        shouldRecovery = false;
        isLogined = false;
    }

    /**
     * 退出当前界面
     */
    public void onLogoutFromFramework() {
        onLogoutFromFramework(false);
    }

    /**
     * 退出当前界面
     * + 把重新登录或被挤下线的处理放到主界面处理
     *
     * @param isKick 是否被挤
     */
    public void onLogoutFromFramework(boolean isKick) {
        ServiceProvider.getService(OnUserInfoChangeListener.class).onLogoutFromFramework(isKick);
    }


    public static void setLoginPageState(int value) {
        // Expected to hold one of the LOGIN_* constants; getLoginPageState falls back to
        // LOGIN_GUIDE_PAGE (0) when nothing is stored.
        MMKVHelper.getKV().encode(LOGIN_PAGE_STATE, value);
    }

    public static int getLoginPageState() {
        return MMKVHelper.getKV().decodeInt(LOGIN_PAGE_STATE, LOGIN_GUIDE_PAGE);
    }

    public static void savePhoneHistory(List<String> phoneList) {
        if (phoneList == null) {
            return;
        }
        String phoneNum;
        // Only the first five entries are kept; for example, a list of seven numbers stores
        // indexes 0 to 4. If JsonUtils returns an empty string, the previously stored value stays.
        if (phoneList.size() > 5) {
            phoneNum = JsonUtils.toJson(phoneList.subList(0, 5));
        } else {
            phoneNum = JsonUtils.toJson(phoneList);
        }
        if (!TextUtils.isEmpty(phoneNum)) {
            MMKVHelper.getKV().encode(PHONE_HIS_STR, phoneNum);
        }

    }

    public static List<String> getPhoneHistory() {
        String str = MMKVHelper.getKV().decodeString(PHONE_HIS_STR, "");
        // An empty or unparsable stored value yields a new empty list, so the result is never
        // null.
        if (!TextUtils.isEmpty(str)) {
            List<String> list = JsonUtils.getListFromJson(str, String.class);
            if (list == null) {
                list = new ArrayList<>();
            }
            return list;
        } else {
            return new ArrayList<>();
        }
    }

    public static void saveAccountHistory(List<UserLoginHis> accountList) {
        if (accountList == null) {
            return;
        }
        String account;
        // Capped at five entries in the same way as the phone history.
        if (accountList.size() > 5) {
            account = JsonUtils.toJson(accountList.subList(0, 5));
        } else {
            account = JsonUtils.toJson(accountList);
        }

        if (!TextUtils.isEmpty(account)) {
            MMKVHelper.getKV().encode(ACCOUNT_HIS_STR, account);
        }

    }

    public static List<UserLoginHis> getAccountHistory() {
        String account = MMKVHelper.getKV().decodeString(ACCOUNT_HIS_STR, "");
        List<UserLoginHis> list;
        // Never null: a missing or unparsable value gives a new empty list.
        if (!TextUtils.isEmpty(account)) {
            list = JsonUtils.getListFromJson(account, UserLoginHis.class);
            if (list == null) {
                list = new ArrayList<>();
            }
        } else {
            list = new ArrayList<>();
        }
        return list;
    }

    public static void saveLastPhoneNum(String phoneNum) {
        // Stored as given; getLastPhoneNum returns "" when nothing is stored.
        MMKVHelper.getKV().encode(LAST_PHONE_NUM, phoneNum);
    }

    public static String getLastPhoneNum() {
        return MMKVHelper.getKV().decodeString(LAST_PHONE_NUM, "");
    }

    public void setGatewayBean(GatewayInfoBean gatewayBean) {
        // Accepted only when the code is 0 and the phone is non-empty; otherwise the previous
        // number and operator (initially "" and -1) stay.
        if (gatewayBean != null && gatewayBean.getCode() == 0 && !TextUtils.isEmpty(gatewayBean.getPhone())) {
            setGateWayNum(gatewayBean.getPhone());
            setGatewayBrand(gatewayBean.getOperator());
        }
    }

    public String getGateWayNum() {
        return gateWayNum;
    }

    public void setGateWayNum(String gateWayNum) {
        this.gateWayNum = gateWayNum;
    }

    public int getGatewayBrand() {
        return gatewayBrand;
    }

    public void setGatewayBrand(int gatewayBrand) {
        this.gatewayBrand = gatewayBrand;
    }
}
