/*
 * Binds the job_create_multi_str_item layout, a LinearLayout root with a plain View and an
 * IMTextView. The inflate overloads build the tree and call bind. bind looks up both children and
 * throws NullPointerException naming the first missing id.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class JobCreateMultiStrItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as View, so a view of any class with this id passes bind; callers needing a subclass
   * must cast it themselves.
   */
  @NonNull
  public final View jobCreateMultiStrDefaultView;

  @NonNull
  public final IMTextView jobCreateMultiStrTitleTv;

  private JobCreateMultiStrItemBinding(@NonNull LinearLayout rootView,
      @NonNull View jobCreateMultiStrDefaultView,
      @NonNull IMTextView jobCreateMultiStrTitleTv) {
    this.rootView = rootView;
    this.jobCreateMultiStrDefaultView = jobCreateMultiStrDefaultView;
    this.jobCreateMultiStrTitleTv = jobCreateMultiStrTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobCreateMultiStrItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobCreateMultiStrItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the branch below does. A null parent with attachToParent true
    // therefore throws NullPointerException.
    View root = inflater.inflate(R.layout.job_create_multi_str_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobCreateMultiStrItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Checked first, so if both children are missing, the message names
      // job_create_multi_str_default_view.
      id = R.id.job_create_multi_str_default_view;
      View jobCreateMultiStrDefaultView = rootView.findViewById(id);
      if (jobCreateMultiStrDefaultView == null) {
        break missingId;
      }

      id = R.id.job_create_multi_str_title_tv;
      IMTextView jobCreateMultiStrTitleTv = rootView.findViewById(id);
      if (jobCreateMultiStrTitleTv == null) {
        break missingId;
      }

      return new JobCreateMultiStrItemBinding((LinearLayout) rootView,
          jobCreateMultiStrDefaultView, jobCreateMultiStrTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
