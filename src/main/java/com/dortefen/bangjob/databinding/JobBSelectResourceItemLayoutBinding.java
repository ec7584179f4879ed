/*
 * Wraps the job_b_select_resource_item_layout layout, a RelativeLayout root holding one
 * JobBCanConsumeView. inflate creates the tree and delegates to bind, which requires that widget
 * and otherwise throws.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.invite.widgets.JobBCanConsumeView;

public final class JobBSelectResourceItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final JobBCanConsumeView jobBCanConsumeContainer;

  /**
   * Private, so the only instances are those that bind returns with the widget found.
   */
  private JobBSelectResourceItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull JobBCanConsumeView jobBCanConsumeContainer) {
    this.rootView = rootView;
    this.jobBCanConsumeContainer = jobBCanConsumeContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobBSelectResourceItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobBSelectResourceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the parent only supplies layout params; adding the view with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.job_b_select_resource_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobBSelectResourceItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      id = R.id.job_b_can_consume_container;
      // The same id is resolved by the confirm alert binding. Here the search covers only this
      // item's tree, so each item gets its own widget. A non-JobBCanConsumeView view with this id
      // throws ClassCastException.
      JobBCanConsumeView jobBCanConsumeContainer = (JobBCanConsumeView) rootView.findViewById(id);
      if (jobBCanConsumeContainer == null) {
        break missingId;
      }

      return new JobBSelectResourceItemLayoutBinding((RelativeLayout) rootView,
          jobBCanConsumeContainer);
    }
    // The only possible missing name here is that of job_b_can_consume_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
