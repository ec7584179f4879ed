/*
 * Binds the post_city_list_sort_item layout: a LinearLayout root holding a letter label and a
 * title. inflate builds the tree and bind fetches both by id. The title is typed as a plain
 * TextView while the letter is an IMTextView, so each lookup is cast to its own declared type.
 * Either missing id ends in a NullPointerException that names it.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class PostCityListSortItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMTextView postCityListSortItemLetter;

  @NonNull
  public final TextView postCityListSortItemTitle;

  private PostCityListSortItemBinding(@NonNull LinearLayout rootView,
      @NonNull IMTextView postCityListSortItemLetter, @NonNull TextView postCityListSortItemTitle) {
    this.rootView = rootView;
    this.postCityListSortItemLetter = postCityListSortItemLetter;
    this.postCityListSortItemTitle = postCityListSortItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostCityListSortItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostCityListSortItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the item root. The explicit addView below is the only
    // way it joins the parent.
    View root = inflater.inflate(R.layout.post_city_list_sort_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostCityListSortItemBinding bind(@NonNull View rootView) {
    int id;
    // The letter is checked before the title. When both are absent, only the letter's id is
    // reported.
    missingId: {
      id = R.id.post_city_list_sort_item_letter;
      IMTextView postCityListSortItemLetter = rootView.findViewById(id);
      if (postCityListSortItemLetter == null) {
        break missingId;
      }

      id = R.id.post_city_list_sort_item_title;
      // This lookup yields a TextView; a view of another type under this id throws
      // ClassCastException instead.
      TextView postCityListSortItemTitle = rootView.findViewById(id);
      if (postCityListSortItemTitle == null) {
        break missingId;
      }

      // Both children were found, so the holder is built with the root cast to LinearLayout.
      return new PostCityListSortItemBinding((LinearLayout) rootView, postCityListSortItemLetter,
          postCityListSortItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
