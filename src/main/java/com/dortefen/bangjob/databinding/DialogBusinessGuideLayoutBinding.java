/*
 * Holds typed references to the views of the dialog_business_guide_layout layout. Either inflate
 * overload inflates that layout and hands the new tree to bind; a caller that already has the tree
 * can call bind directly. bind looks up every required child under the root and builds the
 * instance with all fields set once. A missing child stops binding with a NullPointerException
 * that names the absent id.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangjob.R;
import com.dortefen.hrg.zpwidgets.ShapeTextView;

public final class DialogBusinessGuideLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView bgSdv;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ShapeTextView btnOk;

  @NonNull
  public final TextView cardBestPriceTv;

  @NonNull
  public final SimpleDraweeView cardBgSdv;

  @NonNull
  public final TextView cardContentTv;

  @NonNull
  public final TextView cardOldPriceTv;

  @NonNull
  public final TextView cardValidityTv;

  /**
   * Not looked up by id: bind stores the root view itself here, so this is the same instance
   * getRoot returns.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final SimpleDraweeView titleImgSdv;

  private DialogBusinessGuideLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull SimpleDraweeView bgSdv, @NonNull ImageView btnClose, @NonNull ShapeTextView btnOk,
      @NonNull TextView cardBestPriceTv, @NonNull SimpleDraweeView cardBgSdv,
      @NonNull TextView cardContentTv, @NonNull TextView cardOldPriceTv,
      @NonNull TextView cardValidityTv, @NonNull FrameLayout root,
      @NonNull SimpleDraweeView titleImgSdv) {
    this.rootView = rootView;
    this.bgSdv = bgSdv;
    this.btnClose = btnClose;
    this.btnOk = btnOk;
    this.cardBestPriceTv = cardBestPriceTv;
    this.cardBgSdv = cardBgSdv;
    this.cardContentTv = cardContentTv;
    this.cardOldPriceTv = cardOldPriceTv;
    this.cardValidityTv = cardValidityTv;
    this.root = root;
    this.titleImgSdv = titleImgSdv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBusinessGuideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBusinessGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets a non-null parent supply layout params, and it makes
    // inflate return the layout root rather than the parent. The addView below then attaches the
    // root. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_business_guide_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBusinessGuideLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so when a lookup returns null the break leaves id
    // naming that exact view. Example: if card_content_tv is absent, the five earlier lookups
    // succeed, the break fires with id = R.id.card_content_tv, and the exception names that
    // resource.
    missingId: {
      id = R.id.bg_sdv;
      SimpleDraweeView bgSdv = rootView.findViewById(id);
      if (bgSdv == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      ShapeTextView btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.card_best_price_tv;
      TextView cardBestPriceTv = rootView.findViewById(id);
      if (cardBestPriceTv == null) {
        break missingId;
      }

      id = R.id.card_bg_sdv;
      SimpleDraweeView cardBgSdv = rootView.findViewById(id);
      if (cardBgSdv == null) {
        break missingId;
      }

      id = R.id.card_content_tv;
      TextView cardContentTv = rootView.findViewById(id);
      if (cardContentTv == null) {
        break missingId;
      }

      id = R.id.card_old_price_tv;
      TextView cardOldPriceTv = rootView.findViewById(id);
      if (cardOldPriceTv == null) {
        break missingId;
      }

      id = R.id.card_validity_tv;
      TextView cardValidityTv = rootView.findViewById(id);
      if (cardValidityTv == null) {
        break missingId;
      }

      // The root is cast rather than searched, so it needs no null check. A rootView that is not a
      // FrameLayout fails here with ClassCastException, not with the missing-id exception.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.title_img_sdv;
      SimpleDraweeView titleImgSdv = rootView.findViewById(id);
      if (titleImgSdv == null) {
        break missingId;
      }

      return new DialogBusinessGuideLayoutBinding((FrameLayout) rootView, bgSdv, btnClose, btnOk,
          cardBestPriceTv, cardBgSdv, cardContentTv, cardOldPriceTv, cardValidityTv, root,
          titleImgSdv);
    }
    // getResourceName turns the numeric id into its "package:id/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
