/*
 * Binds the job selection filter layout: a LinearLayout root holding an IMListView of jobs, a
 * plain View named transpaarent and an IMTextView button. inflate creates the view tree and passes
 * its root to bind. bind looks up the three children in order and throws with the name of the
 * first one missing.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class LayoutTopFilterSelectJobBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMListView jobFilterList;

  /**
   * Kept as a plain View; bind checks only that it is present.
   */
  @NonNull
  public final View transpaarent;

  @NonNull
  public final IMTextView tvPublishBtn;

  private LayoutTopFilterSelectJobBinding(@NonNull LinearLayout rootView,
      @NonNull IMListView jobFilterList, @NonNull View transpaarent,
      @NonNull IMTextView tvPublishBtn) {
    this.rootView = rootView;
    this.jobFilterList = jobFilterList;
    this.transpaarent = transpaarent;
    this.tvPublishBtn = tvPublishBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopFilterSelectJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopFilterSelectJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false during inflation and the root is added afterwards, so the returned binding
    // wraps the inflated layout; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_top_filter_select_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopFilterSelectJobBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before each lookup. For example, a missing tv_publish_btn leaves id at
    // R.id.tv_publish_btn after the first two checks pass.
    missingId: {
      id = R.id.job_filter_list;
      IMListView jobFilterList = rootView.findViewById(id);
      if (jobFilterList == null) {
        break missingId;
      }

      id = R.id.transpaarent;
      View transpaarent = rootView.findViewById(id);
      if (transpaarent == null) {
        break missingId;
      }

      id = R.id.tv_publish_btn;
      IMTextView tvPublishBtn = rootView.findViewById(id);
      if (tvPublishBtn == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or ClassCastException replaces the
      // missing-view error.
      return new LayoutTopFilterSelectJobBinding((LinearLayout) rootView, jobFilterList,
          transpaarent, tvPublishBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
