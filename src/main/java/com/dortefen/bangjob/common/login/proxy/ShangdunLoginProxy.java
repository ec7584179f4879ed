/*
 * Runs a two-step login against a remote passport service and reports every outcome as a
 * ProxyEntity tagged ACTION_USER_PPU_RESULT. startLogin calls login, which posts RSA-encrypted
 * credentials and turns the reply into a map holding a token and a list of ShnagdunUserVo entries.
 * endLogin takes a user id and token, such as those from that map, and calls loginDun, which
 * stores the returned PPU and uid on the shared User and on mLogicManager. After that it
 * initialises system parameters, starts the IM socket login and asks the special proxy for VIP
 * info, whose success sends the final code 0. Failures at each step are sent with code 100003 and
 * a message.
 */
package com.dortefen.bangjob.common.login.proxy;

import android.content.Context;
import android.os.Handler;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.dortefen.bangjob.App;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.SystemInitialiser;
import com.dortefen.bangjob.common.login.LoginException;
import com.dortefen.bangjob.common.login.special.ISpecialProxy;
import com.dortefen.bangjob.common.login.special.SpecialProxyCallback;
import com.dortefen.bangjob.common.login.special.SpecialProxyFactory;
import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.bangjob.common.model.config.RsaCoder;
import com.dortefen.bangjob.common.model.vo.ShnagdunUserVo;
import com.dortefen.client.framework.base.BaseProxy;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangjob.common.utils.ThirdLoginUtils;
import com.dortefen.bangjob.common.utils.http.HttpResponse;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.common.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 网讯认证
 * <p/>
 */
public class ShangdunLoginProxy extends BaseProxy {

    /**
     * Success value of the "code" field in both endpoint replies; it is compared with equals, so
     * any other string, including "", takes the failure branch.
     */
    private final String LOGIN_SUCESS_CODE = "0";

    /**
     * 网讯PPU登录
     */
    public static final String ACTION_USER_PPU_RESULT = "com.dortefen.bangjob.universal.proxy.LoginProxy.ACTION_USER_PPU_RESULT";

    /**
     * The context is kept in mContext for system initialisation, the socket login, the special
     * proxy and the busy-state reset in initUserVipInfo.
     */
    public ShangdunLoginProxy(Handler proxyCallbackHandler, Context context) {
        super(proxyCallbackHandler);
        mContext = context;
    }

    /**
     * 销毁
     */
    @Override
    public void destroy() {
        super.destroy();
    }

    /**
     * 网讯 登录网讯认证
     *
     * @param username
     * @param password
     */
	public void startLogin(String username, String password, int industryValue) {
		// On code "0" the token and account list go out with code 100004; any other code is mapped
		// by LoginException to a string resource and sent with 100003.
		login(username, password, new LoginCallback() {
			@Override
			public void onSuccess(String codeString, HashMap<String, Object> talentMap) {
				if (LOGIN_SUCESS_CODE.equals(codeString)) {
					invokeStartLoginCallback(100004, talentMap);
				} else {
					String errorMsg = App.getApp().getString(LoginException.getErrorMessage(codeString));
					invokeStartLoginCallback(100003, errorMsg);
				}
			}

			@Override
			public void onFailure(String codeString, String msgString) {
				// The generic error text is used unless the server sent a message; transport
				// failures and parse errors before "msg" was read pass "", so they always get it.
				String errorMsg = App.getApp().getString(R.string.login_http_result_error);
				if (!StringUtils.isNullOrEmpty(msgString)) {
					errorMsg = msgString;
				}
				invokeStartLoginCallback(100003, errorMsg);
			}
		});
	}

