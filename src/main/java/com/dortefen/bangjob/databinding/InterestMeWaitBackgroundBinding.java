/*
 * Wraps a layout whose root is a LinearLayout and that has no id-bound children, so the holder
 * carries only its root. Both inflate methods funnel into bind, which checks for null and then
 * casts.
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

public final class InterestMeWaitBackgroundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private InterestMeWaitBackgroundBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterestMeWaitBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterestMeWaitBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. The view is added just below, and only if
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.interest_me_wait_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterestMeWaitBackgroundBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is rejected directly with the message "rootView". A
    // root of any type other than LinearLayout fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new InterestMeWaitBackgroundBinding((LinearLayout) rootView);
  }
}
