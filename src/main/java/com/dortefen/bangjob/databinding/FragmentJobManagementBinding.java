/*
 * Binds the fragment_job_management layout, where a FrameLayout root contains a custom view pager.
 * bind looks up only the pager by ID. The root itself is exposed both through getRoot and as
 * swipeRefreshLayout, so those two always refer to the same view.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.widgets.CustomViewPager;

public final class FragmentJobManagementBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomViewPager jobViewPager;

  @NonNull
  public final FrameLayout swipeRefreshLayout;

  private FragmentJobManagementBinding(@NonNull FrameLayout rootView,
      @NonNull CustomViewPager jobViewPager, @NonNull FrameLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.jobViewPager = jobViewPager;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJobManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJobManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root, which bind needs;
    // addView then attaches it when asked and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_job_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJobManagementBinding bind(@NonNull View rootView) {
    int id;
    // Only job_view_pager can be missing here, so any thrown message names it; a root that is not
    // a FrameLayout fails instead with ClassCastException.
    missingId: {
      id = R.id.job_view_pager;
      CustomViewPager jobViewPager = rootView.findViewById(id);
      if (jobViewPager == null) {
        break missingId;
      }

      // The root layout itself doubles as the refresh layout
      FrameLayout swipeRefreshLayout = (FrameLayout) rootView;

      return new FragmentJobManagementBinding((FrameLayout) rootView, jobViewPager,
          swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
