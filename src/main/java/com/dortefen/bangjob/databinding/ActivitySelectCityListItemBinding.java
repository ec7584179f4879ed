/*
 * Wraps one city-list row whose only required child is the name text view. Inflating, or binding
 * an existing row view, yields an object whose name field is ready to set text on. If the row
 * lacks that id, bind throws NullPointerException with the id's resource name.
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

/**
 * 城市列表子项
 **/
public final class ActivitySelectCityListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMTextView name;

  private ActivitySelectCityListItemBinding(@NonNull LinearLayout rootView,
      @NonNull IMTextView name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCityListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCityListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false here so the row, not the parent, is returned and bound; list adapters
    // normally call this with attachToParent false.
    View root = inflater.inflate(R.layout.activity_select_city_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCityListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.name;
      IMTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The cast requires the row root to be a LinearLayout.
      return new ActivitySelectCityListItemBinding((LinearLayout) rootView, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
