/*
 * Runs Weibo login and Weibo sharing inside one activity, started by the static share or login
 * helpers. Login authorizes through an SsoHandler, receives the result in onComplete, stores the
 * token, then fetches the user profile over HTTP and posts an OAuthInfo through NotifyUtils.
 * Sharing fills a WeiboMultiMessage from a web or picture ShareInfo, taking the image from HTTP, a
 * resource id or a local path, and sends it with the stored token; the SDK's answer arrives
 * through onNewIntent and onResponse. Whether mSsoHandler is null tells the two flows apart, and
 * only the share flow arms the delayed cancel message that a returning intent clears.
 */
package com.dortefen.client.share.platform.wb;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.utils.Utility;
import com.dortefen.client.share.core.BaseCallBack;
import com.dortefen.client.share.core.NotifyUtils;
import com.dortefen.client.share.core.Platform;
import com.dortefen.client.share.core.info.OAuthInfo;
import com.dortefen.client.share.core.info.PicInfo;
import com.dortefen.client.share.core.info.ShareInfo;
import com.dortefen.client.share.core.info.WebInfo;
import com.dortefen.client.share.downloader.DownLoader;
import com.dortefen.client.share.http.HttpClient;
import com.dortefen.client.share.http.HttpResponse;
import com.dortefen.client.share.http.RequestParams;
import com.dortefen.client.share.utils.BitmapUtils;
import com.dortefen.client.share.utils.UrlUtils;

import java.lang.ref.WeakReference;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Implements IWeiboHandler.Response to receive share results and WeiboAuthListener to receive
 * login results, passing this same instance as the callback for both.
 */
public class WBCallBack extends BaseCallBack implements IWeiboHandler.Response, WeiboAuthListener {

    /**
     * Rebuilt from Config in onLogin and again on every toShare call.
     */
    private AuthInfo mAuthInfo;
    private IWeiboShareAPI mShareAPI;
    /**
     * Assigned only in onLogin, so it stays null during a share; onNewIntent, onActivityResult and
     * onDestroy use that null check to pick the share-flow behaviour.
     */
    private SsoHandler mSsoHandler;
    private static final String GET_USER_INFO= "https://api.weibo.com/2/users/show.json";
    private MyHandler mHandler;
    /**
     * The message code of the delayed cancel message; the same value is sent in onActivityResult
     * and removed in onNewIntent and onDestroy.
     */
    private int CANCEL_CODE = 16;

