/*
 * A bottom sheet that lets the user choose between taking a photo and picking one from the album,
 * or cancel. onCreate sets the content and sizes the window to half the screen height at the
 * bottom. It then pins the sheet at that height and wires the three options. A photo or album tap
 * dismisses the sheet before calling the listener given to the constructor.
 */
package com.dortefen.client.module.video.live.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.utils.ScreenUtils;
import com.dortefen.client.framework.base.RxBottomSheetDialog;
import com.dortefen.client.module.video.live.R;
import com.dortefen.client.module.video.live.listener.OnLivePictureSelectListener;
import com.dortefen.wmda.autobury.WmdaAgent;

/**
 * 图像获取方式选择Dialog
 */
public class LivePictureChooseDialog extends RxBottomSheetDialog implements View.OnClickListener {

    private IMTextView mTvCamera;
    private IMTextView mTvAlbum;
    private IMTextView mTvCancel;
    private OnLivePictureSelectListener mOnLivePictureSelectListener;

    public LivePictureChooseDialog(Context context, OnLivePictureSelectListener listener) {
        super(context);
        mOnLivePictureSelectListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come first, because the window setup, the bottom sheet lookup and the view lookups
        // all need the content in place.
        setContentView(R.layout.dialog_live_picture_choose);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, getDialogHeight());
            window.setGravity(Gravity.BOTTOM);
        }
        // Runs after the content is set because the Material design_bottom_sheet container exists
        // only once the dialog has wrapped the content.
        cancelDrag();
        initView();
    }

    private void initView() {
        mTvCamera = findViewById(R.id.tv_camera);
        mTvAlbum = findViewById(R.id.tv_album);
        mTvCancel = findViewById(R.id.tv_cancel);
        mTvCamera.setOnClickListener(this);
        mTvAlbum.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        WmdaAgent.onViewClick(view);
        int id = view.getId();
        // With a null listener, the camera and album options neither dismiss the sheet nor act,
        // and only cancel still closes it.
        if (id == R.id.tv_camera) { // 拍照
            if (mOnLivePictureSelectListener != null) {
                dismiss();
                mOnLivePictureSelectListener.cameraClick();
            }
        } else if (id == R.id.tv_album) { // 从手机相册选择
            if (mOnLivePictureSelectListener != null) {
                dismiss();
                mOnLivePictureSelectListener.albumClick();
            }
        } else if (id == R.id.tv_cancel) { // 取消
            dismiss();
        }
    }

    private void cancelDrag() {
        View bottomSheet = getDelegate().findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            // Made transparent so the layout's own background shows instead of the container's
            // default.
            bottomSheet.setBackgroundColor(Color.TRANSPARENT);
            BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);
            // Without this, a downward drag could hide the sheet. Setting the peek height to the
            // full dialog height opens it fully expanded rather than partly collapsed.
            behavior.setHideable(false);
            behavior.setPeekHeight(getDialogHeight());
        }
    }

    /**
     * Half the screen height in pixels, used for both the window and the peek height so they
     * match. For example, a 2000-pixel screen gives 1000.
     */
    private int getDialogHeight() {
        return (int) (ScreenUtils.getScreenHeight(context) * 0.5);
    }
}
