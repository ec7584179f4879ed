/*
 * Loads Lottie compositions into a ZpbLottieView from assets, from a zip file on disk or from a
 * URL, then applies looping and optionally starts playback. Each path builds a prefixed key
 * (asset_, zip_ or url_) and, when caching is on, passes it to LottieCompositionFactory so the
 * parsed result lands in LottieCompositionCache; the sync asset, both zip and the URL loaders also
 * look that cache up first. Failures go to a process-wide monitor listener set through init, and
 * the zip and URL loaders also report to a per-call callback. The view's tag is set to the path or
 * URL, which ZpbLottieView uses to label its errors.
 */
package com.dortefen.jobb.information.interview.view.widget.lottie;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieResult;
import com.airbnb.lottie.LottieTask;
import com.airbnb.lottie.model.LottieCompositionCache;

import java.io.File;
import java.io.FileInputStream;
import java.util.zip.ZipInputStream;

/**
 * 对 LottieView 资源 统一处理的工具
 * 默认所有资源均设置了缓存
 *
 */
public class ZpbLottieLoader {

    /**
     * This listener is static and shared by all loads and every ZpbLottieView; while it is null,
     * failures reach only per-call callbacks, if any.
     */
    private static ZpbLottieErrorListener<Throwable> monitorFailureListener;

    public static void init(ZpbLottieErrorListener<Throwable> monitorFailureListener) {
        ZpbLottieLoader.monitorFailureListener = monitorFailureListener;
    }

    public static ZpbLottieErrorListener<Throwable> getMonitorFailureListener() {
        return monitorFailureListener;
    }

    private ZpbLottieLoader() {
    }

    /**
     * 1.Assets中加载Lottie
     * 1.1.同步读取
     * 1.1.1.包含子目录
     *
     */
    public static void loadAssetsSync(@NonNull ZpbLottieView lottieView, @NonNull String jsonPath,
                                      boolean isLoop, boolean isPlay) {
        // An empty folder makes jsonPath the whole asset path, and an empty image folder name sets
        // no image assets folder.
        loadAssetsFolderSync(lottieView, "", jsonPath, "", isLoop, isPlay);
    }

    /**
     * 1.2.异步读取
     * 1.2.1.包含子目录
     *
     */
    public static void loadAssetsAsync(@NonNull ZpbLottieView lottieView, @NonNull String jsonPath,
                                       boolean isLoop, boolean isPlay) {
        loadAssetsFolderAsync(lottieView, "", jsonPath, "", isLoop, isPlay);
    }

    /**
     * 2.read folder form assets
     * 2.1.同步读取
     * 2.1.1.默认data.json
     * 2.1.2.包含子目录
     *
     */
    public static void loadAssetsFolderSync(@NonNull ZpbLottieView lottieView, @NonNull String jsonFolder,
                                            boolean isLoop, boolean isPlay) {
        // Example: folder "anim" loads anim/data.json and takes images from anim/images.
        loadAssetsFolderSync(lottieView, jsonFolder, "data.json", "images", isLoop, isPlay);
    }

    /**
     * 2.2.异步读取
     * 2.2.1.默认data.json
     * 2.2.2.包含子目录
     *
     */

    public static void loadAssetsFolderAsync(@NonNull ZpbLottieView lottieView, @NonNull String jsonFolder,
                                             boolean isLoop, boolean isPlay) {
        loadAssetsFolderAsync(lottieView, jsonFolder, "data.json", "images", isLoop, isPlay);
    }

    /**
     * 3.同步读取
     * 2.1.包含子目录
     *
     */
    public static void loadAssetsFolderSync(@NonNull ZpbLottieView lottieView, @Nullable String folder,
                                            @NonNull String jsonFileName, @Nullable String imageFolderName,
                                            boolean isLoop, boolean isPlay) {
        // Caching is on for this overload.
        loadAssetsFolderSync(lottieView, folder, jsonFileName, imageFolderName, isLoop, isPlay, true);
    }

