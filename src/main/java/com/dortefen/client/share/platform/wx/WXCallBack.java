/*
 * Receives WeChat SDK callbacks for share, login and mini-program launch results, and turns each
 * response into a NotifyUtils event. For a successful login on the public path, it runs a chain of
 * HTTP requests that builds an OAuthInfo. Both onCreate and onNewIntent pass the incoming intent
 * to the IWXAPI, which calls back into mIWXAPIShareEventHandler. The notification chosen depends
 * on the response type, the error code, and the static WXProxy.isPublic and WXProxy.mPlatform
 * values; this class resets those values after each response and on destroy. The login chain
 * exchanges the code for a token, refreshes the token if the reported lifetime is not positive,
 * then fetches the user profile, passing openId, token and expiresIn between steps through fields.
 */
package com.dortefen.client.share.platform.wx;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dortefen.bangjob.permission.LogProxy;
import com.dortefen.client.share.ShareConfiguration;
import com.dortefen.client.share.core.NotifyUtils;
import com.dortefen.client.share.core.Platform;
import com.dortefen.client.share.core.info.OAuthInfo;
import com.dortefen.client.share.http.HttpClientUpdate;
import com.dortefen.client.share.http.HttpResponseUpdate;
import com.dortefen.loginsdk.wxapi.WXCallbackEntryActivity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Headers;

import org.json.JSONObject;

