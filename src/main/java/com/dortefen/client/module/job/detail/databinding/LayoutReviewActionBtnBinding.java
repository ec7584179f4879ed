/*
 * Binds a layout whose FrameLayout root holds one IMTextView action button, following the same
 * steps as the other generated bindings: `inflate` loads and optionally attaches the view, and
 * `bind` finds the text view by id.
 */
package com.dortefen.client.module.job.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.client.module.job.detail.R;

public final class LayoutReviewActionBtnBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final IMTextView tvJobReviewAction;

  private LayoutReviewActionBtnBinding(FrameLayout rootView, IMTextView tvJobReviewAction) {
    this.rootView = rootView;
    this.tvJobReviewAction = tvJobReviewAction;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static LayoutReviewActionBtnBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutReviewActionBtnBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated against the parent for its LayoutParams but added manually; a true
    // attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_review_action_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutReviewActionBtnBinding bind(View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.tv_job_review_action;
      IMTextView tvJobReviewAction = rootView.findViewById(id);
      if (tvJobReviewAction == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new LayoutReviewActionBtnBinding((FrameLayout) rootView, tvJobReviewAction);
    }
    // Only reached after the break, when `id` is the missing text view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
