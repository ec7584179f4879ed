/*
 * Static helpers load a Lottie composition into a ZpbPositionLottieView from assets, a zip file on
 * disk or a URL, in blocking or task-based form, then set looping and optional playback. Each load
 * tags the view with its path, file name or URL and builds a source-prefixed
 * LottieCompositionCache key ("asset_", "zip_", "url_"). All loaders except the asynchronous asset
 * one apply a cached composition without reading the source. A process-wide listener set by init
 * is told of failures at the points noted below, keyed by name, path or URL. The short overloads
 * only fill in defaults and delegate.
 */
package com.dortefen.jobb.position.share.lottie;

import android.text.TextUtils;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieResult;
import com.airbnb.lottie.LottieTask;
import com.airbnb.lottie.model.LottieCompositionCache;

import java.io.File;
import java.io.FileInputStream;
import java.util.zip.ZipInputStream;

/**
 * 封装lottie的各种加载方法
 */
public class ZpbPositionLottieLoader {
    /**
     * It is shared by all loads and is null until init runs; each report site checks for null, so
     * failures before init go unreported here.
     */
    private static ZpbPositionLottieErrorListener<Throwable> monitorFailureListener;

    /**
     * Replaces any earlier listener; passing null turns monitoring off.
     */
    public static void init(ZpbPositionLottieErrorListener<Throwable> errorListener) {
        monitorFailureListener = errorListener;
    }

    public static ZpbPositionLottieErrorListener<Throwable> getMonitorFailureListener() {
        return monitorFailureListener;
    }

    private ZpbPositionLottieLoader() {
    }

    // asset目录加载
    public static void loadAssetsSync(final ZpbPositionLottieView lottieView, final String fileName, final boolean loop, final boolean autoPlay) {
        // An empty folder and an empty image folder make the file name alone the asset path with
        // no image folder set, e.g. "loading" becomes "loading.json".
        loadAssetsFolderSync(lottieView, "", fileName, "", loop, autoPlay);
    }

    public static void loadAssetsFolderSync(final ZpbPositionLottieView lottieView, final String lottieFolderName, final boolean loop, final boolean autoPlay) {
        // Assumes a folder holding data.json with an images subfolder, e.g. folder "guide" loads
        // "guide/data.json" with images from "guide/images".
        loadAssetsFolderSync(lottieView, lottieFolderName, "data.json", "images", loop, autoPlay);
    }

    public static void loadAssetsFolderSync(final ZpbPositionLottieView lottieView, final String lottieFolderName,
                                            final String jsonName, final String imageAssetsFolderName, final boolean loop, final boolean autoPlay) {
        loadAssetsFolderSync(lottieView, lottieFolderName, jsonName, imageAssetsFolderName, loop, autoPlay, true);
    }

    public static void loadAssetsFolderSync(final ZpbPositionLottieView lottieView, final String lottieFolderName,
                                            final String jsonName, final String imageAssetsFolderName,
                                            final boolean loop, final boolean autoPlay, final boolean cache) {

        // A null view or an empty JSON name returns silently, without telling any listener.
        if (lottieView == null || TextUtils.isEmpty(jsonName)) {
            return;
        }

        String lottieJsonRelativePath;
        if (!TextUtils.isEmpty(lottieFolderName)) {
            lottieJsonRelativePath = lottieFolderName + "/" + jsonName;
        } else {
            lottieJsonRelativePath = jsonName;
        }

        // The extension is added only when missing, so "data" and "data.json" resolve to the same
        // asset path and cache key.
        if (!lottieJsonRelativePath.endsWith(".json")) {
            lottieJsonRelativePath = lottieJsonRelativePath + ".json";
        }

        lottieView.setTag(lottieJsonRelativePath);

        // The "asset_" prefix keeps asset entries apart from zip and URL entries with the same
        // name, e.g. "asset_guide/data.json".
        String cacheKey = "asset_" + lottieJsonRelativePath;
        // The lookup runs even when cache is false; false only passes a null key below, so a new
        // result isn't stored.
        LottieComposition composition = LottieCompositionCache.getInstance().get(cacheKey);

        if (composition != null) {
            lottieView.setComposition(composition);
        } else {
            // Reads and parses the asset on the calling thread.
            LottieResult<LottieComposition> result = LottieCompositionFactory.fromAssetSync(lottieView.getContext(),
                    lottieJsonRelativePath, !cache ? null : cacheKey);
            if (result != null) {
                if (result.getValue() != null) {
                    lottieView.setComposition(result.getValue());
                } else {
                    // Failures go only to the monitor listener, keyed by jsonName rather than the
                    // full path, since this method takes no caller listener.
                    if (result.getException() != null && monitorFailureListener != null) {
                        monitorFailureListener.onResult(jsonName, result.getException());
                    }
                }
            }
        }

        //需要默认的images
        if (!TextUtils.isEmpty(imageAssetsFolderName)) {
            lottieView.setImageAssetsFolder(lottieFolderName + "/" + imageAssetsFolderName);
        }
        //repeatCount=-1 无限循环，repeatCount=0 不循环
        if (loop) {
            // Looping and playback are applied after the load attempt whether or not a composition
            // was set.
            lottieView.setRepeatCount(-1);
        } else {
            lottieView.setRepeatCount(0);
        }
        //立即播放
        if (autoPlay) {
            lottieView.playAnimation();
        }
    }

