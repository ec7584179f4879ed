/*
 * Loads Lottie compositions into a ZLottieView from bundled assets, zip files on disk or URLs,
 * then sets looping and optionally starts playback. Each loader tags the view with its source and
 * builds a cache key prefixed by the source kind ("asset_", "zip_", "url_"). The synchronous asset
 * loader and the zip and URL loaders first look up that key in LottieCompositionCache and only ask
 * LottieCompositionFactory on a miss. Synchronous loaders apply the result at once, while
 * asynchronous ones register success and failure listeners on the returned LottieTask. Failures go
 * to a per-call listener where the method takes one, and to the monitor listener set through init.
 */
package com.dortefen.bangbang.uicomponents.lottie;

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
 * Load lottie animation from assets, zip files and network
 */
public class ZLottieLoader {

    /**
     * Failure sink shared by every loader here and by ZLottieView; it stays null until init is
     * called, and each use checks for null, so failures before init are dropped.
     */
    private static ZLottieErrorListener<Throwable> monitorFailureListener;

    /**
     * <p>init lottie monitor error listener.</p>
     *
     * @param lottieMonitorError <p>
     *                           this is errorListener, that when occur lottie exception
     *                           this method be called.</p>
     */
    public static void init(ZLottieErrorListener<Throwable> lottieMonitorError) {
        // Replaces any earlier listener; passing null switches monitoring off.
        monitorFailureListener = lottieMonitorError;
    }

    public static ZLottieErrorListener<Throwable> getMonitorFailureListener() {
        return monitorFailureListener;
    }

    private ZLottieLoader() {

    }

    /**
     * Empty folder and empty image dir make name a path from the assets root with no image folder,
     * e.g. "loading" loads "loading.json".
     */
    public static void loadAssetsSync(ZLottieView lottieView, String name, boolean isLoop, boolean isPlay) {
        loadAssetsFolderSync(lottieView, "", name, "", isLoop, isPlay);
    }

    /**
     * Treats name as a folder holding data.json and an "images" subfolder, e.g. "star" loads
     * "star/data.json" with images from "star/images".
     */
    public static void loadAssetsFolderSync(ZLottieView lottieView, String name, boolean isLoop, boolean isPlay) {
        loadAssetsFolderSync(lottieView, name, "data.json", "images", isLoop, isPlay);
    }

    public static void loadAssetsFolderSync(ZLottieView lottieView, String folderName, String jsonFile,
                                            String imageDir, boolean isLoop, boolean isPlay) {
        // Caching is on by default.
        loadAssetsFolderSync(lottieView, folderName, jsonFile, imageDir, isLoop, isPlay, true);
    }

    public static void loadAssetsFolderSync(ZLottieView lottieView, String folderName, String jsonFile,
                                            String imageDir, boolean isLoop, boolean isPlay, boolean isCache) {

        // Returns without notifying anyone when there is no view or no JSON name.
        if (lottieView == null || TextUtils.isEmpty(jsonFile)) {
            return;
        }
        String filePath;
        if (!TextUtils.isEmpty(folderName)) {
            filePath = folderName + "/" + jsonFile;
        } else {
            filePath = jsonFile;
        }
        // Appends the extension when missing, e.g. folder "star" and jsonFile "data" give
        // "star/data.json".
        if (!filePath.endsWith(".json")) {
            filePath = filePath + ".json";
        }
        // ZLottieView uses the tag as the label when it reports setComposition or draw errors.
        lottieView.setTag(filePath);
        String cacheKey = "asset_" + filePath;
        // The cache is read whether or not isCache is set; isCache only decides whether a fresh
        // load is stored, since a null key is passed to the factory otherwise.
        LottieComposition composition = LottieCompositionCache.getInstance().get(cacheKey);
        if (composition != null) {
            lottieView.setComposition(composition);
        } else {
            LottieResult<LottieComposition> result = LottieCompositionFactory.fromAssetSync(lottieView.getContext(),
                    filePath, isCache ? cacheKey : null);
            if (result == null) {
            } else if (result.getValue() != null) {
                lottieView.setComposition(result.getValue());
            } else if (result.getException() != null) {
                // Reported under jsonFile rather than the full path; the view keeps its previous
                // composition, and the image folder, repeat and play steps below still run.
                if (monitorFailureListener != null) {
                    monitorFailureListener.onResult(jsonFile, result.getException());
                }
            }
        }
        if (!TextUtils.isEmpty(imageDir)) {
            // The image folder is resolved relative to folderName.
            lottieView.setImageAssetsFolder(folderName + "/" + imageDir);
        }
        if (isLoop) {
            // INFINITE loops forever; 0 plays once.
            lottieView.setRepeatCount(LottieDrawable.INFINITE);
        } else {
            lottieView.setRepeatCount(0);
        }
        if (isPlay) {
            lottieView.playAnimation();
        }
    }

    public static void loadAssetsAsync(ZLottieView lottieView, String name, boolean isLoop, boolean isPlay) {
        loadAssetsFolderAsync(lottieView, "", name, "", isLoop, isPlay);
    }

