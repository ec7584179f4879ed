/*
 * Binds a layout whose root is a RelativeLayout holding one required TextView. The inflate methods
 * build the tree and defer to bind, which looks the TextView up by ID and throws a
 * NullPointerException with that ID's resource name when it is missing.
 */
package com.dortefen.client.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.client.framework.R;

public final class ClientFrameworkItemImgUpItemEndBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView imgUpItemTagView;

  private ClientFrameworkItemImgUpItemEndBinding(@NonNull RelativeLayout rootView,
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
  public static ClientFrameworkItemImgUpItemEndBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientFrameworkItemImgUpItemEndBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-derived layout params.
    // Attachment, if requested, happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.client_framework_item_img_up_item_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientFrameworkItemImgUpItemEndBinding bind(@NonNull View rootView) {
    int id;
    // Only one view is checked, so any failure names img_up_item_tag_view.
    missingId: {
      id = R.id.img_up_item_tag_view;
      TextView imgUpItemTagView = rootView.findViewById(id);
      if (imgUpItemTagView == null) {
        break missingId;
      }

      // The cast requires the passed root to be a RelativeLayout, otherwise ClassCastException is
      // thrown here.
      return new ClientFrameworkItemImgUpItemEndBinding((RelativeLayout) rootView,
          imgUpItemTagView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
