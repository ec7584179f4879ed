/*
 * Logs a user in over HTTP and keeps a short local history of accounts. startLogin posts the
 * username and encrypted password through login. doLoginCallBack reads the JSON code: on success
 * it stores the PPU cookie and uid; otherwise it shows an image-code dialog and resubmits, or
 * reports warnings and errors. After a successful login, startLogin saves the history row, starts
 * a socket login and loads VIP info. startLogin's results reach the owner as ProxyEntity messages
 * tagged ACTION_USER_PPU_RESULT. Account history lives in a greenDAO table, with a fallback read
 * from an older SQLite file when the table is empty.
 */
package com.dortefen.bangjob.common.login.proxy;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.dortefen.bangjob.App;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.SystemInitialiser;
import com.dortefen.bangjob.common.login.LoginException;
import com.dortefen.bangjob.common.login.special.ISpecialProxy;
import com.dortefen.bangjob.common.login.special.SpecialProxyCallback;
import com.dortefen.bangjob.common.login.special.SpecialProxyFactory;
import com.dortefen.bangjob.common.model.IMCommonDaoMgr;
import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.bangjob.common.model.config.Config;
import com.dortefen.bangjob.common.model.orm.UserInfo;
import com.dortefen.bangjob.common.model.orm.UserInfoDao;
import com.dortefen.client.framework.base.BaseProxy;
import com.dortefen.bangjob.common.proxy.IndustryProxy;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.bangjob.common.utils.Base64Decoder;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangjob.common.utils.ThirdLoginUtils;
import com.dortefen.bangjob.common.utils.http.HttpResponse;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.common.view.activity.BaseActivity;
import com.dortefen.bangjob.job.dialog.JobLoginValidateImageDlg;
import com.dortefen.bangjob.mvp.job.p.JobLoginValidateImagePresenter;
import com.dortefen.uc.RsaCryptService;

import de.greenrobot.dao.query.QueryBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

public class HttpLoginProxy extends BaseProxy {
    /**
     * Action carried by every ProxyEntity built in invokeStartLoginCallback, so receivers can tell
     * login results apart from other proxy messages.
     */
    public final static String ACTION_USER_PPU_RESULT = "com.dortefen.bangjob.universal.proxy.LoginProxy.ACTION_USER_PPU_RESULT";

    /**
     * Public so that startLogin's failure path can compare against it. When the server returns
     * this code and image handling is off, the owner gets error code 400007 instead of 100003.
     */
    public static final String LOGIN_IMAGE_CODE = "785";

    private final String LOGIN_SUCESS_CODE = "0";

    private final String LOGIN_DANGER_CODE = "2";
    private final String LOGIN_PHONE_CODE = "3";

    /**
     * Threshold checked by saveHistoryUserInfo before each insert.
     */
    private final int MAX_USER_NUM = 5;

    /**
     * Resolved against Environment.getDataDirectory(); only getHistoryUserInfoFromFlashDB reads a
     * SQLite file at this path.
     */
    private final String DB_DIR = "/data/com.dortefen.bangjob/com.dortefen.bangjob/Local Store/ANTON";
    private final String TABLE_NAME = "userinfo";
    private final String COLUMN_ACCOUNT = "account";
    private final String COLUMN_PASSWORD = "password";
    /**
     * The older table keeps the industry id in the column named reserve2.
     */
    private final String COLUMN_INDUSTRYID = "reserve2";

    private String publicKey = "";
    private String rsaKeyVersion = "";

    public HttpLoginProxy(Handler proxyCallbackHandler, Context context) {
        super(proxyCallbackHandler);
        mContext = context;
        // Fetched once. The DAO may be null; getAllHistoryUserInfo and saveHistoryUserInfo check
        // for that, but the two by-account lookups do not.
        mUserInfoDao = IMCommonDaoMgr.getInstance().getmUserInfoDao();
        publicKey = "30819f300d06092a864886f70d010101050003818d0030818902818100ad8a0b5e18d8cb90f39878e35c5e74cde91c6d0911bdbcdac1bf3e45da71f50a37839486073c9576e65bf5fb44f44b49b6a8f4781e3181fd7b77a929cb512a11afb4744461ee186ec5eead18693645dd9c383d0cac278ae75865df358f8bc71e3c13c5e3217f33bf4749116e44d9e87eba38308bd053835e2fb401d1e95ca58b0203010001";
        rsaKeyVersion = "1";
    }

