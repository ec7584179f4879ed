/*
 * Binds four views of job_no_resume_deliver_view that are inflated directly into a parent supplied
 * by the caller. The inflated views are added straight into that parent, and the parent becomes
 * the binding's root, so getRoot returns the container passed in rather than a view created here.
 * bind then looks up each id in order and throws at the first one it cannot find.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class JobNoResumeDeliverViewBinding implements ViewBinding {
  /**
   * Typed as plain View because it is the caller's container, not a root from the layout, so no
   * cast is needed.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final IMTextView applyJobNoresumeDown;

  @NonNull
  public final Button applyJobNoresumeSearchButton;

  @NonNull
  public final IMTextView applyJobNoresumeUp;

  @NonNull
  public final IMImageView imageView;

  private JobNoResumeDeliverViewBinding(@NonNull View rootView,
      @NonNull IMTextView applyJobNoresumeDown, @NonNull Button applyJobNoresumeSearchButton,
      @NonNull IMTextView applyJobNoresumeUp, @NonNull IMImageView imageView) {
    this.rootView = rootView;
    this.applyJobNoresumeDown = applyJobNoresumeDown;
    this.applyJobNoresumeSearchButton = applyJobNoresumeSearchButton;
    this.applyJobNoresumeUp = applyJobNoresumeUp;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JobNoResumeDeliverViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" before anything is inflated; the @NonNull
    // annotation by itself does not block null at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, two-argument inflate attaches the inflated views to parent and returns
    // parent, so its result is not kept.
    inflater.inflate(R.layout.job_no_resume_deliver_view, parent);
    // bind searches the whole of parent, so these four ids must not also appear elsewhere in
    // parent if the lookups are to return the views just added.
    return bind(parent);
  }

  @NonNull
  public static JobNoResumeDeliverViewBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return and goes to the throw, so the first missing id in lookup order is
    // the one reported.
    missingId: {
      id = R.id.apply_job_noresume_down;
      IMTextView applyJobNoresumeDown = rootView.findViewById(id);
      if (applyJobNoresumeDown == null) {
        break missingId;
      }

      id = R.id.apply_job_noresume_search_button;
      Button applyJobNoresumeSearchButton = rootView.findViewById(id);
      if (applyJobNoresumeSearchButton == null) {
        break missingId;
      }

      id = R.id.apply_job_noresume_up;
      IMTextView applyJobNoresumeUp = rootView.findViewById(id);
      if (applyJobNoresumeUp == null) {
        break missingId;
      }

      id = R.id.image_view;
      IMImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      return new JobNoResumeDeliverViewBinding(rootView, applyJobNoresumeDown,
          applyJobNoresumeSearchButton, applyJobNoresumeUp, imageView);
    }
    // Turns the numeric id into its package:type/entry name for the message. An id with no
    // resource entry makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
