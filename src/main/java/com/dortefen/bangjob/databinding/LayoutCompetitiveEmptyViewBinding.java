/*
 * Wraps the empty-state layout, a LinearLayout with two TextViews, as typed final fields. Both
 * inflate overloads end in bind. bind checks the two ids in order, tv_empty_btn first and then
 * tv_empty_des, and throws a NullPointerException naming the first one missing. A returned binding
 * therefore has both fields set.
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

import com.dortefen.bangjob.R;

public final class LayoutCompetitiveEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, so any view class assignable to TextView in the layout binds here.
   */
  @NonNull
  public final TextView tvEmptyBtn;

  @NonNull
  public final TextView tvEmptyDes;

  private LayoutCompetitiveEmptyViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvEmptyBtn, @NonNull TextView tvEmptyDes) {
    this.rootView = rootView;
    this.tvEmptyBtn = tvEmptyBtn;
    this.tvEmptyDes = tvEmptyDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompetitiveEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompetitiveEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated LinearLayout is returned; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.layout_competitive_empty_view, parent, false);
    if (attachToParent) {
      // A null parent paired with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompetitiveEmptyViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so if only tv_empty_des is missing the message names
    // tv_empty_des.
    missingId: {
      id = R.id.tv_empty_btn;
      TextView tvEmptyBtn = rootView.findViewById(id);
      if (tvEmptyBtn == null) {
        break missingId;
      }

      id = R.id.tv_empty_des;
      TextView tvEmptyDes = rootView.findViewById(id);
      if (tvEmptyDes == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException.
      return new LayoutCompetitiveEmptyViewBinding((LinearLayout) rootView, tvEmptyBtn,
          tvEmptyDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
