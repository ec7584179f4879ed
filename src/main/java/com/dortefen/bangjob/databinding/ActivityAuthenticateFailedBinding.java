/*
 * Holds typed references to the views of the activity_authenticate_failed layout. Both inflate
 * overloads inflate that layout and hand the tree to bind. bind looks up five child views by ID in
 * order and constructs the binding only if all are present. The first absent view makes bind throw
 * with that view's resource name.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class ActivityAuthenticateFailedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IMImageView imageView2;

  @NonNull
  public final IMHeadBar jobAuthenticationSuccessHeadbar;

  @NonNull
  public final IMTextView textView2;

  @NonNull
  public final IMTextView tvFailedReason;

  @NonNull
  public final IMTextView tvReturn;

  private ActivityAuthenticateFailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull IMImageView imageView2, @NonNull IMHeadBar jobAuthenticationSuccessHeadbar,
      @NonNull IMTextView textView2, @NonNull IMTextView tvFailedReason,
      @NonNull IMTextView tvReturn) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.jobAuthenticationSuccessHeadbar = jobAuthenticationSuccessHeadbar;
    this.textView2 = textView2;
    this.tvFailedReason = tvFailedReason;
    this.tvReturn = tvReturn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthenticateFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the returned root is detached and has no parent layout
    // params, so the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthenticateFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to supply layout params, and the manual addView below keeps the returned
    // view equal to the inflated root.
    View root = inflater.inflate(R.layout.activity_authenticate_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthenticateFailedBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null result. Because id is set before each findViewById, the break
    // leaves it naming the view that was missing.
    missingId: {
      id = R.id.imageView2;
      IMImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.job_authentication_success_headbar;
      IMHeadBar jobAuthenticationSuccessHeadbar = rootView.findViewById(id);
      if (jobAuthenticationSuccessHeadbar == null) {
        break missingId;
      }

      id = R.id.textView2;
      IMTextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_failed_reason;
      IMTextView tvFailedReason = rootView.findViewById(id);
      if (tvFailedReason == null) {
        break missingId;
      }

      id = R.id.tv_return;
      IMTextView tvReturn = rootView.findViewById(id);
      if (tvReturn == null) {
        break missingId;
      }

      // The bound view must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityAuthenticateFailedBinding((ConstraintLayout) rootView, imageView2,
          jobAuthenticationSuccessHeadbar, textView2, tvFailedReason, tvReturn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if imageView2 and the head bar are found but textView2 is not, the message names
    // the textView2 ID. tv_failed_reason and tv_return are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
