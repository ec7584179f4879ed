/*
 * Lets the user mosaic an image named by the "path" intent extra and returns the edited copy to
 * the caller. A remote URL is fetched through the image loader, while a local file is decoded
 * scaled to fit 512 by 512. Either bitmap is handed to IMMosaicView on a background AsyncTask.
 * Each load, recover or save first sets the busy state, and its final callback clears it.
 * Completing writes the view's bitmap as a JPEG on external storage, asks the media scanner to
 * index it, and returns srcPath and dstPath with RESULT_OK.
 */
package com.dortefen.bangjob.common.view.mosaicpicture;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.dortefen.bangbang.uicomponents.IMButton;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.utils.ImageLoaderUtils;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.utils.CompressUtils;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.common.view.activity.BaseActivity;

import java.io.File;

public class IMMosaicActivity extends BaseActivity implements OnClickListener {

    private IMMosaicView mMosaicView;

    private IMHeadBar mHeadBar;

    private IMButton mRecoverButton;

    private IMButton mCompleteButton;

    /**
     * mSrcPath is echoed back unchanged as "srcPath"; mDstPath is written by SaveImage on its
     * worker thread and read afterwards in its onPostExecute.
     */
    private String mSrcPath;
    private String mDstPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.common_activity_mosaic);

        // With no "path" extra nothing is loaded and the busy state is never set, so the view
        // stays empty.
        mSrcPath = getIntent().getStringExtra("path");
        mMosaicView = (IMMosaicView) findViewById(R.id.mosaic_view);

        mHeadBar = (IMHeadBar) findViewById(R.id.mosaic_headbar);
        mHeadBar.setOnBackClickListener(new IMHeadBar.IOnBackClickListener() {

            @Override
            public void onBackClick(View view) {
                IMMosaicActivity.this.finish();
            }
        });

        mRecoverButton = (IMButton) findViewById(R.id.recover_button);
        if (mRecoverButton != null) {
            mRecoverButton.setOnClickListener(this);
        }

        mCompleteButton = (IMButton) findViewById(R.id.complete_button);
        if (mCompleteButton != null) {
            mCompleteButton.setOnClickListener(this);
        }

        Logger.d("IMMosaic", "mSrcPath=" + mSrcPath);
        if (mSrcPath != null) {
            // A substring test, so any path containing a URL scheme anywhere is treated as remote.
            if (mSrcPath.contains("http://") || mSrcPath.contains("https://")) {
                setOnBusy(true);
                ImageView iv = (ImageView) findViewById(R.id.mosaic_image_view);
                ImageLoader.getInstance().displayImage(mSrcPath, iv, ImageLoaderUtils.getDefaultOptions(), mImageLoadingListener);
            } else {
                setOnBusy(true);
                // The decode runs here on the UI thread; only the hand-off to the mosaic view runs
                // in the background task.
                Bitmap bitmap = CompressUtils.getCompressedBitmap(mSrcPath, 512.0f, 512.0f);
                new LoadImageByLocal().execute(bitmap);
            }
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.recover_button:
                recoverImage();
                break;
            case R.id.complete_button:
                complete();
                break;
        }
    }

    /**
     * Failure and cancellation clear the busy state directly; success passes the bitmap to
     * LoadImageByLocal, whose onPostExecute clears it instead.
     */
    private ImageLoadingListener mImageLoadingListener = new ImageLoadingListener() {
        @Override
        public void onLoadingStarted(String imageUri, View view) {
            Logger.d("IMMosaic", "onLoadingStarted  view=" + view);
        }

        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            Logger.d("IMMosaic", "onLoadingFailed  imageUri:" + imageUri + "  failReason:" + failReason.getCause());
            setOnBusy(false);
        }

        @Override
        public void onLoadingComplete(String imageUri, View view, final Bitmap loadedImage) {
            Logger.d("IMMosaic", "onLoadingComplete  imageUri:" + imageUri);
            // The view receives the result of Bitmap.createBitmap on the loaded image rather than
            // the loader's bitmap itself.
            Bitmap bitmap = Bitmap.createBitmap(loadedImage);
            new LoadImageByLocal().execute(bitmap);
        }

        @Override
        public void onLoadingCancelled(String imageUri, View view) {
            Logger.d("IMMosaic", "onLoadingCancelled view=" + view);
            setOnBusy(false);
        }
    };


    /**
     * Runs only when the view reports a mosaic has been applied; otherwise the click does nothing
     * and no busy state is shown.
     */
    private void recoverImage() {
        if (mMosaicView != null && mMosaicView.isMosaic()) {
            setOnBusy(true);
            new RecoverImage().execute();
        }
    }

    /**
     * With no mosaic applied the activity finishes without calling setResult, so the caller gets
     * Android's default canceled result and no dstPath.
     */
    private void complete() {
        if (mMosaicView != null && !mMosaicView.isMosaic()) {
            finish();
        } else {
            setOnBusy(true);
            new SaveImage().execute();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMosaicView != null) {
            mMosaicView.destroy();
        }
    }

    /**
     * The -1 returned on an exception is ignored by onPostExecute, which redraws and clears the
     * busy state in both cases.
     */
    class RecoverImage extends AsyncTask<Void, Integer, Integer> {

        @Override
        protected Integer doInBackground(Void... args) {
            if (mMosaicView != null) {
                try {
                    mMosaicView.recoverBitmap();
                } catch (Exception e) {
                    return -1;
                }
            }
            return 0;
        }

        @Override
        protected void onPostExecute(Integer result) {
            // 刷新图片
            if (mMosaicView != null) {
                mMosaicView.invalidate();
            }
            setOnBusy(false);
        }
    }

    /**
     * Returns -1 when the incoming bitmap is null or loadBitmap throws; it returns 0 when the view
     * is missing, so no toast is shown then.
     */
    class LoadImageByLocal extends AsyncTask<Bitmap, Integer, Integer> {

        @Override
        protected Integer doInBackground(Bitmap... args) {
            if (mMosaicView != null) {
                try {
                    if (args[0] == null) {
                        return -1;
                    }
                    mMosaicView.loadBitmap(args[0]);
                } catch (Exception e) {
                    Logger.d("IMMosaic", "loadBitmap failed: " + e);
                    return -1;
                }
            }
            return 0;
        }

        @Override
        protected void onPostExecute(Integer result) {
            // 刷新图片
            if (mMosaicView != null) {
                mMosaicView.invalidate();
                // Both a redraw and a re-measure are requested because the view now holds a newly
                // loaded bitmap.
                mMosaicView.requestLayout();
            }
            setOnBusy(false);
            // Any non-zero result shows the load-failure toast after the busy state is cleared.
            if (result != 0) {
                Toast.makeText(IMMosaicActivity.this, "图片加载失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    class SaveImage extends AsyncTask<Void, Integer, Integer> {

        @Override
        protected Integer doInBackground(Void... args) {
            if (mMosaicView != null) {
                Bitmap b = mMosaicView.getBitmap();
                // The current time in milliseconds names the file, so each save gets a new JPEG
                // name in the same images folder.
                File dstfile = new File(Environment.getExternalStorageDirectory() + "/58bangjob/images/" + System.currentTimeMillis() + ".jpg");
                File outFile = CompressUtils.compressAndSaveBitmap(b, dstfile);
                // The path is taken from the file that compressAndSaveBitmap returns, not from
                // dstfile.
                mDstPath = outFile.getPath();
            }
            return 0;
        }

        @Override
        protected void onPostExecute(Integer result) {
            Intent it = new Intent();
            // Broadcasting a scan request for the saved file lets the media store index it.
            it.setAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            it.setData(Uri.fromFile(new File(mDstPath)));
            sendBroadcast(it);
            setOnBusy(false);

            // The caller receives both paths in the result bundle, under "srcPath" and "dstPath",
            // before the activity finishes.
            Intent intent = new Intent();
            Bundle b = new Bundle();
            b.putString("srcPath", mSrcPath);
            b.putString("dstPath", mDstPath);
            intent.putExtras(b);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }
}
