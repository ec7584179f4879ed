/*
 * Runs QQ login and sharing to QQ or QZone inside a screen that the static entry points start by
 * intent: login sets LOGIN_OP, while shareQQ and shareQZone pass platform 2 or 3 along with the
 * share info. onLogin authorizes, stores the token and openid on the Tencent instance, then
 * fetches the profile and posts it as an OAuthInfo. onShare builds a Bundle by content type and
 * hands it to the SDK. SDK results return through onActivityResult into the same listeners, which
 * post a state via NotifyUtils and finish the screen. Images pass through loadImageData, which
 * turns a URL, resource id or Base64 string into a local file path.
 */
package com.dortefen.client.share.platform.qq;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.dortefen.bangjob.permission.LogProxy;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.core.xmpermission.XMPermissions;
import com.dortefen.client.share.ShareConfiguration;
import com.dortefen.client.share.core.BaseCallBack;
import com.dortefen.client.share.core.NotifyUtils;
import com.dortefen.client.share.core.Platform;
import com.dortefen.client.share.core.info.OAuthInfo;
import com.dortefen.client.share.core.info.PicInfo;
import com.dortefen.client.share.core.info.ShareInfo;
import com.dortefen.client.share.core.info.WebInfo;
import com.dortefen.client.share.downloader.DownLoader;
import com.dortefen.client.share.utils.BitmapUtils;
import com.dortefen.client.share.utils.UrlUtils;
import com.dortefen.client.share.utils.Util;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

public class QQCallBack extends BaseCallBack {
    /**
     * Created in onCreateAPI; every other instance method dereferences it, so onCreateAPI must run
     * before login, share or onDestroy.
     */
    private Tencent            mShareAPI;
    /**
     * openId, expires and token are filled by initOpenidAndToken and read later by
     * userInfoListener to build the OAuthInfo; they stay null if login never delivered them.
     */
    private String openId;
    private String             expires;
    private String             token;

    /**
     * Receives the login result, both directly from login() and through onActivityResult; on a
     * non-empty response it stores the credentials and then requests the profile.
     */
    private IUiListener loginListener = new BaseUiListener() {
        @Override
        protected void doComplete(JSONObject values) {
            initOpenidAndToken(values);
            getUserInfo();
        }
    };

    /**
     * Common filter for OAuth responses: null or empty results become failures, and every callback
     * posts a QQ OAuth state and then finishes the screen.
     */
    private class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(Object response) {
            if (null == response) {
                NotifyUtils.postOAuthQQ("STATE_OAUTH_FAILED", "response is null");
                finish();
                return;
            }
            JSONObject jsonResponse = (JSONObject) response;
            // An empty object such as {} has length 0 and is reported as a failure instead of
            // reaching doComplete.
            if (null != jsonResponse && jsonResponse.length() == 0) {
                NotifyUtils.postOAuthQQ("STATE_OAUTH_FAILED", "json is null");
                finish();
                return;
            }
            // doComplete runs before finish, so work it starts (such as the profile request in
            // loginListener) begins while the screen still exists.
            doComplete((JSONObject) response);
            finish();

        }

        /**
         * Hook for subclasses; the base version does nothing, so the response is simply dropped.
         */
        protected void doComplete(JSONObject values) {

        }

        @Override
        public void onError(UiError e) {
            NotifyUtils.postOAuthQQ("STATE_OAUTH_FAILED", e.errorDetail);
            finish();
        }

        @Override
        public void onCancel() {
            NotifyUtils.postOAuthQQ("STATE_OAUTH_CANCELED");
            finish();
        }

