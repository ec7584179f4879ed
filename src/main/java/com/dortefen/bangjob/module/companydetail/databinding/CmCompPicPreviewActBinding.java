/*
 * Connects the cm_comp_pic_preview_act layout to code: the root LinearLayout plus an IMHeadBar and
 * an IMPhotoView found by id. inflate creates the tree, and bind, the only caller of the private
 * constructor, either fills every field or throws.
 */
package com.dortefen.bangjob.module.companydetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMPhotoView;
import com.dortefen.bangjob.module.companydetail.R;

public final class CmCompPicPreviewActBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMHeadBar ihbTitle;

  @NonNull
  public final IMPhotoView ipvContent;

  private CmCompPicPreviewActBinding(@NonNull LinearLayout rootView, @NonNull IMHeadBar ihbTitle,
      @NonNull IMPhotoView ipvContent) {
    this.rootView = rootView;
    this.ihbTitle = ihbTitle;
    this.ipvContent = ipvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmCompPicPreviewActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the root itself, so bind receives the layout root rather than the
   * parent. A null parent with attachToParent true fails at addView.
   */
  @NonNull
  public static CmCompPicPreviewActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cm_comp_pic_preview_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmCompPicPreviewActBinding bind(@NonNull View rootView) {
    // Each lookup writes its id here first, so after a break this names the first view not found.
    // If ihb_title exists but ipv_content does not, the message names ipv_content.
    int id;
    missingId: {
      id = R.id.ihb_title;
      IMHeadBar ihbTitle = rootView.findViewById(id);
      if (ihbTitle == null) {
        break missingId;
      }

      id = R.id.ipv_content;
      IMPhotoView ipvContent = rootView.findViewById(id);
      if (ipvContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new CmCompPicPreviewActBinding((LinearLayout) rootView, ihbTitle, ipvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
