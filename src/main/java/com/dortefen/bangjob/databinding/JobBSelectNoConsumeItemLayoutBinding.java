/*
 * Wraps the job_b_select_no_consume_item_layout layout, a RelativeLayout root holding a single
 * JobBNoConsumeView. inflate builds the tree and then calls bind, which requires that one widget
 * and throws if it is missing.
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
import com.dortefen.bangjob.common.invite.widgets.JobBNoConsumeView;

public final class JobBSelectNoConsumeItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final JobBNoConsumeView jobBNoCanConsumeContainer;

  /**
   * Private, so only bind creates instances, after confirming that the widget exists.
   */
  private JobBSelectNoConsumeItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull JobBNoConsumeView jobBNoCanConsumeContainer) {
    this.rootView = rootView;
    this.jobBNoCanConsumeContainer = jobBNoCanConsumeContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobBSelectNoConsumeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobBSelectNoConsumeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the parent only provides layout params; attaching with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.job_b_select_no_consume_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobBSelectNoConsumeItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      id = R.id.job_b_no_can_consume_container;
      // The widget must be a JobBNoConsumeView or a subclass. A different view class with this id
      // throws ClassCastException instead of the missing-view error.
      JobBNoConsumeView jobBNoCanConsumeContainer = (JobBNoConsumeView) rootView.findViewById(id);
      if (jobBNoCanConsumeContainer == null) {
        break missingId;
      }

      // The root cast happens after the lookup, so a missing widget is reported before a wrong
      // root type.
      return new JobBSelectNoConsumeItemLayoutBinding((RelativeLayout) rootView,
          jobBNoCanConsumeContainer);
    }
    // With a single lookup, the only name this can produce is that of
    // job_b_no_can_consume_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
