/*
 * Runs HTTP GET and POST requests with Apache HttpClient, one new thread per call, and hands each
 * outcome to an HttpResponse callback through a Handler. The public instance only prepares the
 * call. get or post builds a second instance on the same looper. That instance's runnable executes
 * the request and packs status, headers and body into a Message. Its HttpHandler then dispatches
 * the result. Status 200 goes to onSuccess; other statuses and any exception go to onFailure.
 */
package com.dortefen.client.share.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.IOException;
import java.net.URI;

import org.apache.http.Header;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * Each get or post copies its url, params and callback into a separate request instance whose own
 * thread reads them. Callbacks run on the main looper.
 */
public class HttpClient {
    private static final String TAG = "Http";
    /**
     * The private constructor reuses this handler's looper, so a request instance posts back to
     * the same thread as the client that created it.
     */
    private Handler mHandler;
    private static final int RESPONSE_SUCCESS = 0;
    private static final int RESPONSE_FAILURE = 1;

    /**
     * Read by the runnables of the request instance. On the public instance they only record the
     * arguments of the latest call.
     */
    private String mUrl;
    private RequestParams.PostParams mPostParams;
    private HttpResponse mHttpResponse;

    public HttpClient(Context context){
        mHandler = new HttpHandler(context.getMainLooper());
    }

    /**
     * Used only to create per-request instances that share the caller's looper.
     */
    private HttpClient(Looper looper){
        mHandler = new HttpHandler(looper);
    }

    public void get(String url, HttpResponse response){
        get(url, null, response);
    }

    /**
     * With null params the url is sent as given. Otherwise the query string is appended; because
     * false is passed, spaces in the url are not escaped.
     */
    public void get(String url, RequestParams params, HttpResponse response){
        if (params == null){
            mUrl = url;
        }else {
            mUrl = getUrlWithQueryString(false, url, params);
        }

        mHttpResponse = response;

        // The fields are assigned before Thread.start, and start guarantees the new thread sees
        // those writes.
        HttpClient request = new HttpClient(mHandler.getLooper());
        request.mUrl = mUrl;
        request.mHttpResponse = response;
        new Thread(request.mHttpGetRunnable).start();
    }


    public void post(String url, HttpResponse response){
        post(url, null, response);
    }

    /**
     * Params go into a form-encoded body, not the URL. Null params or a null parameter list post
     * with no entity.
     */
    public void post(String url, RequestParams.PostParams params, HttpResponse response){
        mUrl = url;
        mPostParams = params;
        mHttpResponse = response;

        HttpClient request = new HttpClient(mHandler.getLooper());
        request.mUrl = mUrl;
        request.mPostParams = mPostParams;
        request.mHttpResponse = response;
        new Thread(request.mHttpPostRunnable).start();
    }

    private Runnable mHttpGetRunnable = new Runnable() {
        @Override
        public void run() {
            // A new DefaultHttpClient is created per request, so no connection state is shared
            // between calls.
            org.apache.http.client.HttpClient client = new DefaultHttpClient();
            HttpGet get = new HttpGet();

            try {
                // A malformed url throws URISyntaxException, and a null url throws
                // NullPointerException. Both are caught below and reported as failures, like
                // network errors.
                get.setURI(new URI(mUrl));

                org.apache.http.HttpResponse response = client.execute(get);

                sendMessageSuccess(response);

            } catch (Exception e) {
                sendMessageError(e);
            }
        }
    };

    private Runnable mHttpPostRunnable = new Runnable() {
        @Override
        public void run() {
            org.apache.http.client.HttpClient client = new DefaultHttpClient();
            HttpPost post = new HttpPost();

            try {
                if (mPostParams != null && mPostParams.getPostParameters() != null){
                    UrlEncodedFormEntity entity = new UrlEncodedFormEntity (mPostParams.getPostParameters());
                    post.setEntity(entity);
                }

                post.setURI(new URI(mUrl));

                org.apache.http.HttpResponse response = client.execute(post);

                sendMessageSuccess(response);

            } catch (Exception e) {
                sendMessageError(e);
            }
        }
    };


    /**
     * Runs on the worker thread. A failed body read is delivered as RESPONSE_FAILURE carrying the
     * exception.
     */
    private void sendMessageSuccess(org.apache.http.HttpResponse response){
        Message msg = mHandler.obtainMessage();
        msg.what = RESPONSE_SUCCESS;

        int statusCode = response.getStatusLine().getStatusCode();

        Header[] headers = response.getAllHeaders();

        // Stays null when the response has no entity, and the callback then receives a null body.
        byte[] responseBody = null;
        if(response.getEntity() != null){
            try {
                responseBody = EntityUtils.toByteArray(response.getEntity());
            } catch (IOException e) {
                sendMessageError(e);
                return;
            }
        }

        // The element order is the contract with handleMessage, which casts index 0 to Integer, 1
        // to Header[] and 2 to byte[]. statusCode is autoboxed here.
        msg.obj = new Object[] {statusCode, headers, responseBody};
        msg.sendToTarget();
    }

    private void sendMessageError(Throwable e){
        Message msg = mHandler.obtainMessage();
        msg.what = RESPONSE_FAILURE;
        msg.obj = e;
        msg.sendToTarget();
    }

    /**
     * Example: url "/list?a=1" with param string "b=2" gives "/list?a=1&b=2", and "/list" with the
     * same params gives "/list?b=2".
     */
    private String getUrlWithQueryString(boolean shouldEncodeUrl, String url, RequestParams params) {
        if(url == null) {
            return null;
        }
        if(shouldEncodeUrl) {
            url = url.replace(" ", "%20");
        }

        if(params != null) {
            String paramString = params.getParamString().trim();
            // An empty param string or a bare "?" leaves the url unchanged.
            if (!paramString.equals("") && !paramString.equals("?")) {
                url += url.contains("?") ? "&" : "?";
                url += paramString;
            }
        }

        return url;
    }

    /**
     * As an inner class, the handler reads mHttpResponse of the instance that created it, which is
     * the per-request copy.
     */
    private class HttpHandler extends Handler {

        public HttpHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case RESPONSE_SUCCESS:
                    if (mHttpResponse != null){
                        Integer statusCode = (Integer) (((Object[])msg.obj)[0]);
                        Header[] headers = (Header[]) (((Object[])msg.obj)[1]);
                        byte[] responseBody = (byte[]) (((Object[])msg.obj)[2]);

                        // The Integer is unboxed, and only exactly 200 counts as success. A 204,
                        // for instance, reaches onFailure with the message "StatusCode :204".
                        if (statusCode == 200){
                            mHttpResponse.onSuccess(statusCode, headers, responseBody);
                        }else {
                            mHttpResponse.onFailure(statusCode, headers, responseBody, new Throwable("StatusCode :" + statusCode));
                        }
                    }
                    break;
                case RESPONSE_FAILURE:
                    // The failure path reports status -1 with null headers and body.
                    if (mHttpResponse != null && (msg.obj instanceof  Throwable)){
                        mHttpResponse.onFailure(-1, null, null, (Throwable) msg.obj);
                    }
                    break;
            }
        }
    }
}
