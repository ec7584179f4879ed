/*
 * Sends a request built from a mutable parameter map through a Retrofit API with RxJava,
 * optionally encrypts the parameters and decrypts the reply, and turns the server's
 * resultcode/resultmsg/result envelope into the task's result type T. exeForObservable picks one
 * of three routes: an unencrypted GET when isZpbb is set and encryption is off, an encrypted POST
 * that returns a raw string when isZpbb is set, or otherwise a POST whose reply arrives already
 * wrapped in Wrapper02. On each route the network call and the map function run on the io
 * scheduler, and results are delivered on the Android main thread. Subclasses shape a request
 * through getCmd, processParams, deserialize, onDeserialized and the URL getters. The parameter
 * map, the page counters, the start timestamp and the log token are instance state shared by every
 * execution of the same task.
 */
package com.dortefen.client.framework.rx.task;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.protoconfig.common.ResumeErrorResult;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.retrofit.EncryptDomainApi;
import com.dortefen.client.framework.rx.retrofit.ErrorResultHelper;
import com.dortefen.client.framework.rx.retrofit.RetrofitApiFactory;
import com.dortefen.client.framework.rx.retrofit.adapter.JsonAdapter02;
import com.dortefen.client.framework.rx.retrofit.secure.EncrptyInterceptorModel;
import com.dortefen.client.framework.rx.utils.NetLogPrinter;
import com.dortefen.client.framework.rx.utils.UIDDeleteHelper;
import com.dortefen.wand.spi.android.ServiceProvider;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 走新加密的框架
 */
public abstract class AbsEncryptTask<T> extends RetrofitTask<T> {
    /**
     * Simple name of the runtime class; for the anonymous subclass made by Builder.create,
     * getSimpleName returns an empty string.
     */
    protected final String TAG = getClass().getSimpleName();
    /**
     * Target type for deserializeByGenericType; when null it is resolved on first use from the
     * generic superclass and then cached here.
     */
    protected Type actualType;
    protected String path = "";
    /**
     * Plain request parameters; on the encrypted route the whole map becomes the JSON hbody, and
     * it is also what gets logged.
     */
    protected Map<String, Object> map = new HashMap<>();

    /**
     * Reference value for isFirstPage and resetPageIndex; e.g. with 1 here, a reset sets pageIndex
     * to 1, and after nextPageIndex it is 2, so isFirstPage is false. Nothing in this class adds
     * the page fields to the request parameters.
     */
    public int firstPageIndex = 0;
    protected int pageIndex = 0;
    protected int pageSize = 20;
    protected String url;
    protected EncryptDomainApi encryptDomainApi;
    protected String domain;
    /**
     * Defaults to true, so a task encrypts unless setEncrypt(false) is called; Builder passes its
     * own default of false.
     */
    private boolean encrypt = true;
    /**
     * Selects the raw-string endpoints: GET when encryption is off, string POST when it is on.
     */
    private boolean isZpbb = false;

    /**
     * 此字段加到请求参数中
     */
    public static final String TMP_ENCRYPT_CMD = "ENCRYPT_CMDENCRYPT_CMD";
    private static final String CMD_DEF = "default";
    /**
     * Stage timestamp, reset before the request and after each stage in the map functions so that
     * every logTime call gets the elapsed time of one stage only.
     */
    private long start = System.currentTimeMillis();
    /**
     * Token returned by printReq and handed to printResp so the response log can be paired with
     * its request.
     */
    private String logReqToken = null;

    /**
     * The full URL is given, so domain stays null and path stays empty; getRequestUrl returns url
     * as long as it is not empty.
     */
    public AbsEncryptTask(String baseUrl) {
        url = baseUrl;
        encryptDomainApi = RetrofitApiFactory.createApi(EncryptDomainApi.class);
    }

    /**
     * Keeps domain and path so getRequestUrl can rebuild domain + path if url is later emptied
     * through setUrl.
     */
    public AbsEncryptTask(String domain, String path) {
        this.path = path;
        this.domain = domain;
        url = domain + path;
        encryptDomainApi = RetrofitApiFactory.createApi(EncryptDomainApi.class);
    }