    /**
     * Posts a canceled share state and finishes the activity when its delayed message fires. It
     * holds the activity through a WeakReference so a pending message does not keep the activity
     * reachable, and once destroy() is called or the activity is collected, handleMessage does
     * nothing.
     */
    private static class MyHandler extends Handler{
        private WeakReference<Activity> mActivity;
        public MyHandler(Activity activity){
            mActivity = new WeakReference<Activity>(activity);
        }
        private boolean isDestroy = false;
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(!isDestroy && mActivity != null && mActivity.get() != null){
                NotifyUtils.postWeiBo("STATE_CANCELED");
                mActivity.get().finish();
            }
        }
        public void destroy(){
            isDestroy = true;
        }
    }

    @Override
    protected  void onCreateAPI(Bundle saveInstance){
        mShareAPI = WeiboShareSDK.createWeiboAPI(getApplicationContext(), Config.APP_KEY);
        mShareAPI.registerApp();
        if (saveInstance != null) {
            mShareAPI.handleWeiboResponse(getIntent(), this);
        }
        mHandler = new MyHandler(this);
    }

    @Override
    protected void onShare(ShareInfo shareInfo) {
        NotifyUtils.postWeiBo("STATE_SHARING");
        if(shareInfo != null){
            final WeiboMultiMessage message = new WeiboMultiMessage();
            if(shareInfo.isWebType()){
                shareWeb(shareInfo, message);
            }else if(shareInfo.isPicType()){
                sharePic(shareInfo, message);
            }
        }
    }

    @Override
    protected void onLogin() {
        NotifyUtils.postOAuthWB("STATE_OAUTH_SENDING");
        mAuthInfo = new AuthInfo(this, Config.APP_KEY, Config.REDIRECT_URL, Config.SCOPE);
        mSsoHandler = new SsoHandler(this, mAuthInfo);
        mSsoHandler.authorize(this);
    }

    @Override
    public void onComplete(Bundle values) {
        Oauth2AccessToken mAccessToken = Oauth2AccessToken.parseAccessToken(values);
        if (mAccessToken.isSessionValid()) {
            AccessTokenKeeper.writeAccessToken(this, mAccessToken);
            getUserInfo(mAccessToken);
        } else {
            String code = values.getString("code");
            NotifyUtils.postOAuthWB("STATE_OAUTH_FAILED", "error code:" + code);
            finish();
        }
    }

    @Override
    public void onWeiboException(WeiboException e) {
        NotifyUtils.postOAuthWB("STATE_OAUTH_FAILED", e.getMessage());
        finish();
    }

    @Override
    public void onCancel() {
        NotifyUtils.postOAuthWB("STATE_OAUTH_CANCELED");
        finish();
    }

    /**
     * Calls the users/show endpoint with the token and uid as query parameters. On success the
     * body is parsed as JSON; optString yields an empty string for any missing field, while
     * unparseable text lands in the catch. Token, expiry time and uid are copied into the
     * OAuthInfo next to the profile fields. Success, parse error and HTTP failure each post a
     * state and finish the activity.
     */
    private void getUserInfo(final Oauth2AccessToken accessToken){
        HttpClient httpClient = new HttpClient(this);
        RequestParams params = new RequestParams();
        params.put("access_token", accessToken.getToken());
        params.put("uid", accessToken.getUid());
        httpClient.get(GET_USER_INFO, params, new HttpResponse() {
            @Override
            public void onSuccess(int statusCode, Header[] headers,
                                  byte[] responseBody) {
                    String resp =  new String(responseBody);
                    try{
                        JSONObject jsonObject = new JSONObject(resp);
                        String nickName = jsonObject.optString("screen_name");
                        String sex = jsonObject.optString("gender");
                        String headImgUrl = jsonObject.optString("profile_image_url");
                        String province = jsonObject.optString("province");
                        String city = jsonObject.optString("city");
                        OAuthInfo info = new OAuthInfo();
                        info.setExpiresIn(accessToken.getExpiresTime());
                        info.setToken(accessToken.getToken());
                        info.setOpenId(accessToken.getUid());
                        info.setNikeName(nickName);
                        info.setSex(sex);
                        info.setHeadImgUrl(headImgUrl);
                        info.setProvince(province);
                        info.setCity(city);
                        info.setoAuthType(Platform.OAuthType.WB);
                        NotifyUtils.postOAuthWB("STATE_OAUTH_COMPLETED",null,info);
                        WBCallBack.this.finish();
                    }catch (Exception e){
                        NotifyUtils.postOAuthWB("STATE_OAUTH_FAILED", "Get UnionId Result Failed!");
                        WBCallBack.this.finish();
                    }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  byte[] responseBody, Throwable error) {
                NotifyUtils.postOAuthWB("STATE_OAUTH_FAILED", "Get UnionId Interface Failed!");
                WBCallBack.this.finish();
            }
        });
    }

    private ImageObject getImageObj(Bitmap bitmap){
        ImageObject imgObj = new ImageObject();
        imgObj.setImageObject(bitmap);
        return imgObj;
    }

    /**
     * Builds a WebpageObject with a fresh GUID and the page fields, then attaches a 100x100
     * thumbnail and an image object before calling toShare. The cast assumes a ShareInfo reporting
     * isWebType is a WebInfo. For an HTTP image this completes later in the download callback, and
     * a failed download reports STATE_FAILED and finishes without sharing.
     */
    private void shareWeb(ShareInfo shareInfo, final WeiboMultiMessage message) {
        WebInfo webInfo = (WebInfo) shareInfo;
        final WebpageObject mediaObject = new WebpageObject();
        mediaObject.identify = Utility.generateGUID();
        mediaObject.title = webInfo.getTitle();
        mediaObject.description = webInfo.getDescription();
        mediaObject.actionUrl = webInfo.getActionUrl();
        String imageUrl = webInfo.getImageUrl();
        if(UrlUtils.isHttpUrl(imageUrl)){
            new DownLoader().loadThumbImage(imageUrl, this, new DownLoader.DownLoaderListener() {
                @Override
                public void onLoadThumbSuccess(byte[] data) {
                    // The thumbnail is scaled from the downloaded bytes, while the image object
                    // gets a bitmap decoded from the same bytes.
                    mediaObject.thumbData = BitmapUtils.zoomBytes(data,100,100);
                    message.mediaObject = mediaObject;
                    message.imageObject = getImageObj(BitmapUtils.bytes2Bitmap(data));
                    toShare(message);
                }

                @Override
                public void onLoadThumbFailed() {
                    NotifyUtils.postWeiBo("STATE_FAILED","download image failed!");
                    finish();
                }
            });
        }else if(UrlUtils.isResUrl(webInfo.getImageUrl())){
            // For a resource URL the string holds the resource id as decimal text, which
            // Integer.parseInt turns into the id to decode.
            Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), Integer.parseInt(imageUrl));
            Bitmap zoomBitmap = BitmapUtils.zoomBitmap(bitmap, 100, 100);
            mediaObject.setThumbImage(zoomBitmap);
            message.mediaObject = mediaObject;
            message.imageObject = getImageObj(bitmap);
            bitmap.recycle();
            toShare(message);
        }else{
            // Any other value is treated as a local file path loaded at 100x100, and that one
            // bitmap serves as both thumbnail and image object.
            Bitmap bitmap = BitmapUtils.getBitmapFormLocal(imageUrl, 100, 100);
            mediaObject.setThumbImage(bitmap);
            message.mediaObject = mediaObject;
            message.imageObject = getImageObj(bitmap);
            toShare(message);
        }
    }

    /**
     * Fills only the image object: downloaded bytes for an HTTP URL, a decoded bitmap for a
     * resource id, or otherwise the string itself set as imagePath. The cast assumes a picture
     * ShareInfo is a PicInfo.
     */
    private void sharePic(ShareInfo shareInfo, final WeiboMultiMessage message) {
        PicInfo picInfo = (PicInfo) shareInfo;
        final ImageObject imageObject = new ImageObject();
        String imageUrl = picInfo.getImageUrl();
        if(UrlUtils.isHttpUrl(imageUrl)){
            new DownLoader().loadThumbImage(imageUrl, this, new DownLoader.DownLoaderListener() {

                @Override
                public void onLoadThumbSuccess(byte[] data) {
                    imageObject.imageData = data;
                    message.imageObject = imageObject;
                    toShare(message);
                }

                @Override
                public void onLoadThumbFailed() {
                    NotifyUtils.postWeiBo("STATE_FAILED","download image failed!");
                    finish();
                }
            });
        }else if(UrlUtils.isResUrl(imageUrl)){
            Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), Integer.parseInt(imageUrl));
            imageObject.setImageObject(bitmap);
            message.imageObject = imageObject;
            toShare(message);
        }else{
            imageObject.imagePath = imageUrl;
            message.imageObject = imageObject;
            toShare(message);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mShareAPI.handleWeiboResponse(intent, this);
        if(mSsoHandler == null && mHandler != null){
            mHandler.removeMessages(CANCEL_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mSsoHandler != null) {
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
        if(mSsoHandler == null && mHandler != null){
            // Report a cancel and finish unless a new intent arrives within 500 ms.
        	mHandler.sendEmptyMessageDelayed(CANCEL_CODE,500);
        }
    }

    private void toShare(WeiboMultiMessage message){
        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        // The current time in milliseconds serves as the transaction id.
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = message;

        // With no stored token an empty string is sent as is; if the SDK authorizes along the way,
        // onComplete stores the new token for later shares.
        mAuthInfo = new AuthInfo(this, Config.APP_KEY, Config.REDIRECT_URL, Config.SCOPE);
        Oauth2AccessToken accessToken = AccessTokenKeeper.readAccessToken(getApplicationContext());
        String token = "";
        if (accessToken != null) {
            token = accessToken.getToken();
        }
        mShareAPI.sendRequest(this, request, mAuthInfo, token, new WeiboAuthListener() {

            @Override
            public void onWeiboException(WeiboException arg0) {
            }

            @Override
            public void onComplete(Bundle bundle) {
                Oauth2AccessToken newToken = Oauth2AccessToken.parseAccessToken(bundle);
                AccessTokenKeeper.writeAccessToken(getApplicationContext(), newToken);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    @Override
    public void onResponse(BaseResponse baseResponse) {
        if (baseResponse != null) {
            switch (baseResponse.errCode) {
                case 0:
                    NotifyUtils.postWeiBo("STATE_COMPLETED");
                    break;
                case 1:
                    NotifyUtils.postWeiBo("STATE_CANCELED");
                    break;
                case 2:
                    NotifyUtils.postWeiBo("STATE_FAILED",baseResponse.errMsg);
                    finish();
                    break;
            }
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mHandler != null){
        	mHandler.destroy();
        	if(mSsoHandler == null){// drop the pending delayed cancel message
            	mHandler.removeMessages(CANCEL_CODE);
            }
        }

    }

    /**
     * Starts this activity for a share, with BaseCallBack.PLATFORM_TYPE_KEY set to 5 and the
     * ShareInfo under share_info_key.
     */
    public static void share(ShareInfo shareInfo, Context context) {
        Intent intent = new Intent(context, WBCallBack.class);
        intent.putExtra(BaseCallBack.PLATFORM_TYPE_KEY, 5);
        intent.putExtra("share_info_key", shareInfo);
        context.startActivity(intent);
    }

    /**
     * Starts this activity with LOGIN_OP set to true and no platform type or share info extras.
     */
    public static void login(Context context) {
        Intent i = new Intent(context, WBCallBack.class);
        i.putExtra("LOGIN_OP", true);
        context.startActivity(i);
    }
}
