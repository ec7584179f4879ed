/*
 * An OkHttp interceptor that rewrites outgoing requests into POST form bodies built by
 * EncrptyInterceptorModel, and decrypts or reshapes the matching responses. intercept sorts each
 * request by URL into one of three groups: the fixed domainZpbb host, hosts that DomainConfig
 * lists as encrypted, and everything else. Only the first two can build a model, and
 * encryptRequest uses it to rewrite the request. After the chain proceeds, a successful response
 * that has a model goes to encrptyResponseBody, which posts RxBus events for verification result
 * codes and reports failures to the screen anomaly monitor. A parameter named
 * ENCRYPT_CMDENCRYPT_CMD marks requests that must skip encryption.
 */
package com.dortefen.client.framework.rx.retrofit;

import android.text.TextUtils;

import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.protoconfig.constant.config.DomainConfig;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.retrofit.secure.EncrptyInterceptorModel;
import com.dortefen.client.framework.rx.task.AntiCheatValidateCheckTask;
import com.dortefen.client.framework.rx.utils.NetLogPrinter;
import com.dortefen.hrg.sam.ScreenAnomalyMonitorSDK;
import com.dortefen.hrg.sam.ScreenAnomalyType;
import com.dortefen.hrg.sam.interfaces.IScreenAnomalyAction;
import com.dortefen.hrg.sam.interfaces.IViewScreenAnomalyMonitor;