    protected String getRequestUrl() {
        // Example: after setUrl(""), with domain "D" and path "/p", the result is "D/p"; a
        // non-empty url always wins.
        return TextUtils.isEmpty(url) ? domain + path : url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Hook for the encrypted route; by default it is the same as the plain request URL.
     */
    protected String getEncryptUrl() {
        return getRequestUrl();
    }

    /**
     * Null keys or values are logged and dropped, not stored; the returned map is the live
     * parameter map, not a copy.
     */
    public Map<String, Object> addParams(String key, Object value) {
        if (key == null || value == null) {
            Logger.td(TAG, "addParams: key or value is null");
        } else {
            map.put(key, value);
        }
        return map;
    }

    /**
     * Merges into the existing map and overwrites equal keys; a null argument leaves the
     * parameters unchanged.
     */
    public Map<String, Object> addAllParams(Map<String, Object> map) {
        if (map == null) {
            return this.map;
        }

        this.map.putAll(map);
        return this.map;
    }

    /**
     * Replaces the map reference, so maps returned earlier by addParams are no longer the task's
     * map; null is turned into an empty map so later put and putAll calls have a target.
     */
    public void setParams(Map<String, Object> map) {
        this.map = map;
        if (map == null) {
            this.map = new HashMap<>();
        }
    }

    /**
     * 明文参数
     */
    protected Map<String, Object> getRequestParams() {
        // Returns the live map; on the unencrypted POST route exeForObservable puts
        // TMP_ENCRYPT_CMD into this same map, so the entry stays for later executions.
        return map;
    }

    /**
     * 密文参数
     */
    protected Map<String, Object> getEncryptRequestParams(EncrptyInterceptorModel encrptyInterceptorModel) {
        // The plain map is serialized first, so everything added after this point (such as
        // TMP_ENCRYPT_CMD) goes into the outer encrypted map, not into hbody.
        String hBody = JsonUtils.toJson(map);

        HashMap<String, String> body = new HashMap<>();

        // A uid entry, taken from mUid (not declared in this class), is added only when
        // UIDDeleteHelper reports it is needed for this URL and command.
        if (UIDDeleteHelper.getInstance().needAddUid(getRequestUrl(), getCmd()) && !body.containsKey("uid")) {
            body.put(EncrptyInterceptorModel.UID, String.valueOf(mUid));
        }
        body.put(EncrptyInterceptorModel.HBODY, hBody);

        // The model encrypts the uid/hbody body, and getRequestParams(true) returns the encrypted
        // form.
        encrptyInterceptorModel.setMap(body);

        //加密参数
        Map<String, String> requestParams = encrptyInterceptorModel.getRequestParams(true);
        // Copied into a new mutable map typed as Object values so the caller can add its marker
        // entry and pass it to the Retrofit API.
        return new HashMap<>(requestParams);
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setEncrypt(boolean encrypt) {
        this.encrypt = encrypt;
    }

    public boolean isEncrypt() {
        return this.encrypt;
    }

    public void setIsZpbb(boolean isZpbb) {
        this.isZpbb = isZpbb;
    }

    public boolean isZpbb() {
        return this.isZpbb;
    }

    public void setActualType(Type actualType) {
        this.actualType = actualType;
    }

    /**
     * 第一页
     */
    public boolean isFirstPage() {
        // True exactly when pageIndex equals firstPageIndex, regardless of how many pages were
        // fetched before a reset.
        return firstPageIndex == pageIndex;
    }

    public void nextPageIndex() {
        pageIndex++;
    }

    public void resetPageIndex() {
        pageIndex = firstPageIndex;
    }

    public void setFirstPageIndex(int index) {
        firstPageIndex = index;
    }

    /**
     * 数据解析方法
     */
    protected T deserialize(Wrapper02 resultBean) {
        // Returning null here makes every caller fall back to GenericDeserializeFunc; a non-null
        // result skips that function's non-zero resultcode check and its onDeserialized call.
        return null;
    }

    /**
     * 在获取到本次请求结果之前最后一个调用，用于修改属性
     */
    protected void processParams() {

    }

    /**
     * Final, so subclasses change behavior only through the hooks; each call builds a fresh
     * encryptor and Observable, and nothing is sent until it is subscribed.
     */
    @Override
    public final Observable<T> exeForObservable() {
        // This GET route returns before the timer reset, the request log and the marker entry.
        if (isZpbb() && !isEncrypt()) {
            return getNoEncryptString();
        }

        start = System.currentTimeMillis();
        processParams();
        // The same encryptor is used to build the encrypted parameters and is handed to the map
        // function, which decrypts the reply with it and then releases it.
        final EncrptyInterceptorModel encryptor = new EncrptyInterceptorModel(getCmd());

        String tempUrl;
        final Map<String, Object> requestParams;
        if (isEncrypt()) {
            tempUrl = getEncryptUrl();
            requestParams = getEncryptRequestParams(encryptor);
        } else {
            tempUrl = getRequestUrl();
            requestParams = getRequestParams();
        }

        // Logs the plain parameters even when encryption is on, and does so before the marker
        // entry is added.
        logReqToken = NetLogPrinter.printReq(getCmd(), "POST", tempUrl, JsonUtils.toJson(getRequestParams()));

        // The constant is put as both key and value into the outgoing map.
        requestParams.put(TMP_ENCRYPT_CMD, TMP_ENCRYPT_CMD);

        // The string POST route parses the envelope itself in mapGetFunc; the other route receives
        // a Wrapper02 that Retrofit has already parsed.
        if (isZpbb()) {
            return encryptDomainApi.postForStringObservable(tempUrl, requestParams)
                    .subscribeOn(Schedulers.io())
                    .map(mapGetFunc(encryptor))
                    .observeOn(AndroidSchedulers.mainThread());//处理结果默认在主线程执行
        } else {
            return encryptDomainApi.encryptForObservable(tempUrl, requestParams)
                    .subscribeOn(Schedulers.io())
                    .map(mapFunc(encryptor))
                    .observeOn(AndroidSchedulers.mainThread());//处理结果默认在主线程执行
        }
    }

    /**
     * Decrypts the raw string reply, detects whether it is a resultcode envelope, and either
     * parses the whole text into T or handles the envelope like mapFunc does.
     */
    private final Func1<String, T> mapGetFunc(final EncrptyInterceptorModel encryptor) {
        return response -> {
            logTime("net", System.currentTimeMillis() - start, getCmd(), url);
            start = System.currentTimeMillis();
            String deocdeResult = null;
            // Decryption failures are printed and swallowed, so the raw reply is used as is;
            // release runs only when a decryption was attempted.
            if (encryptor != null && !TextUtils.isEmpty(response)) {
                try {
                    byte[] decrypt = encryptor.decrypt(response);
                    deocdeResult = new String(decrypt, StandardCharsets.UTF_8);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    encryptor.release();
                }
            }

            // An empty decryption result also keeps the original response text.
            if (!TextUtils.isEmpty(deocdeResult)) {
                response = deocdeResult;
            }

            logTime("decrypt", System.currentTimeMillis() - start, getCmd(), url);
            start = System.currentTimeMillis();

            NetLogPrinter.printResp(logReqToken, url, getCmd(), JsonUtils.toJson(map), response);
            reportInterfaceDetail(response);

            Wrapper02 resultBean = null;
            // 按标准模板解析 resultcode、resultmsg、result
            try {
                // Only a top-level JSON object with a resultcode key counts as an envelope; arrays
                // or non-JSON text throw here, the exception is printed, and resultBean stays
                // null.
                JSONObject jsonObj = new JSONObject(response);
                if (jsonObj.has("resultcode")) {
                    resultBean = new Wrapper02();
                    resultBean.resultcode = jsonObj.optInt("resultcode");
                    resultBean.resultmsg = jsonObj.optString("resultmsg");
                    resultBean.result = jsonObj.opt("result");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Without an envelope the full text is parsed into T; any failure is reported as
            // ErrorResult 1101 carrying the exception message.
            if (resultBean == null) {
                //兼容返回非标准模版格式
                T decode;
                try {
                    decode = deserializeByGenericType(resultBean, response);
                } catch (Exception e) {
                    Logger.td(TAG, String.format("cmd:%s,newtask parseerror:%S", getCmd(), response));
                    throw new ErrorResult(1101, e.getMessage());
                }
                logTime("decode", System.currentTimeMillis() - start, getCmd(), url);
                return decode;
            } else {

                //打点
                if (resultBean != null && resultBean.resultcode != 0) {
                    ZCMTrace.traceDev("dev_recoder_backend_api_error", String.format("{\"url\":\"%s\",\"cmd\":\"%s\",\"resultCode\":\"%s\"}", url, getCmd(), resultBean.resultcode), resultBean.resultmsg);
                }

                // For this code and for the next one, the verification handling runs first and
                // then a ResumeErrorResult is thrown, so deserialize is not called and the
                // subscriber receives the error.
                if (resultBean != null && 302302 == resultBean.resultcode) {
                    AbsEncryptTask.obtainVercode(resultBean);
                    throw new ResumeErrorResult(resultBean.resultcode, resultBean.resultmsg);
                }

                // 图形验证码
                if (resultBean != null && 1010101010 == resultBean.resultcode) {
                    safetyVercode(resultBean);
                    throw new ResumeErrorResult(resultBean.resultcode, resultBean.resultmsg);
                }

                // The subclass hook is tried first; only a null result falls through to
                // GenericDeserializeFunc, which throws ErrorResult for other non-zero codes.
                T decode = deserialize(resultBean);
                if (decode == null) {
                    decode = new GenericDeserializeFunc<>(this).call(resultBean);
                } else {
                    Logger.td(TAG, String.format("deserialize:%s,url:%s,cmd:%s,newtask.result:%s", domain, url, getCmd(), resultBean));
                }

                logTime("decode", System.currentTimeMillis() - start, getCmd(), url);
                return decode;
            }
        };
    }

    /**
     * Retrofit has already parsed the envelope; decodeResult decrypts the result field in place
     * before the code checks, so deserialize sees plain data.
     */
    private final Func1<Wrapper02, T> mapFunc(final EncrptyInterceptorModel encryptor) {
        return resultBean -> {
            logTime("net", System.currentTimeMillis() - start, getCmd(), url);
            start = System.currentTimeMillis();

            //使用空解析器时获取的decodebody结果
            String resultInNullDeserialize = decodeResult(encryptor, resultBean);

            NetLogPrinter.printResp(logReqToken, url, getCmd(), JsonUtils.toJson(map), JsonUtils.toJson(resultBean));
            reportInterfaceDetail(resultInNullDeserialize);

            //打点
            if (resultBean != null && resultBean.resultcode != 0) {
                ZCMTrace.traceDev("dev_recoder_backend_api_error", String.format("{\"url\":\"%s\",\"cmd\":\"%s\",\"resultCode\":\"%s\"}", url, getCmd(), resultBean.resultcode), resultBean.resultmsg);
            }

            if (302302 == resultBean.resultcode) {
                AbsEncryptTask.obtainVercode(resultBean);
                throw new ResumeErrorResult(resultBean.resultcode, resultBean.resultmsg);
            }

            // 图形验证码
            if (1010101010 == resultBean.resultcode) {
                safetyVercode(resultBean);
                throw new ResumeErrorResult(resultBean.resultcode, resultBean.resultmsg);
            }

            T decode = deserialize(resultBean);
            if (decode == null) {
                decode = new GenericDeserializeFunc<>(this).call(resultBean);
            } else {
                Logger.td(TAG, String.format("deserialize:%s,url:%s,cmd:%s,newtask.result:%s", domain, url, getCmd(), resultBean));
            }

            logTime("decode", System.currentTimeMillis() - start, getCmd(), url);
            return decode;
        };
    }

    /**
     * 302302 获取验证码
     */
    private static void obtainVercode(final Wrapper02 resultBean) {
        if (resultBean.result == null || StringUtils.isEmpty(resultBean.result.toString())) {
            return;
        }
        try {
            JSONObject result = null;
            if (resultBean.result instanceof JSONObject) {
                result = (JSONObject) resultBean.result;
            } else if (resultBean.result instanceof String) {
                result = new JSONObject(resultBean.result.toString());
            }
            obtainVercode(result, resultBean.resultmsg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void obtainVercode(JSONObject result, String resultmsg) {

        // The message is shown as a toast on the application context; the map function calls this
        // on the io scheduler.
        if (!TextUtils.isEmpty(resultmsg)) {
            IMCustomToast.show(ServiceProvider.getApplication(), resultmsg);
        }

        AbsEncryptTask.obtainVercode(result);

        // Wrapped in try so that a null result ends the method quietly instead of throwing out of
        // it.
        try {
            Logger.td("302302", resultmsg, result.toString());
        } catch (Exception e) {
            return;
        }

    }

    /**
     * 302302 获取验证码
     *
     * @param result 返回结果中的result值
     */
    public static void obtainVercode(JSONObject result) {
        // optString returns an empty string when jumpUrl is missing, so no event is posted in that
        // case; otherwise the URL goes out on RxBus as "show_intercept_vercode_check".
        if (result == null) {
            return;
        }
        try {
            if (result != null) {
                String jumpUrl = result.optString("jumpUrl");
                if (!TextUtils.isEmpty(jumpUrl)) {
                    RxBus.getInstance().postEvent(new SimpleEvent<>("show_intercept_vercode_check", jumpUrl));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads sessionId from a Map result (as a Gson-built value would be) or from a JSONObject; any
     * other result type leaves it null and nothing is posted.
     */
    private void safetyVercode(Wrapper02 resultBean) {
        String sessionId = null;
        if (resultBean.result instanceof Map) {
            final Map resultMap = (Map) resultBean.result;
            sessionId = resultMap.get("sessionId").toString();
        } else if (resultBean.result instanceof JSONObject) {
            final JSONObject result = (JSONObject) resultBean.result;
            sessionId = result.optString("sessionId");
        }
        if (!TextUtils.isEmpty(sessionId)) {
            final AntiCheatValidateCheckTask.Model model = new AntiCheatValidateCheckTask.Model();
            String requesturl = getRequestUrl();
            Uri uri = Uri.parse(requesturl);
            final String encode = uri.getHost();
            model.setHostname(encode);
            model.setRequesturl(requesturl);
            model.setSessionId(sessionId);
            RxBus.getInstance().postEvent(new SimpleEvent<>("show_safety_vercode_check", model));
        }
    }

    /**
     * 不加密的 GET 请求，结果可为非标格式
     */
    public final Observable<T> getNoEncryptString() {
        processParams();
        String tempUrl = getRequestUrl();
        final Map<String, Object> requestParams = getRequestParams();
        return encryptDomainApi.getForStringObservable(tempUrl, requestParams)
                .subscribeOn(Schedulers.io())
                .map(response -> {
                    Wrapper02 resultBean = null;
                    try {
                        JSONObject jsonObj = new JSONObject(response);
                        if (jsonObj.has("resultcode")) {
                            resultBean = new Wrapper02();
                            resultBean.resultcode = jsonObj.optInt("resultcode");
                            resultBean.resultmsg = jsonObj.optString("resultmsg");
                            resultBean.result = jsonObj.opt("result");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    //打点
                    if (resultBean != null && resultBean.resultcode != 0) {
                        ZCMTrace.traceDev("dev_recoder_backend_api_error", String.format("{\"url\":\"%s\",\"cmd\":\"%s\",\"resultCode\":\"%s\"}", getRequestUrl(), getCmd(), resultBean.resultcode), resultBean.resultmsg);
                    }

                    // A reply that is not an envelope is parsed as a whole into T, and a null
                    // wrapper is passed.
                    if (resultBean == null) {
                        return deserializeByGenericType(resultBean, response);
                    }

                    T decodeObj = deserialize(resultBean);
                    if (decodeObj == null) {
                        decodeObj = new GenericDeserializeFunc<>(this).call(resultBean);
                    } else {
                        Logger.td(TAG, String.format("deserialize:%s,url:%s,c" +
                                "newtask.result:%s", domain, getCmd(), response));
                    }

                    return decodeObj;
                })
                .observeOn(AndroidSchedulers.mainThread());//处理结果默认在主线程执行
    }

    /**
     * zpbb post 获取到的 string 非标格式的异步任务
     */
    public final Observable<T> postForNoEncryptStringObservable() {
        processParams();
        String tempUrl = getRequestUrl();
        final Map<String, Object> requestParams = getRequestParams();
        return encryptDomainApi.postForStringObservable(tempUrl, requestParams)
                .subscribeOn(Schedulers.io())
                .map(response -> {
                    return deserializeByGenericType(null, response);
                })
                .observeOn(AndroidSchedulers.mainThread());//处理结果默认在主线程执行
    }

    /**
     * Default command, used to build the encryptor, to decide whether uid is added, and for
     * logging and tracing.
     */
    public String getCmd() {
        return CMD_DEF;
    }

    /**
     * Switches decodeResult to convert the decrypted result through JsonUtils and then a Gson
     * round trip with JsonAdapter02, instead of into org.json objects.
     */
    protected boolean useNullDeserializer() {
        return false;
    }

    /**
     * Example without useNullDeserializer: decrypted "{...}" becomes a JSONObject, "[1,2]" a
     * JSONArray, and "ok" stays a String; text with leading whitespace is also kept as a String
     * because only the first character is checked. If decryption throws, result.result is left
     * unchanged.
     */
    private String decodeResult(EncrptyInterceptorModel encryptor,
                                Wrapper02 result) {

        String resultInNullDeserialize = "";
        if (result.result == null) {
            resultInNullDeserialize = "";
        } else {
            resultInNullDeserialize = result.result.toString();
        }
        if (encryptor != null && !TextUtils.isEmpty(resultInNullDeserialize)) {
            try {
                byte[] decrypt = encryptor.decrypt(resultInNullDeserialize);
                final String decodeResult = new String(decrypt, StandardCharsets.UTF_8);
                if (!TextUtils.isEmpty(decodeResult)) {
                    if (useNullDeserializer()) {
                        //使用空的反序列化解析器
                        if (!TextUtils.isEmpty(decodeResult)) {
                            if ('{' == decodeResult.charAt(0)) {
                                result.result = JsonUtils.getJsonObject(decodeResult);
                            } else if ('[' == decodeResult.charAt(0)) {
                                result.result = JsonUtils.getJsonArray(decodeResult);
                            } else {
                                result.result = decodeResult;
                            }
                        }
                        // The whole wrapper is serialized to JSON and read back with
                        // JsonAdapter02, and only the result field of that copy replaces
                        // result.result.
                        result.result = new GsonBuilder()
                                .registerTypeAdapter(Wrapper02.class, new JsonAdapter02())
                                .create().fromJson(JsonUtils.toJson(result), Wrapper02.class).result;
                    } else {
                        if ('{' == decodeResult.charAt(0)) {
                            result.result = new JSONObject(decodeResult);
                        } else if ('[' == decodeResult.charAt(0)) {
                            result.result = new JSONArray(decodeResult);
                        } else {
                            result.result = decodeResult;
                        }
                    }
                }
                resultInNullDeserialize = decodeResult;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                encryptor.release();
            }
        }
        return resultInNullDeserialize;
    }

    /**
     * 用于空解析场景 自定义deserialze 参数类型
     */
    public T deserializeByGenericType(Wrapper02 wrapper03, String string) {
        T decode;
        try {
            if (actualType == null) {
                actualType = ((ParameterizedType) getClass().getGenericSuperclass())
                        .getActualTypeArguments()[0];
            }
            if (Void.class.equals(actualType)) {
                decode = null;
            } else if (String.class.equals(actualType)) {
                decode = (T) string;
            } else {
                decode = JsonUtils.getDataFromJson(string, actualType);
            }
        } catch (Exception e) {
            Logger.te(TAG, String.format("deserialize error:%s, url:%s", getClass().getSimpleName(), getEncryptUrl()));
            Logger.te(TAG, String.format("deserialize error str:%s", string));
            throw new ErrorResult(1101, e.getMessage());
        }

        return decode;
    }


    /**
     * Creates an anonymous raw task; setGet maps to isZpbb. With isGet false and encrypt false,
     * the request goes to the Wrapper02 POST route with plain parameters.
     */
    public static class Builder {
        private boolean encrypt;
        private Type actualType;
        private String url;
        protected int pageSize = 20;
        public int pageIndex;
        private Map<String, Object> params;
        private boolean isGet;

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        /**
         * Creates the map on first use and silently drops entries with a null key or value.
         */
        public Builder addParams(String key, Object value) {
            if (params == null) {
                params = new HashMap<>();
            }
            if (key != null && value != null) {
                params.put(key, value);
            }
            return this;
        }

        /**
         * May replace the map with null; create's processParams checks for null before merging.
         */
        public Builder setParams(Map<String, Object> params) {
            this.params = params;
            return this;
        }

        public Builder setPageIndex(int index) {
            return this;
        }

        public Builder setPageSize(int size) {
            pageSize = size;
            return this;
        }

        public Builder setEncrypt(boolean encrypt) {
            this.encrypt = encrypt;
            return this;
        }

        public Builder setType(Type type) {
            actualType = type;
            return this;
        }

        public Builder setGet(boolean get) {
            isGet = get;
            return this;
        }

        /**
         * The Builder's url is passed to the constructor, so domain stays null; the public
         * pageIndex field is copied as it is.
         */
        public AbsEncryptTask create() {
            AbsEncryptTask task = new AbsEncryptTask(url) {
                @Override
                protected void processParams() {
                    // Runs on every execution and merges into the task's map without clearing it,
                    // so repeated runs put the same keys again.
                    if (params != null && params.size() > 0) {
                        map.putAll(params);
                    }
                }
            };

            task.setPageIndex(pageIndex);
            task.setPageSize(pageSize);
            task.setEncrypt(encrypt);
            task.setIsZpbb(isGet);
            task.setActualType(actualType);
            return task;
        }
    }

    //打印接口详细信息
    public void reportInterfaceDetail(String result) {

    }

    /**
     * Inner class, so the log lines read TAG, domain, url and getCmd from the enclosing task,
     * while parsing and onDeserialized go to the task passed in, which in all uses shown here is
     * the enclosing task. A non-zero code throws ErrorResult with the server code and message;
     * code 0 with a null result yields null.
     */
    public class GenericDeserializeFunc<RESULT> implements Func1<Wrapper02, RESULT> {
        private final AbsEncryptTask<RESULT> task;

        public GenericDeserializeFunc(AbsEncryptTask<RESULT> task) {
            this.task = task;
        }

        @Override
        public RESULT call(Wrapper02 result) {
            Logger.td(TAG, String.format("domain:%s,url:%s,cmd:%s,newtask.result:%s", domain, url, getCmd(), result.result));

            RESULT decode = null;
            if (result.resultcode != 0) {
                throw new ErrorResult(result.resultcode, result.resultmsg);
            } else {
                if (result.result != null) {
                    try {
                        // toString of a JSONObject or JSONArray gives JSON text that
                        // deserializeByGenericType can parse, and a String result is passed on
                        // unchanged.
                        decode = task.deserializeByGenericType(result, result.result.toString());
                    } catch (Exception e) {
                        Logger.td(TAG, String.format("cmd:%s,newtask parseerror:%S", getCmd(), decode));
                        throw new ErrorResult(1101, e.getMessage());
                    }
                }

                Logger.td(TAG, String.format("domain:%s,url:%s, cmd:%s,newtask decode:%s", domain, url, getCmd(), decode));
            }

            try {
                // Any exception from the hook is turned into ErrorResult 1101, so the subscriber
                // gets onError instead of the decoded value.
                task.onDeserialized(result, decode);
            } catch (Exception e) {
                e.printStackTrace();
                throw new ErrorResult(1101, e.getMessage());
            }
            return decode;
        }
    }

    /**
     * Called only through GenericDeserializeFunc, i.e. when deserialize returned null, and it runs
     * on the io thread before results move to the main thread.
     */
    protected void onDeserialized(Wrapper02 result, T object) {
    }

    /**
     * Delegates to ErrorResultHelper, which receives any Throwable from onError, including
     * ErrorResult and ResumeErrorResult.
     */
    public static void showErrMsg(Throwable e) {
        ErrorResultHelper.showErrorMsg(e);
    }

    private final void logTime(final String msg, final long time, final String cmd, final String url) {
    }
}
