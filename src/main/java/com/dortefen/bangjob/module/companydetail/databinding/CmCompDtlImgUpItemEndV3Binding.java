/*
 * Binds the cm_comp_dtl_img_up_item_end_v3 layout: a RelativeLayout root holding one required
 * TextView. The inflate methods build the tree from that resource and pass it to bind. bind finds
 * the TextView by ID and returns the binding, or throws NullPointerException naming the ID when
 * the view is missing.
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

public final class CmCompDtlImgUpItemEndV3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView imgUpItemTagView;

  private CmCompDtlImgUpItemEndV3Binding(@NonNull RelativeLayout rootView,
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
  public static CmCompDtlImgUpItemEndV3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached and without a parent, leaving placement of getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmCompDtlImgUpItemEndV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the layout root is returned. A true
    // attachToParent then calls addView on parent, which must be non-null.
    View root = inflater.inflate(R.layout.cm_comp_dtl_img_up_item_end_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmCompDtlImgUpItemEndV3Binding bind(@NonNull View rootView) {
    int id;
    // The single lookup sets id first, so the error path below reports img_up_item_tag_view
    // whenever this TextView is absent.
    missingId: {
      id = R.id.img_up_item_tag_view;
      TextView imgUpItemTagView = (TextView) rootView.findViewById(id);
      if (imgUpItemTagView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new CmCompDtlImgUpItemEndV3Binding((RelativeLayout) rootView, imgUpItemTagView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
