/*
 * Assembles encrypted requests sent through EncryptDomainApi. Construction checks that cmd is
 * non-empty and resolves domain from the subclass's getRetrofitBaseUrl through DomainConfig. That
 * abstract method therefore runs during superclass construction and cannot rely on subclass
 * instance fields. Callers fill map with setParams or addParams; getRequestParams then serializes
 * it to a JSON string and wraps it with cmd and, when needed, a uid. The three observable helpers
 * differ only in which EncryptDomainApi method they call, and each subscribes on the io scheduler.
 */
package com.dortefen.client.framework.rx.task;

import android.text.TextUtils;

import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.protoconfig.constant.config.DomainConfig;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.retrofit.EncryptDomainApi;
import com.dortefen.client.framework.rx.retrofit.RetrofitApiFactory;
import com.dortefen.client.framework.rx.retrofit.secure.EncrptyInterceptorModel;
import com.dortefen.client.framework.rx.utils.UIDDeleteHelper;
import com.dortefen.client.framework.user.UserHelper;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * 加密网络请求任务
 */
@Deprecated
public abstract class AbstractEncrptyRetrofitTask<T> extends RetrofitTask<T> {

    /**
     * Command name sent under ENCRYPT_CMD; init rejects a null or empty value with
     * IllegalStateException.
     */
    protected String cmd;
    /**
     * Business parameters that become the JSON body; addParams or getRequestParams create it when
     * it is null.
     */
    protected Map<String, Object> map;
    protected String domain;
    /**
     * Appended to domain only to build the url used for the uid decision in getRequestParams;
     * empty by default.
     */
    protected String path = "";
    protected EncryptDomainApi encryptDomainApi;

    private String TAG;

    public AbstractEncrptyRetrofitTask(String cmd) {
        this.cmd = cmd;
        init();
    }

    public AbstractEncrptyRetrofitTask(String domain, String cmd) {
        this.cmd = cmd;
        this.domain = domain;
        init();
    }

    private void init() {
        TAG = "AbsNetTask_" + getClass().getSimpleName();
        encryptDomainApi = RetrofitApiFactory.createApi(EncryptDomainApi.class);
        if (TextUtils.isEmpty(cmd)) {
            throw new IllegalStateException("request's cmd is empty~!");
        }
        initialBaseUrl();
    }

    private void initialBaseUrl() {
        // A negative value is rejected; zero and positive values are passed to DomainConfig as
        // they are.
        if (getRetrofitBaseUrl() < 0) {
            throw new IllegalStateException("please init RetrofitBaseUrl~!");
        }
        // Runs after the two-argument constructor assigns domain, so the value resolved here
        // replaces the one passed in.
        domain = DomainConfig.getDomain(getRetrofitBaseUrl());
    }

    /**
     * 加密请求的cmd
     */
    public static final String ENCRYPT_CMD = "uniqueness_request_cmd";

    public Observable<T> exeForObservable(Map<String, Object> map) {
        // Replaces the whole map, so values added earlier with addParams are dropped unless they
        // are in the new map.
        this.map = map;
        return exeForObservable();
    }

    protected abstract int getRetrofitBaseUrl();

    /**
     * 通用加密请求接口
     */
    protected Observable<Wrapper02> encrptyExeForObservable() {
        return encryptDomainApi.encryptForObservable(domain, getRequestParams())
                .subscribeOn(Schedulers.io())
                ;
    }


    /**
     * 取缓存的加密请求
     */
    protected Observable<Wrapper02> encryptCacheExeForObservable() {
        return encryptDomainApi.encryptCacheData(domain, getRequestParams())
                .subscribeOn(Schedulers.io())
                ;
    }

    /**
     * 取对应接口的最大缓存
     */
    protected Observable<Wrapper02> encryptMaxCacheExeForObservable() {
        return encryptDomainApi.encryptMaxCacheData(domain, getRequestParams())
                .subscribeOn(Schedulers.io())
                ;
    }


    /**
     * 基础参数设置   请自行将需要的参数文到map里
     *
     * @param map
     */
    public void setParams(Map<String, Object> map) {
        // A null map is only logged; the previous map is kept.
        if (map == null) {
            Logger.td(TAG, "setParams: is null");
            return;
        }
        this.map = map;
        Logger.td(TAG, "setParams: " + JsonUtils.toJson(map));
    }

    public Map<String, Object> addParams(String key, Object value) {
        if (map == null) {
            map = new HashMap<>();
        }
        // A null key or value is skipped rather than stored; the map returned is the live field,
        // not a copy.
        if (key != null && value != null) {
            map.put(key, value);
            Logger.td(TAG, "addParams: key=" + key + "  value=" + value.toString());
        } else {
            Logger.td(TAG, "addParams: key or value is null");
        }
        return map;
    }


    /**
     * 获取带有 cmd 的请求参数
     *
     * @return 返回 请求参数
     */
    protected Map<String, Object> getRequestParams() {
        if (this.map == null) this.map = new HashMap<>();
        // Serialized at call time, so later changes to map do not affect parameters already
        // returned.
        String map1 = JsonUtils.toJson(map);
        Map<String, Object> map2 = new HashMap<>();
        String url = "";
        if (!StringUtils.isNullOrEmpty(domain)) {
            url = url + domain;
        }
        if (!StringUtils.isNullOrEmpty(path)) {
            url = url + path;
        }
        // The domain+path url is used only for this check; a uid is added only when
        // UIDDeleteHelper allows it and the caller's map has no "uid" key.
        if (UIDDeleteHelper.getInstance().needAddUid(url, cmd) && !this.map.containsKey("uid")) {
            map2.put(EncrptyInterceptorModel.UID, UserHelper.getUid());
        }
        map2.put(ENCRYPT_CMD, cmd);
        // The body travels as one JSON string, not as separate entries: for map {a=1} the result
        // holds ENCRYPT_CMD set to cmd and HBODY set to the string {"a":1}.
        map2.put(EncrptyInterceptorModel.HBODY, map1);
        return map2;
    }
}