    public static void loadAssetsFolderSync(@NonNull ZpbLottieView lottieView, @Nullable String folder,
                                            @NonNull String jsonFileName, @Nullable String imageFolderName,
                                            boolean isLoop, boolean isPlay, boolean isCache) {
        if ((lottieView == null) || TextUtils.isEmpty(jsonFileName)) {
            return;
        }
        String fileName;
        // Example: folder "anim" and jsonFileName "star" give "anim/star.json" after the suffix
        // step below, and cache key "asset_anim/star.json".
        if (!TextUtils.isEmpty(folder)) {
            fileName = folder + "/" + jsonFileName;
        } else {
            fileName = jsonFileName;
        }
        // The suffix is added only when missing, so "star" and "star.json" name the same asset and
        // share one cache key.
        if (!fileName.endsWith(".json")) {
            fileName += ".json";
        }
        lottieView.setTag(fileName);
        String cacheKey = "asset_" + fileName;
        // A cached composition is used even when isCache is false, because that flag only controls
        // whether a fresh load is stored.
        LottieComposition cache = LottieCompositionCache.getInstance().get(cacheKey);
        if (cache != null) {
            lottieView.setComposition(cache);
        } else {
            // fromAssetSync parses on the calling thread; a null key keeps the result out of the
            // cache.
            LottieResult<LottieComposition> loadResult = LottieCompositionFactory.fromAssetSync(lottieView.getContext(), fileName,
                    (isCache) ? cacheKey : null);
            if(loadResult != null) {
                if (loadResult.getValue() != null) {
                    lottieView.setComposition(loadResult.getValue());
                } else if (loadResult.getException() != null) {
                    if (monitorFailureListener != null) {
                        monitorFailureListener.onResult(jsonFileName, loadResult.getException());
                    }
                }
            }
        }
        // The image folder resolves like the JSON path, e.g. "anim" plus "images" gives
        // "anim/images"; this and the steps below run even when loading failed.
        if (!TextUtils.isEmpty(imageFolderName)) {
            String imageFileName = TextUtils.isEmpty(folder) ? imageFolderName : folder + "/" + imageFolderName;
            lottieView.setImageAssetsFolder(imageFileName);
        }
        if (isLoop) {
            lottieView.setRepeatCount(LottieDrawable.INFINITE);
        } else {
            lottieView.setRepeatCount(0);
        }
        if (isPlay) {
            lottieView.playAnimation();
        }
    }

    /**
     * 3.异步读取
     * 2.1.包含子目录
     *
     */
    public static void loadAssetsFolderAsync(@NonNull ZpbLottieView lottieView, @Nullable String folder,
                                             @NonNull String jsonFileName, @Nullable String imageFolderName,
                                             boolean isLoop, boolean isPlay) {
        loadAssetsFolderAsync(lottieView, folder, jsonFileName, imageFolderName, isLoop, isPlay, true);
    }

    public static void loadAssetsFolderAsync(@NonNull ZpbLottieView lottieView, @Nullable String folder,
                                             @NonNull String jsonFileName, @Nullable String imageFolderName,
                                             boolean isLoop, boolean isPlay, boolean isCache) {
        if ((lottieView == null) || TextUtils.isEmpty(jsonFileName)) {
            return;
        }
        String fileName;
        if (!TextUtils.isEmpty(folder)) {
            fileName = folder + "/" + jsonFileName;
        } else {
            fileName = jsonFileName;
        }
        if (!fileName.endsWith(".json")) {
            fileName += ".json";
        }
        lottieView.setTag(fileName);
        String cacheKey = "asset_" + fileName;
        // fromAsset returns a task at once and loads in the background; unlike the sync variant
        // there is no direct cache lookup here, the key is only handed to the factory.
        LottieTask<LottieComposition> loadTask = LottieCompositionFactory.fromAsset(
                lottieView.getContext(), fileName, (isCache) ? cacheKey : null);
        // The image folder is set synchronously, before the task's listeners run.
        if (!TextUtils.isEmpty(imageFolderName)) {
            String imageFileName = TextUtils.isEmpty(folder) ? imageFolderName : folder + "/" + imageFolderName;
            lottieView.setImageAssetsFolder(imageFileName);
        }
        // Here looping and playback are applied only on success, inside the listener.
        loadTask.addListener(new LottieListener<LottieComposition>() {
            @Override
            public void onResult(LottieComposition lottieComposition) {
                lottieView.setComposition(lottieComposition);
                if (isLoop) {
                    lottieView.setRepeatCount(LottieDrawable.INFINITE);
                } else {
                    lottieView.setRepeatCount(0);
                }
                if (isPlay) {
                    lottieView.playAnimation();
                }
            }
        });
        loadTask.addFailureListener(new LottieListener<Throwable>() {
            @Override
            public void onResult(Throwable throwable) {
                // Failures go only to the monitor, under jsonFileName, since this path has no
                // per-call callback.
                if (monitorFailureListener != null && throwable != null) {
                    monitorFailureListener.onResult(jsonFileName, throwable);
                }
            }
        });
    }

