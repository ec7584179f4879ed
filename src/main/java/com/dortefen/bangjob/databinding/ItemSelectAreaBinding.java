/*
 * Gives typed access to the divider and title views of the item_select_area layout. Both inflate
 * methods end in bind, which looks up the two children by ID and requires the root to be a
 * LinearLayout. If either child is missing, it throws with that child's resource name.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class ItemSelectAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View listDivider;

  @NonNull
  public final IMTextView selectorItemTitle;

  private ItemSelectAreaBinding(@NonNull LinearLayout rootView, @NonNull View listDivider,
      @NonNull IMTextView selectorItemTitle) {
    this.rootView = rootView;
    this.listDivider = listDivider;
    this.selectorItemTitle = selectorItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build suitable layout params; attaching happens separately
    // through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_select_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectAreaBinding bind(@NonNull View rootView) {
    int id;
    // The divider is checked first, so when both views are missing only list_divider is named in
    // the error.
    missingId: {
      id = R.id.list_divider;
      View listDivider = rootView.findViewById(id);
      if (listDivider == null) {
        break missingId;
      }

      id = R.id.selector_item_title;
      IMTextView selectorItemTitle = rootView.findViewById(id);
      if (selectorItemTitle == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a root of another type fails only once both children
      // are found.
      return new ItemSelectAreaBinding((LinearLayout) rootView, listDivider, selectorItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