    public static void loadAssetsAsync(final ZpbPositionLottieView lottieView, final String fileName,
                                       final boolean loop, final boolean autoPlay) {
        loadAssetsFolderAsync(lottieView, "", fileName, "", loop, autoPlay);
    }

    public static void loadAssetsFolderAsync(final ZpbPositionLottieView lottieView, String lottieFolderName, final boolean loop, final boolean autoPlay) {
        loadAssetsFolderAsync(lottieView, lottieFolderName, "data.json", "images", loop, autoPlay);
    }

    public static void loadAssetsFolderAsync(final ZpbPositionLottieView lottieView, final String lottieFolderName, final String jsonName, final String imageAssetsFolderName, final boolean loop, final boolean autoPlay) {
        loadAssetsFolderAsync(lottieView, lottieFolderName, jsonName, imageAssetsFolderName, loop, autoPlay, true);
    }


    public static void loadAssetsFolderAsync(final ZpbPositionLottieView lottieView, final String lottieFolderName,
                                             final String jsonName, final String imageAssetsFolderName, final boolean loop, final boolean autoPlay, final boolean cache) {

        if (lottieView == null || TextUtils.isEmpty(jsonName)) {
            return;
        }

        String lottieJsonRelativePath;
        if (!TextUtils.isEmpty(lottieFolderName)) {
            lottieJsonRelativePath = lottieFolderName + "/" + jsonName;
        } else {
            lottieJsonRelativePath = jsonName;
        }

        if (!lottieJsonRelativePath.endsWith(".json")) {
            lottieJsonRelativePath = lottieJsonRelativePath + ".json";
        }

        lottieView.setTag(lottieJsonRelativePath);
        String cacheKey = "asset_" + lottieJsonRelativePath;
        // Unlike the sync variant, there is no explicit cache lookup here; the outcome arrives
        // through the task listeners below.
        LottieTask<LottieComposition> task =
                LottieCompositionFactory.fromAsset(lottieView.getContext(), lottieJsonRelativePath, !cache ? null : cacheKey);

        //需要默认的images
        if (!TextUtils.isEmpty(imageAssetsFolderName)) {
            lottieView.setImageAssetsFolder(lottieFolderName + "/" + imageAssetsFolderName);
        }

        // Looping and playback are set only on success here, not unconditionally as in the sync
        // variant.
        task.addListener(new LottieListener<LottieComposition>() {
            @Override
            public void onResult(LottieComposition composition) {
                lottieView.setComposition(composition);
                if (loop) {
                    lottieView.setRepeatCount(-1);
                } else {
                    lottieView.setRepeatCount(0);
                }
                if (autoPlay) {
                    lottieView.playAnimation();
                }
            }
        });

        task.addFailureListener(new LottieListener<Throwable>() {
            @Override
            public void onResult(Throwable e) {
                if (monitorFailureListener != null && e != null) {
                    monitorFailureListener.onResult(jsonName, e);
                }
            }
        });
    }

