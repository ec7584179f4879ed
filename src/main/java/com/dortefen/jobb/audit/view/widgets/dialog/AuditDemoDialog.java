/*
 * Shows an example (title, tips and the first example picture) in a bottom sheet that opens
 * expanded to most of the screen height. The static showDialog is the entry point and skips null
 * input. The constructor builds the views and fills the data, and show() sizes the sheet. The
 * close icon and confirm button each notify the listener and dismiss, and every dismissal also
 * calls onOutsideClick. The picture loads through Fresco, and the view's layout switches between
 * portrait and landscape fitting once the real image size is known.
 */
package com.dortefen.jobb.audit.view.widgets.dialog;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dortefen.jobb.audit.R;
import com.dortefen.jobb.audit.utils.ArrayUtils;
import com.dortefen.bangbang.uicomponents.utils.ScreenUtils;
import com.dortefen.jobb.information.view.widgets.base.RxBottomSheetDialog;
import com.dortefen.jobb.audit.view.widgets.base.fresco.JobDraweeView;
import com.dortefen.jobb.audit.view.widgets.base.fresco.UriUtil;
import com.dortefen.jobb.audit.vo.formbean.AuditExampleInfo;

public class AuditDemoDialog extends RxBottomSheetDialog {

  private ImageView closeImage;
  private TextView closeButton;
  private TextView titleView;
  private TextView contentView;
  private JobDraweeView demoImageView;
  private OnDemoDialogListener mListener;
  private AuditExampleInfo demoVO;

  public AuditDemoDialog(Context context, AuditExampleInfo demo, OnDemoDialogListener listener) {
    super(context);
    this.demoVO = demo;
    mListener = listener;
    initView();
    initData();
  }

  private void initView() {
    setContentView(R.layout.zpb_audit_dialog_demo);
    setRadiusBg();
    closeImage = findViewById(R.id.zpb_audit_demo_close);
    closeButton = findViewById(R.id.zpb_audit_demo_button);
    // On a close tap the listener gets onCloseClick here, then onOutsideClick from dismiss().
    closeImage.setOnClickListener(view -> {
      if (mListener != null) {
        mListener.onCloseClick();
      }
      dismiss();
    });
    closeButton.setOnClickListener(view -> {
      if (mListener != null) {
        mListener.onConfirmClick();
      }
      dismiss();
    });
    titleView = findViewById(R.id.zpb_audit_demo_title);
    contentView = findViewById(R.id.zpb_audit_demo_content);
    demoImageView = findViewById(R.id.zpb_audit_img_correct_pic);
  }

  @Override
  public void dismiss() {
    // Called on every dismissal, including after the close and confirm buttons, so those paths
    // notify the listener twice; a back press or an outside tap, which go through cancel and
    // dismiss, reach only this callback.
    if (mListener != null) {
      mListener.onOutsideClick();
    }
    super.dismiss();
  }

  @Override
  public void show() {

    // Sizing is applied after super.show(); if the sheet container is not found, the sheet keeps
    // its default size.
    super.show();
    View bottomSheet = findViewById(com.google.android.material.R.id.design_bottom_sheet);
    if (bottomSheet != null) {
      ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
      // Height is 85% of the screen height minus the navigation bar; for a 2400 px screen with a
      // 120 px bar that is (2400 - 120) × 0.85 ≈ 1938 px, cut to an int.
      layoutParams.height = (int) ((ScreenUtils.getScreenHeight(getContext()) - ScreenUtils.getNavBarHeight(getContext())) * 0.8500000238418579);
      bottomSheet.setLayoutParams(layoutParams);
      BottomSheetBehavior bsb = BottomSheetBehavior.from(bottomSheet);
      // Using the same value as the peek height and forcing STATE_EXPANDED makes the sheet open at
      // full size instead of stopping at a shorter peek.
      bsb.setPeekHeight((int) ((ScreenUtils.getScreenHeight(getContext()) - ScreenUtils.getNavBarHeight(getContext())) * 0.8500000238418579));
      bsb.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
  }

  private void initData() {
    if (demoVO != null) {
      titleView.setText(demoVO.exampleTitle);
      contentView.setText(demoVO.exampleTips);
      // Only the first URL is used; an empty list or a blank URL leaves the image view without a
      // controller.
      if (!ArrayUtils.isEmpty(demoVO.examplePicUrls)) {
        String imageUrl = demoVO.examplePicUrls.get(0);
        if (!TextUtils.isEmpty(imageUrl)) {
          demoImageView.setController(
              Fresco.newDraweeControllerBuilder()
                  .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                      super.onFinalImageSet(id, imageInfo, animatable);
                      // The layout is left alone if the dialog or view is gone or the size is
                      // unknown; the zero checks also keep the division below from dividing by
                      // zero.
                      if (getContext() == null || demoImageView.getParent() == null || imageInfo == null || imageInfo.getHeight() == 0 || imageInfo.getWidth() == 0) {
                        return;
                      }
                      int height = imageInfo.getHeight();
                      int width = imageInfo.getWidth();
                      // For example, a 600×1200 image gives 0.5 and takes the portrait branch
                      // below; a 1200×600 image gives 2.0 and takes the landscape branch.
                      float aspectRatio = (float) width / (float) height;

                      // Portrait images fill the height and take their width from the aspect
                      // ratio; landscape and square images fill the width instead.
                      if (width < height) {
                        demoImageView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                        demoImageView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                      } else {
                        demoImageView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        demoImageView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                      }
                      demoImageView.setAspectRatio(aspectRatio);
                    }
                  })
                  .setUri(UriUtil.parseUri(imageUrl)).build());
        }
      }
    }
  }

  public static void showDialog(Context context, AuditExampleInfo demoVO, OnDemoDialogListener listener) {
    // With a null context or example, nothing is shown and the listener is never called.
    if (context == null || demoVO == null) {
      return;
    }
    AuditDemoDialog demoDialog = new AuditDemoDialog(context, demoVO, listener);
    demoDialog.show();
  }

  @Override
  public void setRadiusBg() {
    // Clears the container background so the layout's own background shows, and makes the sheet
    // non-hideable so it cannot be swiped away.
    View bottomSheet = this.getDelegate().findViewById(com.google.android.material.R.id.design_bottom_sheet);
    if (bottomSheet != null) {
      bottomSheet.setBackgroundColor(android.graphics.Color.TRANSPARENT);
      final BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
      behavior.setHideable(false);
    }
  }


  /**
   * onOutsideClick follows each of the other two callbacks, because dismiss() sends it every time.
   */
  public interface OnDemoDialogListener {
    void onCloseClick();

    void onOutsideClick();

    void onConfirmClick();
  }
}