    /**
     * 4.loadZipFile
     * 4.1.同步加载
     *
     */
    public static void loadZipFileSync(@NonNull ZpbLottieView lottieView, @NonNull String zipLottieFile,
                                       boolean isLoop, boolean isCache, boolean isPlay,
                                       @Nullable LottieListener<Throwable> failureCallBack) {
        // A null view or empty path returns silently, without calling failureCallBack.
        if (TextUtils.isEmpty(zipLottieFile) || lottieView == null){
            return;
        }
        try {
            File file = new File(zipLottieFile);
            // A missing file is reported only to failureCallBack, not to the monitor.
            if (!file.exists()) {
                if (failureCallBack != null) {
                    failureCallBack.onResult(new Exception(zipLottieFile + " this is null lottie file"));
                }
                return;
            }
            // The tag is the bare file name, so ZpbLottieView's error labels show the name without
            // its directory.
            lottieView.setTag(file.getName());
            // The key uses the absolute path, so zips with the same name in different directories
            // get separate entries.
            String cacheKey = "zip_" + file.getAbsolutePath();
            LottieComposition cache = LottieCompositionCache.getInstance().get(cacheKey);
            if (cache == null) {
                // The zip is read on the calling thread.
                LottieResult<LottieComposition> compositionLottieResult = LottieCompositionFactory.fromZipStreamSync(
                        new ZipInputStream(new FileInputStream(file)), (isCache) ? cacheKey : null);
                // On failure both the per-call callback and the monitor get the library's
                // exception, and looping and playback are still applied below.
                if (compositionLottieResult.getValue() != null){
                    lottieView.setComposition(compositionLottieResult.getValue());
                }else {
                    if (failureCallBack != null) {
                        failureCallBack.onResult(compositionLottieResult.getException());
                    }

                    if (monitorFailureListener != null) {
                        monitorFailureListener.onResult(zipLottieFile, compositionLottieResult.getException());
                    }
                }
            }else {
                lottieView.setComposition(cache);
            }

            if (isLoop) {
                lottieView.setRepeatCount(LottieDrawable.INFINITE);
            } else {
                lottieView.setRepeatCount(0);
            }
            if (isPlay) {
                lottieView.playAnimation();
            }
        } catch (Exception e) {
            // Exceptions here, such as a FileNotFoundException from opening the stream, reach only
            // failureCallBack, not the monitor.
            e.printStackTrace();
            if (failureCallBack != null) {
                failureCallBack.onResult(e);
            }
        }
    }

    /**
     * 4.loadZipFile
     * 4.1.异步加载
     *
     */
    public static void loadZipFileAsync(@NonNull ZpbLottieView lottieView, @NonNull String zipLottieFile,
                                        boolean isLoop, boolean isCache, boolean isPlay,
                                        @Nullable LottieListener<Throwable> failureCallBack) {
        if (TextUtils.isEmpty(zipLottieFile) || lottieView == null){
            return;
        }
        try {
            File file = new File(zipLottieFile);
            if (!file.exists()) {
                if (failureCallBack != null) {
                    failureCallBack.onResult(new Exception(zipLottieFile + " this is null lottie file"));
                }
                return;
            }
            lottieView.setTag(file.getName());
            String cacheKey = "zip_" + file.getAbsolutePath();

            LottieComposition cache = LottieCompositionCache.getInstance().get(cacheKey);
            if (cache == null) {
                // The stream is opened on the caller's thread and the task reads it in the
                // background; a cache hit skips the task and applies the composition at once.
                LottieTask<LottieComposition> loadTask = LottieCompositionFactory.fromZipStream(new ZipInputStream(new FileInputStream(file)), (isCache) ? cacheKey : null);
                loadTask.addListener(new LottieListener<LottieComposition>() {
                    @Override
                    public void onResult(LottieComposition lottieComposition) {
                        lottieView.setComposition(lottieComposition);
                        if (isLoop) {
                            lottieView.setRepeatCount(LottieDrawable.INFINITE);
                        } else {
                            lottieView.setRepeatCount(0);
                        }
                        if (isPlay) {
                            lottieView.playAnimation();
                        }
                    }
                });
                // Background failures reach both failureCallBack and the monitor, unlike the
                // missing-file and exception paths of this method.
                loadTask.addFailureListener(new LottieListener<Throwable>() {
                    @Override
                    public void onResult(Throwable throwable) {
                        if (failureCallBack != null) {
                            failureCallBack.onResult(throwable);
                        }

                        if (monitorFailureListener != null) {
                            monitorFailureListener.onResult(zipLottieFile, throwable);
                        }
                    }
                });
            }else {
                lottieView.setComposition(cache);
                if (isLoop) {
                    lottieView.setRepeatCount(LottieDrawable.INFINITE);
                } else {
                    lottieView.setRepeatCount(0);
                }
                if (isPlay) {
                    lottieView.playAnimation();
                }
            }

        } catch (Exception e) {
            // Only exceptions thrown while setting up the task land here; errors during the
            // background read go to the failure listener above.
            e.printStackTrace();
            if (failureCallBack != null) {
                failureCallBack.onResult(e);
            }
        }
    }

