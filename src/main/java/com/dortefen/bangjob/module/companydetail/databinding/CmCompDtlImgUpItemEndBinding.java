/*
 * Binds the cm_comp_dtl_img_up_item_end layout: its RelativeLayout root and a single TextView
 * child. inflate passes the inflated tree to bind. bind either returns a binding holding both
 * views or throws NullPointerException naming the child's ID when that child is absent.
 */
package com.dortefen.bangjob.module.companydetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangjob.module.companydetail.R;

public final class CmCompDtlImgUpItemEndBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView imgUpItemTagView;

  private CmCompDtlImgUpItemEndBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView imgUpItemTagView) {
    this.rootView = rootView;
    this.imgUpItemTagView = imgUpItemTagView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmCompDtlImgUpItemEndBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the root has no parent layout params until it is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmCompDtlImgUpItemEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches via addView when asked, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.cm_comp_dtl_img_up_item_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmCompDtlImgUpItemEndBinding bind(@NonNull View rootView) {
    int id;
    // With only one required child, img_up_item_tag_view is the only ID that can appear in the
    // exception message.
    missingId: {
      id = R.id.img_up_item_tag_view;
      TextView imgUpItemTagView = (TextView) rootView.findViewById(id);
      if (imgUpItemTagView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, or, in the lookup above, if
      // the child is not a TextView.
      return new CmCompDtlImgUpItemEndBinding((RelativeLayout) rootView, imgUpItemTagView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
