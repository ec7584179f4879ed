/*
 * Binds four views of job_no_resume_view after inflating the layout directly into a parent the
 * caller supplies. parent doubles as the root, so getRoot hands back that container. bind finds
 * each id in a fixed order and throws at the first one that is absent, which means a returned
 * instance has all four fields set.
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

public final class JobNoResumeViewBinding implements ViewBinding {
  /**
   * The caller's container rather than a view created by inflation, so it keeps the View type and
   * bind needs no cast.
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

  private JobNoResumeViewBinding(@NonNull View rootView,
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
  public static JobNoResumeViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects null explicitly, throwing NullPointerException with message "parent" before
    // inflation, because the annotation is not enforced at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing a non-null root with no attach flag attaches the views to parent; the return value
    // is parent again and is discarded.
    inflater.inflate(R.layout.job_no_resume_view, parent);
    // Lookups run over all of parent, so a matching id already present there could be returned
    // instead of the inflated view; ids must be unique within parent.
    return bind(parent);
  }

  @NonNull
  public static JobNoResumeViewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so when a break exits this block it names the view that
    // failed.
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

      return new JobNoResumeViewBinding(rootView, applyJobNoresumeDown, applyJobNoresumeSearchButton,
          applyJobNoresumeUp, imageView);
    }
    // The message carries the id's resource name, for example one ending in :id/image_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
