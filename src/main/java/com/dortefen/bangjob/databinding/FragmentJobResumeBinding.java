/*
 * Binds the fragment_job_resume layout: a LinearLayout root holding one custom view pager, reached
 * through resumeViewPager. inflate creates the tree and bind resolves the pager, throwing with its
 * resource name if the layout lacks it.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.widgets.CustomViewPager;

public final class FragmentJobResumeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomViewPager resumeViewPager;

  private FragmentJobResumeBinding(@NonNull LinearLayout rootView,
      @NonNull CustomViewPager resumeViewPager) {
    this.rootView = rootView;
    this.resumeViewPager = resumeViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJobResumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJobResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment is a separate addView step so bind gets
    // the root, not the parent, and a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.fragment_job_resume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJobResumeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.resume_view_pager;
      CustomViewPager resumeViewPager = rootView.findViewById(id);
      if (resumeViewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type makes this cast throw
      // ClassCastException after the pager lookup has already succeeded.
      return new FragmentJobResumeBinding((LinearLayout) rootView, resumeViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