    /**
     * 5.加载网络链接
     * 5.1.基础加载方式
     *
     */
    public static void loadFromUrl(@NonNull ZpbLottieView lottieView, @NonNull String lottieUrl,
                                   ZpbLottieNetListener lottieNetListener) {
        // Loop, cache and play all default to true.
        loadFromUrl(lottieView, lottieUrl, true, true, true, lottieNetListener);
    }

    public static void loadFromUrl(@NonNull ZpbLottieView lottieView, @NonNull String lottieUrl, boolean isLoop,
                                   boolean isPlay, ZpbLottieNetListener lottieNetListener) {
        // Caching stays on for this overload.
        loadFromUrl(lottieView, lottieUrl, isLoop, true, isPlay, lottieNetListener);
    }

    /**
     * 5.加载网络链接
     * 5.2.完整加载方式
     *
     */
    public static void loadFromUrl(@NonNull ZpbLottieView lottieView, @NonNull String lottieUrl, boolean isLoop,
                                   boolean isCache, boolean isPlay, ZpbLottieNetListener lottieNetListener) {
        // Unlike the asset and zip loaders, an empty URL or null view is reported through
        // onFailure, though not to the monitor.
        if (TextUtils.isEmpty(lottieUrl) || lottieView == null) {
            if (lottieNetListener != null){
                lottieNetListener.onFailure(lottieUrl , new Exception("Lottie url this is null."));
            }

            return;
        }
        try {
            lottieView.setTag(lottieUrl);
            // The key holds the full URL, so URLs that differ in any character, query string
            // included, get separate entries.
            String cacheKey = "url_" + lottieUrl;
            LottieComposition cache = LottieCompositionCache.getInstance().get(cacheKey);
            if (cache == null){
                LottieTask<LottieComposition> loadTask = LottieCompositionFactory.fromUrl(
                        lottieView.getContext(), lottieUrl, (isCache) ? cacheKey : null);
                loadTask.addListener(new LottieListener<LottieComposition>() {
                    @Override
                    public void onResult(LottieComposition lottieComposition) {
                        lottieView.setComposition(lottieComposition);

                        if (isLoop) {
                            lottieView.setRepeatCount(LottieDrawable.INFINITE);
                        } else {
                            lottieView.setRepeatCount(0);
                        }
                        if (isPlay) {
                            lottieView.playAnimation();
                        }

                        // onSuccess fires only after the composition is set and playback started.
                        if (lottieNetListener != null){
                            lottieNetListener.onSuccess();
                        }

                    }
                });

                loadTask.addFailureListener(new LottieListener<Throwable>() {
                    @Override
                    public void onResult(Throwable throwable) {
                        if (lottieNetListener != null){
                            lottieNetListener.onFailure(lottieUrl , throwable);
                        }

                        if (monitorFailureListener != null){
                            monitorFailureListener.onResult(lottieUrl,throwable);
                        }
                    }
                });
            } else {
                lottieView.setComposition(cache);
                if (isLoop) {
                    lottieView.setRepeatCount(LottieDrawable.INFINITE);
                } else {
                    lottieView.setRepeatCount(0);
                }
                if (isPlay) {
                    lottieView.playAnimation();
                }

                // On a cache hit onSuccess runs before loadFromUrl returns, so callers can get the
                // callback synchronously.
                if (lottieNetListener != null){
                    lottieNetListener.onSuccess();
                }
            }

        } catch (Exception e) {
            // Setup exceptions are reported to both the per-call listener and the monitor, whereas
            // the zip loaders send them only to failureCallBack.
            if (lottieNetListener != null){
                lottieNetListener.onFailure(lottieUrl , e);
            }

            if (monitorFailureListener != null){
                monitorFailureListener.onResult(lottieUrl,e);
            }
        }
    }
}
