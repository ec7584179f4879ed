/*
 * Picture popup shown after an operations video: it loads the image with Fresco, resizes the view
 * to the image's aspect ratio, and passes clicks on the picture to OperationClickHandler with the
 * link. show() builds the dialog, blocks the back key and outside touches, and returns a
 * PublishSubject. That subject emits true and completes when the dialog is dismissed, whether by
 * the close button, a picture click or a failed image load. Trace events carry the "report" value
 * read from the image URL.
 */
package com.dortefen.bangjob.common.operations.video;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.operations.OperationClickHandler;
import com.dortefen.bangbang.uicomponents.utils.FrescoUtils;
import com.dortefen.bangjob.operations.utils.OperationsUtils;
import com.dortefen.bangjob.permission.LogProxy;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.roll.RollRxDialog;

import rx.Observable;
import rx.subjects.PublishSubject;

public class OperationPopWindowDialog extends RollRxDialog {
    private String TAG = "OperationPopWindowDialog";
    private SimpleDraweeView imageIV;

    private ImageView closeIV;

    private String imageUrl;

    private String linkUrl;

    private String reportType;

    private PublishSubject<Boolean> subject;

    private Context mContext;

    public OperationPopWindowDialog(Context context, int themeResId, String imgUrl, String linkUrl) {
        super(context, themeResId);
        this.imageUrl = imgUrl;
        this.linkUrl = linkUrl;
        mContext = context;

        // The "report" value of the image URL is appended to every trace event name this dialog
        // sends.
        this.reportType = OperationsUtils.getParamFromRul(imageUrl, "report");
        this.subject = PublishSubject.create();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        getWindow().setBackgroundDrawableResource(R.color.dialog_background);

        setContentView(R.layout.popwin_dialog);
        closeIV = findViewById(R.id.popwin_close);
        imageIV = findViewById(R.id.popwin_pic);

        FrescoUtils.displayImage(imageUrl, imageIV, new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFailure(String id, Throwable throwable) {
                super.onFailure(id, throwable);
                LogProxy.d(TAG, "FrescoUtils.displayImage load image error,just close");
                // A picture that fails to load dismisses the dialog, which also emits true to the
                // caller.
                OperationPopWindowDialog.this.dismiss();
            }

            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                super.onFinalImageSet(id, imageInfo, animatable);
                int w = imageInfo.getWidth();
                int h = imageInfo.getHeight();
                int width = OperationPopWindowDialog.this.imageIV.getWidth();

                ViewGroup.LayoutParams params = OperationPopWindowDialog.this.imageIV.getLayoutParams();
                // Height follows the image's aspect ratio at the current view width: a
                // 600-pixel-wide view showing a 750×1000 image gets 600 × (1000/750) = 800.
                params.height = (int) (width * ((float) h / w));
                OperationPopWindowDialog.this.imageIV.setLayoutParams(params);
            }
        });

        ZCMTrace.trace(pageInfo(), "zcm_kpdh_dialog_show_" + reportType);

        // Without a link the picture is not clickable, and only the close button ends the dialog.
        if (!TextUtils.isEmpty(linkUrl)) {
            imageIV.setOnClickListener(v -> {
                ZCMTrace.trace(pageInfo(), "zcm_kpdh_dialog_click_" + reportType);
                OperationClickHandler.handlerClick(mContext, linkUrl, "zcm_video_pop");
                dismiss();
            });
        }

        closeIV.setOnClickListener(v -> {
            dismiss();
            ZCMTrace.trace(pageInfo(), "zcm_kpdh_dialog_close_" + reportType);
        });

    }

    @Override
    public void dismiss() {
        // Emitting here covers every way the dialog closes. A PublishSubject does not replay, so
        // only subscribers present at dismissal receive the value.
        subject.onNext(true);
        subject.onCompleted();
        super.dismiss();
    }

    private PublishSubject<Boolean> getmSubjects() {
        return subject;
    }


    public static Observable<Boolean> show(Context context, String imgUrl, String linkUrl) {
        // With no context or no picture URL nothing is shown and false is returned at once.
        if (context == null || TextUtils.isEmpty(imgUrl)) {
            return Observable.just(false);
        }

        OperationPopWindowDialog dialog = new OperationPopWindowDialog(context, R.style.dialog_goku, imgUrl, linkUrl);
        dialog.setCanceledOnTouchOutside(false);
        // Returns true for the back key, consuming it so back never closes the dialog.
        dialog.setOnKeyListener((dialog1, keyCode, event) -> event.getKeyCode() == KeyEvent.KEYCODE_BACK);
        dialog.show();

        return dialog.getmSubjects();
    }
}
