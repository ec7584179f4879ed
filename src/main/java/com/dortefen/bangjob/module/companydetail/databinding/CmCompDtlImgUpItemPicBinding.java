/*
 * Binds the cm_comp_dtl_img_up_item_pic layout: a RelativeLayout root with two ImageViews, a
 * SimpleDraweeView and a nested RelativeLayout. inflate creates the tree and passes it to bind.
 * bind finds the four children by ID in a fixed order and returns a binding holding them, or
 * throws on the first one missing. The binding only stores references and adds no behaviour to the
 * views.
 */
package com.dortefen.bangjob.module.companydetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangjob.module.companydetail.R;

public final class CmCompDtlImgUpItemPicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgUpItemDelIv;

  @NonNull
  public final ImageView imgUpItemEditIv;

  /**
   * Fresco's drawee view; the cast in bind requires the view with this ID to be a
   * SimpleDraweeView.
   */
  @NonNull
  public final SimpleDraweeView imgUpItemPicSd;

  /**
   * Typed as RelativeLayout, so bind throws ClassCastException when the view with this ID is of an
   * unrelated class.
   */
  @NonNull
  public final RelativeLayout imgUpItemTagView;

  private CmCompDtlImgUpItemPicBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgUpItemDelIv, @NonNull ImageView imgUpItemEditIv,
      @NonNull SimpleDraweeView imgUpItemPicSd, @NonNull RelativeLayout imgUpItemTagView) {
    this.rootView = rootView;
    this.imgUpItemDelIv = imgUpItemDelIv;
    this.imgUpItemEditIv = imgUpItemEditIv;
    this.imgUpItemPicSd = imgUpItemPicSd;
    this.imgUpItemTagView = imgUpItemTagView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmCompDtlImgUpItemPicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmCompDtlImgUpItemPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the layout root comes back. When attachToParent is
    // true, addView on parent follows, and parent must not be null.
    View root = inflater.inflate(R.layout.cm_comp_dtl_img_up_item_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmCompDtlImgUpItemPicBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before checking for null, so the exception names the first
    // absent view. For example, if img_up_item_pic_sd is missing, the delete and edit icons are
    // found and the drawee's ID is reported.
    missingId: {
      id = R.id.img_up_item_del_iv;
      ImageView imgUpItemDelIv = (ImageView) rootView.findViewById(id);
      if (imgUpItemDelIv == null) {
        break missingId;
      }

      id = R.id.img_up_item_edit_iv;
      ImageView imgUpItemEditIv = (ImageView) rootView.findViewById(id);
      if (imgUpItemEditIv == null) {
        break missingId;
      }

      id = R.id.img_up_item_pic_sd;
      SimpleDraweeView imgUpItemPicSd = (SimpleDraweeView) rootView.findViewById(id);
      if (imgUpItemPicSd == null) {
        break missingId;
      }

      id = R.id.img_up_item_tag_view;
      RelativeLayout imgUpItemTagView = (RelativeLayout) rootView.findViewById(id);
      if (imgUpItemTagView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a RelativeLayout.
      return new CmCompDtlImgUpItemPicBinding((RelativeLayout) rootView, imgUpItemDelIv,
          imgUpItemEditIv, imgUpItemPicSd, imgUpItemTagView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
