package com.dortefen.bangbang.uicomponents.utils;

import android.app.Application;
import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.provider.MediaStore;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBitmapFactory;

import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * Pictures on the JVM under Robolectric's legacy graphics (the native graphics library has no Linux
 * Arm build). Fresco starts with its encoded bytes in Java buffers ({@link #frescoOnJvm}): its native
 * memory library does not load here.
 */
public class JvmImageShadows {

    public static void frescoOnJvm(Application app) {
        if (Fresco.hasBeenInitialized()) {
            Fresco.shutDown();
        }
        Fresco.initialize(app, ImagePipelineConfig.newBuilder(app).setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).build());
    }

    /**
     * The legacy BitmapFactory decodes a stream for real but ignores {@code inBitmap}; Fresco's decoder
     * hands it a pooled bitmap and refuses any other result. As Android does, this decodes into it.
     */
    @Implements(BitmapFactory.class)
    public static class ReusingBitmapFactory extends ShadowBitmapFactory {
        @Implementation
        protected static Bitmap decodeStream(InputStream is, Rect outPadding, BitmapFactory.Options opts) {
            Bitmap decoded = ShadowBitmapFactory.decodeStream(is, outPadding, opts);
            if (decoded == null || opts == null || opts.inBitmap == null || opts.inJustDecodeBounds) {
                return decoded;
            }
            int w = decoded.getWidth();
            int h = decoded.getHeight();
            int[] pixels = new int[w * h];
            decoded.getPixels(pixels, 0, w, 0, 0, w, h);
            opts.inBitmap.reconfigure(w, h, decoded.getConfig());
            opts.inBitmap.setPixels(pixels, 0, w, 0, 0, w, h);
            return opts.inBitmap;
        }
    }

    /** Saving a picture file to the gallery reads it with ImageDecoder, which legacy graphics lacks: it reads it with BitmapFactory, as before Android 10. */
    @Implements(MediaStore.Images.Media.class)
    public static class FileImagesMedia {
        @Implementation
        protected static String insertImage(ContentResolver cr, String imagePath, String name, String description) throws FileNotFoundException {
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            if (bitmap == null) {
                throw new FileNotFoundException(imagePath);
            }
            return MediaStore.Images.Media.insertImage(cr, bitmap, name, description);
        }
    }
}
