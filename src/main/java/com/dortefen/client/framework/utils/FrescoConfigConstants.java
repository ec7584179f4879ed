/*
 * Builds one lazily created Fresco ImagePipelineConfig that uses OkHttp for networking, two disk
 * caches under the app cache directory, RGB_565 bitmaps with downsampling, and a custom cache-key
 * factory. The factory keys images from the configured CDN hosts by path and query only. The same
 * image served from different CDN hosts therefore shares one cache entry, while every other URI is
 * keyed by its full string.
 */
package com.dortefen.client.framework.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.cache.common.CacheKey;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.util.ByteConstants;
import com.facebook.imagepipeline.cache.BitmapMemoryCacheKey;
import com.facebook.imagepipeline.cache.CacheKeyFactory;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.Postprocessor;
import com.dortefen.client.framework.protoconfig.constant.config.Config;

import java.io.File;

import okhttp3.OkHttpClient;

/**
 * ImagePipelineConfig工厂类
 *
 */
public class FrescoConfigConstants {

    /**
     * Built on the first call that passes a non-null context and reused afterwards. Before that, a
     * null context returns null.
     */
    private static ImagePipelineConfig sImagePipelineConfig;
    private static final int MAX_HEAP_SIZE = (int) Runtime.getRuntime().maxMemory();
    /**
     * A quarter of the VM's maximum heap; for example, a 256 MB heap gives 64 MB.
     */
    public static final int MAX_MEMORY_CACHE_SIZE = MAX_HEAP_SIZE / 4;

    public static final int MAX_DISK_CACHE_SIZE = 50 * ByteConstants.MB;
    public static final int MAX_SMALL_DISK_CACHE_SIZE = 20 * ByteConstants.MB;

    public static final int MAX_DISK_CACHE_LOW_SIZE = 30 * ByteConstants.MB;
    public static final int MAX_DISK_CACHE_VERYLOW_SIZE = 10 * ByteConstants.MB;

    public static final int MAX_SMALL_DISK_LOW_CACHE_SIZE = 10 * ByteConstants.MB;
    public static final int MAX_SMALL_DISK_VERYLOW_CACHE_SIZE = 5 * ByteConstants.MB;

    private static final String IMAGE_PIPELINE_CACHE_DIR = "fresco_images";
    private static final String IMAGE_PIPELINE_SMALL_CACHE_DIR = "fresco_images_small";


    private FrescoConfigConstants() {
    }

    public static ImagePipelineConfig getImagePipelineConfig(Context context) {
        if (sImagePipelineConfig == null && context != null) {
            sImagePipelineConfig = configureCaches(context);
        }
        return sImagePipelineConfig;
    }

    private static ImagePipelineConfig configureCaches(Context context) {
        // 配置磁盘缓存
        File baseDir = context.getCacheDir();
        // This config uses the "fresco_images_small" directory with low-disk limits of 10 MB and 5
        // MB, and is passed as the small-image cache. Both caches have a normal cap of 50 MB.
        DiskCacheConfig diskCacheConfig = DiskCacheConfig.newBuilder(context)
                .setBaseDirectoryPath(baseDir)
                .setBaseDirectoryName(IMAGE_PIPELINE_SMALL_CACHE_DIR)
                .setMaxCacheSize(MAX_DISK_CACHE_SIZE)
                .setMaxCacheSizeOnLowDiskSpace(MAX_SMALL_DISK_LOW_CACHE_SIZE)
                .setMaxCacheSizeOnVeryLowDiskSpace(MAX_SMALL_DISK_VERYLOW_CACHE_SIZE)
                .build();

        // 配置磁盘缓存
        DiskCacheConfig smallDiskCacheConfig = DiskCacheConfig.newBuilder(context)
                .setBaseDirectoryPath(baseDir)
                .setBaseDirectoryName(IMAGE_PIPELINE_CACHE_DIR)
                .setMaxCacheSize(MAX_DISK_CACHE_SIZE)
                .setMaxCacheSizeOnLowDiskSpace(MAX_DISK_CACHE_LOW_SIZE)
                .setMaxCacheSizeOnVeryLowDiskSpace(MAX_DISK_CACHE_VERYLOW_SIZE)
                .build();

        // The OkHttp client is used only by the image pipeline. RGB_565 stores 2 bytes per pixel
        // instead of 4, halving bitmap memory at the cost of alpha.
        OkHttpClient client = new OkHttpClient();
        // ImagePipelineConfig.Builder有很多可配置的项，如异常处理、图片变换、网络请求方案、日志等
        return MyOkHttpImagePipelineConfigFactory.newBuilder(context, client)
                .setDownsampleEnabled(true)
                .setBitmapsConfig(Bitmap.Config.RGB_565)
                .setBitmapMemoryCacheParamsSupplier(new MemoryCacheParamsSupplier(context))
                .setMainDiskCacheConfig(smallDiskCacheConfig)
                .setSmallImageDiskCacheConfig(diskCacheConfig)
                .setCacheKeyFactory(myCacheKeyFactory)
                .build();
    }

