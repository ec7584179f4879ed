/*
 * Binds the login activity layout, whose FrameLayout root is its one named view, so
 * loginRootLayout and getRoot refer to the same object. bind rejects a null view with a
 * NullPointerException naming rootView, then casts. inflate builds the view unattached and binds
 * it, adding it to parent first when asked.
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

public final class ClientFrameworkActivityLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout loginRootLayout;

  private ClientFrameworkActivityLoginBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout loginRootLayout) {
    this.rootView = rootView;
    this.loginRootLayout = loginRootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientFrameworkActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientFrameworkActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below, so parent must not be null when it is true.
    View root = inflater.inflate(R.layout.client_framework_activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientFrameworkActivityLoginBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is cast rather than searched for by id, so no missing-view error can occur;
    // a root that is not a FrameLayout throws ClassCastException.
    FrameLayout loginRootLayout = (FrameLayout) rootView;

    return new ClientFrameworkActivityLoginBinding((FrameLayout) rootView, loginRootLayout);
  }
}