    // zip文件加载
    public static void loadZipFileSync(final ZpbPositionLottieView lottieView, final String zipFilePath,
                                        final boolean loop, final boolean cache, final boolean autoPlay, final LottieListener<Throwable> failureListener) {
        // The argument order here is loop, cache, autoPlay, not the asset loaders' loop, autoPlay,
        // cache. A null view or an empty path returns without calling failureListener.
        if (TextUtils.isEmpty(zipFilePath) || lottieView == null) {
            return;
        }

        try {
            File zipFile = new File(zipFilePath);
            // A missing file is reported only to failureListener, not the monitor, and the view's
            // tag stays unchanged.
            if (!zipFile.exists()) {
                if (failureListener != null) {
                    failureListener.onResult(new Exception(zipFilePath + " this is null lottie file"));
                }
                return;
            }
            lottieView.setTag(zipFile.getName());
            // The key uses only the file name, so /a/anim.zip and /b/anim.zip share
            // "zip_anim.zip", and whichever was cached first is reused for both.
            String cacheKey = "zip_" + zipFile.getName();
            LottieComposition composition = LottieCompositionCache.getInstance().get(cacheKey);

            if (composition == null) {
                // Parses on the calling thread; with cache false, the null key keeps the result
                // out of LottieCompositionCache.
                LottieResult<LottieComposition> result = LottieCompositionFactory.fromZipStreamSync(new ZipInputStream(new FileInputStream(zipFile)), !cache ? null : cacheKey);
                if (result.getValue() != null) {
                    lottieView.setComposition(result.getValue());
                } else {
                    // Both the caller's listener and the monitor, keyed by the full path, receive
                    // the same cause.
                    if (failureListener != null) {
                        failureListener.onResult(result.getException());
                    }
                    if (monitorFailureListener != null) {
                        monitorFailureListener.onResult(zipFilePath, result.getException());
                    }
                }
            } else {
                lottieView.setComposition(composition);
            }

            if (loop) {
                lottieView.setRepeatCount(-1);
            } else {
                lottieView.setRepeatCount(0);
            }
            if (autoPlay) {
                lottieView.playAnimation();
            }
        } catch (Exception ex) {
            // Exceptions thrown above, such as opening the file, go only to failureListener; the
            // monitor isn't told.
            ex.printStackTrace();
            if (failureListener != null) {
                failureListener.onResult(ex);
            }
        }
    }

    // zip文件加载
    public static void loadZipFileAsync(final ZpbPositionLottieView lottieView, final String zipFilePath,
                                         final boolean loop, final boolean cache, final boolean autoPlay,
                                         final LottieListener<Throwable> failureListener) {
        if (TextUtils.isEmpty(zipFilePath) || lottieView == null) {
            return;
        }

        try {
            File zipFile = new File(zipFilePath);
            if (!zipFile.exists()) {
                if (failureListener != null) {
                    failureListener.onResult(new Exception(zipFilePath + " this is null lottie file"));
                }
                return;
            }
            lottieView.setTag(zipFile.getName());

            String cacheKey = "zip_" + zipFile.getName();
            LottieComposition composition = LottieCompositionCache.getInstance().get(cacheKey);

            if (composition == null) {
                // The task's listeners below configure the view on success and notify both
                // listeners on failure.
                LottieTask<LottieComposition> task = LottieCompositionFactory
                        .fromZipStream(new ZipInputStream(new FileInputStream(zipFile)), !cache ? null : cacheKey);
                task.addListener(new LottieListener<LottieComposition>() {
                    @Override
                    public void onResult(LottieComposition composition) {
                        lottieView.setComposition(composition);
                        if (loop) {
                            lottieView.setRepeatCount(-1);
                        } else {
                            lottieView.setRepeatCount(0);
                        }
                        if (autoPlay) {
                            lottieView.playAnimation();
                        }
                    }
                });

                task.addFailureListener(new LottieListener<Throwable>() {
                    @Override
                    public void onResult(Throwable e) {
                        if (failureListener != null) {
                            failureListener.onResult(e);
                        }
                        if (monitorFailureListener != null) {
                            monitorFailureListener.onResult(zipFilePath, e);
                        }
                    }
                });
            } else {
                // A cache hit is applied at once on the calling thread, with no task and no
                // listener call.
                lottieView.setComposition(composition);
                if (loop) {
                    lottieView.setRepeatCount(-1);
                } else {
                    lottieView.setRepeatCount(0);
                }
                if (autoPlay) {
                    lottieView.playAnimation();
                }
            }
        } catch (Exception ex) {
            // Only setup exceptions reach here; task failures arrive through the failure listener
            // above.
            ex.printStackTrace();
            if (failureListener != null) {
                failureListener.onResult(ex);
            }
        }
    }

