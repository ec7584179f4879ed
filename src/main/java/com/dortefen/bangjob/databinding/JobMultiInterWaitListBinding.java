/*
 * Binds the views of the job_multi_inter_wait_list layout to typed final fields: a LinearLayout
 * root holding two LinearLayouts, a RecyclerView and a SwipeRefreshLayout. inflate creates the
 * tree, and bind looks up the four children by id. It constructs the binding only if all four were
 * found and otherwise throws a NullPointerException naming the first missing id.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangjob.R;

public final class JobMultiInterWaitListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout jobMultiWaitErrorView;

  @NonNull
  public final RecyclerView jobMultiWaitListView;

  @NonNull
  public final SwipeRefreshLayout jobMultiWaitListViewRefresh;

  @NonNull
  public final LinearLayout jobMultiWaitNoDataView;

  /**
   * Private; reached only from bind with four views already checked for null.
   */
  private JobMultiInterWaitListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout jobMultiWaitErrorView, @NonNull RecyclerView jobMultiWaitListView,
      @NonNull SwipeRefreshLayout jobMultiWaitListViewRefresh,
      @NonNull LinearLayout jobMultiWaitNoDataView) {
    this.rootView = rootView;
    this.jobMultiWaitErrorView = jobMultiWaitErrorView;
    this.jobMultiWaitListView = jobMultiWaitListView;
    this.jobMultiWaitListViewRefresh = jobMultiWaitListViewRefresh;
    this.jobMultiWaitNoDataView = jobMultiWaitNoDataView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobMultiInterWaitListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobMultiInterWaitListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the returned view is the new root that bind casts to LinearLayout, not
    // parent.
    View root = inflater.inflate(R.layout.job_multi_inter_wait_list, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobMultiInterWaitListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Checks run in field order. If job_multi_wait_list_view is absent, the error view is found
    // first, then the second lookup fails and id names job_multi_wait_list_view in the message.
    missingId: {
      id = R.id.job_multi_wait_error_view;
      LinearLayout jobMultiWaitErrorView = rootView.findViewById(id);
      if (jobMultiWaitErrorView == null) {
        break missingId;
      }

      id = R.id.job_multi_wait_list_view;
      RecyclerView jobMultiWaitListView = rootView.findViewById(id);
      if (jobMultiWaitListView == null) {
        break missingId;
      }

      id = R.id.job_multi_wait_list_view_refresh;
      SwipeRefreshLayout jobMultiWaitListViewRefresh = rootView.findViewById(id);
      if (jobMultiWaitListViewRefresh == null) {
        break missingId;
      }

      id = R.id.job_multi_wait_no_data_view;
      LinearLayout jobMultiWaitNoDataView = rootView.findViewById(id);
      if (jobMultiWaitNoDataView == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all four lookups succeed.
      return new JobMultiInterWaitListBinding((LinearLayout) rootView, jobMultiWaitErrorView,
          jobMultiWaitListView, jobMultiWaitListViewRefresh, jobMultiWaitNoDataView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
