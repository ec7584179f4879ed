/*
 * Binds the poster template screen: a head bar, a loading container and a RecyclerView. inflate
 * builds R.layout.activity_job_poster_template and passes the root to bind. bind checks the three
 * ids in turn and returns a binding only when all are found. Otherwise it throws with the name of
 * the first missing one.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangjob.R;

public final class ActivityJobPosterTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMHeadBar headBar;

  @NonNull
  public final FrameLayout loadingContainer;

  /**
   * Named recycleView to match the id recycle_view. The binding only hands out the view, and sets
   * no adapter or layout manager on it here.
   */
  @NonNull
  public final RecyclerView recycleView;

  private ActivityJobPosterTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull IMHeadBar headBar, @NonNull FrameLayout loadingContainer,
      @NonNull RecyclerView recycleView) {
    this.rootView = rootView;
    this.headBar = headBar;
    this.loadingContainer = loadingContainer;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The layout_ attributes on the layout's root then have no parent to
   * build params from, and the inflater does not apply them.
   */
  @NonNull
  public static ActivityJobPosterTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobPosterTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_job_poster_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJobPosterTemplateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.head_bar;
      IMHeadBar headBar = rootView.findViewById(id);
      if (headBar == null) {
        break missingId;
      }

      id = R.id.loading_container;
      FrameLayout loadingContainer = rootView.findViewById(id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      // The search above covers the root and its descendants, but the cast applies only to the
      // root, which must itself be a LinearLayout.
      return new ActivityJobPosterTemplateBinding((LinearLayout) rootView, headBar,
          loadingContainer, recycleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
