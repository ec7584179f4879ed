/*
 * Binds the activity_job_ai_refresh_list view tree, rooted in a RelativeLayout, to a head bar, a
 * RecyclerView and a FrameLayout through the inflate-then-bind path, where bind throws a
 * NullPointerException naming the first of the three ids it cannot find.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangjob.R;

public final class ActivityJobAiRefreshListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IMHeadBar jobAiRefreshListHeadBar;

  @NonNull
  public final RecyclerView jobAiRefreshListRecycler;

  /**
   * Held as a plain FrameLayout; the binding neither shows nor hides it.
   */
  @NonNull
  public final FrameLayout layoutLoading;

  private ActivityJobAiRefreshListBinding(@NonNull RelativeLayout rootView,
      @NonNull IMHeadBar jobAiRefreshListHeadBar,
      @NonNull RecyclerView jobAiRefreshListRecycler, @NonNull FrameLayout layoutLoading) {
    this.rootView = rootView;
    this.jobAiRefreshListHeadBar = jobAiRefreshListHeadBar;
    this.jobAiRefreshListRecycler = jobAiRefreshListRecycler;
    this.layoutLoading = layoutLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJobAiRefreshListBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent and no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobAiRefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only provides layout params; attachToParent is applied below with
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_job_ai_refresh_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJobAiRefreshListBinding bind(@NonNull View rootView) {
    int id;
    // A miss breaks to the throw, skipping the constructor; the three lookups run in the order
    // head bar, recycler, loading frame.
    missingId: {
      id = R.id.job_ai_refresh_list_head_bar;
      IMHeadBar jobAiRefreshListHeadBar = rootView.findViewById(id);
      if (jobAiRefreshListHeadBar == null) {
        break missingId;
      }

      id = R.id.job_ai_refresh_list_recycler;
      RecyclerView jobAiRefreshListRecycler = rootView.findViewById(id);
      if (jobAiRefreshListRecycler == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      FrameLayout layoutLoading = rootView.findViewById(id);
      if (layoutLoading == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a RelativeLayout.
      return new ActivityJobAiRefreshListBinding((RelativeLayout) rootView, jobAiRefreshListHeadBar,
          jobAiRefreshListRecycler, layoutLoading);
    }
    // If only layout_loading is missing, id is R.id.layout_loading after the two earlier lookups
    // succeed, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
