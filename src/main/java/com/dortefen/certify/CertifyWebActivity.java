package com.dortefen.certify;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentActivity;

import com.dortefen.certify.logic.face.BaiduImp;
import com.dortefen.certify.logic.face.aliface.DirectAliFace;
import com.dortefen.certify.logic.national.NationalInternetIdentityActivity;
import com.dortefen.certify.model.FaceModel;
import com.dortefen.certify.out.CameraAndPhotoActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 认证页：带上 PPU 打开认证地址（发往设置的认证服务），页面经 CertifyBridge.finishCertify(code) 结束认证；
 * 未配置 appId 或地址为空时返回 PARAM_ERROR，无 PPU 时返回 NOT_LOGIN，返回键退出为 CANCEL。
 * 页面可调起拍照/相册（照片上传识别）、人脸核验与网证认证，结果经 window.certifyCallback(action, json) 交回页面
 */
public class CertifyWebActivity extends FragmentActivity {
    static final int REQUEST_PHOTO = 1;
    static final int REQUEST_NATIONAL = 2;

    private String refer;
    private String photoType;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CertifyApp app = CertifyApp.getInstance();
        refer = getIntent().getStringExtra(CertifyApp.EXTRA_REFER);
        String url = getIntent().getStringExtra(CertifyApp.EXTRA_URL);
        if (TextUtils.isEmpty(app.getAppId()) || TextUtils.isEmpty(url) || TextUtils.isEmpty(refer)) {
            finishCertify(ErrorCode.PARAM_ERROR);
            return;
        }
        if (TextUtils.isEmpty(app.getPPU())) {
            finishCertify(ErrorCode.NOT_LOGIN);
            return;
        }
        Uri.Builder builder = Uri.parse(CertifyApp.serverUrl(url)).buildUpon()
                .appendQueryParameter("appid", app.getAppId())
                .appendQueryParameter("refer", refer)
                .appendQueryParameter("source", app.getSource());
        Bundle extra = getIntent().getBundleExtra(CertifyApp.EXTRA_BUNDLE);
        if (extra != null) {
            for (String key : extra.keySet()) {
                Object value = extra.get(key);
                if (value != null) {
                    builder.appendQueryParameter(key, String.valueOf(value));
                }
            }
        }
        String pageUrl = builder.build().toString();
        CookieManager.getInstance().setCookie(pageUrl, ppuCookie());

        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.addJavascriptInterface(new Bridge(), "CertifyBridge");
        setContentView(webView);
        webView.loadUrl(pageUrl);
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finishCertify(ErrorCode.CANCEL);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PHOTO) {
            if (resultCode == 401 && data != null) {
                uploadPhoto(Uri.parse(data.getStringExtra("Uri")), data.getFloatExtra("RotationAngle", 0f));
            } else {
                callback("photo", result(-1, "cancel"));
            }
        } else if (requestCode == REQUEST_NATIONAL && data == null) {
            callback("national", "{\"resultCode\":\"22222222\",\"resultDesc\":\"cancel\"}");
        } else if (requestCode == REQUEST_NATIONAL) {
            JSONObject json = new JSONObject();
            try {
                for (String key : new String[]{"resultCode", "resultDesc", "idCardAuthData", "certPwdData", "extrasData"}) {
                    json.put(key, data.getStringExtra(key));
                }
            } catch (JSONException ignored) {
            }
            callback("national", json.toString());
        }
    }

    /**
     * 照片以表单上传到认证服务的识别接口，服务端应答原样交给页面
     */
    private void uploadPhoto(Uri uri, float rotationAngle) {
        final String type = photoType == null ? "" : photoType;
        new Thread(() -> {
            String answer;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                byte[] picture = readAll(in);
                RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("appid", CertifyApp.getInstance().getAppId())
                        .addFormDataPart("photoType", type)
                        .addFormDataPart("rotationAngle", String.valueOf(rotationAngle))
                        .addFormDataPart("file", type + ".jpg", RequestBody.create(picture, MediaType.parse("image/jpeg")))
                        .build();
                Request request = new Request.Builder().url(CertifyApp.serverUrl("/certify/ocr"))
                        .header("Cookie", ppuCookie()).post(body).build();
                try (Response response = new OkHttpClient().newCall(request).execute()) {
                    answer = response.isSuccessful() ? response.body().string() : result(-1, "http " + response.code());
                }
            } catch (IOException | RuntimeException e) {
                answer = result(-1, String.valueOf(e.getMessage()));
            }
            final String json = answer;
            runOnUiThread(() -> callback("photo", json));
        }).start();
    }

    /**
     * 业务方传入的 PPU 可能已带 "PPU=" 前缀
     */
    private static String ppuCookie() {
        String ppu = CertifyApp.getInstance().getPPU();
        return ppu.startsWith("PPU=") ? ppu : "PPU=" + ppu;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static String result(int code, String msg) {
        JSONObject json = new JSONObject();
        try {
            json.put("code", code).put("msg", msg);
        } catch (JSONException ignored) {
        }
        return json.toString();
    }

    private void callback(String action, String json) {
        if (webView != null && !isFinishing()) {
            webView.evaluateJavascript("window.certifyCallback && window.certifyCallback('" + action + "',"
                    + JSONObject.quote(json) + ")", null);
        }
    }

    void takePhoto(String sign, String type) {
        photoType = type;
        Intent intent = new Intent(this, CameraAndPhotoActivity.class);
        intent.putExtra("sign", sign);
        intent.putExtra("photoType", type);
        startActivityForResult(intent, REQUEST_PHOTO);
    }

    /**
     * type 为 baidu 或 ali，token 为服务端下发的核验凭证
     */
    void startFace(String type, String token) {
        if ("baidu".equals(type)) {
            new BaiduImp(this).start(new FaceModel(token), (code, msg) -> callback("face", result(code, msg)));
        } else if ("ali".equals(type)) {
            DirectAliFace.INSTANCE.aliFaceVerify(this, token, (code, msg) -> runOnUiThread(() -> callback("face", result(code, msg))));
        } else {
            callback("face", result(-1, "unsupported face type " + type));
        }
    }

    void nationalIdentity(String orgId, String appId, String bizSeq, int type) {
        Intent intent = new Intent(this, NationalInternetIdentityActivity.class);
        intent.putExtra("orgID", orgId);
        intent.putExtra("appID", appId);
        intent.putExtra("bizSeq", bizSeq);
        intent.putExtra("type", type);
        startActivityForResult(intent, REQUEST_NATIONAL);
    }

    void finishCertify(ErrorCode code) {
        Intent data = new Intent();
        data.putExtra("code", code.getCode());
        data.putExtra("msg", code.getMsg());
        CertifyItem item = CertifyItem.value(refer);
        if (item != null) {
            data.putExtra(CertifyApp.CERTIFY_KEY, item);
        }
        setResult(code.getCode(), data);
        finish();
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    private class Bridge {
        @JavascriptInterface
        public void finishCertify(final int code) {
            runOnUiThread(() -> CertifyWebActivity.this.finishCertify(ErrorCode.valueOf(code)));
        }

        /**
         * @param sign camera 拍照，其余为相册
         */
        @JavascriptInterface
        public void takePhoto(String sign, String photoType) {
            runOnUiThread(() -> CertifyWebActivity.this.takePhoto(sign, photoType));
        }

        @JavascriptInterface
        public void startFace(String type, String token) {
            runOnUiThread(() -> CertifyWebActivity.this.startFace(type, token));
        }

        @JavascriptInterface
        public void nationalIdentity(String orgId, String appId, String bizSeq, int type) {
            runOnUiThread(() -> CertifyWebActivity.this.nationalIdentity(orgId, appId, bizSeq, type));
        }
    }
}