    private final UserInfoDao mUserInfoDao;

    @Override
    public void destroy() {
        super.destroy();

    }

    public void startLogin(final String username, final String password,
                           final int industryValue, final boolean isImageProcess) {
        // Overload that always remembers the password.
        startLogin(username, password, industryValue, true, isImageProcess);
    }

    public void startLogin(final String username, final String password,
                           final int industryValue, final boolean isRememberPassword, boolean isImageProcess) {

        login(username, password, isImageProcess, new LoginCallback() {

            @Override
            public void onSuccess(String codeString) {
                // login delivers onSuccess only for code "0", so the else branch reports any other
                // code as a localized message with 100003.
                if ("0".equals(codeString)) {

                    user.setUserName(username);
                    user.setPwd(password);
                    user.setIndustryID(industryValue);

                    // 更新历史用户信息
                    UserInfo userinfo = new UserInfo();
                    userinfo.setAccount(username);
                    userinfo.setIndustryid(String.valueOf(industryValue));
                    userinfo.setIsautologin(true);
                    userinfo.setTime(new Date().getTime());
                    userinfo.setIsrememberpassword(isRememberPassword);

                    // 清除第三方用户ID
                    user.setmThirdUserId("");

                    // The password is persisted only when remembering it; otherwise an empty
                    // string is stored, and getUserPwdByAccount later returns "".
                    if (isRememberPassword) {
                        userinfo.setPassword(password);
                    } else {
                        userinfo.setPassword("");
                    }

                    saveHistoryUserInfo(userinfo);

                    // 初始化登录后的系统参数
                    SystemInitialiser.getInstance()
                            .initSystemParametersAfterLogin(mContext);

                    // 通过socket登陆
                    new SocketLoginProxy(mContext).startLogin();
                    // The owner's success result (code 0) is not sent here but from
                    // initUserVipInfo's success callback, so a failure there still ends this login
                    // with 100003.
                    initUserVipInfo(user.getIndustryID());

                } else {
                    String errorMsg = App.getApp().getString(LoginException.getErrorMessage(codeString));
                    invokeStartLoginCallback(100003, errorMsg);
                }
            }

            @Override
            public void onFailure(String codeString) {
                String errorMsg = App.getApp().getString(R.string.login_http_result_error);
                // Network failures arrive with "", which keeps the generic message; a non-empty
                // code is mapped through LoginException. Example: the server returns 785 while
                // isImageProcess is false, so the code falls to doLoginCallBack's last branch,
                // reaches this handler, and is reported as 400007.
                if (!StringUtils.isNullOrEmpty(codeString))
                    errorMsg = App.getApp().getString(LoginException.getErrorMessage(codeString));
                int code = 100003;
                if (LOGIN_IMAGE_CODE.equals(codeString)) {
                    code = 400007;
                }
                invokeStartLoginCallback(code, errorMsg);
            }
        });

    }

    public void login(String username, String password, final boolean isImageProcess, final LoginCallback callback) {
        Logger.d(getTag(), "发送HTTP请求到passport获取PPU");

        AsyncHttpClient httpClient = new AsyncHttpClient(false, 80, 443);
        final RequestParams params = new RequestParams();
        params.put("source", Config.HTTP_SOURCE);
        params.put("username", username);
        // Only the password is encrypted; source and username go as plain form fields.
        params.put("password", RsaCryptService.encrypt(password));
        final String url = "https://passport.example/login/dologin";

        httpClient.post(url, params, new HttpResponse() {

            @Override
            public void onSuccess(int statusCode, Header[] headers,
                                  byte[] responseBody) {
                // The body is decoded with the platform default charset before it is parsed as
                // JSON.
                String jsonStr = new String(responseBody);
                doLoginCallBack(url, params, jsonStr, isImageProcess, callback);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  byte[] responseBody, Throwable error) {
                if (callback != null) {
                    Logger.trace("bjob_login_fail");
                    // Transport or HTTP errors carry no server code, and "" tells startLogin to
                    // use the generic message.
                    callback.onFailure("");
                }
            }

        });
    }

