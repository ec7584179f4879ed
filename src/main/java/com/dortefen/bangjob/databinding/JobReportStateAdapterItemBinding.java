/*
 * Wraps one job_report_state_adapter_item row: inflate creates the row from its layout, optionally
 * adding it to a parent, and bind resolves four child views under a RelativeLayout root into final
 * fields. bind either returns an instance with all four references set or throws, naming the first
 * ID it could not find.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class JobReportStateAdapterItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so a widget of any class carrying job_report_bottom_view satisfies the
   * lookup.
   */
  @NonNull
  public final View jobReportBottomView;

  @NonNull
  public final IMImageView jobReportImage;

  /**
   * If the root itself carries job_report_item, findViewById returns the root, so this field and
   * getRoot would then be the same object.
   */
  @NonNull
  public final RelativeLayout jobReportItem;

  @NonNull
  public final IMTextView jobReportName;

  private JobReportStateAdapterItemBinding(@NonNull RelativeLayout rootView,
      @NonNull View jobReportBottomView, @NonNull IMImageView jobReportImage,
      @NonNull RelativeLayout jobReportItem, @NonNull IMTextView jobReportName) {
    this.rootView = rootView;
    this.jobReportBottomView = jobReportBottomView;
    this.jobReportImage = jobReportImage;
    this.jobReportItem = jobReportItem;
    this.jobReportName = jobReportName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobReportStateAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobReportStateAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below so root stays the inflated row rather than the parent;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.job_report_state_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobReportStateAdapterItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.job_report_bottom_view;
      View jobReportBottomView = rootView.findViewById(id);
      if (jobReportBottomView == null) {
        break missingId;
      }

      id = R.id.job_report_image;
      IMImageView jobReportImage = rootView.findViewById(id);
      if (jobReportImage == null) {
        break missingId;
      }

      id = R.id.job_report_item;
      RelativeLayout jobReportItem = rootView.findViewById(id);
      if (jobReportItem == null) {
        break missingId;
      }

      id = R.id.job_report_name;
      IMTextView jobReportName = rootView.findViewById(id);
      if (jobReportName == null) {
        break missingId;
      }

      // A row whose root is not a RelativeLayout fails here with ClassCastException after all four
      // lookups succeed.
      return new JobReportStateAdapterItemBinding((RelativeLayout) rootView, jobReportBottomView,
          jobReportImage, jobReportItem, jobReportName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
