/*
 * Wraps the job_resume_detail_mismatch_reason_item_view layout, a LinearLayout root with one title
 * text, in a binding whose only child reference is tvTitle. inflate ends in bind, which throws a
 * NullPointerException naming tv_title when that view is absent.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class JobResumeDetailMismatchReasonItemViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final IMTextView tvTitle;

  private JobResumeDetailMismatchReasonItemViewBinding(LinearLayout rootView,
      IMTextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static JobResumeDetailMismatchReasonItemViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static JobResumeDetailMismatchReasonItemViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the root is added to it with addView
    // after inflation.
    View root = inflater.inflate(R.layout.job_resume_detail_mismatch_reason_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static JobResumeDetailMismatchReasonItemViewBinding bind(View rootView) {
    // Any missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.tv_title;
      IMTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // With a single lookup, reaching here means tv_title was found; the root must still be a
      // LinearLayout for this cast.
      return new JobResumeDetailMismatchReasonItemViewBinding((LinearLayout) rootView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