    /**
     * 最终登录
     *
     * @param source
     * @param userid
     * @param token
     */
	public void endLogin(String source,long userid, String token) {
		// Second step: on success no result is sent here; the final result comes from
		// initUserVipInfo's callback.
		loginDun(source, userid, token, new EndLoginCallback() {
			@Override
			public void onSuccess(String codeString) {
				if (LOGIN_SUCESS_CODE.equals(codeString)) {
					// The same industry ID is then passed to initUserVipInfo.
					user.setIndustryID(4);
					// This runs only after loginDun has stored the PPU and uid, so initialisation
					// sees the logged-in user.
					SystemInitialiser.getInstance().initSystemParametersAfterLogin(mContext);
					//连接IM服务器
					new SocketLoginProxy(mContext).startLogin();
					initUserVipInfo(user.getIndustryID());
				} else {
					String errorMsg = App.getApp().getString(LoginException.getErrorMessage(codeString));
					invokeStartLoginCallback(100003, errorMsg);
				}
			}

			@Override
			public void onFailure(String codeString, String msgString) {
				String errorMsg = App.getApp().getString(R.string.login_http_result_error);
				if (!StringUtils.isNullOrEmpty(msgString)) {
					errorMsg = msgString;
				}
				invokeStartLoginCallback(100003, errorMsg);
			}
		});
	}

    /**
     * 登录网讯接口
     *
     * @param username
     * @param secretCode
     * @param callback
     */
    public void login(String username, String secretCode, final LoginCallback callback) {
        // A fresh client is built for each request, and nothing keeps it after the call.
        AsyncHttpClient httpClient = new AsyncHttpClient(false, 80, 443);
        RequestParams params = new RequestParams();
        try {
            // Username and password are joined with a full-width separator before RSA encryption;
            // an encryption exception is only printed and the request is still sent.
            String info = RsaCoder.encryptPassword(username + "＃" + secretCode);
            params.put("info", info);
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("source", "zhaocaimao-android");

        httpClient.post("https://passport.example/app/dunlogin_userlist", params, new HttpResponse() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // The body is decoded with the platform default charset.
                String jsonStr = new String(responseBody);
                String codeString = "";
                String msgString = "";
                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    // getString throws if "code" or "msg" is missing, which lands in the catch and
                    // reports code "".
                    codeString = jsonObject.getString("code");
                    msgString = jsonObject.getString("msg");
                    if (LOGIN_SUCESS_CODE.equals(codeString)) {
                        ArrayList<ShnagdunUserVo> mArrayList = new ArrayList<>();
                        // "data" is read as a string and parsed again, so it works whether the
                        // server sends a nested object or a JSON-encoded string.
                        JSONObject dataStringa = new JSONObject(jsonObject.getString("data"));

                        String tokenString = dataStringa.getString("token");
                        JSONArray resultDataArray = dataStringa.getJSONArray("users");
                        int len = resultDataArray.length();
                        for (int i = 0; i < len; i++) {
                            // Each array element is parsed the same way; an empty "users" array
                            // gives an empty list with the token still set.
                            ShnagdunUserVo vo = ShnagdunUserVo.parse(new JSONObject(resultDataArray.getString(i)));
                            mArrayList.add(vo);
                        }
                        // Receivers read the token and list back from this map by the keys "token"
                        // and "mArrayList".
                        HashMap<String, Object> talentMap = new HashMap<>();
                        talentMap.put("token", tokenString.toString());
                        talentMap.put("mArrayList", mArrayList);
                        if (callback != null) {
                            callback.onSuccess(codeString, talentMap);
                        }
                    } else {
                        if (callback != null) {
                            if (StringUtils.isNullOrEmpty(codeString))
                                codeString = "";
                            callback.onFailure(codeString, msgString);
                        }
                    }
                } catch (Exception e) {
                    if (callback != null) {
                        // Any JSON or parse error ends up here with code "", and with the message
                        // only if "msg" was read before the error.
                        callback.onFailure("", msgString);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (callback != null) {
                    // HTTP or network failure gives empty code and message, so callers show their
                    // generic error.
                    callback.onFailure("", "");
                }
            }
        });
    }

