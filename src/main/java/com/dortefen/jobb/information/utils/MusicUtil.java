/*
 * Supplies the list of background tracks for the video editor and keeps the audio files on local
 * storage. getMusicList answers from the in-memory list when it has entries; otherwise it parses
 * the JSON cached in the "video_music_info_file" store and then refreshes the list from the server
 * through VideoMusicTask. parse rebuilds the shared list, adds a "no music" entry first, and
 * starts a download for each track whose file is missing. Files are named by the MD5 of their URL,
 * and each finished download records the file size under that same key. unsubscribe cancels a
 * pending list request.
 */
package com.dortefen.jobb.information.utils;

import android.text.TextUtils;

import com.dortefen.client.core.utils.NetworkDetection;
import com.dortefen.hrg.zpb.zrequest.bean.IBaseResponse;
import com.dortefen.jobb.information.task.VideoMusicTask;
import com.dortefen.jobb.information.view.activity.video.editor.commonview.Music;
import com.dortefen.wand.spi.android.ServiceProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;

/**
 * 视频音乐工具类
 */

public class MusicUtil {
    /**
     * Created on the first download and reused for later ones.
     */
    private static OkHttpClient okHttpClient;
    /**
     * parse clears and refills this same instance, and listeners receive this reference, so a list
     * a caller already holds changes when a later parse runs.
     */
    private static ArrayList<Music> musicList = null;
    public interface OnMusicInfoListener{
        void fetch(ArrayList<Music> musicList);
    }

    public static void getMusicList(OnMusicInfoListener listener){
        // After a successful parse the list holds at least the default entry, so a non-empty list
        // means a parse has succeeded.
        if (musicList!=null&&musicList.size()>0) {
            listener.fetch(musicList);
        }else{
            fetchFromLocal(listener);
        }
    }

    private static void fetchFromLocal(OnMusicInfoListener listener){
        //显示缓存列表
        String musicInfo = SPUtils.getInstance("video_music_info_file").getString("key_video_music_info",null);
        // The cached value is the JSON array string stored by fetchFromNetwork.
        if(!TextUtils.isEmpty(musicInfo)){
            //开启解析配乐列表
            parse(musicInfo);
            if (musicList!=null&&musicList.size()>0){
                listener.fetch(musicList);
            }
        }
        // Called at most once per request: if the cache already produced a list, the refresh runs
        // with a null listener; otherwise the network result goes to the listener. With no cache
        // and no network, the listener is never called.
        if (NetworkDetection.isNetworkAvailable(ServiceProvider.getApplication())) {
            if (musicList!=null&&musicList.size()>0){
                fetchFromNetwork(null);
            }else {
                fetchFromNetwork(listener);
            }
        }
    }

