/*
 * Activity that crops one image named in its starting intent and returns the outcome as an
 * activity result. onCreate finds the crop and overlay views, reads the input and output URIs and
 * every option from intent extras, then applies the gesture setting for index 0. Tapping OK starts
 * an asynchronous crop on the GestureCropImageView using the format and quality that
 * processOptions stored. Its callback sets result 100 with the output data, or 404 with the error,
 * then finishes. Cancel sets 303, and load failures also end with 404.
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.Toast;

import com.didiglobal.booster.instrument.ShadowToast;
import com.soundcloud.android.crop.R;
import com.dortefen.wmda.autobury.WmdaAgent;
import com.yalantis.ucrop.callback.BitmapCropCallback;
import com.yalantis.ucrop.model.AspectRatio;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.OverlayView;
import com.yalantis.ucrop.view.TransformImageView;
import com.yalantis.ucrop.view.UCropView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class CropPicActivity extends Activity implements View.OnClickListener {

    /**
     * A gesture entry equal to ALL enables both scale and rotate in setAllowedGestures.
     */
    public static final int ALL = 3;

    @Retention(RetentionPolicy.SOURCE)
    public @interface GestureTypes {
    }

    /**
     * NONE (0) matches neither check in setAllowedGestures, so an entry of 0 disables both
     * gestures.
     */
    public static final int NONE = 0;
    public static final int SCALE = 1;
    public static final int ROTATE = 2;
    /**
     * An AllowedGestures extra replaces the default array only when it has exactly this many
     * entries. Any other length is ignored.
     */
    private static final int TABS_COUNT = 3;

    public static final Bitmap.CompressFormat DEFAULT_COMPRESS_FORMAT = Bitmap.CompressFormat.JPEG;
    public static final int DEFAULT_COMPRESS_QUALITY = 90;

    private UCropView mUCropView;
    private GestureCropImageView mGestureCropImageView;
    private OverlayView mOverlayView;

    /**
     * Overwritten in processOptions before any crop can run, so these initial values matter only
     * until onCreate finishes.
     */
    private Bitmap.CompressFormat mCompressFormat = DEFAULT_COMPRESS_FORMAT;
    private int mCompressQuality = DEFAULT_COMPRESS_QUALITY;

    /**
     * Holds one gesture mode per index, but onCreate applies only index 0, which here is SCALE
     * unless the intent supplies an array.
     */
    private int[] mAllowedGestures = new int[]{SCALE, ROTATE, ALL};

    /**
     * A completed load fades mUCropView to full opacity over 300 ms. A failed load reports the
     * exception as a 404 result and closes the activity. Rotate and scale events are ignored.
     */
    private TransformImageView.TransformImageListener mImageListener = new TransformImageView.TransformImageListener() {
        @Override
        public void onLoadComplete() {
            // The animator returned by animate() starts by itself, so no start() call is needed.
            mUCropView.animate().alpha(1).setDuration(300).setInterpolator(new AccelerateInterpolator());
        }

        @Override
        public void onLoadFailure(Exception e) {
            setResultError(e);
            finish();
        }

        @Override
        public void onRotate(float currentAngle) {
        }

        @Override
        public void onScale(float currentScale) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_pic);

        // The views and the listener must be set before setImageData, because processOptions
        // configures mGestureCropImageView and mOverlayView, and setImageUri may trigger the load
        // callbacks.
        mUCropView = findViewById(R.id.crop_ucrop);
        mGestureCropImageView = mUCropView.getCropImageView();
        mGestureCropImageView.setTransformImageListener(mImageListener);
        mOverlayView = mUCropView.getOverlayView();

        View mBtnOk = findViewById(R.id.crop_btn_ok);
        mBtnOk.setOnClickListener(this);

        View mBtnCancel = findViewById(R.id.crop_btn_cancel);
        mBtnCancel.setOnClickListener(this);

        setImageData(getIntent());
        // Runs after setImageData so that an AllowedGestures array from the intent is already in
        // place.
        setAllowedGestures(0);
    }

    private void setImageData(Intent intent) {
        Uri inputUri = intent.getParcelableExtra("com.dortefen.bangjob.InputUri");
        Uri outputUri = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Options are applied before the URI check, so they are set even when the missing-URI
        // branch then closes the activity.
        processOptions(intent);

        // Both URIs are required. If either is absent, the result is 404 carrying a
        // NullPointerException with the localized message, and the activity finishes.
        if (inputUri != null && outputUri != null) {
            try {
                mGestureCropImageView.setImageUri(inputUri, outputUri);
            } catch (Exception e) {
                setResultError(e);
                finish();
            }
        } else {
            setResultError(new NullPointerException(getString(R.string.ucrop_error_input_data_is_absent)));
            finish();
        }
    }

    /**
     * Enables scale and rotate gestures according to the gestures allowed for the given tab.
     */
    private void setAllowedGestures(int tab) {
        // The tab value indexes an array that always has three entries. For example, SCALE (1)
        // gives scale on and rotate off, ALL (3) gives both, and NONE (0) gives neither.
        mGestureCropImageView.setScaleEnabled(mAllowedGestures[tab] == ALL || mAllowedGestures[tab] == SCALE);
        mGestureCropImageView.setRotateEnabled(mAllowedGestures[tab] == ALL || mAllowedGestures[tab] == ROTATE);
    }

    /**
     * This method extracts all options from the incoming intent and sets up views properly.
     *
     * @param intent - crop calling intent
     */
    @SuppressWarnings("deprecation")
    private void processOptions(Intent intent) {
        String compressFormatName = intent.getStringExtra("com.dortefen.bangjob.CompressionFormatName");
        // An absent or empty name yields null here, and the next line turns that into JPEG.
        mCompressFormat = !TextUtils.isEmpty(compressFormatName) ? Bitmap.CompressFormat.valueOf(compressFormatName) : null;
        mCompressFormat = mCompressFormat == null ? DEFAULT_COMPRESS_FORMAT : mCompressFormat;

        // Falls back to 90 when the extra is absent, and is passed as given to cropAndSaveImage.
        mCompressQuality = intent.getIntExtra("com.dortefen.bangjob.CompressionQuality", DEFAULT_COMPRESS_QUALITY);

        int[] allowedGestures = intent.getIntArrayExtra("com.dortefen.bangjob.AllowedGestures");
        // Without a valid three-entry array, the default {SCALE, ROTATE, ALL} stays in effect.
        if (allowedGestures != null && allowedGestures.length == TABS_COUNT) {
            mAllowedGestures = allowedGestures;
        }

        // Crop image view options
        mGestureCropImageView.setMaxBitmapSize(intent.getIntExtra("com.dortefen.bangjob.MaxBitmapSize", 0));
        // The defaults are a max bitmap size of 0, a scale multiplier of 10 and a 500 ms animation
        // for wrapping the image back to the crop bounds.
        mGestureCropImageView.setMaxScaleMultiplier(intent.getFloatExtra("com.dortefen.bangjob.MaxScaleMultiplier", 10.0F));
        mGestureCropImageView.setImageToWrapCropBoundsAnimDuration(intent.getIntExtra("com.dortefen.bangjob.ImageToCropBoundsAnimDuration", 500));

        // Overlay view options
        mOverlayView.setFreestyleCropEnabled(intent.getBooleanExtra("com.dortefen.bangjob.FreeStyleCrop", false));
        // The color and width defaults come from resources when the extras are absent.
        // Resources.getColor(int) is deprecated, which is why the method suppresses deprecation
        // warnings.
        mOverlayView.setDimmedColor(intent.getIntExtra("com.dortefen.bangjob.DimmedLayerColor", getResources().getColor(R.color.ucrop_color_default_dimmed)));
        mOverlayView.setCircleDimmedLayer(intent.getBooleanExtra("com.dortefen.bangjob.CircleDimmedLayer", false));
        mOverlayView.setShowCropFrame(intent.getBooleanExtra("com.dortefen.bangjob.ShowCropFrame", true));
        mOverlayView.setCropFrameColor(intent.getIntExtra("com.dortefen.bangjob.CropFrameColor", getResources().getColor(R.color.ucrop_color_default_crop_frame)));
        mOverlayView.setCropFrameStrokeWidth(intent.getIntExtra("com.dortefen.bangjob.CropFrameStrokeWidth", getResources().getDimensionPixelSize(R.dimen.ucrop_default_crop_frame_stoke_width)));
        mOverlayView.setShowCropGrid(intent.getBooleanExtra("com.dortefen.bangjob.ShowCropGrid", true));
        // Without extras the grid is drawn as 2 rows by 2 columns.
        mOverlayView.setCropGridRowCount(intent.getIntExtra("com.dortefen.bangjob.CropGridRowCount", 2));
        mOverlayView.setCropGridColumnCount(intent.getIntExtra("com.dortefen.bangjob.CropGridColumnCount", 2));
        mOverlayView.setCropGridColor(intent.getIntExtra("com.dortefen.bangjob.CropGridColor", getResources().getColor(R.color.ucrop_color_default_crop_grid)));
        mOverlayView.setCropGridCornerColor(intent.getIntExtra("com.dortefen.bangjob.CropGridCornerColor", getResources().getColor(R.color.ucrop_color_default_crop_grid)));
        mOverlayView.setCropGridStrokeWidth(intent.getIntExtra("com.dortefen.bangjob.CropGridStrokeWidth", getResources().getDimensionPixelSize(R.dimen.ucrop_default_crop_grid_stoke_width)));

        // Aspect ratio options
        float targetAspectRatio = intent.getFloatExtra("com.dortefen.bangjob.AspectRatioTarget", 0);
        float aspectRatioX = intent.getFloatExtra("com.dortefen.bangjob.AspectRatioX", 0);
        float aspectRatioY = intent.getFloatExtra("com.dortefen.bangjob.AspectRatioY", 0);

        int aspectRatioSelectedByDefault = intent.getIntExtra("com.dortefen.bangjob.AspectRatioSelectedByDefault", 0);
        ArrayList<AspectRatio> aspectRatioList = intent.getParcelableArrayListExtra("com.dortefen.bangjob.AspectRatioOptions");

        // The ratio is chosen by precedence: a positive target wins, then positive X and Y, then
        // the selected list entry, else 0. For example, a target of 0 with X=16 and Y=9 gives
        // 16/9, about 1.78.
        if (targetAspectRatio > 0) {
            mGestureCropImageView.setTargetAspectRatio(targetAspectRatio);
        } else if (aspectRatioX > 0 && aspectRatioY > 0) {
            mGestureCropImageView.setTargetAspectRatio(aspectRatioX / aspectRatioY);
        } else if (aspectRatioList != null && aspectRatioSelectedByDefault < aspectRatioList.size()) {
            mGestureCropImageView.setTargetAspectRatio(aspectRatioList.get(aspectRatioSelectedByDefault).getAspectRatioX() / aspectRatioList.get(aspectRatioSelectedByDefault).getAspectRatioY());
        } else {
            mGestureCropImageView.setTargetAspectRatio(0.0F);
        }

        // Result bitmap max size options
        int maxSizeX = intent.getIntExtra("com.dortefen.bangjob.MaxSizeX", 0);
        int maxSizeY = intent.getIntExtra("com.dortefen.bangjob.MaxSizeY", 0);

        // Both limits must be positive. If either is 0 or absent, neither setter is called.
        if (maxSizeX > 0 && maxSizeY > 0) {
            mGestureCropImageView.setMaxResultImageSizeX(maxSizeX);
            mGestureCropImageView.setMaxResultImageSizeY(maxSizeY);
        }
    }

    /**
     * Sets the URI of the result image with additional info as the activity result.
     */
    protected void setResultUri(Uri uri, float resultAspectRatio, int offsetX, int offsetY, int imageWidth, int imageHeight) {
        // Success uses result code 100. It carries the output URI under MediaStore.EXTRA_OUTPUT
        // plus the ratio, the size and the offsets reported by the crop.
        setResult(100, new Intent()
                .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .putExtra("com.dortefen.bangjob.CropAspectRatio", resultAspectRatio)
                .putExtra("com.dortefen.bangjob.ImageWidth", imageWidth)
                .putExtra("com.dortefen.bangjob.ImageHeight", imageHeight)
                .putExtra("com.dortefen.bangjob.OffsetX", offsetX)
                .putExtra("com.dortefen.bangjob.OffsetY", offsetY));
    }

    /**
     * Sets the error as the activity result.
     */
    protected void setResultError(Throwable throwable) {
        // Failure uses result code 404, with the Throwable stored as a Serializable extra.
        setResult(404, new Intent().putExtra("com.dortefen.bangjob.Error", throwable));
    }

    /**
     * Performs crop of the source image
     */
    protected void cropAndSaveImage() {
        // Returns immediately. The result is set and the activity closed only when one of the
        // callbacks below runs.
        mGestureCropImageView.cropAndSaveImage(mCompressFormat, mCompressQuality, new BitmapCropCallback() {
            @Override
            public void onBitmapCropped(Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight) {
                // The ratio reported is the view's target ratio at the moment the crop completes.
                setResultUri(resultUri, mGestureCropImageView.getTargetAspectRatio(), offsetX, offsetY, imageWidth, imageHeight);
                finish();
            }

            @Override
            public void onCropFailure(Throwable t) {
                setResultError(t);
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        if (v.getId() == R.id.crop_btn_ok) {
            // Disabling OK keeps further taps from starting a second crop while the first is still
            // running. The button is never re-enabled, because both callbacks finish the activity.
            v.setEnabled(false);
            Toast toast = Toast.makeText(this, "正在处理中，请稍候", Toast.LENGTH_LONG);
            ShadowToast.show(toast);
            cropAndSaveImage();
        } else if (v.getId() == R.id.crop_btn_cancel) {
            // Cancel returns code 303 with no data intent.
            setResult(303);
            finish();
        }
    }
}