import java.io.IOException;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public class JobEncryptInterceptor implements Interceptor {
    /**
     * Shared prefix for the two log tags below, which are built from it once at class load.
     */
    private static String ZCM_ENCRYPT = "ZCM_ENCRYPT_";

    public static String ZCM_ENCRYPT_ERROR = ZCM_ENCRYPT + "ERROR";
    public static String ZCM_ENCRYPT_REQUEST = ZCM_ENCRYPT + "REQUEST";

    /**
     * Result codes compared with Wrapper02.resultcode in encrptyResponseBody: SAFETY_VERCODE may
     * post a safety-check event, DATA_PROHIBITED_OBTAIN_VERCODE decrypts the result and may post a
     * jump URL, and USER_ERROR_VERCODE leaves the result undecrypted.
     */
    public static final int SAFETY_VERCODE = 1010101010; //需要进行图形验证
    public static final int DATA_PROHIBITED_OBTAIN_VERCODE = 302302; //禁止获取DATA，解密后的返回信息中可能包含跳转验证码的标识
    public static final int USER_ERROR_VERCODE = -8;

    /**
     * Static map from URL path to cmd and domain, shared by every instance. Until the setter runs
     * it is null, so getCmdByRequestUrl returns null and zpbb requests get an empty cmd.
     */
    private static Map<String, EncrptyZpbbRefres> encrptyZpbbRefresMap;
    private final String domainZpbb = "api.service.example";

    private final String GET = "GET";
    /**
     * Method given to every rewritten request, whatever method the caller used.
     */
    private final String POST = "POST";


    /**
     * Stores the caller's map itself, so later changes to that map are seen by lookups here.
     */
    public static void setEncrptyZpbbRefresMap(Map<String, EncrptyZpbbRefres> encrptyZpbbRefresMap) {
        JobEncryptInterceptor.encrptyZpbbRefresMap = encrptyZpbbRefresMap;
    }

    /**
     * Fixes request state first (model, cmd, log text, params), then proceeds, then decrypts the
     * response only if a model was built.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String requestUrl = request.url().url().toString();
        String baseUrl;
        int index;
        if ((index = requestUrl.indexOf("?")) > 0) {
            baseUrl = requestUrl.substring(0, requestUrl.indexOf("?"));
        } else {
            baseUrl = requestUrl;
        }
        // A model stays null unless encryption was applied, and that null is what later keeps the
        // response untouched.
        EncrptyInterceptorModel model = null;
        String cmdEncrpty = null;
        String urlOld = null;
        String params = null;
        String mReqLog = null;
        if (interceptZpbbDomain(requestUrl)) {
            HttpUrl httpUrl = request.url();
            // Query parameters go in first, so a form field with the same name overwrites the
            // query value.
            Map<String, String> urlParams = getHttpUrlParams(httpUrl);

            RequestBody body = request.body();
            if (body != null && body instanceof FormBody) {
                FormBody formBody = (FormBody) body;
                Map<String, String> bodyParams = getHttpUrlParams(formBody);
                Set<String> keySet = bodyParams.keySet();
                for (String key : keySet) {
                    urlParams.put(key, bodyParams.get(key));
                }
            }

            //如果参数不带ENCRYPT，走加密流程
            if (!urlParams.containsKey("ENCRYPT_CMDENCRYPT_CMD")) {
                // Looks up the path of baseUrl. Only when both the cmd and the domain resolved
                // from it are non-empty is baseUrl swapped for that domain.
                EncrptyZpbbRefres cmdByRequestUrl = getCmdByRequestUrl(baseUrl);
                if (cmdByRequestUrl != null && !TextUtils.isEmpty(cmdByRequestUrl.getCmd()) && !TextUtils.isEmpty(getUrlFromDomain(cmdByRequestUrl.getDomain()))) {
                    cmdEncrpty = cmdByRequestUrl.getCmd();
                    baseUrl = getUrlFromDomain(cmdByRequestUrl.getDomain());
                } else {
                    //未找到对应的cmd时，cmd为空
                    cmdEncrpty = "";
                }

                model = new EncrptyInterceptorModel(cmdEncrpty);
                model.setMap(urlParams);
                // This JSON of the plain parameters is logged now and passed on so the response
                // log can repeat it.
                params = JsonUtils.toJson(urlParams);
                mReqLog = NetLogPrinter.printReq(cmdEncrpty, request.method(), baseUrl, params);
                request = encryptRequest(request, baseUrl, model);
            } else {

                // Marked request: the marker is dropped from both body and URL, and the merged
                // query and form parameters are sent as a plain POST body. The model stays null,
                // so the response is not decrypted.
                urlParams.remove("ENCRYPT_CMDENCRYPT_CMD");
                FormBody.Builder mFormBuilder = new FormBody.Builder();
                Set<String> sets = urlParams.keySet();
                for (String key : sets) {
                    mFormBuilder.add(key, urlParams.get(key));
                }
                // Only the marker is removed from the full URL, so the other query parameters stay
                // in the URL and are also copied into the body.
                baseUrl = removeParam(requestUrl, "ENCRYPT_CMDENCRYPT_CMD");
                request = request.newBuilder()
                        .url(baseUrl)
                        .method(POST, mFormBuilder.build()).build();
                Logger.td(ZCM_ENCRYPT_REQUEST, String.format("zpbb newtask:%s-->:%s", baseUrl, urlParams));
            }
        } else if (interceptEncryptDomain(baseUrl)) {
            // Only form fields are read here; query parameters of encrypted-domain requests are
            // ignored.
            Map<String, String> urlParams = new HashMap<>();
            RequestBody body = request.body();
            if (body != null && body instanceof FormBody) {
                FormBody formBody = (FormBody) body;
                Map<String, String> bodyParams = getHttpUrlParams(formBody);
                Set<String> keySet = bodyParams.keySet();
                for (String key : keySet) {
                    urlParams.put(key, bodyParams.get(key));
                }
            }

            // The cmd travels as a form field and is removed before encryption, so it is not part
            // of the encrypted map.
            cmdEncrpty = urlParams.get("uniqueness_request_cmd");
            if (!urlParams.containsKey("ENCRYPT_CMDENCRYPT_CMD")) {
                // With no cmd the request is sent unchanged and only logged, with a null model.
                if (!TextUtils.isEmpty(cmdEncrpty)) {
                    model = new EncrptyInterceptorModel(cmdEncrpty);
                    //删除参数
                    urlParams.remove("uniqueness_request_cmd");
                    model.setMap(urlParams);
                    request = encryptRequest(request, requestUrl, model);
                }
                params = JsonUtils.toJson(urlParams);
                mReqLog = NetLogPrinter.printReq(cmdEncrpty, request.method(), requestUrl, params);
            } else {
                Logger.td(ZCM_ENCRYPT_REQUEST, "newtask:" + urlParams);
                urlParams.remove("ENCRYPT_CMDENCRYPT_CMD");
            }
            // urlOld is set on both paths here, so the response log and anomaly reports have a
            // URL.
            urlOld = requestUrl;
        } else {
            // Other hosts are never encrypted. urlParams is a fresh map, so removing the marker
            // only affects what is logged; the request body still carries it.
            Logger.td(ZCM_ENCRYPT_REQUEST, "requestUrl:" + requestUrl);
            RequestBody body = request.body();
            boolean isEncrypt = false;
            Map<String, String> urlParams;
            if (body instanceof FormBody) {
                FormBody formBody = (FormBody) body;
                urlParams = getHttpUrlParams(formBody);

                if (urlParams.containsKey("ENCRYPT_CMDENCRYPT_CMD")) {
                    isEncrypt = true;
                }
                urlParams.remove("ENCRYPT_CMDENCRYPT_CMD");
                params = JsonUtils.toJson(urlParams);
            } else {
                params = "";
            }

            cmdEncrpty = "";

            // Marked requests are neither logged nor given urlOld.
            if (!isEncrypt) {
                mReqLog = NetLogPrinter.printReq(cmdEncrpty, request.method(), requestUrl, params);
                urlOld = requestUrl;
            }
        }

        Response response = null;
        try {
            response = chain.proceed(request);

            // Failed responses, and requests without a model, are returned as the chain produced
            // them.
            if (response.isSuccessful() && model != null) {
                return encrptyResponseBody(response, model, mReqLog, urlOld, cmdEncrpty, params);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (null == response) {
                response = new Response.Builder()
                        .request(request)
                        .protocol(Protocol.HTTP_1_1)
                        .code(500)
                        .message("Request failed")
                        .body(ResponseBody.create(null, ""))
                        .build();
            }
        }
        return response;
    }

    public static String removeParam(String url, String... params) {
        for(String param : params) {
            url = url.replaceAll("&?" + param + "=[^&]*", "");
        }
        return url;
    }

    /**
     * Returns the request unchanged when the URL is empty or there is no model. Otherwise it
     * builds a POST form from the model's parameters.
     */
    private Request encryptRequest(Request request, String requestUrl, EncrptyInterceptorModel model) {
        if (request != null && !TextUtils.isEmpty(requestUrl)) {
            if (model != null) {
                String host = requestUrl;
                // For a domain that DomainConfig knows but that is not new, the host is replaced
                // by the domain it maps to by index. Any other host is used as passed.
                if (!DomainConfig.isNewDomain(requestUrl) && DomainConfig.getRetrofitBaseUrl(requestUrl) != -1) {
                    host = DomainConfig.getDomain(DomainConfig.getRetrofitBaseUrl(requestUrl));
                }

                // The model, not urlParams, supplies every field of the new form body.
                Map<String, String> params = model.getRequestParams(true);
                FormBody.Builder mFormBuilder = new FormBody.Builder();
                Set<String> sets = params.keySet();
                for (String key : sets) {
                    mFormBuilder.add(key, params.get(key));
                }

                // The URL goes through the replaceable static hook, and the default hook returns
                // the host unchanged.
                HttpUrl httpUrl = HttpUrl.parse(defaultEncryptRequestInter.mockRequestIp(host, params));
                return request.newBuilder()
                        .method(POST, mFormBuilder.build())
                        .url(httpUrl).build();
            }
        }
        return request;
    }

    /**
     * Works on the request actually sent, so the form read here is the one encryptRequest built.
     * Its CMD, INDEX and UUID fields decide how the body is read, and index defaults to "zcm" when
     * the field is absent.
     */
    private Response encrptyResponseBody(Response response, EncrptyInterceptorModel model, String mReqLog, String urlOld, String cmdEncrpty, String params) {
        if (response != null || model != null) {
            HttpUrl httpUrl = response.request().url();
            if (response.request().body() != null && response.request().body() instanceof FormBody) {
                FormBody formBody = (FormBody) response.request().body();
                String cmd = "";
                String index = "zcm";
                String uuid = "";
                Map<String, String> bodyParams = new HashMap<>();
                for (int i = 0; i < formBody.size(); i++) {
                    String name = formBody.name(i);
                    String value = formBody.value(i);
                    if (EncrptyInterceptorModel.CMD.equals(name)) {
                        cmd = value;
                    } else if (EncrptyInterceptorModel.INDEX.equals(name)) {
                        index = value;
                    } else if (EncrptyInterceptorModel.UUID.equals(name)) {
                        uuid = value;
                    }
                    bodyParams.put(name, value);
                }
                byte[] data = null;
                byte[] decrypt = null;
                byte[] responseBodyNormal = null;

                ResponseBody responseBody = response.body();
                MediaType mediaType = responseBody.contentType();

                if (responseBody != null) {
                    // A present index other than "zcm" together with an empty cmd means the whole
                    // body is decrypted at once. Every other case parses the body as a Wrapper02
                    // JSON envelope.
                    if (!"zcm".equals(index) && TextUtils.isEmpty(cmd)) {
                        try {
                            // data holds the raw bytes until decrypt returns. A null result leaves
                            // data null, so the rebuild below falls back to the raw bytes and
                            // reports an error.
                            responseBodyNormal = responseBody.bytes();
                            // 解密失败时保留原始数据
                            data = responseBodyNormal;
                            decrypt = model.decrypt(responseBodyNormal);
                            data = decrypt;
                            if (decrypt != null) {
                                NetLogPrinter.printResp(mReqLog, urlOld, cmdEncrpty, params, new String(decrypt));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            NetLogPrinter.printResp(mReqLog, urlOld, cmdEncrpty, params, "catch Exception->" + e.toString());
                        }
                    } else {
                        Wrapper02 wrapper02 = null;
                        String result = "";
                        try {
                            // string() consumes the body, so the bytes are kept for the fallback
                            // rebuild. Only IOException is caught here.
                            String responseString = responseBody.string();
                            responseBodyNormal = responseString.getBytes();
                            data = responseBodyNormal;
                            wrapper02 = JsonUtils.getDataFromJson(responseString, Wrapper02.class);
                        } catch (IOException e) {
                            e.printStackTrace();
                            NetLogPrinter.printResp(mReqLog, urlOld, cmdEncrpty, params, "catch Exception->" + e.toString());
                            Map<String, Object> extraInfo = new HashMap<>();
                            extraInfo.put("args", bodyParams.toString());
                            markJsonError(urlOld, e.toString(), extraInfo);
                        }
                        if (wrapper02 != null) {
                            if (wrapper02.result != null) {
                                result = wrapper02.result.toString();
                            }
                            // Every negative code is reported as a ServerError before the branches
                            // below run, -8 included.
                            if (wrapper02.resultcode < 0) {
                                Map<String, Object> extraInfo = new HashMap<>();
                                extraInfo.put("response", responseBodyNormal != null ? new String(responseBodyNormal) : "null");
                                extraInfo.put("args", bodyParams.toString());
                                markDataError(urlOld, "resultcode=" + wrapper02.resultcode, extraInfo);
                            }
                            if (SAFETY_VERCODE == wrapper02.resultcode) {
                                // The event carries the request host, the cmd and the sessionId,
                                // and is posted only when the result is a Map with a non-empty
                                // sessionId.
                                if (wrapper02.result != null && wrapper02.result instanceof Map) {
                                    Map m = (Map) wrapper02.result;
                                    String sessionId = m.get("sessionId") != null ? m.get("sessionId").toString() : "";
                                    if (!TextUtils.isEmpty(sessionId)) {
                                        AntiCheatValidateCheckTask.Model postModel = new AntiCheatValidateCheckTask.Model();
                                        postModel.setHostname(httpUrl.host());
                                        postModel.setRequesturl(cmd);
                                        postModel.setSessionId(sessionId);
                                        RxBus.getInstance().postEvent(new SimpleEvent<AntiCheatValidateCheckTask.Model>("show_safety_vercode_check", postModel));
                                    }
                                }
                            } else if (USER_ERROR_VERCODE == wrapper02.resultcode) {
                                //不做处理
                            } else if (DATA_PROHIBITED_OBTAIN_VERCODE == wrapper02.resultcode) {
                                try {
                                    // The result field is decrypted, then read as JSON. The jump
                                    // event is posted only when owner is "hrg" and jumpUrl is
                                    // non-empty; JSON errors are ignored.
                                    decrypt = model.decrypt(result);
                                    data = decrypt;
                                    String resultJson = new String(decrypt, "utf-8");
                                    result = resultJson;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    NetLogPrinter.printResp(mReqLog, urlOld, cmdEncrpty, params, "catch Exception->" + e.toString());
                                }

                                if (!StringUtils.isEmpty(result)) {
                                    String owner = "";
                                    String jumpUrl = "";
                                    try {
                                        JSONObject object = new JSONObject(result);
                                        owner = object.optString("owner", "");
                                        jumpUrl = object.optString("jumpUrl", "");
                                    } catch (Exception e) {

                                    }

                                    if (!TextUtils.isEmpty(owner) && "hrg".equals(owner)) {
                                        if (!TextUtils.isEmpty(jumpUrl)) {
                                            RxBus.getInstance().postEvent(new SimpleEvent<String>("show_intercept_vercode_check", jumpUrl));
                                        }
                                    }
                                }
                            } else if ("zcm".equals(index)) {
                                //无需解密
                            } else {
                                try {
                                    // If decryption throws, result keeps its encrypted text and is
                                    // still written back below.
                                    decrypt = model.decrypt(result);
                                    data = decrypt;
                                    result = new String(decrypt, "utf-8");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    NetLogPrinter.printResp(mReqLog, urlOld, cmdEncrpty, params, "catch Exception->" + e.toString());
                                }
                            }

                            // The result text is put back into the envelope by its first
                            // character: "{" gives a JSON object, "[" an array, anything else a
                            // plain string. The whole envelope is then serialized as the new body.
                            try {
                                if (!TextUtils.isEmpty(result)) {
                                    if ('{' == result.charAt(0)) {
                                        wrapper02.result = JsonUtils.getJsonObject(result);
                                    } else if ('[' == result.charAt(0)) {
                                        wrapper02.result = JsonUtils.getJsonArray(result);
                                    } else {
                                        wrapper02.result = result;
                                    }
                                }
                                String responseBodyString = JsonUtils.toJson(wrapper02);
                                NetLogPrinter.printResp(mReqLog, urlOld, cmdEncrpty, params, responseBodyString);
                                data = responseBodyString.getBytes();
                            } catch (Exception e) {
                                e.printStackTrace();
                                NetLogPrinter.printResp(mReqLog, urlOld, cmdEncrpty, params, "catch Exception->" + e.toString());
                            }
                        }

                    }

                    // Without a media type or data, the body is rebuilt from whatever bytes were
                    // read and the failure is reported.
                    if (mediaType != null && data != null) {
                        response = response.newBuilder().body(ResponseBody.create(mediaType, data)).build();
                    } else {
                        // Uses data, else the raw bytes, else an empty array, so a body always
                        // exists, even with a null media type.
                        response = response.newBuilder().body(ResponseBody.create(mediaType, data != null ? data : (responseBodyNormal != null ? responseBodyNormal : new byte[0]))).build();
                        Logger.d(ZCM_ENCRYPT_ERROR, "responseBody encrpty had an exception~!");
                        NetLogPrinter.printResp(mReqLog, urlOld, cmdEncrpty, params, "catch Exception->");
                        Map<String, Object> extraInfo = new HashMap<>();
                        extraInfo.put("response", responseBodyNormal != null ? new String(responseBodyNormal) : "null");
                        extraInfo.put("args", bodyParams.toString());
                        markDataError(urlOld, "responseBody encrpty had an exception~!", extraInfo);
                    }
                }
                // Runs once the body has been rebuilt, and only for responses to form-body
                // requests.
                model.release();
            }
        }

        return response;
    }

    private boolean interceptZpbbDomain(String url) {
        // Compares a prefix of the full URL, so any path or query after the host is accepted.
        return !TextUtils.isEmpty(url) && (url.startsWith("https://" + domainZpbb) || url.startsWith("http://" + domainZpbb));
    }

    /**
     * Looks up the host in DomainConfig; an empty or malformed URL yields false.
     */
    private boolean interceptEncryptDomain(String url) {
        try {
            if (!TextUtils.isEmpty(url)) {
                return DomainConfig.containEncryptDomain(URI.create(url).getHost());
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * queryParameter returns the first value of a repeated name, so later duplicates are lost.
     */
    private Map<String, String> getHttpUrlParams(HttpUrl httpUrl) {
        Set<String> queryNames = httpUrl.queryParameterNames();
        Map<String, String> urlParams = new HashMap<>();
        if (queryNames != null) {
            if (queryNames.size() > 0) {
                for (String name : queryNames) {
                    urlParams.put(name, httpUrl.queryParameter(name));
                }
            }
        }
        return urlParams;
    }

    /**
     * For a repeated form field name the last value wins, since each put overwrites the one
     * before.
     */
    private Map<String, String> getHttpUrlParams(FormBody formBody) {
        Map<String, String> urlParams = new HashMap<>();
        if (formBody != null) {
            for (int i = 0; i < formBody.size(); i++) {
                String name = formBody.name(i);
                String value = formBody.value(i);
                urlParams.put(name, value);
            }
        }

        return urlParams;
    }

    private EncrptyZpbbRefres getCmdByRequestUrl(String requestUrl) {
        EncrptyZpbbRefres encrptyZpbbRefres = null;
        try {
            if (encrptyZpbbRefresMap != null) {
                encrptyZpbbRefres = encrptyZpbbRefresMap.get(URI.create(requestUrl).getPath());
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return encrptyZpbbRefres;
    }

    private String getUrlFromDomain(String domain) {
        // Resolves the domain to an index through DomainConfig, then back to the domain configured
        // for that index.
        return DomainConfig.getDomain(DomainConfig.getRetrofitBaseUrl(domain));
    }

    /**
     * Reports as ServerError. Nothing happens when no top monitor or action exists.
     */
    private void markDataError(String url, String keyWord, Map<String, Object> extraInfo) {
        IViewScreenAnomalyMonitor topMonitor = getSafeTopMonitor();
        if (topMonitor != null) {
            IScreenAnomalyAction monitorAction = topMonitor.getMonitorAction();
            if (monitorAction != null) {
                monitorAction.mark(ScreenAnomalyType.ServerError, url, keyWord, extraInfo);
            }
        }
    }

    /**
     * Same as markDataError but reports as DataParser, used when the response text cannot be read.
     */
    private void markJsonError(String url, String keyWord, Map<String, Object> extraInfo) {
        IViewScreenAnomalyMonitor topMonitor = getSafeTopMonitor();
        if (topMonitor != null) {
            IScreenAnomalyAction monitorAction = topMonitor.getMonitorAction();
            if (monitorAction != null) {
                monitorAction.mark(ScreenAnomalyType.DataParser, url, keyWord, extraInfo);
            }
        }
    }

    /**
     * Exceptions from the SDK are logged and turned into null, so marking never breaks response
     * handling.
     */
    public IViewScreenAnomalyMonitor getSafeTopMonitor() {
        IViewScreenAnomalyMonitor topMonitor = null;
        try {
            topMonitor = ScreenAnomalyMonitorSDK.getTopMonitor();
        } catch (Exception e) {
            com.dortefen.hrg.utils.log.Logger.d("JobEncryptInterceptor", "getTopMonitor error");
        }

        return topMonitor;
    }

    /**
     * Public, static and reassignable, so the host used by encryptRequest can be changed for every
     * instance.
     */
    public static EncryptRequestInter defaultEncryptRequestInter = new EncryptRequestInter() {
        @Override
        public String mockRequestIp(String old, Map<String, String> params) {
            return old;
        }
    };

    /**
     * Gets the host URL and the encrypted form parameters, and returns the URL the rewritten
     * request is sent to.
     */
    public interface EncryptRequestInter {
        String mockRequestIp(String old, Map<String, String> params);
    }
}
