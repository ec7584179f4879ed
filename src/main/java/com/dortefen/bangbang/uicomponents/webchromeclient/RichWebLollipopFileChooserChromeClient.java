/*
 * Handles WebView file-chooser and page permission requests on API 21+, sending face-verification
 * pages to WBH5FaceVerifySDK and all others to the system camera, video-capture and content-picker
 * activities. onShowFileChooser first asks for runtime permissions through WebPermissionSupport.
 * It then stores the WebView callback in mUploadMessageForAndroid5 and starts an activity under
 * request code 210 or 211. The host must forward activity results to onActivityResult, which
 * delivers the chosen URI and clears the stored callback. mPicFile is the shared target path:
 * createCameraIntent points the camera at it, and onActivityResult checks whether it exists.
 * onPermissionRequest likewise obtains the camera permission before granting the page's media
 * resources.
 */
package com.dortefen.bangbang.uicomponents.webchromeclient;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;

import com.dortefen.api.zp.permission.IPermissionCallback;
import com.dortefen.bangbang.uicomponents.IMProgressBar;
import com.dortefen.hrg.utils.log.Logger;

import java.io.File;
import java.util.List;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
class RichWebLollipopFileChooserChromeClient extends BaseRichWebChromeClient {

    private static final int FACE_VERIFY_TENCENT = 1; //腾讯的H5人脸核身
    private static final int FACE_VERIFY_FACE_ID = 2; //faceVerify广义人脸核身插件
    /**
     * Callback for the chooser that is waiting on an activity result; it is set only after
     * permissions are granted and nulled after each delivery, so it is never answered twice from
     * here.
     */
    private ValueCallback<Uri[]> mUploadMessageForAndroid5;
    /**
     * Path from the latest createCameraIntent or createChooserIntent call; only the camera writes
     * to it, so it exists after a photo capture and normally not after a picker selection.
     */
    private File mPicFile = null;
    private PermissionRequest request;

