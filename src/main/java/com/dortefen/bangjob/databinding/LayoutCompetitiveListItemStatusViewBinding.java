/*
 * Wraps the list-item status layout, a LinearLayout root with one TextView, as typed final fields.
 * Callers either inflate it, with or without a parent, or pass an existing root to bind. bind
 * finds the single TextView by id and throws a NullPointerException naming that id if it is
 * absent.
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

public final class LayoutCompetitiveListItemStatusViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemStatus;

  private LayoutCompetitiveListItemStatusViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemStatus) {
    this.rootView = rootView;
    this.tvItemStatus = tvItemStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompetitiveListItemStatusViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means the root's layout params from XML are not applied until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompetitiveListItemStatusViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the returned view, which bind needs for its cast
    // and search.
    View root = inflater.inflate(R.layout.layout_competitive_list_item_status_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; the one-argument overload never reaches this with null because
      // it passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompetitiveListItemStatusViewBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, reaching the error path always means tv_item_status was not found.
    missingId: {
      id = R.id.tv_item_status;
      TextView tvItemStatus = rootView.findViewById(id);
      if (tvItemStatus == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a root of another type throws ClassCastException rather
      // than the missing-view error.
      return new LayoutCompetitiveListItemStatusViewBinding((LinearLayout) rootView, tvItemStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
