/*
 * Publishes recorded videos one at a time, taking each through composition, cover image upload and
 * video upload until its remote URLs are filled in. Three maps keyed by video name track where
 * each video is: waiting, running or failed. startPublishVideo queues a video, and
 * PublishVideoWork.run moves it to running. Success, error or deletion take it out again, and
 * checkPreparePublishVideoList then starts the next waiting video. Each stage writes the video as
 * JSON to the company.video preferences, so stored URLs survive for a retry. Progress events from
 * the work reach this singleton, which forwards them to one optional listener.
 */
package com.dortefen.jobb.information.view.activity.video;

import android.text.TextUtils;

import com.dortefen.bangjob.permission.LogProxy;
import com.dortefen.jobb.information.interfaces.ZpBInfoProxy;
import com.dortefen.jobb.audit.upload.CFUploadConfig;
import com.dortefen.jobb.information.upload.CFUploadService;
import com.dortefen.client.core.utils.FileUtil;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.jobb.information.utils.SPUtils;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.jobb.information.utils.rxbus.RxBus;
import com.dortefen.jobb.information.utils.rxbus.SimpleEvent;
import com.dortefen.jobb.information.utils.subscriber.SimpleSubscriber;
import com.dortefen.jobb.information.view.activity.video.videoupload.VideoComposeState;
import com.dortefen.jobb.information.view.activity.video.vo.PublishVideoVo;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.wand.spi.android.ServiceProvider;