    /**
     * Handles both the first response and each image-code retry. For a retry, the presenter's
     * response text is fed back in with the same url, params and callback, so one LoginCallback
     * sees the final outcome.
     */
    private void doLoginCallBack(final String url, final RequestParams params, String jsonStr, final boolean isImageProcess, LoginCallback callback) {
        String codeString = "";
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // getString throws if code or msg is missing; the catch block then reports failure
            // with an empty code.
            codeString = jsonObject.getString("code");
            String msgString = jsonObject.getString("msg");

            Logger.d(getTag(),
                    "获取PPU请求结果回调，结果代码：", codeString);

            if ("0".equals(codeString)) {
                // 获取ppu
                JSONObject dataJson = jsonObject.getJSONObject("data");
                String ppu = dataJson.getString("ppu");
                String domain = dataJson.getString("domain");

                // Example: a ppu of abc and a domain of d are stored as PPU="abc";domain=d.
                User.getInstance().setPPU("PPU=\"" + ppu + "\";domain=" + domain);

                long uid = dataJson.getLong("uid");
                user.setUid(uid);
                mLogicManager.setUid(uid);

                if (callback != null) {
                    Logger.trace("bjob_login_success");
                    callback.onSuccess(codeString);
                }
            } else if (LOGIN_DANGER_CODE.equals(codeString) || LOGIN_PHONE_CODE.equals(codeString)) {
                // code为2或3，返回安全提示页面地址
                String warnkey = jsonObject.getJSONObject("data")
                        .getString("warnkey");

                String urlString = "http://passport.example"
                        + "/warn/ui?source=" + Config.HTTP_SOURCE
                        + "&path=m.m.example&warnkey=" + warnkey
                        + "&win=m";
                HashMap<String, Object> talentMap = new HashMap<String, Object>();
                talentMap.put("msg", msgString);
                talentMap.put("url", urlString);

                // These codes go straight to the owner as 400005, with a map holding the server
                // msg and the warning page URL. They bypass LoginCallback, so none of startLogin's
                // success or failure steps run.
                invokeStartLoginCallback(
                        400005,
                        talentMap);
                Logger.trace("bjob_login_fail", "", "errorCode", codeString);
            } else if (isImageProcess && LOGIN_IMAGE_CODE.equals(codeString)) {
                // 验证码
                String vcodekey = jsonObject.getJSONObject("data").getString("vcodekey");
                // A dialog submission re-enters doLoginCallBack, so a repeated image-code response
                // opens the dialog again. Cancelling ends the attempt with 400007 and null data.
                showValidateImage(url, params, vcodekey, isImageProcess, callback, new JobLoginValidateImagePresenter.OnCancelListener() {
                    @Override
                    public void onClick() {
                        invokeStartLoginCallback(
                                400007,
                                null);
                    }
                });
            } else if ("772".equals(codeString) || "1".equals(codeString) || "769".equals(codeString) || "801".equals(codeString) || "5".equals(codeString)) {
                // The listed codes also bypass LoginCallback and report the server's own msg with
                // 100003.
                invokeStartLoginCallback(
                        100003,
                        msgString);
            } else {
                // Every other code, including the image code when isImageProcess is false, goes to
                // callback.onFailure, and startLogin maps it to a message.
                if (callback != null) {
                    codeString = StringUtils.isNullOrEmpty(codeString) ? "" : codeString;
                    Logger.trace("bjob_login_fail", "", "errorCode", codeString);
                    callback.onFailure(codeString);
                }
            }
        } catch (Exception e) {
            Logger.trace(getTag(), Logger.getStackTraceString(e));
            if (callback != null) {
                codeString = StringUtils.isNullOrEmpty(codeString) ? "" : codeString;
                Logger.trace("bjob_login_fail", "", "errorCode", codeString);
                // Passes "" even when a code was read, so the caller falls back to the generic
                // message.
                callback.onFailure("");
            }
        }
    }

    private void showValidateImage(String url, RequestParams httpParams,
                                   String vcodekey, boolean isImageProcess, LoginCallback callback,
                                   JobLoginValidateImagePresenter.OnCancelListener onCancelListener) {
        // The presenter gets the url and params so it can resubmit; the lambda hands each response
        // back to doLoginCallBack.
        JobLoginValidateImagePresenter imagePresenter = new JobLoginValidateImagePresenter(url,
                httpParams, vcodekey, onBack -> doLoginCallBack(url, httpParams, onBack, isImageProcess, callback), onCancelListener);
        new JobLoginValidateImageDlg(imagePresenter, mContext)
                .show();
    }

    /**
     * Prefers the last row that loadAll returns. With no rows it tries the older SQLite file, then
     * an empty placeholder whose industry is "-1". Both fallbacks are marked remember-password and
     * no auto-login; table rows are returned as stored.
     */
    public UserInfo getHistoryUserInfo() {
        List<UserInfo> userinfoList = getAllHistoryUserInfo();
        UserInfo userInfo;
        if (userinfoList != null && userinfoList.size() > 0) {
            userInfo = userinfoList.get(userinfoList.size() - 1);
        } else {
            userInfo = getHistoryUserInfoFromFlashDB();
            if (userInfo == null) {
                userInfo = new UserInfo();
                userInfo.setAccount("");
                userInfo.setPassword("");
                userInfo.setIndustryid("-1");
            }
            userInfo.setIsrememberpassword(true);
            userInfo.setIsautologin(false);
        }
        return userInfo;
    }

    private List<UserInfo> getAllHistoryUserInfo() {
        return mUserInfoDao == null ? null : mUserInfoDao.loadAll();
    }

    public void saveHistoryUserInfo(UserInfo userinfo) {
        if (mUserInfoDao != null) {
            long size = mUserInfoDao.count();
            // With 6 stored rows, count exceeds MAX_USER_NUM, so the first row of an unordered
            // offset-0, limit-1 query is deleted before the insert.
            if (size > MAX_USER_NUM) {    //超过5个时删除最早的一条记录
                List<UserInfo> infos = mUserInfoDao.queryBuilder()
                        .offset(0).limit(1).list();
                mUserInfoDao.deleteInTx(infos);
            }
            // Rows with an empty account are never written. insertOrReplace overwrites a row that
            // has the same key.
            if (userinfo != null && !userinfo.getAccount().equals("")) {
                mUserInfoDao.insertOrReplace(userinfo);
            }
        }
    }

    /**
     * Codes posted by this class: 0 with VIP data, 100003 with a message string, 400005 with a
     * msg/url map, and 400007 with a message or null.
     */
    private void invokeStartLoginCallback(int code, Object data) {
        ProxyEntity pEntity = new ProxyEntity();
        pEntity.setAction(ACTION_USER_PPU_RESULT);
        pEntity.setErrorCode(code);
        pEntity.setData(data);
        callback(pEntity);
    }

    public void initUserVipInfo(final int industryValue) {

        Logger.d(getTag(), "初始化网邻通身份信息");
        // The factory picks the ISpecialProxy implementation; this method only supplies the
        // callbacks that turn its result into a ProxyEntity.
        ISpecialProxy specialProxy = SpecialProxyFactory.getSpecialInstance(mHandler, mContext);
        specialProxy.initUserVipInfo(
                new SpecialProxyCallback() {

                    @Override
                    public void onSuccess(Object data) {
                        user.setIsAotuLogin(true);
                        invokeStartLoginCallback(
                                0,
                                data);
                        Logger.d(getTag(), "身份判断完成");
                    }

                    @Override
                    public void onFailure(Object data) {
                        // The cast requires a non-null mContext to be a BaseActivity; the busy
                        // state is cleared before the failure is reported.
                        if (mContext != null)
                            ((BaseActivity) mContext)
                                    .setOnBusy(false);

                        String errorMsg = App.getApp().getApplicationContext()
                                .getString(
                                        R.string.login_http_result_error);
                        invokeStartLoginCallback(
                                100003,
                                errorMsg);

                        // Third-party authorization is cancelled so a failed login leaves no
                        // pending authorization.
                        ThirdLoginUtils.cancelAuthorize();
                    }

                });
    }

    public interface LoginCallback {
        void onSuccess(String codeString);

        void onFailure(String codeString);
    }

    /**
     * Reverses the DAO order so the row that getHistoryUserInfo picks comes first. Returns null
     * when the DAO is null and an empty array for an empty table.
     */
    public String[] getAllHistoryUserAccounts() {
        String[] strings = null;
        ArrayList<UserInfo> mUsers = (ArrayList<UserInfo>) getAllHistoryUserInfo();
        if (mUsers != null) {
            int index = 0;
            strings = new String[mUsers.size()];
            for (int i = mUsers.size() - 1; i >= 0; i--) {
                strings[index++] = mUsers.get(i).getAccount();
            }
        }

        return strings;
    }

    /**
     * Expects a stored row for the account: with no match, get(0) throws. Accounts saved without
     * remembering return "".
     */
    public String getUserPwdByAccount(String userAccount) {
        QueryBuilder<UserInfo> builder = mUserInfoDao.queryBuilder();
        List<UserInfo> list = builder
                .where(UserInfoDao.Properties.Account.eq(userAccount)).list();
        return list.get(0).getPassword();
    }

    public String getUserIndustryByAccount(String userAccount) {
        QueryBuilder<UserInfo> builder = mUserInfoDao.queryBuilder();
        List<UserInfo> list = builder
                .where(UserInfoDao.Properties.Account.eq(userAccount)).list();
        String industryId = list.get(0).getIndustryid();

        // The stored industry id must parse as an int; startLogin writes it with
        // String.valueOf(industryValue). The title is then looked up in IndustryProxy's list.
        return IndustryProxy
                .getEntityByValue(Integer.parseInt(industryId),
                        IndustryProxy.getListData(mContext)).getTitle();
    }

    /**
     * Reads the newest row by time from the older SQLite file and decodes its password with
     * Base64Decoder. Any exception is printed and swallowed, which leaves the empty defaults.
     */
    private UserInfo getHistoryUserInfoFromFlashDB() {
        String account = "";
        String password = "";
        String industryId = "";
        try {
            File file = new File(Environment.getDataDirectory(), DB_DIR);
            // Only an existing regular file is opened, so openOrCreateDatabase never creates a new
            // database here.
            if (file.exists() && file.isFile()) {
                SQLiteDatabase sqliteDatabase = SQLiteDatabase.openOrCreateDatabase(file.getPath(), null);

                String table = TABLE_NAME;
                String[] columns = {"*"};
                String selection = "";
                String[] selectionArgs = null;
                String groupBy = "";
                String having = "";
                String orderBy = " time" + " " + "DESC";

                Cursor cursor = sqliteDatabase.query(table, columns, selection, selectionArgs, groupBy, having, orderBy, null);
                if (cursor != null) {
                    if (cursor.moveToNext()) {
                        account = cursor.getString(cursor.getColumnIndex(COLUMN_ACCOUNT));
                        password = cursor.getString(cursor.getColumnIndex(COLUMN_PASSWORD));
                        industryId = cursor.getString(cursor.getColumnIndex(COLUMN_INDUSTRYID));
                        password = Base64Decoder.decode(password);
                    }
                    cursor.close();
                }
                sqliteDatabase.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        UserInfo userInfo = null;
        // Null tells getHistoryUserInfo that no usable account was found, so it builds its
        // placeholder.
        if (!TextUtils.isEmpty(account)) {
            userInfo = new UserInfo();
            userInfo.setAccount(account);
            userInfo.setPassword(password);
            userInfo.setIndustryid(industryId);
        }

        return userInfo;
    }

}
