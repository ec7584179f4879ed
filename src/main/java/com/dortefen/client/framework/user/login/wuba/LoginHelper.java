/*
 * Wraps the login SDK: init registers it with product settings, two agreement links, WeChat, QQ
 * and face-verification adapters, an action logger, and a callback for logins the SDK asks for.
 * The launch and request methods then start single SDK flows, most of them first writing a
 * login-type code under "key_login_from_type" in key-value storage. prepareUser loads stored auth
 * info and hands a newly built user to the user component. updateXXZLCid adds a device-id header
 * to SDK requests only once privacy has been agreed, and init calls it before registering.
 */
package com.dortefen.client.framework.user.login.wuba;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.dortefen.bangjob.permission.LogProxy;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.framework.R;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.protoconfig.flavor.IProductFlavorConfig;
import com.dortefen.client.framework.user.AuthStorage;
import com.dortefen.client.framework.user.OnUserInfoChangeListener;
import com.dortefen.client.framework.user.User;
import com.dortefen.client.framework.user.UserComponent;
import com.dortefen.client.framework.user.UserFactory;
import com.dortefen.client.framework.user.login.wuba.view.LoginActivity;
import com.dortefen.client.framework.utils.AgreePrivacyHelper;
import com.dortefen.client.framework.utils.AndroidUtil;
import com.dortefen.client.framework.utils.DeviceIdSDKHelper;
import com.dortefen.client.framework.utils.MMKVHelper;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.loginsdk.data.ReqExtendParamsServiceImpl;
import com.dortefen.loginsdk.external.ILoginAction;
import com.dortefen.loginsdk.external.ILoginBusiness;
import com.dortefen.loginsdk.external.LoginClient;
import com.dortefen.loginsdk.external.LoginSdk;
import com.dortefen.loginsdk.external.Request;
import com.dortefen.loginsdk.faceimpl.FaceVerifyImpl;
import com.dortefen.loginsdk.model.ProtocolBean;
import com.dortefen.loginsdk.qqauth.QQAuthImpl;
import com.dortefen.loginsdk.qr.IQRCallback;
import com.dortefen.loginsdk.wxapi.WXAuthImpl;
import com.dortefen.wand.spi.android.ServiceProvider;

import java.util.ArrayList;
import java.util.HashMap;

public class LoginHelper implements Constants{

	/**
	 * Put under KEY_CHANGE_USER in the bundle for LoginActivity when the SDK asks for a login
	 * without logging out.
	 */
	public static final int CHANGE_USER = 1;
	public static final String EV_LOGIN_SUCCESS = "ev_login_success";
	public static final String KEY_CHANGE_USER = "key_change_user";
	public static final int NORMAL_USER = 0;

	/**
	 * Set true on each init call and never reset here.
	 */
	public static boolean isInitCall = false;

	/**
	 * Static helpers only; reflection-based construction also fails.
	 */
	private LoginHelper() {
		throw new RuntimeException("cannot be instantiated");
	}

