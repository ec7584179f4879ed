/*
 * Binds the tab_management_notify layout, whose root is an AdapterViewFlipper with no other bound
 * children. bind skips ID lookups and only rejects a null root before casting it, so flipperView
 * and getRoot return the same flipper.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangjob.R;

public final class TabManagementNotifyBinding implements ViewBinding {
  @NonNull
  private final AdapterViewFlipper rootView;

  @NonNull
  public final AdapterViewFlipper flipperView;

  private TabManagementNotifyBinding(@NonNull AdapterViewFlipper rootView,
      @NonNull AdapterViewFlipper flipperView) {
    this.rootView = rootView;
    this.flipperView = flipperView;
  }

  @Override
  @NonNull
  public AdapterViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static TabManagementNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is created detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabManagementNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the explicit addView below, so the parent is used only for layout
    // params. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.tab_management_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabManagementNotifyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an AdapterViewFlipper throws ClassCastException at this cast.
    AdapterViewFlipper flipperView = (AdapterViewFlipper) rootView;
    return new TabManagementNotifyBinding((AdapterViewFlipper) rootView, flipperView);
  }
}