    RichWebLollipopFileChooserChromeClient(IMProgressBar bar, Activity ct) {
        super(bar, ct);
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 17 is offered to WBH5FaceVerifySDK first; if the SDK consumes the result,
        // the chooser callback here is left untouched.
        if (requestCode == 17
                && WBH5FaceVerifySDK.getInstance().receiveH5FaceVerifyResult(requestCode, resultCode, data)) {
            return true;
        }
        Logger.d("RichWebChromeClient", "onActivityResult requestCode" + requestCode);
        // With no pending chooser, the result belongs to another caller, so it is reported as
        // unhandled.
        if (null == mUploadMessageForAndroid5) {
            return false;
        }
        // A cancel or failure still answers the WebView with null; otherwise the page's file input
        // would stay waiting.
        if (resultCode != Activity.RESULT_OK) {
            mUploadMessageForAndroid5.onReceiveValue(null);
            mUploadMessageForAndroid5 = null;
            return true;
        }
        try {
            Uri result = null;

            // Code 210 covers photo capture and every content picker. Example: after
            // ACTION_IMAGE_CAPTURE wrote 1000.jpg into the cache dir, the file exists and its file
            // URI is returned; after a picker, mPicFile was never written, so the URI in data is
            // used.
            if (requestCode == 210) {
                if (mPicFile.exists()) {
                    mUploadMessageForAndroid5.onReceiveValue(new Uri[]{Uri.fromFile(mPicFile)});
                    mUploadMessageForAndroid5 = null;
                    // Requests a media scan of the photo's directory, not of the file itself.
                    scanPhotos(mPicFile.getParent(), mCurAct);
                    return true;
                } else {
                    // If data is null, this throws and lands in the catch below, which answers
                    // null.
                    result = data.getData();
                }
            } else if (requestCode == 211) {
                result = data.getData();
            }

            // Any other request code leaves result null, so the callback receives a null array.
            if (null != mUploadMessageForAndroid5) {
                Uri[] results = null;
                if (result != null) {
                    results = new Uri[]{result};
                }
                mUploadMessageForAndroid5.onReceiveValue(results);
                mUploadMessageForAndroid5 = null;
            }
            return true;
        } catch (Exception e) {
            if (null != mUploadMessageForAndroid5) {
                mUploadMessageForAndroid5.onReceiveValue(null);
                mUploadMessageForAndroid5 = null;
            }
        }
        return false;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> filePathCallback, final WebChromeClient.FileChooserParams fileChooserParams) {
        // Face-verify pages get camera, microphone and storage permission, then the SDK records
        // the video and answers filePathCallback itself; mUploadMessageForAndroid5 is not set on
        // this path.
        if (WBH5FaceVerifySDK.getInstance().isTencentH5FaceVerify(webView, fileChooserParams, null)) {
            final WebView finalWebView = webView;
            String[] permions = new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            WebPermissionSupport.requestPermission(mCurAct, permions, new IPermissionCallback() {

                @Override
                public void onGranted(boolean requestPermission) {
                    Logger.d("RichWebChromeClient", "onShowFileChooser onGranted");
                    WBH5FaceVerifySDK.getInstance().recordVideoForApi21(finalWebView, filePathCallback, mCurAct, fileChooserParams);
                }

                @Override
                public void onDenied(List<String> failedPermission) {
                    Logger.d("RichWebChromeClient", "onShowFileChooser onDenied");
                    // A denial or cancel answers null at once so the page's input is released.
                    filePathCallback.onReceiveValue(null);
                }

                @Override
                public void onCancel() {
                    Logger.d("RichWebChromeClient", "onShowFileChooser onCancel");
                    filePathCallback.onReceiveValue(null);
                }
            });
        } else {
            Logger.d("RichWebChromeClient", "onShowFileChooser 正常文件选择逻辑");
            String[] permions = null;
            // Capture needs only the camera; picking from storage needs read and write storage
            // access.
            if (fileChooserParams.isCaptureEnabled()) {
                permions = new String[]{Manifest.permission.CAMERA};
            } else {
                permions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            }
            WebPermissionSupport.requestPermission(mCurAct, permions, new IPermissionCallback() {
                @Override
                public void onGranted(boolean requestPermission) {
                    // Stored only after permission is granted, so a denied request leaves no
                    // pending callback behind.
                    mUploadMessageForAndroid5 = filePathCallback;
                    Intent intent;
                    String[] acceptTypes = fileChooserParams.getAcceptTypes();
                    if ("video/*".equals(acceptTypes[0])) {
                        if (fileChooserParams.isCaptureEnabled()) {
                            intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                            // When no app handles the capture intent, the callback is answered
                            // null and cleared instead of starting an activity that would throw
                            // ActivityNotFoundException.
                            if (intent.resolveActivity(mCurAct.getPackageManager()) != null) {
                                mCurAct.startActivityForResult(intent, 211);
                            } else {
                                filePathCallback.onReceiveValue(null);
                                mUploadMessageForAndroid5 = null;
                            }
                        } else {
                            //使用视频相关的方式，启动相册
                            intent = createChooserIntent("video/*");
                            // Video picks reuse code 210, so onActivityResult reads the URI from
                            // data after finding mPicFile absent.
                            mCurAct.startActivityForResult(intent, 210);
                        }
                    } else if ("image/*".equals(acceptTypes[0])) {
                        if (fileChooserParams.isCaptureEnabled()) {
                            intent = createCameraIntent();
                            if (intent.resolveActivity(mCurAct.getPackageManager()) != null) {
                                mCurAct.startActivityForResult(intent, 210);
                            } else {
                                filePathCallback.onReceiveValue(null);
                                mUploadMessageForAndroid5 = null;
                            }
                        } else {
                            //使用相册相关的方式，启动相册
                            intent = createChooserIntent("image/*");
                            mCurAct.startActivityForResult(intent, 210);
                        }
                    } else {
                        intent = createChooserIntent("*/*");
                        mCurAct.startActivityForResult(intent, 210);
                    }
                }

                @Override
                public void onDenied(List<String> failedPermission) {
                    filePathCallback.onReceiveValue(null);
                }

                @Override
                public void onCancel() {
                    filePathCallback.onReceiveValue(null);
                }
            });
        }
        return true;
    }

