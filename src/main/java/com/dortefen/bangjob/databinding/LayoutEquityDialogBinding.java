/*
 * Binds the equity dialog layout, whose root is a FrameLayout, to a ShapeTextView, two
 * LinearLayouts, a Fresco SimpleDraweeView and a ZLottieView. Callers either inflate the layout or
 * pass an inflated root to bind, and then fill in the views. bind checks the five ids in a fixed
 * order and throws NullPointerException naming the first missing one, so no binding ever exists
 * with a null field.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.lottie.ZLottieView;
import com.dortefen.bangjob.R;
import com.dortefen.hrg.zpwidgets.ShapeTextView;

public final class LayoutEquityDialogBinding implements ViewBinding {
  /**
   * Kept private. getRoot returns it typed as FrameLayout, which the cast in bind ensures.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeTextView equityDialogBtn;

  /**
   * Two LinearLayout fields share a type, so mixing them up still compiles; only the id each one
   * is looked up by in bind ties it to its view.
   */
  @NonNull
  public final LinearLayout equityDialogItemLayout;

  @NonNull
  public final LinearLayout equityDialogLayout;

  /**
   * Fresco's image view. The binding only holds the reference and loads no image into it.
   */
  @NonNull
  public final SimpleDraweeView equityDialogTopImg;

  /**
   * The animation view is bound but never started here; playing it is left to the caller.
   */
  @NonNull
  public final ZLottieView equityMediaLottie;

  private LayoutEquityDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeTextView equityDialogBtn, @NonNull LinearLayout equityDialogItemLayout,
      @NonNull LinearLayout equityDialogLayout, @NonNull SimpleDraweeView equityDialogTopImg,
      @NonNull ZLottieView equityMediaLottie) {
    this.rootView = rootView;
    this.equityDialogBtn = equityDialogBtn;
    this.equityDialogItemLayout = equityDialogItemLayout;
    this.equityDialogLayout = equityDialogLayout;
    this.equityDialogTopImg = equityDialogTopImg;
    this.equityMediaLottie = equityMediaLottie;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEquityDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attaching fixed to false and attaches by hand afterwards. A true flag with a
   * null parent throws NullPointerException at addView.
   */
  @NonNull
  public static LayoutEquityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_equity_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEquityDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is kept in step with each lookup, so the code after this block can name the view that was
    // not found.
    missingId: {
      id = R.id.equity_dialog_btn;
      ShapeTextView equityDialogBtn = rootView.findViewById(id);
      if (equityDialogBtn == null) {
        break missingId;
      }

      id = R.id.equity_dialog_item_layout;
      LinearLayout equityDialogItemLayout = rootView.findViewById(id);
      if (equityDialogItemLayout == null) {
        break missingId;
      }

      id = R.id.equity_dialog_layout;
      LinearLayout equityDialogLayout = rootView.findViewById(id);
      if (equityDialogLayout == null) {
        break missingId;
      }

      id = R.id.equity_dialog_top_img;
      SimpleDraweeView equityDialogTopImg = rootView.findViewById(id);
      if (equityDialogTopImg == null) {
        break missingId;
      }

      id = R.id.equity_media_lottie;
      ZLottieView equityMediaLottie = rootView.findViewById(id);
      if (equityMediaLottie == null) {
        break missingId;
      }

      return new LayoutEquityDialogBinding((FrameLayout) rootView, equityDialogBtn,
          equityDialogItemLayout, equityDialogLayout, equityDialogTopImg, equityMediaLottie);
    }
    // getResourceName gives the package:type/entry name, so the message shows a readable id
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
