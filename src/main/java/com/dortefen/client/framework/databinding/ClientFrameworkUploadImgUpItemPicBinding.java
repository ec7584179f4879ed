/*
 * Binds an upload-image item with a RelativeLayout root, a delete ImageView, a Fresco
 * SimpleDraweeView and a nested RelativeLayout. Inflation always ends in bind, which checks the
 * three children in order and throws if one is absent. Any binding it returns therefore has every
 * field set.
 */
package com.dortefen.client.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.client.framework.R;

public final class ClientFrameworkUploadImgUpItemPicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgUpItemDelIv;

  @NonNull
  public final SimpleDraweeView imgUpItemPicSd;

  @NonNull
  public final RelativeLayout imgUpItemTagView;

  private ClientFrameworkUploadImgUpItemPicBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgUpItemDelIv, @NonNull SimpleDraweeView imgUpItemPicSd,
      @NonNull RelativeLayout imgUpItemTagView) {
    this.rootView = rootView;
    this.imgUpItemDelIv = imgUpItemDelIv;
    this.imgUpItemPicSd = imgUpItemPicSd;
    this.imgUpItemTagView = imgUpItemTagView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientFrameworkUploadImgUpItemPicBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientFrameworkUploadImgUpItemPicBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view; parent only shapes the layout params. The
    // manual addView below runs only when attachToParent is true, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.client_framework_upload_img_up_item_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientFrameworkUploadImgUpItemPicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // Leaving this block with break skips the return and lands on the throw. At that point id
    // names the lookup that returned null.
    missingId: {
      id = R.id.img_up_item_del_iv;
      ImageView imgUpItemDelIv = rootView.findViewById(id);
      if (imgUpItemDelIv == null) {
        break missingId;
      }

      id = R.id.img_up_item_pic_sd;
      // The assignment to a typed local casts the result. A view with this id but another class
      // throws ClassCastException, not the missing-view error.
      SimpleDraweeView imgUpItemPicSd = rootView.findViewById(id);
      if (imgUpItemPicSd == null) {
        break missingId;
      }

      // Checked last, so if several children are absent, an earlier missing one is the one
      // reported.
      id = R.id.img_up_item_tag_view;
      RelativeLayout imgUpItemTagView = rootView.findViewById(id);
      if (imgUpItemTagView == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException.
      return new ClientFrameworkUploadImgUpItemPicBinding((RelativeLayout) rootView, imgUpItemDelIv,
          imgUpItemPicSd, imgUpItemTagView);
    }
    // getResourceName maps the recorded int id to its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
