/*
 * Binds the two ID'd views of the job_multi_time_str_item layout: a LinearLayout root holding a
 * plain View and an IMTextView. inflate creates the tree, and bind finds both views by ID. It
 * builds the object only when both exist and otherwise throws a NullPointerException naming the
 * missing ID.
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

public final class JobMultiTimeStrItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View jobMultiTimeStrDefaultView;

  @NonNull
  public final IMTextView jobMultiTimeStrTitleTv;

  private JobMultiTimeStrItemBinding(@NonNull LinearLayout rootView,
      @NonNull View jobMultiTimeStrDefaultView, @NonNull IMTextView jobMultiTimeStrTitleTv) {
    this.rootView = rootView;
    this.jobMultiTimeStrDefaultView = jobMultiTimeStrDefaultView;
    this.jobMultiTimeStrTitleTv = jobMultiTimeStrTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobMultiTimeStrItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobMultiTimeStrItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the item's own root, not the parent, which bind expects; a
    // true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.job_multi_time_str_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobMultiTimeStrItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.job_multi_time_str_default_view;
      // Typed as plain View, so a view of any class with this ID passes; only its absence fails.
      View jobMultiTimeStrDefaultView = rootView.findViewById(id);
      if (jobMultiTimeStrDefaultView == null) {
        break missingId;
      }

      id = R.id.job_multi_time_str_title_tv;
      IMTextView jobMultiTimeStrTitleTv = rootView.findViewById(id);
      if (jobMultiTimeStrTitleTv == null) {
        break missingId;
      }

      return new JobMultiTimeStrItemBinding((LinearLayout) rootView, jobMultiTimeStrDefaultView,
          jobMultiTimeStrTitleTv);
    }
    // If both views are missing, only job_multi_time_str_default_view is named, because its lookup
    // runs first and ends the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
