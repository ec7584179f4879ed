package com.dortefen.hrg.zrequest.rx2;

import com.dortefen.hrg.platform.api.network.IHeaderFactory;
import com.dortefen.hrg.platform.api.network.ResponseDeserializationFactory;
import com.dortefen.hrg.zrequest.BackendUrl;
import com.dortefen.hrg.zrequest.GsonResponseDeserialization;
import com.dortefen.hrg.zrequest.exception.ServerApiException;
import com.dortefen.hrg.zrequest.okhttp.OkHttpFactory;
import com.dortefen.wand.spi.android.ServiceProvider;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import com.google.gson.reflect.TypeToken;

/**
 * One HTTP request as an Observable: exec sends it when subscribed (on the subscriber's
 * scheduler), parses the body with parseResponse and delivers getResponseException's error, when
 * there is one, in place of the result. GET sends the parameters in the query, POST as a form.
 */
public abstract class Rx2RequestTask<T> {
    public static final String GET = "GET";
    public static final String POST = "POST";

    private static OkHttpClient sDefaultClient;

    private String url;
    private String method = GET;
    private final Map<String, Object> params = new LinkedHashMap<>();

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Rx2RequestTask<T> url(String url) {
        setUrl(url);
        return this;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public Rx2RequestTask<T> method(String method) {
        setMethod(method);
        return this;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public Rx2RequestTask<T> addParam(String key, Object value) {
        if (key != null) {
            params.put(key, value);
        }
        return this;
    }

    public Rx2RequestTask<T> addParams(Map<String, ?> values) {
        if (values != null) {
            for (Map.Entry<String, ?> entry : values.entrySet()) {
                addParam(entry.getKey(), entry.getValue());
            }
        }
        return this;
    }

    public String getBusinessTag() {
        return "default";
    }

    public Observable<T> exec() {
        return Observable.fromCallable(() -> {
            T result = parseResponse(request());
            RuntimeException exception = getResponseException(result);
            if (exception != null) {
                throw exception;
            }
            return result;
        });
    }

    protected abstract T parseResponse(String response);

    /**
     * @return the error to deliver for this result, or null when it is a good one
     */
    protected abstract RuntimeException getResponseException(T t);

    protected ResponseDeserializationFactory getDeserialization() {
        ResponseDeserializationFactory factory = ServiceProvider.getService(ResponseDeserializationFactory.class);
        return factory == null ? GsonResponseDeserialization.INSTANCE : factory;
    }

    /**
     * The result type T as the concrete task class fills it in, e.g. IBaseResponse&lt;Foo&gt; for a
     * task declared as ZpBaseTask&lt;Foo&gt;. A type left open resolves to Object.
     */
    protected Type getGenericType() {
        Map<TypeVariable<?>, Type> bound = new HashMap<>();
        Class<?> cls = getClass();
        while (cls != null && cls != Rx2RequestTask.class) {
            Type superType = cls.getGenericSuperclass();
            Class<?> superClass = cls.getSuperclass();
            if (superType instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) superType).getActualTypeArguments();
                TypeVariable<?>[] vars = superClass.getTypeParameters();
                for (int i = 0; i < vars.length; i++) {
                    bound.put(vars[i], resolve(args[i], bound));
                }
            }
            cls = superClass;
        }
        return resolve(Rx2RequestTask.class.getTypeParameters()[0], bound);
    }

    private static Type resolve(Type type, Map<TypeVariable<?>, Type> bound) {
        if (type instanceof TypeVariable) {
            Type value = bound.get(type);
            return value == null ? Object.class : value;
        }
        if (type instanceof ParameterizedType) {
            ParameterizedType p = (ParameterizedType) type;
            Type[] args = p.getActualTypeArguments().clone();
            for (int i = 0; i < args.length; i++) {
                args[i] = resolve(args[i], bound);
            }
            return TypeToken.getParameterized(p.getRawType(), args).getType();
        }
        if (type instanceof GenericArrayType) {
            return TypeToken.getArray(resolve(((GenericArrayType) type).getGenericComponentType(), bound)).getType();
        }
        return type;
    }

    private String request() throws Exception {
        try (Response response = client().newCall(buildRequest()).execute()) {
            if (!response.isSuccessful()) {
                throw new ServerApiException(response.code(), "HTTP " + response.code());
            }
            ResponseBody body = response.body();
            return body == null ? null : body.string();
        }
    }

    /**
     * The request for this task's url, method, params (a null one is left out) and the registered headers (also used by
     * the server-sent-event tasks, which open it on their own client).
     */
    protected Request buildRequest() {
        HttpUrl httpUrl = BackendUrl.rebase(HttpUrl.parse(getUrl()));
        if (httpUrl == null) {
            throw new ServerApiException(Integer.MIN_VALUE, "bad url: " + getUrl());
        }
        Request.Builder builder = new Request.Builder();
        if (POST.equalsIgnoreCase(getMethod())) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    form.add(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
            builder.url(httpUrl).post(form.build());
        } else {
            HttpUrl.Builder query = httpUrl.newBuilder();
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    query.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
            builder.url(query.build()).get();
        }
        IHeaderFactory headerFactory = ServiceProvider.getService(IHeaderFactory.class);
        Map<String, String> headers = headerFactory == null ? null : headerFactory.getHeaders(getUrl());
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    builder.header(entry.getKey(), entry.getValue());
                }
            }
        }
        return builder.build();
    }

    private static OkHttpClient client() {
        OkHttpFactory factory = ServiceProvider.getService(OkHttpFactory.class);
        OkHttpClient client = factory == null ? null : factory.getOkHttpClient();
        if (client != null) {
            return client;
        }
        synchronized (Rx2RequestTask.class) {
            if (sDefaultClient == null) {
                sDefaultClient = new OkHttpClient();
            }
            return sDefaultClient;
        }
    }
}
