/*
 * Sends HTTP GET and POST requests through HttpURLConnection and returns the outcome as a
 * RealResponse instead of throwing. Both public methods set up the connection with the shared
 * timeouts, add headers, connect, then read the status code and streams. Any exception along the
 * way is caught and stored on the same response object after the connection is dropped. The caller
 * reads the returned streams.
 */
package com.dortefen.hrg.offline_webclient.utils.network;

import android.text.TextUtils;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class RealRequest {

    /**
     * Read timeout in milliseconds, applied to every connection: 15000 means a stalled read fails
     * after 15 seconds.
     */
    public final int REQUEST_TIME_OUT = 15000;

    public final int CONNECT_TIME_OUT = 10000;

    /**
     * Disconnects any opened connection, prints the stack trace and records the exception. A null
     * response is replaced, so getData and postData never return null.
     */
    private RealResponse getExceptionResponse(RealResponse realResponse, HttpURLConnection connection, Exception e) {
        if (null != connection) {
            connection.disconnect();
        }
        e.printStackTrace();
        if (realResponse == null) {
            realResponse = new RealResponse();
        }
        realResponse.exception = e;
        return realResponse;
    }

    private HttpURLConnection getHttpURLConnection(String realUrl, String type) throws IOException {
        URL url = new URL(realUrl);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(CONNECT_TIME_OUT);
        connection.setReadTimeout(REQUEST_TIME_OUT);
        connection.setRequestMethod(type);
        return connection;
    }

    private RealResponse getRealResponse(RealResponse realResponse, HttpURLConnection connection) throws IOException {
        if (null == realResponse) {
            realResponse = new RealResponse();
        }
        // The status code is stored before the streams are read. HttpURLConnection throws from
        // getInputStream for codes of 400 and up, and the catch block then gets this same object,
        // so a 404 ends with code 404 and exception set.
        realResponse.code = connection.getResponseCode();
        realResponse.inputStream = connection.getInputStream();
        realResponse.errorStream = connection.getErrorStream();
        return realResponse;
    }

    private void setHeader(HttpURLConnection connection, Map<String, String> headerMap) {
        if (headerMap != null) {
            // Each entry replaces any earlier value for that header name, including a Content-Type
            // set by postData, because headers are applied after it.
            for (String headerKey : headerMap.keySet()) {
                connection.setRequestProperty(headerKey, headerMap.get(headerKey));
            }
        }
    }

    public RealResponse getData(String url, Map<String, String> headerMap) {
        RealResponse realResponse = new RealResponse();
        HttpURLConnection connection = null;
        try {
            connection = getHttpURLConnection(url, "GET");
            connection.setDoInput(true);
            if (headerMap != null) {
                setHeader(connection, headerMap);
            }
            connection.connect();
            realResponse = getRealResponse(realResponse, connection);
        } catch (Exception e) {
            realResponse = getExceptionResponse(realResponse, connection, e);
        }
        return realResponse;
    }

    public RealResponse postData(String realUrl, String param, String contentType, Map<String, String> headerMap) {
        RealResponse realResponse = new RealResponse();
        HttpURLConnection connection = null;
        try {
            connection = getHttpURLConnection(realUrl, "POST");
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setUseCaches(false);
            if (!TextUtils.isEmpty(contentType)) {
                connection.setRequestProperty("Content-Type", contentType);
            }
            if (headerMap != null) {
                setHeader(connection, headerMap);
            }
            // Content-Type and the headers must be set before connect, since request properties
            // cannot change once connected; the body is written after.
            connection.connect();
            BufferedWriter bf;
            // A null or empty param sends no body. Otherwise the param goes out as UTF-8, and
            // closing the writer flushes it before the response is read.
            if (!TextUtils.isEmpty(param)) {
                bf = new BufferedWriter(new OutputStreamWriter(connection.getOutputStream(), "UTF-8"));
                bf.write(param);
                bf.close();
            }
            realResponse = getRealResponse(realResponse, connection);
        } catch (Exception e) {
            realResponse = getExceptionResponse(realResponse, connection, e);
        }
        return realResponse;
    }

}