    public static void loadFromUrl(final ZpbPositionLottieView lottieView, final String urls, final ZpbPositionLottieNetListener lottieNetListener) {
        // Loop, cache and autoPlay all default to true.
        loadFromUrl(lottieView, urls, true, true, true, lottieNetListener);
    }

    public static void loadFromUrl(final ZpbPositionLottieView lottieView, final String urls, final boolean loop, final boolean autoPlay, final ZpbPositionLottieNetListener lottieNetListener) {
        // Keeps cache on; this overload takes loop then autoPlay, while the full one takes loop,
        // cache, autoPlay.
        loadFromUrl(lottieView, urls, loop, true, autoPlay, lottieNetListener);
    }

    public static void loadFromUrl(final ZpbPositionLottieView lottieView, final String urls,
                                   final boolean loop, final boolean cache, final boolean autoPlay,
                                   final ZpbPositionLottieNetListener lottieNetListener) {

        // Unlike the other loaders, empty input is reported, to lottieNetListener only, even when
        // the view is null.
        if (TextUtils.isEmpty(urls) || lottieView == null) {
            if (lottieNetListener != null) {
                lottieNetListener.onFailure(urls, new Exception("Lottie url this is null."));
            }
            return;
        }

        try {
            lottieView.setTag(urls);
            // The whole URL string is the key, so URLs that differ only in their query are cached
            // separately.
            String cacheKey = "url_" + urls;
            LottieComposition composition = LottieCompositionCache.getInstance().get(cacheKey);
            if (composition == null) {
                LottieTask<LottieComposition> task = LottieCompositionFactory.fromUrl(lottieView.getContext(), urls, !cache ? null : cacheKey);
                task.addListener(new LottieListener<LottieComposition>() {
                    @Override
                    public void onResult(LottieComposition composition) {
                        lottieView.setComposition(composition);
                        if (loop) {
                            lottieView.setRepeatCount(-1);
                        } else {
                            lottieView.setRepeatCount(0);
                        }
                        if (autoPlay) {
                            lottieView.playAnimation();
                        }
                        // onSuccess fires only after the composition is set and playback is
                        // configured.
                        if (lottieNetListener != null) {
                            lottieNetListener.onSuccess();
                        }
                    }
                });

                task.addFailureListener(new LottieListener<Throwable>() {
                    @Override
                    public void onResult(Throwable e) {
                        if (lottieNetListener != null) {
                            lottieNetListener.onFailure(urls, e);
                        }
                        // Download or parse failures reach both the caller and the monitor, keyed
                        // by the URL.
                        if (monitorFailureListener != null) {
                            monitorFailureListener.onResult(urls, e);
                        }
                    }
                });
            } else {
                lottieView.setComposition(composition);
                if (loop) {
                    lottieView.setRepeatCount(-1);
                } else {
                    lottieView.setRepeatCount(0);
                }
                if (autoPlay) {
                    lottieView.playAnimation();
                }
                // A cache hit reports success before this method returns, while a download reports
                // later from the task.
                if (lottieNetListener != null) {
                    lottieNetListener.onSuccess();
                }
            }
        } catch (Exception ex) {
            // Setup exceptions are reported to both listeners, the same way as task failures.
            if (lottieNetListener != null) {
                lottieNetListener.onFailure(urls, ex);
            }
            if (monitorFailureListener != null) {
                monitorFailureListener.onResult(urls, ex);
            }
        }

    }
}