    public static void loadAssetsFolderAsync(ZLottieView lottieView, String name, boolean isLoop, boolean isPlay) {
        loadAssetsFolderAsync(lottieView, name, "data.json", "images", isLoop, isPlay);
    }

    public static void loadAssetsFolderAsync(ZLottieView lottieView, String folderName, String jsonFile,
                                             String imageDir, boolean isLoop, boolean isPlay) {
        loadAssetsFolderAsync(lottieView, folderName, jsonFile, imageDir, isLoop, isPlay, true);
    }

    public static void loadAssetsFolderAsync(
            final ZLottieView lottieView,
            String folderName,
            final String jsonFile,
            String imageDir,
            final boolean isLoop,
            final boolean isPlay,
            boolean isCache) {
        // Same guard as the synchronous form: nothing happens and no listener is called.
        if (lottieView == null || TextUtils.isEmpty(jsonFile)) {
            return;
        }
        String filePath;
        if (!TextUtils.isEmpty(folderName)) {
            filePath = folderName + "/" + jsonFile;
        } else {
            filePath = jsonFile;
        }
        if (!filePath.endsWith(".json")) {
            filePath = filePath + ".json";
        }
        lottieView.setTag(filePath);
        String cacheKey = "asset_" + filePath;
        // Unlike the synchronous form, no explicit LottieCompositionCache lookup is made before
        // creating the task.
        LottieTask<LottieComposition> lottieTask = LottieCompositionFactory.fromAsset(
                lottieView.getContext(),
                filePath,
                isCache ? cacheKey : null);

        // Set before the composition arrives so it is already in place when the success listener
        // sets the composition.
        if (!TextUtils.isEmpty(imageDir)) {
            lottieView.setImageAssetsFolder(folderName + "/" + imageDir);
        }
        // Repeat and play are applied only inside this listener, so on failure they are never
        // changed, unlike the synchronous asset loader.
        lottieTask.addListener(new LottieListener<LottieComposition>() {
            @Override
            public void onResult(@NonNull LottieComposition result) {
                lottieView.setComposition(result);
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
        lottieTask.addFailureListener(new LottieListener<Throwable>() {
            @Override
            public void onResult(@NonNull Throwable result) {
                // Reported under jsonFile; asset loaders take no per-call failure listener, so the
                // monitor is the only place this failure goes.
                if (monitorFailureListener != null && result != null) {
                    monitorFailureListener.onResult(jsonFile, result);
                }
            }
        });
    }

    /**
     * Parameter order here is isLoop, isCache, isPlay, unlike the asset loaders where isPlay
     * precedes isCache.
     */
    public static void loadZipFileSync(ZLottieView lottieView, String filePath, boolean isLoop,
                                       boolean isCache, boolean isPlay, LottieListener<Throwable> failureListener) {
        if (TextUtils.isEmpty(filePath) || lottieView == null) {
            return;
        }
        try {
            File file = new File(filePath);
            // A missing file goes only to failureListener, not to the monitor listener.
            if (!file.exists()) {
                if (failureListener != null) {
                    failureListener.onResult(new Exception(filePath + " this is null lottie file"));
                }
                return;
            }
            // The tag is the bare file name, so ZLottieView error reports show the name, not the
            // full path.
            lottieView.setTag(file.getName());
            // The key uses the absolute path, so "/a/x.zip" and "/b/x.zip" get separate entries.
            final String cacheKey = "zip_" + file.getAbsolutePath();
            // On a hit the zip is not opened at all.
            LottieComposition composition = LottieCompositionCache.getInstance().get(cacheKey);
            if (composition == null) {
                // Reads and parses the zip on the calling thread.
                LottieResult<LottieComposition> result = LottieCompositionFactory.fromZipStreamSync(
                        new ZipInputStream(new FileInputStream(file)),
                        isCache ? cacheKey : null);
                // When no value comes back, both listeners get the exception; repeat and play
                // below are still applied to whatever composition the view already had.
                if (result.getValue() != null) {
                    lottieView.setComposition(result.getValue());
                } else {
                    if (failureListener != null) {
                        failureListener.onResult(result.getException());
                    }
                    if (monitorFailureListener != null) {
                        monitorFailureListener.onResult(filePath, result.getException());
                    }
                }
            } else {
                lottieView.setComposition(composition);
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
            // Exceptions thrown while opening or reading the file reach only failureListener, and
            // the repeat and play steps are skipped.
            e.printStackTrace();
            if (failureListener != null) {
                failureListener.onResult(e);
            }
        }
    }

    /**
     * Same parameter order as loadZipFileSync.
     */
    public static void loadZipFileAsync(final ZLottieView lottieView, final String zipLottieFile, final boolean isLoop,
                                        boolean isCache, final boolean isPlay,
                                        final LottieListener<Throwable> failureListener) {
        if (TextUtils.isEmpty(zipLottieFile) || lottieView == null) {
            return;
        }
        try {
            File file = new File(zipLottieFile);
            if (!file.exists()) {
                if (failureListener != null) {
                    failureListener.onResult(new Exception(zipLottieFile + " this is null lottie file"));
                }
                return;
            }
            lottieView.setTag(file.getName());
            final String cacheKey = "zip_" + file.getAbsolutePath();
            LottieComposition composition = LottieCompositionCache.getInstance().get(cacheKey);

            // On a cache hit everything is applied before this method returns; otherwise it
            // happens later in the task listeners.
            if (composition == null) {
                LottieTask<LottieComposition> lottieTask = LottieCompositionFactory.fromZipStream(
                        new ZipInputStream(new FileInputStream(file)),
                        isCache ? cacheKey : null);
                lottieTask.addListener(new LottieListener<LottieComposition>() {
                    @Override
                    public void onResult(@Nullable LottieComposition result) {
                        // ZLottieView.setComposition catches its own exceptions and reports them
                        // to the monitor under the view's tag.
                        lottieView.setComposition(result);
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
                lottieTask.addFailureListener(new LottieListener<Throwable>() {
                    @Override
                    public void onResult(@Nullable Throwable result) {
                        // Both the caller's listener and the monitor get the same throwable, with
                        // the monitor keyed by the file path as passed in.
                        if (failureListener != null) {
                            failureListener.onResult(result);
                        }
                        if (monitorFailureListener != null) {
                            monitorFailureListener.onResult(zipLottieFile, result);
                        }
                    }
                });
            } else {
                lottieView.setComposition(composition);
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
            // Only failureListener hears exceptions thrown while setting up the task, not the
            // monitor.
            e.printStackTrace();
            if (failureListener != null) {
                failureListener.onResult(e);
            }
        }
    }

    /**
     * Loop, cache and play all default to true.
     */
    public static void loadFromUrl(ZLottieView lottieView, String url, ZLottieNetListener netListener) {
        loadFromUrl(lottieView, url, true, true, true, netListener);
    }

    public static void loadFromUrl(ZLottieView lottieView, String url, boolean isLoop, boolean isPlay,
                                   ZLottieNetListener netListener) {
        // Caching defaults to true.
        loadFromUrl(lottieView, url, isLoop, true, isPlay, netListener);
    }

    public static void loadFromUrl(
            final ZLottieView lottieView,
            final String url,
            final boolean isLoop,
            final boolean isCache,
            final boolean isPlay,
            final ZLottieNetListener lottieNetListener) {
        // Unlike the other loaders, a null view or empty URL is reported to the net listener, with
        // url possibly null; the monitor is not told.
        if (TextUtils.isEmpty(url) || lottieView == null) {
            if (lottieNetListener != null) {
                lottieNetListener.onFailure(url, new Exception("Lottie url this is null."));
            }
            return;
        }
        try {
            lottieView.setTag(url);
            // The key is the whole URL string, so URLs that differ only in their query string get
            // separate cache entries.
            final String cacheKey = "url_" + url;
            LottieComposition composition = LottieCompositionCache.getInstance().get(cacheKey);
            if (composition == null) {
                LottieTask<LottieComposition> lottieTask = LottieCompositionFactory.fromUrl(
                        lottieView.getContext(),
                        url,
                        isCache ? cacheKey : null);
                lottieTask.addListener(new LottieListener<LottieComposition>() {
                    @Override
                    public void onResult(@Nullable LottieComposition result) {
                        lottieView.setComposition(result);
                        if (isLoop) {
                            lottieView.setRepeatCount(LottieDrawable.INFINITE);
                        } else {
                            lottieView.setRepeatCount(0);
                        }

                        if (isPlay) {
                            lottieView.playAnimation();
                        }
                        // onSuccess fires after the composition is set and playback started.
                        if (lottieNetListener != null) {
                            lottieNetListener.onSuccess();
                        }
                    }
                });
                lottieTask.addFailureListener(new LottieListener<Throwable>() {
                    @Override
                    public void onResult(@Nullable Throwable result) {
                        if (lottieNetListener != null) {
                            lottieNetListener.onFailure(url, result);
                        }
                        if (monitorFailureListener != null) {
                            monitorFailureListener.onResult(url, result);
                        }
                    }
                });
            } else {
                lottieView.setComposition(composition);
                if (isLoop) {
                    lottieView.setRepeatCount(LottieDrawable.INFINITE);
                } else {
                    lottieView.setRepeatCount(0);
                }

                if (isPlay) {
                    lottieView.playAnimation();
                }
                // On a cache hit onSuccess runs synchronously, before loadFromUrl returns.
                if (lottieNetListener != null) {
                    lottieNetListener.onSuccess();
                }
            }
        } catch (Exception e) {
            // Unlike the zip loaders, exceptions here reach both the net listener and the monitor.
            if (lottieNetListener != null) {
                lottieNetListener.onFailure(url, e);
            }
            if (monitorFailureListener != null) {
                monitorFailureListener.onResult(url, e);
            }
        }
    }
}
