/*
 * Loads an image from a URL string through the Fresco image pipeline and hands a decoded Bitmap to
 * a FrescoBitmapCallback. loadImageBitmap checks its input and parses the URL into a Uri without
 * throwing. It then passes the Uri to fetchBitmap, which starts the fetch and subscribes a
 * listener whose results are delivered through the UI-thread executor. The returned DataSource
 * lets the caller close or cancel the request.
 */
package com.dortefen.hrg.adapter.utils;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.dortefen.hrg.minicard.utils.XMINICardLog;

public class JobFrescoLoadUtil {

    public static DataSource<CloseableReference<CloseableImage>> loadImageBitmap(String url, final FrescoBitmapCallback<Bitmap> callback) {
        // An empty URL or a null callback returns null without calling the callback.
        if (TextUtils.isEmpty(url) || callback == null) {
            return null;
        }
        try {
            return fetchBitmap(safeParseUri(url), callback);
        } catch (Exception e) {
            // If starting the fetch throws, the callback gets onFailure synchronously, before this
            // method returns null.
            XMINICardLog.exception(e);
            callback.onFailure(safeParseUri(url),e);
        }
        return null;
    }

    /**
     * Never throws and never returns null: a parse error or a null parse result falls back to
     * Uri.EMPTY.
     */
    private static Uri safeParseUri(String url) {
        try {
            Uri uri = Uri.parse(url);
            if (uri == null) {
                uri = Uri.EMPTY;
            }
            return uri;
        } catch (Throwable e) {
            XMINICardLog.exception(e);
        }
        return Uri.EMPTY;
    }

    private static DataSource<CloseableReference<CloseableImage>> fetchBitmap(final Uri imageUri, final FrescoBitmapCallback<Bitmap> callback) {
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(imageUri).build();
        DataSource<CloseableReference<CloseableImage>> dataSource = ImagePipelineFactory.getInstance().getImagePipeline().fetchDecodedImage(imageRequest, null);

        // The subscriber runs on UiThreadImmediateExecutorService, so every callback method is
        // invoked on the UI thread.
        dataSource.subscribe(new BaseBitmapDataSubscriber() {

            @Override
            public void onNewResultImpl(Bitmap bitmap) {

                if (bitmap != null && !bitmap.isRecycled()) {
                    // The pipeline owns the decoded bitmap only for the duration of this call, so
                    // the callback receives a copy it can keep.
                    Bitmap copyBitmap = bitmap.copy(bitmap.getConfig(), bitmap.isMutable());
                    callback.onSuccess(imageUri, copyBitmap);
                } else {
                    callback.onFailure(imageUri, new RuntimeException("bitmap null"));
                }
            }

            @Override
            public void onCancellation(DataSource<CloseableReference<CloseableImage>> dataSource) {
                super.onCancellation(dataSource);
                callback.onCancel(imageUri);
            }

            @Override
            public void onFailureImpl(DataSource dataSource) {
                // getFailureCause may be null, so onFailure can receive a null Throwable here.
                Throwable e = dataSource != null ? dataSource.getFailureCause() : null;
                callback.onFailure(imageUri, e);
            }

        }, UiThreadImmediateExecutorService.getInstance());
        return dataSource;
    }
}