	/**
	 * Falls back to "unknown" when the channel is empty or its lookup throws.
	 */
	public static String getChannel() {
		try {
			String channel = AndroidUtil.getChannel(ServiceProvider.getApplication());
			LogProxy.d("BJ_LOGIN", "[getChannel] channel : " + channel);
			if (!TextUtils.isEmpty(channel)) {
				return channel;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "unknown";
	}

	public static void gotoAccountAppeal(Context context) {
		LoginClient.launch(context, new Request.Builder().setOperate(41).create());
	}

	public static void handleProtocol(String protocol,IQRCallback callback) {
		LoginClient.handleProtocol(protocol,callback);
	}

	public static void init() {
		// Set before registering, so it is true even if registration throws.
		isInitCall = true;
		Logger.td("BJ_LOGIN",("[init]" + android.os.Process.myPid()));
		// Two entries, privacy protection first and usage terms second, in the order given to
		// setProtocols.
		ArrayList<ProtocolBean> protocolBeanList = new ArrayList<>();
		ProtocolBean privacyProtocol = new ProtocolBean();
		privacyProtocol.protocolName = ServiceProvider.getService(IProductFlavorConfig.class).getPrivateProtectProtocol();
		privacyProtocol.protocolLink = ServiceProvider.getService(IProductFlavorConfig.class).getPrivateProtectPage();
		ProtocolBean protocol58 = new ProtocolBean();
		protocol58.protocolName = ServiceProvider.getService(IProductFlavorConfig.class).getUseProtocol();
		protocol58.protocolLink = ServiceProvider.getService(IProductFlavorConfig.class).getUseProtocolPage();
		protocolBeanList.add(privacyProtocol);
		protocolBeanList.add(protocol58);
		LoginSdk.LoginConfig registerConfig = new LoginSdk.LoginConfig()
				.setLogLevel(0)
				.setProductId("zhaocaimao")
				.setBizPath("58")
				.setBizDomain(".maker.example")
				.injectWxAuth(new WXAuthImpl(ServiceProvider.getApplication(),ServiceProvider.getService(IProductFlavorConfig.class).getWXiId()))
				.injectQQAuth(new QQAuthImpl(ServiceProvider.getApplication(),"YOUR_QQ_APP_ID"))
				.injectFaceVerify(new FaceVerifyImpl(ServiceProvider.getApplication(),
						ServiceProvider.getService(IProductFlavorConfig.class).getAuthSdkAppid(),
						ServiceProvider.getService(IProductFlavorConfig.class).getAuthSdkPid()))
				.setLoginActionLog(loginAction)
				.setLogoResId(R.drawable.client_framework_icon_login_sdk)
				.setAppName(ServiceProvider.getService(IProductFlavorConfig.class).getAppName())
				.setGatewayLoginAppId(ServiceProvider.getService(IProductFlavorConfig.class).getNetGateAppIdKey())
				.setProtocols(protocolBeanList)
				.setIsLoginRelyOnUserInfo(true)
				.setLoginBusiness(new ILoginBusiness() {
					@Override
					public void onLaunchLogin(boolean finishMe) {
						Logger.td("BJ_LOGIN","onLaunchLogin---needLogout:"+finishMe);
						if (finishMe){
							ServiceProvider.getService(OnUserInfoChangeListener.class).onLogoutFromFramework();
							ZCMTrace.trace(PageInfo.get(LoginHelper.class),"dev_zcm_scan_code_re_login");
						} else {
							Bundle bundle = new Bundle();
							bundle.putInt(KEY_CHANGE_USER,CHANGE_USER);
							LoginActivity.startLoginActivity(ServiceProvider.getApplication(), bundle);
						}
					}
				});

		// Runs before register; without privacy consent it adds nothing.
		updateXXZLCid();

		LoginSdk.register(ServiceProvider.getApplication(), registerConfig);
	}

	public static boolean isSupportProtocol(String protocol) {
		return LoginClient.isSupportProtocol(protocol);
	}

	public static void launchRegister(Context context) {
		LoginClient.launch(context,
				new Request.Builder()
						.setOperate(2)
						.setLogoResId(R.drawable.client_framework_icon_login_sdk)
						.setLoginEnable(false)
						.create());
		// Written after the launch call, with the same code 2 used as the operate value.
		MMKVHelper.getKV().encode("key_login_from_type",2);
	}

	public static void launchUpdatePassword(Context context) {
		LoginClient.launch(context,20);
	}

	public static void logOut() {
		Logger.td("BJ_LOGIN","[logOut]");
		LoginClient.logoutAccount();
	}

	public static void prepareUser() {
		prepareUser(false);
	}

	/**
	 * Only a true flag is forwarded; false uses the no-argument load.
	 */
	public static void prepareUser(boolean forceInit) {
		if (forceInit){
			AuthStorage.load58AuthInfo(forceInit);
		} else {
			AuthStorage.load58AuthInfo();
		}
		User user = UserFactory.buildWubaUser();
		UserComponent.INSTANCE.onPrepareUser(user);
		// %S prints the user's string in upper case.
		LogProxy.d("BJ_LOGIN",String.format("[prepareUser] forceInitAuth:%s,user:%S", forceInit, user));
	}

	public static void requestLoginBindPhone(Context context) {
		//三方登录绑定手机
		LoginClient.launch(context,3);
	}

	public static void requestLoginForQQ(Context context) {
		// The stored code matches the one passed to launch, here 17; the WeChat method uses 18 the
		// same way.
		MMKVHelper.getKV().encode("key_login_from_type",17);
		LoginClient.launch(context,17);
	}

	public static void requestLoginForWB(Context context) {
		//TODO 微博登录
	}

	public static void requestLoginForWX(Context context) {
		MMKVHelper.getKV().encode("key_login_from_type",18);
		LoginClient.launch(context,18);
	}

	/**
	 * Records type 1, phone login records 21; both return the SDK's result unchanged.
	 */
	public static boolean requestLoginWithAccountPassword(Activity context,String userName,String password) {
		MMKVHelper.getKV().encode("key_login_from_type",1);
		return LoginClient.requestLoginWithAccountPassword(context,userName,password);
	}

	public static boolean requestLoginWithPhone(Activity context,String phone,String code,String loginId) {
		MMKVHelper.getKV().encode("key_login_from_type",21);
		return LoginClient.requestLoginWithPhone(context,phone,code,loginId);
	}

	public static boolean requestPhoneCode(Activity context,String loginName) {
		return LoginClient.requestPhoneCodeForLogin(context,loginName);
	}

	public static void setPrivacyGranted(boolean isHandlePrivacy) {
		LoginClient.setPrivacyGranted(isHandlePrivacy);
	}

	public static void updateXXZLCid() {
		try {
			// Exceptions from the consent check or id lookup are printed and swallowed.
			if (AgreePrivacyHelper.isAgreePrivacy()){
				String xxzlxxid = DeviceIdSDKHelper.getXxId();
				// Single-entry map; the header name and value are passed together to the SDK's
				// extra-parameter service.
				HashMap<String, String> params = new HashMap<>(2);
				params.put("xxzlxxid",xxzlxxid);
				ReqExtendParamsServiceImpl.INSTANCE.addHeaderParams(params);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Initialized during class initialization, which completes before init can run, so
	 * setLoginActionLog never receives null.
	 */
	private static ILoginAction loginAction  = new ILoginAction() {
		@Override
		public void writeActionLog(String actionTag, String desc, String... extra) {
			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append("page:").append(actionTag).append("&");
			stringBuilder.append("action:").append(desc);
			// Null or empty extra omits the params part. Otherwise values are comma-joined and the
			// trailing comma removed, e.g. tag "a", desc "b", extra {"x","y"} gives
			// "page:a&action:b&params:x,y".
			if (extra != null && extra.length > 0) {
				stringBuilder.append("&");
				stringBuilder.append("params:");
				for (String e : extra) {
					stringBuilder.append(e).append(",");
				}
				stringBuilder.deleteCharAt(stringBuilder.length() - 1);
			}
			Logger.td("BJ_LOGIN", "writeActionLog=" + stringBuilder.toString());
			PageInfo page = PageInfo.get(LoginHelper.class);
			// The same string is both logged and traced as the content of
			// "zcm_login_sdk_user_action".
			ZCMTrace.traceWithContent(page, "zcm_login_sdk_user_action", stringBuilder.toString());
		}
	};


}
