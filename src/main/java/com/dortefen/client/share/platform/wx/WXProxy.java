/*
 * Wraps the WeChat open SDK's IWXAPI to send share requests (web page, mini-program card, image),
 * login authorization requests and mini-program launch requests. share records the scene and a
 * status action, then formatInfo routes by info type to a builder; each builder obtains its image
 * through wxLoadImageData, which downloads, decodes or Base64-decodes it, compresses it on a new
 * thread when it exceeds a byte limit, and hands the bytes to a LoadImageListener that finishes
 * the message and calls toShare. Failures at every stage are reported through NotifyUtils, keyed
 * by platformAction, rather than thrown. Because callbacks can fire later, they report under
 * whatever platformAction the most recent share call set.
 */
package com.dortefen.client.share.platform.wx;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dortefen.bangjob.permission.LogProxy;
import com.dortefen.client.core.xmpermission.XMPermissions;
import com.dortefen.client.share.ShareConfiguration;
import com.dortefen.client.share.core.NotifyUtils;
import com.dortefen.client.share.core.info.PicInfo;
import com.dortefen.client.share.core.info.ShareInfo;
import com.dortefen.client.share.core.info.WebInfo;
import com.dortefen.client.share.core.info.WxMiniInfo;
import com.dortefen.client.share.downloader.DownLoader;
import com.dortefen.client.share.utils.BitmapUtils;
import com.dortefen.client.share.utils.UrlUtils;
import com.dortefen.client.share.utils.Util;

import java.io.File;

public class WXProxy {

    /**
     * Used for downloads, resources, the files directory and FileProvider; the boolean constructor
     * stores the application context, while the app-id constructor stores the context as given.
     */
    private Context mContext;
    private IWXAPI mShareAPI;
    /**
     * Set only by share for platform 0 or 1, and read by every failure notice posted during the
     * share flow, including those posted from background threads.
     */
    private String platformAction;

    /**
     * Receives the final image bytes, either on the calling thread or on a worker thread after
     * compression; compression results can be null or empty, so each implementation checks for
     * that before using them.
     */
    interface LoadImageListener {
        void load(byte[] imageData);
    }

    /**
     * Only the app-id constructor sets this; it stays null otherwise, which makes sendAuthReq fall
     * back to the configured key chosen by isPublic.
     */
    private String mWxAppId;
    public static boolean isPublic = false;

    /**
     * Creates the API with the given id but does not register it; registration happens only in
     * sendAuthReq.
     */
    public WXProxy(Context context, String wxAppId) {
        this.mContext = context;
        this.mWxAppId = wxAppId;
        mShareAPI = WXAPIFactory.createWXAPI(context, wxAppId);
    }

    /**
     * Delegating with false also resets the static isPublic to false for every instance.
     */
    public WXProxy(Context context) {
        this(context, false);
    }

    public WXProxy(Context context,boolean isPublish){
        this.mContext = context.getApplicationContext();
        // isPublic is static, so this assignment also decides which key every later sendAuthReq
        // registers on an instance without an explicit app id, whichever instance makes the call.
        isPublic = isPublish;
        mShareAPI = WXAPIFactory.createWXAPI(mContext,
                isPublic ?
                        ShareConfiguration.getInstance().getWXAppPublishKey() :
                        ShareConfiguration.getInstance().getWXAppKey());
    }

    /**
     * 检查微信是否已被安装
     *
     * @return 安装返回true
     */
    public boolean isWXAppInstalled() {
        return mShareAPI.isWXAppInstalled();
    }

    /**
     * 判断是否支持微信登录/支付 API（小程序）
     *
     * @return true 支持/false 不支持
     */
    public boolean isWXAppSupportAPI() {
        // Returns true when the support level reported by the installed app is at or above the
        // fixed threshold, including an exact match.
        return mShareAPI.getWXAppSupportAPI() >= 570425345;
    }

