/*
 * Wraps the static web-page screen layout: close icon, rich web view, head bar, an error container
 * and the FrameLayout holding the head bar. inflate builds the view tree and passes its root to
 * bind. bind resolves the five children one by one and throws NullPointerException naming the
 * first id that is absent. Once built, an instance only holds the references it received. The root
 * must be a LinearLayout because bind casts it.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangjob.R;
import com.dortefen.client.framework.jump.webviews.RichWebView;

/**
 * 静态网页窗口
 **/
public final class ActivityStaticWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMImageView close;

  @NonNull
  public final RichWebView commonOperationsWebView;

  @NonNull
  public final IMHeadBar headbar;

  @NonNull
  public final LinearLayout jobKzpayErrorLayout;

  @NonNull
  public final FrameLayout webHeadbarLayout;

  private ActivityStaticWebViewBinding(@NonNull LinearLayout rootView, @NonNull IMImageView close,
      @NonNull RichWebView commonOperationsWebView, @NonNull IMHeadBar headbar,
      @NonNull LinearLayout jobKzpayErrorLayout, @NonNull FrameLayout webHeadbarLayout) {
    this.rootView = rootView;
    this.close = close;
    this.commonOperationsWebView = commonOperationsWebView;
    this.headbar = headbar;
    this.jobKzpayErrorLayout = jobKzpayErrorLayout;
    this.webHeadbarLayout = webHeadbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStaticWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStaticWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while not attaching lets the parent generate layout params for the root;
    // addView below does the attaching only when asked. attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.activity_static_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStaticWebViewBinding bind(@NonNull View rootView) {
    // The labeled block lets any failed lookup jump straight to the error path below, with id
    // still holding the failing value. For example, a layout without job_kzpay_error_layout fails
    // after close, the web view and headbar are found.
    int id;
    missingId: {
      id = R.id.close;
      IMImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.common_operations_web_view;
      RichWebView commonOperationsWebView = rootView.findViewById(id);
      if (commonOperationsWebView == null) {
        break missingId;
      }

      id = R.id.headbar;
      IMHeadBar headbar = rootView.findViewById(id);
      if (headbar == null) {
        break missingId;
      }

      id = R.id.job_kzpay_error_layout;
      LinearLayout jobKzpayErrorLayout = rootView.findViewById(id);
      if (jobKzpayErrorLayout == null) {
        break missingId;
      }

      id = R.id.web_headbar_layout;
      FrameLayout webHeadbarLayout = rootView.findViewById(id);
      if (webHeadbarLayout == null) {
        break missingId;
      }

      // Reached only when none of the five lookups returned null.
      return new ActivityStaticWebViewBinding((LinearLayout) rootView, close,
          commonOperationsWebView, headbar, jobKzpayErrorLayout, webHeadbarLayout);
    }
    // The failing id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