public class WXCallBack extends WXCallbackEntryActivity {
    /**
     * Created in onCreate and reused by onNewIntent, so onNewIntent relies on onCreate having run
     * first.
     */
    private IWXAPI api;
    public static final String TAG = "WXCallBack";
    private final String TOKEN_URL = "https://api.weixin.qq.com/sns/oauth2/access_token";
    private final String UNION_ID_URL = "https://api.weixin.qq.com/sns/userinfo";
    private final String REFRESH_TOKEN_URL = "https://api.weixin.qq.com/sns/oauth2/refresh_token";
    /**
     * Filled by the token or refresh response and read by getWxUnionId, carrying state across
     * asynchronous HTTP callbacks.
     */
    private String openId;
    private String token;
    private Long expiresIn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The app id must match the one the request was sent with: the publish key when
        // WXProxy.isPublic is set, otherwise the regular key.
        api = WXAPIFactory.createWXAPI(this, WXProxy.isPublic ? ShareConfiguration.getInstance().getWXAppPublishKey() : ShareConfiguration.getInstance().getWXAppKey());
        api.handleIntent(getIntent(), mIWXAPIShareEventHandler);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps later getIntent calls consistent with the intent just
        // handled.
        setIntent(intent);
        api.handleIntent(intent, mIWXAPIShareEventHandler);
    }

    private IWXAPIEventHandler mIWXAPIShareEventHandler = new IWXAPIEventHandler() {

        public void onReq(BaseReq req) {
            boolean isLogin = isAuthReq(req);

            LogProxy.d(TAG, "[onReq] isLogin = " + isLogin);

            // Login requests keep the activity open for the matching response; any other request
            // closes it at once.
            if (isLogin) {
                return;
            }
            finish();
        }

        public void onResp(final BaseResp baseResp) {
            LogProxy.d(TAG, "baseResp.getType() = " + baseResp.getType() + "    errCode:" + baseResp.errCode + "    errStr:" + baseResp.errStr);
            String extMsgInfo = null;
            if (baseResp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM && baseResp instanceof WXLaunchMiniProgram.Resp) {
                WXLaunchMiniProgram.Resp launchMiniProgramResp = (WXLaunchMiniProgram.Resp) baseResp;
                extMsgInfo = launchMiniProgramResp.extMsg;
            }

            // mPlatform: 0 为微信会话, 1 为朋友圈
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    // 成功
                    if (isAuthResp(baseResp) && WXProxy.isPublic) {
                        String code = ((SendAuth.Resp) baseResp).code;
                        getWxToken(code);
                    } else {
                        switch (WXProxy.mPlatform) {
                            case 0: {
                                NotifyUtils.postWXSession("STATE_SHARE_COMPLETED");
                                break;
                            }
                            case 1: {
                                NotifyUtils.postWXTimeline("STATE_SHARE_COMPLETED");
                                break;
                            }
                            default: {
                                break;
                            }
                        }
                    }
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    // 用户取消授权
                    if (isAuthResp(baseResp) && WXProxy.isPublic) {
                        NotifyUtils.postOAuthWX("STATE_OAUTH_CANCELED");
                    } else {
                        switch (WXProxy.mPlatform) {
                            case 0: {
                                NotifyUtils.postWXSession("STATE_SHARE_CANCELED");
                                break;
                            }
                            case 1: {
                                NotifyUtils.postWXTimeline("STATE_SHARE_CANCELED");
                                break;
                            }
                            default: {
                                break;
                            }
                        }
                    }
                    break;
                // A denial is reported as an OAuth failure whatever the response type or platform.
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    // 用户拒绝授权
                    NotifyUtils.postOAuthWX("STATE_OAUTH_FAILED", "ERR_AUTH_DENIED");
                    break;
                case BaseResp.ErrCode.ERR_SENT_FAILED:
                    // 发送失败
                    if (isLaunchMiniProgramResp(baseResp) && WXProxy.isPublic) {
                        NotifyUtils.postLaunchMiniWX("LAUNCH_MINI_PROGRAM_FAILED", baseResp.errStr);
                    } else if (isAuthResp(baseResp) && WXProxy.isPublic) {
                        NotifyUtils.postOAuthWX("STATE_OAUTH_FAILED");
                    } else {
                        switch (WXProxy.mPlatform) {
                            case 0: {
                                NotifyUtils.postWXSession("STATE_SHARE_FAILED");
                                break;
                            }
                            case 1: {
                                NotifyUtils.postWXTimeline("STATE_SHARE_FAILED");
                                break;
                            }
                            default: {
                                break;
                            }
                        }
                    }
                    break;
                // Other error codes post nothing but still reach finish and the reset below.
                default:
                    break;
            }
            // This runs even after getWxToken has started, so the HTTP callbacks deliver the login
            // result after the activity has already been asked to finish.
            finish();
            // Resetting to 0 makes the session channel the default for the next response.
            WXProxy.mPlatform = 0;
        }
    };

    private boolean isAuthReq(BaseReq req) {
        return req instanceof SendAuth.Req;
    }

    private boolean isAuthResp(BaseResp resp) {
        return resp instanceof SendAuth.Resp;
    }

    private boolean isLaunchMiniProgramResp(BaseResp resp) {
        return resp != null && resp instanceof WXLaunchMiniProgram.Resp;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing both static values means the next launch uses the regular app key and the
        // session channel unless they are set again.
        WXProxy.mPlatform = 0;
        WXProxy.isPublic = false;
    }

    /**
     * Exchanges the authorization code for a token; getString and getLong throw when a field is
     * missing, so any absent field is reported as a token result failure.
     */
    private void getWxToken(String code) {
        HttpClientUpdate httpClient = new HttpClientUpdate(this);
        Map<String, String> paragram = new HashMap<>();
        paragram.put("appid", WXProxy.isPublic ? ShareConfiguration.getInstance().getWXAppPublishKey() : ShareConfiguration.getInstance().getWXAppKey());
        paragram.put("secret", WXProxy.isPublic ? ShareConfiguration.getInstance().getWXAppPublishSecret() : ShareConfiguration.getInstance().getWXAppSecret());
        paragram.put("code", code);
        paragram.put("grant_type", "authorization_code");
        httpClient.get(TOKEN_URL, paragram, new HttpResponseUpdate() {
            @Override
            public void onSuccess(int statusCode, Headers headers, byte[] responseBody) {
                // The body is decoded with the platform default charset.
                String result = new String(responseBody);
                try {
                    JSONObject jsonObj = new JSONObject(result);
                    openId = jsonObj.getString("openid");
                    token = jsonObj.getString("access_token");
                    expiresIn = jsonObj.getLong("expires_in");
                    String refresh_token = jsonObj.getString("refresh_token");
                    // Example: an expires_in of 7200 goes straight to the profile request, while 0
                    // or a negative value first triggers a refresh with the returned refresh
                    // token.
                    if (expiresIn != null && expiresIn > 0) {
                        getWxUnionId();
                    } else {
                        refreshToken(refresh_token);
                    }
                } catch (Exception e) {
                    NotifyUtils.postOAuthWX("STATE_OAUTH_FAILED", "Get Token Result Failed!");
                }
                // Called after either branch and after the error notification; the follow-up
                // request still completes through its own callback.
                finish();
            }

            @Override
            public void onFailure(int statusCode, Headers headers, byte[] responseBody, Throwable error) {
                NotifyUtils.postOAuthWX("STATE_OAUTH_FAILED", "Get Token Interface Failed!");
                finish();
            }
        });
    }

    /**
     * Reached only from getWxToken on the public path and sends the publish app key
     * unconditionally; it overwrites the three fields, then requests the profile.
     */
    private void refreshToken(String refreshToken) {
        HttpClientUpdate httpClient = new HttpClientUpdate(this);
        Map<String, String> paragram = new HashMap<>();
        paragram.put("appid", ShareConfiguration.getInstance().getWXAppPublishKey());
        paragram.put("grant_type", "refresh_token");
        paragram.put("refresh_token", refreshToken);
        httpClient.get(REFRESH_TOKEN_URL, paragram, new HttpResponseUpdate() {
            @Override
            public void onSuccess(int statusCode, Headers headers, byte[] responseBody) {
                String result = new String(responseBody);
                try {
                    JSONObject jsonObj = new JSONObject(result);
                    openId = jsonObj.getString("openid");
                    token = jsonObj.getString("access_token");
                    expiresIn = jsonObj.getLong("expires_in");

                    getWxUnionId();
                } catch (Exception e) {
                    NotifyUtils.postOAuthWX("STATE_OAUTH_FAILED", "Refresh Token Result Failed!");
                }
                finish();
            }

            @Override
            public void onFailure(int statusCode, Headers headers, byte[] responseBody, Throwable error) {
                NotifyUtils.postOAuthWX("STATE_OAUTH_FAILED", "Refresh Token Interface Failed!");
                finish();
            }
        });
    }

    /**
     * Reads the user profile using the token and openId fields, so it must run after a token step
     * has stored them; unlike the earlier steps, it does not call finish.
     */
    private void getWxUnionId() {
        HttpClientUpdate httpClient = new HttpClientUpdate(this);
        Map<String, String> paragram = new HashMap<>();
        paragram.put("access_token", token);
        paragram.put("openid", openId);
        httpClient.get(UNION_ID_URL, paragram, new HttpResponseUpdate() {
            @Override
            public void onSuccess(int statusCode, Headers headers, byte[] responseBody) {
                String result = new String(responseBody);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A nonzero errcode is turned into an exception, so it produces the same
                    // result-failed notification as a parse error.
                    if (jsonObject.optInt("errcode", 0) != 0) {
                        throw new Exception(jsonObject.optString("errmsg"));
                    }
                    // optString returns an empty string for an absent key, so missing profile
                    // fields do not fail the login.
                    String unionId = jsonObject.optString("unionid");
                    String nickname = jsonObject.optString("nickname");
                    String sex = jsonObject.optString("sex");
                    String headImgurl = jsonObject.optString("headimgurl");
                    String province = jsonObject.optString("province");
                    OAuthInfo oAuthInfo = new OAuthInfo();
                    oAuthInfo.setUnionId(unionId);
                    oAuthInfo.setOpenId(openId);
                    oAuthInfo.setExpiresIn(expiresIn);
                    oAuthInfo.setToken(token);
                    oAuthInfo.setNikeName(nickname);
                    oAuthInfo.setSex(sex);
                    oAuthInfo.setHeadImgUrl(headImgurl);
                    oAuthInfo.setProvince(province);
                    oAuthInfo.setoAuthType(Platform.OAuthType.WX);
                    // Passes no message in the success case and hands the assembled OAuthInfo to
                    // listeners.
                    NotifyUtils.postOAuthWX("STATE_OAUTH_COMPLETED", null, oAuthInfo);
                } catch (Exception e) {
                    NotifyUtils.postOAuthWX("STATE_OAUTH_FAILED", "Get UnionId Result Failed!");
                }
            }

            @Override
            public void onFailure(int statusCode, Headers headers, byte[] responseBody, Throwable error) {
                NotifyUtils.postOAuthWX("STATE_OAUTH_FAILED", "Get UnionId Interface Failed!");
            }
        });
    }
}