    /**
     * 微信分享功能。
     *
     * @param info     web/pic类型的ShareInfo
     * @param platform 微信session或微信timeline
     */
    public void share(final ShareInfo info, final int platform) {
        // A null info returns without posting any status.
        if (info == null) {
            return;
        }
        // Static and written before the platform value is checked, so it holds the last value
        // passed to any instance.
        mPlatform = platform;
        // 0 selects the friend session and 1 the timeline; any other value posts no sharing status
        // and leaves platformAction unchanged, yet still reaches formatInfo, and toShare then
        // sends it to the timeline scene.
        if (platform == 0) {
            //微信好友分享
            platformAction = "WEI_XIN_SESSION_ACTION";
            NotifyUtils.postWXSession("STATE_SHARE_SHARING");
        } else if (platform == 1) {
            platformAction = "WEI_XIN_TIMELINE_ACTION";
            //微信朋友圈分享
            NotifyUtils.postWXTimeline("STATE_SHARE_SHARING");
        }
        formatInfo(info,platform);
    }

    /**
     * 格式化数据，将外部传入数据，格式化为微信分享数据
     *
     * @param info web/pic类型的ShareInfo
     * @param platform 微信session或微信TimeLine平台
     */
    private void formatInfo(ShareInfo info,int platform) {
        // A web-type WebInfo carrying mini-program data becomes a mini-program card only for
        // platform 0; every other web share, including the timeline, is sent as a plain web page.
        // Infos that are neither web nor pic type are dropped without a failure notice.
        if (info.isWebType()) {//web类型分享
            if (platform== 0 && info instanceof WebInfo){
                final WebInfo webInfo = (WebInfo) info;
                if (webInfo.getWxMiniInfo()!=null){//小程序分享
                    shareMiniProgramObject(webInfo.getWxMiniInfo(),platform);
                }else{//普遍webPage分享
                    shareWeb(info,platform);
                }
            }else{//朋友圈分享
                shareWeb(info,platform);
            }
        } else if (info.isPicType()) {//图片分享
            sharePic(info,platform);
        }
    }

    /**
     * Thumbnail source order is the image URL first, then the Bitmap; with neither, the failure
     * goes straight to the session channel instead of through platformAction.
     */
    private void shareMiniProgramObject(WxMiniInfo miniInfo, final int platform) {
        final WXMiniProgramObject miniProgram = new WXMiniProgramObject();
        miniProgram.webpageUrl = miniInfo.getWebpageUrl(); // 兼容低版本的网页链接
        miniProgram.miniprogramType = miniInfo.getMiniprogramType();// 正式版:0，测试版:1，体验版:2
        miniProgram.userName = miniInfo.getUserName();     // 小程序原始id
        miniProgram.path = miniInfo.getPath();            //小程序页面路径
        final WXMediaMessage msg = new WXMediaMessage(miniProgram);
        msg.title = miniInfo.getTitle();
        msg.description = miniInfo.getDescription();

        //小程序节点的图片：优先使用图片地址，其次使用Bitmap
        String miniThumImage = miniInfo.getImageUrl();
        if(!TextUtils.isEmpty(miniThumImage)){
            wxLoadImageData(miniThumImage,WxArgsCheck.MINI_PROGRAM_THUMB_MAX_SIZE,new LoadImageListener() {
                @Override
                public void load(byte[] thumbData) {
                    if (thumbData==null || thumbData.length==0){
                        NotifyUtils.postSession(platformAction,"STATE_SHARE_FAILED","微信小程序缩略图加载失败");
                        return;
                    }
                    msg.thumbData = thumbData;
                    toShare(msg,platform);
                }
            });
        }else if (miniInfo.getImageBitmap()!=null){
            // At or above the limit, the bitmap is compressed on a new thread, so toShare then
            // runs on that thread; below it, encoding and sending happen synchronously.
            if (BitmapUtils.getBitmapByteSize(miniInfo.getImageBitmap())>= WxArgsCheck.MINI_PROGRAM_THUMB_MAX_SIZE){
                new Thread(() -> {
                    msg.thumbData = BitmapUtils.compressBitmap(miniInfo.getImageBitmap(),WxArgsCheck.MINI_PROGRAM_THUMB_MAX_SIZE,false);
                    toShare(msg,platform);
                }).start();
            }else{
                msg.thumbData = Util.bmpToByteArray(miniInfo.getImageBitmap(),true);
                toShare(msg,platform);
            }
        }else {
            NotifyUtils.postWXSession("STATE_SHARE_FAILED", "请添加小程序图片");
        }
    }

