/*
 * Binds a web page layout that holds an error LinearLayout, a header bar and a RichWebView under a
 * LinearLayout root. Both inflate overloads end in bind, which looks up the three ids in order and
 * throws on the first one missing. So either all the final fields are set or no object is created.
 * The binding only holds references and changes no visibility or content.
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

public final class ActivityCommonWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A separate child found by id like the others, not the root itself, even though both are
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout jobKzpayErrorLayout;

  @NonNull
  public final IMHeadBar jobKzpayWebHeadbar;

  @NonNull
  public final RichWebView jobKzpayWebWebview;

  private ActivityCommonWebBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout jobKzpayErrorLayout, @NonNull IMHeadBar jobKzpayWebHeadbar,
      @NonNull RichWebView jobKzpayWebWebview) {
    this.rootView = rootView;
    this.jobKzpayErrorLayout = jobKzpayErrorLayout;
    this.jobKzpayWebHeadbar = jobKzpayWebHeadbar;
    this.jobKzpayWebWebview = jobKzpayWebWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView below attaches the root when attachToParent
    // is true, and then the parent must not be null.
    View root = inflater.inflate(R.layout.activity_common_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonWebBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The lookup order decides which id the message names: error layout, then header bar, then
      // web view.
      id = R.id.job_kzpay_error_layout;
      LinearLayout jobKzpayErrorLayout = rootView.findViewById(id);
      if (jobKzpayErrorLayout == null) {
        break missingId;
      }

      id = R.id.job_kzpay_web_headbar;
      IMHeadBar jobKzpayWebHeadbar = rootView.findViewById(id);
      if (jobKzpayWebHeadbar == null) {
        break missingId;
      }

      id = R.id.job_kzpay_web_webview;
      RichWebView jobKzpayWebWebview = rootView.findViewById(id);
      if (jobKzpayWebWebview == null) {
        break missingId;
      }

      // ClassCastException is thrown here if the layout root is not a LinearLayout.
      return new ActivityCommonWebBinding((LinearLayout) rootView, jobKzpayErrorLayout,
          jobKzpayWebHeadbar, jobKzpayWebWebview);
    }
    // Reached only after a break; builds the full resource name of the first missing id for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
