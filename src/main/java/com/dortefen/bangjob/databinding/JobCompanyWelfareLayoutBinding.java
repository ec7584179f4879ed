/*
 * Wraps the job_company_welfare_layout layout, whose root is a LinearLayout holding one GridView,
 * so callers reach that grid through a typed field instead of a lookup. Both inflate overloads
 * build the view tree and hand its root to bind. bind checks that the grid exists, and if it does
 * not, it throws NullPointerException with the id's resource name.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangjob.R;

public final class JobCompanyWelfareLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView jobCompanyWelfareView;

  private JobCompanyWelfareLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull GridView jobCompanyWelfareView) {
    this.rootView = rootView;
    this.jobCompanyWelfareView = jobCompanyWelfareView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobCompanyWelfareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobCompanyWelfareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // happens in the branch below, so attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.job_company_welfare_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobCompanyWelfareLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.job_company_welfare_view;
      GridView jobCompanyWelfareView = rootView.findViewById(id);
      if (jobCompanyWelfareView == null) {
        break missingId;
      }

      return new JobCompanyWelfareLayoutBinding((LinearLayout) rootView, jobCompanyWelfareView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
