/*
 * Binds the new_category_recycler_unlimited_view layout, whose LinearLayout root holds an image
 * and a text view. inflate creates the tree and delegates to bind. bind looks up both views and
 * returns them in one immutable holder. Either view missing ends in a NullPointerException with
 * the resource name of its id.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class NewCategoryRecyclerUnlimitedViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMImageView newCategoryThirdSelectItem;

  @NonNull
  public final IMTextView newCategoryThirdTextView;

  private NewCategoryRecyclerUnlimitedViewBinding(@NonNull LinearLayout rootView,
      @NonNull IMImageView newCategoryThirdSelectItem,
      @NonNull IMTextView newCategoryThirdTextView) {
    this.rootView = rootView;
    this.newCategoryThirdSelectItem = newCategoryThirdSelectItem;
    this.newCategoryThirdTextView = newCategoryThirdTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewCategoryRecyclerUnlimitedViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewCategoryRecyclerUnlimitedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the view is added to it separately and only on
    // request.
    View root = inflater.inflate(R.layout.new_category_recycler_unlimited_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewCategoryRecyclerUnlimitedViewBinding bind(@NonNull View rootView) {
    int id;
    // The image is looked up first. If both ids are absent, the message names
    // new_category_third_select_item, because the search stops at the first miss.
    missingId: {
      id = R.id.new_category_third_select_item;
      IMImageView newCategoryThirdSelectItem = rootView.findViewById(id);
      if (newCategoryThirdSelectItem == null) {
        break missingId;
      }

      id = R.id.new_category_third_textView;
      IMTextView newCategoryThirdTextView = rootView.findViewById(id);
      if (newCategoryThirdTextView == null) {
        break missingId;
      }

      // Only reached when both lookups returned non-null. This keeps the @NonNull promise on every
      // field.
      return new NewCategoryRecyclerUnlimitedViewBinding((LinearLayout) rootView,
          newCategoryThirdSelectItem, newCategoryThirdTextView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
