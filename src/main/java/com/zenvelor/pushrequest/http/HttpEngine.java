/*
 * Singleton factory: createHttpEngine hands out the shared HttpEngineHurl instance, and release
 * does nothing.
 */
package com.zenvelor.pushrequest.http;

public class HttpEngine {
    public static HttpEngine instance = new HttpEngine();

    private HttpEngine() {
    }

    public static HttpEngine getInstance() {
        return instance;
    }

    public IHttpEngine createHttpEngine() {
        return HttpEngineHurl.getInstance();
    }

    public void release() {
    }

}