    private static Subscription VideoMusicRx;
    private static Disposable videoMusicDisposable;
    private static void fetchFromNetwork(OnMusicInfoListener listener){

        // The subscription is made on the Android main thread, and the Disposable is kept so that
        // unsubscribe can cancel the request.
        videoMusicDisposable = new VideoMusicTask().method("POST")
                .exec().subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<IBaseResponse<String>>() {
                    @Override
                    public void accept(IBaseResponse<String> response) throws Exception {
                        String info = response.getData();
                        // Throws JSONException if the data is not a JSON object; RxJava 2 sends an
                        // exception thrown by this consumer to the error consumer below.
                        JSONObject infoObject = new JSONObject(info);
                        JSONArray array = infoObject.optJSONArray("musicList");
                        if(array!=null&&array.length()!=0){
                            //服务器最新列表不为空，将最新列表存储到sp
                            if(parse(array.toString())){
                                SPUtils.getInstance("video_music_info_file")
                                        .put("key_video_music_info",array.toString());
                            }
                            if(listener!=null){
                                listener.fetch(musicList);
                            }
                            return;
                        } else {
                            // An empty or missing "musicList" array gives the listener null and
                            // leaves both the stored cache and the in-memory list unchanged.
                            if (listener != null) {
                                listener.fetch(null);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure the listener also gets null, then the error is shown through
                        // ErrorResultHelper.
                        if(listener!=null){
                            listener.fetch(null);
                        }
                        ErrorResultHelper.showErrorMsg(throwable);
                    }
                });
    }

    public static void unsubscribe(){
        if (VideoMusicRx != null) {
            VideoMusicRx.unsubscribe();
            VideoMusicRx = null;
        }
        // Each field is reset to null, so calling this again does nothing.
        if (videoMusicDisposable != null) {
            videoMusicDisposable.dispose();
            videoMusicDisposable = null;
        }
    }

    private static boolean parse(String info){
        // The list is cleared before parsing, so malformed or empty JSON leaves it empty.
        if(musicList==null){
            musicList=  new ArrayList<Music>();
        }else{
            musicList.clear();
        }
        try {
            JSONArray array = new JSONArray(info);
            // An empty array returns false without adding the default entry.
            if(array.length()>0){
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.optJSONObject(i);
                    if(obj!=null){
                        Music music = new Music();
                        music.name = obj.optString("name");
                        music.iconUrl = obj.optString("icon_url");
                        music.url = obj.optString("url");
                        // Parsing has a side effect: each track whose file is missing starts an
                        // asynchronous download while the network is up, and this applies to
                        // cached JSON as well.
                        if(NetworkDetection.isNetworkAvailable(ServiceProvider.getApplication())&&!checkMusicDownloaded(music.url)){
                            download(music.url);
                        }
                        musicList.add(music);
                    }
                }
                //将一个默认配乐放在第一个
                Music music = new Music();
                music.name = "无音乐";
                musicList.add(0,music);
                return true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void download(final String url) {
        if(!NetworkDetection.isNetworkAvailable(ServiceProvider.getApplication())){
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient();
        }
        Request request = new Request.Builder()
                .url(url)
                .build();

        // enqueue runs the request on OkHttp's threads and download returns at once; a failure
        // writes no file, so the next parse tries the download again.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) {

                if (response.body() == null) {
                    return;
                }
                if (!response.isSuccessful()) {
                    response.close();
                    return;
                }
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                // The target path is the music directory plus MD5(url).mp3; the download is
                // skipped when no directory is available.
                File outFile = getMusicFile(url);
                if (outFile == null) {
                    response.close();
                    return;
                }
                try {
                    is = response.body().byteStream();
                    response.body().contentLength();
                    fos = new FileOutputStream(outFile);
                    // Copies the body in 2048-byte chunks.
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                    }
                    fos.flush();
                    // The size is stored under the MD5 of the URL; an empty file is recorded as
                    // Long.MAX_VALUE instead of 0.
                    if(outFile.length()>0) {
                        SPUtils.getInstance("video_music_info_file")
                                .put(MD5Utils.getMD5(url), outFile.length());
                    }else{
                        SPUtils.getInstance("video_music_info_file")
                                .put(MD5Utils.getMD5(url), Long.MAX_VALUE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A partly written file is deleted, so checkMusicDownloaded will not count it
                    // and the next parse downloads it again.
                    outFile.delete();
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });

    }

    public static boolean checkMusicDownloaded(String url) {
        SPUtils.getInstance("video_music_info_file").getLong(MD5Utils.getMD5(url),0);
        // A track counts as downloaded only when its file exists and holds at least one byte.
        File localFile = getMusicFile(url);
        boolean isExisted = localFile!=null&&localFile.exists();
        return localFile!=null&&isExisted&&localFile.length()>=1;
    }

    public static File getMusicFile(String url){
        final String musicDir = ZenveLorUtil.getMusicSavePath(ServiceProvider.getApplication());
        if(TextUtils.isEmpty(musicDir)){
            return null;
        }
        return new File(musicDir, parseUrl(url));
    }

    private static String parseUrl(String url){
        // The same URL always maps to the same 32-hex-character name plus ".mp3", whatever
        // characters the URL contains.
        return MD5Utils.getMD5(url)+".mp3";
    }


}