    /**
     * With a non-null type the id is the type followed by the current millisecond count, for
     * example "img" plus the millis; toShare passes null, so its ids are the bare count.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * 图片转wxMediaMessage
     *
     * @param info picInfo
     */
    private void sharePic(ShareInfo info, int platform) {
        // formatInfo calls this only for pic-type infos, and those must be PicInfo instances for
        // the cast to succeed.
        PicInfo picInfo = (PicInfo) info;
        String imageUrl = picInfo.getImageUrl();
        final WXMediaMessage wxMediaMessage = new WXMediaMessage();
        WXImageObject picObject = new WXImageObject();

        if (TextUtils.isEmpty(imageUrl)){
            NotifyUtils.postSession(platformAction,"STATE_SHARE_FAILED","图片地址不能为空");
        }else{
            wxLoadImageData(imageUrl,WxArgsCheck.IAMGE_DATA_MAX_SIZE,new LoadImageListener() {
                @Override
                public void load(byte[] imageData) {
                    if (imageData==null || imageData.length==0){
                        NotifyUtils.postSession(platformAction,"STATE_SHARE_FAILED","图片加载失败");
                        return;
                    }else{
                        //imageData小于454656字节时直接传数据，否则转存为本地图片
                        if (imageData.length < 454656){
                            picObject.imageData = imageData;
                        }else{
                            //适配7.0，将DATA转成Uri的模式，按存储权限选择图片位置
                            String desPath;
                            // Large images are written out so they can be passed by path: to the
                            // external share directory when write-storage permission is granted,
                            // otherwise to a subfolder of the app's private files directory.
                            if (XMPermissions.isHasPermission(mContext, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                                //放在外部
                                LogProxy.d("devuser", "分享图片太大，在外部存储内存储为本地图片");
                                desPath = Config.WX_SHARE_EXTER_DIR;
                            } else {
                                //符合情况转存沙箱
                                //内部存储卡
                                LogProxy.d("devuser", "分享图片太大，在沙箱内存储为本地图片");
                                desPath = mContext.getFilesDir() + "/58bangjob/WXShareImages/";
                            }
                            //转存图片到本地：路径+字节+文件名
                            File file = BitmapUtils.byteToImage(imageData, desPath, Util.getShareImageName(imageUrl, "wx.png"));
                            //wx:getPath方式进行转存
                            String imagePath = file.getPath();
                            //对于7.0以上的进行URI的处理方式，微信方法
                            imagePath = transFileUriToWx(imagePath);
                            // May hold a content URI string, the plain file path, or null when the
                            // written file cannot be found, depending on transFileUriToWx.
                            picObject.imagePath = imagePath;
                        }

                        // Reached for both the in-memory and the file-path case, so the object
                        // carries exactly one of imageData or imagePath.
                        wxMediaMessage.mediaObject = picObject;
                        toShare(wxMediaMessage,platform);
                    }
                }
            });
        }
    }

    /**
     * Last platform value passed to share by any instance; nothing in this class reads it.
     */
    public static int mPlatform;

    /**
     * WX Web分享
     *
     * @param baseShareInfo 分享
     * @param platform      微信Timeline/微信session
     */
    private void shareWeb(final ShareInfo baseShareInfo, final int platform) {
        // Title and description are validated before any image work, so an invalid text never
        // triggers a download; each check returns a non-empty message on failure, which serves
        // both as the test and as the notice text.
        WebInfo webInfo = (WebInfo) baseShareInfo;
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = webInfo.getActionUrl();
        final WXMediaMessage wxMediaMessage = new WXMediaMessage(webpageObject);

        wxMediaMessage.title = webInfo.getTitle();

        wxMediaMessage.description = webInfo.getDescription();

        //标题或描述校验不通过时直接通知分享失败
        if (!TextUtils.isEmpty(WxArgsCheck.checkTitle(wxMediaMessage.title))){
            NotifyUtils.postSession(platformAction,"STATE_SHARE_FAILED",WxArgsCheck.checkTitle(wxMediaMessage.title));
            return;
        }

        if (!TextUtils.isEmpty(WxArgsCheck.checkDescription(wxMediaMessage.description))){
            NotifyUtils.postSession(platformAction,"STATE_SHARE_FAILED",WxArgsCheck.checkDescription(wxMediaMessage.description));
            return;
        }

        String imageThumbUrl = webInfo.getImageUrl();
        // A web share requires a thumbnail; an empty URL fails immediately without trying other
        // sources.
        if (TextUtils.isEmpty(imageThumbUrl)) {
            NotifyUtils.postSession(platformAction,"STATE_SHARE_FAILED","缩略图不能为空");
        } else {
            wxLoadImageData(imageThumbUrl,WxArgsCheck.THUMB_DATA_MAX_SIZE, new LoadImageListener() {
                @Override
                public void load(byte[] imageData) {
                    if (imageData==null || imageData.length==0){
                        NotifyUtils.postSession(platformAction,"STATE_SHARE_FAILED","缩略图加载失败");
                        return;
                    }
                    wxMediaMessage.thumbData = imageData;
                    toShare(wxMediaMessage, platform);
                }
            });
        }
    }

    //通知微信分享
    private void toShare(final WXMediaMessage wxMediaMessage, final int platform) {
        // Can run on the main thread or on a compression worker thread, depending on the path that
        // produced the image bytes.
        final SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction(null);
        req.message = wxMediaMessage;
        // 分享到微信好友或朋友圈
        req.scene = (platform == 0)
                ? SendMessageToWX.Req.WXSceneSession
                : SendMessageToWX.Req.WXSceneTimeline;
        // The return value of sendReq is not checked, so the final share outcome is not reported
        // by this class.
        mShareAPI.sendReq(req);
    }

    public void sendAuthReq() {
        // The sending status is posted before the request is built, so listeners see it even if
        // the request later goes nowhere.
        NotifyUtils.postOAuthWX("STATE_OAUTH_SENDING");
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "bangjob_wechat_login";
        req.transaction = String.valueOf(System.currentTimeMillis());
        // The app is registered again before each auth request, using the instance's app id if
        // given, otherwise the key picked by the static isPublic.
        mShareAPI.registerApp(mWxAppId != null ? mWxAppId : isPublic ?
                ShareConfiguration.getInstance().getWXAppPublishKey()
                : ShareConfiguration.getInstance().getWXAppKey());
        // Uses the same fixed scope and state for every login; only the transaction, a millisecond
        // timestamp, differs between requests.
        mShareAPI.sendReq(req);
    }

    /**
     * userName : 拉起的小程序的username
     * path : 待打开小程序的路径，可带参数
     * type : 拉起小程序的类型
     */
    public void launchMiniProgram(String userName, String path, int type) {
        // Checks neither installation nor support level; isWXAppInstalled and isWXAppSupportAPI
        // have to be called separately first.
        NotifyUtils.postLaunchMiniWX("LAUNCH_MINI_PROGRAM_SENDING");
        WXLaunchMiniProgram.Req miniProgramReq = new WXLaunchMiniProgram.Req();
        // 填小程序原始id
        miniProgramReq.userName = userName;
        // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
        miniProgramReq.path = path;
        /**
         * 可选打开 开发版，体验版和正式版
         */
        miniProgramReq.miniprogramType = type;
        mShareAPI.sendReq(miniProgramReq);
    }

    /**
     * 判断android的版本是否不低于7.0
     *
     * @return true：>=7.0   false:<7.0
     */
    public boolean checkAndroidNotBelowN() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    /**
     * @return true:符合  false:不符合
     */
    public boolean checkVersionValid() {
        // 判断当前微信版本是否支持FileProvider方式分享
        return mShareAPI.getWXAppSupportAPI() >= 654314752;
    }

    /**
     * 针对android7.0 数据格式转换为微信兼容的fileProvider格式
     * 当系统不低于7.0且微信版本符合时，返回微信支持的uri格式，否则返回原路径
     *
     * @return 微信可用的Uri格式
     */
    public String transFileUriToWx(String imagePath) {
        // A null or empty path is returned unchanged.
        if (TextUtils.isEmpty(imagePath)) {
            return imagePath;
        }

        // Both the installed app's support level and the OS level must qualify; otherwise the raw
        // path is returned, while a missing file returns null.
        if (checkVersionValid() && checkAndroidNotBelowN()) {
            File file = new File(imagePath);
            if (!file.exists())
                return null;
            // The authority is the package name plus a fixed suffix, which must match a provider
            // declared in the manifest whose paths cover this file; otherwise getUriForFile throws
            // IllegalArgumentException.
            Uri contentUri_path = FileProvider.getUriForFile(mContext,
                    mContext.getPackageName() + ".zcmshare.fileprovider", file);
            // Read permission is granted to the package named by the literal so the receiving app
            // can open the content URI.
            mContext.grantUriPermission("com.tencent.mm", contentUri_path, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            return contentUri_path.toString();
        }
        return imagePath;
    }

    /**
     * Chooses the loader by the form of the string: an http URL is downloaded asynchronously, a
     * resource URL is decoded as a resource id, any other string longer than 1024 bytes is treated
     * as Base64 image data, and anything shorter is read as a local file path. For example, a
     * 2000-byte data string takes the Base64 route and a 60-byte path the local-file route. A
     * limit below 1 or a null listener returns silently, with no notice.
     */
    private void wxLoadImageData(String imageUrl, double thumb_data_max_size, final LoadImageListener loadImageListener) {
        if (thumb_data_max_size<1 || loadImageListener==null){
            return;
        }
        if (UrlUtils.isHttpUrl(imageUrl)){//判断是不是http请求
            DownLoader downLoader = new DownLoader();
            downLoader.loadThumbImage(imageUrl,mContext,new DownLoader.DownLoaderListener() {
                @Override
                public void onLoadThumbSuccess(byte[] imageData) {
                    wxLoadWithImageData(imageData,thumb_data_max_size,loadImageListener);
                }

                @Override
                public void onLoadThumbFailed() {
                    // On download failure the listener is never called; the notice is the only
                    // result.
                    NotifyUtils.postSession(platformAction,"STATE_SHARE_FAILED","图片下载失败");
                }
            });
        }else{
            Bitmap bitmap = null;
            if (UrlUtils.isResUrl(imageUrl)){
                // The resource-URL string must parse as a decimal integer, otherwise
                // Integer.parseInt throws NumberFormatException.
                bitmap = BitmapFactory.decodeResource(mContext.getResources(), Integer.parseInt(imageUrl));
            }else if (imageUrl.getBytes().length>1024){
                wxLoadWithImageData(Util.getImageDataWithBase64(imageUrl),thumb_data_max_size,loadImageListener);
                return;
            }else{
                bitmap = BitmapUtils.getBitmapFormLocal(imageUrl);
            }
            wxLoadWithBitmap(bitmap,thumb_data_max_size,loadImageListener);
        }
    }

    /**
     * Encodes the bitmap and compares the byte length with the limit: a 30,000-byte encoding
     * against a 40,000-byte limit calls back at once on this thread, while a 50,000-byte one is
     * compressed and delivered on a new thread.
     */
    private void wxLoadWithBitmap(final Bitmap bitmap,double thum_data_max_size,final LoadImageListener loadImageListener){
        if (thum_data_max_size<1 || loadImageListener==null){
            return;
        }
        // A null or zero-byte bitmap, such as a failed decode, posts a failure and never calls the
        // listener.
        if (bitmap==null || bitmap.getByteCount()==0){
            NotifyUtils.postSession(platformAction,"STATE_SHARE_FAILED","图片访问失败");
            return;
        }

        byte[] imageData = Util.bmpToByteArray(bitmap, true);
        if (imageData.length<=thum_data_max_size){
            loadImageListener.load(imageData);
        }else{
            //压缩为微信之内的大小,线程中进行，会卡顿（针对大图）
            new Thread(() -> {
                byte[] thumbData = BitmapUtils.compressBitmap(bitmap, thum_data_max_size,true);
                loadImageListener.load(thumbData);
            }).start();
        }
    }

    /**
     * Same size rule as wxLoadWithBitmap, but the bytes are decoded back into a Bitmap only when
     * compression is needed.
     */
    private void wxLoadWithImageData(final byte[] imageData, double thum_data_max_size, final LoadImageListener loadImageListener){
        if (thum_data_max_size<1 || loadImageListener==null){
            return;
        }
        // Empty Base64 or downloaded data stops here with a notice, so the listener only ever
        // receives non-empty input from this method.
        if (imageData==null || imageData.length==0){
            NotifyUtils.postSession(platformAction,"STATE_SHARE_FAILED","图片传输错误");
            return;
        }
        if (imageData.length<=thum_data_max_size){
            loadImageListener.load(imageData);
        }else{
            //压缩为微信之内的大小,线程中进行，会卡顿（针对大图）
            new Thread(() -> {
                Bitmap bitmap = BitmapFactory.decodeByteArray(imageData,0,imageData.length);
                byte[] thumbData = BitmapUtils.compressBitmap(bitmap, thum_data_max_size,true);
                loadImageListener.load(thumbData);
            }).start();
        }
    }
}
