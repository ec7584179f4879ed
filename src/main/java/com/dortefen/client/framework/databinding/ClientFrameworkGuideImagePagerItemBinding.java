/*
 * Binds the guide pager item layout, whose one required child is an image view. Either inflate
 * method builds the tree from the layout resource and passes its root to bind. bind finds that
 * child by ID and throws a NullPointerException naming the ID if it is absent.
 */
package com.dortefen.client.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.client.framework.R;

public final class ClientFrameworkGuideImagePagerItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IMImageView guideImageView;

  private ClientFrameworkGuideImagePagerItemBinding(@NonNull FrameLayout rootView,
      @NonNull IMImageView guideImageView) {
    this.rootView = rootView;
    this.guideImageView = guideImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientFrameworkGuideImagePagerItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientFrameworkGuideImagePagerItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item root. When attachToParent is true,
    // that root is added to parent explicitly, and parent must then be non-null.
    View root = inflater.inflate(R.layout.client_framework_guide_image_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientFrameworkGuideImagePagerItemBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a failure always reports guide_image_view. The root must also be a
    // FrameLayout, or the cast below throws.
    missingId: {
      id = R.id.guide_image_view;
      IMImageView guideImageView = rootView.findViewById(id);
      if (guideImageView == null) {
        break missingId;
      }

      return new ClientFrameworkGuideImagePagerItemBinding((FrameLayout) rootView,
          guideImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
