/*
 * Binds a permission-explanation list item, with a ConstraintLayout root and two required text
 * views. Both inflate methods build the tree from the layout resource and pass the root to bind.
 * bind finds tv_explain and then tv_title by ID, and throws a NullPointerException naming the
 * first one it cannot find.
 */
package com.dortefen.client.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.client.framework.R;

public final class ClientFrameworkItemPermissionExplainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IMTextView tvExplain;

  @NonNull
  public final IMTextView tvTitle;

  private ClientFrameworkItemPermissionExplainBinding(@NonNull ConstraintLayout rootView,
      @NonNull IMTextView tvExplain, @NonNull IMTextView tvTitle) {
    this.rootView = rootView;
    this.tvExplain = tvExplain;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientFrameworkItemPermissionExplainBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientFrameworkItemPermissionExplainBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item root; with attachToParent true it is
    // added to parent afterwards.
    View root = inflater.inflate(R.layout.client_framework_item_permission_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientFrameworkItemPermissionExplainBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run tv_explain first. If both views were absent, the exception would name tv_explain
    // only, because the block is left at the first null.
    missingId: {
      id = R.id.tv_explain;
      IMTextView tvExplain = rootView.findViewById(id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tv_title;
      IMTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when both lookups returned views. The cast requires the root to be a
      // ConstraintLayout.
      return new ClientFrameworkItemPermissionExplainBinding((ConstraintLayout) rootView, tvExplain,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