import java.io.File;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class PublishVideoManager implements OnPublishVideoProgressListener {

    public static final String TAG = "PublishVideoManager";
    /**
     * Videos waiting to start, keyed by video name; an entry stays here until run calls start for
     * it.
     */
    private final Map<String, PublishVideoVo> preparePublishVideoList = new ConcurrentHashMap();
    /**
     * Videos being published, keyed by video name; startPublishVideo submits new work only while
     * this map is empty.
     */
    private final Map<String, PublishVideoVo> publishVideoList = new ConcurrentHashMap();
    /**
     * Failed videos keyed by name; startPublishVideo takes a video out of this map again when it
     * is retried.
     */
    private final Map<String, PublishVideoVo> errorPublishVideoList = new ConcurrentHashMap();
    //上传线程，保证串行执行
    private ExecutorService singleThreadExecutor;
    /**
     * Single receiver of the forwarded progress events; while it is null the events are only
     * logged.
     */
    private OnPublishVideoProgressListener listener;


    /**
     * One publish job for one video. It reports every stage to the listener given here, which
     * startPublishVideo and checkPreparePublishVideoList always pass as the manager itself.
     */
    public static class PublishVideoWork implements Runnable {
        PublishVideoVo videoVo;
        private OnPublishVideoProgressListener videoProgressListener;

        private PublishVideoWork(PublishVideoVo videoVo, OnPublishVideoProgressListener videoProgressListener) {
            this.videoVo = videoVo;
            this.videoProgressListener = videoProgressListener;
        }

        @Override
        public void run() {
            // Moving the entry to the running map and adding its name to the stored list must come
            // first, so the later error and success handling find the entry where they expect it.
            PublishVideoManager.getInstance().start(videoVo);
            PublishVideoManager.getInstance().recordPublishVideo(videoVo,true);
            updatePublisVideoStatus(videoVo);
            LogProxy.d(TAG, "run:" + videoVo.getVideoName());
            videoVo.setCurrentState(PublishVideoVo.STATE.UPLOADING);
            videoProgressListener.generateVideoProgress(videoVo.getVideoName(), 0);
            // The stages run in order: compose, cover upload, video upload. Each stage saves the
            // video's state, and a stage whose URL is already set passes that URL on instead of
            // uploading again, so a retried video resumes where it stopped.
            Observable.just(1).flatMap(new Func1<Integer, Observable<String>>() {
                @Override
                public Observable<String> call(Integer integer) {
                    LogProxy.d(TAG, "开始生成视频" + videoVo.getVideoName());
                    return Observable.create(new VideoComposeState.OnSubscribe(videoProgressListener, videoVo));
                }
            }).flatMap(new Func1<String, Observable<String>>() {

                @Override
                public Observable<String> call(String s) {
                    videoProgressListener.generateVideoSuccess(videoVo.getVideoName());
                    videoVo.setVideoPath(s);
                    updatePublisVideoStatus(videoVo);
                    if (TextUtils.isEmpty(videoVo.getVideoConverUrl())) {
                        LogProxy.d(TAG, "开始上传预览图" + videoVo.getVideoCoverPath());
                        return uploadImage(videoVo.getVideoCoverPath());
                    }
                    return Observable.just(videoVo.getVideoConverUrl());
                }
            }).flatMap(new Func1<String, Observable<String>>() {

                @Override
                public Observable<String> call(String s) {
                    videoProgressListener.uploadImageSuccess(videoVo.getVideoName());
                    // Only the first non-empty upload result is stored; a cover URL that is
                    // already set is never overwritten.
                    if (!TextUtils.isEmpty(s) && TextUtils.isEmpty(videoVo.getVideoConverUrl())){
                        videoVo.setVideoConverUrl(s);
                    }
                    updatePublisVideoStatus(videoVo);
                    LogProxy.d(TAG, "预览图上传成功" + s);
                    if (TextUtils.isEmpty(videoVo.getVideoUrl())) {
                        // The extension runs from the last dot of the composed file path, so name
                        // v1 and path /tmp/out.mp4 give v1.mp4. A path with no dot makes substring
                        // throw, and the publish fails through onError.
                        String extension = videoVo.getVideoPath().substring(videoVo.getVideoPath().lastIndexOf("."));
                        String fileName = videoVo.getVideoName() + extension;
                        LogProxy.d(TAG, "开始上传视频" + fileName);
                        return uploadVideo(fileName, videoVo.getVideoPath());
                    }
                    return Observable.just(videoVo.getVideoUrl());
                }
            }).flatMap(new Func1<String, Observable<String>>() {
                @Override
                public Observable<String> call(String s) {
                    if (!TextUtils.isEmpty(s) && TextUtils.isEmpty(videoVo.getVideoUrl())){
                        videoVo.setVideoUrl(s);
                    }
                    videoProgressListener.uploadVideoSuccess(videoVo.getVideoName());
                    LogProxy.d(TAG, "上传视频成功" + videoVo.getVideoUrl());
                    updatePublisVideoStatus(videoVo);
                    return Observable.just(s);
                }
            }).subscribe(new SimpleSubscriber<String>() {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    e.printStackTrace();
                    videoVo.setCurrentState(PublishVideoVo.STATE.FAILURE);
                    updatePublisVideoStatus(videoVo);
                    LogProxy.d(TAG, "发布视频失败" + e.toString());
                    if (e instanceof ErrorResult && ((ErrorResult)e).getCode() == 53) {
                        PublishVideoManager.getInstance().deletePublishVideo(videoVo);
                        PublishVideoManager.getInstance().checkPreparePublishVideoList();
                        LogProxy.d(TAG, "视频合成失败" + e.toString());
                    } else {
                        PublishVideoManager.getInstance().error(videoVo);
                        videoProgressListener.publishError(videoVo.getVideoName(), e);
                        RxBus.getInstance().postEvent(new SimpleEvent<>("video_publish_fail_event", videoVo));
                    }
                }

                @Override
                public void onNext(String s) {
                    super.onNext(s);
                    PublishVideoManager.getInstance().deletePublishVideo(videoVo);
                    videoVo.setCurrentState(PublishVideoVo.STATE.SUCCESS);
                    PublishVideoManager.getInstance().complete(videoVo);
                    RxBus.getInstance().postEvent(new SimpleEvent<>("video_publish_success_event", videoVo));
                    videoProgressListener.publishVideoSuccess(videoVo.getVideoName());
                }
            });
        }


        /**
         * A cover path that is already an http or https URL is passed on without uploading.
         * Otherwise the upload must finish within 15 seconds. On any failure the listener gets an
         * ErrorResult with code 54, while the original error still travels down the chain.
         */
        private Observable<String> uploadImage(final String path) {
            if (StringUtils.isHttpOrHttpsUrl(path)) {
                videoProgressListener.uploadImageSuccess(videoVo.getVideoName());
                return Observable.just(path);
            }
            CFUploadService cfUploadService = new CFUploadService();
            return cfUploadService.execute(CFUploadConfig.UploadClientType.WUBA, path)
                    .observeOn(Schedulers.io())
                    .timeout(15, TimeUnit.SECONDS)
                    .doOnCompleted(new Action0() {
                        @Override
                        public void call() {
                            videoProgressListener.uploadImageSuccess(videoVo.getVideoName());
                        }
                    })
                    .doOnError(new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            ErrorResult error = new ErrorResult();
                            error.setCode(54);
                            videoProgressListener.publishError(videoVo.getVideoName(), error);
                        }
                    });
        }

        private Observable<String> uploadVideo(String fileName, String filePath) {
            // Reports byte progress per upload task to the listener and maps the upload result to
            // its access URL.
            return WOSUtils.uploadVideo(fileName, filePath, new WOSUtils.AbsUploadProgress() {
                @Override
                public void onUploadProgress(String uploadTaskId, long curSize, long totalSize) {
                    videoProgressListener.uploadVideoProgress(videoVo.getVideoName(), uploadTaskId, curSize, totalSize);
                }
            }).flatMap(new Func1<WOSUtils.UploadResult, Observable<String>>() {
                @Override
                public Observable<String> call(WOSUtils.UploadResult uploadResponse) {
                    videoProgressListener.uploadVideoSuccess(videoVo.getVideoName());
                    LogProxy.d(TAG,"上传视频成功"+ JsonUtils.toJson(uploadResponse));
                    return Observable.just(uploadResponse.url.getAccessUrl());
                }
            }).onErrorResumeNext(new Func1<Throwable, Observable<String>>() {
                @Override
                public Observable<String> call(Throwable throwable) {
                    ErrorResult error = null;
                    if (throwable instanceof ErrorResult) {
                        error = (ErrorResult) throwable;
                    }
                    //已经上传过该文件，继续走下面的流程
                    if (error != null && error.getCode() == -66) {
                        String extension = videoVo.getVideoPath().substring(videoVo.getVideoPath().lastIndexOf("."));
                        String fileName = videoVo.getVideoName() + extension;
                        // The URL is rebuilt from the company video domain path plus the same
                        // name-and-extension file name used for the upload, e.g. name v1 and path
                        // /tmp/out.mp4 give the domain path followed by v1.mp4.
                        String url = WosConfig.getUploadCompanyVideoDomainPath() + fileName;
                        videoVo.setVideoUrl(url);
                        LogProxy.d(TAG,"上传视频已存在"+url);
                        return Observable.just(url);
                    }
                    throwable.printStackTrace();
                    LogProxy.d(TAG,"上传视频失败"+throwable.toString());
                    // Every other failure is passed on unchanged to the publish chain.
                    return Observable.error(throwable);
                }
            }).doOnError(new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    throwable.printStackTrace();
                    Observable.error(throwable);
                    LogProxy.d(TAG,"上传视频失败"+throwable.toString());
                }
            });
        }
    }

    /**
     * 静态内部类单例
     */
    private static class Singleton {
        /**
         * Created on the first getInstance call; JVM class initialisation ensures it is created
         * once.
         */
        private static PublishVideoManager instance = new PublishVideoManager();
    }

    public static PublishVideoManager getInstance() {
        return Singleton.instance;
    }

    public PublishVideoManager() {
        singleThreadExecutor = Executors.newSingleThreadExecutor();
    }


    public void setOnPublishVideoProgressListener(OnPublishVideoProgressListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the live map, not a copy, so callers see later changes.
     */
    public Map<String, PublishVideoVo> getErrorPublishVideoList() {
        return errorPublishVideoList;
    }

    /**
     * A null video is ignored. A retried video is first taken out of the error map. A video
     * already waiting is not queued twice. Work is submitted at once only when nothing is running or waiting;
     * otherwise checkPreparePublishVideoList submits it after the current publish ends.
     */
    public void startPublishVideo(PublishVideoVo videoVo) {
        if (videoVo == null) {
            return;
        }
        LogProxy.d(TAG, "startPublishVideo:" + JsonUtils.toJson(videoVo));
        synchronized (errorPublishVideoList) {
            errorPublishVideoList.remove(videoVo.getVideoName());
        }
        synchronized (preparePublishVideoList) {
            if (!preparePublishVideoList.containsKey(videoVo.getVideoName())) {
                preparePublishVideoList.put(videoVo.getVideoName(), videoVo);
                synchronized (publishVideoList) {
                    if (publishVideoList.size() == 0 && preparePublishVideoList.size() == 1) {
                        singleThreadExecutor.execute(new PublishVideoWork(videoVo, this));
                    }
                }
            }
        }
    }

    /**
     * Submits one job for the first key in the waiting map's iteration order, which for a
     * ConcurrentHashMap follows hashing, not the order in which videos were queued. The entry
     * stays in the map until that job's run moves it.
     */
    private void checkPreparePublishVideoList() {
        synchronized (preparePublishVideoList) {
            if (preparePublishVideoList.size() > 0) {
                Iterator<String> iterator = preparePublishVideoList.keySet().iterator();
                if (iterator.hasNext()) {
                    String key = iterator.next();
                    singleThreadExecutor.execute(new PublishVideoWork(preparePublishVideoList.get(key), this));
                }
            }
        }
    }


    /**
     * Does nothing for a video that is not waiting, so the running map only gains videos that were
     * queued.
     */
    private void start(PublishVideoVo vo) {
        synchronized (preparePublishVideoList) {
            if (preparePublishVideoList.containsKey(vo.getVideoName())) {
                publishVideoList.put(vo.getVideoName(), preparePublishVideoList.remove(vo.getVideoName()));
            }
        }
    }

    /**
     * Deletes the composed local file once the publish succeeds, then submits the next waiting
     * video.
     */
    private void complete(PublishVideoVo vo) {
        synchronized (publishVideoList) {
            publishVideoList.remove(vo.getVideoPath());
            if (!TextUtils.isEmpty(vo.getVideoPath())) {
                FileUtil.deleteFile(new File(vo.getVideoPath()));
            }
        }
        checkPreparePublishVideoList();
    }

    /**
     * Keeps the failed video under the same name for a retry, then submits the next waiting video
     * so one failure does not stall the queue.
     */
    private void error(PublishVideoVo vo) {
        synchronized (errorPublishVideoList) {
            if (publishVideoList.containsKey(vo.getVideoName())) {
                errorPublishVideoList.put(vo.getVideoName(), publishVideoList.remove(vo.getVideoName()));
            }
        }
        checkPreparePublishVideoList();
    }

    /**
     * Stores the whole video as JSON under the user id followed by the video name; a null video or
     * an empty name is skipped.
     */
    private static void updatePublisVideoStatus(PublishVideoVo videoVo) {
        if (videoVo == null || TextUtils.isEmpty(videoVo.getVideoName())) return;
        String userId = ServiceProvider.getService(ZpBInfoProxy.class).getUserId();
        String key = userId + videoVo.getVideoName();
        SPUtils.getInstance("company.video").put(key, JsonUtils.toJson(videoVo));
    }

    /**
     * Removes the stored JSON and the list entry and drops the video from the error and running
     * maps; a waiting entry is left alone.
     */
    public  void deletePublishVideo(PublishVideoVo vo) {
        recordPublishVideo(vo,false);
        errorPublishVideoList.remove(vo.getVideoName());
        publishVideoList.remove(vo.getVideoName());
    }

    /**
     * @param videoVo 发布视频
     * @param status  记录
     */
    private void recordPublishVideo(PublishVideoVo videoVo, boolean status) {
        // Keeps the user's video names as a semicolon-separated list. Status true adds the name if
        // absent, and status false removes the name and its stored JSON; an empty list becomes
        // just this name whatever the status. For example, adding c to a;b gives a;b;c, and
        // removing b from a;b;c gives a;c; with a trailing semicolon.
        if (videoVo==null || TextUtils.isEmpty(videoVo.getVideoName()))  return;
        String userId = ServiceProvider.getService(ZpBInfoProxy.class).getUserId();
        String key = userId + "key_company_video_name_list";
        String value = SPUtils.getInstance("company.video").getString(key, "");
        LogProxy.d(TAG, "recordPublishVideo: 原始：" + value);
        String result;
        if (TextUtils.isEmpty(value)) {
            result = videoVo.getVideoName();
        } else if (value.contains(videoVo.getVideoName()) && !status) {
            //删除
            String key1 = userId +videoVo.getVideoName();
            SPUtils.getInstance("company.video").remove(key1);
            StringBuilder sb = new StringBuilder();
            String[] publishVideoList = value.split(";");
            for (String videoName : publishVideoList) {
                if (!TextUtils.equals(videoVo.getVideoName(), videoName)){
                    sb.append(videoName).append(";");
                }
            }
            result = sb.toString();
        } else if (value.contains(videoVo.getVideoName())) {
            result = value;
        } else {
            result = value + ";" + videoVo.getVideoName();
        }
        LogProxy.d(TAG, "recordPublishVideo: 更新：" + result);
        SPUtils.getInstance("company.video").put(key, result);
    }


    public Map<String, PublishVideoVo> getPreparePublishVideoList() {
        return preparePublishVideoList;
    }

    public Map<String, PublishVideoVo> getPublishVideoList() {
        return publishVideoList;
    }

    /**
     * Names are zcm_a, then the current milliseconds, then a random UUID, so names made in the
     * same millisecond still differ.
     */
    public synchronized static String getVideoUplaodName() {
        return "zcm_a" + System.currentTimeMillis() + UUID.randomUUID();
    }

    /**
     * Each listener method logs the event and forwards it only when a listener is set; the work
     * reports here, never to the outside listener directly.
     */
    @Override
    public void generateVideoProgress(String uuid, int progress) {
        LogProxy.d(TAG, "generateVideoProgress: " + uuid + "  percentage=" + progress);
        if (listener != null) {
            listener.generateVideoProgress(uuid, progress);
        }
    }

    @Override
    public void generateVideoSuccess(String uuid) {
        LogProxy.d(TAG, "generateVideoSuccess: " + uuid);
        if (listener != null) {
            listener.generateVideoSuccess(uuid);
        }
    }

    @Override
    public void uploadImageSuccess(String uuid) {
        LogProxy.d(TAG, "uploadImageSuccess: " + uuid);
        if (listener != null) {
            listener.uploadImageSuccess(uuid);
        }
    }

    @Override
    public void uploadVideoProgress(String uuid, String uploadTaskId, long curSize, long totalSize) {
        LogProxy.d(TAG, "uploadVideoProgress: " + uuid + "  uploadTaskId=" + uploadTaskId + "  curSize=" + curSize + "  totalSize=" + totalSize);
        if (listener != null) {
            listener.uploadVideoProgress(uuid, uploadTaskId, curSize, totalSize);
        }
    }

    @Override
    public void uploadVideoSuccess(String uuid) {
        LogProxy.d(TAG, "uploadVideoSuccess: " + uuid);
        if (listener != null) {
            listener.uploadVideoSuccess(uuid);
        }
    }

    @Override
    public void updateProgress(String uuid, int progress, int total) {
        LogProxy.d(TAG, "updateProgress: " + uuid + " progress=" + progress + "  max=" + total);
        if (listener != null) {
            listener.updateProgress(uuid, progress, total);
        }
    }

    @Override
    public void publishVideoSuccess(String uuid) {
        LogProxy.d(TAG, "publishVideoSuccess: " + uuid);
        if (listener != null) {
            listener.publishVideoSuccess(uuid);
        }
    }

    @Override
    public void publishError(String uuid, Throwable throwable) {
        // The stack trace is printed even when no listener is set.
        throwable.printStackTrace();
        LogProxy.d(TAG, "publishError: " + throwable.toString());
        if (listener != null) {
            listener.publishError(uuid, throwable);
        }
    }
}
