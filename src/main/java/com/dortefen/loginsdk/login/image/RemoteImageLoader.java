/*
 * Loads a bitmap from a URL into an ImageView through BitmapRequest. It keeps one pending call and
 * passes that call to cancel whenever a new load starts or reset is called. The target is set
 * either by load or by inflating RemoteViews into a parent. loadIntoTarget uses the target itself
 * if it is an ImageView, otherwise its first direct ImageView child. Bitmaps are applied on the UI
 * thread through TaskExecutor.
 */
package com.dortefen.loginsdk.login.image;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RemoteViews;

import com.dortefen.loginsdk.executor.TaskExecutor;
import com.dortefen.loginsdk.network.BitmapRequest;
import com.dortefen.loginsdk.task.callback.ICallback;

import okhttp3.Call;

public class RemoteImageLoader {

    private View target;
    private Call call;

    /**
     * 将 RemoteViews 添加至视图中
     */
    public RemoteImageLoader applyRemoteViews(View parent, RemoteViews remoteViews) {
        // Inflates only when remoteViews is non-null and the parent is a ViewGroup; otherwise
        // target keeps its previous value.
        if (remoteViews != null && parent instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) parent;
            View remoteView = remoteViews.apply(parent.getContext(), vg);
            vg.addView(remoteView);
            target = remoteView;
        }
        return this;
    }

    public void load(ImageView view, String url) {
        target = view;
        loadBitmap(view, url);
    }

    public void reset() {
        cancelRequest();
        target = null;
    }

    public void loadIntoTarget(String url) {
        ImageView view = null;
        if (target instanceof ImageView) {
            view = (ImageView) target;
        } else if (target instanceof ViewGroup) {
            ViewGroup myGroup = (ViewGroup) target;
            final int childCount = myGroup.getChildCount();
            // Searches direct children only, not nested groups; a target with no ImageView child
            // makes the call a no-op.
            for (int i = 0; i < childCount; i++) {
                if (((ViewGroup) target).getChildAt(i) instanceof ImageView) {
                    view = (ImageView) ((ViewGroup) target).getChildAt(i);
                    break;
                }
            }
        }
        if (view == null) {
            return;
        }
        loadBitmap(view, url);
    }

    public void loadImage(ImageView view, String url, boolean resetImgPadding) {
        load(view, url);
    }

    private void loadBitmap(final ImageView image, String url) {
        // The previous call is passed to BitmapRequest.cancel first, so a null or empty url still
        // cancels without starting a new fetch.
        cancelRequest();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        call = BitmapRequest.fetchBitmap(url, new ICallback<Bitmap>() {
            @Override
            public void call(final Bitmap bitmap) {
                // A null or recycled bitmap is ignored, and the view keeps its current image.
                if (image == null || bitmap == null || bitmap.isRecycled()) {
                    return;
                }
                TaskExecutor.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        image.setImageBitmap(bitmap);
                    }
                });
            }
        });
    }

    private void cancelRequest() {
        BitmapRequest.cancel(call);
    }

}
