/*
 * Lets the user pick a square region of an image file given by path and returns the saved result.
 * Once the container is laid out, a posted runnable fits the image into it and adds a CuterBitmap
 * view with a square border; the image is movable but not zoomable. Pressing the header's right
 * button saves the view's bitmap as a JPEG in an images folder on external storage on an I/O
 * thread. It then finishes with RESULT_OK and the absolute file path under the extra "value".
 */
package com.dortefen.bangjob.common.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.example.cuter.CuterBitmap;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMHeadBar.IOnRightBtnClickListener;
import com.dortefen.bangjob.R;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.bangjob.common.rx.view.RxActivity;
import com.dortefen.bangjob.common.utils.CompressUtils;

import java.io.File;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CropActivity extends RxActivity implements IOnRightBtnClickListener {

    public static final String PARAM_STRING_PATH = "CropActivity.param_string_path";

    private String path;
    private IMHeadBar headBar;
    private FrameLayout containerView;
    private CuterBitmap cview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        path = getIntent().getStringExtra(PARAM_STRING_PATH);
        headBar = (IMHeadBar) findViewById(R.id.headBar);
        headBar.enableDefaultBackEvent(this);
        headBar.setOnRightBtnClickListener(this);
        containerView = (FrameLayout) findViewById(R.id.containerView);
        // Posting waits for layout, because the container's width and height are zero before it is
        // measured.
        containerView.post(initCropView);
    }

    /**
     * Only the header is read, not the pixels. The image is scaled by the smaller of the two width
     * and height ratios against the full width and 80% of the height; the border side is the
     * shorter scaled side. For example, a 2000x1000 image in a 1080x1600 container gives ratios
     * 0.54 and 1.28, a 1080x540 view and a 540-pixel square.
     */
    private Runnable initCropView = new Runnable() {

        @Override
        public void run() {
            Options ops = new Options();
            ops.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, ops);
            int bw = ops.outWidth;
            int bh = ops.outHeight;
            int vw = containerView.getWidth();
            int vh = (int) (containerView.getHeight() * 0.8);

            float sw = vw * 1.f / bw;
            float sh = vh * 1.f / bh;
            float min = Math.min(sw, sh);
            int dw = (int) (bw * min);
            int dh = (int) (bh * min);
            int size = Math.min(dw, dh);

            cview = new CuterBitmap(CropActivity.this);
            cview.setSource("file://" + path);
            cview.setBgColor(0x00000000);
            cview.setBorderColor(0xff888888);
            cview.setBorderSize(3);
            cview.setBorderWH(size,size);
            cview.setRoundColor(0xff000000);
            cview.setRoundSize(14);
            cview.setZoom(false);
            cview.setMovePic(true);

            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(dw, dh);
            lp.gravity = Gravity.CENTER;
            containerView.addView(cview, lp);
        }
    };

    @Override
    public void onRightBtnClick(View view) {
        Subscription subscription = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // 在这里保存裁剪后的bitmap到目录sdcard/58bangjob/images下。
                File dir = new File(Environment.getExternalStorageDirectory() + "/58bangjob/images");
                // The name is the current millisecond count, so two saves in the same millisecond
                // would share a file.
                String fileName = String.valueOf(System.currentTimeMillis()) + ".jpg";
                File picFile = new File(dir, fileName);
                Bitmap bitmap = cview.getBitmap();
                CompressUtils.compressAndSaveBitmap(bitmap, picFile);
                // The absolute path is delivered on the main thread, where it is returned as the
                // result.
                subscriber.onNext(picFile.getAbsolutePath());
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                        Intent intent=new Intent();
                        intent.putExtra("value",s);
                        setResult(RESULT_OK,intent);
                        finish();
                    }
                });
        // Handed to the base class's addSubscription so the save subscription is tracked with the
        // activity's others.
        addSubscription(subscription);
    }

}
