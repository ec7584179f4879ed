/*
 * Binds the single-image item layout, whose ConstraintLayout root must contain a FitImageView
 * under R.id.iv_item_bg. inflate builds the tree from
 * R.layout.client_framework_fragment_gateway_login_bg_item and calls bind. bind either returns a
 * binding holding both references or throws a NullPointerException naming the missing ID.
 */
package com.dortefen.client.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dortefen.client.framework.R;
import com.dortefen.client.framework.view.fragment.FitImageView;

public final class ClientFrameworkFragmentGatewayLoginBgItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FitImageView ivItemBg;

  private ClientFrameworkFragmentGatewayLoginBgItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FitImageView ivItemBg) {
    this.rootView = rootView;
    this.ivItemBg = ivItemBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientFrameworkFragmentGatewayLoginBgItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, and addView is called on parent directly, so
   * attachToParent true requires a non-null parent.
   */
  @NonNull
  public static ClientFrameworkFragmentGatewayLoginBgItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.client_framework_fragment_gateway_login_bg_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientFrameworkFragmentGatewayLoginBgItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.iv_item_bg;
      FitImageView ivItemBg = rootView.findViewById(id);
      if (ivItemBg == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a ConstraintLayout; any other class throws
      // ClassCastException here.
      return new ClientFrameworkFragmentGatewayLoginBgItemBinding((ConstraintLayout) rootView,
          ivItemBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