    /**
     * Replaces mPicFile with a fresh unwritten path, so a photo left from an earlier capture is
     * not mistaken for this pick in onActivityResult.
     */
    protected Intent createChooserIntent(String t) {
        //当选择相册时，预先初始化Pic图片资源，两种选择pic都是使用mPicFile
        //这里先将Pic生成好，如果用户选择相册，则直接使用，不再进行初始化
        mPicFile = createPicFileProvider();
        Intent chooser = new Intent(Intent.ACTION_CHOOSER);
        chooser.putExtra(Intent.EXTRA_TITLE, "File Chooser");
        Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
        contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
        contentSelectionIntent.setType(t);
        chooser.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
        return chooser;
    }

    protected File createPicFileProvider() {
        // The name is the current time in milliseconds, for example 1000.jpg at millis 1000,
        // inside the app's external cache directory; the file itself is not created here.
        File imageStorageDir = mCurAct.getExternalCacheDir();
        return new File(imageStorageDir, System.currentTimeMillis() + ".jpg");
    }

    /**
     * Asks the media scanner, by broadcast, to index the given path; this class passes it the
     * photo's parent directory.
     */
    public static void scanPhotos(String mediaPathStr, Context context) {
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(new File(mediaPathStr));
        scanIntent.setData(contentUri);
        context.sendBroadcast(scanIntent);
    }

    protected Intent createCameraIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        mPicFile = createPicFileProvider();
        final Uri photoURI;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (mCurAct != null) {
                String authority = mCurAct.getPackageName() + ".web.fileprovider";
                photoURI = FileProvider.getUriForFile(mCurAct, authority, mPicFile);
                takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                // Without an activity no content URI can be built, so EXTRA_OUTPUT is set to null.
                photoURI = null;
            }
        } else {
            photoURI = Uri.fromFile(mPicFile);
        }
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
        return takePictureIntent;
    }


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onPermissionRequest(final PermissionRequest request) {
        // Requests without an origin are ignored; the origin URL picks the flow: face-verify pages
        // use FACE_VERIFY_TENCENT and all others FACE_VERIFY_FACE_ID.
        if (request != null && request.getOrigin() != null) {
            String url = request.getOrigin().toString();
            if (WBH5FaceVerifySDK.getInstance().isTencentH5FaceVerify(url)) {
                requestPermission(request, FACE_VERIFY_TENCENT);
            } else {
                requestPermission(request, FACE_VERIFY_FACE_ID);
            }
        }
    }

    private void requestPermission(final PermissionRequest request, final int type) {
        // Only the Android camera permission is requested, whatever resources the page asked for;
        // the grant happens later, inside the callback.
        WebPermissionSupport.requestPermission(mCurAct, new String[]{Manifest.permission.CAMERA}, new IPermissionCallback() {
            @Override
            public void onGranted(boolean requestPermission) {
                Logger.d("RichWebChromeClient", "onPermissionRequest onGranted");
                // The face-verify type grants every requested resource through
                // enterTrtcFaceVerify; other pages get video capture only.
                if (type == FACE_VERIFY_TENCENT) {
                    enterTrtcFaceVerify(request);
                } else if (request != null) {
                    // only the camera asked for above: a request for more (the microphone) is not granted
                    request.grant(new String[]{PermissionRequest.RESOURCE_VIDEO_CAPTURE});
                }
            }

            @Override
            public void onDenied(List<String> failedPermission) {
                // A denial or cancel only logs; the PermissionRequest is neither granted nor
                // denied here.
                Logger.d("RichWebChromeClient", "onPermissionRequest onPermissionRequest");
            }

            @Override
            public void onCancel() {
                Logger.d("RichWebChromeClient", "onPermissionRequest onCancel");
            }
        });
    }

    /**
     * 调用trtc的h5人脸核身，获取相机/麦克风权限
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void enterTrtcFaceVerify(final PermissionRequest request) {
        Logger.d("RichWebChromeClient", "enterTrtcFaceVerify");
        // Grants only above API 21, so on API 21 the request is left unanswered; the origin is
        // checked again so that only face-verify pages receive every resource they asked for.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            if (request != null && request.getOrigin() != null) {
                String url = request.getOrigin().toString();
                if (WBH5FaceVerifySDK.getInstance().isTencentH5FaceVerify(url)) {
                    request.grant(request.getResources());
                    request.getOrigin();
                }
            }
        }
    }

}
