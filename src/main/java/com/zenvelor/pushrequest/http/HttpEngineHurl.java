package com.zenvelor.pushrequest.http;

import com.zenvelor.pushrequest.api.LogUtils;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

/**
 * IHttpEngine over HttpURLConnection: GET for plain requests, POST with the form body for
 * HttpPostReq, result codes from IHttpEngine.
 */
public class HttpEngineHurl extends BaseHttpEngine {
    private static final String TAG = "HttpEngineHurl";
    private static final int DEFAULT_TIMEOUT = 15000;
    private static final HttpEngineHurl sInstance = new HttpEngineHurl();

    public static HttpEngineHurl getInstance() {
        return sInstance;
    }

    @Override
    public int requestData(NetRequest request) {
        int[] code = new int[1];
        String data = execute(request, code);
        if (request.onHttpReqListener != null) {
            if (code[0] == STATUS_OK) {
                Object obj = request.parseData(data);
                if (obj == null && data != null && !data.isEmpty()) {
                    request.onHttpReqListener.onReqError(request, ERROR_DATA_PARSE, getRetMsg(ERROR_DATA_PARSE));
                } else {
                    request.onHttpReqListener.onReqComplete(request, obj);
                }
            } else {
                request.onHttpReqListener.onReqError(request, code[0], getRetMsg(code[0]));
            }
        }
        onRespComplete(request, code[0], data);
        return code[0];
    }

    @Override
    public ResultRequestSync requestData(NetRequestSync request) {
        int[] code = new int[1];
        String data = execute(request, code);
        return new ResultRequestSync(request, code[0], data);
    }

    private String execute(NetRequest request, int[] code) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(request.getUrl()).openConnection();
            conn.setConnectTimeout(request.timeoutConnection > 0 ? request.timeoutConnection : DEFAULT_TIMEOUT);
            conn.setReadTimeout(request.timeoutSocket > 0 ? request.timeoutSocket : DEFAULT_TIMEOUT);
            Map<String, String> headers = request.getHeaders();
            if (headers != null) {
                for (Map.Entry<String, String> e : headers.entrySet()) {
                    conn.setRequestProperty(e.getKey(), e.getValue());
                }
            }
            if (request.getContentType() != null) {
                conn.setRequestProperty("Content-Type", request.getContentType());
            }
            if (request.isGzip) {
                conn.setRequestProperty("Accept-Encoding", "gzip");
            }
            if (request instanceof HttpPostReq) {
                HttpPostReq post = (HttpPostReq) request;
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                if (request.getContentType() == null) {
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                }
                try (OutputStream os = conn.getOutputStream()) {
                    post.writeTo(os);
                }
            }
            int status = conn.getResponseCode();
            request.respHeaders = new HashMap<>();
            for (Map.Entry<String, List<String>> e : conn.getHeaderFields().entrySet()) {
                if (e.getKey() != null && e.getValue() != null && !e.getValue().isEmpty()) {
                    request.respHeaders.put(e.getKey(), e.getValue().get(0));
                }
            }
            if (status != HttpURLConnection.HTTP_OK) {
                code[0] = ERROR_SERVICE_ACCESS;
                return null;
            }
            InputStream in = conn.getInputStream();
            if ("gzip".equalsIgnoreCase(conn.getContentEncoding())) {
                in = new GZIPInputStream(in);
            }
            String body = new String(readAll(in), URLConstants.PROJECT_ENCODING);
            code[0] = STATUS_OK;
            return body;
        } catch (MalformedURLException e) {
            code[0] = ERROR_WRONG_URL;
        } catch (UnknownHostException e) {
            code[0] = ERROR_UNKNOWN_HOST;
        } catch (SocketTimeoutException e) {
            code[0] = ERROR_NET_TIMEOUT;
        } catch (IOException e) {
            code[0] = ERROR_NET_ACCESS;
        } catch (Exception e) {
            code[0] = ERROR_UNKNOWN;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        LogUtils.e(TAG, "request failed: " + code[0] + ", url: " + request.url);
        return null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream is = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = is.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }

    @Override
    public boolean getImgData(String imageUrl, BufferedOutputStream os) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(imageUrl).openConnection();
            conn.setConnectTimeout(DEFAULT_TIMEOUT);
            conn.setReadTimeout(DEFAULT_TIMEOUT);
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            os.write(readAll(conn.getInputStream()));
            os.flush();
            return true;
        } catch (Exception e) {
            LogUtils.e(TAG, "getImgData: " + e);
            return false;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