        @Override
        public void onWarning(int warning) {
            // Warnings are treated the same as failures.
            NotifyUtils.postOAuthQQ("STATE_OAUTH_FAILED");
            finish();
        }
    }

    /**
     * 获取QQ授权登陆的openId，accessToken和expires
     */
    private void initOpenidAndToken(JSONObject values) {
        // If a key is missing, getString throws and the exception is swallowed; keys read before
        // the failure keep their new values and the SDK gets no credentials. Example: a response
        // without openid sets token and expires, leaves openId unchanged and skips setAccessToken.
        try {
            token = values.getString("access_token");
            expires = values.getString("expires_in");
            openId = values.getString("openid");
            // Credentials are applied only when all three values are non-empty.
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires)
                    && !TextUtils.isEmpty(openId)) {
                mShareAPI.setAccessToken(token, expires);
                mShareAPI.setOpenId(openId);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 获取授权后的信息
     */
    IUiListener userInfoListener = new IUiListener() {

        @Override
        public void onError(UiError e) {
            NotifyUtils.postOAuthQQ("STATE_OAUTH_FAILED", e.errorDetail);
            finish();
        }

        @Override
        public void onComplete(final Object response) {
            // All five profile keys are read with getString, so a single missing key jumps to the
            // failure branch and no OAuthInfo is posted.
            JSONObject json = (JSONObject) response;
            try {
                String                  nikeName    = json.getString("nickname");
                String                  sex         = json.getString("gender");
                String                  province    = json.getString("province");
                String                  city        = json.getString("city");
                String                  headImgUrl  = json.getString("figureurl_qq_1");
                OAuthInfo oAuthInfo = new OAuthInfo();
                oAuthInfo.setToken(token);
                try {
                    // expires_in arrives as a string, for example "3600" becomes 3600L; a
                    // non-numeric value leaves expiresIn at its default while the rest of the info
                    // is still posted.
                    oAuthInfo.setExpiresIn(Long.parseLong(expires));
                } catch (Exception e) {
                }

                oAuthInfo.setOpenId(openId);
                oAuthInfo.setProvince(province);
                oAuthInfo.setNikeName(nikeName);
                oAuthInfo.setSex(sex);
                oAuthInfo.setCity(city);
                oAuthInfo.setHeadImgUrl(headImgUrl);
                oAuthInfo.setoAuthType(Platform.OAuthType.QQ);
                NotifyUtils.postOAuthQQ("STATE_OAUTH_COMPLETED", null, oAuthInfo);
            } catch (Exception e) {
                NotifyUtils.postOAuthQQ("STATE_OAUTH_FAILED", "get user info error!");
                finish();
            }
        }

        @Override
        public void onCancel() {
            // A cancelled profile request is reported as a failure, not as STATE_OAUTH_CANCELED as
            // in BaseUiListener.onCancel.
            NotifyUtils.postOAuthQQ("STATE_OAUTH_FAILED", "get user info error!");
            finish();
        }

        @Override
        public void onWarning(int arg0) {
            NotifyUtils.postOAuthQQ("STATE_OAUTH_FAILED");
            finish();
        }

    };

    @Override
    protected void onCreateAPI(Bundle save) {
        // The app key comes from the ShareConfiguration singleton, and the application context is
        // passed rather than the screen itself.
        mShareAPI = Tencent.createInstance(ShareConfiguration.getInstance().getQQAppKey(),
                getApplicationContext());
    }

    @Override
    protected void onLogin() {
        NotifyUtils.postOAuthQQ("STATE_OAUTH_SENDING");
        // The result arrives in loginListener, including the path that goes through
        // onActivityResult with the login request codes.
        mShareAPI.login(this, "all", loginListener);
    }

    @Override
    protected void onShare(ShareInfo info) {
        if (info == null) {
            return;
        }

        // 2 and 3 are the platform values that shareQQ and shareQZone put in the intent; any other
        // value posts nothing and shares nothing.
        if (mPlatform == 2) {
            NotifyUtils.postQQ("STATE_SHARE_SHARING");
            shareToQQ(info);
        } else if (mPlatform == 3) {
            NotifyUtils.postQZone("STATE_SHARE_SHARING");
            shareToQZone(info);
        }

    }

    /**
     * Shared by all four share paths; mPlatform chooses whether the QQ or the QZone channel is
     * notified.
     */
    private IUiListener qqShareListener = new IUiListener() {
        @Override
        public void onCancel() {
            if (mPlatform == 2) {
                NotifyUtils.postQQ("STATE_SHARE_CANCELED");
            } else if (mPlatform == 3) {
                NotifyUtils.postQZone("STATE_SHARE_CANCELED");
            }

            finish();
        }

        @Override
        public void onComplete(Object response) {
            if (mPlatform == 2) {
                NotifyUtils.postQQ("STATE_SHARE_COMPLETED");
            } else if (mPlatform == 3) {
                NotifyUtils.postQZone("STATE_SHARE_COMPLETED");
            }
            finish();
        }

        @Override
        public void onError(UiError e) {
            if (mPlatform == 2) {
                NotifyUtils.postQQ("STATE_SHARE_FAILED", e.errorMessage);
            } else if (mPlatform == 3) {
                NotifyUtils.postQZone("STATE_SHARE_FAILED", e.errorMessage);
            }

            finish();
        }

        // Warnings post no state and do not finish the screen.
        @Override
        public void onWarning(int warning) {
        }
    };


    private void shareToQQ(ShareInfo info) {
        Bundle params = new Bundle();
        // Only web and picture types are handled; any other ShareInfo builds an unused Bundle and
        // sends nothing.
        if (info.isWebType()) {
            WebInfo _info = (WebInfo) info;

            params.putInt("req_type", 1);
            params.putInt("cflag", 0);
            params.putString("title", _info.getTitle());
            params.putString("targetUrl", _info.getActionUrl());
            params.putString("summary", _info.getDescription());
            String image = _info.getImageUrl();
            // A resource URL is parsed as an int resource id, decoded, and written as PNG to the
            // fixed qq.png path, which replaces any earlier file; the parameter then points at
            // that local path, while other strings pass through unchanged.
            if (UrlUtils.isResUrl(image)) {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                        Integer.parseInt(image));
                BitmapUtils.bitmapToImage(bitmap, new File(Config.QQ_SHARE_DIR + Config.QQ_SHARE_NAME), Bitmap.CompressFormat.PNG);
                // Once the PNG is written only the file is used, so the bitmap memory is freed
                // here.
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                image = Config.QQ_SHARE_DIR + Config.QQ_SHARE_NAME;
            } else if (UrlUtils.isHttpUrl(image)) {
            }
            params.putString("imageUrl", image);
            params.putString("appName", ShareConfiguration.getInstance().getQQAppName());
            mShareAPI.shareToQQ(this, params, qqShareListener);
        } else if (info.isPicType()) {
            PicInfo _info = (PicInfo) info;
            // Picture sharing writes files under QQ_SHARE_DIR through loadImageData, so without
            // write-storage permission it fails at once and closes the screen.
            if (XMPermissions.isHasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                shareToQQWithPic(_info);
            } else {
                NotifyUtils.postQQ("STATE_SHARE_FAILED","请打开存储权限");
                finish();
            }
        }

    }

    /**
     * 用于分享图片
     */
    private void shareToQQWithPic(PicInfo shareInfo){
        // Declared final because the load callback, which may run later, fills in the rest of the
        // Bundle.
        final Bundle params = new Bundle();
        params.putInt("req_type", 5);
        params.putInt("cflag", 0);

        final String img = shareInfo.getImageUrl();
        // shareToQQ is called only after loadImageData reports a usable local path.
        loadImageData(this, img, new LoadImageListener() {
            @Override
            public void load(String filePath) {
                params.putString("imageLocalUrl", filePath);
                params.putString("appName", ShareConfiguration.getInstance().getQQAppName());
                mShareAPI.shareToQQ(QQCallBack.this, params, qqShareListener);
            }

            @Override
            public void error(String desc) {
                // Failures go to the QQ_ACTION session and, unlike other share failures, do not
                // finish the screen.
                NotifyUtils.postSession("QQ_ACTION", "STATE_SHARE_FAILED", desc);
                return;
            }
        });
    }


    private void shareToQZone(ShareInfo info) {
        Bundle params = new Bundle();
        if (info.isWebType()) {
            WebInfo _info = (WebInfo) info;
            params.putInt("req_type", 1);
            params.putInt("cflag", 0);
            params.putString("title", _info.getTitle());
            params.putString("summary", _info.getDescription());
            params.putString("targetUrl", _info.getActionUrl());
            params.putString("appName", ShareConfiguration.getInstance().getQQAppName());
            // QZone takes imageUrl as a list; capacity 1 because exactly one image is added.
            ArrayList<String> imageList = new ArrayList<String>(1);
            String image = _info.getImageUrl();
            if (UrlUtils.isResUrl(image)) {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                        Integer.parseInt(image));
                BitmapUtils.bitmapToImage(bitmap, new File(Config.QQ_SHARE_DIR + Config.QQ_SHARE_NAME), Bitmap.CompressFormat.PNG);
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }

                image = Config.QQ_SHARE_DIR + Config.QQ_SHARE_NAME;
            } else if (UrlUtils.isHttpUrl(image)) {
            }
            imageList.add(image);
            params.putStringArrayList("imageUrl", imageList);
            mShareAPI.shareToQzone(this, params, qqShareListener);
        } else if (info.isPicType()) {
            PicInfo _info = (PicInfo) info;
            if (XMPermissions.isHasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                shareToQZoneWithPic(_info);
            } else {
                NotifyUtils.postQZone("STATE_SHARE_FAILED","请打开存储权限");
                finish();
            }
        }

    }

    /**
     * Same flow as shareToQQWithPic but with cflag 1, no appName, and failures posted to
     * QQ_ZONE_ACTION.
     */
    private void shareToQZoneWithPic(PicInfo shareInfo){
        final Bundle params = new Bundle();
        final String img = shareInfo.getImageUrl();
        params.putInt("req_type", 5);
        params.putInt("cflag", 1);
        loadImageData(this, img, new LoadImageListener() {
            @Override
            public void load(String filePath) {
                params.putString("imageLocalUrl",filePath);
                mShareAPI.shareToQQ(QQCallBack.this, params, qqShareListener);
            }

            @Override
            public void error(String desc) {
                NotifyUtils.postSession("QQ_ZONE_ACTION", "STATE_SHARE_FAILED", desc);
                return;
            }
        });
    }
    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        // Relies on the token and openid that initOpenidAndToken set on mShareAPI; the profile
        // arrives in userInfoListener.
        QQToken qqToken = mShareAPI.getQQToken();
        UserInfo info = new UserInfo(this, qqToken);
        info.getUserInfo(userInfoListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 登录回调
        if (requestCode == 11101 || requestCode == 10102) {
            // The SDK parses the returned intent and calls the matching listener; request codes
            // not listed here are ignored.
            Tencent.onActivityResultData(requestCode, resultCode, data, loginListener);
        // 分享回调
        } else if (requestCode == 10103 || requestCode == 10104) {
            Tencent.onActivityResultData(requestCode, resultCode, data, qqShareListener);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the SDK resources after the base teardown; a failed onCreateAPI would leave
        // mShareAPI null here.
        mShareAPI.releaseResource();
    }


    /**
     * For a non-null listener, each loadImageData call ends in exactly one of load or error,
     * possibly later when a download is involved.
     */
    interface LoadImageListener{
       void load(String filePath);
        void error(String desc);
    }

    private static void loadImageData(final Context context,String imgUrl,final LoadImageListener listener){
        if(listener==null){
            return;
        }
        if(StringUtils.isNullOrEmpty(imgUrl)){
            listener.error("图片选取失败");
            return;
        }
        // The file name is computed by Util.getShareImageName from the URL and the default name,
        // so different sources can go to different files under QQ_SHARE_DIR.
        final String picName =  Util.getShareImageName(imgUrl, Config.QQ_SHARE_NAME);
        if (UrlUtils.isHttpUrl(imgUrl)) {
            DownLoader downLoader = new DownLoader();
            // The result comes back through this listener, so callers must not assume load has run
            // by the time loadImageData returns.
            downLoader.loadThumbImage(imgUrl, context, new DownLoader.DownLoaderListener() {
                @Override
                public void onLoadThumbSuccess(byte[] data) {
                    loadWithImageData(data,picName,listener);
                }

                @Override
                public void onLoadThumbFailed() {
                    listener.error("图片下载失败");
                }
            });
        }else if(UrlUtils.isResUrl(imgUrl)) {
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources()
                    , Integer.parseInt(imgUrl));
            // Bitmaps that decode to null or have zero bytes are rejected; valid ones are saved as
            // JPEG (unlike the PNG in the web paths) and recycled whether or not the save worked.
            if (bitmap != null && bitmap.getByteCount() > 0) {
                boolean saved = BitmapUtils.bitmapToImage(bitmap, new File(Config.QQ_SHARE_DIR + picName), Bitmap.CompressFormat.JPEG);
                bitmap.recycle();
                if (saved) {
                    listener.load(Config.QQ_SHARE_DIR + picName);
                } else {
                    listener.error("图片生成错误");
                }
            }else {
                listener.error("图片生成错误");
            }
        }else{
            // 较长的字符串视为 Base64 图片数据
            if (imgUrl.getBytes().length > 1024) {
                loadWithImageData(Util.getImageDataWithBase64(imgUrl),picName,listener);
            }else{
                listener.load(imgUrl);
            }
        }
    }
        private static void loadWithImageData(byte[] data,  String picName,LoadImageListener listener){
            if(listener==null){
                return;
            }
            // byteToImage returns null when the bytes cannot be written as an image, which is
            // reported as an error.
            File file=BitmapUtils.byteToImage(data,Config.QQ_SHARE_DIR,picName);
            if(file!=null){
                listener.load(file.getPath());
            }else{
                listener.error("图片生成错误");
            }
        }
    /**
     * Carries the platform value and the share info to the new screen, where onShare dispatches on
     * them.
     */
    private static void startActivity(ShareInfo info, Context context, int platform) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, QQCallBack.class);
        intent.putExtra(PLATFORM_TYPE_KEY, platform);
        intent.putExtra("share_info_key", info);
        context.startActivity(intent);
    }

    /**
     * Writes the picture to a local file in the caller's context before the screen starts, then
     * swaps the image URL for that path so the screen receives a path; a non-PicInfo does nothing,
     * and without permission only a failure is posted and no screen starts.
     */
    private static void startSelfWithPic(ShareInfo shareInfo, Context context, int platform){
        if(context==null){
            return;
        }
        if(shareInfo.isPicType()&&shareInfo instanceof PicInfo){
            final PicInfo info = (PicInfo) shareInfo;
            if (XMPermissions.isHasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                LogProxy.d("ShareDebug","分享图片太大，存储为本地图片");
                loadImageData(context, info.getImageUrl(), new LoadImageListener() {
                    @Override
                    public void load(String filePath) {
                        info.setImageUrl(filePath);
                        startActivity(info,context,platform);
                    }

                    @Override
                    public void error(String desc) {
                        NotifyUtils.postSession(platform == 3 ? "QQ_ZONE_ACTION" : "QQ_ACTION", "STATE_SHARE_FAILED", desc);
                        return;
                    }
                });
            } else {
                LogProxy.d("ShareDebug","分享图片太大，存储为本地图片时，无存储权限");
                NotifyUtils.postSession(platform == 3 ? "QQ_ZONE_ACTION" : "QQ_ACTION", "STATE_SHARE_FAILED", "分享图片太大，存储为本地图片时，无存储权限");
            }
        }
    }
    /**
     * The LOGIN_OP extra marks the started screen as a login request rather than a share.
     */
    public static void login(Context context) {
        Intent intent = new Intent(context, QQCallBack.class);
        intent.putExtra("LOGIN_OP", true);
        context.startActivity(intent);
    }

    public static void shareQQ(ShareInfo info, Context context) {
        if (context == null) {
            return;
        }
        // Picture shares are materialized to a local file first; all other types start the screen
        // directly.
        if(info.isPicType()){
            startSelfWithPic(info,context, 2);
        }else{
            startActivity(info, context, 2);
        }
    }

    public static void shareQZone(ShareInfo info, Context context) {
        if (context == null) {
            return;
        }
        // Same routing as shareQQ, with platform value 3.
        if(info.isPicType()){
            startSelfWithPic(info,context,3);
        }else{
            startActivity(info, context, 3);
        }
    }
}
