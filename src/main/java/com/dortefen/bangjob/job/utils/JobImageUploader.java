/*
 * Uploads local images to an image server as RxJava observables. For each path, a compressed copy
 * is made and checked to be non-empty, then POSTed by doUpload on the io scheduler, and the
 * resulting server path is cached in the static successMap keyed by local path. The execute
 * overloads emit only the server path, while execute2 emits the local path, DIVIDER and the server
 * path so callers can match results to inputs. List overloads merge one single-path upload per
 * entry with mergeDelayError, and getFailPathFromError turns the resulting error back into the
 * local paths whose upload step failed.
 */
package com.dortefen.bangjob.job.utils;

import com.dortefen.client.core.utils.CompressUtils;
import com.dortefen.hrg.zrequest.BackendUrl;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import okhttp3.HttpUrl;
import rx.Observable;
import rx.Subscriber;
import rx.exceptions.CompositeException;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public final class JobImageUploader {

    /**
     * Joins local and server path in execute2 results, e.g.
     * "/sd/a.jpg_DIVIDER_/userauth/pp/n1.jpg", so callers split on this marker to recover both
     * parts.
     */
    public static final String DIVIDER = "_DIVIDER_";
    /**
     * The only instance, since the constructor is private; all callers also share the static
     * successMap.
     */
    public static final JobImageUploader INSTANCE = new JobImageUploader();
    /**
     * Default compression bounds passed to CompressUtils by the overloads that take no width or
     * height.
     */
    public static final float COMPRESS_WIDTH_DEFAULT = 512.0F;
    public static final float COMPRESS_HEIGHT_DEFAULT = 512.0F;
    /**
     * Server path prefix sent as the Pic-Path header and prepended to the server's reply; used as
     * the default by every overload without a serverPath.
     */
    public static final String DIR_NO_WATERMARK = "/userauth/pp/";
    /**
     * Further prefixes for callers to pass as serverPath; nothing in this class selects them
     * itself.
     */
    public static final String DIR_P1BIG = "/p1/big/";

    public static final String DIR_BIDDINGBIG = "/bidding/big/";

    public static final String ENTERPRISE_AUTH = "/enterprise/license/";
    //上传文件 成功Map《本地路径，服务器路径》
    private static HashMap<String, String> successMap = new HashMap<>();


    /**
     * Carries only the local path of a failed upload so getFailPathFromError can report it; it is
     * an inner class, so it is created from within instance code.
     */
    public class UploadException extends Exception {
        private String path;

        public UploadException(String path) {
            this.path = path;
        }

        public String getPath() {
            return path;
        }
    }

    private JobImageUploader() {
    }

    public Observable<String> execute(final String path, final String serverURL, final String serverPath) {
        return execute(path, serverURL, serverPath, COMPRESS_WIDTH_DEFAULT, COMPRESS_HEIGHT_DEFAULT);
    }

    public Observable<String> execute(final String path, final String serverURL, final String serverPath, final float compressWidth, final float compressHeight) {
        // The cache is checked when the observable is built, not when it is subscribed; a hit
        // returns an observable that emits at once, with no compression or upload.
        synchronized (successMap) {
            if (successMap.containsKey(path)) {
                return Observable.just(successMap.get(path));
            }
        }
        return Observable.create(new Observable.OnSubscribe<File>() {
            @Override
            public void call(final Subscriber<? super File> subscriber) {
                // Emits the compressed file or a plain Throwable; those Throwables are not
                // UploadException, so getFailPathFromError never lists these paths.
                getCompressedBitmapFile(subscriber, path, compressWidth, compressHeight);
            }
        }).flatMap(new Func1<File, Observable<String>>() {

            @Override
            public Observable<String> call(final File file) {
                return Observable.create(new Observable.OnSubscribe<String>() {
                    @Override
                    public void call(Subscriber<? super String> subscriber) {
                        try {
                            // Blocking network call; it runs off the caller's thread because of
                            // subscribeOn(Schedulers.io()) below.
                            String result = doUpload(file, serverURL, serverPath);
                            subscriber.onNext(result);
                            // Written after onNext, so two concurrent calls for the same uncached
                            // path both upload and the later put wins.
                            synchronized (successMap) {
                                successMap.put(path, result);
                            }
                            subscriber.onCompleted();
                        } catch (Exception e) {
                            // Any exception from doUpload, including timeouts and an error HTTP
                            // status, becomes an UploadException holding only the path, so the
                            // original cause is dropped.
                            subscriber.onError(new UploadException(path));
                        }
                    }
                });
            }
        }).subscribeOn(Schedulers.io());
    }

    public Observable<String> execute2(final String path, final String serverURL, final String serverPath) {
        return execute2(path, serverURL, serverPath, COMPRESS_WIDTH_DEFAULT, COMPRESS_HEIGHT_DEFAULT);
    }

    /**
     * Same flow as execute, but the cached value stays the plain server path, so a cache hit still
     * rebuilds the path + DIVIDER form.
     */
    public Observable<String> execute2(final String path, final String serverURL, final String serverPath, final float compressWidth, final float compressHeight) {
        synchronized (successMap) {
            if (successMap.containsKey(path)) {
                return Observable.just(path + DIVIDER + successMap.get(path));
            }
        }
        return Observable.create(new Observable.OnSubscribe<File>() {
            @Override
            public void call(final Subscriber<? super File> subscriber) {
                getCompressedBitmapFile(subscriber, path, compressWidth, compressHeight);
            }
        }).flatMap(new Func1<File, Observable<String>>() {

            @Override
            public Observable<String> call(final File file) {
                return Observable.create(new Observable.OnSubscribe<String>() {
                    @Override
                    public void call(Subscriber<? super String> subscriber) {
                        try {
                            String result = doUpload(file, serverURL, serverPath);
                            subscriber.onNext(path + DIVIDER + result);
                            synchronized (successMap) {
                                successMap.put(path, result);
                            }
                            subscriber.onCompleted();
                        } catch (Exception e) {
                            subscriber.onError(new UploadException(path));
                        }
                    }
                });
            }
        }).subscribeOn(Schedulers.io());
    }

    public Observable<String> execute(final String path) {
        return execute(path, getUploadServerURL());
    }

    public Observable<String> execute2(final String path) {
        return execute2(path, getUploadServerURL());
    }

    public Observable<String> execute(final String path, final String serverURL) {
        return execute(path, serverURL, DIR_NO_WATERMARK);
    }

    public Observable<String> execute2(final String path, final String serverURL) {
        return execute2(path, serverURL, DIR_NO_WATERMARK);
    }

    public Observable<String> execute(final List<String> paths, final String serverPath) {
        if (paths == null || paths.size() == 0) {
            return Observable.empty();
        }
        // Null or empty lists complete without emitting. mergeDelayError runs every inner upload
        // and holds errors until all finish: one failure arrives as itself, and several arrive as
        // a CompositeException.
        return Observable.mergeDelayError(Observable.create(new Observable.OnSubscribe<Observable<String>>() {

            @Override
            public void call(Subscriber<? super Observable<String>> subscriber) {
                for (int i = 0; i < paths.size(); i++) {
                    // Inner execute calls are made at subscription, so each one checks successMap
                    // then and uses the default upload URL.
                    subscriber.onNext(execute(paths.get(i), getUploadServerURL(), serverPath));
                }
                subscriber.onCompleted();
            }

        }));

    }

    public Observable<String> execute2(final List<String> paths, final String serverPath) {
        if (paths == null || paths.size() == 0) {
            return Observable.empty();
        }
        return Observable.mergeDelayError(Observable.create(new Observable.OnSubscribe<Observable<String>>() {

            @Override
            public void call(Subscriber<? super Observable<String>> subscriber) {
                for (int i = 0; i < paths.size(); i++) {
                    subscriber.onNext(execute2(paths.get(i), getUploadServerURL(), serverPath));
                }
                subscriber.onCompleted();
            }

        }));

    }

    public Observable<String> execute(final List<String> paths) {
        return execute(paths, DIR_NO_WATERMARK);
    }

    public Observable<String> execute2(List<String> paths) {
        return execute2(paths, DIR_NO_WATERMARK);
    }

    private void getCompressedBitmapFile(Subscriber<? super File> subscriber, String path) {
        getCompressedBitmapFile(subscriber, path, COMPRESS_WIDTH_DEFAULT, COMPRESS_HEIGHT_DEFAULT);
    }

    private void getCompressedBitmapFile(Subscriber<? super File> subscriber, String path, float compressWidth, float compressHeight) {
        // The returned file is what doUpload sends and then deletes; the image at path itself is
        // not passed to the upload.
        File compressedFile = CompressUtils.getCompressedBitmapFileSyc(path, compressWidth, compressHeight, "/58bangjob/images");
        FileInputStream fi = null;
        try {
            // 在此处判断文件是否存在
            try {
                // Opened only to probe that the compressed file exists and has content; the
                // finally block closes it.
                fi = new FileInputStream(compressedFile);
            } catch (IOException e) {
                subscriber.onError(new Throwable());
                return;
            }
            int availddAble = 0;
            try {
                availddAble = fi.available();
            } catch (IOException e) {
                subscriber.onError(new Throwable());
                return;
            }
            // Zero available bytes counts as a failure, so no empty body is posted.
            if (availddAble <= 0) {
                subscriber.onError(new Throwable());
                return;
            }
            subscriber.onNext(compressedFile);
            subscriber.onCompleted();
        } finally {
            try {
                if (fi != null) {
                    fi.close();
                }
            } catch (IOException ignored) {
            }
        }
    }

    private String doUpload(File file, String serverURL, String serverPath) throws Exception {
        FileInputStream fin = null;
        HttpURLConnection connection = null;
        try {
            // the base-URL setting: the upload host the code names is served by the backend on this machine
            HttpUrl parsed = HttpUrl.parse(serverURL);
            // When the string does not parse as an HttpUrl, java.net.URL is used as is and throws
            // on a malformed value, which the caller reports as UploadException.
            URL url = parsed == null ? new URL(serverURL) : BackendUrl.rebase(parsed).url();
            connection = (HttpURLConnection) url.openConnection();// 此处的urlConnection对象实际上是根据URL的
            // 请求协议生成的URLConnection类
            // 的子类HttpURLConnection
            configHTTPRequestPara(connection, serverPath);
            BufferedOutputStream out = new BufferedOutputStream(connection.getOutputStream());
            fin = new FileInputStream(file);
            byte buf[] = new byte[1024];
            int numReadByte = 0;
            // Copies the file in 1024-byte chunks until read returns -1 at end of file.
            while ((numReadByte = fin.read(buf, 0, 1024)) > 0) {
                out.write(buf, 0, numReadByte);
            }
            out.flush();
            // 请求完成后得到输入流
            BufferedReader bfRender = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            int ch = 0;
            StringBuilder result = new StringBuilder();
            // Reads char by char with the platform default charset; the whole body is treated as
            // the server-side name.
            while ((ch = bfRender.read()) != -1) {
                result.append((char) ch);
            }
            // E.g. serverPath "/userauth/pp/" and body "n1.jpg" give "/userauth/pp/n1.jpg".
            String resultUrl = serverPath + result.toString();
            // Reached only on success, so a failed upload leaves the compressed file on disk; the
            // result of delete is ignored.
            file.delete();
            return resultUrl;

        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            if (fin != null) {
                fin.close();
            }
        }
    }

    /**
     * key becomes the Pic-Path header; the other Pic headers are fixed, and a new random boundary
     * is made for each request.
     */
    private static void configHTTPRequestPara(HttpURLConnection con, String key) throws ProtocolException {
        // Ten seconds each for connecting and for waiting on reads.
        con.setReadTimeout(10000);
        con.setConnectTimeout(10000);
        con.setDoInput(true); // 允许输入流，即允许下载
        con.setDoOutput(true); // 允许输出流，即允许上传
        con.setUseCaches(false); // 不使用缓冲
        con.setRequestMethod("POST"); // 使用post请求
        con.setRequestProperty("Pic-Flash", "1");
        con.setRequestProperty("Charset", "utf-8");
        con.setRequestProperty("connection", "keep-alive");
        con.setRequestProperty("Content-Type", "multipart/form-data;" + "boundary=" + UUID.randomUUID().toString());
        con.setRequestProperty("Pic-Path", key);
        con.setRequestProperty("Pic-Size", "0*0");
        con.setRequestProperty("Pic-Bulk", "0");
        con.setRequestProperty("Pic-dpi", "0");
        con.setRequestProperty("Pic-Cut", "0*0*0*0");
        con.setRequestProperty("Pic-IsAddWaterPic", "true");
        con.setRequestProperty("File-Extensions", "jpg");
    }

    /**
     * Default base URL for overloads without serverURL; doUpload passes it through
     * BackendUrl.rebase when it parses.
     */
    private static String getUploadServerURL() {
        return "https://upload.imagecdn.example";
    }

    /**
     * 获取失败路径
     */
    public static List<String> getFailPathFromError(Throwable throwable) {
        // Other throwable types yield an empty list.
        List<String> fails = new ArrayList<>();
        if (throwable instanceof UploadException) {
            fails.add(((UploadException) throwable).getPath());
        } else if (throwable instanceof CompositeException) {
            CompositeException ce = (CompositeException) throwable;
            List<Throwable> es = ce.getExceptions();
            for (int i = 0; i < es.size(); i++) {
                Throwable e = es.get(i);
                // Members that are not UploadException, such as compression failures, are skipped.
                if (e instanceof UploadException) {
                    fails.add(((UploadException) e).getPath());
                }
            }
        }
        return fails;
    }
}
