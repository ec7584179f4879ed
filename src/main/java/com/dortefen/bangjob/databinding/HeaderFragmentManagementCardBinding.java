/*
 * Wraps the header_fragment_management_card layout, whose only exposed view is its CardView root;
 * bind null-checks and casts the given view, and the inflate overloads feed it a freshly inflated
 * tree.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangjob.R;

public final class HeaderFragmentManagementCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private HeaderFragmentManagementCardBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderFragmentManagementCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderFragmentManagementCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater; the branch below adds the root and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.header_fragment_management_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderFragmentManagementCardBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type causes a ClassCastException here.
    return new HeaderFragmentManagementCardBinding((CardView) rootView);
  }
}
