/*
 * Wraps one shared OkHttpClient, which init must build before any request. GET calls turn the
 * param object's public fields into a query string. POST calls send either a multipart form, when
 * any field carries RequestParam, or toJson as a JSON body. Both hand a RequestTask to
 * ThreadOperate.runOnSubThread through execRequest. netProcess sends a request synchronously,
 * decodes the reply into BaseResponse with Gson, rebuilds its result as the caller's data class
 * and reports through success, fail or netError.
 */
package com.webank.normal.net;

import android.content.Context;

import com.google.gson.Gson;
import com.webank.normal.thread.ThreadOperate;
import com.webank.normal.tools.WLogger;

import java.io.File;
import java.io.InputStream;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class HttpWrap {
    public static final String TAG = "HttpWrap";
    private static Gson gson = new Gson();
    private static OkHttpClient client;
    /**
     * One builder serves every init call; each call sets its options again and replaces client
     * with a new build.
     */
    private static OkHttpClient.Builder builder = new OkHttpClient.Builder();
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    public static final MediaType MEDIA_TYPE_JPEG = MediaType.parse("image/jpeg");
    public static final MediaType MEDIA_TYPE_MP4 = MediaType.parse("video/mp4");

    private static <T extends Serializable> void execRequest(boolean encryption, boolean post, Api.Inner inner, RequestBody body,
                                                              ResponseCallback<T> callback, T dataType){
        ThreadOperate.runOnSubThread(new RequestTask(encryption, post, inner, body, callback, dataType));
    }

    public static <T extends Serializable> void execRequestGet(boolean encryption, Api.Inner inner, BaseParam param,
                                     ResponseCallback<T> callback, T dataType) {
        // getFields returns only public fields, inherited ones included, in no guaranteed order,
        // so the query order may vary.
        Field[] fields = param.getClass().getFields();
        StringBuilder params = new StringBuilder();

        for (Field field : fields) {
            try {
                Object o = field.get(param);
                // Values are URL-encoded and a trailing '&' is kept: api "user?" with a=1, b=x
                // becomes "user?a=1&b=x&". A null field throws, so it is skipped.
                params.append(field.getName() + "=" + URLEncoder.encode(o.toString(), "UTF-8") + "&");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The query is appended straight after inner.api, so that path must already end with '?'
        // or '&'.
        Api.Inner inner_get = new Api.Inner(inner.api + params.toString(), "");
        WLogger.i("param", "url " + inner_get.api + "");
        execRequest(encryption, false, inner_get, null, callback, dataType);
    }

    public static <T extends Serializable> void execRequestPost(boolean encryption, Api.Inner inner, BaseParam param,
                                      ResponseCallback<T> callback, T dataType) {
        try {
            WLogger.i("param", inner.api + " " + param.toJson());
        }catch (Exception e){
            e.printStackTrace();
        }
        Field[] fields = param.getClass().getFields();

        // 只要有字段带 RequestParam 注解，就以 multipart 表单提交
        boolean media = false;
        for (Field f : fields) {
            RequestParam annotation = f.getAnnotation(RequestParam.class);
            if (annotation != null) {
                media = true;
                break;
            }
        }

        if (media) {
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            for (Field f : fields) {
                RequestParam annotation = f.getAnnotation(RequestParam.class);
                // Plain fields must hold a String: null ones are skipped, and any other type
                // throws ClassCastException, which is printed and drops just that field.
                if (annotation == null) {
                    try {
                        Object o = f.get(param);
                        if (o != null)
                            builder.addFormDataPart(f.getName(), (String) o);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (annotation.value().equals(RequestParam.ParamType.IMAGE)) {
                    try {
                        Object o = f.get(param);
                        // A field may hold one File or a List of them. Each file becomes its own
                        // part under the field name and is labelled image/jpeg whatever its real
                        // format. A non-File element throws and stops the rest of that list.
                        if (o instanceof File) {
                            File file = (File) o;
                            builder.addFormDataPart(f.getName(), file.getName(), RequestBody.create(MEDIA_TYPE_JPEG, file));
                        }
                        if (o instanceof List) {
                            List<File> files = (List<File>) o;
                            for (File file : files) {
                                builder.addFormDataPart(f.getName(), file.getName(), RequestBody.create(MEDIA_TYPE_JPEG, file));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                } else if (annotation.value().equals(RequestParam.ParamType.VIDEO)) {
                    try {
                        // A video field must be a single File; anything else throws here and the
                        // field is skipped.
                        File f2 = (File) f.get(param);
                        if (f2 != null)
                            builder.addFormDataPart(f.getName(), f2.getName(), RequestBody.create(MEDIA_TYPE_MP4, f2));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // If no part was added, MultipartBody.Builder.build throws IllegalStateException, and
            // it is not caught in this method.
            execRequest(encryption, true, inner, builder.build(), callback, dataType);

        } else {
            execRequest(encryption, true, inner, RequestBody.create(JSON, param.toJson()), callback, dataType);
        }

    }

    /**
     * Trusts only the single certificate in the cacert_pro.cer asset, stored under alias "0" in a
     * BKS key store that load(null) leaves empty. Any failure is printed and null is returned.
     */
    private static SSLSocketFactory getDefaultSSLSocketFactory(Context context) {
        WLogger.i(TAG,"getDefaultSSLSocketFactory");
        SSLSocketFactory socketFactory = null;
        try {
            InputStream inputStream = context.getAssets().open("cacert_pro.cer");
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");

            KeyStore keyStore = KeyStore.getInstance("BKS");
            keyStore.load(null);

            keyStore.setCertificateEntry(Integer.toString(0), certificateFactory.generateCertificate(inputStream));

            SSLContext context2 = SSLContext.getInstance("TLS");

            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());

            trustManagerFactory.init(keyStore);
            context2.init(null, trustManagerFactory.getTrustManagers(), new SecureRandom());

            socketFactory = context2.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return socketFactory;
    }

    /**
     * Must run before any request: client stays null until here, and netProcess uses it without a
     * check. Sets 20 s connect and read timeouts and installs a SessionCookieJar.
     */
    public static void init(Context context){
        WLogger.i(TAG, "init");
        builder.connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .cookieJar(new SessionCookieJar());

        client = builder.build();
    }

    static <T extends Serializable> void netProcess(boolean encryption, boolean post, Api.Inner inner, RequestBody body,ResponseCallback<T> callback,T baseResponse_instance){

        // The URL is Api.getBaseUrl() plus inner.api; only a POST attaches the body.
        Request.Builder tmp = post ?  new Request.Builder().url(Api.getBaseUrl() + inner.api).post(body):new Request.Builder().url(Api.getBaseUrl() + inner.api);

        Request request = tmp.build();
        Response response = null;

        try {
            // execute blocks the calling thread; a transport failure reports netError with code -1
            // and ends the call.
            response = client.newCall(request).execute();
        } catch (Exception e) {
            callback.netError(-1,"网络异常,请确认网络链接正常" + e.getMessage());
            e.printStackTrace();
            return ;

        }
        if (response.isSuccessful()) {
            String CompleteResultString = null;
            BaseResponse baseResponse = null;
            try {

                CompleteResultString = response.body().string();
                baseResponse = gson.fromJson(CompleteResultString, BaseResponse.class);
                // Gson decodes an untyped JSON object in result as a Map. It is turned back into
                // JSON and parsed as the runtime class of baseResponse_instance, e.g.
                // {"result":{"name":"a"}} with an instance of P gives a P whose name is "a".
                // Arrays and plain values stay as Gson decoded them, and baseResponse_instance
                // must not be null.
                if (baseResponse.result instanceof Map) {
                    JSONObject jsonObject = new JSONObject((Map) baseResponse.result);
                    baseResponse.result = gson.fromJson(jsonObject.toString(), baseResponse_instance.getClass());

                }

            }catch (Exception e){
                // Invalid JSON lands here, and so does an empty body: fromJson returns null for
                // it, and reading result then throws NullPointerException. Either way fail gets
                // the exception text and success is skipped.
                callback.fail(e.toString());
                e.printStackTrace();
                return ;
            }

            WLogger.i("result", inner.api + " " + CompleteResultString);

            try {
                // An exception thrown inside success is caught and passed to fail, so one callback
                // can see both success and fail.
                callback.success(baseResponse);
            } catch (Exception e) {
                e.printStackTrace();
                callback.fail(e.getMessage());
            }

        } else if(response.code() == 401){
            // 401 is reported as netError with code -2 and an empty message; the response is
            // closed first because its body is never read.
            response.close();
            callback.netError(-2,"");
        }else {
            response.close();
            // Any other non-2xx code reports fail with the code and reason phrase, e.g. "500
            // Internal Server Error".
            callback.fail(response.code() + " " + response.message());
        }
    }

    private void printInfo(Api.Inner inner, RequestBody body, Request request) {
    }

}
