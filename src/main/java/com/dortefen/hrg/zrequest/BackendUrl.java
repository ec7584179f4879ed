package com.dortefen.hrg.zrequest;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;

/**
 * The base-URL setting: a request the code addresses to a named host goes to the backend on this
 * machine instead, keeping its path and query. The system property bangjob.backend.url names that
 * backend (default http://127.0.0.1:8720); addresses already on loopback stay as they are.
 */
public final class BackendUrl {
    public static final String PROPERTY = "bangjob.backend.url";
    public static final String DEFAULT = "http://127.0.0.1:8720";

    public static final Interceptor INTERCEPTOR = chain ->
            chain.proceed(chain.request().newBuilder().url(rebase(chain.request().url())).build());

    private BackendUrl() {
    }

    public static HttpUrl rebase(HttpUrl url) {
        if (url == null || isLoopback(url.host())) {
            return url;
        }
        HttpUrl base = HttpUrl.parse(System.getProperty(PROPERTY, DEFAULT));
        if (base == null) {
            base = HttpUrl.parse(DEFAULT);
        }
        String prefix = base.encodedPath().endsWith("/")
                ? base.encodedPath().substring(0, base.encodedPath().length() - 1) : base.encodedPath();
        return url.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port())
                .encodedPath(prefix + url.encodedPath()).build();
    }

    private static boolean isLoopback(String host) {
        return "127.0.0.1".equals(host) || "localhost".equals(host) || "::1".equals(host);
    }
}
