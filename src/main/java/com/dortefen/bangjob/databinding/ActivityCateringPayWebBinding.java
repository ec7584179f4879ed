/*
 * Binds the head bar and the RichWebView of the activity_catering_pay_web layout inside a
 * LinearLayout root. inflate creates the tree and hands it to bind. bind looks up the head bar
 * first, then the web view. It returns a binding only when both are found and otherwise throws
 * with the missing ID's resource name.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangjob.R;
import com.dortefen.client.framework.jump.webviews.RichWebView;

public final class ActivityCateringPayWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMHeadBar jobCateringPayWebHeadBar;

  /**
   * This binding only holds the reference. Nothing here configures the web view or loads content
   * into it.
   */
  @NonNull
  public final RichWebView jobCateringPayWebWebView;

  private ActivityCateringPayWebBinding(@NonNull LinearLayout rootView,
      @NonNull IMHeadBar jobCateringPayWebHeadBar, @NonNull RichWebView jobCateringPayWebWebView) {
    this.rootView = rootView;
    this.jobCateringPayWebHeadBar = jobCateringPayWebHeadBar;
    this.jobCateringPayWebWebView = jobCateringPayWebWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCateringPayWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCateringPayWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the inflated root. parent only contributes
    // layout params, and attaching happens below when requested.
    View root = inflater.inflate(R.layout.activity_catering_pay_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCateringPayWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.job_catering_pay_web_headBar;
      IMHeadBar jobCateringPayWebHeadBar = rootView.findViewById(id);
      if (jobCateringPayWebHeadBar == null) {
        break missingId;
      }

      id = R.id.job_catering_pay_web_webView;
      RichWebView jobCateringPayWebWebView = rootView.findViewById(id);
      if (jobCateringPayWebWebView == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; another root type throws ClassCastException
      // despite both children being present.
      return new ActivityCateringPayWebBinding((LinearLayout) rootView, jobCateringPayWebHeadBar,
          jobCateringPayWebWebView);
    }
    // getResourceName turns the int ID left by the failed lookup back into its package:type/entry
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
