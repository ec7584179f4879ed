/*
 * Binds the job_resume_detail_top_menu_view layout, a LinearLayout root, to two text views,
 * tvReport and tvShare. inflate leads to bind, which finds tv_report and then tv_share, and throws
 * a NullPointerException naming whichever is missing first.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class JobResumeDetailTopMenuViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final IMTextView tvReport;

  public final IMTextView tvShare;

  private JobResumeDetailTopMenuViewBinding(LinearLayout rootView, IMTextView tvReport,
      IMTextView tvShare) {
    this.rootView = rootView;
    this.tvReport = tvReport;
    this.tvShare = tvShare;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static JobResumeDetailTopMenuViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static JobResumeDetailTopMenuViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent for the addView call; with false, the root is
    // left unattached.
    View root = inflater.inflate(R.layout.job_resume_detail_top_menu_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static JobResumeDetailTopMenuViewBinding bind(View rootView) {
    // Any missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.tv_report;
      IMTextView tvReport = rootView.findViewById(id);
      if (tvReport == null) {
        break missingId;
      }
      // Reached only when tv_report was found, so a break here always reports tv_share.
      id = R.id.tv_share;
      IMTextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      // The LinearLayout cast runs after both lookups, so a root of another type throws
      // ClassCastException only once both ids are present.
      return new JobResumeDetailTopMenuViewBinding((LinearLayout) rootView, tvReport, tvShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
