/*
 * Binds the common action sheet activity layout, exposing only its FrameLayout root and no child
 * views. inflate either takes the inflater alone, which passes a null parent and no attach, or a
 * parent and a flag. Both paths build the view unattached and pass it to bind.
 */
package com.dortefen.client.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.client.framework.R;

public final class ClientFrameworkActivityCommonActionsheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ClientFrameworkActivityCommonActionsheetBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientFrameworkActivityCommonActionsheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientFrameworkActivityCommonActionsheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it still supplies layout parameters for the root even though attaching
    // waits for the addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.client_framework_activity_common_actionsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientFrameworkActivityCommonActionsheetBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // bind does no id lookups, so its only failures are a null view or a root that is not a
    // FrameLayout.
    return new ClientFrameworkActivityCommonActionsheetBinding((FrameLayout) rootView);
  }
}