    /**
     * 登录网讯认证
     */
    public void loginDun(String source, long userid, String token, final EndLoginCallback callback) {
        // The uid and token are sent as plain form fields, not encrypted as in login.
        AsyncHttpClient httpClient = new AsyncHttpClient(false, 80, 443);
        RequestParams params = new RequestParams();
        params.put("source", source);
        params.put("userid", userid);
        params.put("token", token);
        httpClient.post("https://passport.example/app/dunlogin", params, new HttpResponse() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String jsonStr = new String(responseBody);
                String codeString = "";
                String msgString = "";
                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    codeString = jsonObject.getString("code");
                    msgString = jsonObject.getString("msg");
                    if (LOGIN_SUCESS_CODE.equals(codeString)) {
                        JSONObject dataStringa = new JSONObject(jsonObject.getString("data"));
                        // The PPU is stored with a "PPU=" prefix.
                        String ppu = "PPU=" + dataStringa.getString("ppu");
                        String userid = dataStringa.getString("uid");
                        User.getInstance().setPPU(ppu);
                        // The uid from the reply, not the one sent, is written to both the User
                        // and the logic manager; a non-numeric uid throws here and is reported as
                        // a failure with code "".
                        user.setUid(Long.valueOf(userid));
                        mLogicManager.setUid(Long.valueOf(userid));

                        if (callback != null) {
                            // The success and failure trace events are logged only when a callback
                            // is present.
                            Logger.trace("bjob_sdlogin_success");
                            callback.onSuccess(codeString);
                        }

                    } else {
                        if (callback != null) {
                            if (StringUtils.isNullOrEmpty(codeString))
                                codeString = "";
                            //老用户账户存在但没猎豹信息 1:更新用户信息到猎豹失败了 8:注册用户信息到猎豹失败了
                            if (codeString.equals("1"))
                                codeString = "8";

                            Logger.trace("bjob_sdlogin_fail");
                            callback.onFailure(codeString, msgString);
                        }
                    }
                } catch (Exception e) {
                    // The stack trace is logged before the failure is reported.
                    Logger.trace(getTag(), Logger.getStackTraceString(e));
                    if (callback != null) {
                        Logger.trace("bjob_sdlogin_fail");
                        callback.onFailure("", msgString);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (callback != null) {
                    Logger.trace("bjob_sdlogin_fail");
                    callback.onFailure("", "");
                }
            }
        });
    }

    /**
     * Result of the first step: onSuccess receives the code and the map built in login.
     */
    public interface LoginCallback {
        void onSuccess(String codeString, HashMap<String, Object> talentMap);

        void onFailure(String errorCode, String msg);

    }

    /**
     * Result of the second step: onSuccess receives only the code, since the PPU and uid are
     * stored on shared state.
     */
    public interface EndLoginCallback {
        void onSuccess(String codeString);

        void onFailure(String errorCode, String msg);
    }

    /**
     * 调用通用接口
     */
    private void invokeStartLoginCallback(int code, Object data) {
        // Every result shares one action, so listeners tell outcomes apart by the error code: 0,
        // 100003 or 100004.
        ProxyEntity pEntity = new ProxyEntity();
        pEntity.setAction(ACTION_USER_PPU_RESULT);
        pEntity.setErrorCode(code);
        pEntity.setData(data);

        callback(pEntity);
    }

    /**
     * 初始化用户身份信息，完成后回调登录结果
     *
     * @param industryValue
     */
    public void initUserVipInfo(final int industryValue) {
        Logger.d(getTag(), "初始化网邻通身份信息");
        // A new special proxy is built on each call, using this proxy's handler and context.
        ISpecialProxy specialProxy = SpecialProxyFactory.getSpecialInstance(mHandler, mContext);
        specialProxy.initUserVipInfo(new SpecialProxyCallback() {
            @Override
            public void onSuccess(Object data) {
                // The auto-login flag is set only once the identity check succeeds.
                user.setIsAotuLogin(true);
                invokeStartLoginCallback(0, data);
                Logger.d(getTag(), "身份判断完成");

            }

            @Override
            public void onFailure(Object data) {
                // mContext must be a BaseActivity here, or the cast throws; the busy state is
                // cleared before the error is reported.
                if (mContext != null) {
                    ((BaseActivity) mContext).setOnBusy(false);
                }
                String errorMsg = App.getApp().getApplicationContext().getString(R.string.login_http_result_error);
                invokeStartLoginCallback(100003, errorMsg);
                // Third-party authorisation is cancelled so the next attempt starts over.
                ThirdLoginUtils.cancelAuthorize();
            }
        });
    }

    
}