    private static MyCacheKeyFactory myCacheKeyFactory = new MyCacheKeyFactory();

    private static class MyCacheKeyFactory implements CacheKeyFactory {

        @Override
        public CacheKey getBitmapCacheKey(ImageRequest request, Object callerContext) {
            // Bitmap key without postprocessor fields, built from the rewritten source together
            // with the resize, rotation and decode options.
            return new BitmapMemoryCacheKey(getCacheKeySource(request.getSourceUri()), request.getResizeOptions(), request.getRotationOptions(), request.getImageDecodeOptions(), null, null, callerContext);
        }

        @Override
        public CacheKey getPostprocessedBitmapCacheKey(ImageRequest request, Object callerContext) {
            // The postprocessor's own key and class name go into the key, so the same image
            // processed differently is cached separately.
            Postprocessor postprocessor = request.getPostprocessor();
            String postprocessCacheKeyString = null;
            CacheKey postprocessorCacheKey = null;
            if (postprocessor != null) {
                postprocessorCacheKey = postprocessor.getPostprocessorCacheKey();
                postprocessCacheKeyString = postprocessor.getClass().getName();
            }

            return new BitmapMemoryCacheKey(getCacheKeySource(request.getSourceUri()), request.getResizeOptions(), request.getRotationOptions(), request.getImageDecodeOptions(), postprocessorCacheKey, postprocessCacheKeyString, callerContext);
        }

        @Override
        public CacheKey getEncodedCacheKey(ImageRequest request, Object callerContext) {
            // Encoded (undecoded) images are keyed only by the rewritten source string.
            return new SimpleCacheKey(getCacheKeySource(request.getSourceUri()));
        }

        @Override
        public CacheKey getEncodedCacheKey(ImageRequest request, Uri sourceUri, Object callerContext) {
            // Same as the overload above, but uses the explicitly passed URI instead of the
            // request's source URI.
            return new SimpleCacheKey(getCacheKeySource(sourceUri));
        }

        /**
         * 自定义缓存CacheKey，CDN域名下的图片只用路径和查询串作为缓存key
         */
        private String getCacheKeySource(Uri sourceUri) {
            // URIs without a host, such as local resources, skip the CDN check and fall back to
            // the full string.
            String hostName = sourceUri.getHost();
            if (!TextUtils.isEmpty(hostName)) {
                for (String hostCdnUrl : Config.PIC_DOWN_58CDNS) {
                    // A match means a configured CDN entry contains the host as a substring; an
                    // exact match is not required.
                    if (hostCdnUrl.contains(hostName)) {
                        String cdnPath = sourceUri.getPath();
                        String queryString = sourceUri.getQuery();
                        // Path and query are joined without a "?". For example, "/a/b.jpg" with
                        // query "w=100" becomes "/a/b.jpgw=100".
                        return cdnPath + (TextUtils.isEmpty(queryString) ? "" : queryString);
                    }
                }
            }
            return sourceUri.toString();
        }
    }


}
